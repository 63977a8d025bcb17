/*
 * Holds one mutable static int resource id, named for an icon.
 */
package resources;

public abstract class ResourceIdsD0 {
  public static int iconResId = 2131231266;
}
