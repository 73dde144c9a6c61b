/*
 * Maps each new-plan step to the one before it, copying the fields both share so that going back
 * loses nothing already entered.
 */
@file:JvmName("NewPlanStateKt")

package io.vina.screen.plans.newplan.domain

/**
 * Initial and Sent have no earlier step and throw IllegalStateException; for example,
 * WithInvites(people=[a]) becomes WithPlace(people=[a]).
 */
fun NewPlanState.back(): NewPlanState = when (this) {
    is NewPlanState.Initial -> error("Such state should not occur in NewPlanState - Initial")
    is NewPlanState.WithGoal -> NewPlanState.Initial(activity = activity)

    is NewPlanState.WithDate -> with(this) {
        NewPlanState.WithGoal(activity = activity, start = start, end = end)
    }
    is NewPlanState.WithPlace -> with(this) {
        NewPlanState.WithDate(activity = activity, start = start, end = end, place = place)
    }
    is NewPlanState.WithInvites -> with(this) {
        NewPlanState.WithPlace(activity = activity, start = start, end = end, place = place, people = people)
    }
    is NewPlanState.Sent -> error("Such state should not occur in NewPlanState - Sent")
}
