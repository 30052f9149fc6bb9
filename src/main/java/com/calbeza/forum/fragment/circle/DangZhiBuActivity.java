/*
 * Hosts DangZhiBuFragment in fl_container. The fragment is built from the "tid" query parameter of
 * the launching intent's data Uri, and again whenever a new intent arrives. With a numeric tid the
 * fragment gets that id, and an empty tid gives the no-id variant; both variants pass false.
 */
package com.calbeza.forum.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.miterix.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {

    private DangZhiBuFragment dangZhiBuChildFragment;
    /**
     * Stays -1 until an integer tid has been parsed, and keeps its last parsed value afterwards.
     */
    int tid=-1;
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri=getIntent().getData();
        // Without a data Uri, no fragment is built here, and the field stays as it was when
        // loadRootFragment is called.
        if(uri!=null){
            if(StringUtils.isEmpty(uri.getQueryParameter("tid"))){
                dangZhiBuChildFragment=DangZhiBuFragment.newInstance(false);
            }else {
                // A non-empty tid that is not an integer is treated as if no tid were given.
                try {
                    tid=Integer.valueOf(uri.getQueryParameter("tid"));
                    dangZhiBuChildFragment=DangZhiBuFragment.newInstance(tid,false);
                } catch (NumberFormatException e) {
                    dangZhiBuChildFragment=DangZhiBuFragment.newInstance(false);
                }
            }

        }


        loadRootFragment(R.id.fl_container,dangZhiBuChildFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri=intent.getData();
        if(uri!=null){
            if(StringUtils.isEmpty(uri.getQueryParameter("tid"))){
                dangZhiBuChildFragment=DangZhiBuFragment.newInstance(false);
            }else {
                // Parses the new intent the same way as init, falling back to the no-id fragment
                // when tid is not an integer.
                try {
                    tid=Integer.valueOf(uri.getQueryParameter("tid"));
                    dangZhiBuChildFragment=DangZhiBuFragment.newInstance(tid,false);
                } catch (NumberFormatException e) {
                    dangZhiBuChildFragment=DangZhiBuFragment.newInstance(false);
                }
            }

        }
        // Loads the freshly built fragment as root again. When the new intent has no Uri, the
        // previous fragment is passed.
        loadRootFragment(R.id.fl_container,dangZhiBuChildFragment);

    }

    @Override
    protected void setAppTheme() {

    }
}
