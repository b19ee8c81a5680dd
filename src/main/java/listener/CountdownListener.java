/*
 * Receives each countdown tick with the milliseconds left, then the finish.
 */
package listener;

/**
 * Implemented by the activity that ActivityCountdownTimer counts down for.
 */
public interface CountdownListener {

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
