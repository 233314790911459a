/*
 * Shows ClsMalem records as RecyclerView rows built from the rv_menu_malam layout. The view holder
 * looks up the name, info and date views once, and each bind fills them from the record at that
 * position. The items list is held by reference and read on every count and bind.
 */
package app.malam.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.menu_malam.model.ClsMalem;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.util.List;

public class MalamAdapter extends RecyclerView.Adapter<MalamAdapter.MalamViewHolder> {
    public List<ClsMalem> items;

    public MalamAdapter(Context context, List<ClsMalem> items) {
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MalamViewHolder holder, int position) {
        ClsMalem item = items.get(position);
        holder.name.setText(item.getNAME());
        // The info line joins three fields with " | ". For example, NRP 123, division D1 and type
        // X give "123 | D1 | X".
        holder.info.setText(item.getNRP()+" | "+item.getDIV_CODE()+" | "+item.getJENIS_LEMBUR());
        // DATE_LEMBUR is handed to DateFormatter.format with an input pattern for a timestamp that
        // has a 'T' between date and time, plus an empty second pattern.
        holder.date.setText(DateFormatter.format("yyyy-MM-dd'T'hh:mm:ss","",item.getDATE_LEMBUR()));
    }

    @Override
    public MalamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_menu_malam, parent, false);
        return new MalamViewHolder(itemView);
    }

        public class MalamViewHolder extends RecyclerView.ViewHolder {
        public TextView name,info,date;

        public MalamViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nama);
            // The info view is looked up with an id from butterknife.R rather than the app's own R
            // class.
            info = itemView.findViewById(butterknife.R.id.info);
            date = itemView.findViewById(R.id.tgl);
        }
    }
}
