package io.vina.shared.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that is always square: its height is measured to equal its width.
 */
public class WidhtSquaredImageView extends AppCompatImageView {

  /**
   * The three constructors pass straight to AppCompatImageView's, covering creation from code and
   * inflation from XML with or without a default style.
   */
  public WidhtSquaredImageView(final Context context) {
    super(context);
  }

  public WidhtSquaredImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public WidhtSquaredImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // The normal measurement runs first, so getMeasuredWidth holds the width allowed by the spec.
    // The measured height is then dropped. For example, a view measured at 320 by 180 px ends at
    // 320 by 320.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int width = getMeasuredWidth();
    setMeasuredDimension(width, width);
  }
}
