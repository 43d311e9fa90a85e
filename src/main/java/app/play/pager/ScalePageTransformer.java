/*
 * ViewPager transformer that shrinks and fades pages as they leave the centre and hides any page
 * more than one page away. The pager passes each page's offset, 0 when centred and ±1 one page
 * off.
 */
package app.play.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Any position outside [-1, 1], NaN included since !(NaN <= 1) holds, only gets alpha 0;
        // scale and translation keep their last values.
        if (position < -1 || !(position <= 1)) {
            // 页面超出屏幕，不显示
            view.setAlpha(0f);
        } else {
            // 页面在屏幕上可见
            float scaleFactor = Math.max(0.85f, 1f - Math.abs(position));
            // Example: position 0.1 gives scale 0.9, so a 1000px-tall page gets a 50px vertical
            // margin; alpha then runs from 0.5 at scale 0.85 to 1 at scale 1.
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;

            // Left pages shift right and right pages shift left, closing the gap the shrink leaves
            // between neighbours.
            if (position < 0) {
                view.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                view.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            // 缩放效果
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // 根据缩放比例调整透明度
            view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f);
        }
    }
}
