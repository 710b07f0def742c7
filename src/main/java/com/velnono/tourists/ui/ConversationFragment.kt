/*
 * Extends the chat library's conversation fragment so that, for group conversations only, the
 * input extension switches to the container input-bar style once the base view exists. Every other
 * conversation type keeps the library default.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.View
import com.velnono.tourists.R
import io.rong.imkit.InputBar
import io.rong.imkit.RongExtension
import io.rong.imlib.model.Conversation

class ConversationFragment : io.rong.imkit.fragment.ConversationFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(conversationType == Conversation.ConversationType.GROUP){
            val extension = view.findViewById<View>(R.id.rc_extension) as RongExtension
            extension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER)
        }
    }
}
