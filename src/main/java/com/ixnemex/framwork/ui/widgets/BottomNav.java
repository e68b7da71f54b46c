/*
 * Behaviour-free LinearLayout; its (Context, AttributeSet) constructor lets LayoutInflater create
 * it from layout XML.
 */
package com.ixnemex.framwork.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain container that layouts inflate; the bindings only cast to it.
 */
public class BottomNav extends LinearLayout {

  public BottomNav(Context context, AttributeSet attrs) {

    super(context, attrs);
  }
}
