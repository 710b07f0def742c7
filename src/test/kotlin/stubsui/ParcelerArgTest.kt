package stubsui

import android.content.Intent
import com.lzh.compiler.parceler.Parceler
import com.lzh.compiler.parceler.annotation.Arg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Screens read their @Arg fields from the starting Intent; absent keys keep the field's default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParcelerArgTest {
    class Screen {
        @Arg("care_id") var careId: String? = null
        @Arg("entrance") var entrance: String = "1"
        @Arg var page: Int = 0
    }

    @Test
    fun argFieldsComeFromIntentExtras() {
        val screen = Parceler.toEntity(Screen(), Intent().putExtra("care_id", "42").putExtra("page", "3"))
        assertEquals("42", screen.careId)
        assertEquals("1", screen.entrance)
        assertEquals(3, screen.page)
    }
}
