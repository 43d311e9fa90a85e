/*
 * Episode-select listener that only carries the video; EpisodeDialog casts its listener to this
 * type to reach the episode list and player.
 */
package app.video.listeners;

import com.belladex.hz.rysapp.video.SampleVideo;

import app.video.dialog.EpisodeDialog;

public class VideoEpisodeSelector implements EpisodeDialog.OnEpisodeSelectListener {
    public final SampleVideo video;

    public VideoEpisodeSelector(SampleVideo video) {
        this.video = video;
    }
}
