/*
 * Reveals GameListActivity's recycler view and plays a 300 ms BounceInUp entrance animation on it.
 */
package app.callbacks;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.activity.GameListActivity;

public class ShowRecyclerRunnable implements Runnable {

    public final GameListActivity activity;

    public ShowRecyclerRunnable(GameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mRecyclerView.setVisibility(View.VISIBLE);
        // A repeat count of 0 plays the bounce exactly once.
        AnimationHelper.createAnimation(Techniques.BounceInUp, 300, 0)
                .playOn(activity.mRecyclerView);
    }
}
