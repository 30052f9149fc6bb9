/*
 * Holds typed references to the views of the nearby_list_item layout, whose root is a
 * RelativeLayout, so callers never look views up by id themselves. Both inflate overloads end in
 * bind, and bind can also wrap a view that was inflated elsewhere. bind fetches each required
 * child in a fixed order and either builds the binding with every view present or throws, naming
 * the first id it could not find. The container field and getRoot return the same object, the root
 * itself.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

/**
 * Instances exist only through bind, so every public field is set once and is non-null for the
 * life of the binding.
 */
public final class NearbyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar laAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView nameNearby;

  @NonNull
  public final TextView nearbyDistance;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout nearbyListItemContainer;

  @NonNull
  public final TextView nearbyStroke;

  @NonNull
  public final TextView nearbyTime;

  @NonNull
  public final UserLevelLayout sexNearby;

  @NonNull
  public final TextView signMessage;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no argument is null
   * here.
   */
  private NearbyListItemBinding(@NonNull RelativeLayout rootView, @NonNull LayerIconsAvatar laAvatar,
      @NonNull LinearLayout llName, @NonNull TextView nameNearby, @NonNull TextView nearbyDistance,
      @NonNull RelativeLayout nearbyListItemContainer, @NonNull TextView nearbyStroke,
      @NonNull TextView nearbyTime, @NonNull UserLevelLayout sexNearby,
      @NonNull TextView signMessage) {
    this.rootView = rootView;
    this.laAvatar = laAvatar;
    this.llName = llName;
    this.nameNearby = nameNearby;
    this.nearbyDistance = nearbyDistance;
    this.nearbyListItemContainer = nearbyListItemContainer;
    this.nearbyStroke = nearbyStroke;
    this.nearbyTime = nearbyTime;
    this.sexNearby = sexNearby;
    this.signMessage = signMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // forced off here and done by hand below.
    View root = inflater.inflate(R.layout.nearby_list_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id that came
      // back null.
      id = R.id.la_avatar;
      LayerIconsAvatar laAvatar = rootView.findViewById(id);
      if (laAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name_nearby;
      TextView nameNearby = rootView.findViewById(id);
      if (nameNearby == null) {
        break missingId;
      }

      id = R.id.nearby_distance;
      TextView nearbyDistance = rootView.findViewById(id);
      if (nearbyDistance == null) {
        break missingId;
      }

      // The root is cast rather than searched, so there is no null check; a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout nearbyListItemContainer = (RelativeLayout) rootView;

      id = R.id.nearby_stroke;
      TextView nearbyStroke = rootView.findViewById(id);
      if (nearbyStroke == null) {
        break missingId;
      }

      id = R.id.nearby_time;
      TextView nearbyTime = rootView.findViewById(id);
      if (nearbyTime == null) {
        break missingId;
      }

      id = R.id.sex_nearby;
      UserLevelLayout sexNearby = rootView.findViewById(id);
      if (sexNearby == null) {
        break missingId;
      }

      id = R.id.sign_message;
      TextView signMessage = rootView.findViewById(id);
      if (signMessage == null) {
        break missingId;
      }

      return new NearbyListItemBinding((RelativeLayout) rootView, laAvatar, llName, nameNearby,
          nearbyDistance, nearbyListItemContainer, nearbyStroke, nearbyTime, sexNearby,
          signMessage);
    }
    // For example, if nearby_stroke is absent, the four lookups before it pass, id equals
    // R.id.nearby_stroke at the break, and getResourceName gives its full package:id/nearby_stroke
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
