/*
 * Bottom sheet listing users who sent a greeting. A RecyclerView and a PaiGreetAdpater share mList
 * and TAG. showAllData hands a sex value and a list to the adapter, then shows the sheet. A tap on
 * the root view closes it.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.pai.PaiHiEntity;
import com.calbeza.forum.wedgit.adapter.PaiGreetAdpater;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog列表显示打招呼用户类
 */
public class PaiGreetDialog extends Dialog {
    private Context mContext;
    private View contentView;
    private RelativeLayout rl_root;
    /**
     * Passed unchanged to the adapter's constructor.
     */
    private String TAG;
    private List<PaiHiEntity.PaiHiData> mList;
    private RecyclerView recyclerView;
    private PaiGreetAdpater adapter;

    public PaiGreetDialog(Context context, String TAG) {
        super(context, R.style.DialogTheme);
        mContext = context;
        this.TAG = TAG;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);
        //获得window窗口的属性
        Window window = getWindow();
        //设置窗口底部显示
        window.setGravity(Gravity.BOTTOM);

        //设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);

        //设置窗口宽度为充满全屏
        int width = DeviceUtils.screenWidth(mContext);
        //设置窗口高度为包裹内容
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The list must exist before initView, because the adapter receives this list reference
        // when it is constructed.
        mList = new ArrayList<>();
        initView();
    }

    private void initView() {
        adapter = new PaiGreetAdpater(mContext,mList,TAG);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        rl_root = contentView.findViewById(R.id.root_view);
        // A tap on the root closes the sheet; taps consumed by child views with their own click
        // handling do not reach it.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The data goes to the adapter before show, so the sheet opens already filled.
     */
    public void showAllData(int sex, List<PaiHiEntity.PaiHiData> list) {
        adapter.addAllData(sex, list);
        show();
    }
}
