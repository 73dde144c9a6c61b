/*
 * One menu row: its title, optional icon and click action.
 */
package io.vina.screen.quizz.list

data class QuizStarter(val title: String, val icon: String?, val action: () -> Unit)
