/*
 * Full-screen image gallery: it reads a "pics" URL list and a "currentId" start index from the
 * intent, shows one zoomable PhotoView per page, and keeps an "n / total" label in step with the
 * selected page. Tapping any image closes the activity.
 */
package com.ys.variety;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ys.variety.photoview.PhotoView;
import com.ys.variety.photoview.PhotoViewAttacher;

import java.util.List;

public class ViewPicActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ArtViewPager vp;
	private List<String> pics;
	private TextView tvIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first init takes; displayImage throws until one has run.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		setContentView(R.layout.activity_viewpic);
		tvIndex=(TextView) findViewById(R.id.tv_index);
		vp = (ArtViewPager) findViewById(R.id.vp);
		Intent intent = getIntent();
		// Zero-based; the label adds 1, so currentId 0 with 5 pics shows "1 / 5".
		int currentId = intent.getIntExtra("currentId", 0);
		// A missing "pics" extra leaves this null, and the size call below then throws.
		pics = intent.getStringArrayListExtra("pics");
		vp.setAdapter(new ArtViewPagerAdapter());
		vp.setOnPageChangeListener(this);
		vp.setCurrentItem(currentId);
		tvIndex.setText((currentId+1)+" / "+pics.size());
	}

	/**
	 * Builds pages on demand; the page object is the view itself, which is why isViewFromObject
	 * can compare by identity and destroyItem can cast and remove it.
	 */
	class ArtViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pics.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView ivPPT = new PhotoView(container.getContext());
			container.addView(ivPPT, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// Loads asynchronously by URL and relies on the ImageLoader init in onCreate.
			ImageLoader.getInstance().displayImage(pics.get(position), ivPPT);
			ivPPT.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					finish();
				}
			});
			return ivPPT;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Same n / total format as in onCreate, e.g. position 2 of 5 pics gives "3 / 5".
		tvIndex.setText((position+1)+" / "+pics.size());
	}

}
