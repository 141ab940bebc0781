/*
 * Password recovery contract: check an email string, then start recovery for that email.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.PasswordRecoverView;

public interface IPasswordRecoverController extends BaseController<PasswordRecoverView> {

    void doRecover(String email);

    boolean validate(String email);
}
