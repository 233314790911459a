/*
 * Displays ClsImPageSKL entries, filling six text fields per row from the item at that position.
 * Clicks are forwarded by wrapping the SklItemListener given at construction, together with the
 * bound item, in a SklClickListener on the row view. A null sklList shows as an empty list.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsImPageSKL;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SklAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder is never asked for a row.
     */
    public List<ClsImPageSKL> sklList;
    public View rootView;
    public SklItemListener listener;

    /**
     * Listener for click events on the SKL items of this adapter.
     */
    public interface SklItemListener {
        void onSklItemClickListener(ClsImPageSKL skl);
    }


    /**
     * The list is kept by reference, so changes made by the caller appear after a notify call on
     * this adapter.
     */
    public SklAdapter(List<ClsImPageSKL> sklList, SklItemListener listener) {
        this.sklList = sklList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_impage_skl, parent, false);
        // Only the last inflated row is kept. The click listener in onBindViewHolder is set on
        // the bound holder's view.
        rootView = rowView;
        return new SklViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((SklViewHolder) holder).number.setText(sklList.get(position).getNoskl());
        ((SklViewHolder) holder).status.setText(sklList.get(position).getStatus());
        ((SklViewHolder) holder).remark.setText(sklList.get(position).getKeterangan());
        ((SklViewHolder) holder).startTime.setText(sklList.get(position).getAwal());
        ((SklViewHolder) holder).endTime.setText(sklList.get(position).getAkhir());
        ((SklViewHolder) holder).date.setText(sklList.get(position).getTanggal());

        ClsImPageSKL skl = sklList.get(position);
        // Each bind replaces the listener on the bound holder's view.
        holder.itemView.setOnClickListener(new SklClickListener(this, listener, skl));
    }



    @Override
    public int getItemCount() {
        if (sklList != null){
            return sklList.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up the six TextViews once per inflated row, so that binding only sets their text.
     */
    public class SklViewHolder extends RecyclerView.ViewHolder{
        public TextView number, status, remark, startTime, endTime, date;

        public SklViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            number =itemView.findViewById(R.id.txt_nomor);
            status = itemView.findViewById(R.id.txt_status);
            remark = itemView.findViewById(R.id.txt_keterangan);
            startTime = itemView.findViewById(R.id.txt_awal);
            endTime = itemView.findViewById(R.id.txt_akhir);
            date = itemView.findViewById(R.id.txt_tanggal);

        }
    }
}
