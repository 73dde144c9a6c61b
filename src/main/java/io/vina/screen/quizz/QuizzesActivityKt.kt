/*
 * Holds the argument key that carries a deep-linked quiz id.
 */
@file:JvmName("QuizzesActivityKt")

package io.vina.screen.quizz

const val quizIdKey = "quiz-id-key"
