/*
 * Contract for interactors, giving one method to release their work.
 */
package uz.gals.android_tv.base;

public interface BaseInteractor {
    void unbind();
}
