/*
 * Runs the core quiz as a paged screen. Attaching builds a fresh CoreQuiz and six question items
 * whose pick callbacks write the chosen answer's ordinal into that quiz. It then gives the pager
 * an adapter with a welcome page, one page per item and a closing page. Tapping start or picking
 * an answer moves one page forward. Selecting the last page fills its icons from the stored
 * answers and wires its button to save through the presenter. Back steps to the previous page only
 * while retaking, and the presenter is attached only after the pager is set up.
 */
package io.vina.screen.onboarding.corequiz

import android.support.annotation.DrawableRes
import android.support.annotation.LayoutRes
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.onPageChangeListener
import io.vina.model.CoreQuiz
import io.vina.service.user.UserProvider
import io.vina.shared.view.BasePagerAdapter
import io.vina.views.ManualViewPager
import io.vina.views.QuizView
import io.vina.views.StaticIndicator

import javax.inject.Inject

import ru.noties.debug.Debug

import studio.welvador.lib.conductor.BaseController

/**
 * Controller handling the ViewPager for the core quiz.
 *
 * @param onBoarding indicates if the quiz is shown during the onboarding process.
 */
class CoreQuizController(private val onBoarding: Boolean = false, val retaking: Boolean = false) : BaseController(null) {

    /**
     * Fills userProvider and presenterCore through the quiz subcomponent; both are lateinit, so
     * reading either before injection throws.
     */
    override fun onInject(activityComponent: ActivityComponent) {
        activityComponent.newQuizSubcomponent().inject(this)
    }

