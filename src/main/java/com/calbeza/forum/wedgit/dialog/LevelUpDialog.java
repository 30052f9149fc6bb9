/*
 * Shows a level-up notice with the new level, the user's rank, a close button and a button that
 * opens a web page. Its four view fields come from LevelUpDialog_ViewBinding. The chained setters
 * setLevel, setRank and setUrl write into those fields, so binding must be done first. The right
 * button's handler reads mContext, which only initData sets. setDialogAttr changes nothing, so the
 * window keeps its theme's size and look.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseDialog;
import com.calbeza.forum.util.IntentUtils;

public class LevelUpDialog extends BaseDialog {
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;

    Context mContext;
    public LevelUpDialog(Context context) {
        super(context);
    }

    public LevelUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mContext = getContext();

    }

    /**
     * Appends three spans in order: a bold prefix, then "LV." plus the level in bold colour, then
     * the level name in colour at 16dp. For level 3 and the name "Gold", the text after the prefix
     * reads "LV.3Gold", with no space between the number and the name.
     */
    public LevelUpDialog setLevel(int level, String levelName) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString ss1 = new SpannableString("恭喜你升级为 ");
        //加粗
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss2 = new SpannableString("LV." + level);
        //颜色
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加粗
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A null levelName becomes the text "null" through the appended "".
        SpannableString ss3 = new SpannableString(levelName + "");
        //颜色
        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字体大小:参数1：大小，参数2：是否根据Dp进行适配
        ss3.setSpan(new AbsoluteSizeSpan(16, true), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //利用append插入到ssb
        ssb.append(ss1);
        ssb.append(ss2);
        ssb.append(ss3);

        tvLevel.setText(ssb);

        return this;
    }

    public LevelUpDialog setRank(int rank) {
        // For rank 12 the line reads "当前排名: 第 12 位".
        tvRank.setText("当前排名: " + "第 " + rank + " 位");
        return this;
    }


    public LevelUpDialog setUrl(final String url){
        // Replaces any earlier listener, so the URL set last is the one opened.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goToWebViewActivity(mContext, url, null);
                LevelUpDialog.this.dismiss();
            }
        });
        return this;
    }



    @Override
    protected void initListener() {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LevelUpDialog.this.dismiss();

            }
        });

    }

    @Override
    protected void setDialogAttr(Dialog dialog) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_level_up;
    }


    public static class Builder {


        public static LevelUpDialog create(Context context) {
            return new LevelUpDialog(context);
        }



    }
}
