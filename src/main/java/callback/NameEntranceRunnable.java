/*
 * A Runnable tied to one NameFragment; running it shows that fragment's nickname field and plays a
 * SlideInRight entrance on it through AnimationHelper.
 */
package callback;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.fragment.NameFragment;

import app.callbacks.AnimationHelper;

/**
 * Brings the nickname field back in after NameFragment hid it for the page change.
 */
public class NameEntranceRunnable implements Runnable {

    public final NameFragment fragment;

    public NameEntranceRunnable(NameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Made visible before the animation starts so the slide can be seen. The field must
        // already be bound, since run reads it directly.
        fragment.editTextNickname.setVisibility(View.VISIBLE);
        // Same entrance as the PIN page before it.
        AnimationHelper.createAnimation(Techniques.SlideInRight, 500, 0).playOn(fragment.editTextNickname);
    }
}
