/*
 * Shows the saved chat history in a RecyclerView, one row per Chamada, with the number prefixed by
 * its country code, the time, and an icon for the chat app used. Each row gets the same six
 * actions as the call-log list, but they read number, country and name from the list entry rather
 * than from the row text, and delete really removes the entry. Deleting saves the shortened list
 * through Fragment1.SaveListHistoricPrefer and refreshes the adapters held by Fragment1 and
 * Fragment2. The send action calls MainActivity.ShowAdsInter before it checks the number and opens
 * the chat link.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The list is kept by reference, so removing an entry here also changes the caller's list.
 */
public class RecyclerViewAdapterHistoric extends RecyclerView.Adapter<RecyclerViewAdapterHistoric.ViewHolder> {
    /**
     * Same tag as the call-log adapter, so log lines from both lists appear under one filter.
     */
    private final String TAG = "RecyclerViewAdapter";

    private final List<Chamada> ListChatHistoric;
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private final Context mContext;
    private final Activity mActivity;

    /**
     * Scratch fields shared by every row and listener. Each bind and each tap overwrites them from
     * the entry at its own position, so they hold whichever row was touched last and are reloaded
     * before use.
     */
    private String countryCode;
    private String phoneNumber;
    String phoneName;
    private String phoneNumerCountry;

    // data is passed into the constructor
    RecyclerViewAdapterHistoric(Context context, Activity activity, List<Chamada> listChamada) {
        this.mInflater = LayoutInflater.from(context);
        this.ListChatHistoric = listChamada;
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
    public void onBindViewHolder(@NonNull RecyclerViewAdapterHistoric.ViewHolder holder, int position) {
        // Country code and number are stored apart in each entry and are joined only for display
        // and the link.
        phoneNumber = ListChatHistoric.get(position).getPhNumber();
        countryCode = ListChatHistoric.get(position).getPhCountry();
        phoneName = ListChatHistoric.get(position).getPhName();

        // Display form; for example code "55" and number "11987654321" give "+55 11987654321".
        phoneNumerCountry = "+"+countryCode+" "+phoneNumber;
        holder.contact_data.setText(ListChatHistoric.get(position).callDayTime);
        // dir is compared with a radio button id rather than a CallLog type: radioBus gets the
        // business icon and every other value the standard one.
        if(ListChatHistoric.get(position).dir== R.id.radioBus)
            holder.contact_data.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_whatsapp_b,0,0,0);
        else
            holder.contact_data.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_whatsapp_icon,0,0,0);

