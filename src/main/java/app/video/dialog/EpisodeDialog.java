/*
 * Dialog that lists a video's episodes and switches playback to the one tapped. onCreate builds a
 * ListView backed by the episode list of the selector's video. A tap dismisses the dialog, then
 * either shows a toast when that episode is already current, or stops the current media, schedules
 * DelayedPlayRunnable to start the new URL at the saved offset, and records the new episode as
 * current.
 */
package app.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.belladex.hz.rysapp.video.SampleVideo;

import app.video.listeners.DelayedPlayRunnable;
import app.video.listeners.VideoEpisodeSelector;
import app.video.model.VideoEpisode;

public class EpisodeDialog extends Dialog {
    public Context context;
    public OnEpisodeSelectListener selectListener;
    public ListView listView = null;
    public ArrayAdapter<VideoEpisode> adapter = null;

    public EpisodeDialog(Context context) {
        super(context, 2131886790);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(context);
        // selectListener must be set before onCreate and must be a VideoEpisodeSelector; otherwise
        // the cast fails or a null is dereferenced.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                ((VideoEpisodeSelector) selectListener).video.episodes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EpisodeItemClickListener());
        setContentView(listView);
    }

    public class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissed first, so the dialog closes whatever branch follows.
            EpisodeDialog.this.dismiss();

            VideoEpisodeSelector selector = (VideoEpisodeSelector) selectListener;
            String name = selector.video.episodes.get(position).name;
            if (selector.video.episodeIndex != position) {
                // The switch happens only in player states 2 or 5; in any other state, picking a
                // different episode only closes the dialog.
                if (selector.video.mCurrentState == 2 || selector.video.mCurrentState == 5) {
                    String url = selector.video.episodes.get(position).url;
                    selector.video.onVideoPause();
                    // The offset is read after pausing and before releasing, so the new episode
                    // resumes at the same point in time.
                    long seekPosition = selector.video.mCurrentPosition;
                    selector.video.getGSYVideoManager().releaseMediaPlayer();
                    selector.video.cancelProgressTimer();
                    selector.video.hideAllWidget();

                    // 延时后从当前进度播放所选的集数
                    new Handler().postDelayed(new DelayedPlayRunnable(selector, url, seekPosition), 500);

                    // Episode name, label and index change at once, before the delayed runnable
                    // starts playback 500 ms later.
                    selector.video.episodeName = name;
                    selector.video.episodeTextView.setText(name);
                    selector.video.episodeIndex = position;
                }
            } else {
                Toast.makeText(selector.video.getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
            }
        }
    }

    public interface OnEpisodeSelectListener {

    }
}
