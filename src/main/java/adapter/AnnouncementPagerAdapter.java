/*
 * Pager adapter that builds one PromoFragment for each string in files, passing that string as the
 * fragment's bannerLink argument. The page count is the list size, so the pager asks for positions
 * 0 through size minus one.
 */
package adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvizo.letsplay.fragment.PromoFragment;

import java.util.List;

/**
 * One PromoFragment per banner file of an announcement.
 */
public class AnnouncementPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so a change to the caller's list changes what getItem and getCount see.
     */
    private final List<String> files;

    public AnnouncementPagerAdapter(FragmentManager fm, List<String> files) {
        super(fm);
        this.files = files;
    }

    @Override
    public Fragment getItem(int position) {
        // PromoFragment reads the banner URL from this argument in onCreate.
        Bundle arguments = new Bundle();
        arguments.putString("bannerLink", files.get(position));
        PromoFragment fragment = new PromoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return files.size();
    }
}
