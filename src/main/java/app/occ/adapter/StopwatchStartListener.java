/*
 * Switches one stopwatch row between counting and stopped, using the running flag shared from the
 * bind. Starting posts a self-repeating task that writes elapsed seconds to the row's text and to
 * the adapter's numbers list. Stopping clears the flag so the task stops re-posting, and leaves
 * only Reset enabled.
 */
package app.occ.adapter;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.calnovik.onepama.R;

public class StopwatchStartListener implements View.OnClickListener {

    public final StopwatchAdapter adapter;
    public final boolean[] running;
    public final StopwatchAdapter.StopwatchViewHolder holder;
    public final int position;

    public StopwatchStartListener(StopwatchAdapter adapter, boolean[] running, StopwatchAdapter.StopwatchViewHolder holder, int position) {
        this.adapter = adapter;
        this.running = running;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A new Handler is created on every click, tied to the looper of the calling thread.
        Handler timerHandler = new Handler();
        if (!running[0]) {
            running[0] = true;
            holder.startButton.setText("Stop");
            // Sets the uptime base for this run. It excludes deep sleep, and the count always
            // starts from 0 rather than from any stored value.
            long startTime = SystemClock.uptimeMillis();
            holder.startButton.setBackgroundResource(R.drawable.bg_btn_merah);

            // Re-posts itself to keep the elapsed seconds updated until stopped
            timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long millis = SystemClock.uptimeMillis() - startTime;

                    // Whole seconds, truncated; 2500 ms elapsed gives 2.
                    int Seconds = (int) (millis / 1000);

                    holder.timeText.setText(String.valueOf(Seconds));
                    adapter.numbers.set(position, Seconds);
                    if (running[0]) {
                        // Re-posts with no delay while the flag stays set, so the display updates
                        // on each turn of the looper.
                        timerHandler.postDelayed(this, 0);
                    }
                }

            }, 0);
        } else {
            running[0] = false;
            holder.startButton.setBackgroundResource(R.drawable.bg_btn_grey);
            holder.startButton.setText("Start");
            // Start stays disabled after stopping until Reset re-enables it.
            holder.startButton.setEnabled(false);
            holder.resetButton.setBackgroundResource(R.drawable.bg_btn_orange);
            holder.resetButton.setEnabled(true);
            timerHandler.removeCallbacks(null);
        }
    }

}
