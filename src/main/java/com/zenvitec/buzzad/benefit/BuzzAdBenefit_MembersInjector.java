/*
 * Fills the error tracker, privacy-policy manager and external-profile use case fields of a
 * BuzzAdBenefit. Construction, directly or through create, only keeps the three suppliers. Each
 * injectMembers call asks every supplier for a value with get() and writes it through the matching
 * static inject method: error tracker first, then privacy-policy manager, then the use case.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

import mf.a_2;

public final class BuzzAdBenefit_MembersInjector implements a_2<BuzzAdBenefit> {
  private final ui.a_2<BuzzErrorTracker> errorTrackerProvider;

  private final ui.a_2<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final ui.a_2<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  public BuzzAdBenefit_MembersInjector(ui.a_2<BuzzErrorTracker> errorTrackerProvider,
      ui.a_2<PrivacyPolicyManager> privacyPolicyManagerProvider,
      ui.a_2<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    this.errorTrackerProvider = errorTrackerProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
  }

  public static a_2<BuzzAdBenefit> create(
      ui.a_2<BuzzErrorTracker> errorTrackerProvider,
      ui.a_2<PrivacyPolicyManager> privacyPolicyManagerProvider,
      ui.a_2<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    return new BuzzAdBenefit_MembersInjector(errorTrackerProvider, privacyPolicyManagerProvider, getExternalProfileUseCaseProvider);
  }

  public static void injectErrorTracker(BuzzAdBenefit instance, BuzzErrorTracker errorTracker) {
    // Plain field write: calling it again replaces the earlier value, and null is accepted.
    instance.errorTracker = errorTracker;
  }

  public static void injectPrivacyPolicyManager(BuzzAdBenefit instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectGetExternalProfileUseCase(BuzzAdBenefit instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    instance.getExternalProfileUseCase = getExternalProfileUseCase;
  }

  @Override
  public void injectMembers(BuzzAdBenefit instance) {
    // Each injectMembers call fetches from the suppliers again, so injecting the same instance
    // twice overwrites all three fields with whatever the suppliers return at that time.
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
  }
}
