/*
 * How widely a new plan is offered: public, to the network, or invite only.
 */
package io.vina.screen.plans.newplan.summary

enum class PlanInvitationState {
    PUBLIC, NETWORK, INVITE
}
