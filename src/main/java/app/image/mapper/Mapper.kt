/*
 * Converts data of type T to V using request options, or returns null.
 */
package app.image.mapper

import coil.request.Options

interface Mapper<T : Any, out V : Any> {

    fun map(data: T, options: Options): V?
}
