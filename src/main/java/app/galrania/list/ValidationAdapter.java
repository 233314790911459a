/*
 * Lists QA units as cards showing a colored status badge, PS type, plan breakdown hours, CN and
 * planned date. Each card's detail button gets an OpenGalraniaClickListener that opens the unit's
 * main screen. The badge has three states: NOT YET when the unit has no transaction id, VALIDATED
 * when the form A, B, C and QA statuses are all "1", and PROGRESS CHECKSHEET otherwise. The
 * context passed in is kept so that the listener can start activities.
 */
package app.galrania.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ValidationAdapter extends RecyclerView.Adapter<ValidationAdapter.ValidationHolder> {

    public Context context;
    public List<ClsGalraniaQAUnit> units;

    public class ValidationHolder extends RecyclerView.ViewHolder {
        public TextView cn;
        public TextView status;
        public TextView psType;
        public TextView planBd;
        public TextView date;
        public TextView dtLabel;
        public TextView detailButton;

        public ValidationHolder(View v) {
            super(v);
            planBd = v.findViewById(R.id.planbd_list_item);
            cn = v.findViewById(R.id.textcn_list_item);
            psType = v.findViewById(R.id.textPStype_list_item);
            date = v.findViewById(R.id.txt_tanggal_list_item);
            dtLabel = v.findViewById(R.id.myImageViewText1);
            status = v.findViewById(R.id.txt_status);
            detailButton = v.findViewById(R.id.btn_detail_listprogress);
        }
    }

    @Override
    public int getItemCount() {

        return units.size();
    }

    @Override
    public void onBindViewHolder(ValidationHolder holder, final int position) {
        final ClsGalraniaQAUnit unit = units.get(position);

        // A null or empty id_trans both count as not started.
        if (unit.getId_trans() == null || unit.getId_trans().isEmpty()) {

            holder.status.setText("NOT YET");
            holder.status.setTextColor(Color.parseColor("#ffffff"));
            holder.status.setBackgroundColor(Color.parseColor("#ff0022"));

        } else {

            // toString is called on each status getter, so all four statuses must be non-null on
            // this branch. A single value other than "1" falls through to PROGRESS CHECKSHEET; for
            // example, A, B and C at "1" with QA at "0" gives PROGRESS CHECKSHEET.
            if (unit.getId_trans() != null && unit.getValidate_forma_status().toString().equals("1") && unit.getValidate_formb_status().toString().equals("1") && unit.getValidate_formc_status().toString().equals("1") && unit.getValidate_qa_status().toString().equals("1")) {

                holder.status.setText("VALIDATED");
                holder.status.setTextColor(Color.parseColor("#ffffff"));
                holder.status.setBackgroundColor(Color.parseColor("#0033ff"));

            } else {

                holder.status.setText("PROGRESS CHECKSHEET");
                holder.status.setTextColor(Color.parseColor("#190004"));
                holder.status.setBackgroundColor(Color.parseColor("#d0ff00"));

                unit.getId_trans();

            }
        }
        holder.psType.setText(new StringBuilder("PS TYPE : ").append(unit.getPs_type()).toString());

        // Example: a plan_bd of 4 gives "PLAN BREAKDOWN 4 JAM".
        holder.planBd.setText(new StringBuilder("PLAN BREAKDOWN ").append(unit.getPlan_bd()).append(" JAM").toString());
        holder.cn.setText(unit.getCn());
        holder.date.setText(unit.getDate_plan());
        holder.dtLabel.setText("DT");
        // A new listener is made on each bind and captures the unit object, so a recycled holder
        // opens the unit it currently shows.
        holder.detailButton.setOnClickListener(new OpenGalraniaClickListener(this, unit));


    }


    /**
     * Keeps the caller's list without copying; callers who change it must notify the adapter.
     */
    public ValidationAdapter(Context context, List<ClsGalraniaQAUnit> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public ValidationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.galrania_item_validasi, parent, false);
        view
            .getContext()
            .getSharedPreferences("opage", Context.MODE_PRIVATE);
        return new ValidationHolder(view);
    }

}
