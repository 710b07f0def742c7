// Stand-in for RongCloud IMKit 2.x InputBar: input bar styles.
package io.rong.imkit;

public class InputBar {
    public enum Style { STYLE_SWITCH_CONTAINER_EXTENSION, STYLE_SWITCH_CONTAINER, STYLE_CONTAINER_EXTENSION, STYLE_CONTAINER, STYLE_EXTENSION }
}
