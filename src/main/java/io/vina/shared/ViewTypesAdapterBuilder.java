/*
 * Thin fluent wrapper over ViewTypesAdapter.Builder that ties the builder to an item base type T,
 * so register calls are checked against subtypes of T at compile time. Registrations are forwarded
 * to the wrapped builder, which builder() returns for the final build step.
 */
package io.vina.shared;

import ru.noties.vt.Holder;
import ru.noties.vt.OnItemClickListener;
import ru.noties.vt.ViewType;
import ru.noties.vt.ViewTypesAdapter;

public class ViewTypesAdapterBuilder<T> {
    private final ViewTypesAdapter.Builder mBuilder;

    public static <T> ViewTypesAdapterBuilder<T> create(Class<T> clazz) {
        return new ViewTypesAdapterBuilder<T>(clazz, ViewTypesAdapter.builder(clazz));
    }

    private ViewTypesAdapterBuilder(Class<T> clazz,
                                    ViewTypesAdapter.Builder builder) {
        mBuilder = builder;
    }

    public ViewTypesAdapterBuilder<T> register(Class<? extends T> itemType,
                                               ViewType<? extends T, ? extends Holder> viewType,
                                               OnItemClickListener<? extends T,
                                                       ? extends Holder> clickListener) {
        mBuilder.register(itemType, viewType, clickListener);
        // Returning this lets registrations be chained.
        return this;
    }

    public ViewTypesAdapter.Builder<T> builder() {
        return mBuilder;
    }
}
