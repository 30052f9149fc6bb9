/*
 * Checks ChatUtils against the local notice table and its blacklist: notices saved through DbUtil
 * are read back grouped by sender and counted, and an id added to the blacklist stays listed until
 * it is removed.
 */
package com.calbeza.forum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbeza.forum.entity.chat.NoLoginConversation;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UMengInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A signed-out user's message list: the notices kept on the device are grouped by sender, and the
 * unread ones are counted for the tab badge; the chat blacklist is kept across calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUtilsTest {

    /**
     * The sender is used for both the huanxin id and the from id, so grouping by either gives the
     * same result. The text differs by time so notices stay distinct.
     */
    private static UMengInfoEntity notice(String sender, long time, int isRead) {
        UMengInfoEntity entity = new UMengInfoEntity();
        entity.setHuanxinId(sender);
        entity.setFromId(sender);
        entity.setText("notice " + time);
        entity.setTimestamp(time);
        entity.setIsRead(isRead);
        return entity;
    }

    @Test
    public void storedNoticesAreGroupedBySenderAndUnreadCounted() {
        // Starts from an empty table so only the three notices below are counted.
        DbUtil.getUMengInfoEntityHelper().deleteAll();
        DbUtil.getUMengInfoEntityHelper().saveOrUpdate(notice("wallet", 1000L, 0));
        DbUtil.getUMengInfoEntityHelper().saveOrUpdate(notice("at", 2000L, 1));
        DbUtil.getUMengInfoEntityHelper().saveOrUpdate(notice("wallet", 3000L, 0));

        // Worked example: two unread wallet notices and one read "at" notice give two
        // conversations. wallet comes first with both its notices, and the count is 2, the number
        // of unread notices rather than of conversations.
        List<NoLoginConversation> conversations = ChatUtils.getNoLoginConversation();
        assertEquals(2, conversations.size());
        assertEquals("wallet", conversations.get(0).getUid());
        assertEquals(2, conversations.get(0).getuMengInfoEntities().size());
        assertEquals(2, ChatUtils.getNoLoginMsgCount());
    }

    @Test
    public void blacklistIsKept() {
        // Adds and then removes the same id, checking the blacklist after each call.
        ChatUtils.addToBlackList("u9");
        assertTrue(ChatUtils.isInBlackList("u9"));
        ChatUtils.removeBlackList("u9");
        assertFalse(ChatUtils.isInBlackList("u9"));
    }
}
