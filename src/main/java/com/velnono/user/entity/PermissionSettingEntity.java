/*
 * Holds one permission setting: its rule, status and content as Strings, plus a flag that controls
 * whether the rule is shown.
 */
package com.velnono.user.entity;

public class PermissionSettingEntity {
    /**
     * This defaults to true, so the rule is shown unless a caller or deserializer sets it to
     * false.
     */
    private boolean show_permission_rule = true;
    private String permission_rule;
    private String permission_status;
    private String permission_content;

    public String getPermission_rule() {
        return permission_rule;
    }

    public String getPermission_status() {
        return permission_status;
    }

    public String getPermission_content() {
        return permission_content;
    }

    public void setPermission_content(String permission_content) {
        this.permission_content = permission_content;
    }

    public void setPermission_rule(String permission_rule) {
        this.permission_rule = permission_rule;
    }

    public void setPermission_status(String permission_status) {
        this.permission_status = permission_status;
    }

    public boolean isShow_permission_rule() {
        return show_permission_rule;
    }

    public void setShow_permission_rule(boolean show_permission_rule) {
        this.show_permission_rule = show_permission_rule;
    }
}
