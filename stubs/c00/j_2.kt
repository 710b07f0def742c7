// Stand-in for the renamed router entry c00.j_2 (renamed library name): j_2.g(path) starts a route
// request, .q { bundle -> } adds extras, .O(context) opens it. Forwards to the app's route.Router.
package c00

import android.content.Context
import android.os.Bundle
import navigation.navigate
import route.RouteRequest
import route.Router

object j_2 {
    fun g(path: String?): Request = Request(Router.build(path))

    class Request(val request: RouteRequest) {
        fun q(block: (Bundle) -> Unit): Request = apply { request.withExtras(block) }

        fun O(context: Context?) = request.navigate(context)
    }
}
