/*
 * Exercises the chat message model and its conversation container under Robolectric. The first
 * test builds a message whose last-but-one constructor argument is a JSON string of extras, reads
 * values back as string, int, JSON object and array, and then adds an extra. The second shows that
 * the object returned by getContentObject depends on the message type. The third feeds a
 * conversation one message and then a list that repeats it, and replaces a message by id. Each
 * test builds its own objects, so nothing is shared between them.
 */
package com.miterix.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QfMessageTest {

    @Test
    public void extValuesAreReadAsTheTypeAskedFor() throws Exception {
        QfMessage message = new QfMessage("m1", 2, "2002", "g1", 1, 2, 1, 1L, "hello",
                "{\"from_nickname\":\"Bob\",\"showType\":3,\"sys_msg\":{\"type\":1,\"text\":\"joined\"},\"group_at\":[\"1001\"]}", 0);

        assertEquals("Bob", message.getStringExt("from_nickname"));
        // A missing key reads as an empty string for strings but as null for JSON objects, as the
        // check a few lines down shows.
        assertEquals("", message.getStringExt("missing"));
        assertEquals(3, message.getIntExt("showType"));
        assertEquals("joined", message.getJsonObjectExt("sys_msg").getString("text"));
        assertTrue(message.getFastJsonArrayExt("group_at").contains("1001"));
        assertNull(message.getJsonObjectExt("missing"));

        message.putExt("to_uid", "1001");
        assertTrue(message.containsKey("to_uid"));
        // putExt adds the new key without dropping the extras parsed from the constructor's JSON.
        assertEquals("Bob", message.getStringExt("from_nickname"));
    }

    @Test
    public void contentIsReadByMessageType() {
        // For a text message the raw content string itself becomes the message text.
        QfMessage text = new QfMessage("m1", 1, "a", "b", QfMessage.TYPE_TEXT, 2, 1, 1L, "hello", "{}", 0);
        assertEquals("hello", ((QfTextMessageContent) text.getContentObject()).getMessageText());

        QfMessage video = new QfMessage("m2", 1, "a", "b", QfMessage.TYPE_VIDEO, 2, 1, 1L,
                "{\"url\":\"http://x/v.mp4\",\"length\":12,\"size\":2048}", "{}", 0);
        QfVideoMessageContent content = (QfVideoMessageContent) video.getContentObject();
        assertEquals("http://x/v.mp4", content.getUrl());
        assertEquals(12, content.getLength());
        assertEquals(2048L, content.getSize());

        // Command messages carry no content object, so getContentObject gives null.
        assertNull(new QfMessage("m3", 1, "a", "b", QfMessage.TYPE_COMMAND, 2, 1, 1L, "", "{}", 0).getContentObject());
    }

    @Test
    public void olderMessagesGoBeforeAndRepeatsAreReplaced() {
        QfConversation conversation = new QfConversation("group_g1", 2);
        QfMessage newest = new QfMessage("m3", 2, "a", "g1", 1, 2, 1, 3L, "c", "{}", 0);
        conversation.addMessage(newest);
        conversation.addMessageList(Arrays.asList(
                new QfMessage("m1", 2, "a", "g1", 1, 2, 1, 1L, "a", "{}", 0),
                new QfMessage("m3", 2, "a", "g1", 1, 2, 1, 3L, "c", "{}", 0)));
        assertEquals(2, conversation.getMessageList().size());
        // After m3 and then the list [m1, m3], the conversation holds two messages, not three, and
        // m1 comes first; the repeated m3 is not added again.
        assertEquals("m1", conversation.getMessageList().get(0).getId());

        QfMessage resent = new QfMessage("m3", 2, "a", "g1", 1, 3, 1, 3L, "c", "{}", 0);
        // replaceMessage matches by id: the new m3 differs only in its sixth constructor argument,
        // and index 1 now reports 3 from getSend_status.
        conversation.replaceMessage(resent);
        assertEquals(3, conversation.getMessageList().get(1).getSend_status());
    }
}
