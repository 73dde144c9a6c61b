/*
 * Runs a paged quiz made of a welcome page, six choice pages that each store the picked option's
 * ordinal in a CoreQuiz, and a finish page that shows icons for three of the answers. onAttach
 * creates a fresh CoreQuiz, builds the pager adapter around it and then attaches the presenter.
 * Each pick moves the pager forward. When the finish page is selected, its icons are filled in and
 * its button saves the quiz through the presenter, which then navigates on or ends retaking. The
 * retaking flag picks the finish layout and makes back step one page back instead of closing.
 */
package io.vina.screen.corequiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.support.v4.view.ViewPager

import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.onPageChangeListener
import io.vina.model.CoreQuiz
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent
import io.vina.service.user.UserProvider
import io.vina.shared.view.BasePagerAdapter
import io.vina.views.ManualViewPager
import io.vina.views.QuizView
import io.vina.views.StaticIndicator

import javax.inject.Inject

import ru.noties.debug.Debug

/**
 * onBoarding is only handed to the presenter on attach; retaking decides back handling, the finish
 * layout and what happens after a successful save.
 */
class CoreQuizController(onBoarding: Boolean = false, retaking: Boolean = false) :
        VinaController<SingleQuizActivityComponent, CoreQuizSubcomponent>(null) {

    override val layoutId = R.layout.screen_quiz

    override fun createControllerComponent(activityComponent: SingleQuizActivityComponent): CoreQuizSubcomponent {
        return activityComponent.newQuizSubcomponent()
    }

    @Inject internal lateinit var presenterCore: CoreQuizPresenter
    @Inject lateinit var userProvider: UserProvider

    private val retaking: Boolean
    private val onBoarding: Boolean

    init {
        this.retaking = retaking
        this.onBoarding = onBoarding
    }

    override fun onInject(component: CoreQuizSubcomponent) {
        component.inject(this)
    }

    private var coreQuiz: CoreQuiz? = null
    lateinit var viewPager: ViewPager


    override fun onAttach(view: View) {
        super.onAttach(view)

        // A new CoreQuiz is made on every attach. The page callbacks capture this instance and
        // coreQuiz points at the same object, so onFinishClick saves exactly what the pages filled
        // in.
        val quiz = CoreQuiz()

        viewPager = view.findViewById<ManualViewPager>(R.id.quiz_view_pager)

        prepareViewPager(viewPager, quiz)
        coreQuiz = quiz

        // The presenter is attached only after the pager and quiz exist.
        presenterCore.attach(this@CoreQuizController, onBoarding)
    }

    /**
     * Always returns true, so back never falls through to default handling. When retaking, back
     * from position 3 jumps to 2 without animation and back from position 0 closes the activity;
     * otherwise back closes the activity from any page.
     */
    override fun handleBack(): Boolean {
        if (retaking) {
            val current = viewPager.currentItem
            
            //if current is 0 going back closes the screen
            if (current != 0) {
                viewPager.setCurrentItem(current - 1, false)
                return true
            }
            else {
                activity?.finish()
                return true
            }
        }
        else {
            activity?.finish()
            return true
        }
    }

    private fun onFinishClick() {
        Debug.i(coreQuiz)
        // Does nothing while coreQuiz is null. The save stream is bound to this controller's
        // lifecycle; on success it either navigates on or ends retaking, and errors are only
        // logged.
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
                    }, { e -> Debug.e(e) })
        }



    }

    private fun prepareViewPager(viewPager: ViewPager, coreQuiz: CoreQuiz) {

        val items = buildItemsFromQuiz(coreQuiz)
        val pagesCount = items.size
        // Position 0 is the welcome page, so question i sits at position i + 1. With six items,
        // pagesCount is 6 and the pager holds 8 pages: 0 welcome, 1 to 6 questions, 7 finish.
        val offset = 1


        // Animates to the following page; from the last question at position 6 it goes to 7, the
        // finish page.
        val toNext: (position: Int) -> Unit = {
            position -> viewPager.setCurrentItem(position + 1, true)
        }

        val ctx = viewPager.context

        // The indicator shows pagesCount dots with dot position - offset selected, so position 3
        // marks dot 2. bindView receives the page's QuizView so it can be wired up.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, position: Int, layout: Int, bindView: (QuizView) -> Unit): View {

            return inflater.inflate(layout, parent, false).apply {

                findViewById<StaticIndicator>(R.id.quiz_indicator).apply {
                    setCount(pagesCount)
                    setSelectedIndicator(position - offset)
                }

                bindView(findViewById(R.id.quiz_view))

            }

        }

        // Both branches inflate the same welcome layout and bind it the same way. The greeting
        // uses the current user's first name or a fallback string, and the start button moves from
        // position 0 to the first question.
        fun startLayout(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
            var layout = R.layout.quiz_page_welcome
            if (retaking) {
                layout = R.layout.quiz_page_welcome
                return inflater.inflate(layout, parent, false).apply {

                    val user = userProvider.currentUser
                    val name = user?.firstName ?: this@CoreQuizController.resources?.getString(R.string.user_without_name)


                    findViewById<TextView>(R.id.quiz_welcome_name).text = this@CoreQuizController.resources?.getString(R.string.quiz_welcome_title, name)

                    findViewById<View>(R.id.quiz_welcome_start).setOnClickListener(object : DebouncingOnClickListener() {
                        override fun doClick(v: View) {
                            toNext(position)
                        }
                    })

                }
            } else {

                return inflater.inflate(layout, parent, false).apply {

                    val user = userProvider.currentUser
                    val name = user?.firstName ?: this@CoreQuizController.resources?.getString(R.string.user_without_name)


                    findViewById<TextView>(R.id.quiz_welcome_name).text = this@CoreQuizController.resources?.getString(R.string.quiz_welcome_title, name)

                    findViewById<View>(R.id.quiz_welcome_start).setOnClickListener(object : DebouncingOnClickListener() {
                        override fun doClick(v: View) {
                            toNext(position)
                        }
                    })

                }
            }

        }

        // Only the layout differs by mode; the finish page gets its icons and button listener
        // later, in onPageSelected.
        fun finishLayout(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
            var layout = R.layout.quiz_page_finish

            if (retaking) {
                layout = R.layout.quiz_page_retake_finish
            }

            return inflater.inflate(layout, parent, false)
        }

        // The adapter count is pagesCount + 2, covering welcome and finish; any other position
        // throws.
        viewPager.adapter = BasePagerAdapter(ctx, pagesCount + 2, { inflater, parent, position ->
            when (position) {

                0 -> {
                    startLayout(inflater, parent, position)
                }

                in 1..pagesCount -> { // indexes

                    // Subtracting offset maps pager position 1 to items[0].
                    val item = items[position - offset]

                    inflate(inflater, parent, position, item.layout, { view ->

                        view.setOnPickedListener(object : QuizView.OnPickedListener {
                            override fun onPicked(view: View, choice: QuizView.Choice) {
                                // The answer is written into the quiz before advancing, so the
                                // finish page sees it when it is shown.
                                item.onPicked(choice)
                                toNext(position)
                            }
                        }
                        )
                    })
                }

                pagesCount + offset -> {
                    finishLayout(inflater, parent, position)
                }

                else -> throw RuntimeException("Unexpected position: $position")
            }
        })

        // Every page selection goes through onPageSelected, which only reacts to the last page.
        viewPager.onPageChangeListener { position -> onPageSelected(position) }

    }

    private fun onPageSelected(position: Int) {

        viewPager.adapter?.let {

            // Only the last adapter position, the finish page, is handled. The pager's last child
            // is taken as that page; its three icons are set from the current answers and its
            // button is bound to onFinishClick, again on each selection.
            if (position == it.count - 1) {
                viewPager.getChildAt(viewPager.childCount - 1).let {

                    it.findViewById<ImageView>(R.id.quiz_finish_coffee_wine).setImageResource(iconCoffeeWine(coreQuiz?.coffeeWine))
                    it.findViewById<ImageView>(R.id.quiz_finish_day_night).setImageResource(iconDayNight(coreQuiz?.dayNight))
                    it.findViewById<ImageView>(R.id.quiz_finish_indoors_outdoors).setImageResource(iconIndoorsOutdoors(coreQuiz?.indoorsOutdoors))

                    it.findViewById<View>(R.id.quiz_finish_next).setOnClickListener(object : DebouncingOnClickListener() {
                        override fun doClick(v: View) {
                            onFinishClick()
                        }
                    })
                }
            }
        }
    }


    /**
     * The list order sets pager order. The fifth question uses quiz_page_6 for indoorsOutdoors and
     * the sixth uses quiz_page_5 for planSpontaneous. Each callback stores the Choice ordinal in
     * its quiz field.
     */
    private fun buildItemsFromQuiz(quiz: CoreQuiz): List<Item> {
        val items: MutableList<Item> = mutableListOf()

        items.add(Item(R.layout.quiz_page_1) { choice -> quiz.coffeeWine = choice.ordinal })
        items.add(Item(R.layout.quiz_page_2) { choice -> quiz.liveWork = choice.ordinal })
        items.add(Item(R.layout.quiz_page_3) { choice -> quiz.dayNight = choice.ordinal })
        items.add(Item(R.layout.quiz_page_4) { choice -> quiz.introvertExtrovert = choice.ordinal })
        items.add(Item(R.layout.quiz_page_6) { choice -> quiz.indoorsOutdoors = choice.ordinal }) // 6
        items.add(Item(R.layout.quiz_page_5) { choice -> quiz.planSpontaneous = choice.ordinal }) // 5

        return items

    }

    /**
     * Ordinal 0 and 1 map to single icons; null, meaning unanswered, or any other value falls back
     * to the combined icon. iconDayNight and iconIndoorsOutdoors below follow the same scheme.
     */
    private fun iconCoffeeWine(value: Int?): Int {
        return when (value) {
            0 -> R.drawable.coffee
            1 -> R.drawable.drinks
            else -> R.drawable.coffeedrinks
        }
    }

    private fun iconDayNight(value: Int?): Int {
        return when (value) {
            0 -> R.drawable.am
            1 -> R.drawable.pm
            else -> R.drawable.ampm
        }
    }

    private fun iconIndoorsOutdoors(value: Int?): Int {
        return when (value) {
            0 -> R.drawable.out
            1 -> R.drawable.`in`
            else -> R.drawable.inout
        }
    }

    /**
     * Pairs a question page layout with the callback that records the pick for that question.
     */
    internal class Item(val layout: Int, val onPicked: (choice: QuizView.Choice) -> Unit)
}
