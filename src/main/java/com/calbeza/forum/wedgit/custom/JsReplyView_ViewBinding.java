/*
 * Wires the views of a JsReplyView to its fields and later releases them, following the
 * ButterKnife Unbinder contract. The constructor looks up each id in source and assigns the view
 * to the matching target field, and unbind nulls the same fields. The binding must be constructed
 * before the fields are read, and unbind may run only once.
 */
package com.calbeza.forum.wedgit.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public class JsReplyView_ViewBinding  implements Unbinder {
  private JsReplyView target;

  /**
   * Each lookup through Utils.findRequiredViewAsType throws an IllegalStateException naming the
   * quoted field if the id is missing from source or the view has a different type, so the layout
   * must hold all fourteen ids. The target fields must not be private for these direct assignments
   * to compile.
   */
  public JsReplyView_ViewBinding(JsReplyView target, View source) {
    this.target = target;

    target.imvSize = Utils.findRequiredViewAsType(source, R.id.imv_size, "field 'imvSize'", ImageView.class);
    target.tvPageTitlePre = Utils.findRequiredViewAsType(source, R.id.tv_page_title_pre, "field 'tvPageTitlePre'", TextView.class);
    target.tvPageTitleAfter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_after, "field 'tvPageTitleAfter'", TextView.class);
    target.imvEmoji = Utils.findRequiredViewAsType(source, R.id.imv_emoji, "field 'imvEmoji'", ImageView.class);
    target.imvAt = Utils.findRequiredViewAsType(source, R.id.imv_at, "field 'imvAt'", ImageView.class);
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
    target.imvVideo = Utils.findRequiredViewAsType(source, R.id.imv_video, "field 'imvVideo'", ImageView.class);
    target.ll_niming = Utils.findRequiredViewAsType(source, R.id.ll_niming, "field 'll_niming'", RTextView.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", PasteEditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", RTextView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.RlEmojiRoot = Utils.findRequiredViewAsType(source, R.id.rl_emoji_root, "field 'RlEmojiRoot'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JsReplyView target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields drops this binding's hold on the view so
    // that the view can be garbage-collected.
    this.target = null;

    // Every field set in the constructor is nulled here, so a binding added above needs a matching
    // line in this block.
    target.imvSize = null;
    target.tvPageTitlePre = null;
    target.tvPageTitleAfter = null;
    target.imvEmoji = null;
    target.imvAt = null;
    target.imvImage = null;
    target.imvVideo = null;
    target.ll_niming = null;
    target.etReply = null;
    target.tvSend = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.RlEmojiRoot = null;
    target.recyclerView = null;
  }
}
