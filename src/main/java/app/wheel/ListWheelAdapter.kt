package app.wheel

import com.contrarywind.adapter.WheelAdapter

/** Wheel items from a list; the wheel shows each item's toString(). */
class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T? = items.getOrNull(index)

    override fun indexOf(o: T): Int = items.indexOf(o)
}
