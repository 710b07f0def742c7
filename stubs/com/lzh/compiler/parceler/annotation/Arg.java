// Stand-in for lzh Parceler @Arg: marks a field filled from the Intent extras / Fragment arguments under value() (or the field name).
package com.lzh.compiler.parceler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Arg {
    String value() default "";
}
