/*
 * Builds PopEventTracker objects from a String provider and an AttributeMapBuilder provider. The
 * get method resolves both providers on each call and passes them to newInstance, which calls the
 * tracker constructor.
 */
package com.zenvitec.buzzad.benefit.pop.bi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopEventTracker_Factory implements Factory<PopEventTracker> {
  private final Provider<String> stringProvider;

  private final Provider<AttributeMapBuilder> attributeMapBuilderProvider;

  public PopEventTracker_Factory(Provider<String> stringProvider,
      Provider<AttributeMapBuilder> attributeMapBuilderProvider) {
    this.stringProvider = stringProvider;
    this.attributeMapBuilderProvider = attributeMapBuilderProvider;
  }

  @Override
  public PopEventTracker get() {
    return newInstance(stringProvider.get(), attributeMapBuilderProvider.get());
  }

  public static PopEventTracker_Factory create(Provider<String> stringProvider,
      Provider<AttributeMapBuilder> attributeMapBuilderProvider) {
    return new PopEventTracker_Factory(stringProvider, attributeMapBuilderProvider);
  }

  /**
   * The value from the String provider arrives here as unitId, so whichever String the factory was
   * given becomes the tracker's unit id.
   */
  public static PopEventTracker newInstance(String unitId,
      AttributeMapBuilder attributeMapBuilder) {
    return new PopEventTracker(unitId, attributeMapBuilder);
  }
}
