// Stands in for ru.noties.vt.ViewType (library ru.noties:vt): creates and binds the views of one
// item class in ViewTypesAdapter.
package ru.noties.vt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewType<T, H extends Holder> {

    public abstract H createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindView(Context context, H holder, T item, List<Object> payloads);

    /**
     * The stable id of an item, used when the adapter has stable ids.
     */
    public long itemId(T item) {
        return RecyclerView.NO_ID;
    }
}
