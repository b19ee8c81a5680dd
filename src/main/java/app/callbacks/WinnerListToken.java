/*
 * Subclassing TypeToken records ArrayList<EventResult> in the superclass signature, so getType()
 * hands Gson the full element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.EventResult;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<EventResult>. The activity argument is unused.
 */
public class WinnerListToken extends TypeToken<ArrayList<EventResult>> {

    public WinnerListToken(MainNavigationActivity activity) {
    }
}
