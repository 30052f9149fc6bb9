/*
 * Turns emoji codes in a text into inline images and web links into tappable coloured spans, all
 * on one SpannableStringBuilder. The two getSmiledText forms copy the input, with null read as
 * empty text, and run addSmiles, then addLinks in the four-argument form. addSmiles matches EMOJI
 * and looks each match up through DisplayRules. addLinks wraps each URL match in a LinkSpan. When
 * links are found it gives the TextView the shared LinkTouchMovementMethod, without which the
 * spans would draw but taps would not reach them.
 */
package com.calbeza.forum.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calbeza.forum.emoji.model.Emojicon;
import com.quadalio.DisplayRules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws the emoji written in a text ("[s:N]", the names of {@link DisplayRules}) as their images;
 * the four-argument form also turns web links into coloured links that open in the app.
 */
public class SmileUtils {

    /** An emoji as written in text. */
    public static final Pattern EMOJI = Pattern.compile("\\[s:\\d+\\]");
    /** A web link in text. */
    public static final Pattern URL = Pattern.compile("(https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+)");

    private SmileUtils() {
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        addSmiles(context, builder, 0);
        return builder;
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int linkColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Emoji are sized to 1.2 times the view's text size, so a 15px text gives 18px images;
        // with no view, 0 is passed and addSmiles falls back to its 20dp default.
        addSmiles(context, builder, textView == null ? 0 : (int) (textView.getTextSize() * 1.2f));
        // Emoji run first, so the image spans are already set when links are matched over the same
        // text.
        addLinks(context, builder, textView, linkColorRes);
        return builder;
    }

    /**
     * Puts an image over each emoji name in the text, sized size pixels (0: 20dp).
     * Returns whether any emoji was found.
     */
    public static boolean addSmiles(Context context, SpannableStringBuilder builder, int size) {
        if (context == null || builder == null) {
            return false;
        }
        // Any size of zero or below means the default: 20dp times the screen density, so 60px on a
        // density-3 screen; the cast truncates.
        if (size <= 0) {
            size = (int) (20 * context.getResources().getDisplayMetrics().density);
        }
        boolean found = false;
        Matcher matcher = EMOJI.matcher(builder);
        // The matcher reads the builder live, which works because setSpan only adds styling and
        // never changes the characters being searched.
        while (matcher.find()) {
            Emojicon emojicon = DisplayRules.getEmojiFromName(matcher.group());
            // A code with no emoji, or one without a drawable resource, is left as plain text, and
            // later codes are still handled.
            if (emojicon == null || emojicon.getResId() == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, emojicon.getResId());
            if (drawable == null) {
                continue;
            }
            // The bounds must be set before the ImageSpan is made, or the drawable has no size to
            // lay out with.
            drawable.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }

    /** Makes each web link in the text a link in the given colour (0: the default link colour) that opens through the router. */
    public static boolean addLinks(final Context context, SpannableStringBuilder builder, TextView textView, int linkColorRes) {
        if (context == null || builder == null) {
            return false;
        }
        // A resource id of 0 selects MatcherStringUtils.LINK_COLOR; any other id is resolved to a
        // colour through the context.
        final int color = linkColorRes == 0 ? MatcherStringUtils.LINK_COLOR : ContextCompat.getColor(context, linkColorRes);
        boolean found = false;
        Matcher matcher = URL.matcher(builder);
        while (matcher.find()) {
            final String url = matcher.group();
            // The span is given no action, so a tap always goes through the router with the
            // matched text as the url.
            builder.setSpan(new LinkSpan(context, url, color, null), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        // The movement method is set only when at least one link was found; without it the
        // TextView would not pass taps to the ClickableSpans.
        if (found && textView != null) {
            textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        }
        return found;
    }

    /** A coloured, un-underlined link: a tap runs the action, or else opens url through the router. */
    public static class LinkSpan extends ClickableSpan {
        private final Context context;
        private final String url;
        private final int color;
        private final Runnable action;

        public LinkSpan(Context context, String url, int color, Runnable action) {
            this.context = context;
            this.url = url;
            this.color = color;
            this.action = action;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // An action, when one is given, replaces the router jump entirely, even if a url is
            // also set.
            if (action != null) {
                action.run();
            } else if (url != null) {
                Utils.jumpIntent(context, url, false);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // A colour of 0 keeps the paint's own colour; the underline is removed in both cases.
            if (color != 0) {
                ds.setColor(color);
            }
            ds.setUnderlineText(false);
        }
    }

    /** Lets links in a text be tapped while a tap elsewhere still reaches the view's own listener. */
    public static class LinkTouchMovementMethod extends android.text.method.LinkMovementMethod {
        private static LinkTouchMovementMethod instance;

        public static LinkTouchMovementMethod getInstance() {
            // The single instance is created lazily on first use and is not guarded against
            // threads, so it is meant for the UI thread that sets movement methods.
            if (instance == null) {
                instance = new LinkTouchMovementMethod();
            }
            return instance;
        }
    }
}
