/*
 * Fills the core, config and remote-config fields of a BuzzAdBenefitBase. The constructor, and the
 * equivalent static create, only store three supplier objects. injectMembers later calls get() on
 * each, in the order core, config, remote config, and hands the results to the static inject
 * methods. Those methods can also be called on their own with ready values.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import mf.a_2;

public final class BuzzAdBenefitBase_MembersInjector implements a_2<BuzzAdBenefitBase> {
  private final ui.a_2<BuzzAdBenefitCore> coreProvider;

  private final ui.a_2<BuzzAdBenefitBaseConfig> configProvider;

  private final ui.a_2<BuzzAdBenefitRemoteConfig> remoteConfigProvider;

  public BuzzAdBenefitBase_MembersInjector(ui.a_2<BuzzAdBenefitCore> coreProvider,
      ui.a_2<BuzzAdBenefitBaseConfig> configProvider,
      ui.a_2<BuzzAdBenefitRemoteConfig> remoteConfigProvider) {
    this.coreProvider = coreProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static a_2<BuzzAdBenefitBase> create(
      ui.a_2<BuzzAdBenefitCore> coreProvider,
      ui.a_2<BuzzAdBenefitBaseConfig> configProvider,
      ui.a_2<BuzzAdBenefitRemoteConfig> remoteConfigProvider) {
    return new BuzzAdBenefitBase_MembersInjector(coreProvider, configProvider, remoteConfigProvider);
  }

  public static void injectConfig(BuzzAdBenefitBase instance, BuzzAdBenefitBaseConfig config) {
    // Assigns the field directly, with no null check, so a null argument is stored as null.
    instance.config = config;
  }

  public static void injectCore(BuzzAdBenefitBase instance, BuzzAdBenefitCore core) {
    instance.core = core;
  }

  public static void injectRemoteConfig(BuzzAdBenefitBase instance,
      BuzzAdBenefitRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  @Override
  public void injectMembers(BuzzAdBenefitBase instance) {
    // Values are read when injection runs, not when the injector is built.
    injectCore(instance, coreProvider.get());
    injectConfig(instance, configProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }
}
