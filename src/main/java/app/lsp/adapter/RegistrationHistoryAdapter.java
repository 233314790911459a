/*
 * Lists the status history of a registration, each row showing a date, a time, a lead time and a
 * status description. Each field has a null check, so a recycled row is blanked rather than left
 * showing the text of the row it held before.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsStatusRegistrasiRiwayat;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class RegistrationHistoryAdapter extends RecyclerView.Adapter<RegistrationHistoryAdapter.RegistrationHistoryViewHolder> {
    public List<ClsStatusRegistrasiRiwayat> items;

    public RegistrationHistoryAdapter(Context context, List<ClsStatusRegistrasiRiwayat> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RegistrationHistoryViewHolder holder, int position) {
        if (items.get(position).getTgl_konversi() != null) {
            // The converted date must hold a date and a time separated by whitespace. Trimming and
            // splitting on runs of whitespace turns "d  t " into ["d", "t"]; with only one part,
            // reading index 1 throws.
            String[] date_n_time = items.get(position).getTgl_konversi().trim().split("\\s+");
            holder.dateText.setText(date_n_time[0]);
            holder.timeText.setText(date_n_time[1]);
        } else {
            // An empty string is set rather than skipped, so a reused view drops the previous
            // row's date and time.
            holder.dateText.setText("");
            holder.timeText.setText("");
        }

        // Lead time and status follow the same rule: null becomes an empty string.
        if (items.get(position).getLeadtime() != null) {
            holder.leadTimeText.setText(items.get(position).getLeadtime());
        } else {
            holder.leadTimeText.setText("");
        }

        if (items.get(position).getStatus_desc() != null) {
            holder.statusText.setText(items.get(position).getStatus_desc());
        } else {
            holder.statusText.setText("");
        }
    }

    @NonNull
    @Override
    public RegistrationHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_status_registrasi_riwayat, parent, false);
        return new RegistrationHistoryViewHolder(view);
    }

    public class RegistrationHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText,
                timeText,
                leadTimeText,
                statusText;

        public RegistrationHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            timeText = itemView.findViewById(R.id.tv_waktu);
            leadTimeText = itemView.findViewById(R.id.tv_lead_time);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
