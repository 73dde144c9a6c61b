/*
 * Filter choices for the people list: matches or vinas.
 */
package io.vina.screen.plans.newplan.people

enum class PlanFilterOption { MATCHES, VINAS }
