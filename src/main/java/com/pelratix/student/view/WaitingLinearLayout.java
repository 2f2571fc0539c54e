/*
 * A layout that, once inflated, finds its child image by id and slides it horizontally in an
 * endless loop. onFinishInflate binds the image first and then starts the animation, so the image
 * must be part of this layout's inflated content.
 */
package com.pelratix.student.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelratix.student.R;

public class WaitingLinearLayout extends LinearLayout {
	public ImageView waitingImage; 
	
	public WaitingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public WaitingLinearLayout(Context context) {
		super(context);
	}
	
	@SuppressLint("NewApi")
	public WaitingLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public final void runSlideAnimation() {
		// The image moves from an x offset of 0 to 700 pixels over 1.5 seconds, then jumps back
		// and repeats forever, since the default repeat mode restarts from the beginning.
		TranslateAnimation mAnimation = new TranslateAnimation(0, 700, 0, 0);
		mAnimation.setDuration(1500);
		mAnimation.setRepeatCount(Animation.INFINITE);
		waitingImage.startAnimation(mAnimation);
	}
	
	public final void bindImage() {
		// This must run before runSlideAnimation, which uses waitingImage directly.
		waitingImage = (ImageView)findViewById(R.id.scrollingBlueDot);
	}
	
	public final void initViews() {
		bindImage();
		runSlideAnimation();
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}
	
	
}
