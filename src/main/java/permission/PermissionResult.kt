package permission

/** One permission's answer (name, granted) from PermissionRequester.requestEach. */
typealias PermissionResult = com.tbruyelle.rxpermissions2.Permission
