package uz.gals.tvbox;

import android.app.Activity;
import android.widget.EditText;

import androidx.leanback.app.GuidedStepFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.server.ApiServer;

/**
 * Base of the job tests: the API stand-in runs in-process (port from -Dgals.test.port, default
 * 8089), the endpoint settings point at it, and the app starts from Launcher on a TV box or a
 * phone, with Robolectric as the host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Host host = new Host();

    @Before
    public void serverUp() throws IOException {
        if (System.getProperty("gals.movie.endpoint") == null) {
            ApiServer.start(Integer.getInteger("gals.test.port", 8089), "stubs/data").useAsEndpoints();
            System.setProperty("firebase.data", "stubs/data/firebase.json");
        }
    }

    protected Activity startTv() {
        Start.device(true);
        return host.launch(Launcher.class);
    }

    /** From the start, the TV login's "login" step, then the form: returns the screen reached. */
    protected Activity logInTv(String name, String password) {
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(startTv().getFragmentManager());
        step.onGuidedActionClicked(step.getActions().get(0));
        return logIn(host.settle(1000), name, password, 3000);
    }

    /** Fills a login form (TV or phone: the same ids), presses its button and waits quietMs. */
    protected Activity logIn(Activity form, String name, String password, long quietMs) {
        ((EditText) form.findViewById(R.id.login_input_email)).setText(name);
        ((EditText) form.findViewById(R.id.login_input_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        return host.settle(quietMs);
    }

    protected Activity startPhone() {
        Start.device(false);
        return host.launch(Launcher.class);
    }
}
