/*
 * Process-wide event bus where publishers push any object and listeners receive only later events
 * of the class they asked for.
 */
package com.dortabex.socialaccountx.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxEventBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any)
    {
        publisher.onNext(event)
    }

    fun <T> listen(event: Class<T>): Observable<T>
    {
        return publisher.ofType(event)

    }
}
