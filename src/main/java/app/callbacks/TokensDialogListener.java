package app.callbacks;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.TokensDialog;
import com.fenvizo.letsplay.model.User;

/**
 * Tokens listener for TokensDialog, holding the activity, the user passed in and the coins to save.
 */
public class TokensDialogListener implements TokensDialog.TokensListener {

    public final MainNavigationActivity activity;
    public final User user;
    public final int coins;

    public TokensDialogListener(MainNavigationActivity activity, User user, int coins) {
        this.activity = activity;
        this.user = user;
        this.coins = coins;
    }
}
