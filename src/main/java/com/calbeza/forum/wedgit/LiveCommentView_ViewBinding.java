/*
 * Fills each view field of LiveCommentView from the inflated layout by ID, checking its type, and
 * clears them again on unbind.
 */
package com.calbeza.forum.wedgit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class LiveCommentView_ViewBinding implements Unbinder {
  private LiveCommentView target;

  /**
   * ButterKnife.bind in LiveCommentView.onCreateView creates this. A missing ID or a wrong view
   * type fails with an exception that names the field.
   */
  public LiveCommentView_ViewBinding(LiveCommentView target, View source) {
    this.target = target;

    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji_live, "field 'llEmoji'", LinearLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_comment_live, "field 'etReply'", PasteEditText.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send_live, "field 'llSend'", LinearLayout.class);
    target.imvSend = Utils.findRequiredViewAsType(source, R.id.iv_send_live, "field 'imvSend'", ImageView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager_live, "field 'emojiViewpager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator_live, "field 'circleIndicator'", CircleIndicator.class);
    target.RlEmojiRoot = Utils.findRequiredViewAsType(source, R.id.rl_emoji_root_live, "field 'RlEmojiRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveCommentView target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.llEmoji = null;
    target.etReply = null;
    target.llSend = null;
    target.imvSend = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.RlEmojiRoot = null;
  }
}
