/*
 * Counts down to an end time held in epoch seconds, showing hours, minutes, seconds and a last
 * field in separate TextViews from one inflated layout. A single Runnable re-posts itself every
 * second while the view is attached. Attach starts it only if an end time is already set, and
 * detach removes it. Field text is written only in styled mode; at zero, every field except the
 * last is hidden and the last shows the end text.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.format.TimeUtil;

import com.pelrito.audioapp.R;

public class LimitChronometer extends LinearLayout {


    private boolean styled = false;

    private long elapseTime;

    private final TextView hoursView ;
    private final  View hoursSeparator ;
    private final   TextView minutesView ;
    private final   TextView secondsView;
    private final   TextView lastView;
    private final   View firstSeparator ;
    private final  View secondSeparator ;

    /**
     * Only the XML constructor exists, so the view must be created with attributes, as layout
     * inflation does.
     */
    public LimitChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root adds the layout's children to this LinearLayout, so v is
        // this view itself.
        View v = inflate(context, R.layout.layout_limitchromoneter, this);
        hoursView = v.findViewById(R.id.tv_limit_0);
        hoursSeparator = v.findViewById(R.id.tv_limit_d0);
        minutesView = v.findViewById(R.id.tv_limit_1);

        secondsView = v.findViewById(R.id.tv_limit_2);
        lastView = v.findViewById(R.id.tv_limit_3);
        firstSeparator = v.findViewById( R.id.tv_limit_d1);

        secondSeparator = v.findViewById( R.id.tv_limit_d2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A value set after attach does not start the loop; ticking begins on the next attach.
        if (elapseTime != 0L) {
            post(tickRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickRunnable);
    }

    public void setElapseTime(long _elapseTime) {
        this.elapseTime = _elapseTime;
    }


    /**
     * The flag is read only in updateCountdown, so field text reflects it from the next tick on.
     */
    public void setStyled(boolean styled) {

        this.styled = styled;
        requestLayout();
        invalidate();
    }

    private void updateCountdown(long _remaining) {
        String text = TimeUtil.formatDuration(_remaining);
        if (styled){
            // Fixed indices assume the formatted string has two-character fields at 0, 3, 6 and 9,
            // each separated by one character. A shorter string throws
            // StringIndexOutOfBoundsException.
            String hour = text.substring(0,2);
            String minute = text.substring(3,5);
            String second = text.substring(6,8);
            String last = text.substring(9,11);
            hoursView.setText(hour);
            minutesView.setText(minute);
            secondsView.setText(second);
            lastView.setText(last);
            if (Integer.valueOf(hour)<=0){
                hoursView.setText("00");
            }

            hoursView.setVisibility(View.VISIBLE);
            hoursSeparator.setVisibility(View.VISIBLE);
            minutesView.setVisibility(View.VISIBLE);
            secondsView.setVisibility(View.VISIBLE);
            lastView.setVisibility(View.VISIBLE);
            firstSeparator.setVisibility(View.VISIBLE);
            secondSeparator.setVisibility(View.VISIBLE);
        }

    }


    private Runnable tickRunnable = new Runnable() {


        @Override
        public void run() {
            // Remaining seconds until the end time, never negative
            long remaining = Math.max((elapseTime - System.currentTimeMillis() / 1000), 0L);

            // At zero it hides every field but the last, which shows the end text, and stops
            // rescheduling. onDetachedFromWindow removes
            // any pending tick.
            if (remaining > 0) {
                // The same Runnable instance is re-posted each time, so one removeCallbacks in
                // onDetachedFromWindow cancels the whole loop.
                updateCountdown(remaining);
                postDelayed(this, 1000);
            } else {
                hoursView.setVisibility(View.GONE);
                hoursSeparator.setVisibility(View.GONE);
                minutesView.setVisibility(View.GONE);
                secondsView.setVisibility(View.GONE);
                lastView.setVisibility(View.VISIBLE);
                firstSeparator.setVisibility(View.GONE);
                secondSeparator.setVisibility(View.GONE);
                lastView.setText("已结束");
            }
        }
    };


}
