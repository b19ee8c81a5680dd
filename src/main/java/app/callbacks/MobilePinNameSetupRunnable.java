package app.callbacks;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;

import pager.PinNamePagerAdapter;

public class MobilePinNameSetupRunnable implements Runnable {

    public final MobilePinNameActivity activity;

    public MobilePinNameSetupRunnable(MobilePinNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new adapter replaces any earlier one in activity.pagerAdapter before it is attached.
        activity.pagerAdapter = new PinNamePagerAdapter(activity.getSupportFragmentManager());
        // Disable Swiping
        activity.mViewPager.setPagingEnabled(false);
        // Attaches the adapter just built, so activity.pagerAdapter holds the same instance.
        activity.mViewPager.setAdapter(activity.pagerAdapter);
    }
}
