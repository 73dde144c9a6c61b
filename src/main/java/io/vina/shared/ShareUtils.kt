/*
 * Builds share web URLs or app deep links for messaging and social apps, URL-encoding the shared
 * link or text as UTF-8.
 */
package io.vina.shared

import java.net.URLEncoder

class ShareUtils private constructor() {

    companion object {

        fun facebookMessenger(
                link: String) = "fb-messenger://share/?link=" + escape(link)

        fun facebook(
                link: String) = "https://www.facebook.com/sharer/sharer.php?u=" + escape(link)

        fun twitter(
                text: String) = "twitter://post?message=" + escape(text)

        fun whatsapp(
                text: String) = "whatsapp://send?text=" + escape(text)

        fun wechat(text: String) = ""

        /**
         * URLEncoder uses form encoding, so spaces become plus signs.
         */
        private fun escape(link: String) = URLEncoder.encode(link, "UTF-8")
    }
}
