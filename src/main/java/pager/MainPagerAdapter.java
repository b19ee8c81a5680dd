/*
 * Feeds GameActivity's pager three ranking fragments and keeps the attached instance for each
 * position in an array that getFragment reads. getItem only builds new fragments, while the array
 * holds whichever instance the pager actually shows, so the activity fills the page the user sees.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.fragment.OverallFragment;
import com.fenvizo.letsplay.fragment.TodayFragment;
import com.fenvizo.letsplay.fragment.YesterdayFragment;

/**
 * GameActivity's three ranking pages: 0 overall, 1 today, 2 yesterday.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    // The attached page instances, which GameActivity fills with score rows.
    private final Fragment[] fragments = new Fragment[3];

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields a YesterdayFragment, and getCount keeps positions
        // within 0 to 2.
        switch (position) {
            case 0:
                return new OverallFragment();
            case 1:
                return new TodayFragment();
            default:
                return new YesterdayFragment();
        }
    }

    /**
     * Records the page here rather than in getItem, because a restored page comes back from the
     * fragment manager without getItem being called.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    /**
     * Returns null for a page that has not been instantiated yet, because the array starts empty,
     * and throws ArrayIndexOutOfBoundsException for a position outside 0 to 2.
     */
    public Fragment getFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return 3;
    }

    // Same titles GameActivity puts in its custom tab views.
    @Override
    public CharSequence getPageTitle(int position) {
        // Looks up the string array again on every call, so tab_game_text needs at least three
        // entries, one for each position.
        return AppController.appContext.getResources().getStringArray(R.array.tab_game_text)[position];
    }
}
