/*
 * Drives episode switching through the real player in PlayActivity under Robolectric. The test
 * opens the episode dialog from the player's button, picks rows, and checks the player's fields,
 * the dialog's list and the toast shown for the current episode. It also checks that the media
 * player resumes the new url at the saved position. Media setup, activity start and looper idling
 * come from PlayActivityTest's static helpers.
 */
package app.video.dialog;

import static com.belladex.hz.rysapp.ui.activity.PlayActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.belladex.hz.rysapp.ui.activity.PlayActivity;
import com.belladex.hz.rysapp.video.SampleVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.video.model.VideoEpisode;

@RunWith(RobolectricTestRunner.class)
public class EpisodeDialogTest {
    private static EpisodeDialog pick(SampleVideo video, int position) {
        // Clicking the episode label opens a new dialog, which getLatestDialog then returns.
        video.episodeTextView.performClick();
        EpisodeDialog dialog = (EpisodeDialog) ShadowDialog.getLatestDialog();
        // Any pick must close the dialog, including a pick of the episode already playing.
        dialog.listView.performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private static void assertResumedAt(String url, long position) {
        idle(1520);
        assertEquals(DataSource.toDataSource(url), shadowOf(mediaPlayer()).getDataSource());
        // The tolerance of 100 allows for playback moving a little while simulated time passes.
        assertEquals(position, mediaPlayer().getCurrentPosition(), 100);
    }

    @Test
    public void listsEpisodesAndSwitchesAtTheSavedPosition() {
        String second = "http://media.test/2.mp4";
        media(second);
        ActivityController<PlayActivity> controller = start();
        SampleVideo video = controller.get().videoPlayer;
        // Added after start, so the list holds the activity's own episode at 0 and this one at 1.
        video.episodes.add(new VideoEpisode("第2集", second));
        idle(4000);

        EpisodeDialog dialog = pick(video, 1);
        assertEquals(2, dialog.adapter.getCount());
        assertEquals("第2集", dialog.adapter.getItem(1).toString());
        assertEquals("第2集", video.episodeName);
        assertEquals("第2集", video.episodeTextView.getText().toString());
        assertEquals(1, video.episodeIndex);
        long saved = video.mCurrentPosition;
        // The earlier idle lets playback pass 2500 before the switch, so resuming at zero would
        // fail this check.
        assertTrue(saved > 2500);
        assertResumedAt(second, saved);
        assertEquals(2, video.mCurrentState);

        // Picking the current episode again only shows a toast that names it.
        pick(video, 1);
        assertEquals("已经是 第2集", ShadowToast.getTextOfLatestToast());

        idle(2000);
        // Pausing first checks that the position is also saved and resumed when switching away
        // from a paused player.
        controller.pause();
        saved = video.mCurrentPosition;
        pick(video, 0);
        assertEquals(0, video.episodeIndex);
        // Picking row 0 must resume URL, the episode the activity started with.
        assertResumedAt(URL, saved);
    }
}
