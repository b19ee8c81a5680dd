package app.callbacks;

import reflect.TypeHolder;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Promo;

import java.util.ArrayList;

/**
 * Only carries the type ArrayList<Promo>. The activity argument is unused.
 */
public class PromosCallback extends TypeHolder<ArrayList<Promo>> {

    public PromosCallback(MainNavigationActivity activity) {
    }
}
