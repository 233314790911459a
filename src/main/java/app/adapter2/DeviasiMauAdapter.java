/*
 * Lists deviation rows, each with a running number and a text input, and shows a single "no data"
 * row when the list is empty. getItemCount reports one row for an empty list and records that case
 * in the noData flag. onBindViewHolder reads that flag to switch between the data layout and the
 * no-data layout. Every bind replaces the input's text watcher with a new DeviasiMauWatcher tied
 * to the current position, so edits go to the row the recycled holder now shows.
 */
package app.adapter2;

import android.annotation.SuppressLint;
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

import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.onepama.cdo.R;
import app.text.ViewUtils;

import java.util.List;

public class DeviasiMauAdapter extends RecyclerView.Adapter {
    public List<Deviasi> deviations;
    public Context context;
    /**
     * Written only by getItemCount. It is true exactly when the last count found the list empty.
     */
    public boolean noData = false;

    public DeviasiMauAdapter(Context context, List<Deviasi> deviations) {
        this.context = context;
        this.deviations = deviations;
    }

    public class DeviasiHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public EditText deviasiInput;
        public LinearLayout dataLayout, noDataLayout;
        /**
         * Kept per holder so the next bind can detach this watcher before it attaches a new one.
         */
        private TextWatcher mauWatcher;

        public DeviasiHolder(View itemView) {
            super(itemView);
            noDataLayout = itemView.findViewById(R.id.lNoData);
            dataLayout = itemView.findViewById(R.id.lData);
            number = itemView.findViewById(R.id.tvNumber);
            deviasiInput = itemView.findViewById(R.id.edtDeviasi);
        }
    }

    @Override
    public DeviasiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new DeviasiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        DeviasiHolder deviasiHolder = (DeviasiHolder) holder;

        // Both conditions must hold: the list is empty and getItemCount has seen it empty. In any
        // other case the data layout is shown.
        if (deviations.size() == 0 && noData) {
            deviasiHolder.noDataLayout.setVisibility(View.VISIBLE);
            deviasiHolder.dataLayout.setVisibility(View.GONE);
        } else {
            deviasiHolder.noDataLayout.setVisibility(View.GONE);
            deviasiHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        ViewUtils.setSumText(position, 1, deviasiHolder.number);
        // Without this removal, a recycled holder would keep its earlier watcher, and each edit
        // would also be written for the row it showed before.
        if (deviasiHolder.mauWatcher != null) {
            deviasiHolder.deviasiInput.removeTextChangedListener(deviasiHolder.mauWatcher);
        }
        deviasiHolder.mauWatcher = new DeviasiMauWatcher(this, deviasiHolder, position);
        deviasiHolder.deviasiInput.addTextChangedListener(deviasiHolder.mauWatcher);

    }



    @Override
    public int getItemCount() {
        // An empty list still shows one row holding the "no data" layout
        if (deviations.size() == 0) {
            noData = true;
            return 1;
        } else {
            noData = false;
            return deviations.size();
        }

    }



}
