/*
 * Subclassing TypeToken keeps ArrayList<Promo> in the superclass signature, so getType() gives
 * Gson the element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Promo;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Promo>. The activity argument is unused.
 */
public class PromoListToken extends TypeToken<ArrayList<Promo>> {

    public PromoListToken(MainNavigationActivity activity) {
    }
}
