/*
 * Drives the quiz screens with Robolectric against the shared server. QuizHost seeds quizzes in
 * which every question has a calm and a bold answer. It walks from home through the account tab
 * into the quiz list and then a single quiz, and it picks answers; next takes the started intent
 * of a given class and builds that activity. The tests check what the app sends (entries,
 * responses, saved profile-quiz answers), what it shows (results, counts, the account and the
 * profile), and how it handles back presses, a list it cannot read, missing results and a blank
 * colour.
 */
package io.vina.screen.quizz

import android.app.Activity
import android.view.View
import com.fasterxml.jackson.databind.node.ObjectNode
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import io.vina.screen.quizzes.activity.SingleQuizActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Quizzes as the server holds them: each question's answers are tagged "calm" or "bold". */
private object QuizHost {
  /**
   * Sets relationships.<name>.data on the given node to a list of type and id pairs, one per node,
   * in list order; with creates relationships if it is absent, and putObject replaces an earlier
   * entry of that name.
   */
  private fun relate(node: ObjectNode, name: String, type: String, nodes: List<ObjectNode>) {
    node.with("relationships").putObject(name).putArray("data")
        .apply { nodes.forEach { addObject().put("type", type).put("id", it.path("id").asText()) } }
  }

  /**
   * A quiz of [questions] questions of [color], each with a calm and a bold answer, and (with
   * [results]) a result for each.
   */
  fun quiz(title: String, questions: Int = 3, color: String = "1E88E5", results: Boolean = true): ObjectNode {
    // Each question's text is built from the title and its number, which answer later waits for.
    // The calm answer has order 0 and the bold answer order 1, and each answer's tag is both its
    // text and its only tag.
    val quiz = server.create("quizzes", mapOf("title" to title, "icon" to "${server.url}files/icon", "image" to "${server.url}files/image",
        "result_header" to "You are"))
    // Questions are created first and then linked to the quiz in creation order; with the default
    // of 3 the quiz lists three question ids.
    relate(quiz, "quiz_questions", "quiz_questions", (1..questions).map { n ->
      server.create("quiz_questions", mapOf("text" to "$title: question $n?", "color" to color, "order" to "$n")).also { question ->
        relate(question, "quiz_answers", "quiz_answers", listOf("calm", "bold").mapIndexed { i, tag ->
          server.create("quiz_answers", mapOf("text" to tag, "order" to i, "tags" to listOf(tag), "image_url" to "${server.url}files/$tag",
              "quiz_question_id" to question.path("id").asText()))
        })
      }
    })
    // Creates one result per tag, named "<title>: calm" and "<title>: bold", so a test can read
    // which tag won from the result's name.
    if (results) listOf("calm", "bold").forEach { tag ->
      server.create("quiz_results", mapOf("quiz_id" to quiz.path("id").asText(), "name" to "$title: $tag", "tags" to tag,
          "description" to "You are $tag.", "profile_description" to "$tag at heart", "share_text" to "I'm $tag"))
    }
    return quiz
  }

  /**
   * Every quiz entry on the server whose user_id equals the given id, in the server's list order.
   */
  fun entries(user: String) = server.list("quiz_entries").filter { it.path("attributes").path("user_id").asText() == user }

