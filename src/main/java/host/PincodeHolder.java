/*
 * Gives MobilePinNameActivity a PincodeHost that points at one PincodeFragment, which stays fixed
 * once the holder is constructed.
 */
package host;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.fragment.PincodeFragment;

/**
 * Set by PincodeFragment when its view is created; the activity reaches the PIN page through it
 * to restart the countdown, clear the field or slide the page out.
 */
public class PincodeHolder implements MobilePinNameActivity.PincodeHost {

    public final PincodeFragment fragment;

    public PincodeHolder(PincodeFragment fragment) {
        this.fragment = fragment;
    }
}
