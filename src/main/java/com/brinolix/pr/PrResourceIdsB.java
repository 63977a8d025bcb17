/*
 * Holds a single mutable static int resource id, named for a layout.
 */
package com.brinolix.pr;

public abstract class PrResourceIdsB {
  public static int layoutResId = 2131427380;
}
