// Stand-in for RxPermissions Permission: one permission's name and whether it was granted.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        // Prints only the name and grant flag, leaving out shouldShowRequestPermissionRationale,
        // which the RxPermissions class includes in its text.
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
