/*
 * Creates ChannelCardView cards for leanback rows and fills them with Channel items. Each card is
 * focusable, starts in colorPrimary, switches to colorPrimaryDark while it has focus and goes back
 * when focus leaves.
 */
package uz.gals.tvbox.channels;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.Channel;
import uz.gals.tvbox.R;

public class ChannelPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        final ChannelCardView channelCardView = new ChannelCardView(parent.getContext());
        channelCardView.setFocusable(true);
        channelCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
        // The card can take focus in touch mode as well, so the focus colours also change after
        // touch input.
        channelCardView.setFocusableInTouchMode(true);
        channelCardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    channelCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimaryDark));
                else channelCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
            }
        });

        return new ViewHolder(channelCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items must be Channel and views must come from onCreateViewHolder, or these casts throw
        // ClassCastException.
        final Channel media = (Channel) item;
        ((ChannelCardView) viewHolder.view).bind(media);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
