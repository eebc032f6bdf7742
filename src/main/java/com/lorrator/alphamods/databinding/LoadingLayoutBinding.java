/*
 * Binds the loading card, a MaterialCardView root holding a ProgressBar with id p1 and a TextView
 * with id t1. The inflate overloads create the card and pass it to bind, which finds the two
 * children and returns the binding, or throws naming the first child that is absent.
 */
package com.lorrator.alphamods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrator.alphamods.R;
import com.google.android.material.card.MaterialCardView;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProgressBar p1;

  @NonNull
  public final TextView t1;

  private LoadingLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ProgressBar p1,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.p1 = p1;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // p1 is looked up as a ProgressBar here, while the other card layouts use the same id for an
    // ImageView; the generic lookup casts to whatever type is requested, so a type mismatch in the
    // layout surfaces as a ClassCastException, not the missing-view error.
    missingId: {
      id = R.id.p1;
      ProgressBar p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((MaterialCardView) rootView, p1, t1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
