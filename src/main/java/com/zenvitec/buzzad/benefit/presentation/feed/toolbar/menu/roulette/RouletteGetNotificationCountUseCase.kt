/*
 * Implements the notification-count contract by returning the Single from the feed game's
 * getNotificationCount, with no transformation or extra scheduling.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase
import rx.Single

internal class RouletteGetNotificationCountUseCase(
    private val buzzRoulette: SdkFeedGame,
) : GetNotificationCountUseCase {
    override fun execute(): Single<Int> {
        return buzzRoulette.getNotificationCount()
    }
}
