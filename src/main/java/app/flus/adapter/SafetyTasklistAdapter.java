package app.flus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.flus.activity.TrackSafetyActivity;
import com.calnovik.general.jiep.flus.model.ClsGetListSL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Safety Leadership coaching targets (ServiceFlus/GetListSL): one row per target with the
 * group leader, district, period, target and progress; a tap opens TrackSafetyActivity with the
 * target as JSON ("detailData") and its list category ("kategori").
 */
public class SafetyTasklistAdapter extends RecyclerView.Adapter<SafetyTasklistAdapter.SafetyHolder> {

    public final Context context;
    public List<ClsGetListSL.Data> tasks = new ArrayList<>();
    public ItemListener itemListener;

    public SafetyTasklistAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public SafetyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SafetyHolder(LayoutInflater.from(context).inflate(R.layout.item_view_safety_tasklist, parent, false));
    }

    @Override
    public void onBindViewHolder(SafetyHolder holder, int position) {
        ClsGetListSL.Data data = tasks.get(position);
        holder.tanggalText.setText(data.getTanggal());
        holder.nameText.setText("Nama GL : " + data.getName());
        holder.distrikText.setText("Distrik : " + data.getDstrct_code());
        holder.periodeText.setText("Periode : " + data.getPeriode());
        holder.targetText.setText("Target : " + data.getTarget());
        holder.totalText.setText("Total Progressive Activity : " + data.getTotal_progressive_activity());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TrackSafetyActivity.class);
            intent.putExtra("detailData", new Gson().toJson(data));
            intent.putExtra("kategori", data.getKategori());
            context.startActivity(intent);
        });
    }

    public static class SafetyHolder extends RecyclerView.ViewHolder {
        public final TextView tanggalText, nameText, distrikText, periodeText, targetText, totalText;

        public SafetyHolder(View view) {
            super(view);
            tanggalText = view.findViewById(R.id.tv_one);
            nameText = view.findViewById(R.id.tv_two);
            distrikText = view.findViewById(R.id.tv_three);
            periodeText = view.findViewById(R.id.tv_four);
            targetText = view.findViewById(R.id.tv_five);
            totalText = view.findViewById(R.id.tv_six);
        }
    }

    /**
     * Receives the list's item events; the screens give it no members.
     */
    public interface ItemListener {
    }
}
