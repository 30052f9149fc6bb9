/*
 * Binds group chat entries: the name, the description, a cover with a default-avatar fallback, and
 * an action button whose icon depends on membership. Tapping the button chooses the group id field
 * for the current IM mode and passes it, with the group's gid, name and cover, to
 * GroupUtils.checkGroupState. That call reports a full group through a callback, which shows a
 * toast.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.entity.my.GroupChatEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.GroupUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;

public class GroupChatAdapter extends BaseQuickAdapter<GroupChatEntity> {

    /**
     * Needed by convert to load the tinted drawables and to show the toast.
     */
    private Context mContext;

    public GroupChatAdapter(Context context,int layoutResId, List<GroupChatEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final GroupChatEntity item) {
        helper.setText(R.id.tv_group_name,item.getName());
        helper.setText(R.id.tv_desc,item.getDesc());
        QfImage.INSTANCE.loadImage((ImageView) helper.getView(R.id.sdv_cover), item.getCover(), ImageOptions.Companion.centerCrop()
                .errorImage(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar).build());
        ImageView btnAddGroup = (ImageView) helper.getView(R.id.btn_add_group);
        // Is_in equal to 0 shows icon_join_group tinted with color_78a1ff. Any other value shows
        // icon_add_chat tinted with color_F2ac3c.
        if (item.getIs_in() == 0){
            btnAddGroup.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_join_group),ContextCompat.getColor(mContext,R.color.color_78a1ff)));
        }else{
            btnAddGroup.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_add_chat),ContextCompat.getColor(mContext,R.color.color_F2ac3c)));
        }
        btnAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String groupId = null;
                // In MODE_EASEMOB the eid is used; in every other mode the im_group_id is used.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    groupId = item.getEid();
                } else {
                    groupId = item.getIm_group_id();
                }
                GroupUtils.checkGroupState(mContext, item.getGid(),groupId,item.getName(),item.getCover(), new GroupUtils.GroupFullListener() {
                    @Override
                    public void groupFull() {
                        // Short toast telling the user the group is full and suggesting they look
                        // at other groups.
                        Toast.makeText(mContext,"啊哦~你来晚了一步，看看别的群吧！",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
