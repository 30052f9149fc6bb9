/*
 * A bottom DialogFragment for sending one gift. show stores the source, tag and JS callback name
 * both in fields and in the arguments. onCreateView rebuilds the fields from the arguments when
 * they are empty, then fetches the gift list. showGifts splits the list into grid pages in a
 * ViewPager, and a tapped gift goes through confirm and send. postResult reports the outcome on
 * the app bus with the stored fields.
 */
package com.calbeza.forum.wedgit.dialog.gift;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftDialogEntity;
import com.calbeza.forum.entity.gift.GiftDisplayEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The gift sheet (layout layout_gift_dialog): the gifts that can be sent, eight a page. Tapping
 * one asks to confirm, then sends it to the user and content of the GiftSourceEntity, and a
 * GiftResultEvent (with the tag and JS callback given to show, and the order id on success) tells
 * the page how it went. The source, tag and callback name are kept in the arguments, so a sheet
 * that the system recreates sends the same gift to the same place.
 */
public class GiftDialog extends DialogFragment {
    private static final String TAG = "GiftDialog";
    /**
     * Eight gifts a page in a grid of PER_PAGE / 2 = 4 columns, so two rows.
     */
    private static final int PER_PAGE = 8;
    private GiftSourceEntity mSource;
    private String mJsCallbackName;
    private String mTag;
    private ViewPager mViewPager;
    private CircleIndicator mIndicator;

    public void show(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source, null, null);
    }

    /**
     * The source must not be null, since its getters are read at once. The fields are set before
     * showing, so the first onCreateView uses them directly.
     */
    public void show(FragmentManager manager, GiftSourceEntity source, String jsCallbackName, String tag) {
        mSource = source;
        mJsCallbackName = jsCallbackName;
        mTag = tag;
        Bundle args = new Bundle();
        // Only these four source fields are kept, so a recreated sheet rebuilds its
        // GiftSourceEntity from type, toUid, targetId and fid alone.
        args.putInt("type", source.getType());
        args.putInt("toUid", source.getToUid());
        args.putInt("targetId", source.getTargetId());
        args.putInt("fid", source.getFid());
        args.putString("jsCallbackName", jsCallbackName);
        args.putString("tag", tag);
        setArguments(args);
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Bottom gravity and the slide animation are fixed on the window when it is created.
        Dialog dialog = new Dialog(requireContext(), R.style.DialogTheme);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs on every start, so the full width is applied each time the sheet comes back
            // into view.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gift_dialog, container, false);
        mViewPager = view.findViewById(R.id.vp_common);
        mIndicator = view.findViewById(R.id.circleIndicator);
        // Null fields mean this instance did not come through show, so the arguments set by show
        // must be present here.
        if (mSource == null) {
            mSource = new GiftSourceEntity();
            mSource.setType(getArguments().getInt("type"));
            mSource.setToUid(getArguments().getInt("toUid"));
            mSource.setTargetId(getArguments().getInt("targetId"));
            mSource.setFid(getArguments().getInt("fid"));
            mJsCallbackName = getArguments().getString("jsCallbackName");
            mTag = getArguments().getString("tag");
        }
        // The gift list is requested on each view creation, so a recreated view fetches it again.
        loadGifts();
        return view;
    }

    private void loadGifts() {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).getDialogGiftList()
                .enqueue(new QfCallback<BaseEntity<List<GiftDialogEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<GiftDialogEntity>> data) {
                        // The reply can arrive after the sheet is gone, hence the isAdded check.
                        // With null data the pager stays empty.
                        if (isAdded() && data.getData() != null) {
                            showGifts(data.getData());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<GiftDialogEntity>>> call, Throwable t, int code) {
                        if (isAdded()) {
                            Toast.makeText(getContext(), "礼物加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A non-success ret shows nothing and leaves the pager empty.
                    @Override
                    public void onOtherRet(BaseEntity<List<GiftDialogEntity>> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showGifts(final List<GiftDialogEntity> gifts) {
        final List<RecyclerView> pages = new ArrayList<>();
        // For example, 19 gifts give starts 0, 8 and 16, so pages of 8, 8 and 3.
        for (int start = 0; start < gifts.size(); start += PER_PAGE) {
            RecyclerView page = new RecyclerView(requireContext());
            page.setLayoutManager(new GridLayoutManager(requireContext(), PER_PAGE / 2));
            // subList returns views over the given list, so that list must not change size while
            // the pages are in use.
            GiftItemAdapter adapter = new GiftItemAdapter(requireContext(), gifts.subList(start, Math.min(gifts.size(), start + PER_PAGE)));
            adapter.setOnGiftClickListener(this::confirm);
            page.setAdapter(adapter);
            pages.add(page);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's RecyclerView is its own key, as instantiateItem returns the view it
                // added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same RecyclerView per position is added and removed on each pass; pages are
                // built once in showGifts.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setViewPager(mViewPager);
        // The indicator shows only with two or more pages, so it is hidden for one page or an
        // empty list.
        mIndicator.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void confirm(final GiftDialogEntity gift) {
        final Custom2btnDialog dialog = new Custom2btnDialog(requireContext());
        dialog.showInfo("赠送" + gift.getName() + "（" + gift.getGold() + "金币）？", "赠送", "取消");
        // The OK button dismisses the confirm dialog first, then sends.
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            send(gift);
        });
    }

    private void send(final GiftDialogEntity gift) {
        // Without a source nothing is sent and no result event is posted.
        if (mSource == null) {
            return;
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .sendGift(gift.getId(), 1, mSource.getType(), mSource.getTargetId(), mSource.getToUid(), mSource.getFid())
                .enqueue(new QfCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onSuc(BaseEntity<Integer> data) {
                        // The event is posted even when the sheet is no longer attached; a missing
                        // order id becomes 0. dismissAllowingStateLoss still closes the sheet
                        // after its state was saved.
                        postResult(1, data.getData() == null ? 0 : data.getData(), gift);
                        if (isAdded()) {
                            Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {
                        // A network failure posts isSuccess 0 with no toast and leaves the sheet
                        // open.
                        postResult(0, 0, gift);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> data, int ret) {
                        // A refusal from the server posts isSuccess 0 and shows the server's text.
                        postResult(0, 0, gift);
                        if (isAdded()) {
                            Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Reads mTag, mSource and mJsCallbackName at posting time. Receivers on MyApplication's bus
     * can use the tag to tell which page asked for the gift.
     */
    private void postResult(int isSuccess, int orderId, GiftDialogEntity gift) {
        GiftResultEvent event = new GiftResultEvent();
        event.setTag(mTag);
        event.setIsSuccess(isSuccess);
        event.setOrderId(orderId);
        event.setSourceEntity(mSource);
        event.setJsCallbackName(mJsCallbackName);
        GiftDisplayEntity display = new GiftDisplayEntity();
        display.setGiftName(gift.getName());
        display.setGiftCount("1");
        event.setDisplayEntity(display);
        MyApplication.getBus().post(event);
    }
}
