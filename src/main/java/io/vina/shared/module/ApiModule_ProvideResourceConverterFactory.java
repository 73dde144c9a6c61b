/*
 * Dagger Factory for the ResourceConverter that the converter-factory provider consumes. It has no
 * dependency beyond ApiModule and throws a NullPointerException if provideResourceConverter
 * returns null.
 */
package io.vina.shared.module;

import com.github.jasminb.jsonapi.ResourceConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideResourceConverterFactory implements Factory<ResourceConverter> {
  private final ApiModule module;

  public ApiModule_ProvideResourceConverterFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ResourceConverter get() {
    return Preconditions.checkNotNull(
        module.provideResourceConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceConverter> create(ApiModule module) {
    return new ApiModule_ProvideResourceConverterFactory(module);
  }
}