  /** The activity [from] started last, created and shown. */
  fun <T : Activity> next(from: Activity, type: Class<T>): T {
    // Consumes started intents of other classes, such as ones home started earlier, until it
    // reaches one of the wanted class or none is left.
    var intent = shadowOf(from).nextStartedActivity
    while (intent != null && intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
    // Fails with the class name when no started intent of that class remained.
    assertTrue("${type.simpleName} started", intent != null)
    // setup takes the built activity through create, start and resume before it is returned.
    return Robolectric.buildActivity(type, intent).setup().get().also { AppHost.idle() }
  }

  /** Home, the account tab, "Take a quiz": the quiz list. */
  fun quizList(profile: Map<String, Any?>): Pair<Activity, QuizzesActivity> {
    val home = AppHost.home(profile)
    home.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    // The account tab fills in later, so its text is polled for before the tap.
    until("the account's quiz button") { "Take a quiz" in texts(home) }
    AppHost.tap(home, "Take a quiz")
    // Home is returned too, so tests can check the account tab after a quiz.
    return home to next(home, QuizzesActivity::class.java)
  }

  /** From the quiz list, the quiz titled [title], past its title screen. */
  fun start(list: Activity, title: String): SingleQuizActivity {
    until("$title in the list") { title in texts(list) }
    AppHost.tap(list, title)
    val quiz = next(list, SingleQuizActivity::class.java)
    // The title screen is found as the first shown clickable ImageView, so this waits until one is
    // on screen.
    until("the title screen") { titleImage(quiz) != null }
    titleImage(quiz)!!.performClick() // the whole title screen starts the quiz
    AppHost.idle()
    return quiz
  }

  private fun titleImage(activity: Activity): View? {
    // Depth-first search from the window's decor view; the first shown ImageView with a click
    // listener, in child order, wins.
    fun find(view: View): View? = when {
      view is android.widget.ImageView && view.hasOnClickListeners() && view.isShown -> view
      view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
      else -> null
    }
    return find(activity.window.decorView)
  }

  /** Picks the calm (0) or bold (1) answer of the question shown. */
  fun answer(quiz: Activity, question: String, bold: Boolean) {
    // Waits for this question's text so the click goes to the current page, not the previous one.
    until("\"$question\"") { question in texts(quiz) }
    // imageView11 is the view clicked for a bold answer and imageView15 for a calm one.
    quiz.findViewById<View>(if (bold) R.id.imageView11 else R.id.imageView15).performClick()
    AppHost.idle()
  }
}

@RunWith(AndroidHost::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuizzesTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /**
   * Waits until every given text is on screen; on timeout it rethrows the AssertionError from
   * until with all shown texts appended.
   */
  private fun see(activity: Activity, vararg text: String) = try {
    until(text.joinToString()) { texts(activity).containsAll(text.toList()) }
  } catch (e: AssertionError) {
    throw AssertionError("${e.message}; shown: ${texts(activity)}")
  }

  @Test
  fun aQuizFromTheListIsTakenItsEntryAndResponsesReachTheServerAndTheResultShows() {
    // Three questions by default. Answering bold, calm, bold gives bold 2 to calm 1, so the bold
    // result must show.
    val quiz = QuizHost.quiz("Which sea are you?")
    val (_, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-ann", "first_name" to "Ann"))
    see(list, "The profile quiz", "Which sea are you?", "More coming soon!")
    val screen = QuizHost.start(list, "Which sea are you?")
    see(screen, "Question 1", "1 of 3")
    QuizHost.answer(screen, "Which sea are you?: question 1?", bold = true)
    QuizHost.answer(screen, "Which sea are you?: question 2?", bold = false)
    QuizHost.answer(screen, "Which sea are you?: question 3?", bold = true)
    see(screen, "You are", "Which sea are you?: bold", "You are bold.")

    // single fails if the app made no entry for this user, or more than one.
    val entry = QuizHost.entries(AppHost.userId("fb-quiz-ann")).single()
    assertEquals(quiz.path("id").asText(), entry.path("attributes").path("quiz_id").asText())
    // Responses are tied to the entry through their quiz_entry relationship and mapped to their
    // answer's text, which is the tag. The list must come out in question order, matching the
    // answers given above.
    assertEquals(listOf("bold", "calm", "bold"), server.list("quiz_responses")
        .filter { it.path("relationships").path("quiz_entry").path("data").path("id") == entry.path("id") }
        .map { server.find("quiz_answers", it.path("relationships").path("quiz_answer").path("data").path("id").asText())!!
            .path("attributes").path("text").asText() })
    // back on the result closes the quiz
    screen.onBackPressed()
    assertTrue(screen.isFinishing)
  }

  @Test
  fun goingBackUndoesTheLastAnswerAndTheResultFollowsTheNewOne() {
    QuizHost.quiz("Which wind are you?")
    val (_, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-bea", "first_name" to "Bea"))
    val screen = QuizHost.start(list, "Which wind are you?")
    QuizHost.answer(screen, "Which wind are you?: question 1?", bold = false)
    see(screen, "Question 2", "2 of 3")
    // Back on question 2 returns to question 1 rather than closing the quiz.
    screen.onBackPressed()
    AppHost.idle()
    see(screen, "Question 1", "Which wind are you?: question 1?")
    // After the undo the answers are bold, bold, calm: bold 2 to calm 1, so only a count without
    // the undone calm answer shows the bold result.
    QuizHost.answer(screen, "Which wind are you?: question 1?", bold = true)
    QuizHost.answer(screen, "Which wind are you?: question 2?", bold = true)
    QuizHost.answer(screen, "Which wind are you?: question 3?", bold = false)
    // calm 2 : bold 2 had the undone answer counted (a tie gives the first result, calm)
    see(screen, "Which wind are you?: bold")
  }

  @Test
  fun cancellingBeforeAnAnswerLeavesNoEntry() {
    QuizHost.quiz("Which cloud are you?")
    val (_, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-cid", "first_name" to "Cid"))
    val screen = QuizHost.start(list, "Which cloud are you?")
    see(screen, "Which cloud are you?: question 1?")
    screen.onBackPressed() // to the title
    AppHost.idle()
    // The first back press leaves the questions for the title screen but keeps the activity open;
    // only the second one closes it.
    assertTrue("Which cloud are you?: question 1?" !in texts(screen))
    assertTrue(!screen.isFinishing)
    screen.onBackPressed()
    assertTrue(screen.isFinishing)
    // Leaving before any answer must create no entry for this user.
    assertEquals(emptyList<ObjectNode>(), QuizHost.entries(AppHost.userId("fb-quiz-cid")))
  }

  @Test
  fun aTakenQuizShowsOnMyAccountAndOnMyProfile() {
    // One question is enough: a single calm answer gives the calm result.
    QuizHost.quiz("Which tree are you?", questions = 1)
    val (home, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-dee", "first_name" to "Dee"))
    // Before the quiz the account shows four quizzes left; after it, three.
    see(home, "4 quizzes left to take", "YOUR PERSONALITY PROFILE")
    val screen = QuizHost.start(list, "Which tree are you?")
    QuizHost.answer(screen, "Which tree are you?: question 1?", bold = false)
    see(screen, "Which tree are you?: calm")
    screen.findViewById<View>(R.id.exitButton).performClick()
    assertTrue(screen.isFinishing)

    // The result's name and its profile_description show in capitals on the account tab, and the
    // same on the profile below.
    see(home, "3 quizzes left to take", "WHICH TREE ARE YOU?: CALM", "CALM AT HEART")
    AppHost.tap(home, "Edit")
    // Edit on the account tab opens one's own ProfileActivity, which must show the same result.
    val profile = QuizHost.next(home, io.vina.screen.profile.ProfileActivity::class.java)
    see(profile, "WHICH TREE ARE YOU?: CALM", "CALM AT HEART")
  }

  @Test
  fun theProfileQuizIsRetakenFromTheListSavedAndReadBackOnMyProfile() {
    QuizHost.quiz("Which river are you?") // the list shows only once the server has a quiz
    val (home, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-eli", "first_name" to "Eli"))
    see(list, "The profile quiz")
    AppHost.tap(list, "The profile quiz")
    val screen = QuizHost.next(list, SingleQuizActivity::class.java)
    // The profile quiz greets by first name and starts from its own welcome button, not from a
    // title image.
    see(screen, "Hey Eli!")
    screen.findViewById<View>(R.id.quiz_welcome_start).performClick()
    val pager = screen.findViewById<android.support.v4.view.ViewPager>(R.id.quiz_view_pager)
    // A ViewPager's children are not kept in page order, so a page is found by its left edge: page
    // n sits at n times the pager width.
    fun page(position: Int): View = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == position * pager.width }
    // Pages 1 to 6 hold the questions. On each one the third child of the quiz view is clicked,
    // which must save 1 for every trait checked below.
    for (position in 1..6) {
      // Idling inside the poll lets the pager's move to the next page finish.
      until("question $position") { AppHost.idle(); pager.currentItem == position }
      page(position).findViewById<io.vina.views.QuizView>(R.id.quiz_view).getChildAt(2).performClick() // the bottom choice
      AppHost.idle()
    }
    // Page 7 is the summary; its next button saves the answers and closes the quiz.
    until("the summary") { pager.currentItem == 7 }
    page(7).findViewById<View>(R.id.quiz_finish_next).performClick()
    until("the quiz closes") { screen.isFinishing }
    // The core_quizzes record is keyed by the user's id. asInt(-1) turns a missing trait into -1,
    // so it fails instead of matching.
    val saved = server.find("core_quizzes", AppHost.userId("fb-quiz-eli"))!!.path("attributes")
    assertEquals(listOf(1, 1, 1, 1, 1, 1), listOf("coffee_wine", "live_work", "day_night", "introvert_extrovert", "indoors_outdoors",
        "plan_spontaneous").map { saved.path(it).asInt(-1) })

    AppHost.tap(home, "Edit")
    val profile = QuizHost.next(home, io.vina.screen.profile.ProfileActivity::class.java)
    // The saved choices read back on one's own profile as these labels.
    see(profile, "Lives to work", "Extrovert", "Spontaneous")
  }

  /** When the server's quiz list can't be read, the list stops loading and shows the profile quiz. */
  @Test
  fun aQuizListThatFailsToLoadStillShowsTheProfileQuiz() {
    val quiz = QuizHost.quiz("Which cave are you?")
    // The attributes node is edited in place; the finally block restores the title so later tests
    // on the shared server get a readable quiz.
    val attributes = quiz.path("attributes") as ObjectNode
    attributes.putObject("title") // an answer the app can't read
    try {
      val (_, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-hal", "first_name" to "Hal"))
      see(list, "The profile quiz", "More coming soon!")
      // The loader's container is emptied once loading ends, even though the request failed.
      until("the loading screen gone") { list.findViewById<android.view.ViewGroup>(R.id.quizListLoader).childCount == 0 }
    } finally {
      attributes.put("title", "Which cave are you?")
    }
  }

  /** A quiz the server holds no results for: once its question is answered the result screen shows, and the app stays up. */
  @Test
  fun aQuizWithoutResultsEndsOnTheResultScreen() {
    // No quiz_results are created for this quiz.
    QuizHost.quiz("Which hill are you?", questions = 1, results = false)
    val (_, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-fay", "first_name" to "Fay"))
    val screen = QuizHost.start(list, "Which hill are you?")
    QuizHost.answer(screen, "Which hill are you?: question 1?", bold = true)
    // The result screen's exit button shows and the activity stays open, so an answer with no
    // result to match does not end the quiz.
    until("the result screen") { AppHost.shown(screen, R.id.exitButton) }
    assertTrue(!screen.isFinishing)
  }

  /** A question whose colour the server left blank is shown, with its answers, and the quiz goes on. */
  @Test
  fun aQuestionWithABlankColourIsShown() {
    // color is the empty string, so both questions have a blank colour.
    QuizHost.quiz("Which lake are you?", questions = 2, color = "")
    val (_, list) = QuizHost.quizList(mapOf("id" to "fb-quiz-gus", "first_name" to "Gus"))
    val screen = QuizHost.start(list, "Which lake are you?")
    QuizHost.answer(screen, "Which lake are you?: question 1?", bold = false)
    see(screen, "Question 2", "Which lake are you?: question 2?")
  }
}
