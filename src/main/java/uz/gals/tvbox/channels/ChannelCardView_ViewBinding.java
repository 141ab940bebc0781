/*
 * Links a ChannelCardView's name and logo fields to child views found by id in a source view, and
 * clears them again on unbind.
 */
package uz.gals.tvbox.channels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class ChannelCardView_ViewBinding implements Unbinder {
  private ChannelCardView target;

  public ChannelCardView_ViewBinding(ChannelCardView target) {
    // The card serves as its own source view, so its children are searched for inside it.
    this(target, target);
  }

  public ChannelCardView_ViewBinding(ChannelCardView target, View source) {
    this.target = target;

    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channel_logo, "field 'channelLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelCardView target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // touching the card again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelName = null;
    target.channelLogo = null;
  }
}
