package app.loader

import android.content.Context

import androidx.annotation.WorkerThread

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

import kotlinx.coroutines.runBlocking

/**
 * 创建加载器
 *
 * @return [ImageLoader]
 */
@JvmName("create")
fun Context.Loader() = ImageLoader.Builder(this).build()

/**
 * 在【子线程】中调用
 *
 * @return [ImageResult]
 */
@WorkerThread
fun ImageLoader.loadBlocking(params: ImageRequest) = runBlocking { execute(params) }
