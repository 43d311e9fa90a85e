/*
 * Plays one video from the URL passed in the intent extras, using a SampleVideo player. onCreate
 * wraps the URL in a one-entry episode list, sets up the player, attaches click listeners and
 * starts playback, and pause and resume are forwarded to the player. A back press in landscape
 * only works the fullscreen button; otherwise it releases all videos and closes. onDestroy
 * releases the orientation listener created in onCreate.
 */
package com.belladex.hz.rysapp.ui.activity;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belladex.hz.rysapp.R;
import com.belladex.hz.rysapp.video.SampleVideo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.play.listeners.BackClickListener;
import app.play.listeners.ExitClickListener;
import app.play.listeners.ResolveClickListener;
import app.video.model.VideoEpisode;
import app.video.manager.SampleVideoManager;

import java.util.ArrayList;

public class PlayActivity extends AppCompatActivity {
    public String videoUrl;
    public SampleVideo videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_layout);
        videoPlayer = findViewById(R.id.video_player);
        // getStringExtra returns null when the extra is missing, and that null is passed on into
        // the episode.
        this.videoUrl = getIntent().getStringExtra("videoUrl");
        String picUrl = getIntent().getStringExtra("picUrl");
        // The list holds one entry, so any episodeIndex other than 0 throws
        // IndexOutOfBoundsException at get.
        final VideoEpisode episode = new VideoEpisode("", videoUrl);
        ArrayList<VideoEpisode> episodeList = new ArrayList<>();
        episodeList.add(episode);
        this.videoPlayer.episodes = episodeList;
        this.videoPlayer.setUp(episodeList.get(this.videoPlayer.episodeIndex).url, true, "测试视频");
        // The title given to setUp is never shown, because its text view is hidden here along with
        // the back button.
        this.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        this.videoPlayer.getBackButton().setVisibility(View.GONE);

        findViewById(R.id.exit_btn).setOnClickListener(new BackClickListener(this));
        //设置旋转
        this.orientationUtils = new OrientationUtils(this, this.videoPlayer);
        //设置全屏按键功能
        this.videoPlayer.getFullscreenButton()
                .setOnClickListener(new ResolveClickListener(this));
        //设置返回按键功能
        this.videoPlayer.setIsTouchWiget(true);
        this.videoPlayer.getBackButton()
                .setOnClickListener(new ExitClickListener(this));
        //开始播放
        this.videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back acts as a click on the fullscreen button and the activity stays open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Callbacks are cleared before all playback is released and before closing, so the player
        // no longer calls back into this activity.
        videoPlayer.setVideoAllCallBack(null);
        SampleVideoManager.releaseAllVideos();
        // Both branches close the activity; on Lollipop and later the default back handling does
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding the lifecycle keeps playback paused while the activity is out of the
        // foreground and resumes it when the activity returns.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because onCreate may not have reached the line that creates it.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
