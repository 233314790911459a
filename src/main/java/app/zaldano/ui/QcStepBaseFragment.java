/*
 * Shows ClsJemputKaryawan records as two-line rows in the rv_tujuan layout, with the getNama value
 * in tv_tujuan and the getTitik_jemput value in tv_info. onCreateViewHolder inflates the row, and
 * PickupViewHolder looks up both text views once so that onBindViewHolder only has to set text.
 * Rows have no click handling.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsJemputKaryawan;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class QcStepBaseFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; edits to this list reach the screen only after the adapter is notified of
     * them.
     */
    public List<ClsJemputKaryawan> items;

    public QcStepBaseFragment(Context context, List<ClsJemputKaryawan> items) {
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
        // The cast holds because this adapter only ever creates PickupViewHolder instances.
        PickupViewHolder vh = (PickupViewHolder) viewHolder;

        vh.nameView.setText(items.get(position).getNama());
        vh.pickupView.setText(items.get(position).getTitik_jemput());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_tujuan, parent, false);

        return new PickupViewHolder(view);
    }

    public class PickupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView pickupView;

        public PickupViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_tujuan);
            pickupView = itemView.findViewById(R.id.tv_info);
        }
    }
}
