/*
 * Click handler that turns the video's texture view a further 90 degrees per click, returning to
 * the base angle mRotate after three turns.
 */
package app.video.listeners;

import android.view.View;

import com.belladex.hz.rysapp.video.SampleVideo;

public class RotateClickListener implements View.OnClickListener {
    public final SampleVideo video;

    public RotateClickListener(SampleVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!SampleVideo.canRotate(video))
            return;

        float rotation = video.mTextureView.mShowView.getRenderView().getRotation();
        // Example: with mRotate 0, clicks give 90, 180, 270; at 270 the difference equals 270
        // exactly, so the next click goes back to 0.
        if (rotation - video.mRotate == 270) {
            video.mTextureView.setRotation(video.mRotate);
            video.mTextureView.requestLayout();
        } else {
            video.mTextureView.setRotation(video.mTextureView.mShowView.getRenderView().getRotation() + 90f);
            video.mTextureView.requestLayout();
        }
    }
}
