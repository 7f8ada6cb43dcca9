/*
 * Gives typed access to the views of R.layout.fragment_2: a LinearLayout root with a FrameLayout,
 * a RecyclerView, an AdView, an ImageView and a TextView found by id. inflate builds the tree and
 * hands it to bind. bind checks the five ids in order, then builds the instance through the
 * private constructor, so every public field is non-null. The first missing id ends the search
 * with an exception.
 */
package com.veltetix.directzap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltetix.directzap.R;
import com.google.android.gms.ads.AdView;

public final class Fragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout Framlist;

  @NonNull
  public final RecyclerView RecyclerViewHistoricChat;

  @NonNull
  public final AdView adViewF2;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Not a child view: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private Fragment2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout Framlist,
      @NonNull RecyclerView RecyclerViewHistoricChat, @NonNull AdView adViewF2,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout constraintLayout,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.Framlist = Framlist;
    this.RecyclerViewHistoricChat = RecyclerViewHistoricChat;
    this.adViewF2 = adViewF2;
    this.backgroundImage = backgroundImage;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. inflate above returned root rather
      // than parent because it was asked not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // fragment_1 also uses the ids Framlist, backgroundImage and section_label; because the
      // search starts at this root, each binding gets the views of its own tree.
      id = R.id.Framlist;
      FrameLayout Framlist = rootView.findViewById(id);
      if (Framlist == null) {
        break missingId;
      }

      id = R.id.RecyclerViewHistoricChat;
      RecyclerView RecyclerViewHistoricChat = rootView.findViewById(id);
      if (RecyclerViewHistoricChat == null) {
        break missingId;
      }

      id = R.id.adViewF2;
      AdView adViewF2 = rootView.findViewById(id);
      if (adViewF2 == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException before section_label
      // is checked.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.section_label;
      TextView sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }

      return new Fragment2Binding((LinearLayout) rootView, Framlist, RecyclerViewHistoricChat,
          adViewF2, backgroundImage, constraintLayout, sectionLabel);
    }
    // The message holds the full resource name, for example "com.veltetix.directzap:id/adViewF2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the labeled block is left at its first
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
