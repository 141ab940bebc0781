/*
 * Base fragment that has subclasses inject their dependencies in onAttach, before onCreate runs,
 * and turns on options-menu callbacks for every subclass.
 */
package uz.gals.mobile.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import uz.gals.tvbox.GalsTvApp;

public abstract class BaseFragment extends Fragment {
  /**
   * Package access only; nothing in this class reads or writes it.
   */
  boolean isVisible;
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectDependencies(GalsTvApp.get(context));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  protected abstract void injectDependencies(GalsTvApp application);
}
