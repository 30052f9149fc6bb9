/*
 * Fills the nested list in the contacts header with fixed entries, each shown with an avatar and
 * name and routed on tap. A logged-in user is routed by target_type to a chat, the fans list,
 * groups, system messages or service accounts. A logged-out user is routed by target_val instead.
 * ChatContactsAdapter supplies the entries through setData when its header binds, and ItemDivider
 * draws a thin inset rule between rows.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.ChatSysMessageActivity;
import com.calbeza.forum.activity.Chat.MyGroupActivity;
import com.calbeza.forum.activity.Chat.ServiceAccountListActivity;
import com.calbeza.forum.activity.Chat.ServiceDetailActivity;
import com.calbeza.forum.activity.Forum.HomeHotActivity;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsTopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Replaced by reference in setData, so this can be the caller's own list; getItemCount treats
     * null as empty.
     */
    private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> headList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public ChatContactsTopAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.chat_contacts_top, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ImageView imageView = holder.getView(R.id.sdv_avatar);
        final TextView title = holder.getView(R.id.tv_name);
        // Any exception while binding is printed, and the row stays as far as it was bound. If the
        // failure comes before setOnClickListener, the row has no click listener.
        try {
            final ResultContactsEntity.ContactsDataEntity.FixedEntity entity = headList.get(position);
            // target_type 6 carries a local drawable resource id in avatar_id; other types load
            // the avatar by URL.
            if (entity.getTarget_type() == 6) {
                imageView.setImageResource(entity.getAvatar_id());
            } else {
                QfImageHelper.INSTANCE.loadAvatar(imageView, "" + entity.getAvatar());
            }
            title.setText(entity.getNickname());

            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged in: target_type 0 and 5 chat with the tapped entry. Any other type does
                    // nothing.
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Types 1 to 4 open the fans list, the group list, system messages and
                        // service accounts respectively. Values outside 0 to 5 fall through the
                        // switch with no action.
                        switch (entity.getTarget_type()) {
                            case 0:
                                startChatActivity(entity);
                                break;
                            case 1:
                                Utils.toFansFragment(mContext);
                                break;
                            case 2:
                                Intent intent = new Intent(mContext, MyGroupActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case 3:
                                mContext.startActivity(new Intent(mContext, ChatSysMessageActivity.class));
                                break;
                            case 4:
                                mContext.startActivity(new Intent(mContext, ServiceAccountListActivity.class));
                                break;
                            case 5:
                                startChatActivity(entity);
                                break;
                        }
                    } else {
                        // Logged out: routing uses target_val instead of target_type. Empty
                        // target_val goes to jumpIntent with an empty url; the
                        // "quadalio_daily_topic" value opens the hot list; anything else opens a
                        // service detail by service id.
                        if (TextUtils.isEmpty(entity.getTarget_val())) {
                            Utils.jumpIntent(mContext, "", true);
                        } else if (entity.getTarget_val().equals("quadalio_daily_topic")) {
                            mContext.startActivity(new Intent(mContext, HomeHotActivity.class));
                        } else {
                            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                            intent.putExtra("service_id", entity.getServiceId());
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return headList == null ? 0 : headList.size();
    }

    public void setData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> headBeans) {
        // No copy is made, so later changes to the passed list show up here on the next notify.
        this.headList = headBeans;
        notifyDataSetChanged();
    }

    /**
     * Shared by types 0 and 5: target_val becomes the chat uid, and an empty nickname or avatar
     * becomes "" in the extras. These are the same extra keys the other adapters send to
     * ChatActivity.
     */
    private void startChatActivity(ResultContactsEntity.ContactsDataEntity.FixedEntity entity) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        String uid = "" + entity.getTarget_val();
        String nickname = entity.getNickname();
        if (StringUtils.isEmpty(nickname)) {
            nickname = "";
        }
        String headimage = entity.getAvatar();
        if (StringUtils.isEmpty(headimage)) {
            headimage = "";
        }
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headimage);
        mContext.startActivity(intent);
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private int itemHeight = 1;//线条的高像素
        private int paddingLeft;
        private int paddingRight;

        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#E5E5E5"));
            // Rules start 14dp from the left edge and stop 30dp before the right edge of the list.
            paddingLeft = DeviceUtils.dp2px(context, 14);
            paddingRight = DeviceUtils.dp2px(context, 30);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(canvas, parent, state);
            // Runs to childCount - 1, so no rule is drawn under the last visible child. Each rule
            // is itemHeight pixels tall, just below its child. For example, with insets of 42 and
            // 90 pixels and a 1080-pixel list, the rect runs from x 42 to 990.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                int top = parent.getChildAt(i).getBottom();
                int bottom = top + itemHeight;
                canvas.drawRect(paddingLeft, top, parent.getWidth() - paddingRight, bottom, paint);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves itemHeight pixels under every item, including the last, so each drawn rule
            // sits in its own gap and does not overlap the next row.
            outRect.bottom = itemHeight;
        }
    }
}
