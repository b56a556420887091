/*
 * Builds ShowPopUseCase objects from eight providers: a Context, a String, the feed handler, a
 * data store, pop configuration, a custom preview message use case, an interval policy and a
 * privacy policy use case. The providers are stored once, through either the constructor or
 * create. The get method resolves all eight on each call and hands them to newInstance. Because
 * newInstance is the one place that invokes the ShowPopUseCase constructor, the provider path and
 * the direct path produce the same wiring.
 */
package com.zenvitec.buzzad.benefit.pop.application;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy;
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPopUseCase_Factory implements Factory<ShowPopUseCase> {
  /**
   * Each field keeps its provider unresolved, so values are fetched when get runs rather than when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the plain String that newInstance receives as stringValue. Like the other providers,
   * it is resolved again on every get call.
   */
  private final Provider<String> stringProvider;

  private final Provider<FeedHandler> feedHandlerProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<PopConfig> popConfigProvider;

  private final Provider<CustomPreviewMessageUseCase> customPreviewMessageUseCaseProvider;

  private final Provider<PopIntervalPolicy> popIntervalPolicyProvider;

  private final Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider;

  public ShowPopUseCase_Factory(Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<FeedHandler> feedHandlerProvider, Provider<DataStore> dataStoreProvider,
      Provider<PopConfig> popConfigProvider,
      Provider<CustomPreviewMessageUseCase> customPreviewMessageUseCaseProvider,
      Provider<PopIntervalPolicy> popIntervalPolicyProvider,
      Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.feedHandlerProvider = feedHandlerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.popConfigProvider = popConfigProvider;
    this.customPreviewMessageUseCaseProvider = customPreviewMessageUseCaseProvider;
    this.popIntervalPolicyProvider = popIntervalPolicyProvider;
    this.privacyPolicyUseCaseProvider = privacyPolicyUseCaseProvider;
  }

  @Override
  public ShowPopUseCase get() {
    // Providers are read left to right in constructor order. A provider that throws stops
    // construction before the later ones are touched. A successful call always yields a fresh
    // ShowPopUseCase.
    return newInstance(contextProvider.get(), stringProvider.get(), feedHandlerProvider.get(), dataStoreProvider.get(), popConfigProvider.get(), customPreviewMessageUseCaseProvider.get(), popIntervalPolicyProvider.get(), privacyPolicyUseCaseProvider.get());
  }

  public static ShowPopUseCase_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<FeedHandler> feedHandlerProvider,
      Provider<DataStore> dataStoreProvider, Provider<PopConfig> popConfigProvider,
      Provider<CustomPreviewMessageUseCase> customPreviewMessageUseCaseProvider,
      Provider<PopIntervalPolicy> popIntervalPolicyProvider,
      Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    return new ShowPopUseCase_Factory(contextProvider, stringProvider, feedHandlerProvider, dataStoreProvider, popConfigProvider, customPreviewMessageUseCaseProvider, popIntervalPolicyProvider, privacyPolicyUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so callers can build the use case without providers.
   * The argument order mirrors the ShowPopUseCase constructor exactly.
   */
  public static ShowPopUseCase newInstance(Context context, String stringValue,
      FeedHandler feedHandler, DataStore dataStore, PopConfig popConfig,
      CustomPreviewMessageUseCase customPreviewMessageUseCase,
      PopIntervalPolicy popIntervalPolicy, PrivacyPolicyUseCase privacyPolicyUseCase) {
    return new ShowPopUseCase(context, stringValue, feedHandler, dataStore, popConfig, customPreviewMessageUseCase, popIntervalPolicy, privacyPolicyUseCase);
  }
}
