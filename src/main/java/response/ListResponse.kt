package response

import com.velnono.base.entity.CommonBean

/** A list of key/value pairs sent as JSON (the extra search conditions a screen hands the map, "searchStr"). */
class ListResponse(var items: List<CommonBean> = emptyList())
