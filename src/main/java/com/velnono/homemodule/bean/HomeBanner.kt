/*
 * Wraps a nullable list of ShareInfo items under the banners field.
 */
package com.velnono.homemodule.bean

import com.velnono.base.entity.ShareInfo

class HomeBanner {
    var banners: List<ShareInfo>? = null
}
