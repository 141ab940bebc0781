/*
 * Generic movie screen contract over payload type T; hasData lets a caller ask the view about its
 * current state.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface MoviesView<T> extends BaseView {

    void show(T movies);

    void navigateToLogin();

    void showError(Throwable throwable);

    boolean hasData();

    void showNoConnection();

}
