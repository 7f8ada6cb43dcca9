/*
 * Gives typed access to R.layout.sobre, a RelativeLayout root with a Button, an ImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind finds the three children by id in
 * order and calls the private constructor only when all exist, so the public fields are never
 * null.
 */
package com.veltetix.directzap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltetix.directzap.R;

public final class SobreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btFechar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView linkPolice;

  private SobreBinding(@NonNull RelativeLayout rootView, @NonNull Button btFechar,
      @NonNull ImageView imageView, @NonNull TextView linkPolice) {
    this.rootView = rootView;
    this.btFechar = btFechar;
    this.imageView = imageView;
    this.linkPolice = linkPolice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SobreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SobreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent, the root takes layout params from it even though it is not attached yet.
    // Attaching waits until after inflation so bind receives root, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sobre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SobreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btFechar;
      Button btFechar = rootView.findViewById(id);
      if (btFechar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linkPolice;
      TextView linkPolice = rootView.findViewById(id);
      if (linkPolice == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails this cast with ClassCastException.
      return new SobreBinding((RelativeLayout) rootView, btFechar, imageView, linkPolice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the id left set by the failed step, so it names exactly the view
    // that stopped the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
