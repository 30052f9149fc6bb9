/*
 * Holds the search page's state as LiveData for the page to observe, and reads and deletes
 * search-history rows in the greenDAO table, filtered by the current user's uid from
 * UserDataUtils. Only topSearchError starts with a value, false. The other LiveData hold null
 * until something sets them.
 */
package com.jalnenor.supersearch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.base.databinding.BaseViewModel;
import com.calbeza.forum.powerfusearch.entity.InfoFlowTopSearchEntity;
import com.greendao.SearchHistoryItemEntityDao;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

/**
 * State of the search page: the typed keyword, the search box hint, the current user's search
 * history (oldest first, as stored) and the hot-search list with its error flag.
 */
public class PowerfulSearchModel extends BaseViewModel {
    private final MutableLiveData<String> nowSearchKeyWord = new MutableLiveData<>();
    private final MutableLiveData<String> searchHint = new MutableLiveData<>();
    private final MutableLiveData<InfoFlowTopSearchEntity> topsearchEntity = new MutableLiveData<>();
    private final MutableLiveData<Boolean> topSearchError = new MutableLiveData<>(false);
    private final MutableLiveData<List<SearchHistoryItemEntity>> searchHistory = new MutableLiveData<>();

    public PowerfulSearchModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getNowSearchKeyWord() {
        return nowSearchKeyWord;
    }

    public MutableLiveData<String> getSearchHint() {
        return searchHint;
    }

    public MutableLiveData<InfoFlowTopSearchEntity> getTopsearchEntity() {
        return topsearchEntity;
    }

    /**
     * Despite the name, this returns the LiveData itself, not a Boolean.
     */
    public MutableLiveData<Boolean> isTopSearchError() {
        return topSearchError;
    }

    public MutableLiveData<List<SearchHistoryItemEntity>> getSearchHistory() {
        return searchHistory;
    }

    /**
     * Reloads the current user's history from the database; safe off the main thread.
     */
    public void updateSearchHistory() {
        // postValue hands the list to the main thread. Several posts made before it runs deliver
        // only the last list. The query has no ordering clause.
        searchHistory.postValue(DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid()))
                .list());
    }

    /**
     * Deletes the current user's history from the database.
     */
    public void deleteHistory() {
        // Runs the delete on the calling thread and leaves entity objects already cached by
        // greenDAO in place. searchHistory keeps its old list until updateSearchHistory runs.
        DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
