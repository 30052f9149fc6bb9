/*
 * Binds layout_webview_stub, whose root view is itself a NestedScrollWebView, so no children are
 * looked up. bind checks for a null root, casts it, and stores the same object as both rootView
 * and webview.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.NestedScrollWebView;

public final class LayoutWebviewStubBinding implements ViewBinding {
  @NonNull
  private final NestedScrollWebView rootView;

  /**
   * Same reference as getRoot(); no findViewById is involved.
   */
  @NonNull
  public final NestedScrollWebView webview;

  private LayoutWebviewStubBinding(@NonNull NestedScrollWebView rootView,
      @NonNull NestedScrollWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public NestedScrollWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_webview_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewStubBinding bind(@NonNull View rootView) {
    // With no lookup to stop a null root, this explicit check is needed: casting null succeeds in
    // Java, so without it the result would be a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NestedScrollWebView webview = (NestedScrollWebView) rootView;

    return new LayoutWebviewStubBinding((NestedScrollWebView) rootView, webview);
  }
}
