/*
 * Binds views from a layout into fields of a PaiDetailImageFragment and sends clicks on six of
 * those views to its onClick method. The constructor looks up each view by id in the given root.
 * It casts each view to the type its field expects. It also keeps each clickable view in a private
 * field of this class. unbind later clears the target's fields, detaches the six listeners and
 * drops this object's link to the target. One instance covers one bind and one unbind, and calling
 * unbind a second time throws.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PostAwardTip;

/**
 * Implements ButterKnife's Unbinder, so its owner can release the bindings through that interface
 * alone.
 */
public class PaiDetailImageFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null here to detect a repeated
   * call.
   */
  private PaiDetailImageFragment target;

  /**
   * The clickable views are held here, apart from the target's own fields, so unbind can still
   * reach each one to remove its listener. This covers ll_write_comment, which has no field on the
   * target.
   */
  private View rlShareView;
  private View btnFinishView;
  private View rlPaiDetailLikeView;
  private View paiShareView;
  private View paiCommentView;
  private View llWriteCommentView;

  /**
   * Each lookup searches source by id. If a view is missing or is of the wrong class, ButterKnife
   * throws, and the quoted description names the field or method involved. So the layout must
   * contain every id used here.
   */
  public PaiDetailImageFragment_ViewBinding(PaiDetailImageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    // The debouncing listener ignores a click that arrives just after another handled click, so a
    // quick double tap reaches onClick once. All six clickable views call the same target.onClick,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // The field rv_content is bound to the id recyclerView; the field and id names differ.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike' and method 'onClick'");
    target.rlPaiDetailLike = Utils.castView(view, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
    rlPaiDetailLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pai_share, "field 'relativeShare' and method 'onClick'");
    target.relativeShare = Utils.castView(view, R.id.pai_share, "field 'relativeShare'", RelativeLayout.class);
    paiShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paiCommentNum = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
    target.paiZanNum = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pai_comment, "field 'paiComment' and method 'onClick'");
    target.paiComment = Utils.castView(view, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
    paiCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
    // This view is kept as a plain View with no cast, so any view class under this id is accepted.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.tv_publish_status = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tv_publish_status'", TextView.class);
    target.vb_transparent = Utils.findRequiredViewAsType(source, R.id.vb_transparent, "field 'vb_transparent'", ViewStub.class);
    target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
    // This id is bound only for its click. Nothing is stored on the target, so llWriteCommentView
    // holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_write_comment, "method 'onClick'");
    llWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field is nulled before any clearing. A second call therefore
    // fails at the null check, not partway through the listener removal below, where the view
    // fields would already be null.
    PaiDetailImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments clear the target's references to the bound views.
    target.toolbar = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.btnFinish = null;
    target.swiperefreshlayout = null;
    target.rv_content = null;
    target.rlPaiDetailLike = null;
    target.linBottom = null;
    target.relativeShare = null;
    target.paiCommentNum = null;
    target.paiZanNum = null;
    target.paiComment = null;
    target.imvComment = null;
    target.imvLike = null;
    target.rlRedPacket = null;
    target.imvRedPacket = null;
    target.imvShareNew = null;
    target.v_status_bar = null;
    target.tv_publish_status = null;
    target.vb_transparent = null;
    target.share_tip = null;

    // Each anonymous listener captured the target. Removing the listeners stops these views from
    // holding the fragment, and then this object's own references are dropped.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    rlPaiDetailLikeView.setOnClickListener(null);
    rlPaiDetailLikeView = null;
    paiShareView.setOnClickListener(null);
    paiShareView = null;
    paiCommentView.setOnClickListener(null);
    paiCommentView = null;
    llWriteCommentView.setOnClickListener(null);
    llWriteCommentView = null;
  }
}
