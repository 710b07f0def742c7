package component

import android.content.Context
import house.app.HouseApplication

/** The app's context for objects that outlive a screen (view models). */
object LoadingViewComponent {
    @JvmStatic
    fun getContext(): Context = HouseApplication.instance.applicationContext
}
