/*
 * Shows a list of subforums in a RecyclerView, followed by one extra row holding a load-more
 * button. Normal rows show the forum logo, name and favourite count, and a follow button whose
 * icon depends on login state and the forum's favourite flag. Tapping follow sends users who are
 * not logged in to login. For a followed forum it first asks for confirmation, and for an
 * unfollowed one it follows at once; either way it calls the favourite API and, on success,
 * updates the row and reports the change through the Handler given at construction. The load-more
 * button also reports through that Handler and hands the button to an optional LoadMoreForum
 * callback, while setShowextra decides whether the row is visible.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChildForumAdapter extends Adapter<ViewHolder> {
  private static final int ITEM_LOAD_MORE = 1;  // item种类 加载更多的 item
  private static final int ITEM_NORMAL = 0;  // item种类 普通item 类型
  private LayoutInflater inflater;
  private Context mContext;
  /**
   * A single progress dialog shared by all rows; it is shown while a follow request is in flight.
   */
  private ProgressDialog dialog;
  private List<SubforumEntity> subforumList;
  /**
   * Receives what=1 after a follow change (arg1 position, arg2 new status) and what=2 when the
   * load-more button is tapped.
   */
  private Handler mHandler;
  /**
   * Optional; stays null until setLoadMoreButtonStatus is called, and the click handler checks for
   * that.
   */
  LoadMoreForum mLoadMoreForum;
  private int mShowExtra = 0;  // 是否显示加载更多按钮：1显示 0隐藏

  public ChildForumAdapter(Context context, Handler handler) {
    mContext = context;
    mHandler = handler;
    subforumList = new ArrayList<>();
    inflater = LayoutInflater.from(context);
    dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Stays null for any view type other than the two constants, but getItemViewType only returns
    // those two.
    ViewHolder viewHolder = null;
    View view;
    if (viewType == ITEM_NORMAL) {
      view = inflater.inflate(R.layout.item_child_forum, parent, false);
      viewHolder = new ChildForumViewHolder(view);
    } else if (viewType == ITEM_LOAD_MORE) {
      // 加载更多的 item
      view = inflater.inflate(R.layout.item_load_more_forum, parent, false);
      viewHolder = new LoadMoreForumViewHolder(view);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // Any exception while binding is printed and swallowed, so a failing row is left partly bound
    // instead of crashing the list.
    try {
      if (holder instanceof ChildForumViewHolder) {
        final ChildForumViewHolder viewHolder = (ChildForumViewHolder) holder;
        // Safe to index because only positions below the list size get the normal view type; the
        // last position is the load-more row.
        final SubforumEntity subForumInfo = subforumList.get(position);

        // Concatenating with an empty string turns a null logo into the text "null"; corners are
        // rounded with a radius of 7 pixels.
        Glide.with(mContext).load(subForumInfo.getLogo() + "")
            .placeholder(mContext.getDrawable(R.mipmap.icon_forum_default))
            .error(mContext.getDrawable(R.mipmap.icon_forum_default))
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
            .into(viewHolder.img_forum);
        // 论坛名称
        viewHolder.child_forum_title.setText(subForumInfo.getName() + "");
        viewHolder.tv_forum_collect_num.setText(subForumInfo.getFavors() + "");
        // 判断是否登录
        if (UserDataUtils.getInstance().isLogin()) {
          if (subForumInfo.getIsfavor() == 1) {  // 已收藏
            viewHolder.img_btn_follow.setBackgroundResource(R.mipmap.icon_plat_has_collected);
          } else {
            viewHolder.img_btn_follow.setBackgroundResource(R.drawable.selector_plat_collect); // 未收藏
          }
        } else { // 未登录 统一为 未收藏状态
          viewHolder.img_btn_follow.setBackgroundResource(R.drawable.selector_plat_collect); // 未收藏
        }
        // 设置收藏按钮点击事件
        viewHolder.img_btn_follow.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!UserDataUtils.getInstance().isLogin()) {
              // 去登录
              Intent intent = new Intent(mContext, LoginActivity.class);
              mContext.startActivity(intent);
              return;
            }
            // Reads the holder's current position instead of the bound position, since inserts and
            // removals can shift rows; NO_POSITION means the row is no longer in the adapter, so
            // the tap is ignored.
            int currentPosition = viewHolder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
              return;
            }
            // An isfavor value other than 0 or 1 makes the tap do nothing; unfollowing goes
            // through the confirmation dialog with status 0.
            if (subForumInfo.getIsfavor() == 1) {  // 1已收藏 0未收藏
              // 已关注挑出dialog
              createDialog(currentPosition, 0, viewHolder);
            } else if (subForumInfo.getIsfavor() == 0) {  //未收藏,调用关注
              request_follow_forum(currentPosition, 1, viewHolder);
            }
          }
        });

        // 添加点击事件
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String fid = subForumInfo.getFid();  // 论坛ID
            String name = subForumInfo.getName();
            // 是否是 skip 跳转
            int is_skip = subForumInfo.getIs_skip();
            String url = subForumInfo.getUrl();
            // When Utils.isForumSkipWebview returns true, the tap ends here without opening
            // ForumPlateActivity.
            if (Utils.isForumSkipWebview(mContext, is_skip, url)) {
              return;
            }
            Intent intent;
            intent = new Intent(mContext, ForumPlateActivity.class);
            intent.putExtra("fid", fid);
            intent.putExtra("FNAME", name);
            intent.putExtra("from_source_by_allplat", true); // 从所有论坛跳转
            // This is the position captured when the row was bound, not re-read at click time.
            intent.putExtra("f_child_plat_index", position);  // 当前项
            // 加入默认排序字段
            intent.putExtra("f_default_order", subForumInfo.getDefault_order());
            mContext.startActivity(intent);
          }
        });
      } else if (holder instanceof LoadMoreForumViewHolder) {
        final LoadMoreForumViewHolder viewHolder = (LoadMoreForumViewHolder) holder;
        // Any mShowExtra value other than 0 or 1 leaves the recycled row's visibility as it was.
        if (mShowExtra == 1) {  // 显示按钮
          viewHolder.mView.setVisibility(View.VISIBLE);
          viewHolder.btn_load_more_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The Handler is notified before the callback receives the button.
              Message msg = new Message();
              msg.what = 2;
              mHandler.sendMessage(msg);
              if (mLoadMoreForum != null) {
                mLoadMoreForum.setLoadButton(viewHolder.btn_load_more_forum);
              }
            }
          });
        } else if (mShowExtra == 0) {  // 隐藏按钮
          viewHolder.mView.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示 加载更多按钮
   *
   * @param extra
   */
  public void setShowextra(int extra) {
    // Rebinds every row so the load-more row picks up the new visibility; 1 shows it and 0 hides
    // it.
    mShowExtra = extra;
    notifyDataSetChanged();
  }

  /**
   * 弹出一个是否取消关注的dialog
   *
   * @param position
   * @param i
   * @param viewHolder
   */
  private void createDialog(final int position, final int i,
      final ChildForumViewHolder viewHolder) {
    // The OK button sends the request with status i (0 from the follow click) and then closes the
    // dialog; the cancel button only closes it.
    final Custom2btnDialog dialog =
        new Custom2btnDialog(mContext, R.style.DialogTheme);
    dialog.showInfo("是否取消关注", "确定", "取消");
    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.cancel();
      }
    });
    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 调用关注函数
        request_follow_forum(position, i, viewHolder);
        dialog.cancel();
      }
    });
  }

  /**
   * 调用方法是否想关注还是取消关注
   *
   * @param position ： 当前项
   * @param i        ： 1关注 0取消关注
   */
  private void request_follow_forum(final int position, final int i, final ChildForumViewHolder viewHolder) {
    // Any i other than 1 shows the unfollow message, but i is still sent to the server unchanged.
    if (i == 1) {
      dialog.setMessage("正在收藏...");
    } else {
      dialog.setMessage("正在取消收藏...");
    }
    // The forum id is read by position when the request starts.
    String fid = subforumList.get(position).getFid();
    dialog.show();
    // The button stays disabled until onAfter, which blocks repeated requests from this row while
    // one is pending.
    viewHolder.img_btn_follow.setEnabled(false);
    RetrofitUtils.getInstance().creatBaseApi(ForumService.class)
        .getFAVER_FORUM(fid, i)
        .enqueue(new QfCallback<BaseEntity<Void>>() {
          @Override
          public void onSuc(BaseEntity<Void> data) {
            // For example, following the forum at position 3 sets isfavor to 1, refreshes row 3,
            // and sends what=1, arg1=3, arg2=1 to the Handler.
            SubforumEntity pos = subforumList.get(position);
            pos.setIsfavor(i);
            notifyItemChanged(position);  // 更新指定项、
            Message msg = new Message();
            msg.what = 1; // 更新单项
            msg.arg1 = position;  // 位置
            msg.arg2 = i;  // 是否收藏
            mHandler.sendMessage(msg);
          }

          // A failure or other result code leaves isfavor and the row unchanged.
          @Override
          public void onFail(Call<BaseEntity<Void>> call, Throwable ex, int type) {

          }

          @Override
          public void onOtherRet(BaseEntity<Void> result, int type) {

          }

          // Ends the pending state for every outcome handled here: it closes the dialog and
          // re-enables the button.
          @Override
          public void onAfter() {
            dialog.dismiss();
            viewHolder.img_btn_follow.setEnabled(true);
          }
        });
  }

  @Override
  public int getItemCount() {
    // The extra 1 is the load-more row, so an empty list still yields one item.
    return subforumList.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    // With 3 subforums the count is 4, so position 3 is the load-more row and positions 0 to 2 are
    // forums.
    if (position + 1 == getItemCount()) {
      return ITEM_LOAD_MORE;
    }
    return ITEM_NORMAL;
  }

  /**
   * Appends rather than replaces; call clearData first to reload from scratch.
   */
  public void addAllData(List<SubforumEntity> forumList) {
    subforumList.addAll(forumList);
    notifyDataSetChanged();
  }

  /**
   * Lets the owner sync a follow status changed elsewhere, for example after the what=1 message;
   * the position must be within the list.
   */
  public void updateFollowStatusByPosition(int position, int status) {
    SubforumEntity forumEntity = subforumList.get(position);
    forumEntity.setIsfavor(status);
    notifyItemChanged(position);
  }

  public void clearData() {
    subforumList.clear();
    notifyDataSetChanged();
  }

  /**
   * Only list positions may be removed; the load-more row always stays last because the count is
   * derived from the list.
   */
  public void removeItem(int position) {
    subforumList.remove(position);
    notifyItemRemoved(position);
  }

  public void addItem(SubforumEntity subforumEntity, int position) {
    subforumList.add(position, subforumEntity);
    notifyItemInserted(position);
  }

  /**
   * The inserted index comes from indexOf, which gives the first element equal to the new one;
   * that is the last index unless an equal element is already in the list.
   */
  public void addItem(SubforumEntity subforumEntity) {
    subforumList.add(subforumEntity);
    notifyItemInserted(subforumList.indexOf(subforumEntity));
  }

  /**
   * The favourite count field is bound to the view with id tv_forum_num.
   */
  public class ChildForumViewHolder extends ViewHolder {
    ImageView img_forum;
    TextView child_forum_title;
    TextView tv_forum_collect_num;
    ImageButton img_btn_follow;
    View mView;

    public ChildForumViewHolder(View itemView) {
      super(itemView);
      mView = itemView;
      img_forum = itemView.findViewById(R.id.img_forum);
      child_forum_title = itemView.findViewById(R.id.child_forum_title);
      tv_forum_collect_num = itemView.findViewById(R.id.tv_forum_num);
      img_btn_follow = itemView.findViewById(R.id.img_btn_follow);
    }
  }

  public class LoadMoreForumViewHolder extends ViewHolder {
    Button btn_load_more_forum;
    View mView;

    public LoadMoreForumViewHolder(View itemView) {
      super(itemView);
      mView = itemView;
      btn_load_more_forum = itemView.findViewById(R.id.btn_load_more_forum);
    }
  }

  /**
   * 设置加载更多按钮的回调
   *
   * @param getLoadMoreForum
   */
  public void setLoadMoreButtonStatus(LoadMoreForum getLoadMoreForum) {
    // The callback is held until replaced, and receives the load-more button on each tap.
    mLoadMoreForum = getLoadMoreForum;
  }

  /**
   * Lets the owner change the load-more button's state, for example while more forums are loading.
   */
  public interface LoadMoreForum {
    void setLoadButton(Button button);  // 设置当前按钮状态
  }
}
