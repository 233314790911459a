/*
 * Shows a leave history as a RecyclerView list with no filtering or click handling. Each row shows
 * the start date, the purpose with its date range, and the status in bold italic.
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsHistoryIzin;
import com.calnovik.onepama.general.R;

import java.util.List;

public class LeaveHistoryAdapter extends RecyclerView.Adapter {
    public List<ClsHistoryIzin> items;

    public LeaveHistoryAdapter(Context context, List<ClsHistoryIzin> items) {
        this.items = items;
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LeaveHistoryViewHolder viewHolder = (LeaveHistoryViewHolder) holder;
        // Takes the first ten characters of the start value, such as the date part of a date-time
        // string; a value shorter than ten characters throws StringIndexOutOfBoundsException.
        viewHolder.dateText.setText(items.get(position).getAwal().substring(0, 10));
        // The newline puts the start-to-end range on a second line under the purpose; both ends
        // are cut to ten characters, as above.
        viewHolder.reasonText.setText(String.format("%s \n %s s/d %s", items.get(position).getKeperluan(), items.get(position).getAwal().substring(0, 10), items.get(position).getAkhir().substring(0, 10)));
        viewHolder.codeText.setText(String.format("Status: %s", items.get(position).getStatus()));
        // A null typeface with a style picks the default font in bold italic.
        viewHolder.codeText.setTypeface(null, Typeface.BOLD_ITALIC);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pengganti_off, parent, false);

        return new LeaveHistoryViewHolder(view);
    }

    public class LeaveHistoryViewHolder extends RecyclerView.ViewHolder {

         public TextView dateText, reasonText, codeText;

        public LeaveHistoryViewHolder(View v) {
            super(v);

            dateText =  v.findViewById(R.id.tanggal);
            reasonText =  v.findViewById(R.id.keterangan);
            codeText =  v.findViewById(R.id.kode);
        }
    }
}
