/*
 * Binds a list of attachments to thumbnail cells and lets the user pick from them in one of four
 * modes held in currentModel. Each click updates the items' isChooseForPreview flags and the
 * shared previewList together, then re-binds all rows and notifies the optional change listener.
 * previewList is the list the caller passed in, so the caller sees the selection as it changes. In
 * mode 2 the list's order sets the numbers shown on the selected cells.
 */
package com.calbeza.forum.newforum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class SetCoverAdapter extends BaseQuickAdapter<CommonAttachEntity, BaseView> {
    /**
     * Current selection mode, 0 to 3; changed through setChooseStyle, which re-binds every row.
     */
    private int currentModel;
    /**
     * Selected items in the order they were picked; the click handler keeps it in step with each
     * item's isChooseForPreview flag.
     */
    List<CommonAttachEntity> previewList;
    private boolean isJustShow;

    public SetCoverAdapter(List<CommonAttachEntity> data, int model, List<CommonAttachEntity> previewList) {
        super(R.layout.item_set_cover, data);
        this.currentModel = model;
        this.previewList = previewList;
        setChooseStyle(currentModel);
    }

    /**
     * 设置选择模式
     *
     * @param model 0-只预览，1：设置封面，2：设置预览图，3：视频选封面
     */
    public void setChooseStyle(int model) {
        this.currentModel = model;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseView holder, CommonAttachEntity item) {
        ImageView sdvCover = holder.getView(R.id.sdv_cover);

        ImageView play_icon = holder.getView(R.id.play_icon);
        ImageView ivSingle = holder.getView(R.id.iv_single_select);
        TextView ivMulite = holder.getView(R.id.iv_mulite_select);
        View view_zhe_zao = holder.getView(R.id.view_zhe_zao);
        holder.getView(R.id.sdv_cover);
        QfImage.INSTANCE.loadImage(sdvCover, item.getUrl(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());
        // The overlay and play icon are reset on every bind because cells are recycled; each mode
        // then turns on what it needs.
        view_zhe_zao.setVisibility(View.GONE);
        play_icon.setVisibility(View.GONE);
        if (currentModel == 0) {
            view_zhe_zao.setVisibility(View.VISIBLE);
            ivMulite.setVisibility(View.GONE);
            ivSingle.setVisibility(View.GONE);
        } else if (1 == currentModel) {
            ivMulite.setVisibility(View.GONE);
            view_zhe_zao.setVisibility(View.GONE);
            if (item.isChooseForPreview()) {
                ivSingle.setVisibility(View.VISIBLE);
            } else {
                ivSingle.setVisibility(View.GONE);
            }
        } else if (2 == currentModel) {
            ivSingle.setVisibility(View.GONE);
            view_zhe_zao.setVisibility(View.GONE);
            if (item.isChooseForPreview()) {
                ivMulite.setVisibility(View.VISIBLE);
                // Shows the item's 1-based place in previewList, so the second item picked shows
                // 2; the number is added first and then joined to the empty string.
                ivMulite.setText(previewList.indexOf(item) + 1 + "");
            } else {
                ivMulite.setVisibility(View.GONE);
            }
        } else if (3 == currentModel) {
            ivMulite.setVisibility(View.GONE);
            // Videos (type 2) show a play icon; any other type is covered by the view_zhe_zao
            // overlay.
            if (item.getType() == 2) {
                view_zhe_zao.setVisibility(View.GONE);
                play_icon.setVisibility(View.VISIBLE);
            } else {
                view_zhe_zao.setVisibility(View.VISIBLE);
                play_icon.setVisibility(View.GONE);
            }
            if (item.isChooseForPreview()) {
                ivSingle.setVisibility(View.VISIBLE);
            } else {
                ivSingle.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (0 == currentModel) {
                    // 只预览模式下不处理选择
                } else if (1 == currentModel) {
                    // Single choice: every flag is cleared so exactly one item stays selected, and
                    // previewList holds just that item.
                    for (CommonAttachEntity entity : mData) {
                        entity.setChooseForPreview(false);
                    }
                    item.setChooseForPreview(true);
                    previewList.clear();
                    previewList.add(item);
                } else if (2 == currentModel) {
                    if (item.isChooseForPreview()) {
                        item.setChooseForPreview(false);
                        previewList.remove(item);
                    } else {
                        item.setChooseForPreview(true);
                        // At most three items stay picked, and picking a fourth drops the oldest.
                        // Example: with [a, b, c] picked, tapping d unselects a and leaves [b, c,
                        // d], which the re-bind renumbers 1 to 3.
                        if (previewList.size() >= 3) {
                           previewList.get(0).setChooseForPreview(false);
                           previewList.remove(0);
                        }
                        previewList.add(item);
                    }
                } else if (3 == currentModel) {
                    // Only videos can be chosen in this mode; a tap on any other item changes
                    // nothing but still re-binds the rows and notifies the listener.
                    if (item.getType() == 2) {
                        for (CommonAttachEntity entity : mData) {
                            entity.setChooseForPreview(false);
                        }
                        item.setChooseForPreview(true);
                        previewList.clear();
                        previewList.add(item);
                    }

                }
                notifyDataSetChanged();
                if (changeListener != null) {
                    changeListener.change();
                }
            }
        });


    }

    /**
     * Re-binds every row from the adapter's current data.
     */
    public void updateData(List<CommonAttachEntity> attachesBeans) {
        notifyDataSetChanged();
    }


    public interface SelectImagesChangeListener {
        void change();
    }

    /**
     * Optional; it is called after every click in any mode, and while it is null nobody is
     * notified.
     */
    SelectImagesChangeListener changeListener;

    public void setChangeListener(SelectImagesChangeListener changeListener) {
        this.changeListener = changeListener;
    }


}
