/*
 * Shows store products and giveaway promos together in one RecyclerView and reports taps to the
 * host activity. onCreateView binds the views, and loadProducts then reads tbl_product through the
 * shared DatabaseHelper. It turns each promo from GamePromoTable into a Product with category
 * "Giveaway" and puts those promo items ahead of the product rows. It then sets up the adapter, a
 * sticky header decoration and a divider, and reveals the list with a short animation. The host
 * must implement OnMarketInteractionListener and must be a MainNavigationActivity, because
 * onCreateView casts it to give it a MarketController that wraps this fragment.
 */
package com.fenvizo.letsplay.fragment;

import database.DatabaseHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.db.GamePromoTable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.adapter.MarketAdapter;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.model.Product;
import com.fenvizo.letsplay.model.Promo;


import app.decoration.StickyHeaderDecoration;

import controller.MarketController;

import java.util.ArrayList;

public class MarketPlaceFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and cleared by the binding's unbind, so loadProducts
     * can only run while the view is bound.
     */
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    public MarketAdapter marketAdapter;
    public StickyHeaderDecoration headerDecoration;
    public View rootView;
    /**
     * Set in onAttach and reset to null in onDetach; each use in loadProducts checks it for null
     * first.
     */
    public OnMarketInteractionListener listener = null;

    /**
     * Insert position for promo items in loadProducts; 0 places all giveaways before the rows read
     * from the database.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * onNoProducts fires when tbl_product returns no rows, even if promos exist, because promos
     * are only shown alongside at least one product.
     */
    public interface OnMarketInteractionListener {

        void onProductSelected(Product product);

        void onNoProducts();
    }


    public MarketPlaceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMarketInteractionListener)
            listener = (OnMarketInteractionListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_market_place, container, false);

        // Binding must come before loadProducts, which uses mRecyclerView right away.
        ButterKnife.bind(this, rootView);
        loadProducts();

        ((MainNavigationActivity) getActivity()).marketplaceListener = new MarketController(this);


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Rows come back ordered by categoryId descending, then points ascending. For example, rows
     * (1,10), (3,50), (3,20) come out as (3,20), (3,50), (1,10). Promo items are then prepended,
     * and the adapter, decorations and tap forwarding are built around the merged list.
     */
    public final void loadProducts() {

        // Kept hidden until the delayed reveal below, so the bounce starts from an invisible list;
        // when there are no products it stays invisible.
        mRecyclerView.setVisibility(View.INVISIBLE);

        Cursor cursor = null;
        ArrayList<Product> products = null;
        // DatabaseHelper.instance must already be set before this fragment creates its view.
        SQLiteDatabase db = DatabaseHelper.instance.getReadableDatabase();

        if (db != null) {
            cursor = db.rawQuery("SELECT * FROM tbl_product ORDER BY categoryId DESC, points ASC", null);
        }
        // moveToFirst is false for an empty result, so products stays null and the code falls
        // through to onNoProducts.
        if (cursor != null && cursor.moveToFirst()) {
            products = new ArrayList<>();
            do {
                Product product = new Product();
                // Columns are looked up by name for each row, so the column order of tbl_product
                // does not matter here.
                product.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                product.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
                product.setCategoryName(cursor.getString(cursor.getColumnIndex("categoryName")));
                product.setName(cursor.getString(cursor.getColumnIndex("name")));
                product.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                product.setProductCode(cursor.getString(cursor.getColumnIndex("productCode")));
                product.setPoints(cursor.getInt(cursor.getColumnIndex("points")));

                products.add(product);
            } while (cursor.moveToNext());
        }
        // Closes the cursor whether or not any rows were read.
        if (cursor != null) cursor.close();

        GamePromoTable gamePromoTable = new GamePromoTable(1);
        ArrayList<Promo> promos;

        promos = gamePromoTable.loadRecords();



        // Promos are loaded above but used only when at least one product row exists; otherwise
        // the host is told there are none.
        if (products != null && products.size() > 0) {

            ArrayList<Product> promoProducts = new ArrayList<>();

            if (promos != null && promos.size() > 0) {
                for (int i = 0; i < promos.size(); i++) {
                    Product product = new Product();
                    product.set_id(promos.get(i).get_id());
                    // Promo items reuse Product fields. They get categoryId 0, the first promo
                    // file as the description, bling as points, and the raffle entry count as text
                    // in productCode. getFiles().get(0) needs every promo to have at least one
                    // file.
                    product.setCategoryId(0);
                    product.setDescription(promos.get(i).getFiles().get(0));
                    product.setPoints(promos.get(i).getBling());
                    product.setCategoryName("Giveaway");
                    product.setName(promos.get(i).getTitle());
                    product.setProductCode(String.valueOf(promos.get(i).getRaffleEntryCount()));

                    promoProducts.add(product);
                }
            }


            // Inserting the whole list at index 0 keeps the promo order and puts it first; 2
            // promos and 5 products give 7 items with the promos at positions 0 and 1.
            products.addAll(INITIAL_INDEX,promoProducts);

            marketAdapter = new MarketAdapter(AppController.appContext, products);
            // The header decoration is built from the adapter, so it draws headers from the same
            // merged list.
            headerDecoration = new StickyHeaderDecoration(marketAdapter);
            mRecyclerView.addItemDecoration(headerDecoration);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(AppController.appContext));
            mRecyclerView.addItemDecoration(
                    new DividerItemDecoration(AppController.appContext, new LinearLayoutManager(AppController.appContext).getOrientation()));
            mRecyclerView.setAdapter(marketAdapter);
            // After 100 ms the list is made visible and plays BounceInUp once for 300 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceInUp).duration(300).repeat(0).playOn(mRecyclerView);
                }
            }, 100);


            // Only onChanged is overridden, so only whole-dataset change notifications reach the
            // header refresh; item-range notifications do not.
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Refresh the header decoration when the adapter data changes.
                    headerDecoration.viewFinder.invalidate();
                }
            };

            marketAdapter.registerAdapterDataObserver(observer);

            // The wrapper reads the fragment's listener field at tap time, so taps after onDetach
            // are dropped instead of reaching a detached host.
            marketAdapter.listener = new MarketAdapter.OnProductSelectListener() {
                @Override
                public void onProductSelected(Product product) {
                    // Passed on to the host, which runs the redeem or purchase flow.
                    if (listener != null)
                        listener.onProductSelected(product);
                }
            };
        } else if (listener != null)
            listener.onNoProducts();
    }
}
