/*
 * Binds the chat room creation layout, exposing a save button, two text inputs, the toolbar and
 * its title view as typed fields. inflate creates the tree from the layout resource and forwards
 * its root to bind. bind looks up each view by ID, in order. It either returns a binding with
 * every field non-null or throws for the first view it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityNewChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editChatRoomIntroduction;

  @NonNull
  public final EditText editChatRoomName;

  /**
   * Holds the same instance as rootView; it is produced by a cast, not a findViewById call.
   */
  @NonNull
  public final LinearLayout newChatroomLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this constructor, so each argument has been checked for null before it is
   * stored.
   */
  private ActivityNewChatRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editChatRoomIntroduction, @NonNull EditText editChatRoomName,
      @NonNull LinearLayout newChatroomLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editChatRoomIntroduction = editChatRoomIntroduction;
    this.editChatRoomName = editChatRoomName;
    this.newChatroomLayout = newChatroomLayout;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root, not the parent. When attachToParent
    // is true, the root is added below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the exception path can report exactly which view was
      // absent; only the first miss in this order is reported.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_chat_room_introduction;
      EditText editChatRoomIntroduction = rootView.findViewById(id);
      if (editChatRoomIntroduction == null) {
        break missingId;
      }

      id = R.id.edit_chat_room_name;
      EditText editChatRoomName = rootView.findViewById(id);
      if (editChatRoomName == null) {
        break missingId;
      }

      // Does not touch id, since no lookup happens. If the root is not a LinearLayout, this cast
      // throws ClassCastException instead of reaching the missing-view path.
      LinearLayout newChatroomLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded, so every field of the new binding is non-null.
      return new ActivityNewChatRoomBinding((LinearLayout) rootView, btnSave,
          editChatRoomIntroduction, editChatRoomName, newChatroomLayout, toolBar, tvToolbarTitle);
    }
    // The error names the resource of the first missing ID and is raised as NullPointerException,
    // so a layout lacking any of these IDs fails immediately at bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
