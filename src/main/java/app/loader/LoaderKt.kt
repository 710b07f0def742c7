package app.loader

import android.content.Context

import androidx.annotation.WorkerThread

import coil.ImageLoader as Loader
import coil.request.ImageRequest as AttachParams
import coil.request.ImageResult as AttachedView

import kotlinx.coroutines.runBlocking

/**
 * 创建加载器
 *
 * @return [Loader]
 */
@JvmName("create")
fun Context.Loader() = Loader.Builder(this).build()

/**
 * 在【子线程】中调用
 *
 * @return [AttachedView]
 */
@WorkerThread
fun Loader.loadBlocking(params: AttachParams) = runBlocking { execute(params) }
