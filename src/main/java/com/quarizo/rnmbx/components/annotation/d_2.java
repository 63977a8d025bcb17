/*
 * Turns off child and padding clipping on a ViewGroup, so its children may draw outside its
 * bounds.
 */
package com.quarizo.rnmbx.components.annotation;

import android.view.ViewGroup;

public abstract class d_2 {
    private static final void b(ViewGroup group) {
        group.setClipChildren(false);
        group.setClipToPadding(false);
    }

    public static final void a(ViewGroup group) {
        b(group);
    }
}
