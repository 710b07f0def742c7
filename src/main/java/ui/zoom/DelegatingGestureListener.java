/*
 * Gesture listener that forwards each of the nine callbacks it overrides to a replaceable delegate
 * and returns the delegate's result. This lets the handling change on an attached GestureDetector
 * without replacing the listener.
 */
package ui.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DelegatingGestureListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * Until setDelegate is called, events go to a plain SimpleOnGestureListener, which consumes
	 * nothing. Setting null makes the next forwarded event throw.
	 */
	public GestureDetector.SimpleOnGestureListener delegate = new GestureDetector.SimpleOnGestureListener();

	public void setDelegate(GestureDetector.SimpleOnGestureListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return delegate.onDoubleTap(e);
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return delegate.onDoubleTapEvent(e);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return delegate.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return delegate.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		delegate.onLongPress(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return delegate.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public void onShowPress(MotionEvent e) {
		delegate.onShowPress(e);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return delegate.onSingleTapConfirmed(e);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return delegate.onSingleTapUp(e);
	}

}
