/*
 * Lists Deviasi entries from item_deviasi as numbered rows with one input field each, and falls
 * back to a single placeholder row when the list is empty. getItemCount sets isEmpty, and
 * onBindViewHolder reads it to switch between the lData and lNoData layouts. Every bind swaps the
 * input's listener for a DeviasiTahuWatcher that receives this adapter, the holder and the
 * position being bound. The holder stores that watcher so the next bind of the same view can
 * detach it.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * Same placeholder-row pattern as DeviasiMampuAdapter, but its watcher also receives the bound
 * position.
 */
public class DeviasiPositionAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Deviasi> deviasiList;
    /**
     * Written by each getItemCount call and read during binding, so it reflects the list size at
     * the latest count.
     */
    public boolean isEmpty = false;

    public DeviasiPositionAdapter(Context context, List<Deviasi> deviasiList) {
        this.context = context;
        this.deviasiList = deviasiList;

    }

    @Override
    public int getItemCount() {

        // With no entries the count is 1 and the flag is true; with two entries the count is 2 and
        // the flag is false.
        if (deviasiList.size() == 0) {

            isEmpty = true;
            return 1;
        } else {

            isEmpty = false;
            return deviasiList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        final DeviasiPositionHolder deviasiHolder = (DeviasiPositionHolder) holder;

        // The size check repeats the flag test, so rows show as data whenever the list holds
        // entries, even if the flag was not refreshed.
        if (deviasiList.size() == 0 && isEmpty) {

            deviasiHolder.noDataLayout.setVisibility(View.VISIBLE);
            deviasiHolder.dataLayout.setVisibility(View.GONE);
        } else {

            deviasiHolder.noDataLayout.setVisibility(View.GONE);
            deviasiHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        ViewUtils.setSumText(position, 1, deviasiHolder.numberText);
        // The watcher captures the position at bind time; the previous bind's listener is removed
        // from the same input first.
        if (deviasiHolder.tahuWatcher != null) {
            deviasiHolder.deviasiInput.removeTextChangedListener(deviasiHolder.tahuWatcher);
        }
        deviasiHolder.tahuWatcher = new DeviasiTahuWatcher(this, deviasiHolder, position);
        deviasiHolder.deviasiInput.addTextChangedListener(deviasiHolder.tahuWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new DeviasiPositionHolder(view);
    }

    public class DeviasiPositionHolder extends RecyclerView.ViewHolder {

        public LinearLayout noDataLayout, dataLayout;
        public TextView numberText;
        public EditText deviasiInput;
        /**
         * Null before the first bind, which is why the removal in onBindViewHolder is guarded.
         */
        private TextWatcher tahuWatcher;

        public DeviasiPositionHolder(@NonNull View itemView) {
            super(itemView);

            noDataLayout = itemView.findViewById(R.id.lNoData);
            dataLayout = itemView.findViewById(R.id.lData);
            numberText = itemView.findViewById(R.id.tvNumber);
            deviasiInput = itemView.findViewById(R.id.edtDeviasi);
        }
    }
}
