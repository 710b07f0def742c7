package search

import com.google.gson.annotations.SerializedName
import com.velnono.homemodule.ui.housemap.bean.MarkListBean

/**
 * The map search's answer for a circle (App402/HouseMap/getLocation): the centre's place name, one mark per
 * community with houses for rent, and an optional prompt card ("toker") with its button.
 */
open class HouseSearchResult {
    var title: String? = null

    @SerializedName("markList")
    var markList: List<MarkListBean>? = null

    var toker: Toker? = null

    /** The prompt card: its message, button label and the filter parameters the button applies. */
    class Toker {
        var message: String? = null

        @SerializedName("button_text")
        var buttonText: String? = null

        var params: Map<String, Any>? = null
    }
}
