/*
 * Hosts the all-forums fragment in a container and decides where the back key leads. The
 * fragment's title comes from a deep-link parameter or from intent extras. The same intent decides
 * whether leaving should return to the main screen.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.home.HomeAllForumFragment;
import com.miterix.utilslibrary.ApplicationUtils;

public class Forum_AllActivity extends BaseActivity {

    private boolean isGoToMain = false;
    private String pageTitle = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_forum);
        setSlideBack();
        Intent intent = getIntent();
        if (intent != null) {
            isGoToMain = intent.getBooleanExtra("isGoToMain", false);
            // For a deep link, the flag read from the extra is overwritten: only a link that
            // opened this activity as its task's root returns to the main screen.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                pageTitle = getValueFromScheme("pagettitle");
                if (isTaskRoot()){
                    isGoToMain = true;
                }else {
                    isGoToMain = false;
                }
            } else {
                if (getIntent().getExtras() != null) {
                    pageTitle = getIntent().getExtras().getString("pagettitle");
                }
            }
            // Both an empty value and the literal text "null" become an empty title.
            if(TextUtils.isEmpty(pageTitle) || pageTitle.equals("null")){
                pageTitle = "";
            }
        }

        loadRootFragment(R.id.fl_container, HomeAllForumFragment.newInstance(pageTitle));

    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            // If another activity is still tracked, finishing is enough to reveal it. Only the
            // last activity falls back to the main screen.
            if (ApplicationUtils.getActivityList().size()>1) {
                finish();
            } else {
                finishAndGoToMain();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void setAppTheme() {

    }
}
