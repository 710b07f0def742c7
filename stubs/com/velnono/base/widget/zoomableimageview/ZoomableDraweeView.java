// Stand-in for ZoomableDraweeView of Fresco's zoomable sample (not published as a library): a SimpleDraweeView drawn
// through its ZoomableController's transform. Here the image is taken to fill the view's padded area.
package com.velnono.base.widget.zoomableimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import ui.zoom.ZoomableController;

public class ZoomableDraweeView extends SimpleDraweeView {
    private final ZoomableController zoomableController = new ZoomableController();

    public ZoomableDraweeView(Context context) {
        super(context);
        zoomableController.setListener(this::invalidate);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomableController.setListener(this::invalidate);
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        zoomableController.setViewBounds(bounds);
        zoomableController.setImageBounds(bounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
