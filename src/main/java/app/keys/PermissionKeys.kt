/*
 * String keys. READ_WRITE_EXTERNAL_STORAGE names the stored flag that both storage-permission
 * helpers use by default.
 */
package app.keys

object PermissionKeys {
    const val MAP_SEARCH_LOCATION = "map_search_location"
    const val MAP_SEARCH_GPS = "map_search_gps"

    const val READ_WRITE_EXTERNAL_STORAGE = "read_write_external_storage"

}
