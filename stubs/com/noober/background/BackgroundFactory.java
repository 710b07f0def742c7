// Stand-in for noober BackgroundLibrary BackgroundFactory: turns a view's bl_ attributes into its background drawable and text colours.
package com.noober.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velnono.star.R;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundFactory {
    private BackgroundFactory() {
    }

    /** android state attr per bl_ state prefix; a negative value is that state's "un" form. */
    private static final int[][] STATES = {
            {R.styleable.background_bl_pressed_solid_color, R.styleable.background_bl_pressed_stroke_color, R.styleable.background_bl_pressed_textColor, R.styleable.background_bl_pressed_drawable, android.R.attr.state_pressed},
            {R.styleable.background_bl_unPressed_solid_color, R.styleable.background_bl_unPressed_stroke_color, R.styleable.background_bl_unPressed_textColor, R.styleable.background_bl_unPressed_drawable, -android.R.attr.state_pressed},
            {R.styleable.background_bl_checked_solid_color, R.styleable.background_bl_checked_stroke_color, R.styleable.background_bl_checked_textColor, R.styleable.background_bl_checked_drawable, android.R.attr.state_checked},
            {R.styleable.background_bl_unChecked_solid_color, R.styleable.background_bl_unChecked_stroke_color, R.styleable.background_bl_unChecked_textColor, R.styleable.background_bl_unChecked_drawable, -android.R.attr.state_checked},
            {R.styleable.background_bl_selected_solid_color, R.styleable.background_bl_selected_stroke_color, R.styleable.background_bl_selected_textColor, R.styleable.background_bl_selected_drawable, android.R.attr.state_selected},
            {R.styleable.background_bl_unSelected_solid_color, R.styleable.background_bl_unSelected_stroke_color, R.styleable.background_bl_unSelected_textColor, R.styleable.background_bl_unSelected_drawable, -android.R.attr.state_selected},
            {R.styleable.background_bl_unEnabled_solid_color, R.styleable.background_bl_unEnabled_stroke_color, R.styleable.background_bl_unEnabled_textColor, R.styleable.background_bl_unEnabled_drawable, -android.R.attr.state_enabled},
            {R.styleable.background_bl_enabled_solid_color, R.styleable.background_bl_enabled_stroke_color, R.styleable.background_bl_enabled_textColor, R.styleable.background_bl_enabled_drawable, android.R.attr.state_enabled},
    };

    /** Applies the bl_ attributes of attrs to view; a view without any keeps its own background. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null || !hasBlAttr(attrs)) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            Drawable drawable = createDrawable(a);
            if (drawable != null) view.setBackground(drawable);
            if (view instanceof TextView) {
                ColorStateList colors = createTextColors(a, ((TextView) view).getCurrentTextColor());
                if (colors != null) ((TextView) view).setTextColor(colors);
            }
        } finally {
            a.recycle();
        }
    }

    static boolean hasBlAttr(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name != null && name.startsWith("bl_")) return true;
        }
        return false;
    }

    static Drawable createDrawable(TypedArray a) {
        List<int[]> states = new ArrayList<>();
        List<Drawable> drawables = new ArrayList<>();
        for (int[] s : STATES) {
            Drawable d = null;
            if (a.hasValue(s[3])) {
                d = a.getDrawable(s[3]);
            } else if (a.hasValue(s[0]) || a.hasValue(s[1])) {
                d = shape(a, a.hasValue(s[0]) ? a.getColor(s[0], 0) : null, a.hasValue(s[1]) ? a.getColor(s[1], 0) : null);
            }
            if (d != null) {
                states.add(new int[]{s[4]});
                drawables.add(d);
            }
        }
        boolean hasShape = false;
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            if (!isStateAttr(index)) hasShape = true;
        }
        Drawable normal = hasShape ? shape(a, null, null) : null;
        if (drawables.isEmpty()) return normal;
        StateListDrawable list = new StateListDrawable();
        for (int i = 0; i < drawables.size(); i++) list.addState(states.get(i), drawables.get(i));
        list.addState(new int[0], normal != null ? normal : new ColorDrawable(0));
        return list;
    }

    private static boolean isStateAttr(int index) {
        for (int[] s : STATES) {
            for (int k = 0; k < 4; k++) if (s[k] == index) return true;
        }
        return false;
    }

    private static GradientDrawable shape(TypedArray a, Integer solid, Integer stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(a.getInt(R.styleable.background_bl_shape, GradientDrawable.RECTANGLE));
        // Only a linear gradient is built here. The library also reads a gradient type attribute
        // for radial and sweep gradients, which this stub ignores.
        if (a.hasValue(R.styleable.background_bl_gradient_startColor) && a.hasValue(R.styleable.background_bl_gradient_endColor) && solid == null) {
            int start = a.getColor(R.styleable.background_bl_gradient_startColor, 0);
            int end = a.getColor(R.styleable.background_bl_gradient_endColor, 0);
            int[] colors = a.hasValue(R.styleable.background_bl_gradient_centerColor)
                    ? new int[]{start, a.getColor(R.styleable.background_bl_gradient_centerColor, 0), end}
                    : new int[]{start, end};
            d.setColors(colors);
            d.setOrientation(orientation(a.getInt(R.styleable.background_bl_gradient_angle, 0)));
        } else {
            int color = solid != null ? solid : a.getColor(R.styleable.background_bl_solid_color, 0);
            d.setColor(color);
        }
        float radius = a.getDimension(R.styleable.background_bl_corners_radius, 0f);
        if (radius > 0) d.setCornerRadius(radius);
        float tl = a.getDimension(R.styleable.background_bl_corners_topLeftRadius, radius);
        float tr = a.getDimension(R.styleable.background_bl_corners_topRightRadius, radius);
        float bl = a.getDimension(R.styleable.background_bl_corners_bottomLeftRadius, radius);
        float br = a.getDimension(R.styleable.background_bl_corners_bottomRightRadius, radius);
        if (tl != radius || tr != radius || bl != radius || br != radius) {
            d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        }
        boolean hasStroke = stroke != null || a.hasValue(R.styleable.background_bl_stroke_color);
        if (hasStroke) {
            int strokeColor = stroke != null ? stroke : a.getColor(R.styleable.background_bl_stroke_color, 0);
            int width = a.getDimensionPixelSize(R.styleable.background_bl_stroke_width, 1);
            d.setStroke(width, strokeColor, a.getDimension(R.styleable.background_bl_stroke_dashWidth, 0f), a.getDimension(R.styleable.background_bl_stroke_dashGap, 0f));
        }
        return d;
    }

    static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private static ColorStateList createTextColors(TypedArray a, int defaultColor) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int[] s : STATES) {
            if (a.hasValue(s[2])) {
                states.add(new int[]{s[4]});
                colors.add(a.getColor(s[2], defaultColor));
            }
        }
        if (colors.isEmpty()) return null;
        states.add(new int[0]);
        colors.add(defaultColor);
        int[] c = new int[colors.size()];
        for (int i = 0; i < c.length; i++) c[i] = colors.get(i);
        return new ColorStateList(states.toArray(new int[0][]), c);
    }
}
