/*
 * Holds typed references to the nine child views of the activity_ping_tu layout, including a
 * PingTuWidget, a RecyclerView and a MultiTouchViewPager, under a LinearLayout root. The inflate
 * methods inflate that layout and pass it to bind, which can also wrap an existing tree. bind
 * checks the nine ids in a fixed order and throws a NullPointerException naming the first one
 * missing. When all nine are present, it passes them and the cast root to the private constructor.
 * No field here aliases the root, so the root can be reached only through getRoot.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.PingTuWidget;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityPingTuBinding implements ViewBinding {
  /**
   * The LinearLayout root; unlike llTop, it is not located by id but is the view passed into bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Found by id under the root, so it is a separate view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView pingtuModelRecycle;

  @NonNull
  public final PingTuWidget pingtuWidget;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  /**
   * Typed as the qfui RTextView, so the view with id tv_pingtu must be of that class, or the
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final RTextView tvPingtu;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPingTuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llTop, @NonNull RecyclerView pingtuModelRecycle,
      @NonNull PingTuWidget pingtuWidget, @NonNull TextView tvCancel, @NonNull TextView tvFinish,
      @NonNull RTextView tvPingtu, @NonNull TextView tvTip,
      @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llTop = llTop;
    this.pingtuModelRecycle = pingtuModelRecycle;
    this.pingtuWidget = pingtuWidget;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvPingtu = tvPingtu;
    this.tvTip = tvTip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingTuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own root; a true attachToParent
    // adds it afterward and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ping_tu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingTuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in a fixed order. A null result breaks out with id still holding the
    // searched id, so if only viewpager is missing, all eight earlier lookups pass and the message
    // names viewpager.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pingtu_model_recycle;
      RecyclerView pingtuModelRecycle = rootView.findViewById(id);
      if (pingtuModelRecycle == null) {
        break missingId;
      }

      id = R.id.pingtu_widget;
      PingTuWidget pingtuWidget = rootView.findViewById(id);
      if (pingtuWidget == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_pingtu;
      RTextView tvPingtu = rootView.findViewById(id);
      if (tvPingtu == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast here, and a root that is not
      // a LinearLayout throws ClassCastException.
      return new ActivityPingTuBinding((LinearLayout) rootView, ivDelete, llTop, pingtuModelRecycle,
          pingtuWidget, tvCancel, tvFinish, tvPingtu, tvTip, viewpager);
    }
    // Converts the failing id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
