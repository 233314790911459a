package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWFatigueCheckSummaryPresentase;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The fatigue check percentage dashboard's rows (FTWFatigueCheckSummaryPresentase): one GL's check of the day, its area,
 * the plan and actual counts and the share the server computed (ach), green once every planned operator is checked. A
 * row's tap does nothing (EmptyClickListener). Written from its callers and its sister FatigueListAdapter (the same row
 * layout).
 */
public class FormAdapter extends RecyclerView.Adapter<FormAdapter.SummaryViewHolder> {
    public Context context;
    public List<ClsFTWFatigueCheckSummaryPresentase> items;
    public String date, shift;
    public FormListener listener;

    /** The screen's listener; the dashboard passes one without members. */
    public interface FormListener {
    }

    public FormAdapter(Context context, List<ClsFTWFatigueCheckSummaryPresentase> items) {
        this.context = context;
        this.items = items;
    }

    public FormAdapter(Context context, List<ClsFTWFatigueCheckSummaryPresentase> items, String date, String shift, FormListener listener) {
        this(context, items);
        this.date = date;
        this.shift = shift;
        this.listener = listener;
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_summary_fatigue_check, parent, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        ClsFTWFatigueCheckSummaryPresentase item = items.get(position);
        holder.txt_nama.setText(item.getGlnama());
        holder.txt_updater.setText(new StringBuilder(item.getGlnrp() == null ? "" : item.getGlnrp()).append(")").toString());
        holder.txt_lokasi.setText(item.getAreaname());
        holder.txt_plan.setText(item.getPlanqty());
        holder.txt_actual.setText(item.getActual());
        int plan = Integer.parseInt(item.getPlanqty());
        int persen = plan == 0 ? 0 : Integer.parseInt(item.getActual()) * 100 / plan;
        holder.txt_presentase.setText(item.getAch() + "%");
        holder.v_indicatorhijau.setVisibility(persen >= 100 ? View.VISIBLE : View.GONE);
        holder.v_indicatormerah.setVisibility(persen >= 100 ? View.GONE : View.VISIBLE);
        holder.v_indicatorungu.setVisibility(View.GONE);
        holder.rv_master.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_nama, txt_updater, txt_lokasi, txt_plan, txt_actual, txt_presentase;
        public View v_indicatorhijau, v_indicatormerah, v_indicatorungu;
        public RelativeLayout rv_master;

        public SummaryViewHolder(View view) {
            super(view);
            txt_nama = view.findViewById(R.id.txt_nama);
            txt_updater = view.findViewById(R.id.txt_updater);
            txt_lokasi = view.findViewById(R.id.txt_lokasi);
            txt_plan = view.findViewById(R.id.txt_plan);
            txt_actual = view.findViewById(R.id.txt_actual);
            txt_presentase = view.findViewById(R.id.txt_presentase);
            v_indicatorhijau = view.findViewById(R.id.v_indicatorhijau);
            v_indicatormerah = view.findViewById(R.id.v_indicatormerah);
            v_indicatorungu = view.findViewById(R.id.v_indicatorungu);
            rv_master = view.findViewById(R.id.rv_master);
        }
    }
}
