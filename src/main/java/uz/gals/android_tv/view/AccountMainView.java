/*
 * Callbacks a screen implements so it can be sent to login or told to show its outcome.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface AccountMainView extends BaseView {

    void navigateToLogin();

    void showResult();
}
