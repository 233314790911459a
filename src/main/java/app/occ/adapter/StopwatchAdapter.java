/*
 * Lists numbered stopwatch rows whose elapsed seconds live in the numbers list, one entry per row.
 * Binding shows the saved value, enabling Start only at 0 and Reset only above 0.
 * StopwatchStartListener counts seconds into the list and StopwatchResetListener sets the row back
 * to zero; both reach the row through the holder and position passed here.
 */
package app.occ.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;

import java.util.List;

public class StopwatchAdapter extends RecyclerView.Adapter {

    /**
     * Elapsed whole seconds for each row. The adapter reads them on bind, and the start and reset
     * listeners write them.
     */
    public List<Integer> numbers;

    public StopwatchAdapter(Context context, List<Integer> numbers) {
        this.numbers = numbers;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StopwatchViewHolder stopwatchViewHolder = (StopwatchViewHolder) viewHolder;
        // A one-element array lets the start listener flip a shared running flag across clicks. A
        // fresh flag is created on every bind.
        final boolean[] running = {false};
        // Shows the 1-based row number
        ViewUtils.setSumText(position, 1, stopwatchViewHolder.numberText);
        stopwatchViewHolder.timeText.setText(String.valueOf(numbers.get(position)));
        // A row at zero can be started, while any nonzero row must be reset first. For example, a
        // saved 12 shows 12 with Start grey and Reset orange.
        if (numbers.get(position) == 0) {
            stopwatchViewHolder.startButton.setBackgroundResource(R.drawable.bg_btn_hijau);
            stopwatchViewHolder.startButton.setEnabled(true);
            stopwatchViewHolder.resetButton.setBackgroundResource(R.drawable.bg_btn_grey);
            stopwatchViewHolder.resetButton.setEnabled(false);
        } else {
            stopwatchViewHolder.startButton.setBackgroundResource(R.drawable.bg_btn_grey);
            stopwatchViewHolder.startButton.setEnabled(false);
            stopwatchViewHolder.resetButton.setBackgroundResource(R.drawable.bg_btn_orange);
            stopwatchViewHolder.resetButton.setEnabled(true);
        }
        // Both listeners get this holder and position, so they update the same row this bind just
        // filled.
        stopwatchViewHolder.startButton.setOnClickListener(new StopwatchStartListener(this, running, stopwatchViewHolder, position));
        stopwatchViewHolder.resetButton.setOnClickListener(new StopwatchResetListener(this, stopwatchViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occ_stopwatch, parent, false);
        return new StopwatchViewHolder(view);
    }

    public class StopwatchViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView timeText;
        public Button startButton;
        public Button resetButton;

        public StopwatchViewHolder(View itemView) {
            super(itemView);
            CardView card = itemView.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            numberText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_number);
            timeText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_time);
            startButton = itemView.findViewById(com.calnovik.onepama.occ.R.id.btn_start);
            resetButton = itemView.findViewById(com.calnovik.onepama.occ.R.id.btn_reset);
        }
    }

}
