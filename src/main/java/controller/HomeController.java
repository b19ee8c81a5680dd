/*
 * Keeps a final reference to a HomeNewFragment behind the MainNavigationActivity.HomeListener
 * type, so the activity holds the listener rather than the fragment class.
 */
package controller;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.fragment.HomeNewFragment;

/**
 * Set by HomeNewFragment when its view is created; the activity reaches the fragment through it
 * to show the event card.
 */
public class HomeController implements MainNavigationActivity.HomeListener {

    public final HomeNewFragment fragment;

    public HomeController(HomeNewFragment fragment) {
        this.fragment = fragment;
    }
}
