/*
 * Loads one interstitial ad into a static slot and shows it on request. The constructor
 * initialises the Mobile Ads SDK and starts the load. The load callback stores the ad on success
 * and clears the slot on failure. ShowAdsInter, reached through MainActivity.ShowAdsInter, shows
 * any stored ad on MainActivity.activity, and the slot is cleared once the ad appears.
 */
package com.veltetix.directzap;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoadAdsInter {

    private final Context mContext;
    protected static String TAG = "LoadAdsInter";
    /**
     * Static so that the static ShowAdsInter can reach an ad loaded by any instance; it stays null
     * until a load succeeds.
     */
    private static InterstitialAd mInterstitialAd;

    public LoadAdsInter(Context context, AdRequest adRequest) {
        mContext = context;
        MobileAds.initialize(mContext, initializationStatus -> {
        });
        LoadAdsInterticial(adRequest);
    }

    public static void ShowAdsInter(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.activity);
        } else {
            // With no ad loaded, showing is skipped and only a log line is written.
            Log.d(TAG, "Show ADS Ineterticial.");
        }
    }

    private void LoadAdsInterticial(AdRequest adRequest) {
        InterstitialAd.load(mContext, mContext.getString(R.string.id_direct_zap_interticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the slot after display stops the same ad being shown twice; a
                        // new ad comes only from a new LoadAdsInter.
                        mInterstitialAd = null;
                        Log.d(TAG, "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

    }

}
