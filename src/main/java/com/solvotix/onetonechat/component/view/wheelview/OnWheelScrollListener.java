package com.solvotix.onetonechat.component.view.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when Wheel scrolling is started
 * <p>The onScrollingFinished() method is called when Wheel scrolling is finished
 *
 */
interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 *
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 *
	 * @param wheel the wheel view whose scrolling is ended
	 */
	void onScrollingFinished(WheelView wheel);
	
}
