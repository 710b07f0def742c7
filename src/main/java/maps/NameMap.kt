package maps

/** Folders by name, in the order they were put (AlbumManager merges image and video folders through it). */
typealias NameMap<K, V> = LinkedHashMap<K, V>
