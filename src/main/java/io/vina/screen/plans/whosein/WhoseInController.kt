/*
 * Bundle argument keys for the who's-in rsvps data and PlansPage name.
 */
package io.vina.screen.plans.whosein

const val whoseinActivityKey = "whosein-key"

const val whoseinActivityCache = "whosein-cache"
