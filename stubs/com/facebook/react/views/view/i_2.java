// Stand-in for React Native's view group. React's layout engine is not rebuilt: it lays out nothing.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

public class i_2 extends ViewGroup {
    public i_2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
