/*
 * Links a ChannelCardViewSmall's name and logo fields to child views found by id in a source view,
 * and clears them again on unbind.
 */
package uz.gals.tvbox.channels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class ChannelCardViewSmall_ViewBinding implements Unbinder {
  private ChannelCardViewSmall target;

  public ChannelCardViewSmall_ViewBinding(ChannelCardViewSmall target) {
    // The card serves as its own source view, so its children are searched for inside it.
    this(target, target);
  }

  public ChannelCardViewSmall_ViewBinding(ChannelCardViewSmall target, View source) {
    this.target = target;

    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channel_logo, "field 'channelLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelCardViewSmall target = this.target;
    // unbind works only once: the target is cleared before the fields are, so a second call throws
    // instead of touching the card.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelName = null;
    target.channelLogo = null;
  }
}
