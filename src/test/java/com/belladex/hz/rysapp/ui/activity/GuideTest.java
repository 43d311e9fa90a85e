/*
 * Drives the three-page guide activity. The indicator dots and bottom bar follow the selected
 * page, and the scale-and-fade page transformer keeps its bounds. The skip and login controls
 * start the main screen and finish the guide; login also shows a toast and emits an event to the
 * script side. Each test gets a fresh activity from the field initializer, and page switches go
 * through select so that page-change callbacks run before any assertion.
 */
package com.belladex.hz.rysapp.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.play.pager.ScalePageTransformer;
import com.belladex.hz.rysapp.MainActivity;
import com.belladex.hz.rysapp.R;
import com.belladex.hz.rysapp.rnmodules.LoginModule;
import com.belladex.hz.rysapp.ui.fragment.SplashFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

    /**
     * Jumps without smooth scrolling, then idles the main looper so that page-change listeners and
     * layout have run.
     */
    private void select(int page) {
        guide.viewPager.setCurrentItem(page, false);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the index of the first dot whose GradientDrawable fill is 0xFF3478F6, or -1 if no
     * dot has that fill.
     */
    private int selectedDot() {
        for (int i = 0; i < guide.dots.length; i++) {
            GradientDrawable dot = (GradientDrawable) guide.dots[i].getBackground();
            if (dot.getColor().getDefaultColor() == 0xFF3478F6) return i;
        }
        return -1;
    }

    /**
     * Assumes the fragment manager lists the page fragments in page order.
     */
    private View page(int position) {
        SplashFragment fragment = (SplashFragment) guide.getSupportFragmentManager().getFragments().get(position);
        return fragment.getView();
    }

    @Test
    public void dotsAndBottomBarFollowThePage() {
        ViewPager pager = guide.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, selectedDot());
        select(1);
        assertEquals(1, selectedDot());
        select(2);
        assertEquals(2, selectedDot());
        // The bottom bar is hidden only on the last page; moving back shows it again.
        assertEquals(View.GONE, guide.findViewById(R.id.bottomBar).getVisibility());
        select(1);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.bottomBar).getVisibility());
        // Page 0, left of the current page, carries the transformer's smallest scale and alpha.
        assertEquals(0.85f, page(0).getScaleX(), 0.001f);
        assertEquals(0.5f, page(0).getAlpha(), 0.001f);
    }

    @Test
    public void scalePageTransformerRules() {
        ScalePageTransformer transformer = new ScalePageTransformer();
        View view = new View(guide);
        transformer.transformPage(view, 0.1f);
        assertEquals(0.9f, view.getScaleX(), 0.001f);
        // Worked value: at 0.1 the alpha is 0.5 + 0.05 / 0.15 × 0.5, about 0.667, while the scale
        // is 0.9.
        assertEquals(0.5f + 0.05f / 0.15f * 0.5f, view.getAlpha(), 0.001f);
        transformer.transformPage(view, -0.6f);
        // At -0.6 the scale and alpha have reached their floors, 0.85 and 0.5.
        assertEquals(0.85f, view.getScaleY(), 0.001f);
        assertEquals(0.5f, view.getAlpha(), 0.001f);
        transformer.transformPage(view, 0f);
        assertEquals(1f, view.getAlpha(), 0.001f);
        for (float outside : new float[]{-1.5f, 1.01f, Float.NaN}) {
            // Alpha is reset to 1 first, so a 0 afterwards proves the transformer hid the page;
            // positions beyond ±1 and NaN must all hide it.
            view.setAlpha(1f);
            transformer.transformPage(view, outside);
            assertEquals(0f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void skipTextAndSkipButtonOpenTheMainScreen() {
        page(0).findViewById(R.id.skipText).performClick();
        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second guide is needed because the first is already finishing.
        GuideActivity other = Robolectric.buildActivity(GuideActivity.class).setup().get();
        SplashFragment last = (SplashFragment) other.getSupportFragmentManager().getFragments().get(2);
        last.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    @Test
    public void loginToastsFinishesAndEmitsLoginEvent() {
        select(2);
        page(2).findViewById(R.id.loginButton).performClick();
        shadowOf(getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("登录/注册", message.getText().toString());
        assertTrue(guide.isFinishing());
        // emittedEvents holds each emission as {name, params}; the newest entry is the login
        // event.
        Object[] event = LoginModule.mContext.emittedEvents.get(LoginModule.mContext.emittedEvents.size() - 1);
        assertEquals("LoginEvent", event[0]);
        assertEquals("Login", ((Map<?, ?>) event[1]).get("key"));
    }
}
