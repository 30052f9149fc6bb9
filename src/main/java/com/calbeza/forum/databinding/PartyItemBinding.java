/*
 * Wraps the party item layout. inflate builds the tree from R.layout.party_item and passes its
 * root to bind, which finds nine required child views by id and keeps them in final fields for the
 * caller. The root must be a RelativeLayout, since bind casts it. Any missing id aborts binding
 * with a NullPointerException carrying that id's resource name, so a returned binding always has
 * every view set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class PartyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fabuUserIcon;

  @NonNull
  public final RImageView image;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llShowJoin;

  @NonNull
  public final RLinearLayout rlContent;

  /**
   * The RecyclerView is only located here. This class sets neither an adapter nor a layout
   * manager, so the caller must attach them before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvCanyuUserList;

  @NonNull
  public final RTextView tvJoin;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once all nine lookups have succeeded.
   */
  private PartyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabuUserIcon,
      @NonNull RImageView image, @NonNull LinearLayout llJoin, @NonNull LinearLayout llShowJoin,
      @NonNull RLinearLayout rlContent, @NonNull RecyclerView rvCanyuUserList,
      @NonNull RTextView tvJoin, @NonNull TextView tvPersonNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabuUserIcon = fabuUserIcon;
    this.image = image;
    this.llJoin = llJoin;
    this.llShowJoin = llShowJoin;
    this.rlContent = rlContent;
    this.rvCanyuUserList = rvCanyuUserList;
    this.tvJoin = tvJoin;
    this.tvPersonNum = tvPersonNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the item root, not the parent. A given parent still
    // supplies layout params, and attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order; the first id not found ends the block, and the method falls
    // through to the throw below.
    missingId: {
      id = R.id.fabu_user_icon;
      ImageView fabuUserIcon = rootView.findViewById(id);
      if (fabuUserIcon == null) {
        break missingId;
      }

      id = R.id.image;
      RImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = rootView.findViewById(id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_show_join;
      LinearLayout llShowJoin = rootView.findViewById(id);
      if (llShowJoin == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RLinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_canyu_user_list;
      RecyclerView rvCanyuUserList = rootView.findViewById(id);
      if (rvCanyuUserList == null) {
        break missingId;
      }

      id = R.id.tv_join;
      RTextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_personNum;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException rather than the missing-view message.
      return new PartyItemBinding((RelativeLayout) rootView, fabuUserIcon, image, llJoin,
          llShowJoin, rlContent, rvCanyuUserList, tvJoin, tvPersonNum, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text; for example, an item
    // lacking tv_join reports that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
