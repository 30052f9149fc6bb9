/*
 * Static helpers over the app's local tables, reached through DbUtil's per-table helpers and their
 * query builders, plus SharedPreferences reached through SpUtils. Drafts are looked up by id or
 * state and written back with saveOrUpdate. Which drafts and ads count as seen is kept outside the
 * tables, as comma-joined id strings in preferences. readSet parses such a string into a fresh
 * set, and each marking method adds to that set and writes the whole string back. Reading
 * positions are stored once per key: the row for that key is updated in place, or a new one is
 * built.
 */
package com.calbeza.forum.service;

import com.greendao.CityInfoEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.UMengInfoEntityDao;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's local records: publish drafts (state 0 saved, 1 publishing, 2 published, 3 failed),
 * reading positions of threads and pages, picked cities, uploaded songs and the service messages.
 */
public class DBService {

    /**
     * Preference key for the ids of drafts already seen, stored as the decimal strings of
     * getDraftId joined by commas.
     */
    private static final String KEY_READ_DRAFTS = "read_draft_ids";
    /**
     * Preference key for opened ad ids, in the same format; an ad id holding a comma would be read
     * back as two ids.
     */
    private static final String KEY_READ_ADS = "read_cloud_ad_ids";

    // ---- drafts

    /**
     * Saves a draft: a draftId of -1 (or null) makes a new one, any other id updates that draft.
     */
    public static NewDraftEntity insertNewPublicForumToMyDraft(Long draftId, int publishEnter, String publishJson, int state) {
        // Unlike insertPublicForumToMyDraft, id 0 is looked up here. An id with no matching row
        // also falls back to a fresh entity rather than failing.
        NewDraftEntity entity = draftId == null || draftId < 0 ? null : getNewDrafyById(draftId);
        if (entity == null) {
            entity = new NewDraftEntity();
        }
        entity.setPublishEnter(publishEnter);
        entity.setPublishJson(publishJson);
        entity.setState(state);
        // The time is reset on every save, so the newest-first order of getNewDrafyListByState
        // follows the last save, not creation.
        entity.setTime(System.currentTimeMillis());
        DbUtil.getNewDraftEntityHelper().saveOrUpdate(entity);
        return entity;
    }

