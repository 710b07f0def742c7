// Stand-in for lzh Parceler ParcelException: an annotation-processing failure tied to the element it concerns.
package com.lzh.compiler.parceler.processor;

import javax.lang.model.element.Element;

public class ParcelException extends RuntimeException {
    private final Element ele;

    public ParcelException(String message, Element ele) {
        super(message);
        this.ele = ele;
    }

    public ParcelException(String message, Throwable cause, Element ele) {
        super(message, cause);
        this.ele = ele;
    }

    public Element getEle() {
        return ele;
    }
}
