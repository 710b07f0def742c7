/*
 * String key constants for album-picker options, plus the listener fragment tag, which is readable
 * only through getFragmentTag.
 */
package app.album

object AlbumConfig {

  /**
   * 最大可选择数量
   */
  const val KEY_MAX_SIZE = "max_size"

  /**
   * 已选择
   */
  const val KEY_SELECTED = "selected"

  /**
   * 类型
   */
  const val KEY_CHOOSE_TYPE = "choose_type"

  /**
   * 原图
   */
  const val KEY_USE_ORIGINAL_PHOTO = "use_original_photo"

  /**
   * 过滤器
   */
  const val KEY_FILTERS = "filters"

  /**
   * fragment tag
   */
  private val FRAGMENT_TAG = "AlbumListenerFragment"

  /**
   * Returns the private FRAGMENT_TAG, because that constant is not visible outside this object.
   */
  fun getFragmentTag(): String {
    return FRAGMENT_TAG
  }
}
