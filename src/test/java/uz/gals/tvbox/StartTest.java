package uz.gals.tvbox;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start (issue 9): with no login stored, each device ends on its own login screen. */
public class StartTest extends AppTest {

    @Test
    public void tvBoxStartsOnTvLogin() {
        assertEquals(uz.gals.tvbox.login.LoginActivity.class, startTv().getClass());
    }

    @Test
    public void phoneStartsOnPhoneLogin() {
        assertEquals(uz.gals.mobile.splash.LoginActivity.class, startPhone().getClass());
    }
}
