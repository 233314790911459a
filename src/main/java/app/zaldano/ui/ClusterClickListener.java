/*
 * Shows each ClsRefDriverSarana record in the list as one row of the rv_outstanding_takeup_sarana
 * layout. onCreateViewHolder inflates the row and wraps it in SaranaViewHolder, which looks up the
 * four text views once. onBindViewHolder then fills those views from the item at the given
 * position. The list is held by reference, so the row count follows whatever the list holds when
 * RecyclerView asks.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class ClusterClickListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by index in both the count and the bind step; the constructor stores the
     * caller's list itself rather than a copy.
     */
    public List<ClsRefDriverSarana> items;

    public ClusterClickListener(Context context, List<ClsRefDriverSarana> items) {
        this.items = items;
        // Preferences are loaded but not used here
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SaranaViewHolder.
        SaranaViewHolder vh = (SaranaViewHolder) viewHolder;

        // Keeps only the text before the first 'T', so a value shaped like 'dateTtime' shows just
        // its date part; text without a 'T' appears whole.
        vh.dateView.setText(String.format("%s", items.get(position).getInserted_date().split("T")[0]));
        vh.estimateView.setText(String.format("%s - %s", items.get(position).getNo_pintu_sarana(), items.get(position).getNama_supplier()));
        // The third field always shows the fixed label KET instead of item data.
        vh.destinationView.setText("KET");
        vh.purposeView.setText(items.get(position).getNama());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_outstanding_takeup_sarana, parent, false);

        return new SaranaViewHolder(view);
    }

    public class SaranaViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView estimateView;
        public TextView destinationView;
        public TextView purposeView;

        public SaranaViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tanggal);
            estimateView = itemView.findViewById(R.id.estimasi);
            destinationView = itemView.findViewById(R.id.tujuan);
            purposeView = itemView.findViewById(R.id.keperluan);

            RelativeLayout layout = itemView.findViewById(R.id.rl_takeup);
        }
    }
}
