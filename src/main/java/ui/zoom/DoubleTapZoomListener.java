/*
 * Handles double-tap gestures on a ZoomableDraweeView. A second tap without movement animates
 * between the minimum and maximum scale around the tapped point. Holding the second tap and
 * dragging vertically zooms continuously, anchored at the touchdown point. The point and scale
 * saved at ACTION_DOWN are reused through MOVE and UP, and isScrolling resets at UP.
 */
package ui.zoom;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velnono.base.widget.zoomableimageview.ZoomableDraweeView;

public class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {

	public static final int DOUBLE_TAP_DURATION = 300; // milliseconds
	public static final int MOVE_THRESHOLD = 20; // pixels

	public final ZoomableDraweeView view;
	public final PointF downPoint = new PointF();
	public final PointF downImagePoint = new PointF();
	public float startScale = 1;
	public boolean isScrolling = false;

	public DoubleTapZoomListener(ZoomableDraweeView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		ZoomableController controller = view.getZoomableController();
		PointF viewPoint = new PointF(e.getX(), e.getY());
		PointF imagePoint = controller.mapViewToImage(viewPoint);
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downPoint.set(viewPoint);
				downImagePoint.set(imagePoint);
				startScale = controller.getScale();
				break;
			case MotionEvent.ACTION_MOVE:
				// Once the touch moves beyond MOVE_THRESHOLD, it stays in drag-zoom until UP, even
				// if the finger returns near the start.
				isScrolling = isScrolling || hasMoved(viewPoint);
				if (isScrolling) {
					controller.zoomTo(scaleFor(viewPoint), downImagePoint, downPoint);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isScrolling) {
					controller.zoomTo(scaleFor(viewPoint), downImagePoint, downPoint);
				} else {
					float minScale = controller.getMinScale();
					float maxScale = controller.getMaxScale();
					// The result toggles around the midpoint. With min 1 and max 3 the midpoint is
					// 2: scale 1.5 animates to 3, and scale 2.5 animates back to 1.
					if (controller.getScale() < (minScale + maxScale) / 2) {
						controller.zoomToAnimated(maxScale, imagePoint, viewPoint, 7, DOUBLE_TAP_DURATION, null);
					} else {
						controller.zoomToAnimated(minScale, imagePoint, viewPoint, 7, DOUBLE_TAP_DURATION, null);
					}
				}
				isScrolling = false;
				break;
		}
		// Returning true consumes every double-tap event, including the ones no branch handles.
		return true;
	}

	// Dragging down zooms in, dragging up zooms out, linearly with the vertical distance.
	public final float scaleFor(PointF viewPoint) {
		// Example: with startScale 2, dragging 200 px down gives factor 1.2 and scale 2.4.
		// Dragging 200 px up gives 2 / 1.2 ≈ 1.67.
		float dy = viewPoint.y - downPoint.y;
		float factor = Math.abs(dy) * 0.001f + 1;
		return dy < 0 ? startScale / factor : startScale * factor;
	}

	public final boolean hasMoved(PointF viewPoint) {
		// Uses straight-line distance. A move of (12, 16) is exactly 20 px, which is not above the
		// threshold, so it does not count as movement.
		return Math.hypot(viewPoint.x - downPoint.x, viewPoint.y - downPoint.y) > MOVE_THRESHOLD;
	}

}
