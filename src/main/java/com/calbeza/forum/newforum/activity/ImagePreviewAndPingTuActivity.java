/*
 * Shows the pictures of a post block in a pager and lets the user delete one or switch to a
 * stitched view, then reports the result through a callback. navToActivity parks the list and the
 * callback in static fields. init copies them into instance fields and clears the statics, so it
 * must run after navToActivity and before any other launch. showMode decides whether the pager or
 * pingtuWidget is visible and rebuilds the stitched layout in infos, and showTip follows it for
 * the header text. On Done, followStitchOrder reorders list from infos before the callback gets a
 * copy.
 */
package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityPingTuBinding;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.newforum.adapter.PhotoPreviewAdapter;
import com.calbeza.forum.newforum.entity.SingleImageInfo;
import com.calbeza.forum.newforum.widget.PingTuWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a block of a post being written, one by one (from the one tapped): one can be
 * removed, and "拼图" shows them stitched one under another (attach type "1") instead of apart
 * ("0"). Done hands the pictures and the attach type back.
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {

    /** The separate pictures. */
    public static final String ATTACH_TYPE_NORMAL = "0";
    /** The pictures stitched one under another. */
    public static final String ATTACH_TYPE_PINGTU = "1";

    /**
     * Gets the pictures as they are now and the attach type.
     */
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> attachEntities, String attachType);
    }

    /**
     * Set by navToActivity and read once in init, where they are cleared.
     */
    private static List<CommonAttachEntity> sList;
    private static PingTuDataCallBack sCallBack;

    private ActivityPingTuBinding binding;
    /**
     * The activity's own copy of the pictures: deletions change it, never the caller's list.
     */
    private final List<CommonAttachEntity> list = new ArrayList<>();
    private PingTuDataCallBack callBack;
    private PhotoPreviewAdapter adapter;
    private String attachType;
    /**
     * The layout handed to pingtuWidget, one entry per picture. showMode rebuilds it only while
     * stitching, so it can be out of date otherwise.
     */
    private final List<SingleImageInfo> infos = new ArrayList<>();

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int position, String attachType, PingTuDataCallBack callBack) {
        sList = list;
        sCallBack = callBack;
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        binding = ActivityPingTuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A launch that does not come through navToActivity leaves sList null, and the screen
        // starts empty.
        if (sList != null) {
            list.addAll(sList);
        }
        callBack = sCallBack;
        // Clearing these here keeps a later launch from getting this launch's list or callback.
        sList = null;
        sCallBack = null;
        attachType = getIntent().getStringExtra("attach_type");
        if (attachType == null) {
            attachType = ATTACH_TYPE_NORMAL;
        }
        adapter = new PhotoPreviewAdapter(this, list, this);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip();
            }
        });
        // A negative position falls back to the first page.
        binding.viewpager.setCurrentItem(Math.max(0, getIntent().getIntExtra("position", 0)));
        binding.pingtuModelRecycle.setVisibility(View.GONE);
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvFinish.setOnClickListener(v -> {
            followStitchOrder();
            if (callBack != null) {
                // The callback gets a copy, so the caller can keep or change it without touching
                // this screen's list.
                callBack.getData(new ArrayList<>(list), attachType);
            }
            finish();
        });
        binding.ivDelete.setOnClickListener(v -> removeCurrent());
        binding.tvPingtu.setOnClickListener(v -> {
            // Toggles between "0" and "1". Any other incoming value counts as not stitched, so the
            // first tap gives "1".
            attachType = ATTACH_TYPE_PINGTU.equals(attachType) ? ATTACH_TYPE_NORMAL : ATTACH_TYPE_PINGTU;
            showMode();
        });
        showMode();
    }

    /**
     * Removes the page the pager is showing. When the last picture goes, the callback gets an
     * empty list with type "0" and the screen closes without waiting for Done.
     */
    private void removeCurrent() {
        if (list.isEmpty()) {
            return;
        }
        // Stops the adapter's play view before its list shrinks.
        adapter.stopPlayView();
        list.remove(binding.viewpager.getCurrentItem());
        if (list.isEmpty()) {
            if (callBack != null) {
                callBack.getData(new ArrayList<CommonAttachEntity>(), ATTACH_TYPE_NORMAL);
            }
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        // Runs again because dropping to one picture hides the 拼图 button and the stitched view.
        showMode();
    }

    private void showMode() {
        // Stitching needs at least two pictures; with only one, the pager shows even if attachType
        // is "1".
        boolean pingtu = ATTACH_TYPE_PINGTU.equals(attachType) && list.size() > 1;
        binding.tvPingtu.setText(pingtu ? "取消拼图" : "拼图");
        binding.tvPingtu.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        binding.pingtuWidget.setVisibility(pingtu ? View.VISIBLE : View.GONE);
        binding.viewpager.setVisibility(pingtu ? View.GONE : View.VISIBLE);
        binding.ivDelete.setVisibility(pingtu ? View.GONE : View.VISIBLE);
        if (pingtu) {
            int width = PingTuWidget.getScreenWidth();
            // Each picture gets a slot three quarters of the screen width tall, offset by i times
            // that height. At width 1080 the cell is 810, the third picture's offset is 2 × 810 =
            // 1620, and the whole strip is 3 × 810 = 2430.
            int cell = width * 3 / 4;
            infos.clear();
            for (int i = 0; i < list.size(); i++) {
                infos.add(new SingleImageInfo(list.get(i).getUrl(), width, cell, 0, i * cell));
            }
            binding.pingtuWidget.setImageListData(infos, width, cell * list.size());
        }
        showTip();
    }

    /** The stitched pictures may have been swapped by dragging: the list takes their order. */
    private void followStitchOrder() {
        // The size check skips an infos left over from an earlier stitched view after a deletion.
        if (!ATTACH_TYPE_PINGTU.equals(attachType) || infos.size() != list.size()) {
            return;
        }
        List<CommonAttachEntity> ordered = new ArrayList<>();
        List<CommonAttachEntity> left = new ArrayList<>(list);
        for (SingleImageInfo info : infos) {
            // Matches by URL and removes each match from left, so two pictures with the same URL
            // still map to two entries. Any entry left unmatched goes at the end.
            for (CommonAttachEntity attach : left) {
                if (attach.getUrl() != null && attach.getUrl().equals(info.picPath)) {
                    ordered.add(attach);
                    left.remove(attach);
                    break;
                }
            }
        }
        ordered.addAll(left);
        list.clear();
        list.addAll(ordered);
    }

    private void showTip() {
        boolean pingtu = ATTACH_TYPE_PINGTU.equals(attachType) && list.size() > 1;
        // In stitched mode the header shows a drag hint; otherwise it shows the page count, e.g.
        // "2/5" on the second of five.
        binding.tvTip.setText(pingtu ? "长按拖动可调换图片位置" : (binding.viewpager.getCurrentItem() + 1) + "/" + list.size());
    }

    @Override
    protected void onDestroy() {
        // adapter is null if init never got that far.
        if (adapter != null) {
            adapter.stopPlayView();
        }
        super.onDestroy();
    }
}
