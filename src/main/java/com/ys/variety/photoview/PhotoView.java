/*
 * Every instance gets a PhotoViewAttacher at construction, which takes the view's touch listener
 * and reports single taps. With only a Context constructor, it is made in code, not inflated from
 * a layout.
 */
package com.ys.variety.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView that reports single taps through its PhotoViewAttacher.
 */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        super(context);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }
}
