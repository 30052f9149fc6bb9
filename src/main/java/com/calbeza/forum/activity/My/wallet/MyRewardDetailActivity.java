/*
 * Switches between two reward record fragments, balance and gold, using a pair of buttons as a
 * two-part toggle. initView adds both fragments to the same container in one transaction and hides
 * the gold one, so balance shows first. onClick then swaps which fragment is shown and restyles
 * both buttons. currentIndex records the visible side (0 balance, 1 gold) and starts at its
 * default 0 to match the initial state.
 */
package com.calbeza.forum.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.my.MyRewardBalanceFragment;
import com.calbeza.forum.fragment.my.MyRewardGoldFragment;

public class MyRewardDetailActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private Button btn_balance, btn_gold;
    private int currentIndex;
    private MyRewardBalanceFragment balanceFragment;
    private MyRewardGoldFragment goldFragment;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_my_reward_detail);
        setSlideBack();
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        // initParam must run before this, since initEvent sets listeners on the buttons it looks
        // up.
        initEvent();
        initView();
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        balanceFragment = new MyRewardBalanceFragment();
        goldFragment = new MyRewardGoldFragment();
        // Both fragments live in fl_content at once and are toggled with show and hide. Each keeps
        // its view and state across switches rather than being recreated.
        fragmentTransaction.add(R.id.fl_content, balanceFragment, "balanceFragment");
        fragmentTransaction.add(R.id.fl_content, goldFragment, "goldFragment");
        fragmentTransaction.hide(goldFragment);
        fragmentTransaction.commit();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        btn_balance = (Button) findViewById(R.id.btn_balance);
        btn_gold = (Button) findViewById(R.id.btn_gold);

    }

    private void initEvent() {
        btn_balance.setOnClickListener(this);
        btn_gold.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        switch (view.getId()) {
            case R.id.btn_balance:
                // The guard makes a tap on the already selected side do nothing, leaving the
                // transaction empty.
                if (currentIndex == 1) {
                    currentIndex = 0;
                    // The selected side gets the orange half-rounded background and white text;
                    // the other side gets the white background and color_666666 text.
                    btn_balance.setBackgroundResource(R.drawable.corner_half_left_orange);
                    btn_gold.setBackgroundResource(R.drawable.corner_half_right_white);
                    btn_balance.setTextColor(getResources().getColor(R.color.white));
                    btn_gold.setTextColor(getResources().getColor(R.color.color_666666));
                    fragmentTransaction.show(balanceFragment).hide(goldFragment);

                }
                break;

            case R.id.btn_gold:
                // Mirror of the balance case: only acts when balance is the one currently showing.
                if (currentIndex == 0) {
                    currentIndex = 1;
                    btn_balance.setBackgroundResource(R.drawable.corner_half_left_white);
                    btn_gold.setBackgroundResource(R.drawable.corner_half_right_orange);
                    btn_balance.setTextColor(getResources().getColor(R.color.color_666666));
                    btn_gold.setTextColor(getResources().getColor(R.color.white));
                    fragmentTransaction.show(goldFragment).hide(balanceFragment);

                }
                break;
        }
        // Committed once per click on either button, after the switch has queued any show and
        // hide.
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Routes the view callback through onBackPressed, which here just finishes.
     */
    public void finish(View view) {
        onBackPressed();
    }
}
