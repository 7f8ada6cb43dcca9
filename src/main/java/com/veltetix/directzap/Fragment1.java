/*
 * Lets the user type a phone number, choose a country code and pick WhatsApp or WhatsApp Business,
 * then opens a chat link in the chosen app and records the number in a history list. onViewCreated
 * loads the history from MainActivity's preferences into the static Fragment2.ListChatHistoric,
 * binds it to RVadapterHistor and wires the send button to EnviarDigitado. A successful send calls
 * CriarChatHistoric, which puts the entry first, refreshes both fragments' adapters, saves the
 * whole list as JSON, shows an interstitial and notifies the backup manager. The static views and
 * helpers let other classes reach this state, and they depend on onViewCreated having run first.
 */
package com.veltetix.directzap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hbb20.CountryCodePicker;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * First {@link Fragment}: country code picker, telephone field, send button,
 * RadioGroup for selecting WhatsApp or WhatsApp Business, and the chat history list.
 * Shows the interstitial ad through {@link MainActivity}.
 * Saves the history in the preferences of {@link MainActivity}.
 * Uses {@link RecyclerViewAdapterHistoric}.
 *
 */
public class Fragment1 extends Fragment implements RecyclerViewAdapterHistoric.ItemClickListener {

    /**
     * Holds the view that EnviarDigitado uses for its Snackbars; it is set in onViewCreated.
     */
    private static View rootView;
    protected static String TAG = "Fragment1";

    private TextView TV_send;
    private RecyclerView RecyclerViewContacts;
    private FrameLayout Framlist;
    private List<Chamada> ListChamada;

    private RecyclerViewAdapter RVadapter;

    /**
     * Static so that the static getTipoApi, and through it CriarChatHistoric, can read the
     * selection without a fragment instance.
     */
    private static RadioGroup radio_tipo;  // Whatsapp | whats business
    static CountryCodePicker SPpais;
    static TextInputEditText ED_numero;
    private Button BTgetPermissao;
    private Chamada chamada;

    /**
     * Adapter over the shared history list; static so that CriarChatHistoric can refresh it.
     */
    static RecyclerViewAdapterHistoric RVadapterHistor;
    /**
     * Created in onViewCreated; NotifyBackup needs it to be set before any history is saved.
     */
    static BackupManager backupManager;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerViewContacts = view.findViewById(R.id.RecyclerViewContacts);
        ListChamada = new ArrayList<>();

        ED_numero = view.findViewById(R.id.ED_numero);
        SPpais = view.findViewById(R.id.SPpais);
        TV_send = view.findViewById(R.id.TV_send);
        radio_tipo = view.findViewById(R.id.radio_tipo);
        Framlist = view.findViewById(R.id.Framlist);

        // The list is shared with Fragment2 through a static field, and loadData below replaces
        // this instance. Fragment2's adapter takes the instance loaded here, so both adapters hold
        // the same list.
        Fragment2.ListChatHistoric = new ArrayList<>();

        // Load banner ad, and create backup manager
        rootView = view;
        AdView mAdView = view.findViewById(R.id.adViewF1);
        // Uses the request built in MainActivity.onCreate, which runs before this view exists;
        // MainActivity.activity and MainActivity.preferences come from the same place.
        mAdView.loadAd(MainActivity.adRequest);
        backupManager = new BackupManager(MainActivity.activity.getApplicationContext());

