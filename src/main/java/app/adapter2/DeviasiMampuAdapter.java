/*
 * Lists Deviasi entries as numbered rows from item_deviasi, each with an editable deviation field,
 * and shows a single no-data row when the list is empty. getItemCount records in isEmpty whether
 * the list was empty. onBindViewHolder uses that flag together with the list size to choose which
 * layout is visible. On each bind, the row's EditText gets a new DeviasiMampuWatcher built from
 * this adapter and the holder.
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

public class DeviasiMampuAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<Deviasi> deviasiList;
    /**
     * Set as a side effect of getItemCount; true means the single row shown is the placeholder.
     */
    public boolean isEmpty = false;

    public DeviasiMampuAdapter(Context context, List<Deviasi> deviasiList) {
        this.context = context;
        this.deviasiList = deviasiList;

    }

    @Override
    public int getItemCount() {

        // An empty list still reports one item so the placeholder row is laid out: size 0 gives 1,
        // and size 3 gives 3.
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


        final DeviasiHolder deviasiHolder = (DeviasiHolder) holder;

        // Both conditions must hold, so a stale true flag alone cannot hide data rows once the
        // list has entries.
        if (deviasiList.size() == 0 && isEmpty) {

            deviasiHolder.noDataLayout.setVisibility(View.VISIBLE);
            deviasiHolder.dataLayout.setVisibility(View.GONE);
        } else {

            deviasiHolder.noDataLayout.setVisibility(View.GONE);
            deviasiHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        ViewUtils.setSumText(position, 1, deviasiHolder.numberText);
        // A fresh watcher is added on every bind; the previous watcher on a recycled holder is
        // removed first.
        if (deviasiHolder.deviasiWatcher != null) {
            deviasiHolder.deviasiInput.removeTextChangedListener(deviasiHolder.deviasiWatcher);
        }
        deviasiHolder.deviasiWatcher = new DeviasiMampuWatcher(this, deviasiHolder);
        deviasiHolder.deviasiInput.addTextChangedListener(deviasiHolder.deviasiWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new DeviasiHolder(view);
    }

    public class DeviasiHolder extends RecyclerView.ViewHolder {

        public LinearLayout noDataLayout, dataLayout;
        public TextView numberText;
        public EditText deviasiInput;
        /**
         * Kept on the holder so the next bind of this recycled view can detach it; it is null
         * until the first bind.
         */
        private TextWatcher deviasiWatcher;

        public DeviasiHolder(@NonNull View itemView) {
            super(itemView);

            noDataLayout = itemView.findViewById(R.id.lNoData);
            dataLayout = itemView.findViewById(R.id.lData);
            numberText = itemView.findViewById(R.id.tvNumber);
            deviasiInput = itemView.findViewById(R.id.edtDeviasi);
        }
    }
}
