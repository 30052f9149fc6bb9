/*
 * Drives the two top bars of the web view screen from two variables. The WebViewActivityDelegate
 * supplies the activity whose LiveData are read and which receives the clicks. The
 * SystemWebViewViewModel picks the bar and can hide the refresh button. Each of the five action
 * buttons exists once per bar, and both copies always get the same visibility and the same click
 * target. executeBindings observes six LiveData through slots 0 to 5 and recomputes every
 * visibility on each pass, with mDirty as the only change state.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.R;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.jalnenor.webview.SystemWebViewViewModel;
import com.jalnenor.webview.WebViewActivityDelegate;

/**
 * Binding of activity_system_webview, shaped as the data-binding compiler makes it: the two top bars
 * of the web page screen. Top type 0 shows the classic bar, any other the mini-program bar; both
 * show the activity's title, its refresh, clear, share and close buttons as its LiveData say
 * (refresh also only when the view model allows it), and send clicks to the activity.
 */
public class ActivitySystemWebViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutTopbar;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final TextView titletvClassify;

    @NonNull
    public final ImageView refleshivClassify;

    @NonNull
    public final ImageView deleteivClassify;

    @NonNull
    public final ImageView shareivClassify;

    @NonNull
    public final ImageView closeivClassify;

    @NonNull
    public final Toolbar toolbarMiniProgram;

    @NonNull
    public final RelativeLayout llShareLeft;

    @NonNull
    public final TextView titletvMiniProgram;

    @NonNull
    public final ImageView refleshivMiniProgram;

    @NonNull
    public final ImageView deleteivMiniProgram;

    @NonNull
    public final ImageView shareivMiniProgram;

    @NonNull
    public final ImageView closeivMiniProgram;

    /**
     * Its getActivity() is read anew on every click and every bind, so a change there is picked up
     * without setting the listeners again.
     */
    @Nullable
    private WebViewActivityDelegate mDelegate;

    @Nullable
    private SystemWebViewViewModel mViewModel;

    private boolean mDirty;

    public ActivitySystemWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots: the activity's title, refresh, clean, share and close LiveData,
        // and the view model's canRefresh.
        super(bindingComponent, root, 6);
        layoutTopbar = root.findViewById(R.id.layout_topbar);
        rlFinish = root.findViewById(R.id.rl_finish);
        titletvClassify = root.findViewById(R.id.titletv_classify);
        refleshivClassify = root.findViewById(R.id.refleshiv_classify);
        deleteivClassify = root.findViewById(R.id.deleteiv_classify);
        shareivClassify = root.findViewById(R.id.shareiv_classify);
        closeivClassify = root.findViewById(R.id.closeiv_classify);
        toolbarMiniProgram = root.findViewById(R.id.toolbar_miniProgram);
        llShareLeft = root.findViewById(R.id.ll_share_left);
        titletvMiniProgram = root.findViewById(R.id.titletv_miniProgram);
        refleshivMiniProgram = root.findViewById(R.id.refleshiv_miniProgram);
        deleteivMiniProgram = root.findViewById(R.id.deleteiv_miniProgram);
        shareivMiniProgram = root.findViewById(R.id.shareiv_miniProgram);
        closeivMiniProgram = root.findViewById(R.id.closeiv_miniProgram);
        setRootTag(root);
        // Listeners are set once here and look up the activity only when tapped, so they also work
        // for a delegate set later. The back areas of both bars go to clickBack.
        rlFinish.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickBack));
        llShareLeft.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickBack));
        refleshivClassify.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickRefresh));
        refleshivMiniProgram.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickRefresh));
        deleteivClassify.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickClean));
        deleteivMiniProgram.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickClean));
        shareivClassify.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickShare));
        shareivMiniProgram.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickShare));
        closeivClassify.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickClose));
        closeivMiniProgram.setOnClickListener(v -> onActivity(SystemWebviewActivity::clickClose));
        invalidateAll();
    }

    public void setDelegate(@Nullable WebViewActivityDelegate delegate) {
        mDelegate = delegate;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Nullable
    public WebViewActivityDelegate getDelegate() {
        return mDelegate;
    }

    public void setViewModel(@Nullable SystemWebViewViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SystemWebViewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.delegate == variableId) {
            setDelegate((WebViewActivityDelegate) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((SystemWebViewViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Runs the click only when a delegate with a non-null activity is set; before setDelegate, for
     * example, a tap does nothing.
     */
    private void onActivity(Consumer<SystemWebviewActivity> click) {
        if (mDelegate != null && mDelegate.getActivity() != null) {
            click.accept(mDelegate.getActivity());
        }
    }

    /**
     * Registers the LiveData in its slot first, then reads it. A null LiveData or a null value
     * counts as false, and registering null clears the slot so an old source stops causing
     * rebinds.
     */
    private boolean isTrue(int localFieldId, @Nullable MutableLiveData<Boolean> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null && safeUnbox(liveData.getValue());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during the bind schedules another
            // pass.
            mDirty = false;
        }
        SystemWebviewActivity activity = mDelegate != null ? mDelegate.getActivity() : null;
        // The title slot is registered even when there is no activity, with null, so an old
        // observer is dropped.
        updateLiveDataRegistration(0, activity != null ? activity.titleLiveData : null);
        String title = activity != null ? activity.titleLiveData.getValue() : null;
        // "&" rather than "&&": both LiveData stay registered whatever the first holds
        boolean refresh = isTrue(1, activity != null ? activity.refreshLiveData : null)
                & isTrue(5, mViewModel != null ? mViewModel.getCanRefresh() : null);
        // If the activity's refresh flag is true but canRefresh is false, refresh is GONE; if both
        // are true, it is VISIBLE. A missing view model counts as canRefresh false and hides it.
        int refreshVisibility = refresh ? View.VISIBLE : View.GONE;
        // Clean, share and close each follow a single activity flag; with no activity, all three
        // are hidden.
        int cleanVisibility = isTrue(2, activity != null ? activity.cleanLiveData : null) ? View.VISIBLE : View.GONE;
        int shareVisibility = isTrue(3, activity != null ? activity.shareLiveData : null) ? View.VISIBLE : View.GONE;
        int closeVisibility = isTrue(4, activity != null ? activity.closeLiveData : null) ? View.VISIBLE : View.GONE;
        // Top type 0 shows layoutTopbar, and any other type shows toolbarMiniProgram. A missing
        // view model counts as not classic, so the mini-program bar shows.
        boolean classic = mViewModel != null && mViewModel.getWebViewTopType() == 0;
        layoutTopbar.setVisibility(classic ? View.VISIBLE : View.GONE);
        toolbarMiniProgram.setVisibility(classic ? View.GONE : View.VISIBLE);
        // Both titles get the same text, which is null when there is no activity.
        titletvClassify.setText(title);
        titletvMiniProgram.setText(title);
        refleshivClassify.setVisibility(refreshVisibility);
        refleshivMiniProgram.setVisibility(refreshVisibility);
        deleteivClassify.setVisibility(cleanVisibility);
        deleteivMiniProgram.setVisibility(cleanVisibility);
        shareivClassify.setVisibility(shareVisibility);
        shareivMiniProgram.setVisibility(shareVisibility);
        closeivClassify.setVisibility(closeVisibility);
        closeivMiniProgram.setVisibility(closeVisibility);
    }

    @NonNull
    public static ActivitySystemWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_webview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySystemWebViewBinding bind(@NonNull View view) {
        return (ActivitySystemWebViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_system_webview);
    }
}
