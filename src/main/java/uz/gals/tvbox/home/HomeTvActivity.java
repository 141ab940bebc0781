/*
 * Launcher-side activity that hosts HomeFragment, refreshes EPG data when it is more than 20 hours
 * old, and loads the video ads list once from Firebase Realtime Database. The ads found under
 * "video_ads" are downloaded to the cache directory "ads", and each finished download adds its Ad
 * to the shared Ads.URLS list. Back handling asks for confirmation before the app closes, but only
 * while the browse headers are visible.
 */
package uz.gals.tvbox.home;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.ads.Ads;
import uz.gals.android_tv.epg.EPGParser;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.base.BaseTvActivity;
import uz.gals.tvbox.confirm.ConfirmationActivity;

public class HomeTvActivity extends BaseTvActivity implements ValueEventListener {

    @Inject
    AppSharedPreferences appSharedPreferences;
    HomeFragment homeFragment;

    private DatabaseReference database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the EPGParser is built, since the parser receives the
        // injected preferences.
        GalsTvApp.get(this).getMovieSubComponent().inject(this);
        homeFragment = new HomeFragment();
        addFragment(homeFragment);

        EPGParser epgParser = new EPGParser(appSharedPreferences);
        long lastUpdatedTime = appSharedPreferences.getLongData("EPG_LAST_UPDATE");
        // 20 * 60 * 60 * 1000 = 72,000,000 ms, so a stored time from 21 hours ago triggers an
        // update while one from 19 hours ago does not.
        if (System.currentTimeMillis() - lastUpdatedTime > /*20 hours*/ 20 * 60 * 60 * 1000/*milliss*/) {
            epgParser.update(getApplicationContext());
        }

        database = FirebaseDatabase.getInstance().getReference();
        // A single-value listener on the database root delivers one snapshot to onDataChange and
        // is not called again on later changes.
        database.addListenerForSingleValueEvent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.removeEventListener(this);

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Only the direct children of "video_ads" are read; each one must hold both a "video_url"
        // and a "forward_url" value because their getValue results are dereferenced.
        Iterable<DataSnapshot> snapshots = dataSnapshot.child("video_ads").getChildren();
        final List<DataSnapshot> ads = new ArrayList<>();
        for (DataSnapshot snapshot : snapshots) {
            ads.add(snapshot);
        }
        // Ads.URLS is cleared even when no ads are found, so an empty "video_ads" node leaves it
        // empty.
        Ads.URLS.clear();
        if (ads.size() > 0) {
            Random random = new Random();
            int count = ads.size();
            final List<Ads.Ad> loadedAds = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                DataSnapshot ad = ads.get(i);
                Ads.Ad advertisement = new Ads.Ad(ad.child("video_url").getValue().toString(), ad.child("forward_url").getValue().toString());
                loadedAds.add(advertisement);
                urls.add(advertisement.getVideo_url());
            }
            FileLoader.multiFileDownload(this)
                    .fromDirectory("ads", FileLoader.DIR_CACHE)
                    .progressListener(new MultiFileDownloadListener() {
                        @Override
                        public void onProgress(File downloadedFile, int progress, int totalFiles) {
                            // progress is used as a 1-based count of finished files: progress 1
                            // adds loadedAds[0], progress 2 adds loadedAds[1], and so on.
                            Ads.URLS.add(loadedAds.get(progress - 1));
                        }

                        @Override
                        public void onError(Exception e, int progress) {
                            super.onError(e, progress);
                        }
                    }).loadMultiple(urls.toArray(new String[urls.size()]));
        }
    }


    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed on pause as well as on destroy, so a snapshot that has not
        // arrived before pausing is never handled.
        database.removeEventListener(this);
    }

    @Override
    public void onBackPressed() {
        // With headers shown, Back opens a confirmation screen with request code 1000; otherwise
        // the default handling runs.
        if (homeFragment.isShowingHeaders()) {
            startActivityForResult(ConfirmationActivity.newIntent(this, "Выйти из приложени?", ""), 1000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 1000 closes the activity; cancelling the confirmation
        // keeps the home screen.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
