/*
 * Turns an ImageView's touches into confirmed single taps. The attacher becomes the view's touch
 * listener and feeds each event to a GestureDetector that calls back into this same object. It
 * then passes each tap to the listener, if one is set.
 */
package com.ys.variety.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Watches an ImageView's touches and reports a single tap with its coordinates.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), this);
        // Replaces any touch listener already on the view, and a later setOnTouchListener on the
        // view would detach this one.
        imageView.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Taking the down event is what brings the rest of the gesture here.
        return true;
    }

    /**
     * Fires only after the double-tap timeout passes with no second tap; x and y are in the view's
     * own coordinates.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
        }
        return true;
    }
}
