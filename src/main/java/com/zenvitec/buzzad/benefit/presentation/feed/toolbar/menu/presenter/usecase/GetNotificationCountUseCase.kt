/*
 * Declares a use case whose single method emits a notification count.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase

import rx.Single

internal interface GetNotificationCountUseCase {
    fun execute(): Single<Int>
}
