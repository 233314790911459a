/*
 * Lists draft transaction records. Each row shows the NRP_OBSERVER value, an "NRP_GL - NAMA_GL"
 * line, the NILAI score, the date and an upload icon. Tapping a row's root layout fires a
 * DraftClickListener bound to that row's position, which opens EvnetraReviewDraft for the record's
 * PID. The adapter holds the list by reference and neither filters nor changes it.
 */
package evnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;

import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter {

    /**
     * Kept for DraftClickListener, which uses it to build the intent and start the activity.
     */
    public Context context;
    /**
     * Read by position both when binding and by DraftClickListener at click time.
     */
    public List<tbl_t_evnetra_trans> items;

    public DraftAdapter(Context context, List<tbl_t_evnetra_trans> items) {
        this.context = context;
        this.items = items;
    }

    public class DraftViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView instrukturText;
        public TextView glText;
        public TextView nilaiText;
        public TextView tanggalText;
        public ImageView syncIcon;

        public DraftViewHolder(View itemView) {
            super(itemView);
            // The result is discarded; the call does not change the holder.
            itemView.getContext();

            // The views come from the evnetra R class, while the sync drawable comes from the
            // onepama R class imported at the top.
            rootLayout = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.lnr_master);
            instrukturText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_instruktur);
            glText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_gl);
            nilaiText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_nilai_oji);
            tanggalText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_tgl);
            syncIcon = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.img_sync);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.evnetra.R.layout.evnetra_rv_oji, parent, false);
        return new DraftViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraftViewHolder draftViewHolder = (DraftViewHolder) holder;

        // Only the observer NRP is shown, with no name; TransAdapter shows both.
        draftViewHolder.instrukturText.setText(items.get(position).getNRP_OBSERVER());

        draftViewHolder.glText.setText(
                ViewUtils.newBuilder("")
                        .append(items.get(position).getNRP_GL())
                        .append(" - ")
                        .append(items.get(position).getNAMA_GL()).toString()
        );

        // String.valueOf turns NILAI into text whatever its declared type.
        draftViewHolder.nilaiText.setText(
                ViewUtils.newBuilder("").append(String.valueOf(items.get(position).getNILAI())).toString()
        );

        draftViewHolder.tanggalText.setText(items.get(position).getTANGGAL());

        // Every draft row gets the same upload icon; TransAdapter gives its rows a done icon
        // instead.
        draftViewHolder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);

        // The listener keeps the bind-time position; any rebind, for example after
        // notifyDataSetChanged, attaches a fresh listener.
        draftViewHolder.rootLayout.setOnClickListener(new DraftClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
