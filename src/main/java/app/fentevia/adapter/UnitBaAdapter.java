/*
 * Lists the ClsUnitBa units of a BA as rows of labelled details, with an Approve or Reject label
 * colored from each unit's approval flag. selectionMode decides whether the approval checkbox area
 * is shown, and when it is shown the box mirrors that flag. Clicking a row's checkbox view hands
 * the row position to UnitDetailClickListener, which copies that unit and shows a note dialog.
 */
package app.fentevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;
import com.calnovik.onepama.general.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class UnitBaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsUnitBa> unitList;
    /**
     * Only the value 1 shows the checkbox column; any other value hides it.
     */
    public int selectionMode;

    /**
     * Keeps the caller's list reference, so later changes to that list appear once the adapter is
     * notified.
     */
    public UnitBaAdapter(Context context, List<ClsUnitBa> unitList, int selectionMode) {
        this.context = context;
        this.unitList = unitList;
        this.selectionMode = selectionMode;

        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_unit_mba, parent, false);
        return new UnitBaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UnitBaAdapter.UnitBaViewHolder unitBaViewHolder = (UnitBaAdapter.UnitBaViewHolder) holder;

        // Keeps at most two fraction digits and drops trailing zeros, so an HM of 1520.0 shows as
        // 1520.
        DecimalFormat df = new DecimalFormat("#.##");

        ViewUtils.setSumText(position, 1, unitBaViewHolder.noText);
        unitBaViewHolder.info1Text.setText(ViewUtils.newBuilder("CN Unit: ").append(unitList.get(position).getCn_unit()).toString());
        // HM and EGI share one line, and the request and Ellipse statuses share another, each pair
        // separated by a padded bar.
        unitBaViewHolder.info2Text.setText(ViewUtils.newBuilder("HM: ").append(df.format(unitList.get(position).getHm())).append("  |  EGI: ").append(unitList.get(position).getEgi()).toString());
        unitBaViewHolder.info3Text.setText(ViewUtils.newBuilder("Status Request: ").append(unitList.get(position).getSubmission_status_desc()).append("  |  Status Ellipse: ").append(unitList.get(position).getLast_ellips_change_status()).toString());
        unitBaViewHolder.info4Text.setText(ViewUtils.newBuilder("Status Galrito: ").append(unitList.get(position).getEwact_status_desc()).toString());
        // PA and UA are scaled by 100 before formatting, so a stored 0.8567 becomes 85.67% and 0.9
        // becomes 90%.
        unitBaViewHolder.info5Text.setText(ViewUtils.newBuilder("PA: ").append(df.format(unitList.get(position).getPhysical_availability() * 100.0)).append("%  |  UA: ").append(df.format(unitList.get(position).getUa() * 100.0)).append("%").toString());
        unitBaViewHolder.info6Text.setText(ViewUtils.newBuilder("Keterangan: ").append(unitList.get(position).getNote()).toString());
        // Both branches set text and color because rows are reused; approved units get
        // R.color.hijau and all others get R.color.merah.
        if (unitList.get(position).isIs_approve()) {
            unitBaViewHolder.statusText.setText("Approve");
            ViewUtils.setTextViewColor(context, R.color.hijau, unitBaViewHolder.statusText);
        } else {
            unitBaViewHolder.statusText.setText("Reject");
            ViewUtils.setTextViewColor(context, R.color.merah, unitBaViewHolder.statusText);
        }

        // The checkbox state is set from is_approve on every bind, so a reused box shows this
        // unit's value rather than the previous row's.
        if (selectionMode == 1) {
            unitBaViewHolder.checkboxLayout.setVisibility(View.VISIBLE);
            unitBaViewHolder.approveCheckBox.setChecked(unitList.get(position).isIs_approve());

        } else {
            unitBaViewHolder.checkboxLayout.setVisibility(View.GONE);
        }


        // The listener keeps the position bound here and reads the unit from unitList only when
        // the click happens.
        unitBaViewHolder.checkboxView.setOnClickListener(new UnitDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Row count is the whole unit list, because this adapter has no filter.
        return unitList.size();
    }


    /**
     * Looks up each row view once at inflation, so binding only has to set text, color and
     * visibility.
     */
    public class UnitBaViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout checkboxLayout;
        public TextView noText,
                info1Text, info2Text,
                info3Text, info4Text,
                info5Text, info6Text,
                statusText;
        public CheckBox approveCheckBox;
        public View checkboxView;

        public UnitBaViewHolder(View itemView) {
            super(itemView);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
            checkboxLayout = itemView.findViewById(R.id.rlt_checkbox);
            noText = itemView.findViewById(R.id.tv_no);
            info1Text = itemView.findViewById(R.id.tv_info1);
            info2Text = itemView.findViewById(R.id.tv_info2);
            info3Text = itemView.findViewById(R.id.tv_info3);
            info4Text = itemView.findViewById(R.id.tv_info4);
            info5Text = itemView.findViewById(R.id.tv_info5);
            info6Text = itemView.findViewById(R.id.tv_info6);
            statusText = itemView.findViewById(R.id.tv_status);
            approveCheckBox = itemView.findViewById(R.id.cb_approve);
            checkboxView = itemView.findViewById(R.id.v_checkbox);
            CircleImageView circleImg = itemView.findViewById(R.id.circle_img);
        }
    }

}
