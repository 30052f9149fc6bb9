/*
 * Wraps one greenDAO DAO so callers store and load entities through a single small interface;
 * every call goes straight to the DAO and its session, with no caching of its own.
 */
package com.miterix.dbhelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Stores and reads the entities of one DAO.
 *
 * @param <T> the entity
 * @param <K> its key
 */
public class BaseDbHelper<T, K> {
    private final AbstractDao<T, K> dao;

    public BaseDbHelper(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    /**
     * Inserts the entities as new rows.
     */
    public void save(List<T> entities) {
        // Runs in one transaction, so a row whose key already exists makes the whole batch fail
        // and none of the list is stored.
        dao.insertInTx(entities);
    }

    /**
     * Inserts the entity, or replaces the row with the same key.
     */
    public void saveOrUpdate(T entity) {
        dao.insertOrReplace(entity);
    }

    public void saveOrUpdate(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    public void delete(List<T> entities) {
        dao.deleteInTx(entities);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<T> queryAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }
}
