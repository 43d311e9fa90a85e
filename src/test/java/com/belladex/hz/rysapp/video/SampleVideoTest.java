/*
 * Checks the video view's picture controls. The screen-type, rotate and mirror buttons do nothing
 * before playback, then cycle through their states once the video has been prepared and reports a
 * square size.
 */
package com.belladex.hz.rysapp.video;

import static com.belladex.hz.rysapp.ui.activity.PlayActivityTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.View.MeasureSpec;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleVideoTest {
    /**
     * Clicks the first view whose text matches; get throws IndexOutOfBoundsException if no view
     * does.
     */
    private static void click(SampleVideo video, String text) {
        ArrayList<View> found = new ArrayList<>();
        video.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void screenTypeRotateAndMirrorOnlyOncePlayed() {
        SampleVideo video = start().get().videoPlayer;
        View render = video.mTextureView.mShowView.getRenderView();
        click(video, "画面");
        click(video, "旋转");
        click(video, "镜像");
        assertEquals(0, video.screenType);
        assertEquals(0f, render.getRotation(), 0);
        assertEquals(1f, render.getScaleX(), 0);

        idle(1000);
        // The size MediaPlayer reports for a square video.
        video.onVideoSizeChanged(100, 100);
        // Expected render sizes inside an exact 320 × 480 box for screen types 1 to 4 and then 0.
        // For example, 320 × 180 is a 16:9 box, and 320 × 320 keeps the square video's shape.
        int[][] sizes = {{320, 180}, {320, 240}, {480, 480}, {320, 480}, {320, 320}};
        for (int i = 1; i <= 5; i++) {
            click(video, "画面");
            // The fifth click wraps the type back to 0.
            assertEquals(i % 5, video.screenType);
            render.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
            assertEquals(sizes[i - 1][0], render.getMeasuredWidth());
            assertEquals(sizes[i - 1][1], render.getMeasuredHeight());
        }
        for (int i = 1; i <= 4; i++) {
            click(video, "旋转");
            // Rotation steps through 90, 180 and 270, then back to 0.
            assertEquals(i * 90 % 360, render.getRotation(), 0);
        }
        // The mirror cycle flips horizontally, then vertically, then returns to normal.
        float[][] scales = {{-1, 1}, {1, -1}, {1, 1}};
        for (float[] scale : scales) {
            click(video, "镜像");
            assertEquals(scale[0], render.getScaleX(), 0);
            assertEquals(scale[1], render.getScaleY(), 0);
        }
    }
}
