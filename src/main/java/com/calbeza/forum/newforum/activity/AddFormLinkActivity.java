package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.AddLinkEntity;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * @describe 链接页面
 */

public class AddFormLinkActivity extends BaseActivity {

    //修改后的额结果回调
    public static GetDataListener<AddLinkEntity> linkDataListener;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_search_bar)
    RRelativeLayout rlSearchBar;
    @BindView(R.id.tv_to_my_article)
    TextView tvToMyArticle;
    @BindView(R.id.et_my_address)
    EditText etMyAddress;
    @BindView(R.id.et_describe_content)
    EditText etDescribeContent;
    /**
     * The single object the watchers edit in place and the one delivered on completion: either the
     * entity from the intent or a fresh empty one.
     */
    AddLinkEntity addLinkEntity;

    /**
     * The listener cannot travel in an Intent, so it is kept in a static field before launch, and
     * a later call replaces any earlier listener.
     */
    public static void navToActivity(Context context, AddLinkEntity addLinkEntity, GetDataListener<AddLinkEntity> getDataListener) {
        Intent intent = new Intent(context, AddFormLinkActivity.class);
        linkDataListener = getDataListener;
        // init reads this back with getSerializableExtra under the same key, so the key strings
        // must match.
        intent.putExtra("addLinkEntity", addLinkEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's content.
        setContentView(R.layout.activity_add_form_link);
        ButterKnife.bind(this);
        // With no entity passed, a fresh one is created so the watchers and the completion check
        // never touch a null entity.
        if (getIntent().getSerializableExtra("addLinkEntity") != null) {
            addLinkEntity = (AddLinkEntity) getIntent().getSerializableExtra("addLinkEntity");
            // These setText calls run before the watchers are attached, so they do not write back
            // into the entity.
            etMyAddress.setText(addLinkEntity.url);
            etDescribeContent.setText(addLinkEntity.introduce);
        } else {
            addLinkEntity = new AddLinkEntity();
        }
        etMyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field text is copied on every change, including setText from a picker
                // result, so url always mirrors the field.
                addLinkEntity.url = s.toString();
            }
        });

        etDescribeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addLinkEntity.introduce = s.toString();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.rl_search_bar, R.id.tv_to_my_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                // An empty address stops here with a toast and leaves the screen open.
                if (StringUtils.isEmpty(addLinkEntity.url)) {
                    showToast("请输入链接地址");
                    return;
                }
                if (addLinkEntity.url.startsWith("http://") || addLinkEntity.url.startsWith("https://") || addLinkEntity.url.startsWith(getResources().getString(R.string.app_name_pinyin))) {
                    if (linkDataListener != null) {
                        linkDataListener.getData(addLinkEntity);
                        // The listener is cleared after delivery so it cannot fire again. If it
                        // was already null when tapped, nothing happens and the screen stays open.
                        linkDataListener = null;
                        KeyboardUtils.hideSoftInput(this);
                        finish();
                    }
                } else {
                    showToast("请填写正确的链接地址");
                }
                break;
            case R.id.rl_search_bar:
                // The picked link is written into both fields, and their watchers copy it into
                // addLinkEntity, so completion delivers it.
                ChooseAndSearchArticleActivity.navToActivity(mContext, 0, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        etDescribeContent.setText(data.introduce);
                        etMyAddress.setText(data.url);
                    }
                });
                break;
            case R.id.tv_to_my_article:
                ChooseAndSearchArticleActivity.navToActivity(mContext, 1, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        etDescribeContent.setText(data.introduce);
                        etMyAddress.setText(data.url);
                    }
                });
                break;
        }
    }
}
