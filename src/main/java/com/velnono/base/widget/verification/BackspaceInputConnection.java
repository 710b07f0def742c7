/*
 * Wraps an InputConnection so a backspace from the keyboard is offered to a listener before it
 * reaches the wrapped connection. Backspace can arrive as deleteSurroundingText or as a DEL
 * key-down event. If the listener returns true, the wrapper consumes the input; otherwise it
 * passes through unchanged.
 */
package com.velnono.base.widget.verification;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackspaceInputConnection extends InputConnectionWrapper {

    /**
     * When null, every call goes straight to the wrapped connection.
     */
    public BackspaceListener mListener;

    public BackspaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Any deletion call is offered to the listener, whatever its lengths.
        if (mListener != null && mListener.onBackspacePressed()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only key-down counts, so one key press is reported once rather than again on key-up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mListener != null && mListener.onBackspacePressed()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    public void setListener(BackspaceListener listener) {
        mListener = listener;
    }

    public interface BackspaceListener {

        boolean onBackspacePressed();
    }
}
