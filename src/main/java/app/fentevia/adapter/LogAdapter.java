/*
 * Shows ClsLog entries as read-only rows of status description, action date, and the pic code
 * joined with the pic name. The context argument is accepted but not stored, and rows have no
 * click handling.
 */
package app.fentevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.off_hire.model.ClsLog;
import com.calnovik.onepama.general.R;

import static app.text.ViewUtils.inflateLayout;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

    /**
     * getItemCount returns its size, and rows index it directly, so it must hold every entry to
     * show.
     */
    public List<ClsLog> items;

    public LogAdapter(Context context, List<ClsLog> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int i) {

        holder.statusText.setText(items.get(i).getStatus_desc());
        holder.actionDateText.setText(items.get(i).getAction_date());
        // String concatenation joins the two parts: pic "A1" with pic_name "B" gives "A1 - B", and
        // a null part appears as "null".
        holder.picText.setText(items.get(i).getPic() + " - " + items.get(i).getPic_name());
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can attach and recycle the row itself.
        View view = inflateLayout(viewGroup, R.layout.rv_log_mba, viewGroup, false);

        return new LogViewHolder(view);
    }

    /**
     * A static nested class, since the holder needs nothing from the adapter instance.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public TextView actionDateText;
        public TextView picText;

        public LogViewHolder(View itemView) {
            super(itemView);

            LinearLayout layout = itemView.findViewById(R.id.lnr_master);
            statusText = itemView.findViewById(R.id.tv_info1);
            actionDateText = itemView.findViewById(R.id.tv_info2);
            picText = itemView.findViewById(R.id.tv_info3);
        }
    }
}
