/*
 * Looks up the sign-up screen's views by resource id and stores them in the matching fields of a
 * SignUpActivity, then clears those fields again on unbind. The constructor does every lookup at
 * once, and each lookup fails if its view is missing or of the wrong type. unbind may run only
 * once per binding.
 */
package uz.gals.tvbox.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.gals.tvbox.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private SignUpActivity target;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error message.
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.signup_input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.signup_input_email, "field 'email'", EditText.class);
    target.inputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.signup_input_layout_login, "field 'inputLayoutLogin'", TextInputLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.signup_input_login, "field 'login'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.signup_input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutRepeatPassword = Utils.findRequiredViewAsType(source, R.id.signup_input_layout_repeat_password, "field 'inputLayoutRepeatPassword'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.signup_input_password, "field 'password'", EditText.class);
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.signup_input_confirm_password, "field 'passwordConfirm'", EditText.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignUp'", Button.class);
    // parent is bound as a plain View, so no type check is made for it.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutEmail = null;
    target.email = null;
    target.inputLayoutLogin = null;
    target.login = null;
    target.inputLayoutPassword = null;
    target.inputLayoutRepeatPassword = null;
    target.password = null;
    target.passwordConfirm = null;
    target.btnSignUp = null;
    target.parent = null;
  }
}
