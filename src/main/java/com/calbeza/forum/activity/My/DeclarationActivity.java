/*
 * Edits the user's declaration text. The initial value comes from the "DECLARATION" extra, a
 * counter shows the current length against 60, and a TextWatcher keeps mDeclaration equal to the
 * field's text. Closing by the finish view or the back key posts a MyInfoEvent of type
 * STATE_DECLARATION carrying that text on the application bus, then finishes.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.my.MyInfoEvent;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.utilslibrary.LogUtils;

public class DeclarationActivity extends BaseActivity {


    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.et_declaration)
    EditText et_declaration;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Text received on entry; never null once init has run.
     */
    private String firstEnter;
    private String mDeclaration;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
       setSlideBack();
        ButterKnife.bind(this);
        firstEnter = getIntent().getStringExtra("DECLARATION");
        // A missing extra becomes "" so that length() below cannot throw.
        if (firstEnter==null)firstEnter="";
        et_declaration.setText(firstEnter);
        // Counter format: an extra of "hello" shows "(5/60)". The watcher keeps the counter
        // updated afterwards.
        tv_count.setText("(" + firstEnter.length() + "/60)");
        initData();
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Seeded before the watcher is added, so closing without edits still posts the original
        // text.
        mDeclaration = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e(s.toString()+s.toString().length());
                // length() counts UTF-16 units, so a character outside the Basic Multilingual
                // Plane adds two to the counter.
                tv_count.setText("(" + s.toString().length() + "/60)");
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDeclaration = s.toString();
            }
        });

    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                setBack();
                break;
        }
    }

    /**
     * 返回
     */
    private void setBack() {
        // Every exit path goes through here, so the event is posted even when the text is
        // unchanged.
        saveDeclaration();

    }

    /**
     * 保存用户宣言
     */
    private void saveDeclaration() {
        //本地显示
        firstEnter=mDeclaration;
        //通知改变我的内容
        MyInfoEvent myInfoEvent = new MyInfoEvent();
        myInfoEvent.setType(StaticUtil.EditPersonInfoActivity.STATE_DECLARATION);
        myInfoEvent.setContent(mDeclaration);
        MyApplication.getBus().post(myInfoEvent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called because saveDeclaration calls finish itself, so the back key also
        // posts the event.
        setBack();
    }

    @Override
    protected void setAppTheme() {
    }

}
