/*
 * Click handler that passes its video to SampleVideo's static handleActionClick, which deals with
 * the click.
 */
package app.video.listeners;

import android.view.View;

import com.belladex.hz.rysapp.video.SampleVideo;

public class ActionClickListener implements View.OnClickListener {
    public final SampleVideo video;

    public ActionClickListener(SampleVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        SampleVideo.handleActionClick(video);
    }
}
