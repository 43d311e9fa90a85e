package com.belladex.hz.rysapp.rnmodules;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes a plain ImageView to React under the name "ImageView". The context of the view created
 * most recently is kept for image loading in setUri.
 */
public class ImageViewManager extends SimpleViewManager<ImageView> {
    public Context mContext;
    public static final String REACT_CLASS = "ImageView";

    @Override
    public ImageView createViewInstance(ThemedReactContext reactContext) {
        // Overwritten on every view creation, so setUri loads with whichever context was stored
        // last.
        mContext=reactContext;
        return new ImageView(reactContext);
    }

    @Override
    public String getName() {
       return REACT_CLASS;
    }

    /**
     * Each new uri resets the layout to full width and content height, replacing any layout params
     * set before.
     */
    @ReactProp(name = "uri")
    public void setUri(ImageView imageView, String uri) {
        //modify layout params
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Load the image at its original size, picking the transformation from the view's scale type
        Glide.with(mContext).load(uri).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    // Updating this property tells Android to make the ImageView grow to the
    // intrinsic size of the image (via adjustViewBounds)
    @ReactProp(name = "isAdjustViewBounds")
    public void setAdjustViewBounds(ImageView view, boolean isAdjustViewBounds) {
        view.setAdjustViewBounds(isAdjustViewBounds);
    }


    /**
     * Only "fitXY" is recognised. Any other value, or none, leaves the current scale type.
     */
    @ReactProp(name = "scaleType")
    public void setScaleType(ImageView view, String propScaleType) {
        if ("fitXY".equals(propScaleType)){
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }

    }
}
