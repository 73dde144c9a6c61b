/*
 * App-wide bus for RSVP changes. updateRsvp pushes the plan id paired with its new status, and
 * subscribers to observable receive only changes made after they subscribe, since a PublishSubject
 * replays nothing.
 */
package io.vina.screen.plans.domain

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.vina.model.Plan
import io.vina.model.RsvpStatus
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class RsvpChangeEvent @Inject constructor() {

    private val innerSubject = PublishSubject.create<Pair<String, RsvpStatus>>()

    val observable: Observable<Pair<String, RsvpStatus>> = innerSubject.hide()

    fun updateRsvp(plan: Plan, status: RsvpStatus) {
        innerSubject.onNext(plan.id() to status)
    }
}
