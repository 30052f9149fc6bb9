/*
 * Hands out a BaseDbHelper for each stored entity type, built fresh on every call around the DAO
 * of the matching session. Main-database helpers share the one session from DbCore.getDaoSession,
 * and the first call opens that database. Chat helpers go through DbCore.getImDaoSession, so
 * asking for a different account closes the database that the previous helper used. Helpers are
 * cheap wrappers and hold no state beyond their DAO.
 */
package com.miterix.dbhelper;

import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The helper of each stored entity. The chat helpers work on the database of the chat account they
 * are given; the reset methods close the chat database that is open.
 */
public class DbUtil {
    private DbUtil() {
    }

    public static BaseDbHelper<UserDataEntity, Long> getUserDataEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getUserDataEntityDao());
    }

    /**
     * The user as an earlier version of the app kept it, for moving it to the current database.
     */
    public static BaseDbHelper<UserDataEntity, Long> getUserDataEntityHelperOld() {
        // Opens the old database file on first use; when the file does not exist it is created
        // with empty tables, so queryAll then returns an empty list.
        return new BaseDbHelper<>(DbCore.getOldDaoSession().getUserDataEntityDao());
    }

    public static BaseDbHelper<UserLoginEntity, Long> getUserLoginEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getUserLoginEntityDao());
    }

    public static BaseDbHelper<SearchHistoryItemEntity, Long> getSearchHistoryItemEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getSearchHistoryItemEntityDao());
    }

    /**
     * A visit is saved with its time, which the history shows.
     */
    public static BaseDbHelper<ViewHistoryItemEntity, Long> getViewHistoryItemEntityHelper() {
        // Only the single-entity saveOrUpdate is overridden: save and the list form store visits
        // with whatever time they already carry.
        return new BaseDbHelper<ViewHistoryItemEntity, Long>(DbCore.getDaoSession().getViewHistoryItemEntityDao()) {
            @Override
            public void saveOrUpdate(ViewHistoryItemEntity entity) {
                // A new SimpleDateFormat on every call because the class is not thread-safe; the
                // string has minute precision, so two visits in the same minute get the same time,
                // and its zero-padded, year-first fields sort correctly as text.
                entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
                super.saveOrUpdate(entity);
            }
        };
    }

    public static BaseDbHelper<Pai_PublishEntity, Long> getPai_PublishEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getPai_PublishEntityDao());
    }

    public static BaseDbHelper<CityInfoEntity, Long> getCityInfoEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getCityInfoEntityDao());
    }

    public static BaseDbHelper<ForumViewStateEntity, Long> getForumViewStateEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getForumViewStateEntityDao());
    }

    public static BaseDbHelper<DiscoverViewStateEntity, Long> getDiscoverViewStateEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getDiscoverViewStateEntityDao());
    }

    public static BaseDbHelper<NewDraftEntity, Long> getNewDraftEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getNewDraftEntityDao());
    }

    public static BaseDbHelper<MyDraftEntity, Long> getMyDraftEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getMyDraftEntityDao());
    }

    public static BaseDbHelper<SongEntity, Long> getSongEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getSongEntityDao());
    }

    public static BaseDbHelper<UMengInfoEntity, Long> getUMengInfoEntityHelper() {
        return new BaseDbHelper<>(DbCore.getDaoSession().getUMengInfoEntityDao());
    }

    public static BaseDbHelper<QfMessage, String> getQfMessageHelper(String imId) {
        // Alternating calls with two different imId values close and reopen the chat database each
        // time.
        return new BaseDbHelper<>(DbCore.getImDaoSession(imId).getQfMessageDao());
    }

    public static BaseDbHelper<QfConversation, String> getQfConversationHelper(String imId) {
        return new BaseDbHelper<>(DbCore.getImDaoSession(imId).getQfConversationDao());
    }

    public static void resetQfMessageHelper() {
        // Closes the one shared chat session, so it also ends the database any conversation helper
        // is using; the same holds the other way round.
        DbCore.closeImDaoSession();
    }

    public static void resetQfConversationHelper() {
        DbCore.closeImDaoSession();
    }
}
