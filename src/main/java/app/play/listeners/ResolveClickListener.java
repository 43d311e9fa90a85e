/*
 * Click handler that forwards a click on its view to resolveByClick on the orientation helper held
 * by the play activity.
 */
package app.play.listeners;

import android.view.View;

import com.belladex.hz.rysapp.ui.activity.PlayActivity;

public class ResolveClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ResolveClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationUtils.resolveByClick();
    }
}
