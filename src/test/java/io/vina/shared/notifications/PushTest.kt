package io.vina.shared.notifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import io.vina.app.VinaApp
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.userId
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.plansRefreshedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidHost::class)
class PushTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()

    /**
     * The device's Play services app and Play Store, as the served client library checks them:
     * the packages, signed with the Google certificate the client itself holds, at the version
     * the client requires. Only the installed app is stood in for; the client's check runs.
     */
    fun playServicesInstalled() {
      val certificates = Class.forName("com.google.android.gms.common.zzd").getDeclaredField("zzbg")
          .apply { isAccessible = true }.get(null) as Array<*>
      val bytes = Class.forName("com.google.android.gms.common.GoogleCertificates\$CertData").getDeclaredMethod("getBytes")
          .apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
      val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
      for (name in listOf("com.google.android.gms", "com.android.vending")) {
        packages.installPackage(PackageInfo().apply {
          packageName = name
          @Suppress("DEPRECATION")
          versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
          signatures = arrayOf(Signature(bytes))
          applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
      }
    }
  }

  private fun app(activity: Activity) = activity.application as VinaApp

  private fun push(from: String, data: Map<String, String>) {
    Robolectric.buildService(GcmService::class.java).create().get().onMessageReceived(RemoteMessage(from, data))
    AppHost.idle()
  }

  private fun posted(activity: Activity): List<Notification> =
      shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

  /** A push shown to the member becomes the notification in the shade and refreshes the feed. */
  @Test fun aPushIsShownAndRefreshesTheFeed() {
    val activity = AppHost.home(mapOf("id" to "fb-push-ann", "first_name" to "Ann"))
    server.notify(userId("fb-push-ann"), "Bo added you as a friend", "users", "1")
    push(vinaGcmId, mapOf("hidden" to "false", "title" to "Bo", "body" to "Bo added you as a friend"))

    val shown = posted(activity).single()
    assertEquals("Bo", shown.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Bo added you as a friend", shown.extras.getString(Notification.EXTRA_TEXT))
    var feed = emptyList<String>()
    app(activity).notificationsRepository.get().subscribe { lines -> feed = lines.map { it.text } }
    until("the feed line in the app") { "Bo added you as a friend" in feed }
  }

  /**
   * The rules: a push from another sender is dropped; a push that does not say hidden=false shows
   * nothing; a badge marks unread messages; a plan push refreshes the plans pages it names.
   */
  @Test fun onlyTheAppsSenderIsHeardAndHiddenPushesShowNothing() {
    val activity = AppHost.home(mapOf("id" to "fb-push-cy", "first_name" to "Cy"))
    val refreshed = plansRefreshedEvent.test()

    push("another-sender", mapOf("hidden" to "false", "title" to "Spam", "badge" to "3"))
    push(vinaGcmId, mapOf("title" to "Quiet"))
    assertEquals(emptyList<Notification>(), posted(activity))
    assertEquals(false, app(activity).areUnreadMessages.value)

    push(vinaGcmId, mapOf("hidden" to "false", "body" to "New message", "badge" to "2",
        "onreceive" to """{"resource_type":"plan","command":"insert","context":"discover, my"}"""))
    assertEquals("New message", posted(activity).single().extras.getString(Notification.EXTRA_TEXT))
    assertEquals(true, app(activity).areUnreadMessages.value)
    refreshed.assertValueCount(2)
  }

  /**
   * With Play services on the device, the home screen registers for pushes: the push token is
   * paired with the member (Mixpanel's people profile), and PubNub's registration, which can't
   * reach its service here, takes the code's error path.
   */
  @Test fun afterLoginThePushTokenIsPairedWithTheMember() {
    playServicesInstalled()
    FirebaseInstanceId.getInstance().setToken("token-dee")
    val activity = AppHost.home(mapOf("id" to "fb-push-dee", "first_name" to "Dee"))
    val mixpanel = app(activity).mixpanel
    until("the token on the member's profile") { mixpanel.people.pushRegistrationId == "token-dee" }
    assertEquals("user-fb-push-dee", mixpanel.people.distinctId)
    until("PubNub's refusal logged") {
      ShadowLog.getLogsForTag("Crashlytics").any { it.throwable?.message?.startsWith("Pubnub subscribe failed") == true }
    }
    assertTrue(ShadowLog.getLogs().any { it.msg == "pubnub subsribing to push_notifications-android-pn-${userId("fb-push-dee")}" })
  }

  /** Two profile pushes, from Bo and from Cy: each notification still opens its own person's profile. */
  @Test fun eachProfilePushOpensItsOwnPerson() {
    val activity = AppHost.home(mapOf("id" to "fb-push-eve", "first_name" to "Eve"))
    val people = listOf("Bo", "Cy").associateWith { AppHost.member(mapOf("id" to "fb-push-${it.lowercase()}", "first_name" to it)).path("id").asText() }
    people.forEach { (name, id) ->
      push(vinaGcmId, mapOf("hidden" to "false", "body" to "$name viewed you",
          "onclick" to """{"resource_type":"user","command":"view_profile","id":"$id"}"""))
    }
    val opens = people.keys.associateWith { name ->
      shadowOf(posted(activity).single { it.extras.getString(Notification.EXTRA_TEXT) == "$name viewed you" }.contentIntent)
          .savedIntents.last().getStringExtra("profile-activity-id")
    }
    assertEquals(people, opens)
  }
}
