/*
 * Supplies ExternalAuthProviderRemoteDatasource objects to Dagger, constructing each from the
 * ExternalAuthServiceApi its provider returns.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthProviderRemoteDatasource_Factory implements Factory<ExternalAuthProviderRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthProviderRemoteDatasource_Factory(Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthProviderRemoteDatasource get() {
    // Resolves the provider anew on each call and returns a fresh datasource, never a cached one.
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthProviderRemoteDatasource_Factory create(Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthProviderRemoteDatasource_Factory(apiProvider);
  }

  /**
   * Shared construction path for get() and for callers that hold an api directly.
   */
  public static ExternalAuthProviderRemoteDatasource newInstance(ExternalAuthServiceApi api) {
    return new ExternalAuthProviderRemoteDatasource(api);
  }
}
