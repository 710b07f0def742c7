package livedata

import androidx.lifecycle.MutableLiveData

// The album state holders AlbumManager names: plain observable values (set on the main thread, posted from others).

/** The picked files, the shown files, the title and the loading flag of the album. */
typealias AlbumLiveData<T> = MutableLiveData<T>

/** The album's folders. */
typealias FolderLiveData<T> = MutableLiveData<T>
