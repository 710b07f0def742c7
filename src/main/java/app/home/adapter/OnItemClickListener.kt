/*
 * Callback that receives the position of a clicked item.
 */
package app.home.adapter

interface OnItemClickListener {

    fun onPositionClick(position: Int)
}
