/*
 * A plain ViewPager under its own name; both constructors only pass through, and the two-argument
 * one is what layout inflation calls.
 */
package com.ys.variety;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of layout activity_viewpic.
 */
public class ArtViewPager extends ViewPager {

	public ArtViewPager(Context context) {
		super(context);
	}

	public ArtViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
