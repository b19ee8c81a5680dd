/*
 * Shows a single promo banner image that Glide loads from the "bannerLink" argument. onCreate
 * reads that argument, so it must be set before the fragment is created. onCreateView then binds
 * the views and starts the load into imageViewBanner.
 */
package com.fenvizo.letsplay.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvizo.letsplay.R;

public class PromoFragment extends Fragment {

    @BindView(R.id.layout_main)
    public View layoutMain;

    @BindView(R.id.imageview_banner)
    public ImageView imageViewBanner;

    public View rootView;
    public String bannerLink;

    public PromoFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, bannerLink stays null when onCreateView passes it to Glide.
            bannerLink = bundle.getString("bannerLink");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_promo, container, false);

        ButterKnife.bind(this, rootView);

        // The request is tied to the activity's lifecycle. DiskCacheStrategy.ALL caches both the
        // downloaded data and the resized result, so showing the banner again can skip the
        // network.
        Glide
                .with(getActivity())
                .load(bannerLink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageViewBanner);

        return rootView;
    }



}
