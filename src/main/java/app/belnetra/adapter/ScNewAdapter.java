/*
 * Lists tbl_sc_new records as rows with the operator's name, NRP with department code, and pid. A
 * status of 0 shows OPEN with the unread icon and attaches ScNewOpenListener; any other value
 * shows CLOSE with the read icon and attaches ScNewCloseListener. Both listeners keep the adapter
 * and the position and read the record from items when clicked.
 */
package app.belnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.belnetra.tbl_sc_new;

import app.text.ViewUtils;

import java.util.List;

public class ScNewAdapter extends RecyclerView.Adapter {
    /**
     * Both listeners index into this list at click time, so it must still hold the clicked
     * position when a row is tapped.
     */
    public List<tbl_sc_new> items;

    /**
     * The listeners start their activities from this context.
     */
    public Context context;
    public ScNewAdapter(Context context, List<tbl_sc_new> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout comes from the belnetra R, while the drawables used when binding come from
        // the onepama R.
        View v = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.belnetra.R.layout.rv_sc, viewGroup, false);
        return new ScNewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ScNewViewHolder scNewViewHolder = (ScNewViewHolder) holder;
        scNewViewHolder.nameText.setText(items.get(position).getNama_operator());
        // Joins the operator's NRP and department code with " - " on one line.
        scNewViewHolder.infoText.setText(items.get(position).getNrp_operator()+" - "+items.get(position).getDept_code());
        scNewViewHolder.info2Text.setText(items.get(position).getPid());
        // Only 0 counts as open; every other status, including values outside 0 and 1, falls to
        // the CLOSE branch.
        if (items.get(position).getStatus() == 0){
            scNewViewHolder.statusText.setText("OPEN");
            scNewViewHolder.readDelayIcon.setImageResource(R.drawable.ic_check_read_false);
            // Each branch replaces the text, the icon and the listener together, so a recycled row
            // does not keep another record's state.
            scNewViewHolder.masterLayout.setOnClickListener(new ScNewOpenListener(this, position));
        }else{
            scNewViewHolder.statusText.setText("CLOSE");
            scNewViewHolder.readDelayIcon.setImageResource(R.drawable.ic_check_read_true);
            scNewViewHolder.masterLayout.setOnClickListener(new ScNewCloseListener(this, position));
        }
    }

    /**
     * Inner class so it can use the outer adapter; all IDs come from the belnetra R.
     */
    public class ScNewViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, infoText, info2Text, statusText;
        public LinearLayout masterLayout;
        public ImageView readDelayIcon;
        public ScNewViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(com.calnovik.onepama.belnetra.R.id.nama_gl);
            infoText = itemView.findViewById(com.calnovik.onepama.belnetra.R.id.info);
            info2Text = itemView.findViewById(com.calnovik.onepama.belnetra.R.id.info2);
            statusText = itemView.findViewById(com.calnovik.onepama.belnetra.R.id.txt_status);
            masterLayout = itemView.findViewById(com.calnovik.onepama.belnetra.R.id.lnr_master);
            readDelayIcon = itemView.findViewById(com.calnovik.onepama.belnetra.R.id.img_read_delay);
        }
    }
}
