/*
 * Subclassing TypeToken keeps ArrayList<Scores> in its superclass signature, so getType() gives
 * Gson the element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.fenvizo.letsplay.activity.GameActivity;
import com.fenvizo.letsplay.model.Scores;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Scores>. The activity argument is unused.
 */
public class ScoreListToken extends TypeToken<ArrayList<Scores>> {

    public ScoreListToken(GameActivity activity) {
    }
}
