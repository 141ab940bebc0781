package uz.gals.tvbox;

import android.app.Activity;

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

    protected Activity startPhone() {
        Start.device(false);
        return host.launch(Launcher.class);
    }
}
