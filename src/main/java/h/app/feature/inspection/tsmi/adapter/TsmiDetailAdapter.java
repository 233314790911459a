package h.app.feature.inspection.tsmi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.activity.CreateDetailDescriptionActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;

import java.util.List;

/**
 * The checklist rows of one TSMI tab (Behaviour, Physical Condition, Traffic Control): each row
 * shows the inspection item and its score; a tap opens the item's description screen
 * (CreateDetailDescriptionActivity, extra "id_tsmi_detail") where score, finding and photos are
 * entered.
 */
public class TsmiDetailAdapter extends RecyclerView.Adapter<TsmiDetailAdapter.DetailViewHolder> {
    public final List<tsmi_tbl_t_detail> details;
    public final Context context;

    public TsmiDetailAdapter(List<tsmi_tbl_t_detail> details, Context context) {
        this.details = details;
        this.context = context;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tsmi_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        final tsmi_tbl_t_detail detail = details.get(position);
        holder.descriptionText.setText(detail.deskripsi);
        holder.scoreText.setText(String.valueOf(detail.nilai));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreateDetailDescriptionActivity.class);
                intent.putExtra("id_tsmi_detail", detail.id_tsmi_detail);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionText, scoreText;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            descriptionText = itemView.findViewById(R.id.tv_deskripsi);
            scoreText = itemView.findViewById(R.id.tv_nilai);
        }
    }
}
