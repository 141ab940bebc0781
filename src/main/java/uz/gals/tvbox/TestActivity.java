/*
 * Launches the native movie player with a hand-built one-channel playlist as soon as the activity
 * is created; it sets no layout, so it shows nothing of its own and stays beneath the player in
 * the back stack.
 */
package uz.gals.tvbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uz.gals.android_tv.model.Channel;
import uz.gals.tvbox.player.MoviePlayerNativeActivity;
import uz.gals.tvbox.player.PlayListManager;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent(this, MoviePlayerNativeActivity.class);
        final PlayListManager playListManager = new PlayListManager();
        playListManager.setContentType(2);
        playListManager.setTitle("Все телеканалы");
        playListManager.setHasNext(true);
        playListManager.setMediaID(1);

        Channel mediaItem = new Channel();
        mediaItem.setPosition(0);
        mediaItem.setName("UNIVISION");
        mediaItem.setImg("https://upload.wikimedia.org/wikipedia/commons/thumb/1/1d/Amc_logo.svg/150px-Amc_logo.svg.png");
        mediaItem.setUrl("http://iphone-streaming.ustream.tv/ustreamVideo/21680354/streams/live/playlist.m3u8");
        playListManager.getPlayList().add(mediaItem);
        // Position 0 points at the only item just added, index 0 of the play list.
        playListManager.setPosition(0);

        // The whole PlayListManager, with its single channel, travels in the intent under the key
        // "playList".
        intent.putExtra("playList", playListManager);
        startActivity(intent);
    }

}
