package uz.gals.android_tv.dagger.modules;

import android.content.Context;

import com.brivetec.utils.Utils;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.Utils.IStateManager;
import uz.gals.android_tv.dagger.ChannelQualifier;
import uz.gals.android_tv.dagger.MovieQulifier;
import uz.gals.android_tv.networking.MyInterceptor;

@dagger.Module
public class ClientModule {

    private static final String HTTP_CACHE_PATH = "http-cache";
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String PRAGMA = "Pragma";

    /**
     * The retry interceptor is added before logging, which only a debug build adds. Application
     * interceptors run in the order added, so every retry attempt passes through logging and is
     * logged separately. Only the connect timeout is set here, and the read and write timeouts
     * keep the OkHttp defaults.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                            @Named("networkTimeoutInSeconds") int networkTimeout,
                                            @Named("isDebug") boolean isDebug,
                                            @Named("retryInterceptor") Interceptor retryInterceptor) {
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .addInterceptor(retryInterceptor)
                        .connectTimeout(networkTimeout, TimeUnit.SECONDS);
        if (isDebug) builder.addInterceptor(httpLoggingInterceptor);
        return builder.build();
    }


    /**
     * Returns null if the Cache constructor throws, and the exception is only printed. Cache files
     * go under cacheDir/http-cache.
     */
    @Provides
    @Singleton
    public Cache provideCache(@Named("cacheDir") File cacheDir, @Named("cacheSize") long cacheSize) {
        Cache cache = null;
        try {
            cache = new Cache(new File(cacheDir.getPath(), HTTP_CACHE_PATH), cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    @Provides
    @Singleton
    MyInterceptor provideInterceptor() {
        return MyInterceptor.get();
    }

    @Provides
    @Named("retryInterceptor")
    @Singleton
    public Interceptor provideRetryInterceptor(@Named("retryCount") int retryCount) {
        // Retries the request until it succeeds or retryCount attempts are used up
        return chain -> {
            Request request = chain.request();
            Response response = null;
            IOException exception = null;
            // Stops at the first successful response. With retryCount 3, the sequence failure,
            // failure, success makes three calls. An unsuccessful response is closed before the
            // next attempt, so if all attempts fail, the last one's response or exception is
            // the result.
            for (int index = 0; index < retryCount && (response == null || !response.isSuccessful()); index++) {
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = chain.proceed(request);
                } catch (IOException eInternal) {
                    exception = eInternal;
                }
            }
            // An IOException is rethrown only when the last attempt produced no response. With
            // retryCount 0 the loop never runs and null is returned.
            if (response == null && exception != null) {
                throw exception;
            }
            return response;
        };
    }

    /**
     * This binding is unscoped, so connectivity is checked again each time the value is injected.
     */
    @Provides
    @Named("isConnect")
    boolean provideIsConnect(Context context) {
        return Utils.isConnected(context);
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers plus full request and response bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }


    @Provides
    @Singleton
    @ChannelQualifier
    HttpUrl provideChannelEndpoint() {
        // HttpUrl.parse returns null for a malformed string.
        return HttpUrl.parse(System.getProperty("gals.channel.endpoint", "http://channels.example/"));
    }

    @Provides
    @Singleton
    @MovieQulifier
    HttpUrl provideMovieEndpoint() {
        return HttpUrl.parse(System.getProperty("gals.movie.endpoint", "https://movies.example/"));
    }

    @Provides
    @Named("cacheDir")
    @Singleton
    File provideCacheDir(Context context) {
        // Android may delete files in this directory when storage runs low.
        return context.getCacheDir();
    }

    @Provides
    @Singleton
    ISchedulerProvider provideAppScheduler() {
        return new AppSchedulerProvider();
    }

    @Provides
    @Named("retryCount")
    @Singleton
    public int provideApiRetryCount() {
        return Constants.API_RETRY_COUNT;
    }

    /**
     * The units exist only in the method names. No conversion happens in this module.
     */
    @Provides
    @Named("cacheMaxAge")
    @Singleton
    int provideCacheMaxAgeMinutes() {
        return Constants.CACHE_MAX_AGE;
    }

    @Provides
    @Named("cacheMaxStale")
    @Singleton
    int provideCacheMaxStaleDays() {
        return Constants.CACHE_MAX_STALE;
    }

    @Provides
    @Named("cacheSize")
    @Singleton
    long provideCacheSize() {
        return Constants.CACHE_SIZE;
    }

    @Provides
    @Named("isDebug")
    @Singleton
    boolean provideIsDebug() {
        return false;
    }

    @Provides
    @Named("networkTimeoutInSeconds")
    @Singleton
    int provideNetworkTimeoutInSeconds() {
        return Constants.NETWORK_CONNECTION_TIMEOUT;
    }

    @Provides
    @Singleton
    public IStateManager provideStateManager(StateManager stateManager) {
        return stateManager;
    }

}
