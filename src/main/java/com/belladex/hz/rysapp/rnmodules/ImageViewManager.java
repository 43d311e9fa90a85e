package com.belladex.hz.rysapp.rnmodules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import f.k.a.b_2;
import f.k.a.e_2;
import f.k.a.f_2;
import f.k.a.j.k.c.i_2;
import f.k.a.j.k.c.o;
import f.k.a.p.j_2;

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
        f_2 requestManager = b_2.b(mContext);
        e_2 requestBuilder = new e_2(requestManager.a, requestManager, Drawable.class, requestManager.b_4);
        requestBuilder.G = uri;
        requestBuilder.J = true;
        e_2 sizedBuilder = (e_2) requestBuilder.a(Integer.MIN_VALUE, Integer.MIN_VALUE);
        j_2.a();
        f.f.c.a.a.a.b_2.a(imageView, "Argument must not be null");
        f.k.a.n.a_2 requestOptions = sizedBuilder;
        // A scale-type transformation is applied only when this check passes and the view has a
        // scale type. Otherwise requestOptions stays as sizedBuilder.
        if (!f.k.a.n.a_2.b(sizedBuilder.a, 2048) && sizedBuilder.n && imageView.getScaleType() != null) {
            // Cases share option sets: CENTER_INSIDE with FIT_XY, and FIT_CENTER with FIT_START
            // and FIT_END. Any other scale type adds no transformation.
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = sizedBuilder.clone_2().a(DownsampleStrategy.c, new i_2());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    requestOptions = sizedBuilder.clone_2().a(DownsampleStrategy.b, new f.k.a.j.k.c.j_2());
                    requestOptions.y = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = sizedBuilder.clone_2().a(DownsampleStrategy.a, new o());
                    requestOptions.y = true;
                    break;
                default:
                    break;
            }
        }
        Class transcodeClass = sizedBuilder.C;
        f.k.a.n.g.e_2 target;
        // A Bitmap transcode class gets one target kind and any Drawable subtype gets another. Any
        // other class throws IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new f.k.a.n.g.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new f.k.a.n.g.d_2(imageView);
        }
        sizedBuilder.a(target, null, requestOptions, f.k.a.p.e_2.a);
    }

    // Updating this property tells Android to make the ImageView grow to the
    // intrinsic size of the image (via adjustViewBounds)
    @ReactProp(name = "isAdjustViewBounds")
    public void setAdjustViewBounds(ImageView view, boolean isAdjustViewBounds) {
        view.setAdjustViewBounds(isAdjustViewBounds);
    }


    /**
     * Only "fitXY" is recognised. Any other value leaves the current scale type, and a null value
     * throws NullPointerException at equals.
     */
    @ReactProp(name = "scaleType")
    public void setScaleType(ImageView view, String propScaleType) {
        if (propScaleType.equals("fitXY")){
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }

    }
}
