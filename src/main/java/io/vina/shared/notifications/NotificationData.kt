/*
 * Holds four optional string values, each null when not supplied.
 */
package io.vina.shared.notifications

class NotificationData(
        val context: String? = null,
        val resource_type: String? = null,
        val command: String? = null,
        val id: String? = null)
