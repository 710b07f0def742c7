// Stand-in for ui.zoom.ZoomableController, the renamed AbstractAnimatedZoomableController of Fresco's zoomable sample
// (not published as a library): the view-space transform of a zoomable image, zoomed at once or animated. Image points
// are relative to the image bounds (0..1), as there.
package ui.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class ZoomableController {
    public static final int LIMIT_TRANSLATION_X = 1;
    public static final int LIMIT_TRANSLATION_Y = 2;
    public static final int LIMIT_SCALE = 4;
    public static final int LIMIT_ALL = LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y | LIMIT_SCALE;

    private final Matrix transform = new Matrix();
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private float minScale = 1f;
    private float maxScale = 2f;
    private Runnable listener;
    private ValueAnimator animator;

    /** Called whenever the transform changes (the view redraws). */
    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
    }

    public void setViewBounds(RectF bounds) {
        viewBounds.set(bounds);
    }

    public Matrix getTransform() {
        return transform;
    }

    public float getScale() {
        float[] values = new float[9];
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** The image point (relative to the image bounds) under a view point. */
    public PointF mapViewToImage(PointF viewPoint) {
        float[] point = {viewPoint.x, viewPoint.y};
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        inverse.mapPoints(point);
        return new PointF((point[0] - imageBounds.left) / imageBounds.width(), (point[1] - imageBounds.top) / imageBounds.height());
    }

    /** Zooms at once so that imagePoint lands on viewPoint at the given scale (scale and translation limited). */
    public void zoomTo(float scale, PointF imagePoint, PointF viewPoint) {
        cancelAnimation();
        zoomTransform(transform, scale, imagePoint, viewPoint, LIMIT_ALL);
        changed();
    }

    /** As zoomTo, over durationMs; onAnimationComplete runs at the end. */
    public void zoomToAnimated(float scale, PointF imagePoint, PointF viewPoint, int limitFlags, long durationMs, Runnable onAnimationComplete) {
        cancelAnimation();
        Matrix target = new Matrix();
        zoomTransform(target, scale, imagePoint, viewPoint, limitFlags);
        if (durationMs <= 0) {
            transform.set(target);
            changed();
            if (onAnimationComplete != null) onAnimationComplete.run();
            return;
        }
        final float[] start = new float[9];
        final float[] end = new float[9];
        final float[] now = new float[9];
        transform.getValues(start);
        target.getValues(end);
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            for (int i = 0; i < 9; i++) now[i] = start[i] + (end[i] - start[i]) * f;
            transform.setValues(now);
            changed();
            if (f >= 1f && onAnimationComplete != null) onAnimationComplete.run();
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    private void changed() {
        if (listener != null) listener.run();
    }

    private void zoomTransform(Matrix out, float scale, PointF imagePoint, PointF viewPoint, int limitFlags) {
        if ((limitFlags & LIMIT_SCALE) != 0) scale = Math.max(minScale, Math.min(maxScale, scale));
        float imageX = imageBounds.left + imagePoint.x * imageBounds.width();
        float imageY = imageBounds.top + imagePoint.y * imageBounds.height();
        out.setScale(scale, scale);
        out.postTranslate(viewPoint.x - imageX * scale, viewPoint.y - imageY * scale);
        RectF mapped = new RectF(imageBounds);
        out.mapRect(mapped);
        float dx = (limitFlags & LIMIT_TRANSLATION_X) != 0 ? offset(mapped.left, mapped.right, viewBounds.left, viewBounds.right) : 0;
        float dy = (limitFlags & LIMIT_TRANSLATION_Y) != 0 ? offset(mapped.top, mapped.bottom, viewBounds.top, viewBounds.bottom) : 0;
        out.postTranslate(dx, dy);
    }

    /** Shift that keeps the image over the view: centred when smaller, no gap at either edge when larger. */
    private static float offset(float imageStart, float imageEnd, float limitStart, float limitEnd) {
        if (imageEnd - imageStart < limitEnd - limitStart) return (limitStart + limitEnd) / 2 - (imageStart + imageEnd) / 2;
        if (imageStart > limitStart) return limitStart - imageStart;
        if (imageEnd < limitEnd) return limitEnd - imageEnd;
        return 0;
    }
}
