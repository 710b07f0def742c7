package flow.callback

import kotlinx.coroutines.flow.Flow

/** Marker interface implemented by the flows in this package. */
interface ReadableFlow<T> : Flow<T>
