/*
 * Caches matches in an application-scoped BehaviorSubject of Maybe and fetches from the service
 * only when the cached value is Empty.
 */
package io.vina.screen.chat.domain

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.api.Service
import io.vina.extensions.safeLog
import io.vina.model.Maybe
import io.vina.model.User
import io.vina.model.empty
import io.vina.model.just
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

/**
 * Cache for matches.
 */

@ApplicationScope
class MatchesRepository @Inject constructor(
  val service: Service,
  val schedulers: RxSchedulers
) {

  val cache: BehaviorSubject<Maybe<List<User>>> = BehaviorSubject.createDefault(empty())

  fun get(): Observable<Maybe<List<User>>>{
    // take(1) reads the subject's current value right away; an Empty value triggers load, which
    // later pushes Just(list) to every subscriber.
    cache.take(1).subscribe({ cacheUser ->
       when (cacheUser){
         is Maybe.Just -> cacheUser.data
         is Maybe.Empty -> load()
       }
      }, ::safeLog)
    return cache.hide()
  }

  fun clear(){
    cache.onNext(empty())
  }

  fun load() {
    service.getMatches()
      .compose(schedulers.fromIoToMainForSingle())
      .subscribe({ list ->
        cache.onNext(just(list))
      }, {
        // A failed fetch leaves the cache Empty, so the next get retries.
        cache.onNext(empty())
      })
  }
}
