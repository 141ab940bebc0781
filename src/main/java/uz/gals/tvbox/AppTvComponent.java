/*
 * Declares the singleton-scoped root Dagger component over the app, network, client and database
 * modules. Each plus method takes one feature module and returns a subcomponent that extends this
 * graph. GalsTvApp builds the root once, then creates, caches and releases these subcomponents per
 * feature.
 */
package uz.gals.tvbox;

import dagger.Component;

import javax.inject.Singleton;

import uz.gals.android_tv.dagger.modules.AppModule;
import uz.gals.android_tv.dagger.modules.CategoryModule;
import uz.gals.android_tv.dagger.modules.ChannelModule;
import uz.gals.android_tv.dagger.modules.ClientModule;
import uz.gals.android_tv.dagger.modules.MovieModule;
import uz.gals.android_tv.dagger.modules.NetworkModule;
import uz.gals.android_tv.dagger.modules.UserModule;
import uz.gals.android_tv.database.DatabaseModule;
import uz.gals.mobile.dagger.ChannelSubComponent;
import uz.gals.tvbox.modules.CategorySubComponent;
import uz.gals.tvbox.modules.SplashModule;
import uz.gals.tvbox.modules.SplashSubComponent;

/**
 * Objects bound with singleton scope live as long as this one component instance.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, ClientModule.class, DatabaseModule.class})
public interface AppTvComponent {
    UsersSubComponent plus(UserModule userModule);

    CategorySubComponent plus(CategoryModule categoryModule);

    MovieSubComponent plus(MovieModule movieModule);

    ChannelSubComponent plus(ChannelModule channelModule);

    SplashSubComponent plus(SplashModule splashModule);
}
