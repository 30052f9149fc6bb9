/*
 * Renders a service account's detail page in a RecyclerView: a header at position 0 with profile,
 * menus, follow button and push record, then one row per pushed message, then a footer at the last
 * position. Callers fill it through setTopData, addListData and setFootState; none of these
 * setters notify the adapter, so the caller must refresh it after each change. Every click handler
 * first checks login and, when logged out, calls Utils.jumpIntent with an empty target and true
 * instead of acting. The follow button sends a follow request and, on success, updates the shared
 * header entity and re-renders the record line in place.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.SmileUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.BottomListDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity.DataEntity;
import com.qianfanyun.base.entity.chat.service.ServiceItemEntity;
import com.qianfanyun.base.entity.chat.service.ServiceMenuEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ServiceDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View types returned by getItemViewType; the three message types come from the entity's type
     * field, and TYPE_FOOT uses 10 so it cannot collide with them.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMG = 2;
    private static final int TYPE_MIX = 3;

    private static final int TYPE_FOOT = 10;

    /**
     * mHandler is not used for posting here; it is only handed to the footer holder in bindFoot.
     */
    private Context mContext;
    private Handler mHandler;
    /**
     * Created on the first click of a menu that has children and reused by every such menu
     * afterwards, with its data and listener replaced each time.
     */
    private BottomListDialog bottomMenuDialog;
    private ProgressDialog progressDialog;
    private LayoutInflater mLayoutInflater;

    /**
     * Starts as an empty entity so the header can be bound before setTopData is called.
     */
    private DataEntity mTopEntity = new DataEntity();
    private List<ServiceItemEntity> mItemList = new ArrayList<>();
    /**
     * Footer state handed to BaseViewHolder.setFootViewState; it starts in the load-more state.
     */
    private int mFootState = BaseViewHolder.FOOT_LOAD_MORE;
    /**
     * Compared with the sid query parameter of menu links in forbidJumpSelf to block links back to
     * this same account.
     */
    private int mServiceId;

    /**
     * Uses service id 0, so forbidJumpSelf only blocks servicedetail links whose sid is "0".
     */
    public ServiceDetailAdapter(Context context, Handler handler) {
        this(context, handler, 0);
    }

    public ServiceDetailAdapter(Context context, Handler handler, int serviceId) {
        this.mContext = context;
        this.mHandler = handler;
        mLayoutInflater = LayoutInflater.from(context);
        this.mServiceId = serviceId;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is fixed: header first, footer last, messages in between shifted by one. With
        // 3 messages the count is 5, positions 1 to 3 read list indexes 0 to 2, and position 4 is
        // the footer.
        if (position == 0 ) {
            return TYPE_TOP;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        // Entity type 1 is an image message, 2 is a mixed title-plus-thumbnail message, and any
        // other value falls back to plain text.
        ServiceItemEntity serviceItemEntity = mItemList.get(position - 1);
        switch (serviceItemEntity.getType()) {
            case 1:
                return TYPE_IMG;
            case 2:
                return TYPE_MIX;
        }
        return TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header and one for the footer, so an empty list still yields 2
        // rows and the header's empty-message placeholder stays visible.
        return mItemList.size() + 1 + 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than top, foot, mix or image inflates the text layout.
        View view;
        if (viewType == TYPE_TOP) {
            view = mLayoutInflater.inflate(R.layout.item_service_account_detail_top, parent, false);
        } else if (viewType == TYPE_FOOT) {
            view = mLayoutInflater.inflate(R.layout.item_footer, parent, false);
        } else if (viewType == TYPE_MIX) {
            view = mLayoutInflater.inflate(R.layout.item_service_detail_mixed, parent, false);
        } else if (viewType == TYPE_IMG) {
            view = mLayoutInflater.inflate(R.layout.item_service_detail_image, parent, false);
        } else {
            view = mLayoutInflater.inflate(R.layout.item_service_detail_text, parent, false);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Recomputes the view type from the position so the branch matches the layout chosen in
        // onCreateViewHolder.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_TOP) {
            bindTopData(holder, mTopEntity);
        } else if (itemViewType == TYPE_FOOT) {
            bindFoot(holder, mFootState);
        } else {
            // The position - 1 offset skips the header; header and footer never reach this line.
            ServiceItemEntity serviceItemEntity = mItemList.get(position - 1);
            if (itemViewType == TYPE_TEXT) {
                bindTextData(holder, serviceItemEntity);
            } else if (itemViewType == TYPE_IMG) {
                bindImageData(holder, serviceItemEntity);
            } else if (itemViewType == TYPE_MIX) {
                bindMixData(holder, serviceItemEntity);
            }
        }
    }

    private void bindTopData(BaseViewHolder baseViewHolder, DataEntity topEntity) {

        // Menus are bound before the rest of the header; a null menu list returns early and leaves
        // the menu rows as they were.
        bindTopMenu(baseViewHolder, topEntity.getMenu());

        ImageView avatarImv = baseViewHolder.getView(R.id.iv_avatar);
        TextView nameTv = baseViewHolder.getView(R.id.tv_name);
        TextView descTv = baseViewHolder.getView(R.id.tv_desc);

        TextView enterTv = baseViewHolder.getView(R.id.tv_enter);
        View bottomView = baseViewHolder.getView(R.id.center_divider);
        TextView followTv = baseViewHolder.getView(R.id.tv_follow);


        //头像
        if (!TextUtils.isEmpty(topEntity.getAvatar())) {
            // When the avatar is empty no load is issued, so the view keeps whatever image it
            // already had.
            QfImageHelper.INSTANCE.loadAvatar(avatarImv, topEntity.getAvatar());
        }
        //名称
        nameTv.setText(topEntity.getUsername());
        if (TextUtils.isEmpty(topEntity.getDesc())) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(topEntity.getDesc());
        }

        // Only isFollow equal to 0 shows the follow button and its divider; any other value hides
        // both.
        if (topEntity.getIsFollow() == 0) {
            bottomView.setVisibility(View.VISIBLE);
            followTv.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
            followTv.setVisibility(View.GONE);
        }

        // A logged-in click opens a chat with the account's uid, name and avatar.
        enterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Utils.jumpIntent(mContext, "", true);
                    } else {

                        IntentUtils.goChat(mContext, topEntity.getUid(), topEntity.getUsername(), topEntity.getAvatar());

                    }
                }
            });
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    Utils.jumpIntent(mContext, "", true);
                } else {
                    // The spinner shown here is dismissed in onAfter, which runs for success,
                    // failure and other return codes alike.
                    showProgreeDialog("关注中...");
                    RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(topEntity.getUid() + "", 1).enqueue(new QfCallback<BaseEntity<String>>() {

                        @Override
                        public void onSuc(BaseEntity<String> data) {
                            // Only ret 0 changes state; failures and other return codes just
                            // dismiss the spinner and leave the button visible.
                            if (data.getRet() == 0) {
                                bottomView.setVisibility(View.GONE);
                                followTv.setVisibility(View.GONE);
                                Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                                // Updates mTopEntity rather than the topEntity parameter;
                                // onBindViewHolder passes mTopEntity, so bindTopRecord below reads
                                // the incremented count. Example: 99 followers become 100, which
                                // can make the record line appear.
                                int followers = mTopEntity.getFollowers() + 1;
                                mTopEntity.setFollowers(followers);
                                mTopEntity.setIsFollow(1);
                                bindTopRecord(baseViewHolder, topEntity);
                                GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable error, int code) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> data, int ret_code) {

                        }

                        @Override
                        public void onAfter() {
                            dismissProgressDialog();
                        }
                    });
                }
            }
        });

        // Runs on every bind so the record line and spacer height always reflect the entity's
        // current counts.
        bindTopRecord(baseViewHolder, topEntity);

        // The no-message placeholder lives inside the header, so it is refreshed only when the
        // header row is rebound.
        RelativeLayout mRlNoMessage = baseViewHolder.getView(R.id.rl_no_message);

        if (mItemList == null || mItemList.size() == 0) {
            mRlNoMessage.setVisibility(View.VISIBLE);
        } else {
            mRlNoMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the record line only when followers are at least 100 and pushCount is above 0, and
     * sets the spacer to 20dp; otherwise it hides the line and uses a 40dp spacer. Example: 150
     * followers and 0 pushes keeps the line hidden.
     */
    private void bindTopRecord(BaseViewHolder holder, DataEntity entity) {
        TextView recordView = holder.getView(R.id.tv_record);
        Space spaceView = holder.getView(R.id.space_info);
        // The cast assumes the spacer sits directly inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
        if (entity.getFollowers() >= 100 && entity.getPushCount() > 0) {
            params.height = DeviceUtils.dp2px(mContext, 20);
            recordView.setVisibility(View.VISIBLE);
            recordView.setText(String.format("推送过%d条内容   %d个用户关注", entity.getPushCount(), entity.getFollowers()));
        } else {
            params.height = DeviceUtils.dp2px(mContext, 40);
            recordView.setVisibility(View.GONE);
        }
        spaceView.setLayoutParams(params);
    }

    /**
     * Picks the one-, two- or three-item menu row by list size and hides the other rows. Size 0
     * hides all three; a list of four or more matches no branch and leaves row visibility
     * unchanged.
     */
    private void bindTopMenu(BaseViewHolder baseViewHolder, List<ServiceMenuEntity> menu) {
        if (menu == null) return;

        LinearLayout threeMenu = baseViewHolder.getView(R.id.ll_three_menu);
        LinearLayout twoMenu = baseViewHolder.getView(R.id.ll_two_menu);

        LinearLayout oneMenu = baseViewHolder.getView(R.id.ll_one_menu);


        if (menu.size() == 0) {
            threeMenu.setVisibility(View.GONE);
            twoMenu.setVisibility(View.GONE);
            oneMenu.setVisibility(View.GONE);
        } else if (menu.size() == 1) {
            oneMenu.setVisibility(View.VISIBLE);
            twoMenu.setVisibility(View.GONE);
            threeMenu.setVisibility(View.GONE);

            LinearLayout ll_one_menu = baseViewHolder.getView(R.id.ll_one_menu);
            ImageView imv_one_menu_icon = baseViewHolder.getView(R.id.imv_one_menu_icon);
            TextView tv_one_menu = baseViewHolder.getView(R.id.tv_one_menu);

            // List order decides placement: index 0 goes to the first slot, index 1 to the second,
            // index 2 to the third.
            bindSingleMenu(ll_one_menu, imv_one_menu_icon, tv_one_menu, menu.get(0));
        } else if (menu.size() == 2) {
            oneMenu.setVisibility(View.GONE);
            twoMenu.setVisibility(View.VISIBLE);
            threeMenu.setVisibility(View.GONE);

            LinearLayout ll_two_menu_one = baseViewHolder.getView(R.id.ll_two_menu_one);
            ImageView imv_two_menu_icon_one = baseViewHolder.getView(R.id.imv_two_menu_icon_one);
            TextView tv_two_menu_one = baseViewHolder.getView(R.id.tv_two_menu_one);

            LinearLayout ll_two_menu_two = baseViewHolder.getView(R.id.ll_two_menu_two);
            ImageView imv_two_menu_icon_two = baseViewHolder.getView(R.id.imv_two_menu_icon_two);
            TextView tv_two_menu_two = baseViewHolder.getView(R.id.tv_two_menu_two);

            bindSingleMenu(ll_two_menu_one, imv_two_menu_icon_one, tv_two_menu_one, menu.get(0));
            bindSingleMenu(ll_two_menu_two, imv_two_menu_icon_two, tv_two_menu_two, menu.get(1));


        } else if (menu.size() == 3) {
            oneMenu.setVisibility(View.GONE);
            twoMenu.setVisibility(View.GONE);
            threeMenu.setVisibility(View.VISIBLE);

            LinearLayout ll_three_menu_one = baseViewHolder.getView(R.id.ll_three_menu_one);
            ImageView imv_three_menu_icon_one = baseViewHolder.getView(R.id.imv_three_menu_icon_one);
            TextView tv_three_menu_one = baseViewHolder.getView(R.id.tv_three_menu_one);

            LinearLayout ll_three_menu_two = baseViewHolder.getView(R.id.ll_three_menu_two);
            ImageView imv_three_menu_icon_two = baseViewHolder.getView(R.id.imv_three_menu_icon_two);
            TextView tv_three_menu_two = baseViewHolder.getView(R.id.tv_three_menu_two);

            LinearLayout ll_three_menu_three = baseViewHolder.getView(R.id.ll_three_menu_three);
            ImageView imv_three_menu_icon_three = baseViewHolder.getView(R.id.imv_three_menu_icon_three);
            TextView tv_three_menu_three = baseViewHolder.getView(R.id.tv_three_menu_three);

            bindSingleMenu(ll_three_menu_one, imv_three_menu_icon_one, tv_three_menu_one, menu.get(0));
            bindSingleMenu(ll_three_menu_two, imv_three_menu_icon_two, tv_three_menu_two, menu.get(1));
            bindSingleMenu(ll_three_menu_three, imv_three_menu_icon_three, tv_three_menu_three, menu.get(2));
        }
    }

    /**
     * A menu without children hides the expand icon and jumps straight to its own link. A menu
     * with children shows the icon and opens the shared bottom list dialog instead.
     */
    private void bindSingleMenu(LinearLayout layout, ImageView imageView, TextView textView, ServiceMenuEntity serviceMenuEntity) {
        ServiceMenuEntity menuEntity = serviceMenuEntity;
        if (serviceMenuEntity.getChild() == null || serviceMenuEntity.getChild().size() == 0) {
            imageView.setVisibility(View.GONE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Utils.jumpIntent(mContext, "", true);
                    } else {
                        // An empty link or a link to this same account is dropped without any
                        // feedback.
                        if (!forbidJumpSelf(menuEntity.getDirect())) {
                            Utils.jumpIntent(mContext, menuEntity.getDirect(), false);
                        }
                    }
                }
            });
        } else {
            imageView.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Utils.jumpIntent(mContext, "", true);
                    } else {
                        // Names are collected in child order, so the index reported by the dialog
                        // maps directly to childMenuEntityList.
                        List<String> menuString = new ArrayList<>();
                        final List<ServiceMenuEntity> childMenuEntityList = menuEntity.getChild();
                        for (ServiceMenuEntity childMenuEntity : childMenuEntityList) {
                            menuString.add(childMenuEntity.getName());
                        }

                        // The dialog is shared across menus, so both its data and its click
                        // listener are replaced on each open; the menu's name becomes the dialog
                        // title.
                        if (bottomMenuDialog == null) {
                            bottomMenuDialog = new BottomListDialog(mContext, menuString, menuEntity.getName());
                        } else {
                            bottomMenuDialog.setDataList(menuString, menuEntity.getName());
                        }

                        bottomMenuDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int i) {
                                if (!forbidJumpSelf(childMenuEntityList.get(i).getDirect())) {
                                    Utils.jumpIntent(mContext, childMenuEntityList.get(i).getDirect(), false);
                                }
                                // Dismisses after any selection, including a blocked or empty
                                // link.
                                bottomMenuDialog.dismiss();
                            }
                        });
                        bottomMenuDialog.show();
                    }
                }
            });
        }

        textView.setText(serviceMenuEntity.getName());
    }

    /**
     * Returns true, meaning do not jump, for an empty url or for a url whose host is servicedetail
     * and whose sid query equals mServiceId as a string. Example: with mServiceId 12, a link with
     * sid=12 is blocked and one with sid=13 is allowed.
     */
    private boolean forbidJumpSelf(String url) {
        if (StringUtils.isEmpty(url)) return true;

        //不允许跳转到当前服务号详情
        Uri uri = Uri.parse(url);
        if ("servicedetail".equals(uri.getHost()) && (mServiceId + "").equals(uri.getQueryParameter("sid"))) {
            return true;
        }
        return false;
    }

    private void bindTextData(BaseViewHolder baseViewHolder, ServiceItemEntity itemEntity) {
        TextView contentTv = baseViewHolder.getView(R.id.tv_content);
        TextView dateTv = baseViewHolder.getView(R.id.tv_date);

        // The title is passed through SmileUtils with the given link color, and the SPANNABLE
        // buffer type keeps the spans it creates.
        contentTv.setText(SmileUtils.getSmiledText(mContext, itemEntity.getTitle(),
                contentTv, R.color.color_15bfff), TextView.BufferType.SPANNABLE);

        // Needed so link spans inside the text respond to taps instead of rendering as inert text.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        dateTv.setText(itemEntity.getPushAt());

        // Unlike menu links, a message row's link is not checked with forbidJumpSelf.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    Utils.jumpIntent(mContext, "", true);
                } else {
                    Utils.jumpIntent(mContext, itemEntity.getDirect(), false);
                }
            }
        });
    }

    /**
     * 图片消息，横图宽显示成200dp，竖图高显示成240dp
     */
    private void bindImageData(BaseViewHolder baseViewHolder, ServiceItemEntity itemEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.image);
        TextView dateTv = baseViewHolder.getView(R.id.tv_date);

        dateTv.setText(itemEntity.getPushAt());

        int width = itemEntity.getWidth();
        int height = itemEntity.getHeight();

        // A missing width or height becomes a 50x50 square, which takes the portrait branch below
        // and renders at 240dp by 240dp.
        if (width == 0 || height == 0) {
            width = 50;
            height = 50;
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Only strictly wider images use the 200dp-wide branch; square images take the 240dp-high
        // branch. Example: 800x400 gives a 200dp width and half that height, while 300x600 gives a
        // 240dp height and half that width. The int casts truncate fractional pixels.
        if (width > height) {
            linearParams.width = DeviceUtils.dp2px(mContext, 200);
            linearParams.height = (int) (linearParams.width * ((float)height/width));
        } else {
            linearParams.height = DeviceUtils.dp2px(mContext, 240);
            linearParams.width = (int) (linearParams.height * ((float)width/height));
        }
        imageView.setLayoutParams(linearParams);

        // Concatenating with "" makes the argument a String even when the cover is null; the same
        // drawable serves as placeholder and error image.
        QfImage.INSTANCE.loadImage(imageView, "" + itemEntity.getCover(),
                ImageOptions.Companion.centerCrop().errorImage(R.drawable.default_failure_image).placeholder(R.drawable.default_failure_image).build());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    Utils.jumpIntent(mContext, "", true);
                } else {
                    // Builds a one-entry preview list from the cover URL and opens the photo
                    // viewer at index 0.
                    List<String> imageList = new ArrayList();
                    imageList.add(itemEntity.getCover());
                    List<PhotoPreviewEntity> mPhotoPreviewEntityList = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                        photoPreviewEntity.src = imageList.get(i);
                        mPhotoPreviewEntityList.add(photoPreviewEntity);
                    }
                    if (mPhotoPreviewEntityList.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(mContext, mPhotoPreviewEntityList, 0,true);
                    }
                }
            }
        });
    }

    /**
     * Shows title, push time and a center-cropped cover thumbnail; tapping the row jumps to the
     * message's link after the login check.
     */
    private void bindMixData(BaseViewHolder baseViewHolder, ServiceItemEntity itemEntity) {
        TextView titleTv = baseViewHolder.getView(R.id.tv_title);
        TextView dateTv = baseViewHolder.getView(R.id.tv_date);
        ImageView rightImv = baseViewHolder.getView(R.id.iv_right);

        titleTv.setText(itemEntity.getTitle());
        dateTv.setText(itemEntity.getPushAt());

        QfImage.INSTANCE.loadImage(rightImv, "" + itemEntity.getCover(),
                ImageOptions.Companion.centerCrop().errorImage(R.drawable.default_failure_image).placeholder(R.drawable.default_failure_image).build());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    Utils.jumpIntent(mContext, "", true);
                } else {
                    Utils.jumpIntent(mContext, itemEntity.getDirect(), false);
                }
            }
        });
    }

    /**
     * Delegates rendering of load-more, loading or end states to BaseViewHolder, which also
     * receives the handler.
     */
    private void bindFoot(BaseViewHolder baseViewHolder, int footState) {
        baseViewHolder.setFootViewState(footState, mHandler);
    }

    /**
     * Creates the dialog once with a spinner style and only updates the title on later calls.
     */
    private void showProgreeDialog(String title) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    /**
     * The null check covers calls made before any dialog has been created.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the header entity; an in-flight follow callback updates whichever entity mTopEntity
     * holds when it completes.
     */
    public void setTopData(DataEntity topData) {
        this.mTopEntity = topData;
    }

    /**
     * Appends rather than replaces, so paged loads accumulate; a null list makes addAll throw.
     */
    public void addListData(List<ServiceItemEntity> itemList) {
        this.mItemList.addAll(itemList);
    }

    /**
     * Returns the live backing list, so changes made through it alter the adapter's rows directly.
     */
    public List<ServiceItemEntity> getItemList() {
        return this.mItemList;
    }

    public DataEntity getTopEntity() {
        return mTopEntity;
    }

    public void setFootState(int footState) {
        this.mFootState = footState;
    }

    /**
     * Assigns fresh objects instead of clearing, so a list obtained earlier from getItemList is
     * detached from the adapter; the footer state and service id are left unchanged.
     */
    public void cleanData() {
        this.mTopEntity = new DataEntity();
        this.mItemList = new ArrayList();
    }
}
