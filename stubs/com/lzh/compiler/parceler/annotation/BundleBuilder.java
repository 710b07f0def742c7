// Stand-in for lzh Parceler @BundleBuilder: marks a type whose bundle builder the annotation processor writes.
package com.lzh.compiler.parceler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BundleBuilder {
}
