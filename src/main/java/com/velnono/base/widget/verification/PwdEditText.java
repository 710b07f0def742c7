/*
 * An edit text whose input connection is always the same BackspaceInputConnection, created in each
 * constructor. Each time the framework asks for a connection, the wrapper is pointed at the fresh
 * one, so a listener set once keeps getting backspace events.
 */
package com.velnono.base.widget.verification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {

    public BackspaceInputConnection mInputConnection;

    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }

    /**
     * 监听删除按钮
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Built with mutable true, so setTarget may be called again on every new connection.
        mInputConnection.setTarget(connection);
        return mInputConnection;
    }

    public final void initConnection() {
        mInputConnection = new BackspaceInputConnection(null, true);
    }

    /**
     * Safe in any constructor path, because each one creates mInputConnection before this can be
     * called.
     */
    public void setBackSpaceListener(BackspaceInputConnection.BackspaceListener listener) {
        mInputConnection.setListener(listener);
    }
}
