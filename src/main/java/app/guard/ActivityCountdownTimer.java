/*
 * Forwards each tick and the finish of an Android CountDownTimer to the creating Context, which
 * must implement CountdownListener or the constructor's cast throws ClassCastException.
 */
package app.guard;

import android.content.Context;
import android.os.CountDownTimer;

import listener.CountdownListener;

public class ActivityCountdownTimer extends CountDownTimer {

    public CountdownListener callback;

    public ActivityCountdownTimer(Context context, long start, long interval) {
        super(start, interval);
        callback = (CountdownListener) context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTimerTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onTimerFinish();
    }
}
