/*
 * Click handler that, when the video allows a change, cycles its screen type through 0, 1, 2, 3, 4
 * and back to 0, then applies it.
 */
package app.video.listeners;

import android.view.View;

import com.belladex.hz.rysapp.video.SampleVideo;

public class ModeSwitchClickListener implements View.OnClickListener {
    public final SampleVideo video;

    public ModeSwitchClickListener(SampleVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!SampleVideo.canChangeScreenType(video))
            return;

        // A value outside 0 to 4 matches no case and stays as it is, yet applyScreenType still
        // runs.
        switch (video.screenType) {
            case 0:
                video.screenType = 1;
                break;
            case 1:
                video.screenType = 2;
                break;
            case 2:
                video.screenType = 3;
                break;
            case 3:
                video.screenType = 4;
                break;
            case 4:
                video.screenType = 0;
                break;
        }
        video.applyScreenType();
    }
}
