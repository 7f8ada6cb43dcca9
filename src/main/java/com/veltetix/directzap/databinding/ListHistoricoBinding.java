/*
 * Gives typed access to R.layout.list_historico: a LinearLayout root and eight TextViews, each
 * found by id. inflate passes the built tree to bind. bind looks the eight ids up in field order,
 * with id holding the current one, and only calls the private constructor when all are present, so
 * every public field is non-null. Any missing id ends bind with a NullPointerException that names
 * it.
 */
package com.veltetix.directzap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltetix.directzap.R;

public final class ListHistoricoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TVShare;

  @NonNull
  public final TextView TVchamar;

  @NonNull
  public final TextView TVcopiar;

  @NonNull
  public final TextView TVeditNumber;

  @NonNull
  public final TextView TVenviar;

  @NonNull
  public final TextView TVexcluir;

  @NonNull
  public final TextView contactData;

  @NonNull
  public final TextView contactNumber;

  private ListHistoricoBinding(@NonNull LinearLayout rootView, @NonNull TextView TVShare,
      @NonNull TextView TVchamar, @NonNull TextView TVcopiar, @NonNull TextView TVeditNumber,
      @NonNull TextView TVenviar, @NonNull TextView TVexcluir, @NonNull TextView contactData,
      @NonNull TextView contactNumber) {
    this.rootView = rootView;
    this.TVShare = TVShare;
    this.TVchamar = TVchamar;
    this.TVcopiar = TVcopiar;
    this.TVeditNumber = TVeditNumber;
    this.TVenviar = TVenviar;
    this.TVexcluir = TVexcluir;
    this.contactData = contactData;
    this.contactNumber = contactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params. When the container
    // is known, the three-argument overload with attachToParent false lets that container supply
    // them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_historico, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflater.inflate keeps root, not parent, as the view
      // handed to bind; a null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoricoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when both TVShare and TVexcluir are
      // missing the error names TVShare only.
      id = R.id.TVShare;
      TextView TVShare = rootView.findViewById(id);
      if (TVShare == null) {
        break missingId;
      }

      id = R.id.TVchamar;
      TextView TVchamar = rootView.findViewById(id);
      if (TVchamar == null) {
        break missingId;
      }

      id = R.id.TVcopiar;
      TextView TVcopiar = rootView.findViewById(id);
      if (TVcopiar == null) {
        break missingId;
      }

      id = R.id.TVeditNumber;
      TextView TVeditNumber = rootView.findViewById(id);
      if (TVeditNumber == null) {
        break missingId;
      }

      id = R.id.TVenviar;
      TextView TVenviar = rootView.findViewById(id);
      if (TVenviar == null) {
        break missingId;
      }

      id = R.id.TVexcluir;
      TextView TVexcluir = rootView.findViewById(id);
      if (TVexcluir == null) {
        break missingId;
      }

      // Field names drop the underscore of the id, so contact_data becomes contactData, while the
      // error message keeps the id form.
      id = R.id.contact_data;
      TextView contactData = rootView.findViewById(id);
      if (contactData == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListHistoricoBinding((LinearLayout) rootView, TVShare, TVchamar, TVcopiar,
          TVeditNumber, TVenviar, TVexcluir, contactData, contactNumber);
    }
    // For example, a missing TVexcluir gives "Missing required view with ID:
    // com.veltetix.directzap:id/TVexcluir".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
