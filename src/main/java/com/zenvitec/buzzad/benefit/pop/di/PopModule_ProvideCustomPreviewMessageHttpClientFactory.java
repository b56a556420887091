/*
 * Wraps PopModule.provideCustomPreviewMessageHttpClient, so the client can be obtained lazily
 * through get() or immediately through the static method. DaggerPopComponent uses the static form,
 * passing its stored HttpClient on each customPreviewMessageHttpClient() call.
 */
package com.zenvitec.buzzad.benefit.pop.di;

import com.zenvitec.buzzad.benefit.pop.preview.data.source.remote.CustomPreviewMessageHttpClient;

import internal.Factory;
import internal.Preconditions;

import inject.Provider;

import http.HttpClient;

public final class PopModule_ProvideCustomPreviewMessageHttpClientFactory implements Factory<CustomPreviewMessageHttpClient> {
  private final PopModule module;

  private final Provider<HttpClient> httpClientProvider;

  public PopModule_ProvideCustomPreviewMessageHttpClientFactory(PopModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  public static PopModule_ProvideCustomPreviewMessageHttpClientFactory create(PopModule module,
      Provider<HttpClient> httpClientProvider) {
    return new PopModule_ProvideCustomPreviewMessageHttpClientFactory(module, httpClientProvider);
  }

  public static CustomPreviewMessageHttpClient provideCustomPreviewMessageHttpClient(
      PopModule instance, HttpClient httpClient) {
    // The module's result passes through checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPreviewMessageHttpClient(httpClient));
  }

  @Override
  public CustomPreviewMessageHttpClient get() {
    // httpClientProvider is read at each get(), so the wrapped client is built from whatever the
    // provider returns at call time.
    return provideCustomPreviewMessageHttpClient(module, httpClientProvider.get());
  }
}
