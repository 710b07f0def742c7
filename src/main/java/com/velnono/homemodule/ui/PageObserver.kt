package com.velnono.homemodule.ui

/** Counts the survey pages open at once (register on create, unregister when leaving). */
object PageObserver {
    @Volatile var openPages = 0
        private set
    fun register() { openPages++ }
    fun unregister() { if (openPages > 0) openPages-- }
}
