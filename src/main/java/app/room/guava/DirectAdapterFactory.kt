/*
 * Accepts every declared type and returns context.q().m(declared, query) wrapped in tc.b_2 as its
 * adapter.
 */
package app.room.guava

import jc.d_2
import nc.b_2
import sa.m1_2
import app.room.guava.c_2

internal class DirectAdapterFactory(val context: b_2) : c_2 {

    override fun b(declared: m1_2, query: d_2) =
        tc.b_2(context.q().m(declared, query))

    override fun a(declared: m1_2): Boolean = true
}
