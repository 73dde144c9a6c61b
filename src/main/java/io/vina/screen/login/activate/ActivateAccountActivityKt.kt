/*
 * Bundle key under which the activation screen receives the account name.
 */
package io.vina.screen.login.activate

const val activateActivityName = "activate-activity-name"
