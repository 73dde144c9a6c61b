// Stands in for ru.noties.vt.ViewTypesAdapter (library ru.noties:vt): a RecyclerView adapter that
// picks each item's ViewType by the item's class.
package ru.noties.vt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewTypesAdapter<T> extends RecyclerView.Adapter<Holder> {

    public static <T> Builder<T> builder(Class<T> base) {
        return new Builder<>();
    }

    public static class Builder<T> {

        private final List<Class<?>> classes = new ArrayList<>();
        private final List<ViewType<?, ?>> viewTypes = new ArrayList<>();
        private final List<OnItemClickListener<?, ?>> listeners = new ArrayList<>();
        private boolean hasStableIds;

        public <I extends T, H extends Holder> Builder<T> register(Class<I> type, ViewType<I, H> viewType) {
            return register(type, viewType, null);
        }

        /**
         * Registering a class again replaces its view type and listener.
         */
        public <I extends T, H extends Holder> Builder<T> register(Class<I> type,
                                                                   ViewType<I, H> viewType,
                                                                   OnItemClickListener<I, H> listener) {
            final int index = classes.indexOf(type);
            if (index < 0) {
                classes.add(type);
                viewTypes.add(viewType);
                listeners.add(listener);
            } else {
                viewTypes.set(index, viewType);
                listeners.set(index, listener);
            }
            return this;
        }

        public Builder<T> setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
            return this;
        }

        public ViewTypesAdapter<T> build(Context context) {
            return new ViewTypesAdapter<>(context, this);
        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final List<Class<?>> classes;
    private final List<ViewType<?, ?>> viewTypes;
    private final List<OnItemClickListener<?, ?>> listeners;
    private List<T> items = Collections.emptyList();

    private ViewTypesAdapter(Context context, Builder<T> builder) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.classes = new ArrayList<>(builder.classes);
        this.viewTypes = new ArrayList<>(builder.viewTypes);
        this.listeners = new ArrayList<>(builder.listeners);
        setHasStableIds(builder.hasStableIds);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Shows the given items (the list is kept as given) and redraws the whole list.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : Collections.<T>emptyList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return typeOf(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long getItemId(int position) {
        final T item = items.get(position);
        return ((ViewType<T, ?>) viewTypes.get(typeOf(item))).itemId(item);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = viewTypes.get(viewType).createView(inflater, parent);
        final OnItemClickListener<?, ?> listener = listeners.get(viewType);
        if (listener != null) {
            holder.itemView.setOnClickListener(new ClickHandler(holder, listener));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        final T item = items.get(position);
        ((ViewType<T, Holder>) viewTypes.get(holder.getItemViewType())).bindView(context, holder, item, payloads);
    }

    // The registered class of the item itself first, else the first one it extends.
    private int typeOf(Object item) {
        final Class<?> type = item.getClass();
        int index = classes.indexOf(type);
        if (index < 0) {
            for (int i = 0, size = classes.size(); i < size; i++) {
                if (classes.get(i).isAssignableFrom(type)) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No ViewType registered for " + type.getName());
        }
        return index;
    }

    private class ClickHandler implements View.OnClickListener {

        private final Holder holder;
        private final OnItemClickListener<?, ?> listener;

        ClickHandler(Holder holder, OnItemClickListener<?, ?> listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((OnItemClickListener<T, Holder>) listener).onItemClick(items.get(position), holder);
            }
        }
    }
}
