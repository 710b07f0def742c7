/*
 * Supplies adapters for declared types that have exactly one type argument and a raw type named
 * e_2.a.a(). When za.n_2.a.a() does not resolve, b() reports through context.m(). This lookup runs
 * once and is cached. b() then builds the adapter from the query result for that single type
 * argument.
 */
package app.room.guava

import jc.d_2
import nc.b_2
import nc.c0_2
import sa.m1_2
import app.room.guava.c_2
import za.e_2
import za.f_2

internal class ListenableFutureAdapterFactory(
    val context: b_2
) : c_2 {
    val guavaRoomPresent: Boolean by lazy {
        context.n().q(za.n_2.a.a()) != null
    }

    override fun a(declared: m1_2): Boolean {
        return declared.c().size == 1 && declared.rawType.typeName == e_2.a.a()
    }

    override fun b(declared: m1_2, query: d_2): tc.c_2 {
        if (!guavaRoomPresent) {
            context.m().d(c0_2.a_5.e1())
        }
        val typeArg = declared.c().single()
        // Emits the statement that wraps the prepared query in a ListenableFuture
        return tc.a_2.d.a(typeArg, context.q().m(typeArg, query)) { callableImpl, dbField ->
            e(
                "return " + f_2.i() + ".createListenableFuture(" +
                        "${f_2.g()}, " +
                        "${f_2.f()}, " +
                        "${f_2.f()})",
                za.n_2.a.a(),
                dbField,
                "true",
                callableImpl
            )
        }
    }
}
