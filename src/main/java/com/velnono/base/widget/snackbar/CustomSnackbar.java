/*
 * Builds a snackbar whose whole view comes from R.layout.layout_snackbar instead of the stock
 * Material layout. make inflates that layout, wraps it in a SnackbarContentCallback, and hands
 * both to BaseTransientBottomBar with the given duration. setAction and setText2 then fill the
 * layout's action and message views and return the same instance, so calls can be chained.
 */
package com.velnono.base.widget.snackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.velnono.base.R;

import callback.SnackbarContentCallback;

public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    public CustomSnackbar(ViewGroup parent, View content, SnackbarContentCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    /**
     * parent supplies the inflation context and is the bar's parent; duration goes straight to
     * setDuration.
     */
    public static CustomSnackbar make(ViewGroup parent, int duration) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because BaseTransientBottomBar adds the content view to parent
        // itself when the bar is shown.
        View content = inflater.inflate(R.layout.layout_snackbar, parent, false);
        final SnackbarContentCallback callback = new SnackbarContentCallback(content);
        final CustomSnackbar customSnackbar = new CustomSnackbar(parent, content, callback);
        // The 50 bottom padding is in raw pixels, not dp.
        customSnackbar.getView().setPadding(0, 0, 0, 50);
        customSnackbar.setDuration(duration);
        return customSnackbar;
    }

    public CustomSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        TextView tvAction = getView().findViewById(R.id.snackbar_action);
        tvAction.setText(text);
        tvAction.setVisibility(View.VISIBLE);
        // The wrapper calls the caller's listener first and then dismisses the bar, so every
        // action click also hides it; listener must not be null.
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    /**
     * Only changes the message text; the action view keeps the visibility it had in the layout
     * until setAction is called.
     */
    public CustomSnackbar setText2(CharSequence message) {
        TextView tvMessage = getView().findViewById(R.id.snackbar_text);
        tvMessage.setText(message);
        return this;
    }
}
