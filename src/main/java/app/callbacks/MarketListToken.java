/*
 * Subclassing TypeToken keeps ArrayList<Market> in the superclass signature, so getType() gives
 * Gson the element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Market;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Market>. The activity argument is unused.
 */
public class MarketListToken extends TypeToken<ArrayList<Market>> {

    public MarketListToken(MainNavigationActivity activity) {
    }
}
