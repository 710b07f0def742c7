package metadata.serialization

interface NameResolver {
    /**
     * Maps a string to its integer index.
     */
    fun getStringIndex(string: String): Int
    /**
     * Builds and returns a 32-bit number representing [className].
     *
     * @param isLocal whether or not the class is local
     */
    fun getClassId(className: String, isLocal: Boolean): Int
}
