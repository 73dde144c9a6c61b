/*
 * Dagger Factory that supplies the Retrofit Converter.Factory from ApiModule. Each get() pulls a
 * ResourceConverter from its provider, passes it to provideConverterFactory, and fails with a
 * NullPointerException if the module returns null.
 */
package io.vina.shared.module;

import com.github.jasminb.jsonapi.ResourceConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;
  private final Provider<ResourceConverter> converterProvider;

  public ApiModule_ProvideConverterFactoryFactory(ApiModule module, Provider<ResourceConverter> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public Converter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideConverterFactory(converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module and the ResourceConverter provider.
   */
  public static Factory<Converter.Factory> create(ApiModule module, Provider<ResourceConverter> converterProvider) {
    return new ApiModule_ProvideConverterFactoryFactory(module, converterProvider);
  }
}
