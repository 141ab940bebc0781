/*
 * Finds TestActivity's login-screen views by id and assigns them to its fields, then clears them
 * on unbind. Lookups all happen in the constructor, and a second unbind throws
 * IllegalStateException because target is nulled by the first.
 */
package uz.gals.tvbox.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.gals.tvbox.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // Using the decor view as the root means setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Typed lookups throw if an id is missing or the view is of the wrong class, naming the field
    // in the error.
    target.inputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.login_input_layout_email, "field 'inputLayoutLogin'", TextInputLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login_input_email, "field 'login'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.login_input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'password'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignUp'", Button.class);
    // parent and fogotPassword are bound as plain Views, without a type check.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.fogotPassword = Utils.findRequiredView(source, R.id.forgot_password, "field 'fogotPassword'");
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutLogin = null;
    target.login = null;
    target.inputLayoutPassword = null;
    target.password = null;
    target.btnLogin = null;
    target.btnSignUp = null;
    target.parent = null;
    target.fogotPassword = null;
  }
}
