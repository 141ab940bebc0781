/*
 * Decides on the splash screen whether a user is already stored locally. loginExists reads the
 * user through the injected database helper's DAO, and bind and unbind only attach and release the
 * view.
 */
package uz.gals.android_tv.controller;

import android.util.Log;

import java.sql.SQLException;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.User;
import uz.gals.android_tv.view.SplashView;

public class SplashController implements ISplashController {

    public final static String TAG = SplashController.class.getSimpleName();

    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private SplashView view;


    @Inject
    public SplashController() {
    }

    @Override
    public void bind(SplashView view) {
        Log.d(TAG, "bind view...");
        this.view = view;
    }

    @Override
    public void unbind() {
        Log.d(TAG, "Unbind view...");
        view = null;
    }

    @Override
    public boolean loginExists() {
        // A SQLException is printed and swallowed, so a read failure is reported the same way as
        // having no stored user, by returning false.
        User user = null;
        try {
            user = databaseHelper.getUserDAO().getUser();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (user == null)
            return false;
        else
            return true;
    }
}
