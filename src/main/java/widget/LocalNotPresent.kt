package widget

/** Fails a composition-local read that has no provider (titlebar's localNotPresent, under the name app.sell2 imports). */
fun localNotPresent(name: String): Nothing = titlebar.localNotPresent(name)
