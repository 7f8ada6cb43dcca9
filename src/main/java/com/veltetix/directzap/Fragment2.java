/*
 * Second page: shows the same chat history as Fragment1 in its own RecyclerView, with a banner ad.
 * It does not load or save the list itself. It wraps the static ListChatHistoric that
 * Fragment1.onViewCreated loads, and it exposes its adapter statically so that
 * Fragment1.CriarChatHistoric can refresh it after adding an entry.
 */
package com.veltetix.directzap;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

/**
 * Second {@link Fragment}, that contains the chat history list.
 * Uses class {@link RecyclerViewAdapterHistoric}.
 */
public class Fragment2 extends Fragment implements RecyclerViewAdapterHistoric.ItemClickListener {

    private RecyclerView RecyclerViewHistoricChat;
    FrameLayout frameLayoutListHist;

    /**
     * Shared with Fragment1, which loads it before this fragment's view is created. Both adapters
     * hold this one instance.
     */
    static List<Chamada> ListChatHistoric;
    /**
     * Set by SetAdapterCals and read by Fragment1.CriarChatHistoric to redraw this page.
     */
    static RecyclerViewAdapterHistoric RVadapterHistoric;

    private static final String TAG = "Fragment1";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerViewHistoricChat = view.findViewById(R.id.RecyclerViewHistoricChat);
        frameLayoutListHist = view.findViewById(R.id.Framlist);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(), initializationStatus -> {
        });

        // Load banner ad.
        AdView mAdView = view.findViewById(R.id.adViewF2);
        // Builds its own request instead of reusing MainActivity.adRequest.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SetAdapterCals();
    }

    private void SetAdapterCals() {

        RecyclerViewHistoricChat.setLayoutManager(new LinearLayoutManager(getContext()));

        // Takes the list by reference, so Fragment1 must have loaded it first; entries added later
        // appear after notifyDataSetChanged.
        RVadapterHistoric = new RecyclerViewAdapterHistoric(getContext(), getActivity(), ListChatHistoric);
        RVadapterHistoric.setClickListener(this);
        RecyclerViewHistoricChat.setAdapter(RVadapterHistoric);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        RecyclerViewHistoricChat.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row clicks only log the view id and the position.
        Log.d(TAG, " onItemClick: " + view.getId() + " " + position);

    }
}
