package storage

import android.os.Environment
import java.io.File

object StorageChecks {
    /** The state (Environment.MEDIA_*) of the storage that holds [file]. */
    @JvmStatic fun getStorageState(file: File): String = Environment.getExternalStorageState(file)
}
