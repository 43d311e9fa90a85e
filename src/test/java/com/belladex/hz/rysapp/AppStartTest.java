/*
 * Finds the launcher activity the way the system does, by resolving a MAIN/LAUNCHER intent for the
 * app's package. It starts that activity through a full Robolectric lifecycle and records every
 * visible, non-empty text on its screen. It expects the guide activity with exactly one visible
 * text, and prints the texts so a run shows what the screen holds.
 */
package com.belladex.hz.rysapp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (the manifest's MAIN/LAUNCHER activity) and prints what its screen shows:
 * `mvn -q test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityShowsTheGuidesFirstPage() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; if the manifest declares no launcher activity, the list is
        // empty and this throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the window is laid out
        // before texts are read.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        List<String> texts = new ArrayList<>();
        collectShownTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + activity.getComponentName().getClassName());
        for (String text : texts) System.out.println("  " + text);
        assertEquals("com.belladex.hz.rysapp.ui.activity.GuideActivity", activity.getComponentName().getClassName());
        assertEquals(List.of("跳过"), texts);
    }

    private static void collectShownTexts(View view, List<String> texts) {
        // A hidden, fully transparent or off-screen view is skipped together with its whole
        // subtree, so texts on pages the user cannot see are not collected.
        if (!view.isShown() || view.getAlpha() == 0f || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty labels are ignored, so blank text views add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so within each group the list follows drawing
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectShownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
