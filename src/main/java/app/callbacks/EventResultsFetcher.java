package app.callbacks;

import reflect.TypeHolder;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.EventResult;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<EventResult>. The activity argument is unused.
 */
public class EventResultsFetcher extends TypeHolder<ArrayList<EventResult>> {

    public EventResultsFetcher(MainNavigationActivity activity) {
    }
}
