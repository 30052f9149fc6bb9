/*
 * Shows one forum board by hosting ForumPlateFragment, which gets the intent's FID extra, and
 * decides where back leads.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityForumPlateBinding;
import com.calbeza.forum.fragment.forum.ForumPlateFragment;
import com.miterix.utilslibrary.ApplicationUtils;

/**
 * A forum board's page, hosting ForumPlateFragment; the fragment reads the board ("fid", "FNAME",
 * or a VIEW link) from this screen's intent. "isGoToMain" (or opening from a link as the first
 * screen) makes back go to the main screen.
 */
public class ForumPlateActivity extends BaseActivity {

    /**
     * When true, back may open the main screen instead of only closing this page.
     */
    private boolean isGoToMain = false;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityForumPlateBinding binding = ActivityForumPlateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        Intent intent = getIntent();
        isGoToMain = intent.getBooleanExtra("isGoToMain", false);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // For a VIEW link the extra is ignored, and main is used only when this page is the
            // task's root.
            isGoToMain = isTaskRoot();
        }
        // On recreation the fragment is restored from saved state, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ForumPlateFragment.newInstance(intent.getStringExtra(ForumPlateFragment.FID), false, null));
        }
    }

    @Override
    public void onBackPressed() {
        // Main opens only when nothing else is in the app's activity list, so back never leaves
        // the user with no screen.
        if (isGoToMain && ApplicationUtils.getActivityList().size() <= 1) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
