// Stands in for com.brandongogetap.stickyheaders.StickyLayoutManager (library sticky-headers): a
// vertical LinearLayoutManager that keeps the header of the first visible item drawn at the top,
// pushed up by the next header as it arrives.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;
    private final HeaderDecoration decoration = new HeaderDecoration();

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        decoration.header = null;
        super.onDetachedFromWindow(view, recycler);
    }

    private boolean isHeader(List<?> data, int position) {
        return position >= 0 && position < data.size() && data.get(position) instanceof StickyHeader;
    }

    /**
     * Draws the current header over the list: a view holder of its own, created and bound by the
     * adapter like any row.
     */
    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        /**
         * The header is only painted on the canvas, so it takes no touches. The sticky-headers
         * library instead attaches a real header view above the RecyclerView, which can be tapped.
         */
        RecyclerView.ViewHolder header;
        int headerPosition = RecyclerView.NO_POSITION;
        Object headerItem;

        @SuppressWarnings("unchecked")
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            final RecyclerView.Adapter adapter = parent.getAdapter();
            final List<?> data = headerHandler.getAdapterData();
            final int first = findFirstVisibleItemPosition();
            if (adapter == null || data == null || first == RecyclerView.NO_POSITION || first >= data.size()) {
                return;
            }

            int position = first;
            while (position >= 0 && !isHeader(data, position)) {
                position--;
            }
            if (position < 0) {
                return;
            }

            final int viewType = adapter.getItemViewType(position);
            if (header == null || header.getItemViewType() != viewType) {
                header = adapter.createViewHolder(parent, viewType);
                headerPosition = RecyclerView.NO_POSITION;
            }
            if (headerPosition != position || headerItem != data.get(position)) {
                adapter.bindViewHolder(header, position);
                headerPosition = position;
                headerItem = data.get(position);
            }

            final View view = header.itemView;
            final int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            final int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            // The next header on screen pushes this one up once it reaches it.
            int top = parent.getPaddingTop();
            for (int i = 0, count = getChildCount(); i < count; i++) {
                final View child = getChildAt(i);
                final int childPosition = getPosition(child);
                if (childPosition > position && isHeader(data, childPosition)) {
                    top = Math.min(top, getDecoratedTop(child) - view.getMeasuredHeight());
                    break;
                }
            }

            final int save = canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
