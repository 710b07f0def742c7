// Stand-in for RongCloud IMKit 2.x AndroidEmoji: emoji rendering is left to the platform font.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? "" : new SpannableStringBuilder(input);
    }
}
