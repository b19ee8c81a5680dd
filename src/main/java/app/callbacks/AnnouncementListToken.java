/*
 * Subclassing TypeToken records ArrayList<Announcement> in the superclass signature, so getType()
 * gives Gson the element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Announcement;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Announcement>. The activity argument is unused.
 */
public class AnnouncementListToken extends TypeToken<ArrayList<Announcement>> {

    public AnnouncementListToken(MainNavigationActivity activity) {
    }
}
