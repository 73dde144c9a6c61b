// Stands in for ru.noties.vt.HolderSingle (library ru.noties:vt): a holder of one view, either the
// item view itself or the child with the given id.
package ru.noties.vt;

import android.view.View;

public class HolderSingle<V extends View> extends Holder {

    public final V view;

    @SuppressWarnings("unchecked")
    public HolderSingle(View itemView) {
        super(itemView);
        this.view = (V) itemView;
    }

    public HolderSingle(View itemView, int id) {
        super(itemView);
        this.view = findView(id);
    }
}
