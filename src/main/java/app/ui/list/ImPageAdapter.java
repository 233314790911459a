/*
 * Binds ClsImPageSutu records to rows showing their nomor, status, keterangan, awal, akhir and
 * hari values. Each bind attaches two listeners: an ImageClickListener on the whole row and an
 * ImPageClickListener on the inner data layout. ImPageListener declares a per-item callback for
 * clicks.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsImPageSutu;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ImPageAdapter extends RecyclerView.Adapter {

    public View rowView;
    public Context context;
    /**
     * May be null; getItemCount then reports 0.
     */
    public List<ClsImPageSutu> items;

    public ImPageAdapter(Context context, List<ClsImPageSutu> items) {
        this.context = context;
        this.items = items;
    }

    public interface ImPageListener {

        void onItemClick(ClsImPageSutu item);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ImPageViewHolder myHolder = (ImPageViewHolder) holder;


        myHolder.nomorText.setText(items.get(position).getNomorST());
        myHolder.statusText.setText(items.get(position).getStatus());
        myHolder.keteranganText.setText(items.get(position).getKeterangan());
        myHolder.awalText.setText(items.get(position).getAwal());
        myHolder.akhirText.setText(items.get(position).getAkhir());
        myHolder.jmlText.setText(items.get(position).getHari());

        // The row listener gets the item object and a null listener, whereas the data-layout
        // listener below gets only the position.
        ClsImPageSutu item = items.get(position);
        // The listener goes on this holder's own row view.
        myHolder.itemView.setOnClickListener(new ImageClickListener(this, null, item));

        // Because lnr_data has its own click listener, taps inside it go to ImPageClickListener
        // with the bound position, while taps on the rest of the row reach the row's
        // ImageClickListener with the item.
        myHolder.dataLayout.setOnClickListener(new ImPageClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // rowView is replaced on each inflation and refers only to the newest row.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_impage_sutu, parent, false);

        return new ImPageViewHolder(rowView);
    }

    /**
     * Holds the six text views and the data layout; the casts assume those ids point to TextViews
     * and a LinearLayout in rv_impage_sutu.
     */
    public class ImPageViewHolder extends RecyclerView.ViewHolder {

        public TextView nomorText, statusText, keteranganText, awalText, akhirText, jmlText;
        public LinearLayout dataLayout;

        public ImPageViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            nomorText = (TextView) itemView.findViewById(R.id.txt_nomor);
            statusText = (TextView) itemView.findViewById(R.id.txt_status);
            keteranganText = (TextView) itemView.findViewById(R.id.txt_keterangan);
            awalText = (TextView) itemView.findViewById(R.id.txt_awal);
            akhirText = (TextView) itemView.findViewById(R.id.txt_akhir);
            jmlText = (TextView) itemView.findViewById(R.id.txt_jml);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.lnr_data);
        }
    }
}
