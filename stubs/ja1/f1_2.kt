// Stand-in for ja1.f1_2, the renamed kotlinx.coroutines Dispatchers: c() = IO (the photo grid reads files with it).
package ja1

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object f1_2 {
    @JvmStatic fun c(): CoroutineDispatcher = Dispatchers.IO
}
