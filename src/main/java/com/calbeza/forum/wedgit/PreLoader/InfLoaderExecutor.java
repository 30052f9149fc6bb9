/*
 * A list page implements this so RecyclerViewMoreLoader can check its loading state and ask for
 * more.
 */
package com.calbeza.forum.wedgit.PreLoader;

/**
 * What RecyclerViewMoreLoader asks of a list page to load its next page in time.
 */
public interface InfLoaderExecutor {
    boolean isLoading();

    boolean hasMoreData();

    void getMoreData();

    /**
     * How many items before the end the next page is asked for, when openPreLoad is true.
     */
    int getPreLoadOffset();

    boolean openPreLoad();
}
