/*
 * Every lifecycle and visibility hook funnels into updateVisibility. It works out whether the user
 * really sees the page, and it calls onFirstUserVisible, onUserVisible or onUserInvisible only
 * when that answer changes. The flags isPrepared and isFirstVisible hold that state across calls
 * and are reset when the view is destroyed.
 */
package com.calbeza.forum.base;

/**
 * A fragment that loads its data only when the user first sees it ({@link #onFirstUserVisible()}),
 * in a pager page or a main tab. {@link #onUserVisible()} follows each later return to view. With
 * {@link #setLazy(boolean)} false the data loads as soon as the page is built.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Set once afterInit has run, so no hook reports visibility before the views exist.
     */
    private boolean isPrepared = false;
    private boolean isFirstVisible = true;
    /** Whether the page is on screen for the user right now. */
    protected boolean isVisibleToUser = false;
    private boolean isLazy = true;

    public abstract void onFirstUserVisible();

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    /** Scrolls the page's list straight back to its top (its tab was tapped again). */
    public void fastScrollToTop() {
    }

    public void setLazy(boolean lazy) {
        isLazy = lazy;
    }

    @Override
    void afterInit() {
        super.afterInit();
        isPrepared = true;
        if (!isLazy) {
            // The first load runs here, so when the page later comes into view it gets
            // onUserVisible instead.
            isFirstVisible = false;
            onFirstUserVisible();
        }
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags makes a rebuilt view count as new: it waits for afterInit again and
        // reloads through onFirstUserVisible.
        isPrepared = false;
        isFirstVisible = true;
        isVisibleToUser = false;
    }

    private void updateVisibility() {
        // Visible only when built, resumed, selected in its pager and not hidden; a nested page
        // must also sit in a parent that is selected and shown.
        boolean visible = isPrepared && isResumed() && getUserVisibleHint() && !isHidden()
                && (getParentFragment() == null || getParentFragment().getUserVisibleHint() && !getParentFragment().isHidden());
        // Callbacks fire only on a change, so several hooks in a row that agree call nothing
        // twice.
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }
}
