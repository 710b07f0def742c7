/*
 * Lists three picker kinds: camera, file chooser and location.
 */
package app.common

enum class PickerType {
    CAMERA,
    FILE_CHOOSER,
    LOCATION,
}
