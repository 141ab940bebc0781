/*
 * Screen callbacks for the three outcomes of a password recovery request.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface PasswordRecoverView  extends BaseView{

    void showEmailEmpty();

    void showFail(Throwable throwable);

    void showSuccess();
}
