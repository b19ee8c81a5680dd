package app.callbacks;

import reflect.TypeHolder;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Market;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Market>. The activity argument is unused.
 */
public class MarketsCallback extends TypeHolder<ArrayList<Market>> {

    public MarketsCallback(MainNavigationActivity activity) {
    }
}
