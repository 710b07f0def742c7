// Stand-in for Gson's TypeToken under its renamed name: an anonymous subclass carries the type it is created with.
package es

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class a_2<T> {
    /** The type argument given where the anonymous subclass was written. */
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
