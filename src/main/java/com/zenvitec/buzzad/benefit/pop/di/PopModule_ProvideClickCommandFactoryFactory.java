/*
 * Adapts PopModule.provideClickCommandFactory to the Factory interface. The constructor or create
 * stores the module and three providers. Each get() then resolves context, string and config in
 * that order and delegates to the static method, which callers holding plain values can also call
 * directly.
 */
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory;

import internal.Factory;
import internal.Preconditions;

import inject.Provider;

public final class PopModule_ProvideClickCommandFactoryFactory implements Factory<ClickCommandFactory> {
  private final PopModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  private final Provider<BuzzAdBenefitBaseConfig> configProvider;

  public PopModule_ProvideClickCommandFactoryFactory(PopModule module,
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<BuzzAdBenefitBaseConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
  }

  public static PopModule_ProvideClickCommandFactoryFactory create(PopModule module,
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<BuzzAdBenefitBaseConfig> configProvider) {
    return new PopModule_ProvideClickCommandFactoryFactory(module, contextProvider, stringProvider, configProvider);
  }

  public static ClickCommandFactory provideClickCommandFactory(PopModule instance, Context context,
      String string, BuzzAdBenefitBaseConfig config) {
    // The module's result passes through checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideClickCommandFactory(context, string, config));
  }

  @Override
  public ClickCommandFactory get() {
    // The providers are read on every get(), not at construction, so each call uses what they
    // supply at that moment and the module is asked again for its result.
    return provideClickCommandFactory(module, contextProvider.get(), stringProvider.get(), configProvider.get());
  }
}
