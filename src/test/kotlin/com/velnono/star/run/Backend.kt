package com.velnono.star.run

/** Starts the backend stand-in once per JVM (before any Application exists) and returns its base URL. */
object Backend {
    private val url: String? by lazy { System.getProperty("app.baseUrl") }

    fun start(): String? = url
}
