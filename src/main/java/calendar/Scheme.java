package calendar;

import java.io.Serializable;

/**
 * One mark on a calendar day: a type, a colour, the mark text and an optional extra text.
 */
public final class Scheme implements Serializable {
    public int type;
    public int shcemeColor;
    public String scheme;
    public String other;

    public Scheme(int type, int color, String scheme, String other) {
        this.type = type;
        this.shcemeColor = color;
        this.scheme = scheme;
        this.other = other;
    }

    public Scheme(int type, int color, String scheme) {
        this(type, color, scheme, null);
    }

    public Scheme(int color, String scheme) {
        this(0, color, scheme, null);
    }

    public Scheme(int color, String scheme, String other) {
        this(0, color, scheme, other);
    }
}
