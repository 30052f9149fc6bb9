/*
 * Connects twenty-four view fields of PaiPublishActivity to views in its layout by id, and unbind
 * sets the same twenty-four fields back to null. The constructors must run after the activity's
 * content view is in place. Every lookup is required and throws when an id is missing or the view
 * found is not of the declared type. After unbind, the target reference is gone and the object
 * cannot unbind again.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.MyScrollView;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;
import com.calbeza.forum.wedgit.topicview.TopicView;

public class PaiPublishActivity_ViewBinding implements Unbinder {
  private PaiPublishActivity target;

  public PaiPublishActivity_ViewBinding(PaiPublishActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup's description string is used only to label the field in the exception message when
   * the lookup fails.
   */
  public PaiPublishActivity_ViewBinding(PaiPublishActivity target, View source) {
    this.target = target;

    // Fields are assigned in a fixed order. A failure partway through leaves the earlier fields
    // set and the later ones untouched.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    // Custom view classes from the app's widget package are checked against their exact class, so
    // the layout must declare those classes for these ids.
    target.paiPublishEtInput = Utils.findRequiredViewAsType(source, R.id.pai_publish_et_input, "field 'paiPublishEtInput'", PasteEditText.class);
    target.photoGrid = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photoGrid'", RecyclerView.class);
    target.topicView = Utils.findRequiredViewAsType(source, R.id.topicView, "field 'topicView'", TopicView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.imvFace = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imvFace'", ImageView.class);
    target.llHideKeyBoard = Utils.findRequiredViewAsType(source, R.id.ll_hide_keyboard, "field 'llHideKeyBoard'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvDelAddress = Utils.findRequiredViewAsType(source, R.id.imv_del_address, "field 'imvDelAddress'", ImageView.class);
    target.emojiViewPager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover, "field 'sdvCover'", ImageView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.llAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'llAt'", LinearLayout.class);
    target.tvHotTopic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'tvHotTopic'", TextView.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.jsReplyProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'jsReplyProgressBar'", JsReplyProgressBar.class);
  }

  @Override
  public void unbind() {
    PaiPublishActivity target = this.target;
    // The target is copied into a local and the field is cleared first, so a second call finds
    // null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views after unbind.
    target.llRoot = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.btnPublish = null;
    target.paiPublishEtInput = null;
    target.photoGrid = null;
    target.topicView = null;
    target.tvTopic = null;
    target.llFace = null;
    target.imvFace = null;
    target.llHideKeyBoard = null;
    target.tvAddress = null;
    target.imvDelAddress = null;
    target.emojiViewPager = null;
    target.circleIndicator = null;
    target.scrollView = null;
    target.rlVideo = null;
    target.sdvCover = null;
    target.imvPlay = null;
    target.llAt = null;
    target.tvHotTopic = null;
    target.llTopic = null;
    target.jsReplyProgressBar = null;
  }
}
