/*
 * Holds the resource id passed to LowLevelModule's notification builder.
 */
package com.brinolix.pr;

public abstract class PrResourceIdsA {
  public static int notificationIconResId = 2131165456;
}
