/*
 * Builds intents and links that send the user to an app's system settings page or its Play Store
 * listing.
 */
package io.vina.shared

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class IntentUtils private constructor() {

    companion object {

        fun openSettingsIntent(packageName: String): Intent {
            // Opens the app details screen for the given package in a new task, kept out of
            // recents and history.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setData(Uri.parse("package:$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            return intent
        }

        /**
         * The package name is inserted as given, without URL encoding.
         */
        fun playStoreLink(packageName: String) = "https://play.google.com/store/apps/details?id=$packageName"
    }
}
