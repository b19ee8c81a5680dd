/*
 * Shows a waiting screen before an event: the prize, the user's current token balance, entry
 * instructions, and a countdown to the start. The event arrives as the Parcelable extra "event"
 * and the user comes from UserPreferences. A one-second ActivityCountdownTimer drives onTimerTick.
 * onTimerFinish sets RESULT_OK and closes the screen, while the close button finishes without
 * setting a result.
 */
package com.fenvizo.letsplay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.Event;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.guard.ActivityCountdownTimer;
import app.guard.UserPreferences;

import app.widget.AppUtils;

import listener.CountdownListener;

import java.util.concurrent.TimeUnit;

public class BeforeEventActivity extends BaseActivity
        implements CountdownListener {

    public User user;
    public Event event;

    @BindView(R.id.textview_instruction)
    public RobotoTextView textViewInstruction;

    @BindView(R.id.textview_prize)
    public RobotoTextView textViewPrize;

    @BindView(R.id.textview_timer)
    public RobotoTextView textViewTimer;

    public ActivityCountdownTimer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_event);
        ButterKnife.bind(this, getWindow().getDecorView());

        user = new UserPreferences(this).getUser();

        if(getIntent().getExtras() != null){
            event = getIntent().getParcelableExtra("event");
        }

        textViewPrize.setText(AppUtils.formatNumber(event.getCoins()) + " "
                + getResources().getString(R.string.text_ttokens)
                + getResources().getString(R.string.punctuation_period));

        // Html.fromHtml renders the font colour, bold and br tags, so the balance and the play
        // notice appear bold and coloured on their own lines.
        String instruction = getResources().getString(R.string.msg_currently_have)
                + " <font color=\"#673ab7\"><b>" + AppUtils.formatNumber(user.getCoins())
                + " " + getResources().getString(R.string.text_ttokens) + "."
                + "</b></font><br /><br /><font color=\"#673ab7\"><b>"
                + getResources().getString(R.string.msg_token_play) + "</b></font><br /><br />"
                + getResources().getString(R.string.msg_final_entry);

        textViewInstruction.setText(Html.fromHtml(instruction));
        // The countdown starts from the event's remaining milliseconds and ticks every 1000 ms.
        countdownTimer = new ActivityCountdownTimer(this, event.getRemainingTime(), 1000L);
        countdownTimer.start();

    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        String hms;
        // With 3725000 ms left, hours are 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, each
        // passed through format_timer and joined with the colon string; hours are not wrapped, so
        // 25 hours stays 25.
        String hours = String.format(getResources().getString(R.string.format_timer),
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        String minutes = String.format(getResources().getString(R.string.format_timer),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1));
        String seconds = String.format(getResources().getString(R.string.format_timer),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
        hms = hours.concat(getResources().getString(R.string.punctuation_colon)
                + minutes.concat(getResources().getString(R.string.punctuation_colon)).concat(seconds));

        textViewTimer.setText(hms);
    }

    @Override
    public void onTimerFinish() {
        textViewTimer.setText(getResources().getString(R.string.text_timer));
        // Cancelling stops any further ticks before the screen closes.
        countdownTimer.cancel();
        // RESULT_OK tells the caller the countdown ran out; the close button leaves the default
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.button_close)
    public void onButtonClick(View view){
        switch (view.getId()){
            case R.id.button_close :{
                finish();
            } break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from calling back into a destroyed activity.
        countdownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag keeps the display awake while the countdown is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
