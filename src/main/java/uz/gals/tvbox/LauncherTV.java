/*
 * Same routing as Launcher: starts the TV or the mobile splash screen depending on
 * Utils.isTvBox(), then finishes itself so back does not return here.
 */
package uz.gals.tvbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uz.gals.tvbox.splash.SplashActivity;

public class LauncherTV extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isTvBox()) {
            startActivity(new Intent(LauncherTV.this, SplashActivity.class));
        } else {
            startActivity(new Intent(LauncherTV.this, uz.gals.mobile.splash.SplashActivity.class));
        }
        finish();
    }
}
