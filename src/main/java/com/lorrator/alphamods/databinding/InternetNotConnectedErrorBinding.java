/*
 * Binds the no-internet error card: a MaterialCardView root with an OK button, an image and two
 * text views. Its fields and lookup order match the ad-loading card minus the progress bar, as
 * both layouts use the ids button_ok, p1, t1 and t2; each lookup is resolved only inside this
 * card's root, so the shared ids do not mix between the two layouts.
 */
package com.lorrator.alphamods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrator.alphamods.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class InternetNotConnectedErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView p1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private InternetNotConnectedErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonOk, @NonNull ImageView p1, @NonNull TextView t1,
      @NonNull TextView t2) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.p1 = p1;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetNotConnectedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetNotConnectedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is inflated detached and then
    // added by addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.internet_not_connected_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetNotConnectedErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block stands in for nested ifs: the return is reached only when all four views
    // were found, and any break falls through to the throw with id set to the missing view.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.p1;
      ImageView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      return new InternetNotConnectedErrorBinding((MaterialCardView) rootView, buttonOk, p1, t1,
          t2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
