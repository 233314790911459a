/*
 * Screen that only inflates the pump problem log layout; it sets up no views, listeners or data.
 */
package com.calnovik.general;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class LogPumpProblemActivit extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_pump_problem);
    }
}
