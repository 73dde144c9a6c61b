/*
 * Lists the sharing targets, each tied to the drawable resource used as its icon.
 */
package io.vina.shared.share

import android.support.annotation.DrawableRes
import io.vina.R

/**
 * The icon must be a drawable resource id, which the DrawableRes lint annotation checks.
 */
enum class ShareType(@DrawableRes val icon: Int) {
  FACEBOOK_MESSENGER(R.drawable.ic_share_facebook_messenger_black),
  EMAIL(R.drawable.ic_share_email_black),
  FACEBOOK(R.drawable.ic_share_facebook_black),
  TWITTER(R.drawable.ic_share_twitter_black),
  SMS(R.drawable.ic_share_sms_black),
  WECHAT(R.drawable.ic_share_wechat_black),
  WHATSAPP(R.drawable.ic_share_whatsapp_black),
  LINK(R.drawable.ic_share_link_black)
}
