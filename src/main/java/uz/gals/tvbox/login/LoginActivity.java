/*
 * Hosts the first guided-step screen: it sets the login layout, then adds LoginFragment as the
 * root step into that layout's guided-step host container.
 */
package uz.gals.tvbox.login;

import android.app.Activity;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepFragment;

import uz.gals.tvbox.R;

public class LoginActivity extends Activity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_tv);
        GuidedStepFragment.addAsRoot(this, new LoginFragment(), R.id.lb_guidedstep_host);
    }
}
