/*
 * Binds one timeline entry as a module with at most one row. Attachments are sorted into pictures
 * and a first video, and either the video cover or one image view per picture is shown. Taps on
 * the row or a picture open the entry's link. The like button of a Pai post goes through like,
 * which updates the flag and count before the request. On success it posts a bus event; on refusal
 * it puts back the old flag and the saved count text. The mLiking flag keeps one like request in
 * flight at a time.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.databinding.ItemDongtaiBinding;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.my.DongtaiItemEntity;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.util.Utils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * One post in a person's timeline (module 138): the time, the title and text, up to nine pictures
 * or a video cover, the like count. A tap opens the post (its direct link); the like button of a
 * Pai post (type 2) likes or unlikes it, a thread's opens the thread.
 */
public class DongTaiItemAdapter extends QfModuleAdapter<DongtaiItemEntity, DongTaiItemAdapter.ViewHolder> {

    /** A thread of the forum. */
    public static final int TYPE_THREAD = 1;
    /** A Pai post. */
    public static final int TYPE_SIDE = 2;
    /**
     * The only view type this adapter reports, whatever the position.
     */
    private static final int VIEW_TYPE = 138;
    /** Where a like is made, as the like API counts it: the person page. */
    private static final int LIKE_POSITION = 3;

    private final Context mContext;
    /**
     * May be null or lack info; then the module has no rows and nothing is bound.
     */
    private final DongtaiItemEntity mEntity;
    /** Whose page this is. */
    private final int mUid;
    /**
     * True while a like request is in flight; taps during that time are ignored.
     */
    private boolean mLiking;

    public DongTaiItemAdapter(Context context, DongtaiItemEntity entity, int uid) {
        this.mContext = context;
        this.mEntity = entity;
        this.mUid = uid;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One row when there is an entry with info, otherwise none; binding relies on info being
        // non-null.
        return mEntity == null || mEntity.getInfo() == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDongtaiBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public DongtaiItemEntity getBindData() {
        return mEntity;
    }

    public int getUid() {
        return mUid;
    }

    @Override
    public void onQfBindViewHolder(@NonNull final ViewHolder holder, int position, int offsetTotal) {
        // getItemCount guarantees that info is present here.
        final DongtaiItemEntity.Info info = mEntity.getInfo();
        ItemDongtaiBinding b = holder.binding;
        b.tvYear.setText(info.getYear() == null ? "" : info.getYear());
        b.tvToday.setText(info.getTime() == null ? "" : info.getTime());
        // Title and text are joined with a newline only when both are present; the view is hidden
        // when both are empty.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(info.getTitle())) {
            text.append(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getContent())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(info.getContent());
        }
        b.tvContent.setText(text);
        b.tvContent.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);

        // Attachments of type 3 count as video, and only the first one is kept; types 0 and 1 are
        // pictures; null entries and other types are skipped.
        List<CommonAttachEntity> images = new ArrayList<>();
        CommonAttachEntity video = null;
        if (info.getAttaches() != null) {
            for (CommonAttachEntity attach : info.getAttaches()) {
                if (attach == null) {
                    continue;
                }
                if (attach.getType() == 3 && video == null) {
                    video = attach;
                } else if (attach.getType() == 1 || attach.getType() == 0) {
                    images.add(attach);
                }
            }
        }
        // Cleared on every bind so a recycled row does not keep the pictures of the entry it
        // showed before.
        b.imageLayout.removeAllViews();
        // A video takes the place of all pictures: only the cover is shown, even when pictures
        // exist.
        if (video != null) {
            b.imageLayout.setVisibility(View.GONE);
            b.rlVideo.setVisibility(View.VISIBLE);
            b.imvPlay.setVisibility(View.VISIBLE);
            b.sdvCover.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(b.sdvCover, video.getUrl());
        } else {
            b.rlVideo.setVisibility(View.GONE);
            b.imvPlay.setVisibility(View.GONE);
            b.sdvCover.setVisibility(View.GONE);
            b.imageLayout.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            for (CommonAttachEntity image : images) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                b.imageLayout.addView(imageView);
                QfImage.INSTANCE.loadImage(imageView, image.getUrl());
                // A picture tap opens the entry like a tap on the row.
                imageView.setOnClickListener(v -> open(info));
            }
        }

        bindLike(b, info);
        // Only Pai posts (TYPE_SIDE) can be liked here; any other type opens the entry instead.
        b.llZanOperation.setOnClickListener(v -> {
            if (info.getType() == TYPE_SIDE) {
                like(holder, info);
            } else {
                open(info);
            }
        });
        // The icon forwards to the same handler, so both targets behave alike.
        b.ivLike.setOnClickListener(v -> b.llZanOperation.performClick());
        b.getRoot().setOnClickListener(v -> open(info));
    }

    private void bindLike(ItemDongtaiBinding b, DongtaiItemEntity.Info info) {
        b.ivLike.setSelected(info.getIs_like() == 1);
        String likeNum = info.getLike_num();
        // An empty or zero count shows the label text instead of a number.
        b.tvLikeName.setText(TextUtils.isEmpty(likeNum) || "0".equals(likeNum) ? "赞" : likeNum);
    }

    private void open(DongtaiItemEntity.Info info) {
        // Without a link the tap does nothing.
        if (!TextUtils.isEmpty(info.getDirect())) {
            Utils.jumpIntent(mContext, info.getDirect(), false);
        }
    }

    /**
     * Likes or unlikes the Pai post; the shown state changes at once and goes back when the server
     * refuses. Other screens hear of it through {@link PaiNewLikeEvent}.
     */
    private void like(final ViewHolder holder, final DongtaiItemEntity.Info info) {
        // A second tap before the answer arrives is dropped, so the count is changed only once per
        // request.
        if (mLiking) {
            return;
        }
        mLiking = true;
        // The new state is the opposite of the current one. oldNum keeps the exact old text, so an
        // undo restores it even when it was empty or not a number.
        final boolean like = info.getIs_like() != 1;
        final String oldNum = info.getLike_num();
        applyLike(info, like);
        bindLike(holder.binding, info);
        // The same call is sent to like and to unlike, with the post id as text.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .requestPaiLike(String.valueOf(info.getTid()), 0, LIKE_POSITION)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        // Only a success is announced, carrying the new state, so other screens
                        // listening for the event can update.
                        PaiNewLikeEvent event = new PaiNewLikeEvent();
                        event.setSideId(info.getTid());
                        event.setLike(like);
                        MyApplication.getBus().post(event);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                        undo();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                        undo();
                    }

                    // Restores the flag to its value before the tap and the saved count text, then
                    // redraws.
                    private void undo() {
                        info.setIs_like(like ? 0 : 1);
                        info.setLike_num(oldNum);
                        bindLike(holder.binding, info);
                    }

                    @Override
                    public void onAfter() {
                        mLiking = false;
                    }
                });
    }

    /** Sets the like flag and moves the count by one, never below 0. */
    static void applyLike(DongtaiItemEntity.Info info, boolean like) {
        // A missing or unparsable count counts as 0. Example: "5" with like gives "6", while "0"
        // or "abc" with unlike gives "0", not "-1".
        int num = 0;
        try {
            num = TextUtils.isEmpty(info.getLike_num()) ? 0 : Integer.parseInt(info.getLike_num());
        } catch (NumberFormatException ignored) {
        }
        num = Math.max(0, num + (like ? 1 : -1));
        info.setIs_like(like ? 1 : 0);
        info.setLike_num(String.valueOf(num));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDongtaiBinding binding;

        ViewHolder(ItemDongtaiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
