// Stand-in for GSYVideoPlayer's standard player (library not served): a FrameLayout with render view, title, back, time and
// fullscreen views, playing through the manager that getGSYVideoManager() returns.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;

public abstract class StandardGSYVideoPlayer extends FrameLayout
        implements GSYMediaPlayerListener, TextureView.SurfaceTextureListener {
    /**
     * 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error.
     */
    public int mCurrentState;
    public long mCurrentPosition;
    public long mSeekOnStart;
    public int mRotate;
    public boolean mCache;
    public boolean mHadPlay;
    public String mUrl;
    public String mTitle;
    public File mCachePath;
    public VideoAllCallBack mVideoAllCallBack;
    public final GSYRenderView mTextureView = new GSYRenderView();
    public final LinearLayout mTopContainer;
    public final LinearLayout mBottomContainer;
    public final Button mBackButton;
    public final TextView mTitleTextView;
    public final TextView mCurrentTimeTextView;
    public final Button mFullscreenButton;
    public final Runnable mProgressTimer = new Runnable() {
        @Override
        public void run() {
            long seconds = getGSYVideoManager().getCurrentPosition() / 1000;
            mCurrentTimeTextView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView.mShowView = new GSYRenderView.ShowView(context);
        mTextureView.mShowView.setSurfaceTextureListener(this);
        addView(mTextureView.mShowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTopContainer = addBar(Gravity.TOP);
        mBackButton = new Button(context);
        mBackButton.setText("返回");
        mTopContainer.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mTitleTextView);
        mBottomContainer = addBar(Gravity.BOTTOM);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mBottomContainer.addView(mCurrentTimeTextView);
        mFullscreenButton = new Button(context);
        mFullscreenButton.setText("全屏");
        mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private LinearLayout addBar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    /**
     * Abstract here, so each subclass must supply its manager, unlike the library's player, which
     * already returns the shared GSYVideoManager instance.
     */
    public abstract GSYVideoViewBridge getGSYVideoManager();

    public void setUp(String url, boolean cacheWithPlay, String title) {
        setUp(url, cacheWithPlay, null, title);
    }

    /**
     * cacheWithPlay and cachePath are kept for the caller; this stand-in plays without a cache.
     */
    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = 0;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().prepare(mUrl);
        mCurrentState = 1;
    }

    public void onVideoPause() {
        if (mCurrentState == 2) {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
            mCurrentState = 5;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == 5) {
            getGSYVideoManager().start();
            mCurrentState = 2;
        }
    }

    @Override
    public void onPrepared() {
        getGSYVideoManager().start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mCurrentState = 2;
        mHadPlay = true;
        cancelProgressTimer();
        post(mProgressTimer);
        if (mVideoAllCallBack != null)
            mVideoAllCallBack.onPrepared(mUrl);
    }

    @Override
    public void onCompletion() {
        mCurrentState = 6;
        cancelProgressTimer();
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = 7;
        cancelProgressTimer();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mTextureView.mShowView.mVideoWidth = width;
        mTextureView.mShowView.mVideoHeight = height;
        mTextureView.requestLayout();
    }

    /**
     * Removes the full-screen player view from the activity.
     */
    @Override
    public void onBackFullscreen() {
        View full = CommonUtil.scanForActivity(getContext()).findViewById(R.id.ad_full_id);
        ((ViewGroup) full.getParent()).removeView(full);
    }

    public void cancelProgressTimer() {
        removeCallbacks(mProgressTimer);
    }

    public void hideAllWidget() {
        setWidgetVisibility(INVISIBLE);
    }

    /**
     * With touch on, a tap on the player shows or hides its bars.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        setOnClickListener(isTouchWiget
                ? v -> setWidgetVisibility(mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE) : null);
    }

    private void setWidgetVisibility(int visibility) {
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public Button getBackButton() {
        return mBackButton;
    }

    public Button getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        getGSYVideoManager().setDisplay(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        getGSYVideoManager().setDisplay(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
