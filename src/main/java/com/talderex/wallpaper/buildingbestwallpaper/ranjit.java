/*
 * Shows a full-screen black-free layout with a centered white message taken from the launching
 * intent and, when a positive delay is supplied, returns RESULT_OK after that many milliseconds
 * and finishes. The result intent carries an empty-string extra under a key read from the
 * "welding" preferences, and each creation copies the "limo" preference into "nitish".
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ranjit extends Activity
{
    Bundle extras;
    String message;
    long delay;
    SharedPreferences prefs2;
    String resultKey;
    CountDownTimer timer;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.extras = getIntent().getExtras();
        // Without extras the delay stays 0, so no timer is started and the activity only closes by
        // other means.
        if (this.extras == null) {
            this.delay = 0;
            this.message = "";
        } else {
            // getLong yields 0 when the key is missing, which also skips the timer.
            this.delay = this.extras.getLong("ponnan");
            this.message = this.extras.getString("condosaver");
        }
        this.prefs2 = getSharedPreferences("welding", MODE_PRIVATE);
        this.resultKey = this.prefs2.getString("nicely", "");
        // Runs on every creation, including recreation after a configuration change; apply writes
        // asynchronously.
        this.prefs2.edit().putString("nitish", this.prefs2.getString("limo", "")).apply();
        // Must run before setContentView, otherwise Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout m_Rl = new RelativeLayout(this);
        TextView m_Tv = new TextView(this);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        m_Rl.setLayoutParams(layout);
        m_Tv.setText(this.message);
        m_Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        m_Tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layout2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        m_Rl.addView(m_Tv, layout2);
        setContentView(m_Rl);
        // Once the delay has passed, return an OK result and close
        if (this.delay > 0) {
            // Interval equals the total, so only onFinish matters; for example a delay of 3000
            // finishes the activity about 3 seconds after start.
            timer = new CountDownTimer(delay, delay) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent myIntent1 = new Intent();
                    myIntent1.putExtra(ranjit.this.resultKey, "");
                    ranjit.this.setResult(RESULT_OK, myIntent1);
                    ranjit.this.finish();
                }
            }.start();
        }
    }

    protected void onDestroy() {
        // Cancelling keeps onFinish from setting a result on a destroyed activity; timer is null
        // whenever delay was not positive.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }
}
