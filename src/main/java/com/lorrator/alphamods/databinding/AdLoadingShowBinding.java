/*
 * Binds the ad-loading card layout, whose MaterialCardView root holds an OK button, an image, a
 * progress bar and two text views. inflate builds the view tree and calls bind; bind looks up each
 * child once, and the private constructor only stores what bind found, so every public field is
 * non-null once a binding exists. getRoot returns the card itself for the caller to display.
 */
package com.lorrator.alphamods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrator.alphamods.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AdLoadingShowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView p1;

  @NonNull
  public final ProgressBar progressBarAd;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private AdLoadingShowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonOk, @NonNull ImageView p1, @NonNull ProgressBar progressBarAd,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.p1 = p1;
    this.progressBarAd = progressBarAd;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoadingShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated card gets no layout params from a container; use the
    // three-argument overload when the card is going into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_loading_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoadingShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The five lookups run in a fixed order: button, image, progress bar, t1, t2; the first that
    // returns null breaks out, and id then holds that view's id. For example, if only the progress
    // bar is absent, id ends as R.id.progressBar_Ad and the exception names that resource.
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

      id = R.id.progressBar_Ad;
      ProgressBar progressBarAd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAd == null) {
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

      return new AdLoadingShowBinding((MaterialCardView) rootView, buttonOk, p1, progressBarAd, t1,
          t2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
