/*
 * Binds one list-row layout: a MaterialCardView root showing a game name, a last-updated text, a
 * download image and a rounded icon. The inflate overloads create a row and bind collects its four
 * children by id. Unlike the other bindings, the card root is also exposed as the public Box
 * field, so the binding holds the same view under two names.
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
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerFaceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView Box;

  @NonNull
  public final TextView GameName;

  @NonNull
  public final TextView LastUpdated;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final RoundedImageView iconLoadInList;

  private RecyclerFaceBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView Box,
      @NonNull TextView GameName, @NonNull TextView LastUpdated, @NonNull ImageView downloadBtn,
      @NonNull RoundedImageView iconLoadInList) {
    this.rootView = rootView;
    this.Box = Box;
    this.GameName = GameName;
    this.LastUpdated = LastUpdated;
    this.downloadBtn = downloadBtn;
    this.iconLoadInList = iconLoadInList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row root but is not attached here; when
    // attachToParent is true the row is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFaceBinding bind(@NonNull View rootView) {
    // The root card itself is the Box view.
    MaterialCardView Box = (MaterialCardView) rootView;

    // Box needs no lookup, so only the four remaining children are searched; a missing one is
    // reported by resource name just as in the other bindings.
    int id;
    missingId: {
      id = R.id.GameName;
      TextView GameName = ViewBindings.findChildViewById(rootView, id);
      if (GameName == null) {
        break missingId;
      }

      id = R.id.LastUpdated;
      TextView LastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (LastUpdated == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.iconLoadInList;
      RoundedImageView iconLoadInList = ViewBindings.findChildViewById(rootView, id);
      if (iconLoadInList == null) {
        break missingId;
      }

      // rootView and Box are the same object passed twice, so getRoot() and Box refer to one card,
      // and any change made through Box changes the row root.
      return new RecyclerFaceBinding((MaterialCardView) rootView, Box, GameName, LastUpdated,
          downloadBtn, iconLoadInList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
