/*
 * Turns three function values into one TextWatcher, with each override passing its arguments
 * unchanged to the matching stored function.
 */
package app.text.watcher

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter(
  private val afterTextChanged: (Editable?) -> Unit,
  private val beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
  private val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
) : TextWatcher {
  /**
   * The explicit invoke calls the stored function, not this override of the same name.
   */
  override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    beforeTextChanged.invoke(s, start, count, after)
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    onTextChanged.invoke(s, start, before, count)
  }
}
