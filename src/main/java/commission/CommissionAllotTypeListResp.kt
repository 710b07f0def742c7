/*
 * Maps the JSON keys onto private fields through @SerializedName. Each field is read through a
 * getter only, so callers can read the types but never set them.
 */
package commission

import com.google.gson.annotations.SerializedName

/** Commission allot types (TouristsApi.getCommissionAllotTypeList): the modes an agent may share commission by. */
class CommissionAllotTypeListResp {
    /**
     * Filled from the "list" key; it stays null when the key is absent.
     */
    @SerializedName("list") private val types: List<AllotType>? = null
    fun getTypeList(): List<AllotType>? = types

    class AllotType {
        @SerializedName("type") private val typeId: String? = null
        @SerializedName("type_name") private val name: String? = null
        @SerializedName("desc") private val description: String? = null
        fun getType(): String? = typeId
        fun getTypeName(): String? = name
        fun getDesc(): String? = description
    }
}
