/*
 * Wraps every page in a frame so the loading view can sit over the content. onCreateView builds
 * the frame and binds; onViewCreated then runs init, then afterInit, and finally tells a listener
 * that the page is built. The view and its bindings are released in onDestroyView, while the
 * fragment itself may live on, as back stack entries made by startFragment do.
 */
package com.calbeza.forum.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calbeza.forum.fragment.pai.listener.OnLoadingFinishListener;
import com.calbeza.forum.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The layout of {@link #getLayoutID()} is inflated under a frame that
 * also holds {@link #mLoadingView}; ButterKnife fields are bound, then {@link #init()} builds the
 * page. {@link #getViewRoot()} is the inflated layout itself, for view bindings.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    public LoadingView mLoadingView;
    protected View viewRoot;
    private Unbinder mUnbinder;
    private OnLoadingFinishListener onLoadingFinishListener;

    public abstract int getLayoutID();

    protected abstract void init();

    /** Scrolls the page back to its start; pages with a list override it. */
    public void scrollToTop() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from the inflater's context, so themed attributes carry over.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // inflateContent is the hook for pages that inflate their layout differently.
        viewRoot = inflateContent(inflater, frame);
        frame.addView(viewRoot);
        mLoadingView = new LoadingView(inflater.getContext());
        // Added second, so it draws over the content.
        frame.addView(mLoadingView, loadingViewParams());
        // Bound against the frame, so the content and anything added to the frame are both
        // searched for ids.
        mUnbinder = ButterKnife.bind(this, frame);
        return frame;
    }

    /** Inflates the page's layout under the given parent, without attaching it. */
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutID(), parent, false);
    }

    /**
     * Package-private, so only classes in this package can change where the loading view goes.
     */
    FrameLayout.LayoutParams loadingViewParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        afterInit();
        // The listener must be set before the view is created to hear about this build.
        if (onLoadingFinishListener != null) {
            onLoadingFinishListener.onLoadingFinish();
        }
    }

    /** Runs right after {@link #init()}. */
    void afterInit() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a later destroy does not unbind twice.
            mUnbinder = null;
        }
    }

    /** The inflated layout of {@link #getLayoutID()}. */
    public View getViewRoot() {
        return viewRoot;
    }

    /**
     * Told once the page has been built, so a host showing its own loading view can hide it.
     */
    public void setOnLoadingFinishListener(OnLoadingFinishListener onLoadingFinishListener) {
        this.onLoadingFinishListener = onLoadingFinishListener;
    }

    /**
     * Replaces this fragment in its container with the given one; back returns here.
     */
    public void startFragment(Fragment fragment) {
        View view = getView();
        // With no view yet, or no parent view to take an id from, nothing happens.
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        // The parent view's id serves as the container id, so the new fragment takes exactly this
        // one's place.
        int containerId = ((View) view.getParent()).getId();
        getParentFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Shows the page title handed in by the link or the tab, if any. */
    public void setUniversalTitle(TextView tvTitle, String pageTitle) {
        if (tvTitle != null && !TextUtils.isEmpty(pageTitle)) {
            tvTitle.setText(pageTitle);
        }
    }
}
