/*
 * Listens for the PIN field to fill and hands the trimmed text to the fragment's listener when it
 * is exactly six characters long.
 */
package callback;

import com.fenvizo.letsplay.fragment.PincodeFragment;
import com.poovam.pinedittextfield.PinField;

/**
 * Sends the PIN as soon as the field is full, the same way the verify button does. Returning true
 * lets the field close the keyboard.
 */
public class PinCompleteListener implements PinField.OnTextCompleteListener {

    public final PincodeFragment fragment;

    public PinCompleteListener(PincodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTextComplete(String enteredText) {
        String pincode = enteredText.trim();
        // Any other length is dropped silently while still returning true. For example, " 12345"
        // trims to five characters and is not sent.
        if (pincode.length() == 6) {
            fragment.listener.onPincodeEntered(pincode);
        }
        return true;
    }
}
