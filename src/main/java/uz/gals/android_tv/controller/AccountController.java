/*
 * Controller for the account screen. It reads the stored user from the local database for display.
 * On sign-out it deletes the user rows, blanks the saved token and sends the bound view to login.
 * Calls to the view are skipped while no view is bound.
 */
package uz.gals.android_tv.controller;

import java.sql.SQLException;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.User;
import uz.gals.android_tv.view.AccountView;

public class AccountController implements IAccountController {
    public static final String TAG = AccountController.class.getSimpleName();

    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private AccountView view;

    @Inject
    public AccountController() {

    }

    @Override
    public void bind(AccountView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public void signOut() {
        try {
            databaseHelper.getUserDAO().truncate();
            // The token is blanked only after the truncate succeeds. A failing truncate throws
            // past this line, so the token and the view stay as they were.
            appSharedPreferences.putData("token", "");
            if (view != null)
                view.navigateTologin();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfo() {
        try {
            User user = databaseHelper.getUserDAO().getUser();
            if (view != null)
                view.showUserInfo(user);
        } catch (SQLException e) {
        }
    }
}
