/*
 * Final view class that only forwards its Context to the superclass constructor.
 */
package com.quarizo.rnmbx.components.annotation;

import android.content.Context;

public final class a_2 extends com.facebook.react.views.view.i_2 {
  public a_2(Context context) {
    super(context);
  }
}
