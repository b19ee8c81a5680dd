/*
 * Keeps a final reference to a MarketPlaceFragment behind the
 * MainNavigationActivity.MarketplaceListener type, so the activity calls back through the
 * interface.
 */
package controller;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.fragment.MarketPlaceFragment;

/**
 * Set by MarketPlaceFragment when its view is created; the activity reloads the product list
 * through it once MARKETPLACE has been stored.
 */
public class MarketController implements MainNavigationActivity.MarketplaceListener {

    public final MarketPlaceFragment fragment;

    public MarketController(MarketPlaceFragment fragment) {
        this.fragment = fragment;
    }
}
