// Stand-in for AMap maps BitmapDescriptor: a marker image (a bitmap, or a resource decoded when drawn).
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() { return bitmap; }

    /** The bitmap, decoding the resource with the given context the first time. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap;
    }

    public int getWidth() { return bitmap == null ? 0 : bitmap.getWidth(); }

    public int getHeight() { return bitmap == null ? 0 : bitmap.getHeight(); }
}
