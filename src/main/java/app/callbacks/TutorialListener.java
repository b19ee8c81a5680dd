/*
 * Keeps the MainNavigationActivity that GameTutorial tutorial callbacks act on, in a final field
 * set by the only constructor.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.tutorial.GameTutorial;

public final class TutorialListener implements GameTutorial.TutorialListener {

    public final MainNavigationActivity activity;

    public TutorialListener(MainNavigationActivity activity) {
        this.activity = activity;
    }

}
