/*
 * Lets a caller ask an object to reload its content through one reload call.
 */
package uz.gals.tvbox;

public interface Reloadable {
   void reload();
}
