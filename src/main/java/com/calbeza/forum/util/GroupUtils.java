package com.calbeza.forum.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.calbeza.forum.activity.Chat.ApplyAddGroupActivity;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.CanAddGroupEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * Tapping a group chat: the server says (ChatService#requestCanAddGroup) whether the user is in the
 * group (in = 1: the group chat opens), whether it is full (in = 2: the listener is told), or else
 * the join request page opens with the server's hint.
 */
public class GroupUtils {

    public static final int IN_MEMBER = 1;
    public static final int IN_FULL = 2;

    public interface GroupFullListener {
        void groupFull();
    }

    private GroupUtils() {
    }

    /**
     * gid: the group's id on the site; groupId: its id in the chat system (eid or im_group_id, int
     * or String); name and cover are shown on the chat page.
     */
    public static void checkGroupState(final Context context, final int gid, final Object groupId, final String name, final String cover,
                                       final GroupFullListener listener) {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestCanAddGroup(gid)
                .enqueue(new QfCallback<BaseEntity<CanAddGroupEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> data) {
                        CanAddGroupEntity.DataEntity entity = data.getData();
                        int in = entity == null ? 0 : entity.getIn();
                        if (in == IN_MEMBER) {
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("uid", String.valueOf(groupId));
                            intent.putExtra("nickname", name);
                            intent.putExtra("headimagename", cover);
                            context.startActivity(intent);
                        } else if (in == IN_FULL) {
                            if (listener != null) {
                                listener.groupFull();
                            }
                        } else {
                            Intent intent = new Intent(context, ApplyAddGroupActivity.class);
                            intent.putExtra("add_tips", entity == null ? "" : entity.getText());
                            intent.putExtra("add_gid", gid);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> data, int ret) {
                        if (data != null && data.getText() != null) {
                            Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
