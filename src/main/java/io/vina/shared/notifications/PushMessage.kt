/*
 * Pairs the sender of a push message with its data Bundle.
 */
package io.vina.shared.notifications

import android.os.Bundle

data class PushMessage(
    val sender: String,
    val data: Bundle
)
