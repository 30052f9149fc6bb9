/*
 * Connects the search screen layout to a PowerfulSearchModel. The constructor finds five views and
 * schedules a bind, and setModel stores the model and asks for a rebind. executeBindings reads
 * four LiveData of the model and keeps an observer on each through slots 0 to 3. It pushes their
 * values into the search bar, the history tag layout and the visibility of the message and the
 * list. Drawing the bar and the tags is left to the helpers in PowerfuSearchModelKtKt.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.jalnenor.supersearch.PowerfuSearchModelKtKt;
import com.jalnenor.supersearch.PowerfulSearchModel;
import com.jalnenor.supersearch.widget.FlowTagLayoutDelegate;
import com.jalnenor.supersearch.widget.SearchBarDelegate;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import java.util.List;

/**
 * Binding of activity_powerful_search, shaped as the data-binding compiler makes it: the search bar
 * (hint, search or cancel button), the search history tags and the hot-search list, or the
 * message that replaces the list when it failed to load.
 */
public class ActivityPowerfulSearchBinding extends ViewDataBinding {
    @NonNull
    public final SearchBarDelegate searchBar;

    @NonNull
    public final FlowTagLayoutDelegate flowTagLayout;

    @NonNull
    public final ImageView ivDeleteHistory;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final RecyclerView rvTopSearch;

    /**
     * This is the only variable of the layout; while it is null, no LiveData is observed.
     */
    @Nullable
    private PowerfulSearchModel mModel;

    private boolean mDirty;

    public ActivityPowerfulSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 4);
        searchBar = root.findViewById(R.id.search_bar);
        flowTagLayout = root.findViewById(R.id.flow_tag_layout);
        ivDeleteHistory = root.findViewById(R.id.iv_delete_history);
        tvMessage = root.findViewById(R.id.tv_message);
        rvTopSearch = root.findViewById(R.id.rv_top_search);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable PowerfulSearchModel model) {
        mModel = model;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public PowerfulSearchModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((PowerfulSearchModel) variable);
            return true;
        }
        return false;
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
            // Cleared before reading, so a LiveData change that arrives during the bind schedules
            // another pass.
            mDirty = false;
        }
        PowerfulSearchModel model = mModel;
        MutableLiveData<String> searchHint = model != null ? model.getSearchHint() : null;
        // The keyword LiveData is observed only so that a change reruns the bind. Its value is not
        // read here; changeSearchBtn gets the whole model instead.
        MutableLiveData<String> keyWord = model != null ? model.getNowSearchKeyWord() : null;
        MutableLiveData<List<SearchHistoryItemEntity>> history = model != null ? model.getSearchHistory() : null;
        MutableLiveData<Boolean> topSearchError = model != null ? model.isTopSearchError() : null;
        // Every slot is registered on each bind, even with null, which removes the observers of a
        // model that was replaced.
        updateLiveDataRegistration(0, searchHint);
        updateLiveDataRegistration(1, keyWord);
        updateLiveDataRegistration(2, history);
        updateLiveDataRegistration(3, topSearchError);
        PowerfuSearchModelKtKt.fillHint(searchBar, searchHint != null ? searchHint.getValue() : null);
        if (model != null) {
            // Skipped when there is no model, so the search button keeps its last state.
            PowerfuSearchModelKtKt.changeSearchBtn(searchBar, model);
        }
        PowerfuSearchModelKtKt.fillContent(flowTagLayout, history != null ? history.getValue() : null);
        // safeUnbox turns a null Boolean into false, so an unset error flag counts as a success. A
        // value of null shows the list and hides the message; a value of true shows the message
        // and hides the list.
        boolean failed = topSearchError != null && safeUnbox(topSearchError.getValue());
        // The two views are always set opposite to each other, so exactly one of the message and
        // the list is shown.
        tvMessage.setVisibility(failed ? View.VISIBLE : View.GONE);
        rvTopSearch.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static ActivityPowerfulSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_powerful_search, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPowerfulSearchBinding bind(@NonNull View view) {
        return (ActivityPowerfulSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_powerful_search);
    }
}
