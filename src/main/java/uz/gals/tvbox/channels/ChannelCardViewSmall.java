/*
 * Shows one channel as a small card, the same way as ChannelCardView but with its own layout. The
 * constructor looks up the name and logo child views and opens the private "apiToken" preferences.
 * bind sets the name and loads the logo from the uploads base URL plus the image path.
 */
package uz.gals.tvbox.channels;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.model.Channel;
import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class ChannelCardViewSmall extends BindableCardView<Channel> {

    @BindView(R.id.channel_name)
    TextView channelName;

    @BindView(R.id.channel_logo)
    ImageView channelLogo;

    AppSharedPreferences appSharedPreferences;
    Context context;

    public ChannelCardViewSmall(Context context) {
        super(context);
        // This looks up channelName and channelLogo inside this view, so the child views must
        // already exist here, before bind writes to them.
        ButterKnife.bind(this);
        this.context = context;
        appSharedPreferences = new AppSharedPreferences(getContext().getSharedPreferences(
                "apiToken", Context.MODE_PRIVATE));
    }

    @Override
    protected void bind(Channel channel) {
        channelName.setText(channel.getName());
        // The system property or the fallback base is joined to getImg() with no separator, so the
        // base must end with a slash. Both the original and decoded images are disk-cached, and a
        // failed load shows the black placeholder.
        Glide.with(getContext())
                .load(System.getProperty("gals.uploads.url", "http://test2.media.example/uploads/") + channel.getImg())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.poster_placeholder_black))
                .into(channelLogo);
    }

    @Override
    protected int getLayoutResource() {
        // This is the only line where this card differs from ChannelCardView.
        return R.layout.card_channel_small;
    }
}
