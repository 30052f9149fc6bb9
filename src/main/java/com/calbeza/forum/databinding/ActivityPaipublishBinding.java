/*
 * Holds typed references to the views of the activity_paipublish layout, so callers reach them
 * without doing their own lookups. Instances come only from the static methods. inflate builds the
 * view tree from that layout and hands it to bind, while bind accepts a tree that is already
 * inflated. bind looks up each required ID in a fixed order. It returns a binding only when every
 * lookup succeeds, and otherwise throws NullPointerException naming the first absent ID. The root
 * must be a LinearLayout, and it is stored both as the private rootView and as llRoot.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.HandleScrollPasteEditText;
import com.calbeza.forum.wedgit.MyScrollView;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;
import com.calbeza.forum.wedgit.topicview.TopicView;

public final class ActivityPaipublishBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree. getRoot returns it, and for this layout it is the same
   * object held in llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager emojiViewpager;

  @NonNull
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvDelAddress;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final ImageView imvHideKeyboard;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llHideKeyboard;

  /**
   * Not found by ID: bind fills it with the root view itself, so llRoot and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final HandleScrollPasteEditText paiPublishEtInput;

  @NonNull
  public final RecyclerView photoGridview;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ImageView sdvVideoCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopicView topicView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private so that every instance passes through bind, which has already rejected null for each
   * view. The constructor only stores the arguments and checks nothing further.
   */
  private ActivityPaipublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPublish, @NonNull CircleIndicator circleIndicator,
      @NonNull ViewPager emojiViewpager, @NonNull ImageView imvAt, @NonNull ImageView imvDelAddress,
      @NonNull ImageView imvFace, @NonNull ImageView imvHideKeyboard, @NonNull ImageView imvPlay,
      @NonNull LinearLayout llAt, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFace,
      @NonNull LinearLayout llHideKeyboard, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTopic, @NonNull HandleScrollPasteEditText paiPublishEtInput,
      @NonNull RecyclerView photoGridview, @NonNull JsReplyProgressBar progressBar,
      @NonNull RelativeLayout rlVideo, @NonNull MyScrollView scrollView,
      @NonNull ImageView sdvVideoCover, @NonNull Toolbar toolbar, @NonNull TopicView topicView,
      @NonNull TextView tvAddress, @NonNull TextView tvHotTopic, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.imvAt = imvAt;
    this.imvDelAddress = imvDelAddress;
    this.imvFace = imvFace;
    this.imvHideKeyboard = imvHideKeyboard;
    this.imvPlay = imvPlay;
    this.llAt = llAt;
    this.llBottom = llBottom;
    this.llFace = llFace;
    this.llHideKeyboard = llHideKeyboard;
    this.llRoot = llRoot;
    this.llTopic = llTopic;
    this.paiPublishEtInput = paiPublishEtInput;
    this.photoGridview = photoGridview;
    this.progressBar = progressBar;
    this.rlVideo = rlVideo;
    this.scrollView = scrollView;
    this.sdvVideoCover = sdvVideoCover;
    this.toolbar = toolbar;
    this.topicView = topicView;
    this.tvAddress = tvAddress;
    this.tvHotTopic = tvHotTopic;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root as a LinearLayout, narrowing the View type that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root's layout parameters are not resolved
    // against any container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView throws NullPointerException after the tree has been built.
   */
  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_paipublish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing view, so a layout lacking one of the required IDs fails here
    // instead of giving back a partly filled binding.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants. If a view carries the ID but has a
   * class other than the declared local type, the assignment throws ClassCastException rather than
   * reporting a missing ID.
   */
  @NonNull
  public static ActivityPaipublishBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported after the block.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried.
    // Example: if btn_back is found but btn_publish is not, the break leaves id equal to
    // R.id.btn_publish, the message names that entry, and none of the later views is looked up.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ViewPager emojiViewpager = rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.imv_at;
      ImageView imvAt = rootView.findViewById(id);
      if (imvAt == null) {
        break missingId;
      }

      id = R.id.imv_del_address;
      ImageView imvDelAddress = rootView.findViewById(id);
      if (imvDelAddress == null) {
        break missingId;
      }

      id = R.id.imv_face;
      ImageView imvFace = rootView.findViewById(id);
      if (imvFace == null) {
        break missingId;
      }

      id = R.id.imv_hide_keyboard;
      ImageView imvHideKeyboard = rootView.findViewById(id);
      if (imvHideKeyboard == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.ll_at;
      LinearLayout llAt = rootView.findViewById(id);
      if (llAt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_hide_keyboard;
      LinearLayout llHideKeyboard = rootView.findViewById(id);
      if (llHideKeyboard == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated here. A root that is not a
      // LinearLayout throws ClassCastException before ll_topic is ever checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.pai_publish_et_input;
      HandleScrollPasteEditText paiPublishEtInput = rootView.findViewById(id);
      if (paiPublishEtInput == null) {
        break missingId;
      }

      id = R.id.photo_gridview;
      RecyclerView photoGridview = rootView.findViewById(id);
      if (photoGridview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      ImageView sdvVideoCover = rootView.findViewById(id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicView;
      TopicView topicView = rootView.findViewById(id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic;
      TextView tvHotTopic = rootView.findViewById(id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // private rootView field.
      return new ActivityPaipublishBinding((LinearLayout) rootView, btnBack, btnPublish,
          circleIndicator, emojiViewpager, imvAt, imvDelAddress, imvFace, imvHideKeyboard, imvPlay,
          llAt, llBottom, llFace, llHideKeyboard, llRoot, llTopic, paiPublishEtInput, photoGridview,
          progressBar, rlVideo, scrollView, sdvVideoCover, toolbar, topicView, tvAddress, tvHotTopic,
          tvTitle, tvTopic);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException signals any absent view, so callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
