/*
 * Builds styled text for TextViews from a base string and a chain of fragments. A RichText holds
 * the base text and a list of registered SpanBuilders. Each SpanBuilder carries one fragment
 * string plus its style settings: color, size, typeface, underline, strikethrough, link,
 * background, alignment and click. Calling appendText on a builder registers that builder and
 * returns a fresh one for the next fragment, and build or applyTo registers the last one. Building
 * then searches the base text for each fragment and layers Android spans over each non-overlapping
 * occurrence, or over only the last one. Two clickable span classes supply click handling and
 * drawing.
 */
package com.velnono.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public final class RichTextHelper {

    public static RichText fromResource(@NonNull Context context, @StringRes int textResId) {
        return from(context, context.getString(textResId));
    }

    public static RichText fromFormattedResource(@NonNull Context context, @StringRes int textResId, Object... args) {
        return from(context, context.getString(textResId, args));
    }

    public static RichText from(@NonNull Context context, CharSequence text) {
        return new RichText(context, text);
    }

    private static int spToPx(Context context, float sp) {
        // The cast truncates toward zero. For example, 15 sp at a scaled density of 1.5 is 22.5,
        // returned as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static class UrlSpanEx extends URLSpan {
        /**
         * -1 means no override, so updateDrawState keeps the link color URLSpan chose.
         */
        private int color = -1;

        private View.OnClickListener clickListener;

        public UrlSpanEx(String url) {
            super(url);
        }

        public UrlSpanEx(Parcel src) {
            super(src);
        }

        public UrlSpanEx(String url, @ColorInt int foregroundColor) {
            super(url);
            color = foregroundColor;
        }

        public UrlSpanEx(String url, @ColorInt int foregroundColor, View.OnClickListener listener) {
            super(url);
            color = foregroundColor;
            clickListener = listener;
        }

        public UrlSpanEx(Parcel src, int foregroundColor) {
            super(src);
            color = foregroundColor;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            // Without a listener, URLSpan's own handling opens the span's URL; a listener replaces
            // that entirely. Either way the click is then reported to the analytics auto-track
            // helper.
            if (null == clickListener) {
                super.onClick(widget);
            } else {
                clickListener.onClick(widget);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (-1 != color) {
                ds.setColor(color);
            }
            // Underline is always turned off, even though the URLSpan superclass turns it on.
            ds.setUnderlineText(false);
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    public static class ColorClickSpan extends ClickableSpan {
        /**
         * -1 means unset for both colors. Drawing falls back from color to defaultColor, then to
         * the paint's link color.
         */
        private int color = -1;
        private int defaultColor = -1;
        private boolean underline;
        private View.OnClickListener clickListener;

        public ColorClickSpan() {
            this(null);
        }

        public ColorClickSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public ColorClickSpan(int color) {
            this(color, true);
        }

        public ColorClickSpan(int color, boolean underline) {
            this(color, -1, underline);
        }

        public ColorClickSpan(int color, int defaultColor, boolean underline) {
            this.color = color;
            this.defaultColor = defaultColor;
            this.underline = underline;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            // A span without a listener still reports the click to the analytics helper.
            if (null != clickListener) {
                clickListener.onClick(widget);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(underline);
            // With color -1 and defaultColor -1 the text gets ds.linkColor. With color -1 and a
            // defaultColor set it gets defaultColor. Any other color wins outright.
            ds.setColor(-1 == color ? (-1 == defaultColor ? ds.linkColor : defaultColor) : color);
        }

        public int getColor() {
            return color;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public int getDefaultColor() {
            return defaultColor;
        }

        public boolean isUnderline() {
            return underline;
        }

        public ColorClickSpan setColor(int color) {
            this.color = color;
            return this;
        }

        public ColorClickSpan setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public ColorClickSpan setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public ColorClickSpan setDefaultColor(int defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }
    }

    public static class RichText {

        private final Context context;
        private final CharSequence text;

        /**
         * Registered fragments in append order. A builder is added only when the next fragment is
         * appended from it or when the text is built.
         */
        private final List<SpanBuilder> spans;

        public RichText(Context context, @StringRes int r) {
            this(context, context.getString(r));
        }

        public RichText(Context context, @StringRes int r, Object... args) {
            this(context, context.getString(r, args));
        }

        private RichText(Context context, CharSequence text) {
            // Null or empty text becomes "", so the length and search calls in buildSpannable get
            // a non-null value.
            this.text = TextUtils.isEmpty(text) ? "" : text;
            this.spans = new ArrayList<>();
            this.context = context;
        }


        /**
         * The first item starts a chain from the RichText, and each later item is appended to the
         * previous builder, which registers that builder. The returned builder, holding the last
         * item, is registered only when build, applyTo or another append runs. An empty list
         * returns null.
         */
        public SpanBuilder addStyledTexts(List<String> texts, @ColorRes int colorId, int textSize, Typeface typeface){
           SpanBuilder spanBuilder = null;
           for (String item : texts ){
               if (null == spanBuilder){
                   spanBuilder = appendText(item).setForegroundColorRes(colorId).setTextSize(textSize).setTypeface(typeface);
               }else {
                   spanBuilder = spanBuilder.appendText(item).setForegroundColorRes(colorId).setTextSize(textSize).setTypeface(typeface);
               }
           }
           return spanBuilder;
        }

        public SpanBuilder appendCurrentText() {
            // Passing null as the old span means that starting a chain from the RichText registers
            // nothing.
            return createSpanBuilder(null, getPlainText());
        }

        public SpanBuilder appendResText(@StringRes int r) {
            return createSpanBuilder(null, context.getString(r));
        }

        public SpanBuilder appendFormattedText(@StringRes int r, Object... args) {
            return appendText(context.getString(r, args));
        }

        public SpanBuilder appendText(String text) {
            return createSpanBuilder(null, text);
        }

        /** Marks text for styling (a short form of appendText). */
        public SpanBuilder find(String text) { return appendText(text); }

        /**
         * oldSpan is the builder being finished, and it is added to spans. The new builder for
         * newText is returned unregistered.
         */
        private SpanBuilder createSpanBuilder(SpanBuilder oldSpan, CharSequence newText) {
            SpanBuilder ret = new SpanBuilder(context, newText, this);
            if (null != oldSpan) {
                spans.add(oldSpan);
            }
            return ret;
        }

        public String getPlainText() {
            return text.toString();
        }

    }

    public static abstract class AbstractSpanBuilder<T> {

        /**
         * Builds without a default color, so only fragment colors are set.
         */
        public SpannableStringBuilder build() {
            return buildSpannable(-1);
        }

        /**
         * The appendText(null) call below registers this builder and discards the empty builder it
         * returns. Each further build or applyTo on the same builder registers it again.
         */
        private SpannableStringBuilder buildSpannable(int defaultForegroundColor) {
            // 先把当前片段加入列表
            appendText(null);

            SpannableStringBuilder ret = new SpannableStringBuilder(richText.text);
            // The default color covers the whole text and is set before the fragment spans, which
            // are then layered over it.
            if (defaultForegroundColor != -1) {
                ret.setSpan(new ForegroundColorSpan(defaultForegroundColor), 0, richText.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Empty base text gets no fragment spans.
            if (TextUtils.isEmpty(richText.text)) {
                return ret;
            }

            int end = richText.text.length();
            String text = richText.getPlainText();
            for (SpanBuilder span : richText.spans) {
                if (TextUtils.isEmpty(span.getPlainText())) {
                    continue;
                }

                // lastOccurrence styles only the final match. For example, the fragment "ab" in
                // "ab-ab" styles the range 3 to 5.
                if (span.isLastOccurrence()) {
                    int start = text.lastIndexOf(span.getPlainText());
                    if (start < end && start >= 0) {
                        applySpans(ret, span.getPlainText(), span, start);
                    }
                } else {
                    int start = text.indexOf(span.getPlainText());
                    if (start >= 0) {
                        // Each search resumes after the previous match, so matches never overlap.
                        // "bc" in "abcabc" styles 1 to 3 and 4 to 6, and "aa" in "aaa" styles only
                        // 0 to 2.
                        while (start < end && start >= 0) {
                            applySpans(ret, span.getPlainText(), span, start);
                            start = text.indexOf(span.getPlainText(), start + span.getPlainText().length());
                        }
                    }
                }
            }

            return ret;
        }

        private void applySpans(SpannableStringBuilder builder, String text, @NonNull SpanBuilder span, int start) {
            // Returns without setting anything for a negative start, a null builder or span, or
            // empty text.
            if (start <= -1 || null == builder || null == span || TextUtils.isEmpty(text) || text.length() + start <= 0) {
                return;
            }

            // Each attribute yields its own span from start to start plus the fragment length. -1,
            // null or Typeface.DEFAULT means the attribute is unset.
            if (SpanBuilder.hasForegroundColorOf(span)) {
                builder.setSpan(new ForegroundColorSpan(span.getForegroundColor()), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The typeface is compared by reference. Only its style bits (bold, italic) are
            // applied through StyleSpan, not its font family.
            if (span.getTypeface() != Typeface.DEFAULT) {
                builder.setSpan(new StyleSpan(span.getTypeface().getStyle()), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (span.getTextSize() != -1) {
                // textSize is already in pixels because setTextSize converts it, which matches
                // AbsoluteSizeSpan's pixel constructor.
                builder.setSpan(new AbsoluteSizeSpan(span.getTextSize()), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (span.isUnderline()) {
                builder.setSpan(new UnderlineSpan(), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (span.isStrikethrough()) {
                builder.setSpan(new StrikethroughSpan(), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (span.isLinkEnabled()) {
                // The URL is the fragment text itself. The link color and link listener come from
                // configureLink, separately from setClickListener.
                builder.setSpan(new UrlSpanEx(text, SpanBuilder.getLinkColorOf(span), SpanBuilder.getClickListenerOf(span)), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (span.getBackgroundColor() != -1) {
                builder.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (null != span.getAlignment()) {
                builder.setSpan(new AlignmentSpan.Standard(span.getAlignment()), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (null != span.getClickListener()) {
                final boolean colorSet = SpanBuilder.hasForegroundColorOf(span);
                final int setColor = span.getForegroundColor();
                // The default color is the fragment's foreground color, which stays -1 when none
                // was set, so drawing then falls back to the link color. The override forces the
                // chosen foreground color when one was set. Underline stays off because this
                // constructor leaves it false.
                builder.setSpan(new ColorClickSpan(span.getClickListener()) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        if (colorSet) {
                            ds.setColor(setColor);
                        }
                    }
                }.setDefaultColor(span.getForegroundColor()), start, text.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private AbstractSpanBuilder(CharSequence text, RichText richText) {
            // Every builder in a chain shares this RichText and therefore its span list.
            this.richText = richText;
            this.text = text;
        }

        public AbstractSpanBuilder(@NonNull Context context, @StringRes int stringResId, RichText richText) {
            this(context.getString(stringResId), richText);
        }

        public T appendCurrentText() {
            return appendText(richText.getPlainText());
        }

        public T appendResText(@NonNull Context context, @StringRes int r) {
            return appendText(context.getString(r));
        }

        public T appendFormattedText(@NonNull Context context, @StringRes int r, Object... args) {
            return appendText(context.getString(r, args));
        }

        public T appendText(String text) {
            // The unchecked cast relies on each subclass using itself as T, as SpanBuilder does.
            return appendSpan(richText, (T) this, text);
        }

        protected abstract T appendSpan(RichText textBuilder, T oldSpan, CharSequence text);

        public String getPlainText() {
            // Null or empty text reads as "", which buildSpannable skips.
            return TextUtils.isEmpty(text) ? "" : text.toString();
        }

        public void applyTo(TextView v) {
            if (null == v) {
                return;
            }

            // The TextView's current text color becomes the default color for the whole text.
            v.setText(buildSpannable(v.getCurrentTextColor()));

            RichText richText = null;
            List<SpanBuilder> spans = null;
            if ((null == (richText = this.richText)) || (null == (spans = richText.spans))) {
                return;
            }

            // Clickable and URL spans only receive taps when the TextView uses LinkMovementMethod.
            // It is set if any registered fragment has a click listener or an enabled link.
            for (SpanBuilder span : spans) {
                if (null != span.getClickListener() || SpanBuilder.isLinkEnabledOf(span)) {
                    v.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        private RichText richText;
        protected CharSequence text;
    }

    public static class SpanBuilder extends AbstractSpanBuilder<SpanBuilder> {

        /**
         * lastOccurrence switches matching from every occurrence to only the last one.
         */
        private boolean lastOccurrence = false;
        private int textSize = -1;
        private Typeface typeface = Typeface.DEFAULT;
        /**
         * foregroundSet marks the foreground color separately, so any color value, including -1,
         * can be applied. The other numeric fields use -1 to mean unset.
         */
        private int foregroundColor = -1;
        private boolean underline = false;
        private boolean linkEnabled = false;
        private boolean strikethrough = false;
        private int linkColor = -1;
        private int backgroundColor = -1;
        private Layout.Alignment alignment = null;

        private final Context context;

        /**
         * clickListener drives a ColorClickSpan. linkClickListener is used only by the URL span
         * that is created when linkEnabled is true.
         */
        private View.OnClickListener clickListener;
        private boolean foregroundSet;
        private View.OnClickListener linkClickListener;

        private static boolean hasForegroundColorOf(SpanBuilder build) {
            return build.foregroundSet;
        }

        private static boolean isLinkEnabledOf(SpanBuilder build) {
            return build.linkEnabled;
        }

        private static View.OnClickListener getClickListenerOf(SpanBuilder build) {
            return build.linkClickListener;
        }

        private static int getLinkColorOf(SpanBuilder build) {
            return build.linkColor;
        }

        public SpanBuilder(Context context, CharSequence text, RichText richText) {
            super(text, richText);
            this.context = context;
        }

        public SpanBuilder setLastOccurrence(boolean set) {
            lastOccurrence = set;
            return this;
        }

        public SpanBuilder setLinkEnabled(boolean enabled) {
            return setLink(enabled, null);
        }

        public SpanBuilder setLink(boolean enabled, View.OnClickListener listener) {
            return configureLink(enabled, -1, listener);
        }

        /**
         * A linkColor of -1 keeps URLSpan's own link color. A null listener lets the URL span open
         * its URL.
         */
        public SpanBuilder configureLink(boolean enabled, @ColorInt int linkColor, View.OnClickListener listener) {
            linkEnabled = enabled;
            this.linkColor = linkColor;
            linkClickListener = listener;
            return this;
        }

        public SpanBuilder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public SpanBuilder setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public Layout.Alignment getAlignment() {
            return alignment;
        }

        /**
         * Stored in pixels: 14 sp at a scaledDensity of 2 becomes 28 px, with fractions truncated.
         */
        // Short forms some callers use.
        public SpanBuilder size(int sp) { return setTextSize(sp); }
        public SpanBuilder color(@ColorRes int colorId) { return setForegroundColorRes(colorId); }
        /**
         * Registers this builder and starts a new one for text, the same as appendText.
         */
        public SpanBuilder find(String text) { return appendText(text); }
        public void into(TextView v) { applyTo(v); }

        public SpanBuilder setTextSize(int sp) {
            this.textSize = spToPx(context, sp);
            return this;
        }

        public SpanBuilder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public SpanBuilder setForegroundColorRes(@ColorRes int colorId) {
            // The color resource is resolved at set time through the builder's context.
            return setForegroundColor(ContextCompat.getColor(context, colorId));
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            foregroundSet = true;
            return this;
        }

        public SpanBuilder setBackgroundColorRes(@ColorRes int colorId) {
            backgroundColor = ContextCompat.getColor(context, colorId);
            return this;
        }

        public SpanBuilder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public SpanBuilder setStrikethrough(boolean strikethrough) {
            this.strikethrough = strikethrough;
            return this;
        }

        public boolean isStrikethrough() {
            return strikethrough;
        }

        public boolean isLastOccurrence() {
            return lastOccurrence;
        }

        public int getTextSize() {
            return textSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public boolean isUnderline() {
            return underline;
        }

        public boolean isLinkEnabled() {
            return linkEnabled;
        }

        public int getForegroundColor() {
            return foregroundColor;
        }


        public int getBackgroundColor() {
            return backgroundColor;
        }

        @Override
        protected SpanBuilder appendSpan(RichText textBuilder, SpanBuilder oldSpan, CharSequence text) {
            return textBuilder.createSpanBuilder(oldSpan, text);
        }
    }

}
