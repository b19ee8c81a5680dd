/*
 * Creates a fresh fragment for a sign-up page only when the pager asks for it. After that the
 * pager reuses the instance the fragment manager keeps instead of calling getItem again.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvizo.letsplay.fragment.MsisdnFragment;
import com.fenvizo.letsplay.fragment.NameFragment;
import com.fenvizo.letsplay.fragment.PincodeFragment;

/**
 * The sign-up pages of MobilePinNameActivity: 0 mobile number, 1 PIN, 2 nickname. A
 * FragmentPagerAdapter, because the pages start their animations from setUserVisibleHint.
 */
public class PinNamePagerAdapter extends FragmentPagerAdapter {

    public PinNamePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 1 all give NameFragment, and getCount caps them at 2.
        switch (position) {
            case 0:
                return new MsisdnFragment();
            case 1:
                return new PincodeFragment();
            default:
                return new NameFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
