package app.callbacks;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Static helper for building YoYo animations. Nothing plays until the caller calls playOn on the
 * returned composer.
 */
public final class AnimationHelper {

    /**Creates an animation composer instance for start animation
     * @param animator animator instance
     * @param duration duration of the animation
     * @param cycle cycles of repeating
    * */
    public static YoYo.AnimationComposer createAnimation(Techniques animator, long duration, int cycle) {
        return YoYo.with(animator).duration(duration).repeat(cycle);
    }

}
