/*
 * Common view callbacks for connection loss and for showing or hiding progress.
 */
package uz.gals.android_tv.base;

public interface BaseView {
    void showNoConnection();
    void showProgress();
    void hideProgress();
}
