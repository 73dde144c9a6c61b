/*
 * A vertical LinearLayout that inflates its own child layout and exposes the icon ImageView and
 * name TextView inside it. Every constructor funnels into the three-argument one, which runs init
 * once.
 */
package io.vina.shared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.vina.R;

public class CommunityView extends LinearLayout {

  private ImageView icon;
  private TextView name;

  public CommunityView(final Context context) {
    this(context, null);
  }

  public CommunityView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommunityView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context, attrs);
  }

  private void init(final Context context, final AttributeSet attrs) {
    // Orientation and gravity are set on this view itself, which the inflated children are then
    // attached to, so they stack vertically and centre horizontally.
    setOrientation(VERTICAL);

    setGravity(Gravity.CENTER_HORIZONTAL);

    inflate(context, R.layout.view_community_view, this);

    // These lookups must follow the inflate call; before it the children do not exist and
    // findViewById returns null, and a view of another type under these ids throws
    // ClassCastException.
    this.icon = (ImageView) findViewById(R.id.view_community_view_icon);
    this.name = (TextView) findViewById(R.id.view_community_view_name);
  }

  public ImageView icon() {
    return icon;
  }

  public TextView name() {
    return name;
  }
}
