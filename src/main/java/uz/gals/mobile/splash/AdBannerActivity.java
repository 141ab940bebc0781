/*
 * Shows one advertisement picked at random from those the ads controller loads, lets a tap on it
 * open that ad's redirect address, and closes itself after five seconds. onCreate binds the
 * activity to the injected controller as its AdsView and asks it to load ads, and results come
 * back through showProgress, hideProgress and showAds. Dependencies come from the movie
 * sub-component, which releaseSubComponents releases again, and the controller is unbound in
 * onDestroy.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IAdsController;
import uz.gals.android_tv.model.Advertisement;
import uz.gals.android_tv.view.AdsView;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class AdBannerActivity extends BaseActivity implements AdsView {
    @Inject
    IAdsController controller;
    @Inject
    Context context;

    ImageView banner;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // Binds before loadAds so the controller already has this view to report to when loading
        // starts.
        controller.bind(this);
        banner = findViewById(R.id.adsBackground);
        progressBar = findViewById(R.id.progress_bar);
        controller.loadAds();

        // The banner closes itself after five seconds
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, and the close happens five seconds
                // after onCreate whether or not an ad has loaded or been tapped.
                finish();
            }
        },5000);
    }


    @Override
    protected void injectDependencies(GalsTvApp galsTvApp, AppTvComponent appTvComponent) {
        // Supplies controller and context from the movie sub-component, the same one released in
        // releaseSubComponents.
        galsTvApp.getMovieSubComponent().inject(this);
    }


    @Override
    protected void releaseSubComponents(GalsTvApp galsTvApp) {
        galsTvApp.releaseMovieSubComponent();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAds(List<Advertisement> advertisements) {
        // The list must be non-empty: nextInt(0) throws IllegalArgumentException. With three ads,
        // randomIndex is 0, 1 or 2.
        int randomIndex = new Random().nextInt(advertisements.size());
        String image = advertisements.get(randomIndex).getImage();
        // Loads the chosen image URI into the banner, caching it on disk and scaling it to fit; if
        // loading fails, the banner drawable is shown instead.
        Glide.with(this)
                .load(Uri.parse(image))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .error(R.drawable.banner))
                .into(banner);
        // Reuses randomIndex so the redirect belongs to the same ad whose image is shown.
        banner.setOnClickListener(v -> {
            String path = advertisements.get(randomIndex).getRedirect_url();
            // ACTION_VIEW with the ad's redirect URI lets the system choose an app to open it.
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(path));
            startActivity(myIntent);
        });
    }


    @Override
    public void showNoConnection() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onCreate, so the controller drops this view once the activity is
        // destroyed.
        controller.unbind();
        banner = null;
    }
}
