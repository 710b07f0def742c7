package message

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

/**
 * 消息提示文本
 */
fun View.findMsgText(): BltTextView? = findViewById(R.id.tv_msg)
