/*
 * Binds the audio-recording layout to typed fields: two buttons, two image views, several linear
 * containers and a group of text views. The LinearLayout root is exposed both through getRoot and
 * as activityRecordAudio. The inflate methods create the view tree from the activity_record_audio
 * resource and pass its root to bind. bind looks up each child in a fixed order and returns a
 * binding only when all of them are present; otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRecordAudio;

  @NonNull
  public final Button btnPlayAnim;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYuyintiao;

  @NonNull
  public final LinearLayout rlFinish;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTextTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYuyinTime;

  /**
   * The private constructor receives views that bind has already null-checked, keeping every
   * NonNull field valid. The argument order must match bind's final constructor call, since many
   * neighbouring arguments share a type and a swap would not be caught.
   */
  private ActivityRecordAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRecordAudio, @NonNull Button btnPlayAnim,
      @NonNull Button btnRecord, @NonNull ImageView imgHead, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llYuyintiao, @NonNull LinearLayout rlFinish,
      @NonNull TextView tvDescription, @NonNull TextView tvRecordTips, @NonNull TextView tvSecond,
      @NonNull TextView tvTextTime, @NonNull TextView tvTips, @NonNull TextView tvYuyinTime) {
    this.rootView = rootView;
    this.activityRecordAudio = activityRecordAudio;
    this.btnPlayAnim = btnPlayAnim;
    this.btnRecord = btnRecord;
    this.imgHead = imgHead;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llTime = llTime;
    this.llYuyintiao = llYuyintiao;
    this.rlFinish = rlFinish;
    this.tvDescription = tvDescription;
    this.tvRecordTips = tvRecordTips;
    this.tvSecond = tvSecond;
    this.tvTextTime = tvTextTime;
    this.tvTips = tvTips;
    this.tvYuyinTime = tvYuyinTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root instead of the parent, so bind below
    // always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      // Adding the root by hand is the only way it joins the parent; a true flag with a null
      // parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // This field is the root itself, taken without a lookup, so it cannot trigger the missing-id
      // error. The cast requires the root to be a LinearLayout.
      LinearLayout activityRecordAudio = (LinearLayout) rootView;

      id = R.id.btn_play_anim;
      Button btnPlayAnim = rootView.findViewById(id);
      if (btnPlayAnim == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_yuyintiao;
      LinearLayout llYuyintiao = rootView.findViewById(id);
      if (llYuyintiao == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // The view under rl_finish is cast to LinearLayout, so the layout must declare a
      // LinearLayout, or a subclass of it, under that id, or a ClassCastException is thrown here.
      LinearLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_text_time;
      TextView tvTextTime = rootView.findViewById(id);
      if (tvTextTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_yuyin_time;
      // This is the last lookup, so the binding is built only if every earlier check has already
      // passed.
      TextView tvYuyinTime = rootView.findViewById(id);
      if (tvYuyinTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityRecordAudio, so both name the same
      // view.
      return new ActivityRecordAudioBinding((LinearLayout) rootView, activityRecordAudio,
          btnPlayAnim, btnRecord, imgHead, ivDelete, llDelete, llTime, llYuyintiao, rlFinish,
          tvDescription, tvRecordTips, tvSecond, tvTextTime, tvTips, tvYuyinTime);
    }
    // If tv_tips and tv_yuyin_time are both absent, the break happens at tv_tips first, so only
    // tv_tips is named, as its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
