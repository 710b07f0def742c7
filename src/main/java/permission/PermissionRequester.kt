package permission

/** Runtime-permission requests in the RxPermissions form the screens call. */
typealias PermissionRequester = com.tbruyelle.rxpermissions2.RxPermissions
