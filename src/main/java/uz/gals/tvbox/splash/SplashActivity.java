package uz.gals.tvbox.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uz.gals.android_tv.controller.SplashController;
import uz.gals.android_tv.view.SplashView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.home.HomeTvActivity;
import uz.gals.tvbox.login.LoginActivity;

/**
 * TV entry after Launcher. Opens HomeTvActivity when a login is stored, else the TV login, then
 * finishes. The login screens come back here after a successful login.
 */
public class SplashActivity extends Activity implements SplashView {

    public static final String TAG = SplashActivity.class.getSimpleName();

    @Inject
    SplashController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalsTvApp.get(this).getSplashSubComponent().inject(this);

        Intent intent = new Intent();
        if (controller.loginExists()) {
            intent.setClass(this, HomeTvActivity.class);
            // Home becomes the only screen, so the login screens left below it are dropped and
            // leaving home leaves the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        GalsTvApp.get(this).releaseSplashSubComponent();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showNoConnection() {
    }
}
