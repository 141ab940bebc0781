/*
 * Builds poster cards for channel rows in a Leanback list and fills each one with the channel's
 * parsed title and a poster loaded through Glide. onCreateViewHolder loads colours and the
 * placeholder from the parent's resources, opens the preferences store and wraps a new focusable
 * PosterCardView. onBindViewHolder then sets title, size and image on that card, and
 * onUnbindViewHolder clears its images. The colour fields are static, so all instances share the
 * values from the latest create call.
 */
package uz.gals.tvbox.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.model.Channel;
import uz.gals.tvbox.R;

/**
 * A TvPresenter is used to generate Views and bind Channel objects to them on demand.
 * It contains a PosterCardView.
 */
public class TvPresenter extends Presenter {

    private static final String TAG = "CardPresenter";  // Log messages tag

    private static final int CARD_WIDTH = 300;
    private static final int CARD_HEIGHT = 340;
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;
    AppSharedPreferences appSharedPreferences;

    /**
     * Gives the card and its info_field child the same colour so the two areas match; both colours
     * stay zero until onCreateViewHolder has run once.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        Log.d(TAG, "onCreateViewHolder");

        // These values are read again on every holder creation rather than once per presenter.
        sDefaultBackgroundColor = parent.getResources().getColor(R.color.default_background);
        sSelectedBackgroundColor = parent.getResources().getColor(R.color.selected_background);
        mDefaultCardImage = parent.getResources().getDrawable(R.drawable.poster_placeholder_black);

        PosterCardView cardView = new PosterCardView(parent.getContext());
        // Each created card replaces this field with a new store over the private "apiToken"
        // preferences.
        appSharedPreferences = new AppSharedPreferences(parent.getContext().getSharedPreferences("apiToken", Context.MODE_PRIVATE));

        // Cards must take focus so that D-pad navigation can select them.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Channel channel = (Channel) item;

        PosterCardView cardView = (PosterCardView) viewHolder.view;

        Log.d(TAG, "onBindViewHolder");
        // Only the first element of the parsed title is shown, and get(0) throws if parseTitle
        // returns an empty list.
        cardView.setTitleText(ParseUtils.parseTitle(channel.getName()).get(0));
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        // The URL is the gals.uploads.url system property, or the fallback base, with the image
        // name appended directly, so the base must end in a slash; a failed load shows the
        // placeholder instead.
        Glide
                .with(viewHolder.view.getContext())
                .load(System.getProperty("gals.uploads.url", "http://media.example/uploads/") + channel.getImg())
                .apply(new RequestOptions().centerInside().error(mDefaultCardImage))
                .into(cardView.getMainImageView());
    }


    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Log.d(TAG, "onUnbindViewHolder");
        PosterCardView cardView = (PosterCardView) viewHolder.view;

        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
