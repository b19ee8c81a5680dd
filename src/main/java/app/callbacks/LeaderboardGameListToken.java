/*
 * Subclassing TypeToken records ArrayList<Game> in the superclass signature, so getType() hands
 * Gson the full element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Game;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Game>. The activity argument is unused.
 */
public class LeaderboardGameListToken extends TypeToken<ArrayList<Game>> {

    public LeaderboardGameListToken(MainNavigationActivity activity) {
    }
}
