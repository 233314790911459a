package app.facheck.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.facheck.activity.FacheckReviewList;
import com.calnovik.facheck.model.ClsFacheckList;
import com.calnovik.onepama.facheck.R;

import java.util.List;

/**
 * The fatigue checks the server holds for a date range (FacheckListTrans): operator, unit, home,
 * input time and who checked. A tap opens the check's detail (FacheckReviewList) by its id.
 */
public class FacheckListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsFacheckList> items;

    public FacheckListAdapter(Context context, List<ClsFacheckList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        final ClsFacheckList item = items.get(position);
        ((TextView) view.findViewById(R.id.tgl)).setText("Tanggal Input : " + item.getDatetime_input());
        ((TextView) view.findViewById(R.id.nrp)).setText(item.getNrp() + " - " + item.getNama());
        ((TextView) view.findViewById(R.id.equip_no)).setText("Equip No : " + item.getEquip_no());
        ((TextView) view.findViewById(R.id.tempatTinggal)).setText("Tempat Tinggal : " + item.getAlamat());
        ((TextView) view.findViewById(R.id.status)).setText("Checker : " + item.getNama_pembuat());
        view.findViewById(R.id.body).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FacheckReviewList.class);
                intent.putExtra("id", item.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_facheck_history, parent, false)) {
        };
    }
}
