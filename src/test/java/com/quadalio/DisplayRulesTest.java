/*
 * getAllByType(0) is expected to give one page of 24 emojis in table order. getEmojiFromName maps
 * a text code such as [s:3] to its mipmap resource and png name, or gives null when no entry has
 * that code.
 */
package com.quadalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calbeza.forum.R;
import com.calbeza.forum.emoji.model.Emojicon;

import org.junit.Test;

import java.util.List;

public class DisplayRulesTest {

    @Test
    public void pagesListTheTableAndTextNamesResolveToTheirImages() {
        List<Emojicon> page = DisplayRules.getAllByType(0);
        assertEquals(24, page.size());
        assertEquals("[s:1]", page.get(0).getValue());

        Emojicon third = DisplayRules.getEmojiFromName("[s:3]");
        assertEquals(R.mipmap.emoji_s_3, third.getResId());
        assertEquals("s_3.png", third.getPath());
        assertNull(DisplayRules.getEmojiFromName("[s:99]"));
    }
}
