/*
 * Holds typed references into the item_mu_shipping_address_empty layout, so callers can reach its
 * button without repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind checks for the one required child, btn_add, and builds the instance. The root
 * LinearLayout is also exposed as llEmptyAddress.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemMuShippingAddressEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llEmptyAddress;

  private ItemMuShippingAddressEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout llEmptyAddress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llEmptyAddress = llEmptyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree has no parent and no layout params taken
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so the parent can still supply
    // layout params. Attaching happens in the next step. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_mu_shipping_address_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as llEmptyAddress. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llEmptyAddress = (LinearLayout) rootView;

      return new ItemMuShippingAddressEmptyBinding((LinearLayout) rootView, btnAdd,
          llEmptyAddress);
    }
    // Turns the numeric id into its resource name, of the form package:id/btn_add, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
