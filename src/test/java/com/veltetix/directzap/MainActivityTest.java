/*
 * Drives the whole app through its screens under Robolectric. Each test starts a fresh
 * MainActivity in setUp, then works through helpers. install makes a package answer the chat link.
 * send types a country code and number into Fragment1's static fields, taps send and returns the
 * started intent. saved reads the JSON written to shared preferences, lists and row lay out the
 * two history lists to reach their rows, and snackbar reads the message on screen. The tests read
 * static state on MainActivity, Fragment1 and Fragment2 directly, and after each click they idle
 * the main looper so that posted work runs before the asserts.
 */
package com.veltetix.directzap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are the packages that the send intent must target for the radioWats and radioBus
     * choices.
     */
    private static final String WHATSAPP = "com.whatsapp";
    private static final String BUSINESS = "com.whatsapp.w4b";

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, and the idle call then runs
        // work posted during them, such as the interstitial load, which answers through a post to
        // the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void opensWithTwoTabsAndTheSendViews() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Enviar", tabs.getTabAt(0).getText().toString());
        assertEquals("Histórico", tabs.getTabAt(1).getText().toString());
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        // getRootView returns the window's decor view, so each id is looked up across the whole
        // window and not only one page.
        View page = activity.findViewById(R.id.TV_send).getRootView();
        for (int id : new int[]{R.id.SPpais, R.id.ED_numero, R.id.radioBus, R.id.adViewF1}) {
            assertTrue(page.findViewById(id).isShown());
        }
        assertEquals(R.id.radioWats, Fragment1.getTipoApi());

        // Tapping the country picker's click area opens its dialog, and the item count over 200
        // shows that the full country list loaded.
        activity.findViewById(com.hbb20.R.id.rlClickConsumer).performClick();
        idle();
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(com.hbb20.R.id.recycler_countryDialog);
        assertTrue(countries.getAdapter().getItemCount() > 200);
    }

    @Test
    public void sendOpensTheChosenAppAndSavesTheEntry() {
        install(WHATSAPP);
        install(BUSINESS);
        // Both apps are installed, so the radio choice alone picks the target. Country 55 and
        // number 11987654321 give phone=5511987654321, the code followed by the number.
        Intent chat = send("55", "11987654321");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=5511987654321", chat.getDataString());
        assertEquals(WHATSAPP, chat.getPackage());
        // The saved JSON uses Chamada's field names as keys, so this checks the key phNumber.
        assertTrue(saved().contains("\"phNumber\":\"11987654321\""));
        // The link takes digits only, and a number typed with its own "+" keeps its own code.
        assertEquals(chat.getDataString(), send("55", "(11) 98765-4321").getDataString());
        assertEquals("https://api.whatsapp.com/send?phone=15550100", send("55", "+1 555-0100").getDataString());

        activity.<android.widget.RadioButton>findViewById(R.id.radioBus).performClick();
        assertEquals(BUSINESS, send("1", "5550100").getPackage());
        // The assert shows that each of the four sends added an entry, so none counted as a repeat
        // under Chamada.equals, not even the two typings of the same number.
        assertEquals(4, Fragment2.ListChatHistoric.size());
    }

    @Test
    public void sendErrorsShowAMessageAndSaveNothing() {
        assertNull(send("55", ""));
        assertEquals(app.getString(R.string.por_favor_insira_nun_val), snackbar());
        // Letters fail the phone pattern and show the invalid-number message, not the empty-field
        // one.
        assertNull(send("55", "abcdefgh"));
        assertEquals(app.getString(R.string.numero_invalido), snackbar());
        assertNull(send("55", "11987654321"));
        assertEquals("APP whatsapp" + app.getString(R.string.nao_localizado), snackbar());
        // Nothing is written even for the valid number whose app is missing, so the app check
        // comes before saving.
        assertNull(saved());
    }

    @Test
    public void repeatedSendAddsNothing() {
        install(WHATSAPP);
        send("55", "11987654321");
        String json = saved();
        // A repeated send still starts the chat, but the list stays at one entry and the saved
        // JSON is unchanged.
        assertNotNull(send("55", "11987654321"));
        assertEquals(1, Fragment2.ListChatHistoric.size());
        assertEquals(json, saved());
    }

    @Test
    public void historyListsNewestFirstInBothTabsAndAfterARestart() {
        install(WHATSAPP);
        send("55", "11111111");
        send("55", "22222222");
        for (RecyclerView list : lists()) {
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("+55 22222222", text(list, 0, R.id.contact_number));
            assertEquals("+55 11111111", text(list, 1, R.id.contact_number));
        }
        // Only rows in the second tab are checked for a non-empty contact_data text.
        assertFalse(text(lists().get(1), 0, R.id.contact_data).isEmpty());

        // A second activity rebuilds both lists from the saved history, and the count staying at 2
        // shows that the reload adds no copies.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("+55 22222222", text(lists().get(1), 0, R.id.contact_number));
        assertEquals(2, lists().get(0).getAdapter().getItemCount());
    }

    @Test
    public void rowResendUsesTheEntrysOwnApp() {
        install(BUSINESS);
        activity.<android.widget.RadioButton>findViewById(R.id.radioBus).performClick();
        send("55", "11 98765-4321");
        // The radio is switched back before the resend, so the expected BUSINESS package proves
        // that the row uses the entry's stored dir and not the current choice.
        activity.<android.widget.RadioButton>findViewById(R.id.radioWats).performClick();

        row(lists().get(1), 0).findViewById(R.id.TVenviar).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(BUSINESS, chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=5511987654321", chat.getDataString());
    }

    @Test
    public void rowEditPutsTheNumberInTheFieldOnTheFirstTab() {
        install(WHATSAPP);
        send("55", "11987654321");
        // The field is cleared first, so the number seen after the tap must have come from the
        // row.
        Fragment1.ED_numero.setText("");
        MainActivity.viewPager.setCurrentItem(1);

        row(lists().get(1), 0).findViewById(R.id.TVeditNumber).performClick();
        assertEquals("11987654321", Fragment1.ED_numero.getText().toString());
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void rowShareOffersTheNameAndNumber() {
        install(WHATSAPP);
        send("55", "11987654321");
        row(lists().get(1), 0).findViewById(R.id.TVShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // This history entry has no name, so the shared text is the empty name, the line break,
        // then the number.
        assertEquals("\n11987654321", share.getStringExtra(Intent.EXTRA_TEXT));

        // A call-log row shares its number too.
        Chamada call = new Chamada();
        call.setPhNumber("11987654321");
        // A call-log adapter is built by hand around one Chamada, and its row's share text is the
        // number alone.
        RecyclerViewAdapter calls = new RecyclerViewAdapter(activity, activity, List.of(call));
        // A plain FrameLayout serves as the parent, and view type 0 is passed.
        RecyclerViewAdapter.ViewHolder holder = calls.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        calls.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.TVShare).performClick();
        share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("11987654321", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowCallAsksForThePermissionThenConfirms() {
        install(WHATSAPP);
        send("55", "11987654321");
        row(lists().get(1), 0).findViewById(R.id.TVchamar).performClick();
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(app.getString(R.string.coneceda_permissao), snackbar());
        // Without the permission, the tap requests CALL_PHONE and starts no call.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row(lists().get(1), 0).findViewById(R.id.TVchamar).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // With the permission granted, a confirm dialog comes first, and nothing starts until its
        // positive button is tapped.
        assertNull(shadowOf(app).getNextStartedActivity());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses the stored number without its country code.
        assertEquals("tel:11987654321", call.getDataString());
    }

    @Test
    public void rowDeleteInEitherTabRemovesTheEntryEverywhere() {
        install(WHATSAPP);
        send("55", "11111111");
        send("55", "22222222");
        send("55", "33333333");

        row(lists().get(0), 0).findViewById(R.id.TVexcluir).performClick();
        // Row 0 of the first tab is the newest, 33333333. After it goes, the second tab holds
        // 22222222 then 11111111, so row 1 deletes 11111111, leaving only 22222222.
        row(lists().get(1), 1).findViewById(R.id.TVexcluir).performClick();
        assertEquals(app.getString(R.string.numero_removido), snackbar());
        for (RecyclerView list : lists()) {
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("+55 22222222", text(list, 0, R.id.contact_number));
        }
        assertFalse(saved().contains("11111111"));
        assertFalse(saved().contains("33333333"));
        assertTrue(saved().contains("22222222"));
    }

    @Test
    public void rowCopyPutsTheNumberOnTheClipboard() {
        install(WHATSAPP);
        send("55", "11987654321");
        row(lists().get(1), 0).findViewById(R.id.TVcopiar).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("11987654321", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutOpensFromTheMenuAndCloses() {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.sobre));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertNotNull(about.findViewById(R.id.linkPolice));
        about.findViewById(R.id.btFechar).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void resumeLoadsAnInterstitialThatANewEntryShowsOnce() {
        // setUp's resume started the interstitial load, and its idle let the posted answer run,
        // which logs onAdLoaded.
        assertTrue(logged("onAdLoaded"));
        install(WHATSAPP);
        send("55", "11111111");
        assertTrue(logged("The ad was shown."));
        ShadowLog.clear();
        send("55", "22222222");
        // The log is cleared first, so this shows that the second new entry doesn't show the ad
        // again.
        assertFalse(logged("The ad was shown."));
        for (int banner : new int[]{R.id.adViewF1, R.id.adViewF2}) {
            // A banner reads "Ad" only after loadAd was called on it.
            assertEquals("Ad", activity.<TextView>findViewById(banner).getText().toString());
        }
    }

    @Test
    public void phonePatternAcceptsNumbersAndRejectsOthers() {
        install(WHATSAPP);
        for (String number : new String[]{"1234-5678", "11 98765-4321", "+55 11 98765-4321",
                "(11) 98765-4321", "987654"}) {
            assertNotNull(number, send("55", number));
        }
        // These are rejected: five digits is too short, a letter sits among the digits, the code
        // starts with 0, and dots are used as separators.
        for (String number : new String[]{"abc", "12345", "98765-43a1", "+0 1234-5678", "12.345.678"}) {
            assertNull(number, send("55", number));
        }
    }

    /** Makes a package answer the chat link, as an installed app would. */
    private void install(String packageName) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The activity's component and its intent filter are registered for the package.
        ComponentName chat = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity resolves implicit intents with CATEGORY_DEFAULT added, so the filter needs
        // that category or the package would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(chat, filter);
    }

    /** Types a number for a country code and taps send; returns the started intent, if any. */
    private Intent send(String countryCode, String number) {
        // setCountryForPhoneCode takes an int, so the code string is parsed; a non-numeric code
        // throws NumberFormatException.
        Fragment1.SPpais.setCountryForPhoneCode(Integer.parseInt(countryCode));
        Fragment1.ED_numero.setText(number);
        activity.findViewById(R.id.TV_send).performClick();
        idle();
        // getNextStartedActivity removes the oldest started intent and returns null if there is
        // none, so each call consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    private String saved() {
        // The preferences file and the key share one name, and the result is null while nothing
        // has been saved.
        return app.getSharedPreferences("ListChatHistoric", Context.MODE_PRIVATE)
                .getString("ListChatHistoric", null);
    }

    /** The history lists of the first and the second tab. */
    private List<RecyclerView> lists() {
        List<RecyclerView> lists = new ArrayList<>();
        lists.add(activity.findViewById(R.id.RecyclerViewContacts));
        lists.add(activity.findViewById(R.id.RecyclerViewHistoricChat));
        return lists;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 480 by 2000 pixels binds rows to the adapter's current data.
        // A position whose row falls outside that height gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(RecyclerView list, int position, int id) {
        return row(list, position).<TextView>findViewById(id).getText().toString();
    }

    /** The text of the snackbar on screen, once the ones before it are gone. */
    private String snackbar() {
        // The clock moves one second so that pending snackbar steps run. The last snackbar text in
        // tree order is taken as the one on screen, or null if there is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    private static void collect(View view, List<String> texts) {
        // The search stops at a snackbar text view and otherwise goes into every child group.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean logged(String message) {
        // It matches the exact message among the logs under LoadAdsInter's tag.
        return ShadowLog.getLogsForTag(LoadAdsInter.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    private static void idle() {
        // It runs the tasks due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
