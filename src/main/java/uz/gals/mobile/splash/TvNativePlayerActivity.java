package uz.gals.mobile.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IChannelController;
import uz.gals.tvbox.GalsTvApp;

/**
 * Live TV player screen on the platform player; nothing starts it. It only takes its bindings
 * from the channel graph.
 */
public class TvNativePlayerActivity extends AppCompatActivity {

    @Inject Context context;
    @Inject IChannelController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalsTvApp.get(this).getChannelSubComponent().inject(this);
    }
}
