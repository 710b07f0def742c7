package com.velnono.star.run

import server.BackendServer

/** Starts the backend stand-in once per JVM (before any Application exists); it sets "app.baseUrl". */
object Backend {
    private val url: String by lazy { BackendServer.start() }

    fun start(): String = url
}
