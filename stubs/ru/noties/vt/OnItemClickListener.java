// Stands in for ru.noties.vt.OnItemClickListener (library ru.noties:vt): a click on an item's view.
package ru.noties.vt;

public interface OnItemClickListener<T, H extends Holder> {

    void onItemClick(T item, H holder);
}
