// Stands in for CardStackView's card holder (com.yuyakaido.android.cardstackview, library not served
// here): one card of the stack; the adapter's view for it sits in its content container.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CardContainerView extends FrameLayout {
    private final FrameLayout contentContainer;

    public CardContainerView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    void setContent(View content) {
        contentContainer.removeAllViews();
        if (content != null) {
            contentContainer.addView(content);
        }
    }

    void moveToOrigin() {
        setTranslationX(0f);
        setTranslationY(0f);
        setRotation(0f);
    }
}
