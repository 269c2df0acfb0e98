/*
 * Plays a video from a URL in the intent, starting at a given millisecond offset, and closes with
 * a slide-down exit when playback completes. onCreate finishes at once if the URL is empty.
 * Otherwise it wires the views and listener, sizes the container for the current orientation and
 * starts loading with a spinner shown. onPrepared hides the spinner and starts playback. onPause
 * saves the position and onResume seeks back to it. Rotation is handled in place by resizing the
 * container.
 */
package com.garrinia.features.operation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.features.base.BaseActivity;

public class TrailerActivity extends BaseActivity {

    private static final String EXTRA_URL = TrailerActivity.class.getName() + ":ARG_URL";
    private static final String EXTRA_POSITION = TrailerActivity.class.getName() + ":ARG_POS";

    /**
     * position is a millisecond offset, later passed to VideoView.seekTo.
     */
    public static Intent createIntent(Activity activity, String videoUrl, int position) {
        final Intent intent = new Intent(activity, TrailerActivity.class);
        intent.putExtra(EXTRA_URL, videoUrl);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    private VideoView videoView;
    private RelativeLayout videoContainer;
    private RelativeLayout parentLayout;
    private MediaController mediaController;
    private String videoUrl;
    /**
     * Last playback position in ms, starting from the intent extra and refreshed in onPause.
     */
    private int position;
    private View loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer);
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra(EXTRA_URL);
            position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        }
        // This also covers a missing extra, since videoUrl then stays null. It returns before any
        // view is looked up.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        videoView = (VideoView) findViewById(R.id.trailer_video);
        videoContainer = (RelativeLayout) findViewById(R.id.trailer_layout);
        parentLayout = (RelativeLayout) findViewById(R.id.trailer_parent_layout);
        loadingIndicator = findViewById(R.id.trailer_loading_progress);

        mediaController = new MediaController(this);

        PlaybackListener playbackListener = new PlaybackListener();
        videoView.setOnCompletionListener(playbackListener);
        videoView.setOnPreparedListener(playbackListener);
        videoView.setOnErrorListener(playbackListener);
        videoView.setKeepScreenOn(true);
        videoView.setMediaController(mediaController);
        // The white background covers the video surface until the media is prepared; onPrepared
        // switches it to transparent so the frames show.
        videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mediaController.setAnchorView(parentLayout);

        // Applies the starting layout here, because onConfigurationChanged only runs on later
        // changes.
        updateLayoutForOrientation(getResources().getConfiguration());
        // Launch the video
        startPlayback(position);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation(newConfig);
    }

    @Override
    public void lockOrientation() {
        // Override lockOrientation to allow orientation changes
    }

    /**
     * Portrait uses a screen height divided by 2.5, e.g. 1920 px gives 768 px; landscape fills the
     * parent.
     */
    @SuppressWarnings("deprecation")
    private void updateLayoutForOrientation(final Configuration configuration) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = Math.round(AndroidUtils.getScreenSize(this).y / 2.5f);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        videoContainer.setLayoutParams(layoutParams);
        videoView.getHolder().setSizeFromLayout(); // forces surface view redrawing on rotation
    }

    /**
     * A seek requested before preparation is kept by VideoView and applied once the media is
     * prepared.
     */
    @SuppressWarnings("deprecation")
    public void startPlayback(final int position) {
        loadingIndicator.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.seekTo(position);
    }

    private class PlaybackListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

        /**
         * Playback ending closes the activity.
         */
        @Override
        public void onCompletion(MediaPlayer mHMediaPlayer) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            finish();
        }

        @Override
        public void onPrepared(MediaPlayer mHMediaPlayer) {
            loadingIndicator.setVisibility(View.GONE);
            videoView.start();
            videoView.setBackgroundColor(ContextCompat.getColor(TrailerActivity.this, R.color.transparent));
        }

        /**
         * Returning false reports the error as unhandled, so the default handling runs; by
         * MediaPlayer's contract that leads to the completion listener, which finishes the
         * activity.
         */
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position must be saved before pause so onResume can continue from the same point.
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The seek comes before resume. After onStop has released the player, resume reopens the
        // video and the stored seek applies once it is prepared.
        videoView.seekTo(position);
        videoView.resume();
    }

    @Override
    public void onStop() {
        // Releases the media player whenever the activity leaves the screen.
        videoView.stopPlayback();
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // 0 gives no enter animation to the activity underneath; this one slides out downward.
        overridePendingTransition(0, R.anim.slide_out_down);
    }
}
