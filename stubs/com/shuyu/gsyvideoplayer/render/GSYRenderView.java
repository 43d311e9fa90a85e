// Stand-in for GSYVideoPlayer's render view holder (library not served): the TextureView the video is drawn on.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class GSYRenderView {
    public ShowView mShowView;

    public void setRotation(float rotation) {
        mShowView.getRenderView().setRotation(rotation);
    }

    public void requestLayout() {
        mShowView.getRenderView().requestLayout();
    }

    public static class ShowView extends TextureView {
        /**
         * 0 the video's shape inside the view, 1 16:9, 2 4:3, 3 the video's shape covering the view
         * (cropped), 4 stretched to the view.
         */
        public int showType;
        public int mVideoWidth;
        public int mVideoHeight;

        public ShowView(Context context) {
            super(context);
        }

        public View getRenderView() {
            return this;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            float ratio = showType == 1 ? 16f / 9 : showType == 2 ? 4f / 3
                    : mVideoHeight > 0 ? (float) mVideoWidth / mVideoHeight : 0;
            if (showType != 4 && ratio > 0) {
                // Fitting narrows the wider side; covering widens the narrower one.
                if ((width > height * ratio) == (showType != 3))
                    width = Math.round(height * ratio);
                else
                    height = Math.round(width / ratio);
            }
            setMeasuredDimension(width, height);
        }
    }
}
