package permission

/** Runtime-permission requests in the RxPermissions form the screens call. */
typealias PermissionRequester = com.tbruyelle.rxpermissions2.RxPermissions

/** The same requests under the name other screens use. */
typealias PermissionHelper = com.tbruyelle.rxpermissions2.RxPermissions