    public static NewDraftEntity getNewDrafyById(Long draftId) {
        // Returning early on null keeps the query from running and lets deleteNewDraftByDraftid
        // and deleteMyDraft pass a null id straight through.
        if (draftId == null) {
            return null;
        }
        return DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.DraftId.eq(draftId)).unique();
    }

    public static List<NewDraftEntity> getNewDrafyListByState(int state) {
        // Newest first by the Time stamp set on each save.
        return DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.State.eq(state))
                .orderDesc(NewDraftEntityDao.Properties.Time).list();
    }

    public static void updateNewDraft(NewDraftEntity entity) {
        if (entity != null) {
            DbUtil.getNewDraftEntityHelper().saveOrUpdate(entity);
        }
    }

    public static void deleteNewDraft(NewDraftEntity entity) {
        if (entity != null) {
            DbUtil.getNewDraftEntityHelper().delete(entity);
        }
    }

    public static void deleteNewDraftByDraftid(Long draftId) {
        // A null id becomes a no-op through the null checks in getNewDrafyById and deleteNewDraft.
        deleteNewDraft(getNewDrafyById(draftId));
    }

    /** The drafts the user has not looked at in the drafts screen yet. */
    public static List<NewDraftEntity> getAllMyDraftUnRead() {
        // Unread and read split the full draft list by this set. For example, with the preference
        // "3,7" and drafts 3, 5 and 7, this returns [5] and getAllMyDraftRead returns [3, 7].
        Set<String> read = readSet(KEY_READ_DRAFTS);
        List<NewDraftEntity> result = new ArrayList<>();
        for (NewDraftEntity entity : DbUtil.getNewDraftEntityHelper().queryAll()) {
            if (!read.contains(String.valueOf(entity.getDraftId()))) {
                result.add(entity);
            }
        }
        return result;
    }

    public static List<NewDraftEntity> getAllMyDraftRead() {
        Set<String> read = readSet(KEY_READ_DRAFTS);
        List<NewDraftEntity> result = new ArrayList<>();
        for (NewDraftEntity entity : DbUtil.getNewDraftEntityHelper().queryAll()) {
            if (read.contains(String.valueOf(entity.getDraftId()))) {
                result.add(entity);
            }
        }
        return result;
    }

    /** The drafts of this state have been looked at. */
    public static void updateNewMyDraftRead(int state) {
        Set<String> read = readSet(KEY_READ_DRAFTS);
        // Only drafts in this state at call time are marked; drafts that reach the state later
        // stay unread until the next call. Ids are only ever added, never removed.
        for (NewDraftEntity entity : getNewDrafyListByState(state)) {
            read.add(String.valueOf(entity.getDraftId()));
        }
        // The whole set is rewritten each time, in HashSet order, so the stored order of ids
        // carries no meaning.
        SpUtils.getInstance().putString(KEY_READ_DRAFTS, String.join(",", read));
    }

    /** Whether the cloud ad with this id was opened before. */
    public static boolean getNewHasRead(String adId) {
        return readSet(KEY_READ_ADS).contains(adId);
    }

    /** The cloud ad with this id has been opened. */
    public static void updateNewHasRead(String adId) {
        Set<String> read = readSet(KEY_READ_ADS);
        read.add(adId);
        SpUtils.getInstance().putString(KEY_READ_ADS, String.join(",", read));
    }

    /**
     * Returns a new mutable set on each call, which callers add to before writing it back. Empty
     * pieces are dropped, so "3,,7" gives {3, 7}, and a missing key gives an empty set.
     */
    private static Set<String> readSet(String key) {
        Set<String> set = new HashSet<>();
        String value = SpUtils.getInstance().getString(key, "");
        if (value != null && !value.isEmpty()) {
            for (String id : value.split(",")) {
                if (!id.isEmpty()) {
                    set.add(id);
                }
            }
        }
        return set;
    }

    // ---- drafts of the old publish screen (the board and its kind only)

    /** Saves an old-style draft and returns its id; a draftId of 0 or less makes a new one. */
    public static long insertPublicForumToMyDraft(Long draftId, int targetId, String uid, String title, String content, int state,
                                                  String fid, String forumName, int typeType, String url, String json, int type) {
        // Here an id of 0 or less makes a new draft, and so does an id that matches no row.
        MyDraftEntity entity = draftId == null || draftId <= 0 ? null : getMyDraftByid(draftId);
        if (entity == null) {
            entity = new MyDraftEntity();
        }
        entity.setType(type);
        entity.setTypeId(fid);
        DbUtil.getMyDraftEntityHelper().saveOrUpdate(entity);
        // Returns -1 when the entity still has no id after saving.
        return entity.getId() == null ? -1 : entity.getId();
    }

    public static MyDraftEntity getMyDraftByid(Long id) {
        // Scans every row instead of running a query. A null id never matches, so it returns null
        // after the full scan.
        for (MyDraftEntity entity : DbUtil.getMyDraftEntityHelper().queryAll()) {
            if (id != null && id.equals(entity.getId())) {
                return entity;
            }
        }
        return null;
    }

    public static void deleteMyDraft(Long id) {
        MyDraftEntity entity = getMyDraftByid(id);
        if (entity != null) {
            DbUtil.getMyDraftEntityHelper().delete(entity);
        }
        // Also deletes the new-style draft whose draftId equals this id, even when no old draft
        // matched.
        deleteNewDraftByDraftid(id);
    }

    // ---- reading positions

    public static ForumViewStateEntity getForumViewState(int tid) {
        return DbUtil.getForumViewStateEntityHelper().queryBuilder().where(ForumViewStateEntityDao.Properties.Tid.eq(tid)).unique();
    }

    /**
     * Upsert keyed by tid: an existing row is changed in place, so each thread keeps one row;
     * otherwise a row is built with null as its first field.
     */
    public static void recordForumViewState(int tid, int scrollY, int type) {
        ForumViewStateEntity state = getForumViewState(tid);
        if (state == null) {
            state = new ForumViewStateEntity(null, tid, scrollY, type);
        } else {
            state.setScrollY(scrollY);
            state.setType(type);
        }
        DbUtil.getForumViewStateEntityHelper().saveOrUpdate(state);
    }

    public static DiscoverViewStateEntity getDiscoverViewState(String url) {
        return DbUtil.getDiscoverViewStateEntityHelper().queryBuilder().where(DiscoverViewStateEntityDao.Properties.Url.eq(url)).unique();
    }

    /**
     * Same upsert as recordForumViewState, keyed by the page URL instead of the thread id.
     */
    public static void recordDiscoverViewState(String url, int scrollY, int type) {
        DiscoverViewStateEntity state = getDiscoverViewState(url);
        if (state == null) {
            state = new DiscoverViewStateEntity(null, url, scrollY, type);
        } else {
            state.setScrollY(scrollY);
            state.setType(type);
        }
        DbUtil.getDiscoverViewStateEntityHelper().saveOrUpdate(state);
    }

    // ---- cities picked for the weather

    public static List<CityInfoEntity> getCityInfo() {
        return DbUtil.getCityInfoEntityHelper().queryAll();
    }

    public static List<CityInfoEntity> getCityInfoById(String cityId) {
        // Returns a list, empty when no row has this city id and holding more than one entry if
        // duplicates were stored.
        return DbUtil.getCityInfoEntityHelper().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(cityId)).list();
    }

    // ---- songs added to posts

    public static void insertSong(SongEntity song) {
        if (song != null) {
            DbUtil.getSongEntityHelper().saveOrUpdate(song);
        }
    }

    public static List<SongEntity> getUploadedSongs() {
        return DbUtil.getSongEntityHelper().queryAll();
    }

    // ---- service account messages kept for logged-out users

    public static List<UMengInfoEntity> queryUMessages() {
        return DbUtil.getUMengInfoEntityHelper().queryBuilder().orderDesc(UMengInfoEntityDao.Properties.Timestamp).list();
    }

    /** Marks the stored service message of this time read or unread. */
    public static void modifyUMessage(long timestamp, boolean isRead) {
        // Every row with exactly this timestamp is updated, so two messages sharing a timestamp
        // change together; no match does nothing.
        for (UMengInfoEntity entity : DbUtil.getUMengInfoEntityHelper().queryBuilder()
                .where(UMengInfoEntityDao.Properties.Timestamp.eq(timestamp)).list()) {
            // The read flag is stored as an int: 1 for read, 0 for unread.
            entity.setIsRead(isRead ? 1 : 0);
            DbUtil.getUMengInfoEntityHelper().saveOrUpdate(entity);
        }
    }
}
