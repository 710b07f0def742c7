/*
 * Builds TextWatchers from lambdas, registers each on the receiving TextView with
 * addTextChangedListener, and returns it so the caller can later remove it. watchText wraps all
 * three callbacks in TextWatcherAdapter, while the other three functions forward one callback and
 * leave the rest empty.
 */
package app.text.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Every callback defaults to a no-op, so callers pass only the ones they need by name; the adapter
 * takes them in the order after, before, on.
 */
fun TextView.watchText(
  beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
  onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
  afterTextChanged: (Editable?) -> Unit = { _ -> },
): TextWatcher = TextWatcherAdapter(
  afterTextChanged,
  beforeTextChanged,
  onTextChanged
).also(::addTextChangedListener)

fun TextView.watchAfterTextChanged(
  action: (Editable?) -> Unit,
): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
  override fun afterTextChanged(editable: Editable?) {
    action(editable)
  }
}.also(::addTextChangedListener)

fun TextView.watchBeforeTextChanged(
  action: (CharSequence?, Int, Int, Int) -> Unit,
): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    action(text, start, count, after)
  }

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
  override fun afterTextChanged(editable: Editable?) {}
}.also(::addTextChangedListener)

/**
 * When one character is typed at index 3, action gets start 3, before 0 and count 1.
 */
fun TextView.watchOnTextChanged(
  action: (CharSequence?, Int, Int, Int) -> Unit,
): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    action(text, start, before, count)
  }

  override fun afterTextChanged(editable: Editable?) {}
}.also(::addTextChangedListener)
