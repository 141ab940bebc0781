/*
 * Shows a splash screen, then after Constants.SPLASH_TIMEOUT_MS or an earlier touch opens
 * LoginActivity or MainActivity, depending on whether the injected splash controller reports a
 * stored login. A background thread does the wait and the lookup; onTouchEvent wakes it by
 * notifying on the same thread object it waits on, and onDestroy interrupts it. An SQLException
 * from the lookup falls back to the login screen. The SplashView progress and connection callbacks
 * do nothing.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import java.sql.SQLException;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.controller.ISplashController;
import uz.gals.android_tv.view.SplashView;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class SplashActivity extends BaseActivity implements SplashView {

    public static final String TAG = SplashActivity.class.getSimpleName();
    private Thread splashThread;

    @Inject
    Context context;

    @Inject
    ISplashController controller;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashThread = new Thread() {

            @Override
            public void run() {

                // Waits up to 2 seconds; a touch wakes the thread early
                try {
                    // Here this is the anonymous Thread itself, the same object onTouchEvent locks
                    // and notifies through splashThread.
                    synchronized (this) {
                        wait(Constants.SPLASH_TIMEOUT_MS);
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "Splash thread interrupted!");
                    // The splash was left or destroyed: it opens nothing.
                    return;
                }

                Intent intent = new Intent();

                try {
                    // loginExists runs on this background thread, not on the main thread.
                    if (!controller.loginExists()) {
                        intent.setClass(context, LoginActivity.class);
                    } else {
                        intent.setClass(context, MainActivity.class);
                    }
                } catch (SQLException e) {
                    // A database failure is treated as no stored login, so the user is sent to
                    // LoginActivity.
                    e.printStackTrace();
                    intent.setClass(context, LoginActivity.class);
                }

                // The intent's target is resolved with the injected context, but the launch goes
                // through this activity, which then finishes so back does not return to the
                // splash.
                startActivity(intent);
                finish();
            }
        };
        splashThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press-down cuts the wait short; every event, including moves and releases, is
        // still consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            synchronized (splashThread) {
                splashThread.notifyAll();
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashThread.interrupt();
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
        app.getSplashSubComponent().inject(this);
    }


    @Override
    protected void releaseSubComponents(GalsTvApp app) {
        app.releaseSplashSubComponent();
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
