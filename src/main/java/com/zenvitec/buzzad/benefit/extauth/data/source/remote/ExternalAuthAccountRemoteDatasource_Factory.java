/*
 * Supplies ExternalAuthAccountRemoteDatasource objects to Dagger, each built from the
 * ExternalAuthServiceApi the stored provider yields.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthAccountRemoteDatasource_Factory implements Factory<ExternalAuthAccountRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthAccountRemoteDatasource_Factory(Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthAccountRemoteDatasource get() {
    // The provider is resolved on each call and a new datasource is built each time, so no caching
    // happens here.
    return newInstance(apiProvider.get());
  }

  /**
   * Only stores the provider, and nothing is resolved until get() runs.
   */
  public static ExternalAuthAccountRemoteDatasource_Factory create(Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthAccountRemoteDatasource_Factory(apiProvider);
  }

  public static ExternalAuthAccountRemoteDatasource newInstance(ExternalAuthServiceApi api) {
    return new ExternalAuthAccountRemoteDatasource(api);
  }
}
