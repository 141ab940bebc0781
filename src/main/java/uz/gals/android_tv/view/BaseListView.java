/*
 * Generic screen contract that receives loaded data of type T and reacts to empty, failed, offline
 * or login-required outcomes.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface BaseListView<T> extends BaseView {

    void showResult(T data);

    void showNoResult();

    void setError(Throwable error);

    void goToLogin();

    void showFooter(boolean show);

    void showNoConnection();
}
