package app.loader

import android.content.Context

import androidx.annotation.WorkerThread

import app.view.attach.AttachParams
import app.view.attach.AttachedView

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
fun Loader.loadBlocking(params: AttachParams) = runBlocking { load(params) }
