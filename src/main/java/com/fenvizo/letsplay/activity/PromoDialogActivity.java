/*
 * Shows the announcements passed in the intent as a dimmed dialog. A non-scrolling pager with a
 * circle indicator pages through the files of one announcement, and any of the four buttons closes
 * it.
 */
package com.fenvizo.letsplay.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.Announcement;
import com.fenvizo.letsplay.view.NoScrollViewPager;
import com.fenvizo.letsplay.view.RobotoTextView;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import adapter.AnnouncementPagerAdapter;

public class PromoDialogActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewPager;

    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;
    @BindView(R.id.textview_period)
    public RobotoTextView textViewPeriod;
    @BindView(R.id.button_register_now)
    public RobotoTextView buttonRegisterNow;

    public ArrayList<Announcement> announcements;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_dialog);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            announcements = getIntent().getParcelableArrayListExtra("announcements");
        }

        WindowManager.LayoutParams windowLayout = getWindow().getAttributes();
        // A value of 0.7 dims the window behind to 70 percent; FLAG_DIM_BEHIND is what makes
        // dimAmount take effect.
        windowLayout.dimAmount = 0.7f;
        getWindow().setAttributes(windowLayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The pager's current item is still 0 here, so the adapter gets the files of the first
        // announcement only, and the indicator shows one dot per file.
        AnnouncementPagerAdapter adp = new AnnouncementPagerAdapter(getSupportFragmentManager(), announcements.get(mViewPager.getCurrentItem()).getFiles());
        mViewPager.setAdapter(adp);
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick({
            R.id.button_register_now,
            R.id.button_ok,
            R.id.button_close,
            R.id.button_details
    })
    public void onButtonClick(View v) {

        // No case changes the outcome: every listed button, including register now, which has no
        // case, reaches finish().
        switch (v.getId()) {
            case R.id.button_ok:
                break;
            case R.id.button_close:
                break;
            case R.id.button_details:
                break;
        }

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
