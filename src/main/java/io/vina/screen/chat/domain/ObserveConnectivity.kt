/*
 * Turns ReactiveNetwork connectivity updates into a Boolean of availability that emits only on
 * change, doing the work on the IO scheduler and delivering on the main thread.
 */
package io.vina.screen.chat.domain

import android.app.Application
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import studio.welvador.lib.dagger.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ObserveConnectivity @Inject constructor(
  private val application: Application
){
  fun observe(): Observable<Boolean> {
    return ReactiveNetwork.observeNetworkConnectivity(application)
      .map { it.isAvailable }
      .distinctUntilChanged()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
