/*
 * Connects ContentCardView's season and border fields to the views with ids category and
 * content_border inside a source view, and clears both fields again on unbind.
 */
package uz.gals.tvbox.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class ContentCardView_ViewBinding implements Unbinder {
  private ContentCardView target;

  public ContentCardView_ViewBinding(ContentCardView target) {
    // The card is its own source, so the ids are looked up in the card's own view tree.
    this(target, target);
  }

  public ContentCardView_ViewBinding(ContentCardView target, View source) {
    this.target = target;

    target.season = Utils.findRequiredViewAsType(source, R.id.category, "field 'season'", TextView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.content_border, "field 'border'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContentCardView target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.season = null;
    target.border = null;
  }
}