        holder.contact_number.setText(phoneNumerCountry);
        holder.contact_number.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.phone_message,0,0,0);
        // The enabled delete icon, since removal works in this list.
        holder.TVexcluir.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete,0,0,0);


        // Click listeners
        //E N V I A R
        holder.TVenviar.setOnClickListener(view -> {
            // Reloaded because binding other rows may have overwritten the shared fields since
            // this row was bound.
            phoneNumber = ListChatHistoric.get(position).getPhNumber();
            countryCode = ListChatHistoric.get(position).getPhCountry();
            phoneName = ListChatHistoric.get(position).getPhName();
            phoneNumerCountry= "+"+countryCode+" "+phoneNumber;
            Log.d(TAG, " EnviarDigitado phoneNumber: " + phoneNumber);

            // Called before validation, so it runs even when the number is rejected.
            MainActivity.ShowAdsInter();

            final String regex = "^\\s?((\\+[1-9]{1,4}[ \\-]*)|(\\([0-9]{2,3}\\)[ \\-]*)|([0-9]{2,4})[ \\-]*)*?[0-9]{3,4}?[ \\-]*[0-9]{3,4}?\\s?";
            Pattern pattern = Pattern.compile(regex);
            // Checks only the stored number; the country code is added later, inside the link.
            java.util.regex.Matcher matcher = pattern.matcher(phoneNumber);

            if (matcher.matches()) {
                Log.d(TAG, " EnviarDigitado phoneNumerCountry: " + phoneNumerCountry);
                Intent message_to_whatsapp = new Intent(Intent.ACTION_VIEW);
                // The URL carries digits only, not the "+" and space of the displayed form.
                message_to_whatsapp.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + Fragment1.NumeroLink(countryCode, phoneNumber))); //abre o próprio App

                // The app is chosen per entry from its stored dir, not from Fragment1's current
                // selection; any value other than radioWats uses the business package.
                if (ListChatHistoric.get(position).dir == R.id.radioWats) {
                    Log.d(TAG, "Enviar Historico : whatsapp  ");
                    message_to_whatsapp.setPackage("com.whatsapp");
                    // resolveActivity returns null when the package is not installed, which leads
                    // to the snackbar instead of a failed launch.
                    if (message_to_whatsapp.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(message_to_whatsapp);
                    } else {
                        Snackbar snackbar = Snackbar.make(view, "APP whatsapp" + mContext.getString(R.string.nao_localizado), Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.setAction("Action", null).show();
                    }
                } else {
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
            } else {
                // Unlike the call-log list, nothing is recorded here on either path; the entry
                // already exists.
                Log.d(TAG, " Número incorreto: " + phoneNumber);
                Snackbar snackbar = Snackbar.make(view, mContext.getString(R.string.numero_invalido), Snackbar.LENGTH_LONG);
                snackbar.setTextColor(Color.RED);
                snackbar.setAction("Action", null).show();
            }

        });
        //E D I T
        holder.TVeditNumber.setOnClickListener(view -> {
            phoneNumber = ListChatHistoric.get(position).getPhNumber();
            countryCode = ListChatHistoric.get(position).getPhCountry();
            phoneName = ListChatHistoric.get(position).getPhName();
            phoneNumerCountry= "+"+countryCode+" "+phoneNumber;
            Log.d(TAG, " Edit  phoneNumber: " + phoneNumber);
            // Only the number goes into Fragment1's field, without its country code.
            Fragment1.ED_numero.setText(phoneNumber);
            // Switches the pager to page 0 so the filled field is visible.
            MainActivity.viewPager.setCurrentItem(0);
        });
        //S H A R E
        holder.TVShare.setOnClickListener(view -> {
            phoneNumber = ListChatHistoric.get(position).getPhNumber();
            countryCode = ListChatHistoric.get(position).getPhCountry();
            phoneName = ListChatHistoric.get(position).getPhName();
            phoneNumerCountry= "+"+countryCode+" "+phoneNumber;
            Log.d(TAG, " Share contanct: "+ phoneNumber);
            Intent Intent_send = new Intent();
            Intent_send.setAction(Intent.ACTION_SEND);
            // Shares two lines, the name and then the number, without the country code.
            Intent_send.putExtra(Intent.EXTRA_TEXT, phoneName+"\n"+phoneNumber);
            Intent_send.setType("text/plain");

            Intent shareIntent = Intent.createChooser(Intent_send, null);
            Context context = view.getContext();
            context.startActivity(shareIntent);
        });
        //C A L L
        holder.TVchamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloaded from the entry, so the dialog and the tel: URI use this row's data even
                // if other rows were bound since.
                phoneNumber = ListChatHistoric.get(position).getPhNumber();
                countryCode = ListChatHistoric.get(position).getPhCountry();
                phoneName = ListChatHistoric.get(position).getPhName();
                phoneNumerCountry= "+"+countryCode+" "+phoneNumber;

                getPermission(view);
                Log.d(TAG, " chamar contanct: "+ phoneName+" | "+phoneNumber);
                // Dials the stored number without its country code.
                Uri uri = Uri.parse("tel:" + phoneNumber.trim());
                Intent Chamar = new Intent(Intent.ACTION_CALL);
                Chamar.setData(uri);

                if (Permissao(view)) {
                    // The dialog shows the name on one line and the number below it.
                    ChamarDialog(phoneName,phoneNumber, Chamar);
                } else {
                    Snackbar snackbar = Snackbar.make(view, mContext.getString(R.string.coneceda_permissao), Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll.setMargins(0, 0, 0, 0);
                    snackbarView.setLayoutParams(ll);
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();
                }
            }

            // Diálogo para chamar
            private void ChamarDialog(String contact_name, String numerPhone, Intent Chamar) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(contact_name+"\n"+numerPhone);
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
                // Checked after getPermission, so on the first tap it still reports the old state.
                return ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
            }

            //Solicitar permissão para CHAMAR
            private void getPermission(View view) {
                if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The result goes to mActivity under request code 0.
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 0);
                }
            }
        });

        //E X C L U I R
        holder.TVexcluir.setOnClickListener(view -> {
            // Removes the item before saving, so the stored list already excludes it. Both tabs'
            // adapters hold this list; notifyDataSetChanged then rebinds every row of each, so each
            // listener's captured position points at the shifted items again.
            ListChatHistoric.remove(position);
            Fragment1.SaveListHistoricPrefer(ListChatHistoric);
            // Both static adapters are used directly, so Fragment1 and Fragment2 must both have
            // created them before a delete, or this throws.
            Fragment1.RVadapterHistor.notifyDataSetChanged();
            Fragment2.RVadapterHistoric.notifyDataSetChanged();
            // Shown after the save and both refreshes.
            Snackbar snackbar = Snackbar.make(view, R.string.numero_removido, Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        });

        holder.TVcopiar.setOnClickListener(v -> {
            // Only the number is reloaded; the copied text has no country code.
            phoneNumber = ListChatHistoric.get(position).getPhNumber();
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("plain/text", phoneNumber);
            clipboard.setPrimaryClip(clip);
            Snackbar snackbar = Snackbar.make(v, phoneNumber+mContext.getString(R.string.copiado), Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Read again on every layout, so it tracks removals made by the delete action.
        return ListChatHistoric.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contact_number, contact_data;
        TextView TVenviar, TVeditNumber, TVShare, TVchamar, TVexcluir, TVcopiar;


        ViewHolder(View itemView) {
            super(itemView);
            contact_number = itemView.findViewById(R.id.contact_number); //country code + phone number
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
