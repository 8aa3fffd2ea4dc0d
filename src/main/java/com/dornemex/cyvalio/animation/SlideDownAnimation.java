/*
 * Animates a view opening by growing its layout height from 0 to a target height over the set
 * duration. On each frame it makes the view visible and asks for a new layout.
 */
package com.dornemex.cyvalio.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SlideDownAnimation extends Animation {
	private int mEndHeight;
	private View mView;
	private LinearLayout.LayoutParams mLayoutParams;

	public SlideDownAnimation(View view, int durationMillis) {
		this(view, durationMillis, view.getHeight());
	}

	public SlideDownAnimation(View view, int durationMillis, int viewHeight) {
		setDuration(durationMillis);
		mView = view;
		mEndHeight = viewHeight;
		// The cast requires the view's layout params to be LinearLayout params, and this same
		// object is changed on every frame.
		mLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		mView.setVisibility(View.VISIBLE);
		// With a target of 200 px and an interpolated time of 0.5, the height is 100 px, and it
		// reaches 200 at 1.0.
		mLayoutParams.height = (int) (mEndHeight * (interpolatedTime));
		mView.requestLayout();
	}
}
