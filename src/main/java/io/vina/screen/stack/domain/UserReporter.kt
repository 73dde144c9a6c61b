/*
 * Reports or blocks another user on the server, first sending an analytics event for each action.
 * Tracking errors are caught and sent to Crashlytics, so they never stop the server call. Each
 * server call is subscribed here as fire-and-forget, with errors passed to safeLog, so callers get
 * no result or failure signal.
 */
package io.vina.screen.stack.domain

import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.vina.api.Service
import io.vina.extensions.safeLog
import io.vina.model.Block
import io.vina.model.Report
import javax.inject.Inject
import org.json.JSONObject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class UserReporter @Inject constructor(private val service: Service,
                                       private val rxSchedulers: RxSchedulers,
                                       private val mixpanelAPI: MixpanelAPI
) {

  /**
   * Without an explicit reason, the report text is "Ban".
   */
  fun reportUser(reporteeId: String, reason: String = "Ban") {

    try {
      // Report user Metrics
      mixpanelAPI.track("Reported user or content", JSONObject().apply {
        put("Reported User", reporteeId)
      })
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }

    // Builds the report from the id and reason, then subscribes at once. The empty success handler
    // means completion is ignored.
    Report().apply {
      reportee_id = reporteeId
      report_text = reason
    }.let {
      service.reportUser(it)
          .compose(rxSchedulers.fromIoToMainForCompletable())
    }.subscribe({}) {
      it.safeLog()
    }

  }

  fun blockUser(idToBlock: String) {

    try {

      // Block user Metrics
      mixpanelAPI.track("Blocked a user", JSONObject().apply {
        put("Blocked user", idToBlock)
      })
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }

    // Block is built from the id alone and sent the same fire-and-forget way as reportUser.
    Block(idToBlock).let {
      service.blockUser(it)
          .compose(rxSchedulers.fromIoToMainForCompletable())
    }.subscribe({}) {
      it.safeLog()
    }

  }

}
