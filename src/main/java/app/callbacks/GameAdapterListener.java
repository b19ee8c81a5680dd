/*
 * Holds the GameListActivity that GameAdapter icon-click callbacks act on, stored once at
 * construction in a final field.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.GameListActivity;
import com.fenvizo.letsplay.adapter.GameAdapter;

public class GameAdapterListener implements GameAdapter.OnGameIconClickListener {

    public final GameListActivity activity;

    public GameAdapterListener(GameListActivity activity) {
        this.activity = activity;
    }
}
