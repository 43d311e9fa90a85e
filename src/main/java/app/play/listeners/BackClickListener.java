/*
 * Click handler that sends a click on its view to the play activity's back handling, as a system
 * back press would.
 */
package app.play.listeners;

import android.view.View;

import com.belladex.hz.rysapp.ui.activity.PlayActivity;

public class BackClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public BackClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
