package route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Path -> screen class name table; a class is loaded only when its path is opened. */
object Router {
    private val routes = HashMap<String, String>()
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context, table: Map<String, String>) {
        appContext = context.applicationContext
        routes.putAll(table)
    }

    @JvmStatic
    fun build(path: String?) = RouteRequest(path)

    /** Throws ClassNotFoundException for a path with no entry or a class not in the build. */
    fun resolve(path: String?): Class<*> =
        Class.forName(routes[path] ?: throw ClassNotFoundException("no route for $path"))
}

fun buildRoute(path: String?) = Router.build(path)

class RouteRequest(val path: String?) {
    val extras = Bundle()
    var flags = 0
        private set

    fun withExtras(block: (Bundle) -> Unit) = apply { block(extras) }

    fun withParams(block: (Bundle) -> Unit) = withExtras(block)

    fun withBundle(block: (Bundle) -> Unit) = withExtras(block)

    fun withFlags(flag: Int) = apply { flags = flags or flag }

    fun intent(context: Context) =
        Intent(context, Router.resolve(path)).putExtras(extras).addFlags(flags)

    /** A Fragment path gives a new instance with the extras as its arguments; other classes give null. */
    fun createFragment(): Fragment? =
        (Router.resolve(path).getDeclaredConstructor().newInstance() as? Fragment)
            ?.also { it.arguments = Bundle(extras) }

    fun navigation(): Fragment? = createFragment()

    /** Starts the screen from the fragment; its result comes back to the fragment with requestCode. */
    fun navigate(fragment: Fragment, requestCode: Int) =
        fragment.startActivityForResult(intent(fragment.requireContext()), requestCode)
}
