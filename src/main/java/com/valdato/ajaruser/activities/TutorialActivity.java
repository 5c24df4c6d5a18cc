/*
 * Plays the bundled tutorial video, then opens LoginActivity and closes itself after
 * Constants.VIDEO_DISPLAY_LENGTH milliseconds, or at once through skipVideo. Both paths go through
 * openLoginActivity, and the timed switch is cancelled on skip and on destroy.
 */
package com.valdato.ajaruser.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.Constants;

public class TutorialActivity extends Activity{
    VideoView mVideoView;
    Handler handler;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread, so the posted runnable runs there.
        handler = new Handler();
        setContentView(R.layout.activity_taturial);

        mVideoView = findViewById(R.id.SampleVideoView);
        MediaController mc = new MediaController(this);
        mVideoView.setMediaController(mc);

        // An android.resource URI that points to the raw resource by its ID within this package.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.entaryq_new_video_final;
        mVideoView.setVideoPath(path);
        mVideoView.start();

        // Go on to the login screen once the video has played
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openLoginActivity();
            }
        }, Constants.VIDEO_DISPLAY_LENGTH);

    }

    /**
     * Finishing removes the tutorial from the back stack, so pressing back on login does not
     * return here.
     */
    public void openLoginActivity() {
        startActivity(new Intent(TutorialActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * The public View parameter is the signature an XML onClick attribute requires.
     */
    public void skipVideo(View view) {
        // Posted runnables are messages with what 0, so this removes the pending timed switch and
        // keeps login from opening a second time.
        handler.removeMessages(0);
        openLoginActivity();
    }

    // Leaving the tutorial (back, or its own finish) cancels the timed switch to login.
    @Override
    protected void onDestroy() {
        handler.removeMessages(0);
        super.onDestroy();
    }
}
