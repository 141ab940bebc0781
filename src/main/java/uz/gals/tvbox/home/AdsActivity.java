/*
 * Plays one advertisement video and reports how it ended to the caller through the activity
 * result. The video URL comes in the "video_url" extra. FileLoader first downloads it into the
 * "ads" cache directory and plays the local file, or plays the URL itself if the download fails.
 * Finished playback returns RESULT_OK, a player error returns code 2 and the cancel button returns
 * RESULT_CANCELED, each with the launching intent passed back as data.
 */
package uz.gals.tvbox.home;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

import javax.inject.Inject;

import uz.gals.tvbox.R;

public class AdsActivity extends AppCompatActivity {

    private static final String JSON_URL = "file_url";

    /**
     * Filled by AdsActivity_MembersInjector when injection runs for this activity.
     */
    @Inject
    Context context;
    private Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_tv);
        // Cancelled is the default result, so leaving with Back, or any exit before a listener
        // below sets another result, reports a cancel.
        setResult(RESULT_CANCELED, getIntent());
        final VideoView videoView = findViewById(R.id.videoView);
        final String media = getIntent().getStringExtra("video_url");

        // Tapping the video opens the "forward_url" extra with an ACTION_VIEW intent, without
        // finishing this activity.
        videoView.setOnClickListener(view -> {
            String forwardUrl = getIntent().getStringExtra("forward_url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(forwardUrl));
            startActivity(intent);
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Code 2 lets the caller tell a playback error apart from RESULT_OK and
                // RESULT_CANCELED. Returning false reports the error as not handled.
                setResult(2, getIntent());
                finish();
                return false;
            }
        });

        FileLoader.with(this)
                .load(media, false)
                .fromDirectory("ads", FileLoader.DIR_CACHE)
                .asFile(new FileRequestListener<File>() {
                    @Override
                    public void onLoad(FileLoadRequest request, FileResponse<File> response) {

                        File loadedFile = response.getBody();
                        videoView.setVideoPath(loadedFile.getPath());
                        videoView.start();
                    }

                    @Override
                    public void onError(FileLoadRequest request, Throwable t) {
                        // The download failed, so the player is pointed at the remote address
                        // instead.
                        videoView.setVideoPath(media);
                        videoView.start();
                    }
                });

        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> {
            setResult(RESULT_CANCELED, getIntent());
            finish();
        });
    }

}
