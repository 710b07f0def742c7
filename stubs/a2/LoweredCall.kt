// Helper for the renamed Compose names in stubs/a2, l3, n3, d1, q1, ... (renamed library names of Compose 1.7.6):
// the app's lowered Compose code calls library functions in their JVM form (value classes as raw long/float,
// explicit composer, changed and default-mask ints). Functions whose JVM names hold "-" (Text--4IGK_g,
// padding-qDBjuR0$default, ...) are reached here by reflection and given exactly those arguments.
package a2

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object LoweredCall {
    private val cache = ConcurrentHashMap<String, Method>()

    /** Calls the static (receiver == null) or instance method of [owner] named [name] or "[name]-hash", "$default" form when [defaults]. */
    fun call(owner: Class<*>, name: String, defaults: Boolean, receiver: Any?, vararg args: Any?): Any? {
        val all: Array<Any?> = if (receiver != null && defaults) arrayOf(receiver, *args) else arrayOf(*args)
        val key = owner.name + "#" + name + defaults + all.joinToString(",") { it?.javaClass?.name ?: "null" }
        val method = cache.getOrPut(key) {
            owner.methods.firstOrNull { m ->
                val n = m.name
                val nameOk = if (defaults) (n == "$name\$default" || (n.startsWith("$name-") && n.endsWith("\$default")))
                else (n == name || (n.startsWith("$name-") && !n.endsWith("\$default")))
                nameOk && m.parameterCount == all.size && fits(m.parameterTypes, all)
            } ?: throw NoSuchMethodException("${owner.name}.$name(${all.size} args)")
        }
        val raw = Array(all.size) { i -> raw(method.parameterTypes[i], all[i]) }
        return if (defaults || receiver == null) method.invoke(null, *raw) else method.invoke(receiver, *raw)
    }

    private fun fits(types: Array<Class<*>>, args: Array<Any?>): Boolean {
        for (i in types.indices) {
            val t = types[i]
            val a = args[i]
            if (t.isPrimitive) {
                if (a == null) return false
                val boxed = primitiveBox(t)
                if (!boxed.isInstance(a) && !boxed.isInstance(unbox(a))) return false
            } else if (a != null && !t.isInstance(a)) return false
        }
        return true
    }

    private fun raw(type: Class<*>, a: Any?): Any? =
        if (type.isPrimitive && a != null && !primitiveBox(type).isInstance(a)) unbox(a) else a

    /** A value-class instance (Dp, TextUnit, Color, ...) to its underlying value. */
    private fun unbox(a: Any): Any? =
        try { a.javaClass.getMethod("unbox-impl").invoke(a) } catch (e: NoSuchMethodException) { a }

    private fun primitiveBox(t: Class<*>): Class<*> = when (t) {
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        else -> t
    }
}
