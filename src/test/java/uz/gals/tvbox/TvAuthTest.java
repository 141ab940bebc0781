package uz.gals.tvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uz.gals.tvbox.account.AccountDetailsActivity;
import uz.gals.tvbox.home.HomeFragment;
import uz.gals.tvbox.home.HomeTvActivity;
import uz.gals.tvbox.login.LoginActivity;
import uz.gals.tvbox.login.SignUpActivity;
import uz.gals.tvbox.login.TestActivity;
import uz.gals.tvbox.login.TvLoginActivity;

/** TV start, log in, Google log in, sign up, forgot password, account and log out (issue 10). */
public class TvAuthTest extends AppTest {

    /** T1, T2: with no login the guided step leads to the form; a good login stores it and goes home. */
    @Test
    public void logInStoresTokenAndUserAndReachesHome() {
        Activity home = logIn("demo", "demo123");
        assertEquals(HomeTvActivity.class, home.getClass());
        assertEquals("demo-token-1", prefs().getString("token", null));
        // The stored user makes the next start skip the login.
        assertEquals(HomeTvActivity.class, startTv().getClass());
    }

    /** T2: empty fields show the code's messages; a wrong password shows the server's text. */
    @Test
    public void badLogInStaysOnFormWithMessage() {
        Activity form = openStep(startTv(), 0);
        assertLightText(form, R.id.login_input_email, R.id.login_input_password);
        form.findViewById(R.id.btn_login).performClick();
        host.settle(500);
        assertEquals(form.getString(R.string.username_required), ShadowToast.getTextOfLatestToast());
        type(form, R.id.login_input_email, "demo");
        form.findViewById(R.id.btn_login).performClick();
        host.settle(500);
        assertEquals(form.getString(R.string.password_required), ShadowToast.getTextOfLatestToast());
        type(form, R.id.login_input_password, "wrong");
        form.findViewById(R.id.btn_login).performClick();
        assertEquals(form, host.settle(1500));
        assertTrue(Host.visibleTexts(form).contains("Неверное имя пользователя или пароль"));
        assertEquals("", prefs().getString("token", ""));
    }

    /** T2: a login keeps the token, not the password, on the device. */
    @Test
    public void logInKeepsNoPassword() {
        logIn("demo", "demo123");
        assertFalse(prefs().getAll().containsValue("demo123"));
    }

    /** T3: Play services hands back the account; the app sends login_google and goes home. */
    @Test
    public void googleLogInReachesHome() throws Exception {
        Activity form = openStep(startTv(), 0);
        // SignInButton passes the click of its inner button on to the app's listener.
        ((ViewGroup) form.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // The sign-in screen belongs to Play services on a device: take its intent off the queue.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(341, shadowOf(form).getNextStartedActivityForResult().requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"tokenId\":\"id-token\","
                + "\"email\":\"demo@example.com\",\"displayName\":\"Demo\",\"expirationTime\":\"9999999999\","
                + "\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\"]}");
        shadowOf(form).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertEquals(HomeTvActivity.class, host.settle(2000).getClass());
        // The server matched the account's e-mail to the demo user.
        assertEquals("demo-token-1", prefs().getString("token", null));
    }

    /** T4: the form checks its fields, reg creates the user, who can then log in. */
    @Test
    public void signUpThenLogIn() {
        String name = "tv" + System.nanoTime();
        Activity signUp = openStep(startTv(), 1);
        assertEquals(SignUpActivity.class, signUp.getClass());
        assertLightText(signUp, R.id.signup_input_login, R.id.signup_input_email, R.id.signup_input_password,
                R.id.signup_input_confirm_password);
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals(signUp.getString(R.string.required),
                ((TextInputLayout) signUp.findViewById(R.id.signup_input_layout_login)).getError());
        type(signUp, R.id.signup_input_login, name);
        type(signUp, R.id.signup_input_email, name + "@example.com");
        type(signUp, R.id.signup_input_password, "pass1");
        type(signUp, R.id.signup_input_confirm_password, "pass2");
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals(signUp.getString(R.string.invalid_confirmation),
                ((EditText) signUp.findViewById(R.id.signup_input_confirm_password)).getError().toString());
        type(signUp, R.id.signup_input_confirm_password, "pass1");
        signUp.findViewById(R.id.btn_signup).performClick();
        Activity back = host.settle(1500);
        assertEquals(LoginActivity.class, back.getClass());
        Activity form = openStep(back, 0);
        type(form, R.id.login_input_email, name);
        type(form, R.id.login_input_password, "pass1");
        form.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeTvActivity.class, host.settle(2000).getClass());
    }

    /** T4: a name already taken shows the server's text and stays on the form. */
    @Test
    public void signUpWithTakenNameShowsServerError() {
        Activity signUp = openStep(startTv(), 1);
        type(signUp, R.id.signup_input_login, "demo");
        type(signUp, R.id.signup_input_email, "other@example.com");
        type(signUp, R.id.signup_input_password, "x");
        type(signUp, R.id.signup_input_confirm_password, "x");
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals(signUp, host.settle(1500));
        assertTrue(Host.visibleTexts(signUp).contains("Пользователь с таким именем уже существует"));
    }

    /** T5: forgot password opens the page in the browser. */
    @Test
    public void forgotPasswordOpensBrowser() {
        Activity form = openStep(startTv(), 0);
        form.findViewById(R.id.forgot_password).performClick();
        host.settle(500);
        Intent browser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("index.php?do=lostpassword"));
    }

    /** T16: settings → my account shows the user; sign out drops the login; the next start asks again. */
    @Test
    public void accountShowsUserAndSignsOut() {
        HomeFragment browse = (HomeFragment) logIn("demo", "demo123").getFragmentManager().findFragmentById(R.id.tv_frame_content);
        browse.setSelectedPosition(4);
        host.settle(500);
        RowsFragment settings = (RowsFragment) browse.getMainFragment();
        ListRow row = (ListRow) ((ArrayObjectAdapter) settings.getAdapter()).get(0);
        settings.getOnItemViewClickedListener().onItemClicked(null, row.getAdapter().get(0), null, row);
        Activity account = host.settle(1000);
        assertEquals(AccountDetailsActivity.class, account.getClass());
        assertTrue(Host.visibleTexts(account).contains("demo"));
        GuidedStepFragment step = (GuidedStepFragment) account.getFragmentManager().findFragmentById(R.id.tv_frame_content);
        step.onGuidedActionClicked(step.getActions().get(0));
        Activity form = host.settle(1000);
        assertEquals(TvLoginActivity.class, form.getClass());
        assertLightText(form, R.id.login_input_email, R.id.login_input_password);
        assertEquals("", prefs().getString("token", ""));
        assertEquals(LoginActivity.class, startTv().getClass());
    }

    /** Clicks action index of the start's guided step and returns the screen it opens. */
    private Activity openStep(Activity login, int index) {
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(login.getFragmentManager());
        step.onGuidedActionClicked(step.getActions().get(index));
        return host.settle(1000);
    }

    private Activity logIn(String name, String password) {
        return logInTv(name, password);
    }

    /** The TV forms lie on the dark TV background: typed text and hints are light. */
    private static void assertLightText(Activity form, int... ids) {
        for (int id : ids) {
            EditText field = form.findViewById(id);
            assertTrue(Color.luminance(field.getCurrentTextColor()) > 0.5f
                    && Color.luminance(field.getHintTextColors().getDefaultColor()) > 0.5f);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apiToken", 0);
    }
}
