package app.layout

import android.content.Context

object DpConverter {

    /**
     * 將dp單位轉成px單位
     * @param dpValue dp單位的值
     * @return dp值轉px後的值
     */
    fun dpToPx(dpValue: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest for non-negative input: 3dp at density
        // 1.5 gives 4.5 + 0.5, so 5px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 將px單位轉成dp單位
     * @param pxValue px單位的值
     * @return px值轉dp後的值
     */
    fun pxToDp(pxValue: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
