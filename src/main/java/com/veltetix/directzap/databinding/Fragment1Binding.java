/*
 * Gives typed access to the views of R.layout.fragment_1, whose root must be a LinearLayout.
 * Callers either inflate the layout, which builds the tree and passes it on, or call bind on a
 * tree they already hold. bind resolves sixteen child ids in a fixed order and reaches the private
 * constructor only after all are found, so none of the seventeen public fields is null. The fields
 * are final and set once, so each instance stays tied to a single view tree.
 */
package com.veltetix.directzap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltetix.directzap.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class Fragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText EDNumero;

  @NonNull
  public final FrameLayout Framlist;

  @NonNull
  public final FrameLayout Framlist1;

  @NonNull
  public final LinearLayout LineNum1;

  @NonNull
  public final LinearLayout LineSpiner;

  @NonNull
  public final RecyclerView RecyclerViewContacts;

  @NonNull
  public final CountryCodePicker SPpais;

  @NonNull
  public final TextView TVSend;

  @NonNull
  public final AdView adViewF1;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Same object as the root returned by getRoot; bind fills it from the cast root rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final RadioButton radioBus;

  @NonNull
  public final RadioGroup radioTipo;

  @NonNull
  public final RadioButton radioWats;

  @NonNull
  public final TextView sectionLabel;

  /**
   * Reached only from bind after every lookup has succeeded, so the NonNull annotations hold; the
   * root arrives twice, as rootView and as constraintLayout.
   */
  private Fragment1Binding(@NonNull LinearLayout rootView, @NonNull TextInputEditText EDNumero,
      @NonNull FrameLayout Framlist, @NonNull FrameLayout Framlist1, @NonNull LinearLayout LineNum1,
      @NonNull LinearLayout LineSpiner, @NonNull RecyclerView RecyclerViewContacts,
      @NonNull CountryCodePicker SPpais, @NonNull TextView TVSend, @NonNull AdView adViewF1,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout constraintLayout,
      @NonNull TextView descTextView, @NonNull TextInputLayout filledTextField,
      @NonNull RadioButton radioBus, @NonNull RadioGroup radioTipo, @NonNull RadioButton radioWats,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.EDNumero = EDNumero;
    this.Framlist = Framlist;
    this.Framlist1 = Framlist1;
    this.LineNum1 = LineNum1;
    this.LineSpiner = LineSpiner;
    this.RecyclerViewContacts = RecyclerViewContacts;
    this.SPpais = SPpais;
    this.TVSend = TVSend;
    this.adViewF1 = adViewF1;
    this.backgroundImage = backgroundImage;
    this.constraintLayout = constraintLayout;
    this.descTextView = descTextView;
    this.filledTextField = filledTextField;
    this.radioBus = radioBus;
    this.radioTipo = radioTipo;
    this.radioWats = radioWats;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, since no
    // container is there to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_1, parent, false);
    if (attachToParent) {
      // inflater.inflate with attach set to true would return the parent instead of the layout's
      // root, so attaching is done here, once root is in hand. parent must be non-null when
      // attachToParent is true, otherwise this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; if several are missing, only the first in this order is reported.
      id = R.id.ED_numero;
      // findViewById checks rootView and its descendants only, so a matching id elsewhere in the
      // window is not picked up.
      TextInputEditText EDNumero = rootView.findViewById(id);
      if (EDNumero == null) {
        break missingId;
      }

      id = R.id.Framlist;
      FrameLayout Framlist = rootView.findViewById(id);
      if (Framlist == null) {
        break missingId;
      }

      id = R.id.Framlist1;
      FrameLayout Framlist1 = rootView.findViewById(id);
      if (Framlist1 == null) {
        break missingId;
      }

      id = R.id.Line_num1;
      LinearLayout LineNum1 = rootView.findViewById(id);
      if (LineNum1 == null) {
        break missingId;
      }

      id = R.id.Line_spiner;
      LinearLayout LineSpiner = rootView.findViewById(id);
      if (LineSpiner == null) {
        break missingId;
      }

      id = R.id.RecyclerViewContacts;
      RecyclerView RecyclerViewContacts = rootView.findViewById(id);
      if (RecyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.SPpais;
      CountryCodePicker SPpais = rootView.findViewById(id);
      if (SPpais == null) {
        break missingId;
      }

      // The id R.id.TV_send maps to the field TVSend: the underscore is dropped and the next
      // letter upper-cased, a pattern every id in this method follows, as ED_numero gives
      // EDNumero.
      id = R.id.TV_send;
      TextView TVSend = rootView.findViewById(id);
      if (TVSend == null) {
        break missingId;
      }

      id = R.id.adViewF1;
      AdView adViewF1 = rootView.findViewById(id);
      if (adViewF1 == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // No lookup here: the root fills this field, so a root that is not a LinearLayout fails with
      // ClassCastException before the remaining ids are checked.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.descTextView;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = rootView.findViewById(id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.radioBus;
      RadioButton radioBus = rootView.findViewById(id);
      if (radioBus == null) {
        break missingId;
      }

      id = R.id.radio_tipo;
      RadioGroup radioTipo = rootView.findViewById(id);
      if (radioTipo == null) {
        break missingId;
      }

      id = R.id.radioWats;
      RadioButton radioWats = rootView.findViewById(id);
      if (radioWats == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }

      // This cast repeats the one made for constraintLayout and cannot fail once that one passed.
      return new Fragment1Binding((LinearLayout) rootView, EDNumero, Framlist, Framlist1, LineNum1,
          LineSpiner, RecyclerViewContacts, SPpais, TVSend, adViewF1, backgroundImage,
          constraintLayout, descTextView, filledTextField, radioBus, radioTipo, radioWats,
          sectionLabel);
    }
    // getResourceName turns the int id into package:type/name form, for example
    // "com.veltetix.directzap:id/TV_send". This makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate therefore get a complete binding or this exception, never a null
    // or partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
