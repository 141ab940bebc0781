/*
 * Application class that sets up crash reporting, the root Dagger graph and OneSignal push
 * handling at process start, and hands per-feature subcomponents to screens. Each subcomponent is
 * cached in a field. Its get method builds one on first use, its create method always builds a
 * fresh one and replaces the cache, and its release method clears the field so the next get
 * rebuilds it. Pushes flagged as media are stored in the news table and announced with a local
 * showNewPush broadcast.
 */
package uz.gals.tvbox;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import org.json.JSONObject;

import uz.gals.android_tv.dagger.modules.AppModule;
import uz.gals.android_tv.dagger.modules.CategoryModule;
import uz.gals.android_tv.dagger.modules.ChannelModule;
import uz.gals.android_tv.dagger.modules.MovieModule;
import uz.gals.android_tv.dagger.modules.UserModule;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.mobile.dagger.ChannelSubComponent;
import uz.gals.tvbox.modules.CategorySubComponent;
import uz.gals.tvbox.modules.SplashModule;
import uz.gals.tvbox.modules.SplashSubComponent;

public class GalsTvApp extends MultiDexApplication {

    private static GalsTvApp instance;
    /**
     * Static so getComponent works without an instance. It is null until onCreate, so any create
     * method called earlier throws NullPointerException.
     */
    private static AppTvComponent appTvComponent;
    private UsersSubComponent usersSubComponent;
    private MovieSubComponent movieListSubComponent;
    private ChannelSubComponent channelSubComponent;
    private SplashSubComponent splashSubComponent;
    private CategorySubComponent categorySubComponent;
    private uz.gals.mobile.dagger.UsersSubComponent usersSubComponentMobile;
    private uz.gals.mobile.dagger.SplashSubComponent splashSubComponentMobile;
    private uz.gals.mobile.dagger.MovieSubComponent movieListSubComponentMobile;
    public static boolean isLastPositionShown;

    public static GalsTvApp getInstance() {
        return instance;
    }

    public static AppTvComponent getComponent() {
        return GalsTvApp.appTvComponent;
    }

    public UsersSubComponent getUsersSubComponent() {
        // Lazy: built from the root component on the first call and returned from the cache after
        // that.
        if (usersSubComponent == null) createUserSubComponent();
        return usersSubComponent;
    }

    public MovieSubComponent getMovieSubComponent() {
        if (movieListSubComponent == null) createMovieSubComponent();
        return movieListSubComponent;
    }

    public MovieSubComponent createMovieSubComponent() {
        // Replaces any cached movie subcomponent, so getMovieSubComponent hands out this new one
        // from now on.
        movieListSubComponent = appTvComponent.plus(new MovieModule());
        return movieListSubComponent;
    }

    public CategorySubComponent getCategorySubComponent() {
        if (categorySubComponent == null) createCategorySubComponent();
        return categorySubComponent;
    }

    public CategorySubComponent createCategorySubComponent() {
        categorySubComponent = appTvComponent.plus(new CategoryModule());
        return categorySubComponent;
    }

    public UsersSubComponent createUserSubComponent() {
        usersSubComponent = appTvComponent.plus(new UserModule());
        return usersSubComponent;
    }

    public SplashSubComponent getSplashSubComponent() {
        if (splashSubComponent == null) createSplashSubComponent();
        return splashSubComponent;
    }

    public SplashSubComponent createSplashSubComponent() {
        splashSubComponent = appTvComponent.plus(new SplashModule());
        return splashSubComponent;
    }

    public ChannelSubComponent createChannelSubComponent() {
        channelSubComponent = appTvComponent.plus(new ChannelModule());
        return channelSubComponent;
    }

    public ChannelSubComponent getChannelSubComponent() {
        if (channelSubComponent == null) createChannelSubComponent();
        return channelSubComponent;
    }

    public void releaseUserSubComponent() {
        // Dropping the reference makes the next getUsersSubComponent build a new subcomponent
        // around a new UserModule.
        usersSubComponent = null;
    }

    public void releaseMovieSubComponent() {
        movieListSubComponent = null;
    }

    public void releaseChannelSubComponent() {
        channelSubComponent = null;
    }

    public void releaseCategorySubComponent() {
        categorySubComponent = null;
    }

    /**
     * Clears the same field as releaseMovieSubComponent.
     */
    public void releaseMoviesSubComponent() {
        movieListSubComponent = null;
    }

    /**
     * Only AppModule is given, built around the application; the other listed modules are left to
     * the builder. Protected, so a subclass can return a different root component.
     */
    protected AppTvComponent initDagger(GalsTvApp application) {
        return DaggerAppTvComponent.builder()
                .appModule(new AppModule(application))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        instance = this;
        // Must be assigned before any subcomponent is requested, since every create method reads
        // it.
        appTvComponent = initDagger(this);
        // The push handler below captures this helper and reuses it for every received
        // notification.
        DatabaseHelper helper = new DatabaseHelper(this);

        // Notifications get no in-app display while the app is in focus, and the device is
        // unsubscribed when notifications are disabled. Received notifications go to the handler
        // below.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    @Override
                    public void notificationReceived(OSNotification notification) {
                        try {
                            // optBoolean gives false when the media key is missing, so only pushes
                            // that set it are saved.
                            if (notification.payload.additionalData.optBoolean("media")) {
                                JSONObject additionalData = notification.payload.additionalData;
                                PushMessage message = new PushMessage();
                                message.setMediaId(additionalData.optString("mediaId"));
                                message.setMessage(additionalData.optString("message"));
                                // Stores the message so it stays until MainFragment shows and
                                // deletes it.
                                helper.getNewsDAO().saveNews(message);
                                // Tells a resumed MainFragment, whose receiver listens for this
                                // action, to show the stored message now.
                                LocalBroadcastManager.getInstance(GalsTvApp.this)
                                        .sendBroadcast(new Intent("showNewPush"));
                            }
                        } catch (Exception e) {
                            // Any failure while reading or saving is printed, and the notification
                            // is not stored.
                            e.printStackTrace();
                        }
                    }
                })
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    public void releaseSplashSubComponent() {
        splashSubComponent = null;
    }

    public static GalsTvApp get(Context context) {
        // Throws ClassCastException if the application object is not a GalsTvApp.
        return (GalsTvApp) context.getApplicationContext();
    }
}
