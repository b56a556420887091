/*
 * Builds PreloadAndShowPopUseCase objects from four providers held by the factory. The create
 * method wraps the providers. The get method pulls one value from each provider in constructor
 * order and passes them to newInstance. The newInstance method calls the constructor directly, so
 * code that already holds the four dependencies can skip the providers entirely.
 */
package com.zenvitec.buzzad.benefit.pop.application;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadAndShowPopUseCase_Factory implements Factory<PreloadAndShowPopUseCase> {
  private final Provider<FeedHandler> feedHandlerProvider;

  private final Provider<ShowPopUseCase> showPopUseCaseProvider;

  private final Provider<PopEventTracker> popEventTrackerProvider;

  private final Provider<BuzzAdPopOptInManager> optInManagerProvider;

  public PreloadAndShowPopUseCase_Factory(Provider<FeedHandler> feedHandlerProvider,
      Provider<ShowPopUseCase> showPopUseCaseProvider, Provider<PopEventTracker> popEventTrackerProvider,
      Provider<BuzzAdPopOptInManager> optInManagerProvider) {
    this.feedHandlerProvider = feedHandlerProvider;
    this.showPopUseCaseProvider = showPopUseCaseProvider;
    this.popEventTrackerProvider = popEventTrackerProvider;
    this.optInManagerProvider = optInManagerProvider;
  }

  @Override
  public PreloadAndShowPopUseCase get() {
    // Each call asks every provider again and builds a new use case. Whether the feed handler,
    // tracker or opt-in manager are shared between calls depends on how those providers are
    // scoped, not on this method.
    return newInstance(feedHandlerProvider.get(), showPopUseCaseProvider.get(), popEventTrackerProvider.get(), optInManagerProvider.get());
  }

  public static PreloadAndShowPopUseCase_Factory create(Provider<FeedHandler> feedHandlerProvider,
      Provider<ShowPopUseCase> showPopUseCaseProvider, Provider<PopEventTracker> popEventTrackerProvider,
      Provider<BuzzAdPopOptInManager> optInManagerProvider) {
    return new PreloadAndShowPopUseCase_Factory(feedHandlerProvider, showPopUseCaseProvider, popEventTrackerProvider, optInManagerProvider);
  }

  /**
   * The values are passed through by position, so the argument order here must match the
   * PreloadAndShowPopUseCase constructor exactly.
   */
  public static PreloadAndShowPopUseCase newInstance(FeedHandler feedHandler,
      ShowPopUseCase showPopUseCase, PopEventTracker popEventTracker,
      BuzzAdPopOptInManager optInManager) {
    return new PreloadAndShowPopUseCase(feedHandler, showPopUseCase, popEventTracker, optInManager);
  }
}
