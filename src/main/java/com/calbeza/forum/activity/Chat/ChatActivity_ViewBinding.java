/*
 * Binds the views of a ChatActivity layout to the activity's fields, and releases them again. The
 * constructor looks up each view by resource id under a root view and assigns it, with its type,
 * to the matching field of the target. unbind later sets all of those fields back to null and
 * drops the target. A binding can be unbound only once: the second call finds no target and
 * throws. Every lookup is required, so a layout that lacks any of the ids fails during
 * construction instead of leaving a field null.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.GuidePushLine;
import com.calbeza.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.calbeza.forum.wedgit.PasteEditText;
import com.qianfanyun.qfui.rlayout.RFrameLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held only between construction and unbind, and a
   * null value here marks the binding as already cleared.
   */
  private ChatActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The activity's content view must already be set, or the lookups find nothing
   * and the constructor throws.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields in one pass, in the order written. If a lookup fails, the fields before it
   * are already set, the rest stay untouched, and the binding object is never returned.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException when the id is missing under source or the view
    // is not an instance of the given class; the quoted text names the field in that message. Here
    // the id ll_chat_top fills the field rl_chat_top as a LinearLayout.
    target.rl_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_chat_top, "field 'rl_chat_top'", LinearLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
    target.imv_finish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imv_finish'", ImageView.class);
    target.btn_more_detail = Utils.findRequiredViewAsType(source, R.id.btn_more_detail, "field 'btn_more_detail'", ImageView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    // Custom widget types such as PasteEditText, KeyBoardChangeRelativeLayout, CircleIndicator and
    // GuidePushLine are checked by class in the same way as the platform widgets. If the layout
    // declares a different class under one of these ids, binding fails.
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'mEditTextContent'", PasteEditText.class);
    target.buttonSetModeKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_keyboard, "field 'buttonSetModeKeyboard'", Button.class);
    target.edittext_layout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittext_layout'", RelativeLayout.class);
    target.buttonSetModeVoice = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_voice, "field 'buttonSetModeVoice'", Button.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'buttonSend'", Button.class);
    target.buttonPressToSpeak = Utils.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'buttonPressToSpeak'", LinearLayout.class);
    // The id vPager fills the field expressionViewpager. Lookups go by id alone, so the field name
    // and the id need not match.
    target.expressionViewpager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'expressionViewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.emojiIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'emojiIconContainer'", LinearLayout.class);
    target.iv_emoticons_normal = Utils.findRequiredViewAsType(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'", ImageView.class);
    target.iv_emoticons_checked = Utils.findRequiredViewAsType(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.iv_horn = Utils.findRequiredViewAsType(source, R.id.iv_horn, "field 'iv_horn'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_black = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    target.tv_no_black = Utils.findRequiredViewAsType(source, R.id.tv_no_black, "field 'tv_no_black'", TextView.class);
    target.tv_blacked = Utils.findRequiredViewAsType(source, R.id.tv_blacked, "field 'tv_blacked'", TextView.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.tv_no_follow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tv_no_follow'", TextView.class);
    target.tv_followed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tv_followed'", TextView.class);
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyBoardChangeRelativeLayout.class);
    target.tv_voice_press = Utils.findRequiredViewAsType(source, R.id.tv_voice_press, "field 'tv_voice_press'", TextView.class);
    target.tv_record_text = Utils.findRequiredViewAsType(source, R.id.tv_record_text, "field 'tv_record_text'", TextView.class);
    target.tv_bak_name = Utils.findRequiredViewAsType(source, R.id.tv_bak_name, "field 'tv_bak_name'", TextView.class);
    target.llUnreadMsg = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg, "field 'llUnreadMsg'", LinearLayout.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    // RFrameLayout comes from the qfui library, not from the platform or this app's widget
    // package.
    target.flUserGuide = Utils.findRequiredViewAsType(source, R.id.fl_user_guide, "field 'flUserGuide'", RFrameLayout.class);
    target.ivGuideClose = Utils.findRequiredViewAsType(source, R.id.iv_guide_close, "field 'ivGuideClose'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rlvRecommendKey = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_key, "field 'rlvRecommendKey'", RecyclerView.class);
    target.imvBottomMenu = Utils.findRequiredViewAsType(source, R.id.imv_bottom_menu, "field 'imvBottomMenu'", ImageView.class);
    // The one untyped lookup: menuDivider is assigned as a plain View, so any view class under
    // that id is accepted and only a missing id fails.
    target.menuDivider = Utils.findRequiredView(source, R.id.menu_divider, "field 'menuDivider'");
    target.llBottomChat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_chat, "field 'llBottomChat'", LinearLayout.class);
    target.imvKeyboard = Utils.findRequiredViewAsType(source, R.id.imv_keyboard, "field 'imvKeyboard'", ImageView.class);
    target.imvMenuOne = Utils.findRequiredViewAsType(source, R.id.imv_menu_one, "field 'imvMenuOne'", ImageView.class);
    target.tvMenuOne = Utils.findRequiredViewAsType(source, R.id.tv_menu_one, "field 'tvMenuOne'", TextView.class);
    target.llMenuOne = Utils.findRequiredViewAsType(source, R.id.ll_menu_one, "field 'llMenuOne'", LinearLayout.class);
    target.imvMenuTwo = Utils.findRequiredViewAsType(source, R.id.imv_menu_two, "field 'imvMenuTwo'", ImageView.class);
    target.tvMenuTwo = Utils.findRequiredViewAsType(source, R.id.tv_menu_two, "field 'tvMenuTwo'", TextView.class);
    target.llMenuTwo = Utils.findRequiredViewAsType(source, R.id.ll_menu_two, "field 'llMenuTwo'", LinearLayout.class);
    target.imvMenuThree = Utils.findRequiredViewAsType(source, R.id.imv_menu_three, "field 'imvMenuThree'", ImageView.class);
    target.tvMenuThree = Utils.findRequiredViewAsType(source, R.id.tv_menu_three, "field 'tvMenuThree'", TextView.class);
    target.llMenuThree = Utils.findRequiredViewAsType(source, R.id.ll_menu_three, "field 'llMenuThree'", LinearLayout.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.guidePushLine = Utils.findRequiredViewAsType(source, R.id.guide_push_line, "field 'guidePushLine'", GuidePushLine.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    // The last binding. A field added to ChatActivity for a new view needs both a lookup here and
    // a matching reset in unbind.
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread_msg, "field 'ivUnread'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind, or any call after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first. The local copy keeps the activity reachable
    // for the resets below.
    this.target = null;

    // Each field set in the constructor is reset here, in the same order, including menuDivider.
    // Afterwards the activity's view fields read null and must not be used.
    target.rl_chat_top = null;
    target.tool_bar = null;
    target.tv_name = null;
    target.tv_group_number = null;
    target.imv_finish = null;
    target.btn_more_detail = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.recordingContainer = null;
    target.micImage = null;
    target.recordingHint = null;
    target.mEditTextContent = null;
    target.buttonSetModeKeyboard = null;
    target.edittext_layout = null;
    target.buttonSetModeVoice = null;
    target.buttonSend = null;
    target.buttonPressToSpeak = null;
    target.expressionViewpager = null;
    target.circleIndicator = null;
    target.emojiIconContainer = null;
    target.iv_emoticons_normal = null;
    target.iv_emoticons_checked = null;
    target.btnMore = null;
    target.more = null;
    target.iv_horn = null;
    target.ll_top = null;
    target.ll_black = null;
    target.tv_no_black = null;
    target.tv_blacked = null;
    target.ll_follow = null;
    target.tv_no_follow = null;
    target.tv_followed = null;
    target.ll_keyboard = null;
    target.tv_voice_press = null;
    target.tv_record_text = null;
    target.tv_bak_name = null;
    target.llUnreadMsg = null;
    target.tvUnreadMsg = null;
    target.flUserGuide = null;
    target.ivGuideClose = null;
    target.llRecommend = null;
    target.rlvRecommendKey = null;
    target.imvBottomMenu = null;
    target.menuDivider = null;
    target.llBottomChat = null;
    target.imvKeyboard = null;
    target.imvMenuOne = null;
    target.tvMenuOne = null;
    target.llMenuOne = null;
    target.imvMenuTwo = null;
    target.tvMenuTwo = null;
    target.llMenuTwo = null;
    target.imvMenuThree = null;
    target.tvMenuThree = null;
    target.llMenuThree = null;
    target.llBottomMenu = null;
    target.guidePushLine = null;
    target.tvGuide = null;
    target.rvContainer = null;
    target.ivUnread = null;
  }
}
