/*
 * Shows a hot-post list for one of three periods by placing a single
 * Pai_WeekorMonthHotWithChooseFragment in fl_root. The period index mType is read once in init,
 * either from the "type" query parameter of a VIEW-intent URI or from an int extra, and is then
 * passed to the fragment.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.calbeza.forum.util.StaticUtil;

public class New_Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {
    private static final int TYPE_DAY = 0;
    public static final String TYPE_2 = "type";
    private int mType;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_pai__weekor_month_hot_with_choose);
        setSlideBack();
        try {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri data = getIntent().getData();
                if (data != null) {
                    String typeStr = data.getQueryParameter(TYPE_2);
                    // Adding "" turns a missing parameter into the text "null", so parseInt throws
                    // and the catch sets day (0). Example: "?type=3" gives mType 2, and "?type=2"
                    // gives 1.
                    int type = Integer.parseInt("" + typeStr);
                    if (type == 2) { //周热门
                        mType = 1;
                    } else if (type == 3) { //月热门
                        mType = 2;
                    } else { //日热门
                        mType = 0;
                    }
                }
            } else {

                // A non-URI launch passes the extra through unchanged, with 0 as the default. Null
                // extras throw inside the try and fall back to TYPE_DAY.
                mType = getIntent().getExtras().getInt(TYPE_2, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mType = TYPE_DAY;
        }
        // Added only when no restored "f1" fragment exists, so recreation keeps a single one.
        if (getSupportFragmentManager().findFragmentByTag("f1") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root, Pai_WeekorMonthHotWithChooseFragment.newInstance(mType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.NEW_PAGE), "f1").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, with no other routing.
        finish();
    }

    private void initView() {
    }

    private void getData(int type, int showType) {
    }

    @Override
    protected void setAppTheme() {

    }
}
