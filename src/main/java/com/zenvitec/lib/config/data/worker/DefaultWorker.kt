/*
 * Runs work as soon as run() is called and wraps its result in a Single, so an exception from work
 * is thrown by run() itself.
 */
package com.zenvitec.lib.config.data.worker

import io.reactivex.rxjava3.core.Single

open class DefaultWorker<T : Any>(protected val work: () -> T) {
    open fun run(): Single<T> = Single.just(work())
}
