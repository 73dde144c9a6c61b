/*
 * Posts a default NotificationData to the service and records a Mixpanel event when the call
 * completes; failures are only logged at debug level.
 */
package io.vina.screen.chat.domain

import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.disposables.Disposable
import io.vina.api.Service
import io.vina.model.NotificationData
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

@ControllerScope
class NotificationsCheck @Inject constructor(
  val service: Service,
  val schedulers: RxSchedulers,
  val mixpanel: MixpanelAPI
){
  /**
   * The caller owns the returned Disposable and must dispose it to cancel the check.
   */
  fun sendPushCheck(): Disposable {
    val data = NotificationData()
    return service.postNotificationCheck(data)
      .compose(schedulers.fromIoToMainForCompletable())
      .subscribe({
        mixpanel.track("Notification Send Android")
      },{
        Timber.d(it)
      })
  }
}
