/*
 * Shows the integer passed to newInstance as text in one view. newInstance stores it in the
 * argument bundle under "POSITION", and init hides the loading view and then reads it back.
 */
package com.calbeza.forum.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {

    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Keeping the position in the arguments bundle rather than a field means it is still there
     * when the system re-creates the fragment.
     */
    public static FilterTypeFragment newInstance(int position) {
        FilterTypeFragment fragment = new FilterTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mLoadingView.dismissLoadingView();
        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION");
            tv_text.setText(position + "");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_filter_type;
    }
}
