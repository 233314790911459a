/*
 * Resets one stopwatch row to zero: it clears the shown time and the row's entry in the adapter's
 * numbers list, then greys out Reset and re-enables Start so the row can be timed again.
 */
package app.occ.adapter;

import android.view.View;

import com.calnovik.onepama.R;

public class StopwatchResetListener implements View.OnClickListener {

    public final StopwatchAdapter adapter;
    public final StopwatchAdapter.StopwatchViewHolder holder;
    public final int position;

    public StopwatchResetListener(StopwatchAdapter adapter, StopwatchAdapter.StopwatchViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.timeText.setText("0");
        // Keeps the stored value in step with the display, so a later rebind also shows 0.
        adapter.numbers.set(position, 0);
        holder.resetButton.setBackgroundResource(R.drawable.bg_btn_grey);
        holder.resetButton.setEnabled(false);
        holder.startButton.setBackgroundResource(R.drawable.bg_btn_hijau);
        holder.startButton.setEnabled(true);
    }

}
