/*
 * Extends the standard GSY player with four bottom-bar buttons whose listeners receive this
 * player. It also holds the episode list, the current episode, and the chosen screen type and
 * mirror mode. The static helpers give those listeners access to protected state of the base
 * player. applyScreenType and applyTransform read the stored fields, so the fields must be set
 * before the matching apply call.
 */
package com.belladex.hz.rysapp.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import app.video.dialog.EpisodeDialog;
import app.video.listeners.ActionClickListener;
import app.video.listeners.ModeSwitchClickListener;
import app.video.listeners.RotateClickListener;
import app.video.listeners.ScaleModeClickListener;
import app.video.listeners.VideoEpisodeSelector;
import app.video.manager.SampleVideoManager;
import app.video.model.VideoEpisode;

/**
 * The player with an episode list and buttons for the episode, the screen type, rotation and
 * mirroring.
 */
public class SampleVideo extends StandardGSYVideoPlayer {
    public List<VideoEpisode> episodes;
    public int episodeIndex;
    public String episodeName;
    public TextView episodeTextView;
    /**
     * 0 default, 1 16:9, 2 4:3, 3 full screen cropped, 4 full screen stretched.
     */
    public int screenType;
    /**
     * 0 none, 1 mirrored left-right, 2 mirrored up-down.
     */
    public int transformMode;

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the episode button is kept, so its label can later show the name of the chosen
        // episode.
        episodeTextView = addButton("选集", new ActionClickListener(this));
        addButton("画面", new ModeSwitchClickListener(this));
        addButton("旋转", new RotateClickListener(this));
        addButton("镜像", new ScaleModeClickListener(this));
    }

    private Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        // The buttons share the bar's width, so all of them fit on a narrow screen.
        mBottomContainer.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Shows the episode list for this video.
     */
    public static void handleActionClick(SampleVideo video) {
        EpisodeDialog dialog = new EpisodeDialog(video.getContext());
        // The selector receives this player, so a pick in the dialog acts on this video.
        dialog.selectListener = new VideoEpisodeSelector(video);
        dialog.show();
    }

    /**
     * Static accessors let code in other packages read protected fields of the base player.
     */
    public static boolean isCacheWithPlay(SampleVideo video) {
        return video.mCache;
    }

    public static boolean canChangeScreenType(SampleVideo video) {
        // The three checks return the same mHadPlay flag, so they are always true or false
        // together.
        return video.mHadPlay;
    }

    public static boolean canRotate(SampleVideo video) {
        return video.mHadPlay;
    }

    public static boolean canChangeTransform(SampleVideo video) {
        return video.mHadPlay;
    }

    public void applyScreenType() {
        mTextureView.mShowView.showType = screenType;
        // Setting showType alone changes no size; requestLayout asks for a new measure and layout
        // pass so the value is used.
        mTextureView.requestLayout();
    }

    public void applyTransform() {
        View view = mTextureView.mShowView.getRenderView();
        // A scale of -1 flips the view about its pivot. Mode 1 flips only X, mode 2 flips only Y,
        // and any other value, 0 included, resets both scales to 1.
        view.setScaleX(transformMode == 1 ? -1 : 1);
        view.setScaleY(transformMode == 2 ? -1 : 1);
    }

    @Override
    public SampleVideoManager getGSYVideoManager() {
        // Points the base player at the shared SampleVideoManager instance.
        return SampleVideoManager.getInstance();
    }
}
