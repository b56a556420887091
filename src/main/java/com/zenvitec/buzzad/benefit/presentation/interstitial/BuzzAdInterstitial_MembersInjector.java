/*
 * Injects a BuzzAdNavigator into an already created BuzzAdInterstitial. injectMembers reads the
 * navigator from the held provider and hands it to the static helper, which calls the instance's
 * internal setter.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzAdInterstitial_MembersInjector implements MembersInjector<BuzzAdInterstitial> {
  private final Provider<BuzzAdNavigator> navigatorProvider;

  public BuzzAdInterstitial_MembersInjector(Provider<BuzzAdNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BuzzAdInterstitial> create(
      Provider<BuzzAdNavigator> navigatorProvider) {
    return new BuzzAdInterstitial_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BuzzAdInterstitial instance) {
    // The provider is read at injection time, not at construction, so each injected instance
    // receives whatever navigator the provider yields then.
    injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(instance, navigatorProvider.get());
  }

  // Calls the Kotlin internal setter through its module-mangled name.
  public static void injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(
      BuzzAdInterstitial instance, BuzzAdNavigator buzzAdNavigatorInternal) {
    instance.setBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(buzzAdNavigatorInternal);
  }
}
