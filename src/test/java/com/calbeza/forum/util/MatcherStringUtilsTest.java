/*
 * Feeds one post with two [at=uid]@name[/at] mentions, a web link and an emoji code through
 * MatcherStringUtils. resolveUbb and getUbbId read the mentions back in order, and getWeiboContent
 * builds the shown text, checked through its plain string and through its LinkSpan and ImageSpan
 * spans.
 */
package com.calbeza.forum.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.miterix.dbhelper.wedgit.RObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Post text as the lists show it: stored mentions become "@name" links to the user's page, web
 * links open in the app, emoji names show images; the publish page reads the mentions back.
 */
@RunWith(RobolectricTestRunner.class)
public class MatcherStringUtilsTest {

    private static final String POST = "hi [at=5]@Tom[/at] and [at=8]@Ann[/at] see https://example.org/a [s:1]";

    @Test
    public void mentionsAreReadBack() {
        // One RObject per mention, in the order they appear in the text.
        List<RObject> objects = MatcherStringUtils.resolveUbb(POST);
        assertEquals(2, objects.size());
        assertEquals(5, objects.get(0).getUid());
        // The name is kept without its "@", and the "@" is returned as the rule.
        assertEquals("Tom", objects.get(0).getObjectText());
        assertEquals("@", objects.get(0).getObjectRule());
        // getUbbId gives the ids as strings, in text order.
        assertEquals(Arrays.asList("5", "8"), MatcherStringUtils.getUbbId(POST));
    }

    @Test
    public void postTextShowsLinksAndEmoji() {
        Application app = RuntimeEnvironment.getApplication();
        SpannableStringBuilder text = MatcherStringUtils.getWeiboContent(app, new TextView(app), POST);
        // The mention tags are removed and "@name" is kept. The emoji code stays as characters
        // under an ImageSpan, so toString still shows "[s:1]".
        assertEquals("hi @Tom and @Ann see https://example.org/a [s:1]", text.toString());

        SmileUtils.LinkSpan[] links = text.getSpans(0, text.length(), SmileUtils.LinkSpan.class);
        // Three links: the two mentions and the url.
        assertEquals(3, links.length);
        assertEquals(Utils.getScheme() + "://user/?uid=5", linkAt(text, links, "@Tom"));
        assertEquals(Utils.getScheme() + "://user/?uid=8", linkAt(text, links, "@Ann"));
        assertEquals("https://example.org/a", linkAt(text, links, "https://example.org/a"));

        // One image, for the one emoji code.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
    }

    private static String linkAt(SpannableStringBuilder text, SmileUtils.LinkSpan[] links, String shown) {
        int start = text.toString().indexOf(shown);
        for (SmileUtils.LinkSpan link : links) {
            if (text.getSpanStart(link) == start && text.getSpanEnd(link) == start + shown.length()) {
                return link.getUrl();
            }
        }
        return null;
    }
}
