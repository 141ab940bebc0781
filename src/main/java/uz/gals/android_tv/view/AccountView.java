/*
 * Screen callbacks for showing one User's details or for switching to the login screen.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.User;

public interface AccountView extends BaseView{
    void showUserInfo(User info);

    void navigateTologin();
}
