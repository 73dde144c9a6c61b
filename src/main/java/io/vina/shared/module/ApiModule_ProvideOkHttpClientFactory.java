/*
 * Dagger Factory that supplies the OkHttpClient from ApiModule. get() asks the two providers for
 * the request interceptor and the logging interceptor and passes both to provideOkHttpClient. It
 * rejects a null result with a NullPointerException.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import studio.welvador.lib.interceptor.ApiRequestInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<ApiRequestInterceptor> apiRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.apiRequestInterceptorProvider = apiRequestInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors are fetched in argument order, and nothing is cached in this class, so each
    // get() call runs the module method again.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(apiRequestInterceptorProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<ApiRequestInterceptor> apiRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Does the same as the public constructor, returning the new instance as a Factory.
    return new ApiModule_ProvideOkHttpClientFactory(module, apiRequestInterceptorProvider, loggingInterceptorProvider);
  }
}
