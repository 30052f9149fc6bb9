/*
 * Shows a paged, searchable list of entries fetched from TribeService.getRank. Each row shows a
 * cover avatar and a name, and tapping it opens the entry's direct link. init wires the adapter,
 * the search bar, the cancel button and the text watcher, and each of these paths ends in
 * getTribeListData, which requests the list's current page for the current name. The name field is
 * shared state: each response is checked against it so that replies for an outdated keyword are
 * ignored. initSkin separately paints the tab bar and root background from the configured bar
 * colors.
 */
package com.calbeza.forum.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.TribeService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.ZhiBuEntity;
import com.calbeza.forum.entity.ZhiBuResponseEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ZhiBuListFragment extends BaseHomeFragment {

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    EditText editContactsName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Current search keyword sent with every request; the empty string means no keyword. The
     * cancel button and the text watcher write it, and the response callbacks read it to detect
     * stale replies.
     */
    String name = "";

    /**
     * The flag stored here is read and unboxed in init, so the fragment must be created through
     * this method for that argument to exist.
     */
    public static ZhiBuListFragment newInstance(boolean fromMainActivity) {

        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Kept equal to the 30 sent to getRank in getTribeListData; change both together.
        recyclerView.setmPageSize(30);
        mLoadingView.showLoading(false);
        recyclerView.setAdapter(new BaseQuickAdapter<ZhiBuEntity, BaseView>(R.layout.item_zhibu) {

            @Override
            protected void convert(BaseView holder, final ZhiBuEntity item) {
                QfImageHelper.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.image), item.cover);
                holder.setText(R.id.tv_name, item.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(ZhiBuListFragment.this.mContext, item.direct, false);
                    }
                });
            }

        }, (page, pageSize) -> {

            // The page arguments are ignored; getTribeListData reads the page from recyclerView
            // itself and always asks for 30.
            getTribeListData();
        });

        rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder bar only swaps it for the editable search row; no
                // request is made until the text changes.
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing name before resetData and the reload makes the fresh request
                // unfiltered. Any reply still in flight for the old keyword is then dropped by the
                // name check.
                name = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                recyclerView.resetData();
                getTribeListData();
            }
        });

        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each keystroke and deletion, restarts the list from its
                // first page with the new keyword. For example, typing "ab" fires requests for "a"
                // and "ab"; if the "a" reply arrives last, name is already "ab" and that reply is
                // discarded.
                name = s.toString();
                recyclerView.resetData();
                getTribeListData();
            }
        });

        // Initial load, with name still empty.
        getTribeListData();

        // Unboxing the stored Boolean requires the argument set by newInstance.
        boolean fromMainActivity = (Boolean) getArguments().get("fromMainActivity");
        if (fromMainActivity) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from the main activity the button is hidden and a click does
                // nothing, so the host is finished only when the fragment was opened elsewhere.
                if (!fromMainActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        LogUtils.e("dangzhibu=================onFirstUserVisible");
    }

    private void getTribeListData() {
        // Captured at request time so the callbacks can compare it with name when the reply
        // arrives.
        final String requestName = name;
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).getRank(requestName, recyclerView.getmPage(), 30)
                .enqueue(new QfCallback<BaseEntity<ZhiBuResponseEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ZhiBuResponseEntity> data) {
                        // The loading view is dismissed before the stale check, so even a
                        // discarded reply ends the first-load spinner.
                        mLoadingView.dismissLoadingView();
                        if (!requestName.equals(name)) {
                            return;
                        }
                        // A null data payload leaves the list untouched.
                        if (data.getData() != null) {
                            // An empty list is passed to updataData too, so an empty page clears
                            // or completes the list.
                            recyclerView.updataData(data.getData().list);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ZhiBuResponseEntity> data, int ret) {
                        // A non-success return code only hides the loading view; the list and its
                        // page are left as they were.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int errorType) {
                        mLoadingView.dismissLoadingView();
                        if (!requestName.equals(name)) {
                            return;
                        }
                        // Failures on page 1 switch the loading view to its failed state; failures
                        // on later pages are reported through recyclerView.loadFail instead.
                        if (recyclerView.getmPage() == 1) {
                            mLoadingView.showFailed(0);
                        } else {
                            recyclerView.loadFail();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void initSkin(Module module) {
        // A null module falls back to the one ConfigProvider holds under type "tribe"; if that is
        // also absent, nothing is painted.
        if (module == null) {
            module = ConfigProvider.getInstance(getActivity()).getModuleByType("tribe");
        }
        if (module == null) {
            return;
        }

        mainTabBar.initData(module);

        if (module != null) {
            // Empty entries in bar_color are skipped, and the number that remain picks the
            // background. Two or more give a left-to-right gradient, one gives a solid color, and
            // none falls back to the app's main color. For example, {"#FF0000", "", "#00FF00"}
            // leaves two colors and yields a red-to-green gradient.
            String[] barColor = module.getBar_color();
            List<String> colorlist = new ArrayList<>();
            for (int i = 0; i < barColor.length; i++) {
                if (!TextUtils.isEmpty(barColor[i])) {
                    colorlist.add(barColor[i]);
                }
            }
            int[] colors = new int[colorlist.size()];
            for (int i = 0; i < colorlist.size(); i++) {
                colors[i] = Color.parseColor(colorlist.get(i));
            }
            if (colors.length > 1) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                mainTabBar.setBackground(gradientDrawable);
                // The same drawable instance backs both the tab bar and the root view.
                rootView.setBackground(gradientDrawable);
            } else if (colors.length == 1) {
                ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
                mainTabBar.setBackground(colorDrawable);
                rootView.setBackground(colorDrawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                mainTabBar.setBackground(colorDrawable);
                rootView.setBackground(colorDrawable);
            }

        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    public void onEventMainThread(LoginEvent event) {
    }

    /**
     * Converts a value to clazz by writing it as JSON text and parsing it back with fastjson. Only
     * a ClassCastException, raised when json is not a JSONObject, is turned into null; the result
     * type T is unchecked.
     */
    public static <T> T getInfoFlowEntity(Object json, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) json).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

}
