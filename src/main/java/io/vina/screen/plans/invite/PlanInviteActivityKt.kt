/*
 * Declares constant string keys named for the plan-invite activity's cache and id.
 */
@file:JvmName("PlanInviteActivityKt")

package io.vina.screen.plans.invite

const val invitePlanActivityCache = "plan-invite-cache-key"

const val invitePlanActivityKey = "plan-invite-id-key"
