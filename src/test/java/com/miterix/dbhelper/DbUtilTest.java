/*
 * Exercises the greenDAO-backed helpers that DbUtil returns, against a database that DbCore.init
 * opens on Robolectric's application before each test. Each test starts with no rows, as the first
 * login checks show, and covers one kind of record: search history, the logged-in user read
 * through UserDataUtils, the saved login account, chat messages, and conversations. The message
 * and conversation helpers take an account id and keep each account's rows apart. Their reset
 * methods drop only the cached helper, since later reads still find what was saved.
 */
package com.miterix.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.greendao.QfMessageDao;
import com.greendao.SearchHistoryItemEntityDao;
import com.greendao.UserLoginEntityDao;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbUtilTest {

    @Before
    public void setUp() {
        // Runs before every test, since every DbUtil helper below works on the database this
        // opens.
        DbCore.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an unsaved history row with only the uid and the keyword set.
     */
    private static SearchHistoryItemEntity search(int uid, String keyword) {
        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        entity.setUid(uid);
        entity.setKeyword(keyword);
        return entity;
    }

    @Test
    public void searchHistoryIsQueriedPerUserAndDeletedByKeyword() {
        // Three rows: user 7 has two keywords, and user 8 shares the keyword "cats".
        DbUtil.getSearchHistoryItemEntityHelper().saveOrUpdate(search(7, "cats"));
        DbUtil.getSearchHistoryItemEntityHelper().saveOrUpdate(search(7, "dogs"));
        DbUtil.getSearchHistoryItemEntityHelper().saveOrUpdate(search(8, "cats"));

        List<SearchHistoryItemEntity> mine = DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Uid.eq(7)).list();
        assertEquals(2, mine.size());

        // Deleting by keyword ignores the uid, so both "cats" rows go, one per user, leaving only
        // user 7's "dogs". The delete runs as SQL without detaching entities already loaded.
        DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Keyword.eq("cats"))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        List<SearchHistoryItemEntity> left = DbUtil.getSearchHistoryItemEntityHelper().queryAll();
        assertEquals(1, left.size());
        assertEquals("dogs", left.get(0).getKeyword());
    }

    @Test
    public void userDataDecidesLoginStateUntilDeleted() {
        // With no user row saved, isLogin is false and getUid returns 0.
        assertFalse(UserDataUtils.getInstance().isLogin());
        assertEquals(0, UserDataUtils.getInstance().getUid());
        assertEquals("", UserDataUtils.getInstance().getHeader_bearerToken());

        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1001);
        user.setUsername("alice");
        user.setBearer_token("t0k");
        DbUtil.getUserDataEntityHelper().saveOrUpdate(user);

        // Saving the row is enough for UserDataUtils to report a login. The header is "Bearer "
        // followed by the token, here "Bearer t0k".
        assertTrue(UserDataUtils.getInstance().isLogin());
        assertEquals(1001, UserDataUtils.getInstance().getUid());
        assertEquals("Bearer t0k", UserDataUtils.getInstance().getHeader_bearerToken());
        // updatePHone changes the stored row in place: the count stays at 1, and getPhone returns
        // the new number.
        UserDataUtils.getInstance().updatePHone("13800000000");
        assertEquals(1, DbUtil.getUserDataEntityHelper().queryAll().size());
        assertEquals("13800000000", UserDataUtils.getInstance().getPhone());

        // Deleting the user data ends the login.
        UserDataUtils.getInstance().deleterUserData();
        assertFalse(UserDataUtils.getInstance().isLogin());
    }

    @Test
    public void loginAccountKeepsPasswordEncodedAndGivesItBack() {
        UserLoginEntity account = new UserLoginEntity();
        account.setUid(1001);
        account.setUserPassword("s3cret!");
        DbUtil.getUserLoginEntityHelper().saveOrUpdate(account);

        UserLoginEntity stored = DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(1001)).unique();
        // The stored password differs from the one set, and getDecodeUserPassword turns it back
        // into "s3cret!".
        assertFalse("s3cret!".equals(stored.getPassword()));
        assertEquals("s3cret!", stored.getDecodeUserPassword());
    }

    private static QfMessage message(String id, String conversation, long time, int status) {
        // Only the id, conversation, send time and status vary between messages; the content is
        // "hi " plus the id.
        QfMessage message = new QfMessage(id, 1, "2002", "1001", 1, 2, status, time, "hi " + id, "{}", 0);
        message.setConversation(conversation);
        return message;
    }

    @Test
    public void chatMessagesAreKeyedByIdAndKeptPerAccount() {
        DbUtil.getQfMessageHelper("1001").saveOrUpdate(message("m1", "single_2002", 10, 1));
        QfMessage again = message("m1", "single_2002", 10, 1);
        again.setContent("edited");
        // Saving id "m1" again replaces the earlier row instead of adding one, so its content
        // becomes "edited" and the account ends up with two messages, not three.
        DbUtil.getQfMessageHelper("1001").saveOrUpdate(again);
        DbUtil.getQfMessageHelper("1001").saveOrUpdate(message("m2", "single_2002", 20, 1));

        // Conversation single_2002, send time below 20, newest first: only m1, at time 10,
        // qualifies.
        List<QfMessage> older = DbUtil.getQfMessageHelper("1001").queryBuilder()
                .where(QfMessageDao.Properties.Conversation.eq("single_2002"))
                .where(QfMessageDao.Properties.Send_time.lt(20L))
                .orderDesc(QfMessageDao.Properties.Send_time).list();
        assertEquals(1, older.size());
        assertEquals("edited", older.get(0).getContent());

        // Rows saved under account 1001 are not seen through account 3003's helper.
        assertTrue(DbUtil.getQfMessageHelper("3003").queryAll().isEmpty());
        // After the reset, a new helper for 1001 still finds both messages, so resetting deletes
        // no data.
        DbUtil.resetQfMessageHelper();
        assertEquals(2, DbUtil.getQfMessageHelper("1001").queryAll().size());
    }

    @Test
    public void markingAConversationReadStoresItsMessagesAndCount() {
        QfConversation conversation = new QfConversation("single_2002", 1);
        // getImId gives "2002" for the id "single_2002".
        assertEquals("2002", conversation.getImId());
        conversation.addMessage(message("m1", "single_2002", 10, 1));
        conversation.setUnReadMessageCount(1);
        DbUtil.getQfMessageHelper("1001").saveOrUpdate(conversation.getMessageList());

        // Marks all messages read for account 1001. The stored conversation's unread count becomes
        // 0, and the stored message's status goes from 1 to 2.
        conversation.markAllMessageRead("1001");

        // Drops the cached helper so that the count below is read through a new one.
        DbUtil.resetQfConversationHelper();
        QfConversation stored = DbUtil.getQfConversationHelper("1001").queryAll().get(0);
        assertEquals(0, stored.getUnReadMessageCount());
        assertEquals(2, DbUtil.getQfMessageHelper("1001").queryAll().get(0).getStatus());
        // Account 3003 has no stored conversation, so unique() returns null.
        assertNull(DbUtil.getQfConversationHelper("3003").queryBuilder().unique());
    }
}
