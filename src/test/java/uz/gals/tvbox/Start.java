package uz.gals.tvbox;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;

/**
 * The start (see README): Robolectric plays the Android device, a TV box or a phone
 * (-Dstart.device=tv|phone), launches Launcher as the launcher would, lets the app run, then prints
 * the screen reached and saves its screenshot under target/. Run with JUnit's own runner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Makes this JVM the given device: a TV box model that Utils.isTvBox lists, or a phone. */
    public static void device(boolean tv) {
        if (tv) {
            ShadowBuild.setModel("MIBOX3");
            RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television-xhdpi");
        } else {
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-xhdpi");
        }
    }

    @Test
    public void start() throws Exception {
        boolean tv = !"phone".equals(System.getProperty("start.device", "tv"));
        device(tv);
        Activity screen = new Host().launch(Launcher.class);
        File png = Host.screenshot(screen, new File("target/start-" + (tv ? "tv" : "phone") + ".png"));
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Texts: " + Host.visibleTexts(screen));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
