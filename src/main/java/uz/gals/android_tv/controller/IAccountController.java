/*
 * Contract for an AccountView controller: fetch user information and sign out.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.AccountView;

public interface IAccountController extends BaseController<AccountView> {
    void getUserInfo();
    void signOut();
}
