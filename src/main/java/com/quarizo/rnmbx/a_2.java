/*
 * Holds three mutable static int resource ids, a, b and c.
 */
package com.quarizo.rnmbx;

public abstract class a_2 {
  public static int a = 2131165339;

  public static int b = 2131165340;

  public static int c = 2131165465;
}
