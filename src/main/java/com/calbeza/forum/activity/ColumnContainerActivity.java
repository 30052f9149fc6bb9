/*
 * Opens a single column from a VIEW intent: it reads colType, colId, colName and colExtra from the
 * data URI's query, builds the column fragment through ColumnUtil, and adds it to fl_root. The
 * toolbar title is set from colName after the try block, so it is set even when parsing stops
 * early. Back and goBack both just finish the activity.
 */
package com.calbeza.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.util.ColumnUtil;

public class ColumnContainerActivity extends BaseActivity {

    private int colType;
    private int colId;
    private String colName;
    private String colExtra;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_column_container);
        ButterKnife.bind(this);
        setSlideBack();
        // Removes the toolbar's start and end insets so its content reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tv_toolbar_title);

        // parseInt throws on a missing or non-numeric colType or colId; the catch swallows it. For
        // example, colType=abc adds no fragment and leaves colName null, so the title is set to
        // null.
        try {
            if (getIntent() != null) {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        // Both ids must be integers in the URI; colName and colExtra may be absent
                        // and come through as null.
                        colType = Integer.parseInt(uri.getQueryParameter("colType"));
                        colId = Integer.parseInt(uri.getQueryParameter("colId"));
                        colName = uri.getQueryParameter("colName");
                        colExtra = uri.getQueryParameter("colExtra");

                        BaseHomeFragment fragment = ColumnUtil.initFragment(colType, colId, colName, colExtra, 0, false, null);
                        fragment.setLazy(false);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_root, fragment)
                                .commit();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_toolbar_title.setText(colName);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so the back stack is not popped first.
        finish();
    }

    public void goBack(View view) {
        finish();
    }

}
