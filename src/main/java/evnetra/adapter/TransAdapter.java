/*
 * Lists synced transaction records: observer NRP and name, GL NRP and name, NILAI, PREDIKAT_OJI,
 * date and a done icon. items is what is shown and allItems is the full set. TransFilter, which
 * holds this adapter, swaps items for a filtered subset and notifies. Tapping a row creates a
 * ReviewClickListener for that position, which looks up the record in items and opens
 * EvnetraReview for it.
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
import com.calnovik.evnetra.model.ClsEvnetraTrans;
import com.calnovik.onepama.R;

import java.util.List;

public class TransAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * TransFilter reassigns this field; binding, the item count and ReviewClickListener all read
     * whatever list it holds at the moment.
     */
    public List<ClsEvnetraTrans> items;
    /**
     * Starts as the same list as items. TransFilter reads it as the source and never changes it.
     */
    public List<ClsEvnetraTrans> allItems;

    public TransAdapter(Context context, List<ClsEvnetraTrans> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public class TransViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView instrukturText;
        public TextView glText;
        public TextView nilaiText;
        public TextView predikatText;
        public TextView tanggalText;
        public ImageView syncIcon;

        public TransViewHolder(View itemView) {
            super(itemView);
            // The result is discarded; the call does not change the holder.
            itemView.getContext();

            rootLayout = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.lnr_master);
            instrukturText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_instruktur);
            glText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_gl);
            predikatText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_predikat_nilai_oji);
            nilaiText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_nilai_oji);
            tanggalText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_tgl);
            syncIcon = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.img_sync);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.evnetra.R.layout.rv_evnetra_kpcs, parent, false);
        return new TransViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransViewHolder transViewHolder = (TransViewHolder) holder;

        // String concatenation turns a null NRP or name into the text "null".
        transViewHolder.instrukturText.setText(
                items.get(position).getNRP_OBSERVER() + " - " + items.get(position).getNAMA_OBSERVER()
        );

        transViewHolder.glText.setText(
                ViewUtils.newBuilder("")
                        .append(items.get(position).getNRP_GL())
                        .append(" - ")
                        .append(items.get(position).getNAMA_GL())
                        .toString()
        );

        transViewHolder.nilaiText.setText(
                ViewUtils.newBuilder("").append(String.valueOf(items.get(position).getNILAI())).toString()
        );

        transViewHolder.tanggalText.setText(items.get(position).getTANGGAL());

        // Every row gets the same done icon, in contrast to DraftAdapter's upload icon.
        transViewHolder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        // PREDIKAT_OJI is converted with String.valueOf, the same conversion ReviewClickListener
        // uses for its extra.
        transViewHolder.predikatText.setText(String.valueOf(items.get(position).getPREDIKAT_OJI()));
        // The listener keeps this bind-time position, which indexes whatever list items holds when
        // the row is clicked.
        transViewHolder.rootLayout.setOnClickListener(new ReviewClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
