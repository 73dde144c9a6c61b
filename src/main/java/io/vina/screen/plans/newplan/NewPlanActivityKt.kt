/*
 * Declares a string key constant for the new-plan people step, reachable from Java through
 * NewPlanActivityKt.
 */
@file:JvmName("NewPlanActivityKt")

package io.vina.screen.plans.newplan

const val newPlanPeopleKey = "new-plan-people"
