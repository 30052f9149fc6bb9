/*
 * Shows a static guide image page whose content comes entirely from its layout.
 */
package com.calbeza.forum.activity.guide;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {

    @Override
    public int getLayoutID() {
        return R.layout.fragment_guide_image;
    }

    @Override
    protected void init() {

    }
}
