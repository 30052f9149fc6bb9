/*
 * Gives the rest of the app one place to read and change the logged-in user, stored as the newest
 * row of the user table reached through DbUtil. Every getter queries that row again, so nothing is
 * cached and each read reflects the last write; with no row, the getters return "", 0 or null. The
 * only state held here is lastUid and lastDb. deleterUserData sets them before it deletes the row,
 * and getUid falls back to them.
 */
package com.miterix.dbhelper.utils;

import com.greendao.UserDataEntityDao;
import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;

import java.util.List;

/**
 * The logged-in user, read from the database: the user is logged in while a user row is stored.
 */
public class UserDataUtils {
    /**
     * Created once with the class, so every caller shares the same lastUid and lastDb.
     */
    private static final UserDataUtils INSTANCE = new UserDataUtils();
    /**
     * The id of the user whose data was last deleted, and the database (a run of the app) it was
     * deleted from.
     */
    private int lastUid;
    /**
     * Compared by identity with the current DbCore session; once the session object differs, the
     * kept id is no longer read.
     */
    private Object lastDb;

    private UserDataUtils() {
    }

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public UserDataEntity getUserDataEntity() {
        // Takes the row with the highest id, so when more than one row exists, the newest one
        // stored wins.
        List<UserDataEntity> list = DbUtil.getUserDataEntityHelper().queryBuilder()
                .orderDesc(UserDataEntityDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean isLogin() {
        return getUserDataEntity() != null;
    }

    /**
     * The user's id; after the user data is deleted, the id of the user who was deleted, until
     * another user is stored, a full logout forgets it or the app runs again (0 if none), so a forced
     * logout can still find that user's saved account.
     */
    public int getUid() {
        UserDataEntity entity = getUserDataEntity();
        // A stored user gives its user_id. Otherwise the kept id is used only while lastDb is the
        // same object as the current session, and 0 in any other case. For example, with user 15
        // stored, deleterUserData runs and getUid still gives 15 in that session.
        return entity != null ? entity.getUser_id() : lastDb == DbCore.getDaoSession() ? lastUid : 0;
    }

    public String getUserName() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getUsername();
    }

    public String getFaceurl() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getAvatar();
    }

    public String getPhone() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getPhone();
    }

    public String getIntelCode() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getIntelcode();
    }

    public String getBirthday() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getBirthday();
    }

    public int getGender() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? 0 : entity.getGender();
    }

    /**
     * The user's chat account.
     */
    public String getEaseAccount() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getEase_account();
    }

    /**
     * The password of the user's chat account.
     */
    public String getEasemob() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getEasemob();
    }

    public String getBbscookiename() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getBbscookiename();
    }

    public String getBbscookievalue() {
        UserDataEntity entity = getUserDataEntity();
        return entity == null ? "" : entity.getBbscookievalue();
    }

    /**
     * The value of the Authorization header: "Bearer " and the user's token; "" without a token.
     */
    public String getHeader_bearerToken() {
        UserDataEntity entity = getUserDataEntity();
        // A null token and an empty token both give "". A token "abc" gives "Bearer abc".
        if (entity == null || entity.getBearer_token() == null || entity.getBearer_token().isEmpty()) {
            return "";
        }
        return "Bearer " + entity.getBearer_token();
    }

    public void updatePHone(String phone) {
        // Does nothing when nobody is logged in; otherwise it saves the stored row again with the
        // new phone.
        UserDataEntity entity = getUserDataEntity();
        if (entity != null) {
            entity.setPhone(phone);
            DbUtil.getUserDataEntityHelper().saveOrUpdate(entity);
        }
    }

    public void setGender(int gender) {
        // As with updatePHone, nothing happens without a stored user.
        UserDataEntity entity = getUserDataEntity();
        if (entity != null) {
            entity.setGender(gender);
            DbUtil.getUserDataEntityHelper().saveOrUpdate(entity);
        }
    }

    public void setBirthday(String birthday) {
        // Same rule: without a stored user the birthday is dropped.
        UserDataEntity entity = getUserDataEntity();
        if (entity != null) {
            entity.setBirthday(birthday);
            DbUtil.getUserDataEntityHelper().saveOrUpdate(entity);
        }
    }

    /**
     * Logs the user out on this device: the stored user is deleted.
     */
    public void deleterUserData() {
        // Must run before deleteAll, because once the row is gone getUid can return only the kept
        // id. Calling this twice in one session keeps the first id, since getUid then returns
        // lastUid.
        lastUid = getUid();
        lastDb = DbCore.getDaoSession();
        DbUtil.getUserDataEntityHelper().deleteAll();
    }

    /** Forgets the id kept after a deletion: after a full logout, nobody's id is read. */
    public void forgetUid() {
        // lastDb is left as it is, so getUid gives 0 until a user is stored again.
        lastUid = 0;
    }
}
