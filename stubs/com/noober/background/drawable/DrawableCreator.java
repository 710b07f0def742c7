// Stand-in for noober BackgroundLibrary DrawableCreator: builds a rounded, filled, stroked shape in code.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * This stub builds only a rectangle with fill, corners and stroke, while the library's Builder
 * also sets shapes, gradients and state colours.
 */
public class DrawableCreator {
    public static class Builder {
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth = 1f;
        private float cornersRadius;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setColor(solidColor != null ? solidColor : 0);
            if (cornersRadius > 0) d.setCornerRadius(cornersRadius);
            if (strokeColor != null) d.setStroke(Math.round(strokeWidth), strokeColor);
            return d;
        }
    }
}
