package app.callbacks;

import android.support.design.widget.BottomNavigationView;

import com.fenvizo.letsplay.activity.MainNavigationActivity;

/**
 * Bottom navigation selection listener bound to the MainNavigationActivity it acts on.
 */
public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainNavigationActivity activity;

    public BottomNavListener(MainNavigationActivity activity) {
        this.activity = activity;
    }

}
