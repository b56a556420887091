/*
 * Supplies AttributeMapBuilderImpl objects, which need no dependencies. The create method returns
 * one shared factory held in a lazily initialised holder class. The get and newInstance methods
 * both build a fresh builder on every call.
 */
package com.zenvitec.buzzad.benefit.pop.bi;

import dagger.internal.Factory;

public final class AttributeMapBuilderImpl_Factory implements Factory<AttributeMapBuilderImpl> {
  @Override
  public AttributeMapBuilderImpl get() {
    return newInstance();
  }

  public static AttributeMapBuilderImpl_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static AttributeMapBuilderImpl newInstance() {
    return new AttributeMapBuilderImpl();
  }

  private static final class SingletonHolder {
    private static final AttributeMapBuilderImpl_Factory INSTANCE = new AttributeMapBuilderImpl_Factory();
  }
}
