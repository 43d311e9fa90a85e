/*
 * Click handler that, when the video allows it, cycles its transform mode and reapplies the
 * transform.
 */
package app.video.listeners;

import android.view.View;

import com.belladex.hz.rysapp.video.SampleVideo;

public class ScaleModeClickListener implements View.OnClickListener {
    public final SampleVideo video;

    public ScaleModeClickListener(SampleVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!SampleVideo.canChangeTransform(video)) {
            return;
        }

        // Cycles 0 to 1 to 2 and back to 0; any other value stays unchanged, though applyTransform
        // still runs.
        if (video.transformMode == 0) {
            video.transformMode = 1;
        } else if (video.transformMode == 1) {
            video.transformMode = 2;
        } else if (video.transformMode == 2) {
            video.transformMode = 0;
        }
        video.applyTransform();
    }
}
