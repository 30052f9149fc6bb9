/*
 * Drives PasteEditText with RObject mentions, each holding a uid, a display text and a rule,
 * inserted at the cursor. After each step it reads back the visible text, the encoded content and
 * the list of mentioned uids. setObject merges with an "@" typed just before the cursor and adds a
 * trailing space. It also stores the mention, so getAbbContent can wrap it and a backspace at its
 * end can remove it whole. The second test checks that the wrapping follows each stored mention
 * rather than a text search for its name.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import com.miterix.dbhelper.wedgit.RObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An @mention goes in as one piece, is written out as [at=uid]@name[/at], and a backspace at its
 * end takes it out whole and tells the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PasteEditTextTest {

    @Test
    public void mentionsAreInsertedWrittenAndDeletedWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasteEditText input = new PasteEditText(activity);
        input.setText("你好@");
        // Puts the cursor at the end, right after the typed "@", where the mention will go.
        input.setSelection(input.getText().length());

        RObject mention = new RObject();
        mention.setUid(7);
        mention.setObjectText("小明");
        mention.setObjectRule("@");
        input.setObject(mention);
        // There is only one "@": the typed one is taken up by the mention, and the trailing space
        // separates it from whatever comes next.
        assertEquals("你好@小明 ", input.getText().toString());
        assertEquals("你好[at=7]@小明[/at] ", input.getAbbContent());
        // The uid list holds one entry per stored mention, here 7.
        assertArrayEquals(new int[]{7}, input.getAtUid());

        final List<String> deleted = new ArrayList<>();
        input.setOndeleteObjectListener((text, uid) -> deleted.add(text + ":" + uid));
        input.setSelection(input.getText().length());
        // A backspace with the cursor after the trailing space removes "@小明 " as one piece,
        // leaving "你好".
        input.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("你好", input.getText().toString());
        // The listener gets the name with its rule in front, plus the uid.
        assertEquals("[@小明:7]", deleted.toString());
        assertEquals(0, input.getObjects().size());
    }

    @Test
    public void aNameThatStartsAnotherIsWrittenOnlyForItsOwnMention() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasteEditText input = new PasteEditText(activity);
        // Inserts "@小明 " and then "@小明明 " into an empty field; the first name is a prefix of the
        // second.
        for (int uid = 7; uid <= 8; uid++) {
            RObject mention = new RObject();
            mention.setUid(uid);
            mention.setObjectText(uid == 7 ? "小明" : "小明明");
            mention.setObjectRule("@");
            input.setSelection(input.getText().length());
            input.setObject(mention);
        }
        // A search for "@小明" would also match inside "@小明明", yet each uid wraps only its own
        // mention.
        assertEquals("[at=7]@小明[/at] [at=8]@小明明[/at] ", input.getAbbContent());
    }
}
