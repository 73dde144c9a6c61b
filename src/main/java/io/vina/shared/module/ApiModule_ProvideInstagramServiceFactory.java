/*
 * Dagger Factory that supplies InstagramService from ApiModule. Each get() resolves three
 * dependencies from their providers in this order: the endpoint string, the call adapter factory
 * and the logging interceptor. It hands them to provideInstagramService. The result is checked for
 * null, so a null from the module surfaces as a NullPointerException with the message shown rather
 * than as a null service.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.api.InstagramService;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;

public final class ApiModule_ProvideInstagramServiceFactory implements Factory<InstagramService> {
  private final ApiModule module;
  private final Provider<String> endpointProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideInstagramServiceFactory(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public InstagramService get() {
    // The providers are called again on every get(); no instance is kept here, so any sharing of
    // the service depends on how the providers and the component are scoped.
    return Preconditions.checkNotNull(
        module.provideInstagramService(
            endpointProvider.get(), callAdapterFactoryProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstagramService> create(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideInstagramServiceFactory(module, endpointProvider, callAdapterFactoryProvider, loggingInterceptorProvider);
  }
}
