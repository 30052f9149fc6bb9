/*
 * Binds the dialog_live_bottom_music layout, whose root must be a LinearLayout, to its two
 * required SeekBar views. inflate hands the inflated root to bind, which looks up
 * seekBarM_dialog_live_bottom_music and then seekBarP_dialog_live_bottom_music. bind throws with
 * the name of the first missing id, or returns a binding holding both.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogLiveBottomMusicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SeekBar seekBarMDialogLiveBottomMusic;

  public final SeekBar seekBarPDialogLiveBottomMusic;

  private DialogLiveBottomMusicBinding(LinearLayout rootView, SeekBar seekBarMDialogLiveBottomMusic,
      SeekBar seekBarPDialogLiveBottomMusic) {
    this.rootView = rootView;
    this.seekBarMDialogLiveBottomMusic = seekBarMDialogLiveBottomMusic;
    this.seekBarPDialogLiveBottomMusic = seekBarPDialogLiveBottomMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of by the inflater, so the returned root is the
    // inflated view rather than the parent. A null parent with attachToParent true fails at that
    // addView call.
    View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.seekBarM_dialog_live_bottom_music;
      SeekBar seekBarMDialogLiveBottomMusic = rootView.findViewById(id);
      if (seekBarMDialogLiveBottomMusic == null) {
        break missingId;
      }

      id = R.id.seekBarP_dialog_live_bottom_music;
      SeekBar seekBarPDialogLiveBottomMusic = rootView.findViewById(id);
      if (seekBarPDialogLiveBottomMusic == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with a ClassCastException, but only
      // after both SeekBar lookups have succeeded.
      return new DialogLiveBottomMusicBinding((LinearLayout) rootView,
          seekBarMDialogLiveBottomMusic, seekBarPDialogLiveBottomMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
