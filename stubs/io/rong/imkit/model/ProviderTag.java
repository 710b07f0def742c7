// Stand-in for RongCloud IMKit 2.x ProviderTag: binds a message template to its content class.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<?> messageContent();
    boolean showPortrait() default true;
    boolean centerInHorizontal() default false;
    boolean hide() default false;
    boolean showSummaryWithName() default true;
    boolean showProgress() default true;
    boolean showReadState() default false;
}