        // Order matters: loadData must replace the shared list before SetAdapterCals2 hands it to
        // the adapter, or the adapter would keep the empty list created above.
        loadData();
        SetAdapterCals2();
        ExecTV_send();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume:  ");
        // Redraws the history so that entries added while this page was off screen are shown.
        RVadapterHistor.notifyDataSetChanged();
        super.onResume();
    }

    private void getPermissao() {
        //solicitar permissão
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            // The request code is 0, and the result goes to the activity's permission callback
            // rather than to this fragment.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_CALL_LOG}, 0);
        }
    }

    private boolean Permissao() {
        //verificar permissão
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("Range")
    private void getCallDetails() {
        // The query runs in a Runnable posted with a 500 ms delay to a Handler on the calling
        // thread's Looper, so it runs on that thread after the delay.
        Runnable myRunnable = () -> {

            ListChamada.clear();
            // The sort-order argument carries both the newest-first ordering and a limit, so at
            // most 30 rows come back.
            Cursor managedCursor = getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                    null, null, CallLog.Calls.DATE + " DESC LIMIT 30");
            // Column indexes are looked up once and reused for every row.
            int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
            int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
            int date = managedCursor.getColumnIndex(CallLog.Calls.DATE);
            int duration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
            int name = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);


            while (managedCursor.moveToNext()) {
                chamada = new Chamada();
                String phNumber = managedCursor.getString(number);
                String phName = managedCursor.getString(name);
                String callType = managedCursor.getString(type);
                String callDate = managedCursor.getString(date);

                // DATE holds epoch milliseconds; for example, 0 formats as 01/01/70 00:00 in a UTC
                // time zone. The formatted text is for display, while the raw value is kept in
                // callDate.
                long milliSeconds = Long.parseLong(callDate);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm");
                Date dt = new Date(milliSeconds);
                String dateString = formatter.format(dt);

                String callDuration = managedCursor.getString(duration);
                // TYPE is a numeric code, stored both as text in callType and as an int in dir.
                int dir = Integer.parseInt(callType);

                chamada.setPhName(phName);
                chamada.setPhNumber(phNumber);
                chamada.setCallType(callType);
                chamada.setCallDayTime(dateString);
                chamada.setDir(dir);
                chamada.setCallDate(callDate);
                chamada.setCallDuration(callDuration);
                ListChamada.add(chamada);
            }

            Log.d(TAG, "getCallDetails:  " + ListChamada.get(0).callDayTime);

            RVadapter.notifyDataSetChanged();

            managedCursor.close();
        };

        new Handler().postDelayed(myRunnable, 500);
    }

    private void SetAdapterCals() {
        RecyclerViewContacts.setLayoutManager(new LinearLayoutManager(getContext()));

        RVadapter = new RecyclerViewAdapter(getContext(), getActivity(), ListChamada);
        RecyclerViewContacts.setAdapter(RVadapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        RecyclerViewContacts.addItemDecoration(dividerItemDecoration);
    }

    private void loadData() {
        Gson gson = new Gson();
        // Reads the JSON that SaveListHistoricPrefer writes under the same key. A missing key
        // gives null, Gson returns null for null input, and the check below then starts an empty
        // list.
        String jsonNumerHistor = MainActivity.preferences.getString("ListChatHistoric", null);
        Type type = new TypeToken<ArrayList<Chamada>>() {
        }.getType();
        Fragment2.ListChatHistoric = gson.fromJson(jsonNumerHistor, type);

        if (Fragment2.ListChatHistoric == null) {
            Fragment2.ListChatHistoric = new ArrayList<>();
        }
    }

    private void SetAdapterCals2() {
        RecyclerViewContacts.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passes the shared list itself, so changes made through Fragment2.ListChatHistoric appear
        // after notifyDataSetChanged.
        RVadapterHistor = new RecyclerViewAdapterHistoric(getContext(), getActivity(), Fragment2.ListChatHistoric);
        RVadapterHistor.setClickListener(this);
        RecyclerViewContacts.setAdapter(RVadapterHistor);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        RecyclerViewContacts.addItemDecoration(dividerItemDecoration);
    }

    //Register button Send text
    private void ExecTV_send() {
        TV_send.setOnClickListener(view -> EnviarDigitado());
    }

    //Get RadioBtn select(WhatsApp, WhatsApp Business)
    public static int getTipoApi() {
        // Returns the checked button's view id, or -1 when none is checked; callers compare it
        // with R.id.radioWats.
        return radio_tipo.getCheckedRadioButtonId();
    }

    //Send DataString(Country or Phone) for intent ACTION_VIEW(WhatsApp, WhatsApp Business)
    public void EnviarDigitado() {
        Snackbar snackbar;

        // For an empty field, only the "please insert" Snackbar is shown.
        if (ED_numero.getText().toString().length() > 0) {

            String phoneNumerCountry;
            String selectedCountryCode = SPpais.getSelectedCountryCode();
            String phoneNumber = ED_numero.getText().toString();
            Log.d(TAG, " EnviarDigitado phoneNumber: " + phoneNumber);

            // Accepts an optional + prefix of one to four nonzero digits, parenthesised area codes
            // and digit groups separated by spaces or hyphens, ending in two groups of three or
            // four digits. For example, (11) 9876-5432 matches, while any letter makes the match
            // fail.
            Pattern phoneNumberPattern = Pattern.compile("^\\s?((\\+[1-9]{1,4}[ \\-]*)|(\\([0-9]{2,3}\\)[ \\-]*)|([0-9]{2,4})[ \\-]*)*?[0-9]{3,4}?[ \\-]*[0-9]{3,4}?\\s?");

            if (phoneNumberPattern.matcher(phoneNumber).matches()) {
                // NumeroLink returns digits only, and adds the picked country code unless the
                // typed number starts with +.
                phoneNumerCountry = NumeroLink(selectedCountryCode, phoneNumber);
                Log.d(TAG, " EnviarDigitado phoneNumerCountry: " + phoneNumerCountry);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The number goes into the phone parameter of the public WhatsApp link; setPackage
                // then limits the intent to one app.
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumerCountry));

                if (getTipoApi() == (R.id.radioWats)) {
                    Log.d(TAG, "EnviarDigitado : whatsapp  ");

                    intent.setPackage("com.whatsapp");
                    // resolveActivity returns null when nothing in that package handles the link,
                    // for example when the app is not installed. In that case a Snackbar is shown
                    // and nothing is recorded.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                        startActivity(intent);
                        // History is written only after the chat has started, with an empty name.
                        CriarChatHistoric(selectedCountryCode, phoneNumber, "");

                    } else {
                        snackbar = Snackbar.make(rootView, "APP whatsapp" + getString(R.string.nao_localizado), Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.setAction("Action", null).show();
                    }
                } else {
                    // Any id other than radioWats, including -1 for no selection, takes the
                    // Business branch.
                    Log.d(TAG, "EnviarDigitado : whatsapp Business");

                    intent.setPackage("com.whatsapp.w4b");
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                        startActivity(intent);
                        CriarChatHistoric(selectedCountryCode, phoneNumber, "");

                    } else {
                        snackbar = Snackbar.make(rootView, "APP whatsapp Business" + getString(R.string.nao_localizado), Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.setAction("Action", null).show();
                    }
                }

            } else {
                Log.d(TAG, " Número incorreto: " + phoneNumber);
                snackbar = Snackbar.make(rootView, R.string.numero_invalido, Snackbar.LENGTH_LONG);
                snackbar.setTextColor(Color.RED);
                snackbar.setAction("Action", null).show();
            }

        } else {
            Log.d(TAG, "Por favor, Insira um telefone válido");
            snackbar = Snackbar.make(rootView, R.string.por_favor_insira_nun_val, Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.RED);
            snackbar.setAction("Action", null).show();
        }
    }

    // Number for the phone= parameter: digits only. A number typed with its own "+" already holds
    // its country code, so the given one is not prepended.
    static String NumeroLink(String countryCode, String phoneNumber) {
        // For example, country 55 with (11) 9876-5432 gives 551198765432. +55 11 9876-5432 gives
        // the same result, because the typed digits after + are kept and 55 is not added again.
        return (phoneNumber.trim().startsWith("+") ? "" : countryCode) + phoneNumber.replaceAll("[^0-9]", "");
    }

    // Create and Save Data in List, Save List in Prefer. , Verify if is in List contacts
    static void CriarChatHistoric(String phCountry, String phoneNumer, String nome) {
        // Builds the entry from the picked code, the typed number, the given name and the checked
        // radio id (stored in dir), stamped with the current time as yyyy/MM/dd HH:mm.
        Chamada chamada = new Chamada();
        chamada.setPhCountry(phCountry);
        chamada.setPhName(nome);
        chamada.setPhNumber(phoneNumer);
        chamada.setDir(getTipoApi());

        String data = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(Calendar.getInstance().getTime());
        Log.d(TAG, "CriarChatHistoric data: " + data);
        chamada.setCallDayTime(data);

        // List.contains uses Chamada's equals. If an equal entry is already present, nothing is
        // added, saved, advertised or backed up.
        if (!Fragment2.ListChatHistoric.contains(chamada)) {
            // Index 0 keeps the newest entry first. Both adapters wrap this same list, so both are
            // notified.
            Fragment2.ListChatHistoric.add(0, chamada);
            RVadapterHistor.notifyDataSetChanged();
            Fragment2.RVadapterHistoric.notifyDataSetChanged();
            // The whole list is rewritten to preferences on every addition.
            SaveListHistoricPrefer(Fragment2.ListChatHistoric);

            MainActivity.ShowAdsInter();

            NotifyBackup();
        } else {
            Log.d(TAG, "CriarChatHistoric : Contato existente ");
        }
    }

    private static void NotifyBackup() {
        // Only marks the app's data as changed; the platform decides when the backup runs.
        backupManager.dataChanged();
    }

    // Save in Prefer. to ListChatHistoric
    public static void SaveListHistoricPrefer(List<Chamada> ListChatHistoric) {
        // Serialises the full list to one JSON string under the key that loadData reads; commit
        // writes it synchronously before returning.
        Gson gson = new Gson();
        String s = gson.toJson(ListChatHistoric);
        MainActivity.editor.putString("ListChatHistoric", s);
        MainActivity.editor.commit();
    }

    /**
     * Clicks on history rows do nothing on this page.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
