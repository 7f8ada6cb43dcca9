/*
 * Hosts the two tab pages in a ViewPager and sets up the state that the fragments read through
 * static fields: the ad request, the history preferences and their editor, and the activity
 * itself. onCreate must run before the fragments' views are created, because Fragment1 uses these
 * fields there. Each resume starts a new interstitial load, and the options menu opens an about
 * dialog.
 */
package com.veltetix.directzap;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.veltetix.directzap.ui.main.SectionsPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    static ViewPager viewPager;
    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;
    static AdRequest adRequest;
    static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());

        viewPager = findViewById(R.id.view_pager);
        activity = this;
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        // Create ad request and open the history preferences
        adRequest = new AdRequest.Builder().build();
        // The preferences file and the key that Fragment1 uses share the name ListChatHistoric.
        // One editor is created here and reused for every save.
        preferences = getSharedPreferences("ListChatHistoric", MODE_PRIVATE);
        editor = preferences.edit();

    }

    @Override
    protected void onPostResume(){
        Log.d("MainActivity ", "onResume:  ");
        // Creates a new loader on every resume; when its load succeeds, its ad replaces the one in
        // LoadAdsInter's static slot.
        new LoadAdsInter(this, adRequest);
        super.onPostResume();
    }

    /**
     * Lets Fragment1 show the interstitial without referring to LoadAdsInter.
     */
    protected static void ShowAdsInter(){
        LoadAdsInter.ShowAdsInter();
    }

    // Create menu.xml menu bar screen
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    // menu item click listeners, click on: Show dialog sobre
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Only the sobre item is handled here; other items go to the default handling.
        if (id == R.id.sobre) {
            telaSobre();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Create and show dialog sobre
    private void telaSobre(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sobre);
        dialog.setTitle(R.string.app_name);
        Button btFechar = dialog.findViewById(R.id.btFechar);
        btFechar.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
