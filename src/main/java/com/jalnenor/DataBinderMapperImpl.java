/*
 * Maps a layout resource id to a new binding built over an already inflated view, and maps a
 * variable id back to its name through BR.NAMES. DataBindingUtil calls this mapper from each
 * binding class's inflate and bind. A layout id that is not listed gets null. All bindings here
 * take a single root view, so the array overload and the tag lookup give nothing.
 */
package com.jalnenor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbeza.forum.R;
import com.jalnenor.follow.FollowRecommendBinding;

/**
 * Tells DataBindingUtil which binding class belongs to each data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are compared one at a time. A data-binding layout without a line here gets null from
        // its binding's inflate and bind.
        if (layoutId == R.layout.activity_about_us) return new ActivityAboutUsBinding(component, view);
        if (layoutId == R.layout.activity_system_webview) return new ActivitySystemWebViewBinding(component, view);
        if (layoutId == R.layout.activity_test) return new ActivityTestBinding(component, view);
        if (layoutId == R.layout.activity_xiao_e_tong) return new ActivityXiaoETongBinding(component, view);
        if (layoutId == R.layout.fragment_my_fans) return new FragmentMyFansBinding(component, view);
        if (layoutId == R.layout.item_hot_search) return new ItemHotSearchBinding(component, view);
        if (layoutId == R.layout.item_follow_recommend) return new RecommendItemBinding(component, view);
        if (layoutId == R.layout.activity_follow_recommend) return new FollowRecommendBinding(component, view);
        if (layoutId == R.layout.activity_powerful_search) return new ActivityPowerfulSearchBinding(component, view);
        // Any other layout id, including 0, ends here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout of this library has a merge root
        return null;
    }

    /**
     * These layouts carry no data-binding root tag, so a binding is always looked up by layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Example: id 6 gives "viewModel", while -1 or 7 fall outside the array and give null.
        return id >= 0 && id < BR.NAMES.length ? BR.NAMES[id] : null;
    }
}
