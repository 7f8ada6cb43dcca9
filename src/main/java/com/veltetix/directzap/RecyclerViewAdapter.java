/*
 * Shows call-log entries (Chamada) in a RecyclerView, one row per entry, with a direction icon,
 * the number and the call time. onBindViewHolder wires six actions to each row, and all but copy
 * read the number back from the row's text view. Send opens a chat link in one of two chat apps,
 * chosen by Fragment1's radio selection. Edit puts the number into Fragment1's number field, share
 * sends it as plain text, call places a phone call after a confirmation dialog, and copy puts it
 * on the clipboard. Delete only shows a refusal message. The adapter reaches Fragment1 through its
 * static members and asks the activity passed in for the CALL_PHONE permission.
 */
package com.veltetix.directzap;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CallLog;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The row list is kept by reference, so changes made to it elsewhere appear only after a notify
 * call on this adapter.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final String TAG = "RecyclerViewAdapter";

    /**
     * Backing list; its size is the row count and each bind position indexes one entry.
     */
    private final List<Chamada> ListChamada;
    private final LayoutInflater mInflater;
    /**
     * Stays null until setClickListener is called; until then a row tap only logs.
     */
    private ItemClickListener mClickListener;
    private final Context mContext;
    /**
     * Kept apart from mContext because requestPermissions needs an Activity, while mContext is
     * used for dialogs, strings, the clipboard and starting intents.
     */
    private final Activity mActivity;

    // data is passed into the constructor
    RecyclerViewAdapter(Context context, Activity activity, List<Chamada> listChamada) {
        this.mInflater = LayoutInflater.from(context);
        this.ListChamada = listChamada;
        this.mContext = context;
        this.mActivity = activity;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_historico, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {

        // Written first because the send, edit, share and call listeners read the number back from
        // this text view rather than from the list.
        holder.contact_number.setText(ListChamada.get(position).getPhNumber());
        // getDir holds a CallLog type code: outgoing and incoming get their own icons, and every
        // other value, such as missed or rejected, falls to the missed-call icon.
        if (ListChamada.get(position).getDir() == CallLog.Calls.OUTGOING_TYPE) {
            holder.contact_number.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_made, 0, 0, 0);
        } else
        if (ListChamada.get(position).getDir() == CallLog.Calls.INCOMING_TYPE) {
            holder.contact_number.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_received, 0,0,0);
        } else
            holder.contact_number.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_missed,0,0,0);
        holder.contact_data.setText(ListChamada.get(position).callDayTime);
        // The delete icon uses the disabled drawable, in line with the delete listener below that
        // refuses removal.
        holder.TVexcluir.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete_disa,0,0,0);


        // Click listeners
        //E N V I A R
        holder.TVenviar.setOnClickListener(view -> {
            String phoneNumber = holder.contact_number.getText().toString();
            // The country code comes from the spinner in Fragment1 at tap time, not from this
            // row's entry.
            String countryCode = Fragment1.SPpais.getSelectedCountryCode();
            Log.d(TAG, " EnviarDigitado phoneNumber: " + phoneNumber);

            // matches() needs the whole text to fit: optional leading space, any number of
            // prefixes such as "+55 ", "(11) " or a 2 to 4 digit group, then two 3 to 4 digit
            // groups with optional spaces or dashes between. For example "11 98765-4321" fits as
            // "11 ", "98", "765", "-", "4321"; letters make it fail.
            final String regex = "^\\s?((\\+[1-9]{1,4}[ \\-]*)|(\\([0-9]{2,3}\\)[ \\-]*)|([0-9]{2,4})[ \\-]*)*?[0-9]{3,4}?[ \\-]*[0-9]{3,4}?\\s?";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(phoneNumber);

            if (matcher.matches()) {

                // For example, "55" + "11 98765-4321" gives "5511987654321".
                String phoneNumerCountry = Fragment1.NumeroLink(countryCode, phoneNumber);
                Log.d(TAG, " EnviarDigitado phoneNumerCountry: " + phoneNumerCountry);
                Intent message_to_whatsapp = new Intent(Intent.ACTION_VIEW);
                // The link is the same for both apps; only the package set below differs.
                message_to_whatsapp.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumerCountry)); //abre o próprio App

               // Any selection other than radioWats, including none, targets the business package.
               if (Fragment1.getTipoApi() == R.id.radioWats) {
                    Log.d(TAG, "Enviar Historico : whatsapp  ");
                    message_to_whatsapp.setPackage("com.whatsapp");
                    // With a package set, resolveActivity returns null when that app is absent, so
                    // a snackbar is shown instead of startActivity throwing
                    // ActivityNotFoundException.
                    if (message_to_whatsapp.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(message_to_whatsapp);
                    }else {
                        Snackbar snackbar = Snackbar.make(view, "APP whatsapp" + mContext.getString(R.string.nao_localizado), Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.setAction("Action", null).show();
                    }
                } else
                   {
                    Log.d(TAG, "Enviar Historico : whatsapp Business");
                    message_to_whatsapp.setPackage("com.whatsapp.w4b");
                    if (message_to_whatsapp.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(message_to_whatsapp);
                    } else {
                        Snackbar snackbar = Snackbar.make(view, "APP whatsapp Business" + mContext.getString(R.string.nao_localizado), Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.setAction("Action", null).show();
                    }
                }
                // Called whether or not the app was found, but only for numbers that passed the
                // pattern; it gets the spinner's code, the raw row text and the entry's name.
                Fragment1.CriarChatHistoric(countryCode, phoneNumber, ListChamada.get(position).phName);
            } else {
                Log.d(TAG, " Número incorreto: " + phoneNumber);
                Snackbar snackbar = Snackbar.make(view, mContext.getString(R.string.numero_invalido), Snackbar.LENGTH_LONG);
                snackbar.setTextColor(Color.RED);
                snackbar.setAction("Action", null).show();
            }

        });
        //E D I T
        holder.TVeditNumber.setOnClickListener(view -> {
            String phoneNumber = holder.contact_number.getText().toString();
            Log.d(TAG, " Edit  phoneNumber: " + phoneNumber);

            // Uses Patterns.PHONE rather than the send action's regex, so the two checks can
            // disagree on the same text.
            if (isPhoneNumberValid(phoneNumber)) {
                // Only fills the field; the visible page is not changed here.
                Fragment1.ED_numero.setText(phoneNumber);

            } else {
                Log.d(TAG, " Número Inválido: " + phoneNumber);
                Toast.makeText(view.getContext(), mContext.getString(R.string.por_favor_insira_nun_val), Toast.LENGTH_SHORT).show();
            }
        });
        //S H A R E
        holder.TVShare.setOnClickListener(view -> {
            String phoneNumber = holder.contact_number.getText().toString();
            Log.d(TAG, " Share contanct: "+ phoneNumber);
            Intent Intent_send = new Intent();
            Intent_send.setAction(Intent.ACTION_SEND);
            Intent_send.putExtra(Intent.EXTRA_TEXT, phoneNumber);
            Intent_send.setType("text/plain");

            // A null chooser title leaves the title to the system default.
            Intent shareIntent = Intent.createChooser(Intent_send, null);
            Context context = view.getContext();
            context.startActivity(shareIntent);
        });
        //C A L L
        holder.TVchamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is asynchronous, so the check below still sees the old state on this
                // tap; after granting, the user taps again to reach the dialog.
                getPermission(view);
                String phoneNumber = holder.contact_number.getText().toString();
                Log.d(TAG, " chamar contanct: "+ phoneNumber);
                // trim drops surrounding spaces from the row text before it goes into the tel:
                // URI.
                Uri uri = Uri.parse("tel:" + phoneNumber.trim());
                // ACTION_CALL dials at once without the dialer, which is why it needs CALL_PHONE
                // and goes through the confirmation dialog first.
                Intent Chamar = new Intent(Intent.ACTION_CALL);
                Chamar.setData(uri);

                if (Permissao(view)) {
                    ChamarDialog(phoneNumber, Chamar);
                } else {
                    Snackbar snackbar = Snackbar.make(view, R.string.coneceda_permissao, Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll.setMargins(0, 0, 0, 0);
                    // Full-width params with zero margins stretch the snackbar across the screen.
                    snackbarView.setLayoutParams(ll);
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();
                }
            }

            // Diálogo para chamar
            private void ChamarDialog(String phoneNumber, Intent Chamar) {
                // Built on mContext, which must be an activity context for the dialog window to
                // show.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(phoneNumber);
                builder.setTitle(R.string.confirmar_cha);
                builder.setCancelable(true);
                builder.setPositiveButton(
                        R.string.chamar,
                        (dialog, id) -> {
                            dialog.cancel();
                            mContext.startActivity(Chamar);
                        });
                builder.setNegativeButton(
                        R.string.cancelar,
                        (dialog, id) -> dialog.cancel()
                );
                AlertDialog alert = builder.create();
                alert.show();
            }

            //Verificar se permissão de CHAMAR
            private boolean Permissao(View view) {
                return ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
            }

            //Solicitar permissão para CHAMAR
            private void getPermission(View view) {
                if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0; the result is delivered to mActivity, not to this adapter.
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 0);
                }
            }


        });

        //E X C L U I R
        holder.TVexcluir.setOnClickListener(view -> {
            // Only rebinds the rows; the list is unchanged and the snackbar reports that removal
            // is not allowed.
            notifyDataSetChanged();
            Snackbar snackbar = Snackbar.make(view, R.string.nao_permitido, Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        });

        holder.TVcopiar.setOnClickListener(v -> {
            // Reads from the list at the position captured when the row was bound, not from the
            // text view.
            String text = ListChamada.get(position).getPhNumber();
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label only describes the clip; the copied text is just the number.
            ClipData clip = ClipData.newPlainText("plain/text", text);
            clipboard.setPrimaryClip(clip);
            Snackbar snackbar = Snackbar.make(v, text+mContext.getString(R.string.copiado), Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return ListChamada.size();
    }

    /**
     * True only when the whole string fits Patterns.PHONE, not just a part of it.
     */
    private boolean isPhoneNumberValid(String phoneNumber) {
        return android.util.Patterns.PHONE.matcher(phoneNumber).matches();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contact_number, contact_data;
        TextView TVenviar, TVeditNumber, TVShare, TVchamar, TVexcluir, TVcopiar;


        ViewHolder(View itemView) {
            super(itemView);
            contact_number = itemView.findViewById(R.id.contact_number); //phone number
            contact_data = itemView.findViewById(R.id.contact_data); //DATA

            TVenviar = itemView.findViewById(R.id.TVenviar);
            TVeditNumber = itemView.findViewById(R.id.TVeditNumber);
            TVShare = itemView.findViewById(R.id.TVShare);
            TVchamar = itemView.findViewById(R.id.TVchamar);
            TVexcluir = itemView.findViewById(R.id.TVexcluir);
            TVcopiar = itemView.findViewById(R.id.TVcopiar);
            // Makes the whole row clickable besides its action views; taps go to onClick below.
            itemView.setOnClickListener(this);

        }

        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or rebound, and that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            Log.d(TAG, "onClick: " + contact_number.getText() + " : " + getAdapterPosition());
        }

    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; null stops forwarding.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


}