    @field:[Inject]
    lateinit var userProvider: UserProvider

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.screen_quiz, container, false)!!

    @field:[Inject]
    internal lateinit var presenterCore: CoreQuizPresenter

    /**
     * Stays null until onAttach runs, and onFinishClick saves nothing while it is null.
     */
    private var coreQuiz: CoreQuiz? = null

    /**
     * Assigned in onAttach and read later by handleBack and onPageSelected.
     */
    lateinit var viewPager: ViewPager

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Each attach starts from an empty quiz, and the item callbacks capture this instance, so
        // answers from an earlier attach are not carried over.
        val coreQuiz = CoreQuiz()
        val viewPager = view.findViewById<ManualViewPager>(R.id.quiz_view_pager)!!
        this.viewPager = viewPager
        prepareViewPager(viewPager, coreQuiz)

        this.coreQuiz = coreQuiz

        presenterCore.attach(this, onBoarding)
    }

    /**
     * When retaking, back from page 3 jumps to page 2 without animation and consumes the event;
     * from page 0, or when not retaking, the base class handles it.
     */
    override fun handleBack(): Boolean {
        if (!retaking) {
            return super.handleBack()
        }

        val currentItem = viewPager.currentItem
        if (currentItem != 0) {
            viewPager.setCurrentItem(currentItem - 1, false)
            return true
        }

        return super.handleBack()
    }

    /**
     * Logs the quiz and saves it, with the subscription bound to this controller's lifecycle. On
     * success it either continues the flow or ends the retake; a failed save is only logged and
     * the screen stays put.
     */
    private fun onFinishClick() {
        Debug.i(coreQuiz)
        coreQuiz?.let {
            presenterCore
                .save(it)
                .bindToLifecycle(this)
                .subscribe({
                    if (!retaking) {
                        presenterCore.navigateNext()
                    } else {
                        presenterCore.finishRetaking()
                    }
                }, { Debug.e(it) })
        }
    }

    private fun prepareViewPager(viewPager: ViewPager, coreQuiz: CoreQuiz) {
        val items = buildItemsFromQuiz(coreQuiz)
        val count = items.size

        // Advances one page with animation; used by the welcome start button and by every question
        // page.
        fun next(position: Int) {
            viewPager.setCurrentItem(position + 1, true)
        }

        // One welcome page, one page per item and a final summary page
        viewPager.adapter = BasePagerAdapter(viewPager.context, count + 2) { layoutInflater, container, position ->

            fun inflate(@LayoutRes layout: Int, setUp: (QuizView) -> Unit): View {
                // Every question layout must contain both an indicator and a quiz view, since both
                // lookups are force-unwrapped.
                val view = layoutInflater.inflate(layout, container, false)
                val indicator: StaticIndicator = view.findViewById(R.id.quiz_indicator)!!
                indicator.setCount(count)
                // Pages are shifted by the welcome page, so pager position 1 selects dot 0.
                indicator.setSelectedIndicator(position - 1)

                val quizView: QuizView = view.findViewById(R.id.quiz_view)!!
                setUp.invoke(quizView)
                return view
            }

            fun welcome(): View {
                val view: View
                if (!retaking) {
                    view = layoutInflater.inflate(R.layout.quiz_page_welcome, container, false)
                }  else {
                    view = layoutInflater.inflate(R.layout.quiz_page_welcome, container, false)
                }

                val welcome: TextView = view.findViewById(R.id.quiz_welcome_name)!!
                val currentUser = userProvider.currentUser
                // Falls back to a generic string when there is no current user or the first name
                // is null.
                val username = currentUser?.firstName ?: welcome.resources.getString(R.string.user_without_name)!!

                welcome.text = welcome.resources.getString(R.string.quiz_welcome_title , username)

                val start: View = view.findViewById(R.id.quiz_welcome_start)!!
                start.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        next(position)
                    }
                })
                return view
            }

            when {
                position == 0 -> welcome()
                // With six items, positions 1 to 6 map to items 0 to 5 and position 7 is the
                // closing page, giving an adapter count of 8.
                1 <= position && count >= position -> {
                    items[position - 1].let { item ->
                        inflate(item.layout) {
                            it.setOnPickedListener(object : QuizView.OnPickedListener {
                                override fun onPicked(fromView: View, choice: QuizView.Choice) {
                                    // Stores the answer before advancing, so the quiz already
                                    // holds it when the next page is selected.
                                    item.onPicked.invoke(choice)
                                    next(position)
                                }
                            })
                        }
                    }
                }
                // The closing layout differs between a first run and a retake.
                position == count + 1 -> {
                    if (!retaking) {
                        layoutInflater.inflate(R.layout.quiz_page_finish, container, false)
                    } else {
                        layoutInflater.inflate(R.layout.quiz_page_retake_finish, container, false)
                    }
                }
                else -> throw RuntimeException("Unexpected position: $position")
            }
        }

        viewPager.onPageChangeListener { position ->
            onPageSelected(position)
        }
    }

    /**
     * Acts only when the last page is selected, and treats the pager's last child view as the
     * closing page.
     */
    private fun onPageSelected(position: Int) {
        val adapter = viewPager.adapter
        val coreQuiz = coreQuiz
        // For six items this matches position 7, which is adapter count 8 minus 1.
        if (null != adapter && position == adapter.count - 1) {
            viewPager.getChildAt(viewPager.childCount - 1).let { view ->
                view.findViewById<ImageView>(R.id.quiz_finish_coffee_wine).setImageResource(iconCoffeeWine(coreQuiz?.coffeeWine))
                // A question that was never answered leaves its field unset, so the combined icon
                // is shown.
                view.findViewById<ImageView>(R.id.quiz_finish_day_night).setImageResource(iconDayNight(coreQuiz?.dayNight))
                view.findViewById<ImageView>(R.id.quiz_finish_indoors_outdoors).setImageResource(iconIndoorsOutdoors(coreQuiz?.indoorsOutdoors))
                view.findViewById<View>(R.id.quiz_finish_next).setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        onFinishClick()
                    }
                })
            }
        }
    }

    /**
     * Pairs a question page layout with the callback that records the picked choice.
     */
    class Item(@LayoutRes val layout: Int, val onPicked: (QuizView.Choice) -> Unit)

    /**
     * The list order sets the page order. Page layout 6 comes before 5, so indoorsOutdoors is the
     * fifth question and planSpontaneous the sixth.
     */
    private fun buildItemsFromQuiz(quiz: CoreQuiz): List<Item> {
        val result: MutableList<Item> = mutableListOf()
        result += Item(layout = R.layout.quiz_page_1, onPicked = { choice -> quiz.coffeeWine = choice.ordinal })
        result += Item(layout = R.layout.quiz_page_2, onPicked = { choice -> quiz.liveWork = choice.ordinal })
        result += Item(layout = R.layout.quiz_page_3, onPicked = { choice -> quiz.dayNight = choice.ordinal })
        result += Item(layout = R.layout.quiz_page_4, onPicked = { choice -> quiz.introvertExtrovert = choice.ordinal })
        result += Item(layout = R.layout.quiz_page_6, onPicked = { choice -> quiz.indoorsOutdoors = choice.ordinal })
        result += Item(layout = R.layout.quiz_page_5, onPicked = { choice -> quiz.planSpontaneous = choice.ordinal })
        return result
    }

    /**
     * Choice ordinal 0 shows coffee and 1 shows drinks; null or any other value shows the combined
     * icon.
     */
    @DrawableRes
    private fun iconCoffeeWine(coffeeWine: Int?): Int = when (coffeeWine) {
        0 -> R.drawable.coffee
        1 -> R.drawable.drinks
        else -> R.drawable.coffeedrinks
    }

    /**
     * Ordinal 0 maps to am and 1 to pm; anything else, including null, maps to the combined icon.
     */
    @DrawableRes
    private fun iconDayNight(dayNight: Int?): Int = when (dayNight) {
        0 -> R.drawable.am
        1 -> R.drawable.pm
        else -> R.drawable.ampm
    }

    /**
     * Ordinal 0 maps to the outdoors icon and 1 to indoors, the reverse of the field's name order;
     * anything else maps to the combined icon.
     */
    @DrawableRes
    private fun iconIndoorsOutdoors(indoorsOutdoors: Int?): Int = when (indoorsOutdoors) {
        0 -> R.drawable.out
        1 -> R.drawable.`in`
        else -> R.drawable.inout
    }

}
