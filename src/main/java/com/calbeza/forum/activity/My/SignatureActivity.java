/*
 * Lets the user edit a signature passed in as an intent extra and submit it to the server. While
 * the user types, the save button switches between a grey style and an active style depending on
 * whether the text differs from the starting value. Tapping save makes the button unclickable and
 * sends the text through UserApi. On ret 0 the new text is written into the locally stored user
 * record, a SignatureEvent is posted on the application bus, a toast is shown and the screen
 * closes. The other-ret and failure callbacks make the button clickable again.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.SimpleReplyEntity;
import com.calbeza.forum.entity.my.ResultUploadAvatarEntity;
import com.calbeza.forum.event.SignatureEvent;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

/**
 * 修改个性签名
 */
public class SignatureActivity extends BaseActivity {


    /**
     * Intent extra key under which callers pass the current signature; init reads it.
     */
    public static final String SIGNATURE_TAG = "signature";
    @BindView(R.id.edit_signature)
    EditText edit_signature;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Starting signature, never null once init has run; afterTextChanged compares the edited text
     * against it to pick the button style.
     */
    private String signature = "";
    private UserApi<SimpleReplyEntity> updateApi;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signature);
        setSlideBack();
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which the check below handles.
        signature = getIntent().getStringExtra(SIGNATURE_TAG);

        // Null or empty becomes "", so signature.equals(...) in afterTextChanged cannot be called
        // on null.
        if (StringUtils.isEmpty(signature)) {
            signature = "";
        }

        // setText runs before initListener attaches the watcher, so filling in the starting text
        // does not trigger afterTextChanged.
        edit_signature.setText(signature);

        updateApi = new UserApi<>();

        // With a non-empty starting signature the button starts in the active style and keeps it
        // until the first edit runs the watcher.
        if (!StringUtils.isEmpty(signature)) {
            btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
            // Replaces the background set on the line above with the skin-aware drawable from
            // ResourcesHelper; this later call is the one that takes effect.
            btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        initListener();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initListener() {
        edit_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Grey style when the text equals the starting signature, active style otherwise. For
            // example, starting from "hi", typing "hi!" activates the button and deleting back to
            // "hi" greys it again. Only the appearance changes; the button stays clickable in both
            // styles.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (signature.equals(str)) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_save:
                // Blocks repeat submissions while the request is pending; onOtherRet and onFail
                // make the button clickable again.
                btn_save.setClickable(false);
                updateSignature();
                break;
            default:
                break;
        }
    }

    private void updateSignature() {
        // This local shadows the field. It holds the submitted text, which is saved into the user
        // record on success; the field itself is not updated.
        final String signature = edit_signature.getText().toString();
        updateApi.request_update_userinfo_v5(3, signature, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> result) {
                // Only ret 0 updates local data and closes the screen.
                if (result.getRet() == 0) {
                    try {
                        // The cached user record gets the new sign and is saved through DbUtil
                        // before the bus event is posted. Any exception in these steps is caught
                        // and ignored, and the activity then stays open.
                        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                        userDataEntity.setSign(signature);
                        DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity);
                        MyApplication.getBus().post(new SignatureEvent());
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {

                    }
                }

            }


            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> result, int ret) {
                btn_save.setClickable(true);

            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int errorType) {
                btn_save.setClickable(true);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Back just finishes, the same as tapping rl_finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
