/*
 * Declares one boolean query, isConnect, for implementations to answer.
 */
package uz.gals.android_tv.Utils;

public interface IStateManager {
    boolean isConnect();
}
