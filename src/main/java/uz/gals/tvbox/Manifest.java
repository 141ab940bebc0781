/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package uz.gals.tvbox;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "uz.gals.tvbox.permission.C2D_MESSAGE";
  }
}
