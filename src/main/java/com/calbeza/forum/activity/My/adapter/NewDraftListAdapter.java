/*
 * Binds saved post drafts and drafts whose publish failed to rows of a multi-type list, choosing a
 * layout and a bind routine from each entry's item type. Each bind routine fills in the title,
 * text, a shortened forum name and a relative edit time, then wires the row's clicks: open the
 * matching publish screen, publish at once, delete, or request a refund. Deletion goes through
 * showDeleteDraftDialog, which removes the row from mData through deleteItem and the stored record
 * through DBService. A refunded row is removed only after the server reports success. The host
 * MyDraftActivity serves as the context for starting screens and showing dialogs.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPublishActivity;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.draft.NewDraftDelegateEntity;
import com.calbeza.forum.entity.forum.Data;
import com.calbeza.forum.entity.my.PublishFailDraftEntity;
import com.calbeza.forum.entity.pai.PaiPublishPageData;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.activity.NewForumPublish2Activity;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.service.NewForumPublishTask;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.DraftDeleteDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.time.TimeUtils;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class NewDraftListAdapter extends BaseMultiItemQuickAdapter<NewDraftDelegateEntity, BaseView> {

    /**
     * Host screen, used as the context for the intents and for the refund confirmation dialog.
     */
    private MyDraftActivity mActivity;
    /**
     * Type codes compared against each entry's getItemType() in convert; the constructor maps
     * codes 0, 1, 3 and 4 to row layouts.
     */
    private static final int TYPE_OLDFORUM = 0;
    private static final int TYPE_SIMPLEFORUM = 1;
    private static final int TYPE_COMPLEXFORUM = 2;
    private static final int TYPE_PAi = 3;
    private static final int TYPE_FORUMFAIL = 4;

    /**
     * Both forum types share item_my_draft, so bindOldForumItem and bindNewForumItem look up the
     * same view ids.
     */
    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        super(data);
        this.mActivity = activity;
        addItemType(TYPE_OLDFORUM, R.layout.item_my_draft);
        addItemType(TYPE_SIMPLEFORUM, R.layout.item_my_draft);
        addItemType(TYPE_PAi, R.layout.item_my_draft_image);
        addItemType(TYPE_FORUMFAIL, R.layout.item_my_draft_fail);
    }


    @Override
    protected void convert(BaseView holder, NewDraftDelegateEntity info) {
        if (info.getItemType() == TYPE_OLDFORUM) {
            bindOldForumItem(holder, info.oldPublishForumPageData, info.draftEntity);
        }
        if (info.getItemType() == TYPE_PAi) {
            bindPaiItem(holder, info.paiPublishPageData, info.draftEntity);
        }
        if (info.getItemType() == TYPE_SIMPLEFORUM) {
            bindNewForumItem(holder, info.newforumPublishData, info.draftEntity);
        }
        if (info.getItemType() == TYPE_FORUMFAIL) {
            bindForumFail(holder, info.publishFailDraftEntity, info.draftEntity);
        }
    }

    /**
     * Fills an old-style forum draft row; its publish button is always shown as enabled, and both
     * that button and a tap on the row go to goToForumActivity.
     */
    private void bindOldForumItem(BaseView holder, final OldPublishForumPageData info, NewDraftEntity draftEntity) {
        // Copied into a final local so the anonymous listeners below can capture it.
        final NewDraftEntity currentDraftEntity = draftEntity;
        TextView tvTitle = holder.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(info.publishTitle)) {
            String str_title = info.publishTitle;
            tvTitle.setVisibility(View.VISIBLE);
            CharSequence str_title_charsequence = MatcherStringUtils.getWeiboCommentContentAT(mContext,
                    tvTitle, str_title, false, false);
            tvTitle.setText(str_title_charsequence);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        TextView content = holder.getView(R.id.tv_content);
        String textCache = "";
        // The size check keeps get(0) from throwing on a draft with no added blocks; in that case
        // the text stays empty and the content view is hidden.
        if (info.mAddList.size() > 0)
            textCache = info.mAddList.get(0).getInputContent();
        if (!TextUtils.isEmpty(textCache)) {
            content.setText(textCache);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        TextView textView = holder.getView(R.id.draft_publish);
        // Enabled state and alpha are set on every bind because row views are reused.
        textView.setEnabled(true);
        Drawable drawable_publish = holder.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
        textView.setAlpha(1);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum size
        // is set as the bounds first.
        drawable_publish.setBounds(0, 0, drawable_publish.getMinimumWidth(), drawable_publish.getMinimumHeight());
        textView.setCompoundDrawables(drawable_publish, null, null, null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goToForumActivity(currentDraftEntity, info);
            }
        });
        TextView draftType = holder.getView(R.id.draft_type);
        TextView draftTime = holder.getView(R.id.draft_time);
        TextView draftDelete = holder.getView(R.id.draft_delete);
        RelativeLayout rlDelete = holder.getView(R.id.rl_delete);
        // Names shorter than 8 characters are shown whole; a 10-character name shows its first 8
        // plus "...", and a name of exactly 8 characters also gets the "..." appended.
        if (info.fname.length() < 8) {
            draftType.setText(info.fname);
        } else {
            draftType.setText(info.fname.substring(0, 8) + "...");
        }

        // The edit time is shown relative to now, computed from the draft record's saved time.
        draftTime.setText("编辑于" + (TimeUtils.getFriendlyTimeSpanByNow(draftEntity.getTime())));

        holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToForumActivity(currentDraftEntity, info);
            }
        });
        // The delete label and the rl_delete area both open the same confirmation dialog for this
        // draft.
        draftDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
              showDeleteDraftDialog(holder,currentDraftEntity);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showDeleteDraftDialog(holder,currentDraftEntity);
            }
        });
        // The publish and delete controls are made visible on every bind, and swiping is turned
        // off for the row.
        textView.setVisibility(View.VISIBLE);
        draftDelete.setVisibility(View.VISIBLE);
        ((SwipeMenuLayout) holder.itemView).setSwipeEnable(false);
    }

    /**
     * Fills a row for a post whose publish failed; editing and tapping the row both reopen
     * NewForumPublish2Activity by the post's publish_id, and the refund button asks for
     * confirmation before calling tuikuan.
     */
    private void bindForumFail(final BaseView helper, final PublishFailDraftEntity item, NewDraftEntity entity) {
        RTextView tagName = helper.getView(R.id.draft_type);
        TextView title = helper.getView(R.id.draft_title);
        TextView content = helper.getView(R.id.tv_content);
        TextView time = helper.getView(R.id.draft_time);
        TextView edit = helper.getView(R.id.draft_edit);
        TextView tuikuan = helper.getView(R.id.draft_tuikuan);


        tagName.setText(item.fname);
        title.setText(item.title);
        content.setText(item.content);
        // updated holds seconds and is multiplied by 1000 to get milliseconds for Date; for
        // example, updated = 60 becomes 60000 ms. The value is turned into a string and parsed
        // back with Long.valueOf before Date is built.
        time.setText("编辑于" + TimeUtils.getFriendlyTimeSpanByNow(new Date(Long.valueOf("" + item.updated * 1000L))));


        edit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                NewForumPublish2Activity.navToActivityWithPublishId(mActivity,item.publish_id);
            }
        });
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                NewForumPublish2Activity.navToActivityWithPublishId(mActivity,item.publish_id);
            }
        });
        tuikuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                final Custom2btnDialog dialog = new Custom2btnDialog(mActivity);
                // The dialog only asks for confirmation; cancel closes it with no request sent.
                dialog.showInfo("确认退款", mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request is sent; any exception thrown
                        // here is printed and swallowed, so the row stays as it is.
                        try {
                            dialog.dismiss();
                            tuikuan(item, helper);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Sends the refund request for the entry's publish_id; success shows a toast and drops the
     * matching row, while a server rejection (onOtherRet) and a request failure (onFail) each show
     * a failure toast and leave the list unchanged.
     */
    private void tuikuan(final PublishFailDraftEntity entity, final BaseView helper) {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).refund(entity.publish_id).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> ret) {
                Toast.makeText(mContext, "退款成功", Toast.LENGTH_SHORT).show();
                // The row is found by the refunded entry itself when the response arrives, so a
                // rebound or moved row does not change which row gets removed.
                for (int i = 0; i < mData.size(); i++) {
                    // The check uses reference equality, so a row is removed only if it still
                    // holds this exact entry object; if the list was reloaded with new objects,
                    // nothing is removed.
                    if (mData.get(i).publishFailDraftEntity == entity) {
                        mData.remove(i);
                        break;
                    }
                }
                // The whole list is refreshed, rebinding every visible row.
                notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int errCode) {
                Toast.makeText(mContext, "退款失敗", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
                Toast.makeText(mContext, "退款失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills a new-style forum draft row; unlike the old type, publishing here starts an upload
     * task directly instead of opening an editor.
     */
    private void bindNewForumItem(final BaseView holder, final PublishForumPageData info, NewDraftEntity dentity) {
        final NewDraftEntity draftEntity = dentity;
        final BaseView viewHolder = holder;

        TextView tvTitle = holder.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(info.title)) {
            String str_title = info.title;
            tvTitle.setVisibility(View.VISIBLE);
            CharSequence str_title_charsequence = MatcherStringUtils.getWeiboCommentContentAT(mContext,
                    tvTitle, str_title, false, false);
            tvTitle.setText(str_title_charsequence);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        TextView content = holder.getView(R.id.tv_content);
        // Assumes items_data has at least one element; only the first block's HTML-free text is
        // shown.
        if (!TextUtils.isEmpty(info.items_data.get(0).contentWithOutHtml)) {
            content.setText(info.items_data.get(0).contentWithOutHtml);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        TextView textView = holder.getView(R.id.draft_publish);
        // When the draft does not pass judgeIsPublishEnable(1), the button is disabled, faded to
        // 0.3 alpha and given the unable icon; a disabled view does not deliver clicks, so the
        // publish listener below does not run.
        if (info.judgeIsPublishEnable(1)) {//能否发布
            textView.setEnabled(true);
            Drawable drawable_publish = holder.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
            textView.setAlpha(1);
            drawable_publish.setBounds(0, 0, drawable_publish.getMinimumWidth(), drawable_publish.getMinimumHeight());
            textView.setCompoundDrawables(drawable_publish, null, null, null);
        } else {
            textView.setAlpha(0.3f);
            textView.setEnabled(false);
            Drawable drawable_publish = holder.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_unable);
            drawable_publish.setBounds(0, 0, drawable_publish.getMinimumWidth(), drawable_publish.getMinimumHeight());
            textView.setCompoundDrawables(drawable_publish, null, null, null);
        }
        // Publish order: drop the row, save the draft with state 1, queue each upload file on a
        // new task, then start the task with the draft id.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not at bind time, so earlier
                // removals that shifted rows do not cause the wrong row to be removed.
                deleteItem(viewHolder.getAdapterPosition());
                draftEntity.setState(1);
                DBService.updateNewDraft(draftEntity);

                // The task name is a fixed prefix followed by the value of new Data().getData().
                NewForumPublishTask uploadForumTask = new NewForumPublishTask(
                        "新版发帖任务Id" + (new Data()).getData());

                for (FileEntity fileEntity : info.uploadFiles) {
                    uploadForumTask.addEveryUploadFileTask(fileEntity);
                }
                // The page data passed to the task is parsed again from the draft's stored JSON,
                // not taken from the in-memory info object used to bind the row.
                uploadForumTask.setUploadForumTaskStart(true, draftEntity.getDraftId(),
                        JSONObject.parseObject(draftEntity.getPublishJson(),//将json数据搞回来, 上传至服务器
                                PublishForumPageData.class
                        ));
            }
        });
        TextView draftType = holder.getView(R.id.draft_type);
        TextView draftTime = holder.getView(R.id.draft_time);
        TextView draftDelete = holder.getView(R.id.draft_delete);
        RelativeLayout rlDelete = holder.getView(R.id.rl_delete);
        // The same 8-character shortening as the old forum row, applied to forum_name.
        if (info.forum_name.length() < 8) {
            draftType.setText(info.forum_name);
        } else {
            draftType.setText(info.forum_name.substring(0, 8) + "...");
        }
        draftTime.setText("编辑于" + (TimeUtils.getFriendlyTimeSpanByNow(draftEntity.getTime())));

        // A tap on the row reopens the draft in NewForumPublish2Activity after finishing any
        // instance already running.
        holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationUtils.killActivity(NewForumPublish2Activity.class);//保证只有一个新版发帖界面
                NewForumPublish2Activity.navToActivityFromDraft(mActivity,draftEntity);
            }
        });
        draftDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                showDeleteDraftDialog(holder, draftEntity);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showDeleteDraftDialog(holder, draftEntity);
            }
        });
        textView.setVisibility(View.VISIBLE);
        draftDelete.setVisibility(View.VISIBLE);
        ((SwipeMenuLayout) holder.itemView).setSwipeEnable(false);
    }

    /**
     * Fills a pai draft row with its text, a fixed type label and a thumbnail from the first
     * attached file; a tap on the row opens PaiPublishActivity on this draft.
     */
    private void bindPaiItem(final BaseView holder, final PaiPublishPageData paiPublishPageData, final NewDraftEntity draftEntity) {
        TextView content = holder.getView(R.id.draft_content);
        TextView time = holder.getView(R.id.draft_time);
        TextView type = holder.getView(R.id.draft_type);
        TextView delete = holder.getView(R.id.draft_delete);
        TextView publish = holder.getView(R.id.draft_publish);
        RelativeLayout rlDelete = holder.getView(R.id.rl_delete);
        ImageView imageView = holder.getView(R.id.draft_image);
        ImageView mPlayer = holder.getView(R.id.draft_image_player);
        if (!TextUtils.isEmpty(paiPublishPageData.content)) {
            String str_title = (paiPublishPageData.content);
            content.setVisibility(View.VISIBLE);
            CharSequence str_title_charsequence = MatcherStringUtils
                    .getWeiboCommentContentAT(mActivity,
                            content, str_title, false, false);
            content.setText(str_title_charsequence);
        } else {
            content.setVisibility(View.GONE);
        }
        time.setText("编辑于" + (TimeUtils.getFriendlyTimeSpanByNow(draftEntity.getTime())));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        type.setText("本地圈");
        delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showDeleteDraftDialog(holder, draftEntity);
            }
        });
        // This area uses a plain click listener, while the delete label above uses
        // NoDoubleClickListener.
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDraftDialog(holder, draftEntity);
            }
        });
        // The thumbnail and player icon are updated only while the holder's position is below
        // mData.size(); otherwise both views keep whatever state they already had.
        if (holder.getAdapterPosition() < mData.size()) {
            if (paiPublishPageData.fileEntityList.size() > 0) {
                imageView.setVisibility(View.VISIBLE);
                // Type 2 loads the file's cover image and every other type loads its path. The
                // player icon is hidden only for type 0: type 2 shows the cover with the icon,
                // type 0 shows the path without it, and type 1 shows the path with it.
                if (paiPublishPageData.fileEntityList.get(0).getType() == 2) {
                    QfImage.INSTANCE.loadImage(imageView, paiPublishPageData.fileEntityList.get(0).getCoverImage(), ImageOptions.Companion.errorImage(R.mipmap.bg_classify_noimage)
                    .placeholder(R.mipmap.bg_classify_noimage).build());
                } else {
                    QfImage.INSTANCE.loadImage(imageView, paiPublishPageData.fileEntityList.get(0).getPath(), ImageOptions.Companion.errorImage(R.mipmap.bg_classify_noimage)
                            .placeholder(R.mipmap.bg_classify_noimage).build());
                }
                if (paiPublishPageData.fileEntityList.get(0).getType() == 0) {
                    mPlayer.setVisibility(View.GONE);
                } else {
                    mPlayer.setVisibility(View.VISIBLE);
                }
            } else {
                // With no files attached, both the image and the player icon are hidden.
                mPlayer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
        }
        holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation stops when checkBind returns false or when showFaceAuthDialog(2)
                // returns true.
                if (!Utils.checkBind(mContext, 2))
                    return;
                //检测是否需要人脸验证
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                    return;
                }
                // The extras tell the publish screen which database draft to load, and to skip
                // opening the photo picker.
                Intent intent = new Intent(mActivity, PaiPublishActivity.class);
                intent.putExtra("long_click_publish_text", paiPublishPageData.isLongClickPublish);
                intent.putExtra("edit_draft_pai", true);//这条草稿是拍文字
                intent.putExtra("edit_draft_database_id", draftEntity.getDraftId());
                intent.putExtra("need_start_photo_select_activity", false);
                mActivity.startActivity(intent);
            }
        });
        ((SwipeMenuLayout) holder.getView(R.id.swip_menu)).setSwipeEnable(false);
    }

    /**
     * Builds the confirmation dialog with the row's own context; OK removes the row, deletes the
     * stored draft and closes the dialog, and cancel only closes it.
     */
    private void showDeleteDraftDialog(final BaseView holder, final NewDraftEntity entity) {
        final DraftDeleteDialog draftDeleteDialog = new DraftDeleteDialog(holder.itemView.getContext());
        draftDeleteDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's position is read when OK is tapped, so it matches the row's place
                // in mData at that moment.
                deleteItem(holder.getAdapterPosition());
                DBService.deleteNewDraft(entity);
                draftDeleteDialog.dismiss();
            }
        });
        draftDeleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draftDeleteDialog.dismiss();
            }
        });
        draftDeleteDialog.show();
    }

    /**
     * pos must be between 0 and mData.size() - 1, or List.remove throws; after removal the whole
     * list is refreshed.
     */
    public void deleteItem(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();

    }

    /**
     * Opens the old-style forum editor on a stored draft, passing the draft id along with the
     * forum id and name as strings.
     */
    private void goToForumActivity(NewDraftEntity newDraftEntity,OldPublishForumPageData info) {
        //将发帖界面的实例Finish掉，以此保证只有一个发帖界面存在
        ApplicationUtils.killActivity(NewForumPublish2Activity.class);


        // NewForumPublish2Activity has already been finished at this point, even when one of these
        // checks stops the navigation; checkBind takes 1 here and the face check takes 0, unlike
        // the pai path.
        if (!Utils.checkBind(mContext, 1))
            return;

        //检测是否需要人脸验证
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(mActivity, ForumPublishActivity.class);
        intent.putExtra("edit_draft_forum", true);//这条草稿是帖子
        intent.putExtra("edit_draft_database_id", newDraftEntity.getDraftId());
        // fid is concatenated onto an empty string so the extra is always sent as a String.
        intent.putExtra("fid", "" + info.fid);
        intent.putExtra("fname", "" + info.fname);
        mActivity.startActivity(intent);
    }
}
