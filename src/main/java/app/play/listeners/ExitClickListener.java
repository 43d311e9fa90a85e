/*
 * Click handler that treats a click on its view like a back press on the play activity, taking the
 * same path.
 */
package app.play.listeners;

import android.view.View;

import com.belladex.hz.rysapp.ui.activity.PlayActivity;

public class ExitClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ExitClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
