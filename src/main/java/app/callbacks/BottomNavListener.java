/*
 * Forwards each bottom navigation selection to the activity's selectTab method and reports it as
 * handled.
 */
package app.callbacks;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.fenvizo.letsplay.activity.MainNavigationActivity;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainNavigationActivity activity;

    public BottomNavListener(MainNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.selectTab(item);
        // Returning true tells BottomNavigationView to show the tapped item as selected.
        return true;
    }
}
