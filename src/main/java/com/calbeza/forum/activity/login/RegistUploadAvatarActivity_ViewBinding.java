/*
 * Binds the views of the avatar-upload registration screen into fields of
 * RegistUploadAvatarActivity and sends clicks on nine of them to the activity's single onClick
 * method. The two-argument constructor looks up every view in the given root in a fixed order,
 * casts each to its field type and stores it on the activity. For clickable views it also keeps a
 * private reference so that unbind can later detach the listener. unbind may run only once after
 * construction; it clears the activity's fields, then removes and forgets each listener.
 */
package com.calbeza.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public class RegistUploadAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private RegistUploadAvatarActivity target;

  /**
   * Each of these nine fields holds a view that got a click listener, kept only so unbind can
   * remove that listener even after the activity field is nulled.
   */
  private View btnFinishRegistClickView;

  private View rlStepOverClickView;

  private View rlAvatar1ClickView;

  private View rlAvatar2ClickView;

  private View rlAvatar3ClickView;

  private View iconAvatar3TwolineClickView;

  private View iconAvatar4ClickView;

  private View llChangeRegistClickView;

  private View btnCameraRegistClickView;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable from the
   * activity's whole window hierarchy.
   */
  public RegistUploadAvatarActivity_ViewBinding(RegistUploadAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong class, so one absent view in
   * the layout aborts binding. The views bound before that point stay assigned on the activity.
   */
  public RegistUploadAvatarActivity_ViewBinding(final RegistUploadAvatarActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_finish_regist, "field 'btn_finish_regist' and method 'onClick'");
    target.btn_finish_regist = Utils.castView(view, R.id.btn_finish_regist, "field 'btn_finish_regist'", VariableStateButton.class);
    btnFinishRegistClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so rapid double taps reach onClick once. Every listener here calls the same
    // onClick, so the activity must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step_over, "field 'rl_step_over' and method 'onClick'");
    target.rl_step_over = Utils.castView(view, R.id.rl_step_over, "field 'rl_step_over'", RelativeLayout.class);
    rlStepOverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar1, "field 'rl_avatar1' and method 'onClick'");
    target.rl_avatar1 = Utils.castView(view, R.id.rl_avatar1, "field 'rl_avatar1'", RelativeLayout.class);
    rlAvatar1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field icon_avatar is filled from the id icon_avatar1, so the field name and the id
    // differ here.
    target.icon_avatar = Utils.findRequiredViewAsType(source, R.id.icon_avatar1, "field 'icon_avatar'", ImageView.class);
    target.icon_avatar1_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar1_st, "field 'icon_avatar1_st'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar2, "field 'rl_avatar2' and method 'onClick'");
    target.rl_avatar2 = Utils.castView(view, R.id.rl_avatar2, "field 'rl_avatar2'", RelativeLayout.class);
    rlAvatar2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon_avatar2 = Utils.findRequiredViewAsType(source, R.id.icon_avatar2, "field 'icon_avatar2'", ImageView.class);
    target.icon_avatar2_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar2_st, "field 'icon_avatar2_st'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar3, "field 'rl_avatar3' and method 'onClick'");
    target.rl_avatar3 = Utils.castView(view, R.id.rl_avatar3, "field 'rl_avatar3'", RelativeLayout.class);
    rlAvatar3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon_avatar3 = Utils.findRequiredViewAsType(source, R.id.icon_avatar3, "field 'icon_avatar3'", ImageView.class);
    target.icon_avatar3_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_st, "field 'icon_avatar3_st'", ImageView.class);
    // Bound without a listener: ll_four_img is only a field, and unbind clears just the field.
    target.ll_four_img = Utils.findRequiredViewAsType(source, R.id.ll_four_img, "field 'll_four_img'", LinearLayout.class);
    // This is an ImageView that takes clicks itself, unlike the first three avatars, where the
    // surrounding RelativeLayout takes the click.
    view = Utils.findRequiredView(source, R.id.icon_avatar3_twoline, "field 'icon_avatar3_twoline' and method 'onClick'");
    target.icon_avatar3_twoline = Utils.castView(view, R.id.icon_avatar3_twoline, "field 'icon_avatar3_twoline'", ImageView.class);
    iconAvatar3TwolineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon_avatar3_twoline_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_twoline_st, "field 'icon_avatar3_twoline_st'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_avatar4, "field 'icon_avatar4' and method 'onClick'");
    target.icon_avatar4 = Utils.castView(view, R.id.icon_avatar4, "field 'icon_avatar4'", ImageView.class);
    iconAvatar4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon_avatar4_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar4_st, "field 'icon_avatar4_st'", ImageView.class);
    // The field ll_change is filled from the id ll_change_regist, so renaming either side means
    // updating both strings here.
    view = Utils.findRequiredView(source, R.id.ll_change_regist, "field 'll_change' and method 'onClick'");
    target.ll_change = Utils.castView(view, R.id.ll_change_regist, "field 'll_change'", LinearLayout.class);
    llChangeRegistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id btn_camera_regist goes into the field tv_local, and castView requires the view to be
    // a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_camera_regist, "field 'tv_local' and method 'onClick'");
    target.tv_local = Utils.castView(view, R.id.btn_camera_regist, "field 'tv_local'", TextView.class);
    btnCameraRegistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the clears below still reach the
    // activity.
    RegistUploadAvatarActivity target = this.target;
    // A second call finds target null and throws instead of dereferencing the cleared click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy; any activity code
    // that reads these fields after unbind sees null.
    target.btn_finish_regist = null;
    target.rl_step_over = null;
    target.rl_avatar1 = null;
    target.icon_avatar = null;
    target.icon_avatar1_st = null;
    target.rl_avatar2 = null;
    target.icon_avatar2 = null;
    target.icon_avatar2_st = null;
    target.rl_avatar3 = null;
    target.icon_avatar3 = null;
    target.icon_avatar3_st = null;
    target.ll_four_img = null;
    target.icon_avatar3_twoline = null;
    target.icon_avatar3_twoline_st = null;
    target.icon_avatar4 = null;
    target.icon_avatar4_st = null;
    target.ll_change = null;
    target.tv_local = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from keeping
    // the activity reachable. This relies on the click fields being non-null, which holds only if
    // the constructor finished.
    btnFinishRegistClickView.setOnClickListener(null);
    btnFinishRegistClickView = null;
    rlStepOverClickView.setOnClickListener(null);
    rlStepOverClickView = null;
    rlAvatar1ClickView.setOnClickListener(null);
    rlAvatar1ClickView = null;
    rlAvatar2ClickView.setOnClickListener(null);
    rlAvatar2ClickView = null;
    rlAvatar3ClickView.setOnClickListener(null);
    rlAvatar3ClickView = null;
    iconAvatar3TwolineClickView.setOnClickListener(null);
    iconAvatar3TwolineClickView = null;
    iconAvatar4ClickView.setOnClickListener(null);
    iconAvatar4ClickView = null;
    llChangeRegistClickView.setOnClickListener(null);
    llChangeRegistClickView = null;
    btnCameraRegistClickView.setOnClickListener(null);
    btnCameraRegistClickView = null;
  }
}
