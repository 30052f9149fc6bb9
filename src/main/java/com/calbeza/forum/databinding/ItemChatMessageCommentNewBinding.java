/*
 * Binds the comment message item: a RelativeLayout root holding an avatar, a rounded image, a
 * rounded text view, a FrameLayout, a plain image view and five text views. bind finds the avatar
 * first, takes the root itself as the container, then finds the other nine views by id in a fixed
 * order. It throws on the first view that is absent, naming that id. Both inflate overloads
 * produce a tree and pass it to bind, so every binding holds all eleven references.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemChatMessageCommentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar avatarMsgComment;

  /**
   * The same object as rootView; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout containerMsgComment;

  @NonNull
  public final TextView contentMsgComment;

  @NonNull
  public final TextView dateMsgComment;

  @NonNull
  public final TextView desMsgComment;

  /**
   * Declared as RImageView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final RImageView imgMsgComment;

  @NonNull
  public final ImageView isvideoMsgComment;

  @NonNull
  public final RTextView replyMsgComment;

  @NonNull
  public final FrameLayout rightLayoutMsgComment;

  @NonNull
  public final TextView titleMsgComment;

  @NonNull
  public final TextView usernameMsgComment;

  /**
   * Receives the root twice, once as rootView and once as containerMsgComment.
   */
  private ItemChatMessageCommentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar avatarMsgComment, @NonNull RelativeLayout containerMsgComment,
      @NonNull TextView contentMsgComment, @NonNull TextView dateMsgComment,
      @NonNull TextView desMsgComment, @NonNull RImageView imgMsgComment,
      @NonNull ImageView isvideoMsgComment, @NonNull RTextView replyMsgComment,
      @NonNull FrameLayout rightLayoutMsgComment, @NonNull TextView titleMsgComment,
      @NonNull TextView usernameMsgComment) {
    this.rootView = rootView;
    this.avatarMsgComment = avatarMsgComment;
    this.containerMsgComment = containerMsgComment;
    this.contentMsgComment = contentMsgComment;
    this.dateMsgComment = dateMsgComment;
    this.desMsgComment = desMsgComment;
    this.imgMsgComment = imgMsgComment;
    this.isvideoMsgComment = isvideoMsgComment;
    this.replyMsgComment = replyMsgComment;
    this.rightLayoutMsgComment = rightLayoutMsgComment;
    this.titleMsgComment = titleMsgComment;
    this.usernameMsgComment = usernameMsgComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for the root's layout params; the inflater does
    // not attach it.
    View root = inflater.inflate(R.layout.item_chat_message_comment_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, so attaching requires a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageCommentNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The avatar is checked before the root is cast, so its absence is reported even when the
      // root type is wrong.
      id = R.id.avatar_msg_comment;
      LayerIconsAvatar avatarMsgComment = rootView.findViewById(id);
      if (avatarMsgComment == null) {
        break missingId;
      }

      // The only step without a null check. It throws ClassCastException, rather than the
      // missing-view exception, if the root is not a RelativeLayout.
      RelativeLayout containerMsgComment = (RelativeLayout) rootView;

      id = R.id.content_msg_comment;
      TextView contentMsgComment = rootView.findViewById(id);
      if (contentMsgComment == null) {
        break missingId;
      }

      id = R.id.date_msg_comment;
      TextView dateMsgComment = rootView.findViewById(id);
      if (dateMsgComment == null) {
        break missingId;
      }

      id = R.id.des_msg_comment;
      TextView desMsgComment = rootView.findViewById(id);
      if (desMsgComment == null) {
        break missingId;
      }

      id = R.id.img_msg_comment;
      // findViewById infers its type from the assignment, so a view with this id that is not an
      // RImageView fails with ClassCastException instead of returning null.
      RImageView imgMsgComment = rootView.findViewById(id);
      if (imgMsgComment == null) {
        break missingId;
      }

      id = R.id.isvideo_msg_comment;
      ImageView isvideoMsgComment = rootView.findViewById(id);
      if (isvideoMsgComment == null) {
        break missingId;
      }

      id = R.id.reply_msg_comment;
      // The same type rule holds here for RTextView: a plain TextView with this id fails the cast.
      RTextView replyMsgComment = rootView.findViewById(id);
      if (replyMsgComment == null) {
        break missingId;
      }

      // This resource id mixes camelCase and underscores, and the lookup depends on that exact
      // spelling.
      id = R.id.rightLayout_msg_comment;
      // Any FrameLayout subclass matches, but a view of another class with this id fails the cast.
      FrameLayout rightLayoutMsgComment = rootView.findViewById(id);
      if (rightLayoutMsgComment == null) {
        break missingId;
      }

      id = R.id.title_msg_comment;
      TextView titleMsgComment = rootView.findViewById(id);
      if (titleMsgComment == null) {
        break missingId;
      }

      id = R.id.username_msg_comment;
      TextView usernameMsgComment = rootView.findViewById(id);
      if (usernameMsgComment == null) {
        break missingId;
      }

      // Runs only after the nine id lookups have all succeeded; the root cast above has already
      // run.
      return new ItemChatMessageCommentNewBinding((RelativeLayout) rootView, avatarMsgComment,
          containerMsgComment, contentMsgComment, dateMsgComment, desMsgComment, imgMsgComment,
          isvideoMsgComment, replyMsgComment, rightLayoutMsgComment, titleMsgComment,
          usernameMsgComment);
    }
    // For example, if des_msg_comment is absent, the avatar, content and date lookups succeed, id
    // is left as R.id.des_msg_comment, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
