/*
 * Finds the seven views of a ChatNearbyAdapter list row in source by resource id and stores them
 * in the ItemViewHolder's fields, which bindNormalView then fills with a user's data.
 * ButterKnife.bind in ItemViewHolder calls the constructor; unbind clears the fields and can run
 * once only.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public class ChatNearbyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChatNearbyAdapter.ItemViewHolder target;

  @UiThread
  public ChatNearbyAdapter$ItemViewHolder_ViewBinding(ChatNearbyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if source lacks the id or holds a view of
    // another class there.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.la_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
    // The field userLevelLayout is read from the sex_nearby id, so a layout edit must keep that id
    // on a UserLevelLayout.
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
    target.signMessage = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'signMessage'", TextView.class);
    target.nearbyTime = Utils.findRequiredViewAsType(source, R.id.nearby_time, "field 'nearbyTime'", TextView.class);
    target.nearbyDistance = Utils.findRequiredViewAsType(source, R.id.nearby_distance, "field 'nearbyDistance'", TextView.class);
    target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.nearby_List_item_container, "field 'listItemContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNearbyAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.signMessage = null;
    target.nearbyTime = null;
    target.nearbyDistance = null;
    target.listItemContainer = null;
  }
}
