/*
 * Process-wide event bus; toSerialized makes it allowed to emit ApplicationEvent values from
 * several threads at once.
 */
package com.pellalin.utility

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

val applicationEvents: Subject<ApplicationEvent> = PublishSubject.create<ApplicationEvent>().toSerialized()
