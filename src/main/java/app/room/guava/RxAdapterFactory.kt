/*
 * Accepts declared types whose raw type passes b() against the lazily looked-up raw type of
 * rxType.c(); a null lookup rejects every type.
 */
package app.room.guava

import nc.b_2
import rc.f_2
import sa.h1_2
import sa.m1_2
import app.room.guava.e_2

internal class RxAdapterFactory(
    context: b_2,
    rxType: f_2
) : e_2(context, rxType) {

    val targetRawType: h1_2? by lazy {
        context.n().m(rxType.c())?.rawType
    }

    override fun a(declared: m1_2): Boolean {
        return targetRawType != null && declared.rawType.b(targetRawType!!)
    }
    override fun d(declared: m1_2): m1_2 = e().i().d()
}
