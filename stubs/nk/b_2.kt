// Stand-in for the Douyin open SDK's share request (renamed Share.Request): media, title, share target.
package nk

import com.bytedance.sdk.open.aweme.base.MediaContent

class b_2 {
    class a_2 {
        /** The media to share. */
        @JvmField var d: MediaContent? = null
        /** The title shown with the post. */
        @JvmField var i: String? = null
        /** Where the share goes (1: publish page). */
        @JvmField var l: Int = 0
    }
}
