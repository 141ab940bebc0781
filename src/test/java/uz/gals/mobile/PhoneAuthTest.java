package uz.gals.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.User;
import uz.gals.mobile.splash.AdBannerActivity;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.MainActivity;
import uz.gals.mobile.splash.SignUpActivity;
import uz.gals.mobile.splash.SplashActivity;
import uz.gals.tvbox.AppTest;
import uz.gals.tvbox.Host;

/** Phone start, log in (password and Google), sign up, forgot password and expired session (issue 14). */
public class PhoneAuthTest extends AppTest {

    private static final String REQUIRED = "Обязательное поле";

    /** P1: with no stored login the splash waits about two seconds, then shows the login screen. */
    @Test
    public void splashWaitsThenOpensLogin() {
        long[] wait = splashWait(false);
        assertEquals(LoginActivity.class, startPhone().getClass());
        assertTrue(wait[0] >= 1900);
    }

    /** P1: a touch cuts the wait, and a stored login opens the home screen. */
    @Test
    public void touchCutsWaitAndStoredLoginOpensHome() throws Exception {
        storeLogin("demo-token-1");
        long[] wait = splashWait(true);
        startPhone();
        assertEquals(MainActivity.class, home().getClass());
        assertTrue(wait[0] > 0 && wait[0] < 1500);
    }

    /** P2: empty fields show "required", a wrong password the server's error; nothing is stored. */
    @Test
    public void loginErrors() {
        Activity login = startPhone();
        logIn(login, "", "");
        assertEquals(REQUIRED, error(login, R.id.login_input_layout_email));
        logIn(login, "demo", "");
        assertEquals(REQUIRED, error(login, R.id.login_input_layout_password));
        logIn(login, "demo", "wrong");
        assertTrue(Host.visibleTexts(login).contains("Неверное имя пользователя или пароль"));
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals("", token());
    }

    /** P2: a good password stores token and user and opens the home screen. */
    @Test
    public void loginStoresTokenAndUser() throws Exception {
        logIn(startPhone(), "demo", "demo123");
        assertEquals(MainActivity.class, home().getClass());
        assertEquals("demo-token-1", token());
        assertEquals("demo", storedUser().getFullName());
    }

    /** P3: Google sign-in: a cancelled result stays on login, an account sends login_google. */
    @Test
    public void googleLogIn() {
        Activity login = startPhone();
        // No Play services on this host: its dialog shows; the user taps OK and goes on.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, host.settle(500).getClass());
        googleButton(login);
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(signIn.getComponent().getClassName().endsWith("SignInHubActivity"));
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertEquals(LoginActivity.class, host.settle(1000).getClass());

        googleButton(login);
        signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", account("g-2", "tester@example.com", "Tester")));
        assertEquals(MainActivity.class, home().getClass());
        assertEquals("tester-token-2", token());
    }

    /** P4: sign-up checks its fields as the controller does and shows the server's refusal. */
    @Test
    public void signUpErrors() {
        Activity signUp = openSignUp();
        signUp(signUp, "", "", "", "");
        assertEquals(REQUIRED, error(signUp, R.id.signup_input_layout_fullname));
        signUp(signUp, "someone", "someone@example.com", "pw1", "pw2");
        assertEquals("Пароли не совпадают", error(signUp, R.id.signup_input_layout_repeat_password));
        signUp(signUp, "demo", "other@example.com", "pw1", "pw1");
        assertTrue(Host.visibleTexts(signUp).contains("Пользователь с таким именем уже существует"));
        assertEquals(SignUpActivity.class, host.top().getClass());
    }

    /** P4: a new user signs up, is back on the login screen and can log in. */
    @Test
    public void signUpThenLogIn() {
        String name = "user" + System.nanoTime();
        Activity back = signUp(openSignUp(), name, name + "@example.com", "pw", "pw");
        assertEquals(LoginActivity.class, back.getClass());
        logIn(back, name, "pw");
        assertEquals(MainActivity.class, home().getClass());
    }

    /** P5: "forgot password" opens the page in the browser. */
    @Test
    public void forgotPasswordOpensPage() {
        startPhone().findViewById(R.id.forgot_password).performClick();
        host.settle(500);
        Intent page = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://kino.example/index.php?do=lostpassword", page.getDataString());
    }

    /** P18: a token the server refuses logs out and shows the login screen. */
    @Test
    public void refusedTokenBackToLogin() throws Exception {
        storeLogin("no-such-token");
        assertEquals(LoginActivity.class, startPhone().getClass());
        assertNull(storedUser());
    }

    private Activity logIn(Activity login, String name, String password) {
        return logIn(login, name, password, 3100);   // the button takes one click in three seconds
    }

    /** Taps the Google button (its inner button takes the click). */
    private static void googleButton(Activity login) {
        ((ViewGroup) login.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
    }

    /** The home screen, once the ad banner it opens has closed itself (after five seconds). */
    private Activity home() {
        Activity top = host.settle(3000);
        for (int i = 0; i < 10 && top instanceof AdBannerActivity; i++) top = host.settle(1000);
        return top;
    }

    private Activity openSignUp() {
        startPhone().findViewById(R.id.btn_signup).performClick();
        return host.settle(1000);
    }

    private Activity signUp(Activity signUp, String name, String email, String password, String again) {
        ((TextView) signUp.findViewById(R.id.signup_input_fullname)).setText(name);
        ((TextView) signUp.findViewById(R.id.signup_input_email)).setText(email);
        ((TextView) signUp.findViewById(R.id.signup_input_password)).setText(password);
        ((TextView) signUp.findViewById(R.id.signup_input_confirm_password)).setText(again);
        signUp.findViewById(R.id.btn_signup).performClick();
        return host.settle(3100);
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apiToken", 0).getString("token", "");
    }

    private static User storedUser() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        try {
            return db.getUserDAO().getUser();
        } finally {
            db.close();
        }
    }

    /** Stores a login as LoginController does: the token in preferences, the user in the database. */
    private static void storeLogin(String token) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("apiToken", 0).edit().putString("token", token).commit();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.getUserDAO().addUser(new Gson().fromJson("{\"id\":1,\"fullname\":\"demo\",\"token\":\"" + token + "\"}", User.class));
        db.close();
    }

    /** The account Play services hands back after the user picks one. */
    private static GoogleSignInAccount account(String id, String email, String name) {
        try {
            return GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"tokenId\":\"id-token-" + id + "\",\"email\":\"" + email
                    + "\",\"displayName\":\"" + name + "\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                    + "\",\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[\"email\"]}");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Measures in [0] how long the splash stays (from its creation until it finishes); with touch,
     * the user touches it 300 ms after it shows.
     */
    private static long[] splashWait(boolean touch) {
        long[] wait = new long[2];
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof SplashActivity) wait[1] = System.currentTimeMillis();
            }
            @Override public void onActivityResumed(Activity a) {
                if (!(a instanceof SplashActivity)) return;
                new Thread(() -> {
                    if (touch) {
                        SystemClock.sleep(300);
                        new Handler(Looper.getMainLooper()).post(() -> a.dispatchTouchEvent(
                                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
                    }
                    while (!a.isFinishing() && System.currentTimeMillis() - wait[1] < 5000) SystemClock.sleep(10);
                    wait[0] = System.currentTimeMillis() - wait[1];
                }).start();
            }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        return wait;
    }
}
