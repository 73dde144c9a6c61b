/*
 * Lets the user choose a plan goal from a picker filled with resource strings, or type one, and
 * writes the choice into the shared plan state. On attach the picker shows the goals in upper case
 * and the input starts with the first goal plus " !". Picker selections and input focus keep the
 * two views in step. Saving strips the text and pushes a WithGoal state, while Initial states
 * arriving from the holder restore the picker and the text.
 */
package io.vina.screen.plans.newplan.goal

import android.support.v7.widget.AppCompatEditText
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.clear
import io.vina.extensions.onSelected
import io.vina.extensions.editable
import io.vina.extensions.setThinDivider
import io.vina.extensions.show
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import javax.inject.Inject

class NewPlanGoalController : VinaController<NewPlanActivityComponent, NewPlanActivityComponent>() {

    @Inject
    lateinit var state: NewPlanStateHolder

    override val layoutId = R.layout.screen_plan_goal

    /**
     * The activity component is returned unchanged, so injection runs directly through it.
     */
    override fun createControllerComponent(activityComponent: NewPlanActivityComponent) = activityComponent

    override fun onInject(component: NewPlanActivityComponent) = component.inject(this)

    override fun onAttach(view: View) {
        super.onAttach(view)

        val goals = view.context.resources.getStringArray(R.array.new_plan_goals)

        val input = view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input)
        // Needs a non-empty goals array, since index 0 would throw otherwise.
        input.editable = goals[0] + " !"

        val picker = view.findViewById<NumberPicker>(R.id.plan_create_goal_picker)
        picker.show(goals.map { it.toUpperCase() })
        view.findViewById<NumberPicker>(R.id.plan_create_goal_picker).setThinDivider()

        // The last picker option stands for a goal typed in by hand
        view.findViewById<NumberPicker>(R.id.plan_create_goal_picker).onSelected { i ->
            if (i != goals.size - 1) {
                // The picker shows upper case but the input gets lower case, so choosing "RUN"
                // writes "run !".
                view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input).editable = goals[i].toLowerCase() + " !"
            } else {
                view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input).clear()
            }
        }

        view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Focusing the input switches the picker to the hand-typed option and
                        // empties the text, so a preset goal is dropped once the user starts
                        // typing.
                        view.findViewById<NumberPicker>(R.id.plan_create_goal_picker).value = goals.size - 1
                        view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input).clear()
                    }
                }

        val saveButton = view.findViewById<TextView>(R.id.plan_create_goal_save)
        saveButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                state.update {
                    // Every "!" is removed and the rest trimmed, so "run !" saves as "run", and a
                    // "!" inside typed text is lost too.
                    val activity = view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input)
                            .text.toString()
                            .replace("!", "").trim()
                    NewPlanState.WithGoal(activity)
                }
            }
        })

        // Only Initial states are handled, and the subscription is tied to the view's lifecycle.
        state.observable.bindToLifecycle(view).ofType(NewPlanState.Initial::class.java)
                .subscribe { state ->
                    val activity = state.activity?.trim()?.toString()
                    // A null activity leaves the defaults set above.
                    if (activity != null) {
                        // Matching is exact but ignores case. No match selects the hand-typed
                        // option and shows the text without " !".
                        val index = goals.indexOfFirst { it.equals(activity, ignoreCase = true) }
                        when (index) {
                            -1 -> view.findViewById<NumberPicker>(R.id.plan_create_goal_picker).value = goals.size - 1
                            else -> view.findViewById<NumberPicker>(R.id.plan_create_goal_picker).value = index
                        }
                        // Matched text gets " !" like picker choices, so a stored "Run" shows as
                        // "Run !" while the picker selects the "run" entry.
                        view.findViewById<AppCompatEditText>(R.id.plan_create_goal_input)
                                .setText(if (index != -1) "$activity !" else activity, TextView.BufferType.EDITABLE)
                    }
                }
    }
}
