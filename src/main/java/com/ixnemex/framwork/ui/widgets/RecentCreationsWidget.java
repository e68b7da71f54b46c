/*
 * A LinearLayout with no added behaviour, given its own type for layout XML; inflation goes
 * through the two-argument constructor.
 */
package com.ixnemex.framwork.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain container that layouts inflate; the bindings only cast to it.
 */
public class RecentCreationsWidget extends LinearLayout {

  public RecentCreationsWidget(Context context, AttributeSet attrs) {

    super(context, attrs);
  }
}
