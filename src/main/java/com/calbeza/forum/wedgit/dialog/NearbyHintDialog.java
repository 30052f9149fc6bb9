/*
 * Shows a notice with a checkbox and two buttons. Cancel only closes the dialog; confirm closes it
 * and starts RadarActivity from the stored context. Toggling the checkbox writes the opposite of
 * its checked state under the preference key nearby_hint_location.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.RadarActivity;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class NearbyHintDialog extends Dialog {
    Context mContext;

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public NearbyHintDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }

    /**
     * themeResId is not passed on; both constructors apply R.style.DialogTheme.
     */
    public NearbyHintDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }

    /**
     * initListener must come after ButterKnife.bind, since it dereferences the bound checkbox and
     * buttons.
     */
    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_nearby_hint, null, false);
        setContentView(v);
        ButterKnife.bind(this, v);
        initListener();
    }

    private void initListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                Intent intent = new Intent(mContext, RadarActivity.class);
                mContext.startActivity(intent);
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written only when the box changes, so nothing is stored if the
                // user never toggles it; checked stores false and unchecked stores true.
                if (isChecked) {
                    SpUtils.getInstance().putBoolean("nearby_hint_location", false);
                } else {
                    SpUtils.getInstance().putBoolean("nearby_hint_location", true);
                }
            }
        });
    }
}
