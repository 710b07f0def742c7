package helper

/** Hands out stable RecyclerView item ids by key: the same key always gets the same id from one helper. */
class HashHelper {
    private val ids = HashMap<String?, Long>()

    fun stableId(key: String?): Long = ids.getOrPut(key) { ids.size.toLong() }
}
