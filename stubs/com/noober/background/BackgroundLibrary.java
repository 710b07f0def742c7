// Stand-in for noober BackgroundLibrary.inject: a layout-inflater factory that gives any inflated view its bl_ background.
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class BackgroundLibrary {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private static final Map<String, Constructor<? extends View>> CONSTRUCTORS = new HashMap<>();

    private BackgroundLibrary() {
    }

    /** Call before super.onCreate; AppCompat's own view substitution still runs through the factory. */
    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = context instanceof Activity
                ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
        // If the inflater already has a Factory2, this stub leaves it in place and no bl_
        // attributes get applied. The library instead still forces its own factory onto the
        // inflater.
        if (inflater.getFactory2() != null) return inflater;
        final AppCompatActivity compat = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                View view = compat != null ? compat.getDelegate().createView(parent, name, ctx, attrs) : null;
                if (!BackgroundFactory.hasBlAttr(attrs)) return view;
                if (view == null) view = create(name, ctx, attrs);
                if (view != null) BackgroundFactory.setViewBackground(ctx, attrs, view);
                return view;
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                return onCreateView(null, name, ctx, attrs);
            }
        });
        return inflater;
    }

    private static View create(String name, Context context, AttributeSet attrs) {
        try {
            Constructor<? extends View> constructor = CONSTRUCTORS.get(name);
            if (constructor == null) {
                Class<? extends View> cls = null;
                if (name.indexOf('.') >= 0) {
                    cls = Class.forName(name, false, context.getClassLoader()).asSubclass(View.class);
                } else {
                    for (String prefix : PREFIXES) {
                        try {
                            cls = Class.forName(prefix + name, false, context.getClassLoader()).asSubclass(View.class);
                            break;
                        } catch (ClassNotFoundException ignored) {
                        }
                    }
                }
                if (cls == null) return null;
                constructor = cls.getConstructor(Context.class, AttributeSet.class);
                constructor.setAccessible(true);
                CONSTRUCTORS.put(name, constructor);
            }
            return constructor.newInstance(context, attrs);
        } catch (Exception e) {
            return null;
        }
    }
}
