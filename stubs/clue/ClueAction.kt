// Stand-in for clue.ClueAction, the open SDK's remote settings store under a renamed name: getConfig(key, type,
// default) gives the setting stored under key, read as type. No settings service runs here, so every key is unset
// and the given default comes back.
package clue

class ClueAction private constructor() {
    fun <T> getConfig(key: String, type: Class<T>, default: T?): T? = default

    companion object {
        private val instance = ClueAction()

        @JvmStatic
        fun getInstance(): ClueAction = instance
    }
}
