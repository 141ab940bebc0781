/*
 * Entry activity that starts the TV splash screen when Utils.isTvBox() is true and the mobile
 * splash screen otherwise. It then finishes, so it leaves no back-stack entry.
 */
package uz.gals.tvbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uz.gals.tvbox.splash.SplashActivity;

public class Launcher extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isTvBox()) {
            startActivity(new Intent(Launcher.this, SplashActivity.class));
        } else {
            startActivity(new Intent(Launcher.this, uz.gals.mobile.splash.SplashActivity.class));
        }
        finish();
    }
}
