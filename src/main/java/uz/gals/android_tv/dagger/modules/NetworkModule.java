/*
 * Builds the networking graph. One Gson with a fixed date pattern feeds one GsonConverterFactory.
 * That converter, the RxJava2 call adapter and a shared OkHttpClient configure two Retrofit
 * instances, told apart by the MovieQulifier and ChannelQualifier qualifiers and by the HttpUrl
 * each receives. UserService, CategoryService and MovieService come from the MovieQulifier
 * instance, and ChannelService from the ChannelQualifier one. Every binding is @Singleton, so each
 * object is built once per component.
 */
package uz.gals.android_tv.dagger.modules;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import uz.gals.android_tv.dagger.ChannelQualifier;
import uz.gals.android_tv.dagger.MovieQulifier;
import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.ChannelService;
import uz.gals.android_tv.networking.services.MovieService;
import uz.gals.android_tv.networking.services.UserService;

/**
 * Retrofit object graph
 */
@dagger.Module
public class NetworkModule {

  //  Set TAG for logcat
  public static final String TAG = NetworkModule.class.getSimpleName();


  /**
   * Retrofit.create returns a proxy that implements the interface's annotated methods against this
   * Retrofit's base URL.
   */
  @Provides
  @Singleton
  public UserService provideUserService(@MovieQulifier Retrofit retrofit) {
    Log.i(TAG, "provideUserService");
    return retrofit.create(UserService.class);
  }

  @Provides
  @Singleton
  public CategoryService provideCategoryService(@MovieQulifier Retrofit retrofit) {
    Log.i(TAG, "provideCategoryService");
    return retrofit.create(CategoryService.class);
  }

  @Provides
  @Singleton
  public ChannelService provideChannelService(@ChannelQualifier Retrofit retrofit) {
    Log.i(TAG, "provideChannelService");
    return retrofit.create(ChannelService.class);
  }

  @Provides
  @Singleton
  public MovieService provideMovieService(@MovieQulifier Retrofit retrofit) {
    Log.i(TAG, "provideMovieService");
    return retrofit.create(MovieService.class);
  }


  /**
   * The two Retrofit builders differ only in the qualified HttpUrl. Retrofit throws
   * IllegalArgumentException in baseUrl if the URL's path does not end with '/'.
   */
  @Provides
  @Singleton
  @MovieQulifier
  public Retrofit provideMovieRetrofit(
      @MovieQulifier HttpUrl httpUrl,
      Converter.Factory converter,
      CallAdapter.Factory adapter,
      OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(httpUrl)
        .addConverterFactory(converter)
        .addCallAdapterFactory(adapter)
        .client(client)
        .build();
  }


  @Provides
  @Singleton
  @ChannelQualifier
  public Retrofit provideChannelRetrofit(
          @ChannelQualifier HttpUrl httpUrl,
          Converter.Factory converter,
          CallAdapter.Factory adapter,
          OkHttpClient client) {
    return new Retrofit.Builder()
            .baseUrl(httpUrl)
            .addConverterFactory(converter)
            .addCallAdapterFactory(adapter)
            .client(client)
            .build();
  }


  @Provides
  @Singleton
  public Converter.Factory provideGsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  @Provides
  @Singleton
  public Gson provideGson() {
    GsonBuilder builder = new GsonBuilder();
    // JSON date fields must follow this pattern: year-month-day, a space, then
    // hours:minutes:seconds. Strings in any other shape make Gson fail while parsing.
    return builder.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
  }


  @Provides
  @Singleton
  public CallAdapter.Factory provideRxJava2CallAdapterFactory() {
    // The default create() produces synchronous calls bound to no scheduler, so the subscriber
    // decides the thread.
    return RxJava2CallAdapterFactory.create();
  }


}
