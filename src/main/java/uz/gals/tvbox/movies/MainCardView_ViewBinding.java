/*
 * ButterKnife binder that sets MainCardView.imageView from the view tree and clears it on unbind.
 */
package uz.gals.tvbox.movies;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class MainCardView_ViewBinding implements Unbinder {
  private MainCardView target;

  @UiThread
  public MainCardView_ViewBinding(MainCardView target) {
    // MainCardView is itself a View, so it is both the owner of the field and the root searched
    // for the ImageView.
    this(target, target);
  }

  @UiThread
  public MainCardView_ViewBinding(MainCardView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCardView target = this.target;
    // target is set to null right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
