/*
 * Dagger Factory that supplies the Retrofit instance from ApiModule. get() resolves four providers
 * in this order: the endpoint string, the OkHttpClient, the call adapter factory and the converter
 * factory. It passes them to provideRetrofit, and a null result fails with a NullPointerException.
 * Resolving each provider may itself build further dependencies, so one get() can construct a
 * whole chain of objects.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<String> endpointProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  /**
   * Whatever Converter.Factory is bound here decides how request and response bodies are
   * serialised.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // No result is cached in this class; each get() calls provideRetrofit again with freshly
    // resolved provider values.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            endpointProvider.get(),
            clientProvider.get(),
            callAdapterFactoryProvider.get(),
            converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // Static helper returning a new instance behind the Factory interface.
    return new ApiModule_ProvideRetrofitFactory(
        module, endpointProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
