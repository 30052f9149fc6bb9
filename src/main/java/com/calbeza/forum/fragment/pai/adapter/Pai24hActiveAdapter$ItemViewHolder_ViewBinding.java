/*
 * Connects the row holder's fields to views in participate_list_item for ButterKnife and releases
 * them again. The constructor resolves each required id in the row view, casting where a type is
 * given, and stores the result on the holder. unbind drops the holder reference first and then
 * nulls every field, so the row views are no longer reachable through the holder.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public class Pai24hActiveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private Pai24hActiveAdapter.ItemViewHolder target;

  public Pai24hActiveAdapter$ItemViewHolder_ViewBinding(Pai24hActiveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of the wrong class fails here with the
    // quoted field name in the message. The layout and the holder's field types must therefore
    // stay in step.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_participate, "field 'name'", TextView.class);
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.level_view, "field 'userLevelLayout'", UserLevelLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number_participate, "field 'number'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank_participate, "field 'rank'", ImageView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow_participate, "field 'follow'", ImageView.class);
    target.pic_container = Utils.findRequiredViewAsType(source, R.id.participate_pic_container, "field 'pic_container'", LinearLayout.class);
    target.listPic01 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_01, "field 'listPic01'", ImageView.class);
    target.listPic02 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_02, "field 'listPic02'", ImageView.class);
    target.listPic03 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_03, "field 'listPic03'", ImageView.class);
    target.listPic04 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_04, "field 'listPic04'", ImageView.class);
    target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.participate_List_item_container, "field 'listItemContainer'", LinearLayout.class);
    // divider keeps the plain View type, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    Pai24hActiveAdapter.ItemViewHolder target = this.target;
    // target doubles as a bound flag: null means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.number = null;
    target.rank = null;
    target.follow = null;
    target.pic_container = null;
    target.listPic01 = null;
    target.listPic02 = null;
    target.listPic03 = null;
    target.listPic04 = null;
    target.listItemContainer = null;
    target.divider = null;
  }
}
