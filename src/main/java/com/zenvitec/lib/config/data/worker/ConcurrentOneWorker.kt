/*
 * Shares one pending execution of work among callers of run: a subscription that finds no worker
 * creates an AsyncSubject and starts the work into it, while subscriptions that find worker set
 * attach to that same subject. When the work finishes or fails, worker is cleared so the next run
 * starts a new execution. The check, the assignment and the clearing of worker all run on
 * Schedulers.single(), whose single thread keeps them from overlapping.
 */
package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.AsyncSubject

class ConcurrentOneWorker<T : Any>(work: () -> T) : DefaultWorker<T>(work) {
    /**
     * Non-null only while a shared execution exists; doFinally below resets it.
     */
    private var worker: AsyncSubject<T>? = null

    override fun run(): Single<T> =
        Single
            .create { emitter ->
                if (worker == null) {
                    worker =
                        AsyncSubject
                            .create<T>()
                            .apply {
                                Completable
                                    .fromCallable {
                                        // AsyncSubject emits only its last value and only after
                                        // completion, so every attached subscriber, early or late,
                                        // gets this one result.
                                        onNext(work())
                                        onComplete()
                                    }.doFinally { worker = null }
                                    .subscribeOn(Schedulers.single())
                                    .subscribe(
                                        {
                                            BuzzLog.d(TAG, "Work is completed")
                                        },
                                        {
                                            BuzzLog.d(TAG, "Work is failed")
                                            // Pushing the error into the subject fails every
                                            // attached subscriber, which then reach tryOnError
                                            // below.
                                            onError(it)
                                        },
                                    )
                            }
                }

                worker!!
                    .subscribeOn(Schedulers.single())
                    .subscribe(
                        {
                            emitter.onSuccess(it)
                        },
                        {
                            emitter.tryOnError(it)
                        },
                    )
            }.subscribeOn(Schedulers.single())

    companion object {
        private const val TAG = "ConcurrentOneWorker"
    }
}
