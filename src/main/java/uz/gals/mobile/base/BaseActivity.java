/*
 * Base activity that starts Crashlytics through Fabric and then runs dependency injection in
 * onCreate. It builds a progress bar in onStart and releases subcomponents in finish. Subclasses
 * supply injectDependencies, which gets the application and its component, and
 * releaseSubComponents.
 */
package uz.gals.mobile.base;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.gals.android_tv.Utils.ViewUtils;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public abstract class BaseActivity extends AppCompatActivity {
  protected ProgressBar progressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Crash reporting starts before injection, so failures raised while injecting are already
    // reported.
    Fabric.with(this, new Crashlytics());

    injectDependencies(GalsTvApp.get(this), GalsTvApp.getComponent());
  }

  protected abstract void injectDependencies(GalsTvApp application, AppTvComponent appComponent);

  protected abstract void releaseSubComponents(GalsTvApp application);

  @Override
  protected void onStart() {
    // A new progress bar is built on every onStart and replaces the previous one.
    this.progressBar = ViewUtils.createProgressBar(this);
    super.onStart();
  }


  @Override
  public void finish() {
    super.finish();
    // Release runs after the superclass finish, and only on this path, not when the system
    // destroys the activity.
    releaseSubComponents(GalsTvApp.get(this));
  }
}
