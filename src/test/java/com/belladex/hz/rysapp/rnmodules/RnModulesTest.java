/*
 * Checks under Robolectric that the app's native modules and view managers behave as the script
 * side expects: the toast module's styled toast and its loading dialog tied to the activity, the
 * market module's store intent, and the props that the image and shadow-layout view managers
 * apply. Every object comes from the lists held by the application's React instance manager, so
 * the tests need the application to have built its React context. Idling the main looper makes
 * posted UI work visible to the assertions.
 */
package com.belladex.hz.rysapp.rnmodules;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.*;

import com.belladex.hz.rysapp.MainActivity;
import com.facebook.react.*;
import com.facebook.react.uimanager.ThemedReactContext;
import com.lihang.ShadowLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RnModulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactInstanceManager instance = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();

    /**
     * Searches native modules before view managers and returns the first instance of the type;
     * Optional.get throws NoSuchElementException if none was registered.
     */
    private <T> T find(Class<T> type) {
        return type.cast(java.util.stream.Stream.concat(instance.nativeModules.stream(), instance.viewManagers.stream())
                .filter(type::isInstance).findFirst().get());
    }

    @Test
    public void toastAndLoading() {
        // An activity must exist before showLoading, because the dialog is asserted to be built on
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(ToastModule.class).showToast("hello");
        // Runs work the module posted to the main looper, so the toast has been shown before
        // ShadowToast reports it.
        shadowOf(getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView().findViewById(android.R.id.message);
        // The toast background is tinted partly transparent black (alpha 0x82) in SRC_IN mode.
        assertEquals(new PorterDuffColorFilter(0x82000000, PorterDuff.Mode.SRC_IN), toast.getView().getBackground().getColorFilter());
        assertEquals("hello", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        assertEquals(Gravity.CENTER, toast.getGravity());

        find(ToastModule.class).showLoading("", 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog holds the activity one ContextWrapper level down, so its context is unwrapped
        // once before the comparison.
        assertSame(main, ((ContextWrapper) loading.getContext()).getBaseContext());
        find(ToastModule.class).hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void marketOpensThisAppsPage() {
        Intent page = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName()));
        // Registers an activity that handles the store page, so the intent resolves on the shadow
        // package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, ShadowResolveInfo.newResolveInfo("store", "store", "store.Details"));
        find(MarketModule.class).goToMarket();
        // filterEquals compares action, data, type, component and categories but not extras.
        assertTrue(page.filterEquals(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void viewManagersApplyTheirProps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageViewManager images = find(ImageViewManager.class);
        ImageView image = images.createViewInstance(new ThemedReactContext(main));
        File png = new File(main.getCacheDir(), "p.png");
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        images.setAdjustViewBounds(image, true);
        images.setScaleType(image, "fitXY");
        images.setUri(image, png.getPath());
        // The bitmap arrives asynchronously. The loop polls up to 300 times, 10 ms apart (about
        // three seconds), and idles the looper each time so the delivery lands.
        for (int i = 0; i < 300 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A width of 30 shows that the PNG written above was decoded; if loading never finished,
        // the cast fails here.
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertTrue(image.getAdjustViewBounds());
        // A null scale type leaves FIT_XY in place.
        images.setScaleType(image, null);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());

        ShadowLayoutManager shadows = find(ShadowLayoutManager.class);
        ShadowLayout layout = shadows.createViewInstance(new ThemedReactContext(main));
        shadows.setMDx(layout, 2f);
        shadows.setMDy(layout, 3f);
        shadows.setCornerRadius(layout, 8);
        shadows.setShadowLimit(layout, 5);
        shadows.setShadowColor(layout, "#80112233");
        assertEquals(2f, layout.mDx, 0f);
        assertEquals(3f, layout.mDy, 0f);
        assertEquals(8, layout.mCornerRadius);
        // The shadow limit appears as left padding of the same size.
        assertEquals(5, layout.getPaddingLeft());
        assertEquals(0x80112233, layout.mShadowColor);
        // #80112233 is read as ARGB; a null or unparsable color both fall back to
        // DEFAULT_SHADOW_COLOR.
        shadows.setShadowColor(layout, null);
        assertEquals(ShadowLayoutManager.DEFAULT_SHADOW_COLOR, layout.mShadowColor);
        shadows.setShadowColor(layout, "shadow");
        assertEquals(ShadowLayoutManager.DEFAULT_SHADOW_COLOR, layout.mShadowColor);
    }
}
