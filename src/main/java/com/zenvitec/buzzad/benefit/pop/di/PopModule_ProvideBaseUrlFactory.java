/*
 * Supplies PopModule's base URL string, either lazily through get() on a held module or directly
 * through the static provideBaseUrl.
 */
package com.zenvitec.buzzad.benefit.pop.di;

import internal.Factory;
import internal.Preconditions;

public final class PopModule_ProvideBaseUrlFactory implements Factory<String> {
  private final PopModule module;

  public PopModule_ProvideBaseUrlFactory(PopModule module) {
    this.module = module;
  }

  public static PopModule_ProvideBaseUrlFactory create(PopModule module) {
    return new PopModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(PopModule instance) {
    // The module's return value goes through checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }
}
