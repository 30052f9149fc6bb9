package com.miterix.dbhelper;

import android.content.Context;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's SQLite databases: the main one, the one an earlier version of the app kept the
 * user in, and one chat database per chat account.
 */
public class DbCore {
    private static final String DB_NAME = "miterix.db";
    private static final String OLD_DB_NAME = "miterix_old.db";
    private static final String IM_DB_PREFIX = "miterix_im_";

    private static Context mContext;
    private static DaoSession daoSession;
    private static DaoSession oldDaoSession;
    private static DaoSession imDaoSession;
    private static String imId;

    private DbCore() {
    }

    /**
     * Sets the context the databases are opened in; sessions opened in an earlier context are
     * dropped.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != mContext) {
            mContext = appContext;
            if (daoSession != null) {
                daoSession.getDatabase().close();
                daoSession = null;
            }
            if (oldDaoSession != null) {
                oldDaoSession.getDatabase().close();
                oldDaoSession = null;
            }
            closeImDaoSession();
        }
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = open(DB_NAME).newSession();
        }
        return daoSession;
    }

    public static synchronized DaoSession getOldDaoSession() {
        if (oldDaoSession == null) {
            oldDaoSession = open(OLD_DB_NAME).newSession();
        }
        return oldDaoSession;
    }

    /**
     * The session on the chat database of the account imId; opening another account's closes
     * the previous one.
     */
    public static synchronized DaoSession getImDaoSession(String accountImId) {
        String id = accountImId == null ? "" : accountImId;
        if (imDaoSession == null || !id.equals(imId)) {
            closeImDaoSession();
            imDaoSession = open(IM_DB_PREFIX + id + ".db").newSession();
            imId = id;
        }
        return imDaoSession;
    }

    public static synchronized void closeImDaoSession() {
        if (imDaoSession != null) {
            imDaoSession.getDatabase().close();
        }
        imDaoSession = null;
        imId = null;
    }

    private static DaoMaster open(String name) {
        if (mContext == null) {
            throw new IllegalStateException("DbCore.init(context) must be called first");
        }
        return new DaoMaster(new DaoMaster.OpenHelper(mContext, name) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // a newer schema's tables are added; the stored rows stay
                DaoMaster.createAllTables(db, true);
            }
        }.getWritableDb());
    }
}
