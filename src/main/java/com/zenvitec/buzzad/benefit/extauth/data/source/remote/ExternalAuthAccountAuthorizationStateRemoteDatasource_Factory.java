/*
 * Builds ExternalAuthAccountAuthorizationStateRemoteDatasource objects for Dagger from an injected
 * Provider of ExternalAuthServiceApi.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory implements Factory<ExternalAuthAccountAuthorizationStateRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRemoteDatasource get() {
    // Every call asks the provider for an api and constructs a new datasource, and this factory
    // holds no instance between calls.
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory create(Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(apiProvider);
  }

  /**
   * Both get() and callers that already hold an api go through here, so construction happens in
   * one place.
   */
  public static ExternalAuthAccountAuthorizationStateRemoteDatasource newInstance(
      ExternalAuthServiceApi api) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource(api);
  }
}
