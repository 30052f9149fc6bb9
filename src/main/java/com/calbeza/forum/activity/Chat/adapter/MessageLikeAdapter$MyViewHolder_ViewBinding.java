/*
 * Binds the seven widgets of a MessageLikeAdapter.MyViewHolder row, including a LayerIconsAvatar,
 * to views found by resource id under the row's root view, and clears them on unbind. The
 * constructor assigns every field or throws, so the holder never ends up partly bound. unbind
 * works once: it nulls its own target reference before nulling the widget fields, and a repeat
 * call throws.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;

public class MessageLikeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageLikeAdapter.MyViewHolder target;

  public MessageLikeAdapter$MyViewHolder_ViewBinding(MessageLikeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the inflated row
    // layout or the view has a different class.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.message_like_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.message_like_from, "field 'from'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageLikeAdapter.MyViewHolder target = this.target;
    // The target reference is captured and cleared before the fields are nulled, so a later call
    // always reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.time = null;
    target.from = null;
    target.txt = null;
    target.img = null;
    target.container = null;
  }
}
