/*
 * Fills and clears SubtitleCardView's single TextView field, which it looks up by
 * R.id.subtitle_lang under the card itself.
 */
package uz.gals.tvbox.presenter.movie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class SubtitleCardView_ViewBinding implements Unbinder {
  private SubtitleCardView target;

  public SubtitleCardView_ViewBinding(SubtitleCardView target) {
    this(target, target);
  }

  public SubtitleCardView_ViewBinding(SubtitleCardView target, View source) {
    this.target = target;

    // Throws if the card's layout has no TextView with this id.
    target.subtitle_lang = Utils.findRequiredViewAsType(source, R.id.subtitle_lang, "field 'subtitle_lang'", TextView.class);
  }

  @Override
  public void unbind() {
    SubtitleCardView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle_lang = null;
  }
}
