/*
 * A popup menu for adding a part to a post. Each row dismisses the popup, builds or fetches a
 * ForumItemEntity of one type and hands it to callBack. Text-image items (type 7) are delivered at
 * once; attachments (2), votes (3) and goods come back from their activities, and addresses (5)
 * from the place picker. The last row only shows a toast. callBack must be set through setCallBack
 * before any row is tapped, since the handlers call it without a null check.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.newforum.activity.AccessorySelectActivity;
import com.calbeza.forum.newforum.activity.AddGoodsActivity;
import com.calbeza.forum.newforum.activity.AddVotingActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.qfui.popupwindowlib.BasePopup;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {
    Context currentContext;
    GetDataListener<ForumItemEntity> callBack;

    public GetDataListener<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(GetDataListener<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    /**
     * currentContext is stored before apply() because initAttributes and the click handlers read
     * it for sizes and navigation.
     */
    public AddPostItemPopupWindow(Context context) {
        currentContext = context;
        setContext(context).apply();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // Fixed size of 170 by 141 dp, converted to pixels for the current screen.
        setHeight(DeviceUtils.dp2px(currentContext, 141));
        setWidth(DeviceUtils.dp2px(currentContext, 170));
        setFocusAndOutsideEnable(true);
    }

    @Override
    protected void initViews(View view, AddPostItemPopupWindow instance) {
        // Text-image row: a type 7 item with an empty attaches list, delivered without opening
        // another screen.
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(7);
                forumItemEntity.attaches = new ArrayList<>();
                callBack.getData(forumItemEntity);
            }
        });
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //接收数据
                ForumItemEntity fileForumItem = new ForumItemEntity();
                fileForumItem.setType(2);
                // Opens the attachment picker with a type 2 item; a null result is dropped rather
                // than forwarded.
                AccessorySelectActivity.navToActivity(currentContext, false, fileForumItem, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity bean) {
                        if (bean != null) {
                            callBack.getData(bean);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity newForumItem = new ForumItemEntity();
                newForumItem.setType(3);
                // The vote result is forwarded exactly as received.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, newForumItem, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity bean) {
                        callBack.getData(bean);
                    }
                });

            }
        });
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The goods picker returns a list; each item gets id "0" and is passed on
                // separately, so the callback runs once per item.
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new GetDataListener<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> bean) {
                        for (ForumItemEntity item : bean) {
                            item.id = "0";
                            callBack.getData(item);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Address row: a type 5 item with the picked place name as its content, plus its
                // coordinates.
                PaiPublishChoosePoiActivity.startWithCallBack(currentContext, "", "", new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData bean) {
                        ForumItemEntity forumItemEntity = new ForumItemEntity();
                        forumItemEntity.setType(5);
                        // When the place name equals the fixed label compared here, the content is
                        // stored empty instead of that label.
                        if ("显示位置".equals(bean.poi_name)) {
                            forumItemEntity.content = "";
                        } else {
                            forumItemEntity.content = bean.poi_name;
                        }
                        forumItemEntity.latitude = bean.latitude;
                        // The longitude is read from the result's lontitude field, spelled as it
                        // is in MapAddressResultData.
                        forumItemEntity.longitude = bean.lontitude;
                        callBack.getData(forumItemEntity);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // This row only shows a toast and adds no item.
                Toast.makeText(view.getContext(),"活动",Toast.LENGTH_LONG).show();
            }
        });
    }
}
