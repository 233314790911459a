package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The drilling My Timesheet rows (TimesListMyTimesheetNewDayDrilling; written from its callers and
 * its twin MyTimesheetAdapter): a header of the day with its sync state, HM and remarks; the row
 * opens the header in the drilling header form (DrillingIntentListener), its delete asks first
 * (DeleteConfirmListener).
 */
public class TimesheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsTimesVwProduksiHeader> items;
    public TimesheetListItemListener listener;

    public TimesheetAdapter(Context context, List<ClsTimesVwProduksiHeader> items, TimesheetListItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface TimesheetListItemListener {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimesheetViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_my_timesheet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TimesheetViewHolder holder = (TimesheetViewHolder) viewHolder;
        ClsTimesVwProduksiHeader item = items.get(position);
        holder.deleteLayout.setVisibility(View.VISIBLE);
        int flag = item.getSync_flag() == null ? 0 : item.getSync_flag();
        holder.draftedLayout.setVisibility(flag != 1 && flag != 2 ? View.VISIBLE : View.GONE);
        holder.sentLayout.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        holder.submittedLayout.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        (flag == 2 ? holder.submittedText : flag == 1 ? holder.sentText : holder.draftedText).setText(item.getSync_remark());
        holder.greenIndicator.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        holder.redIndicator.setVisibility(flag == 2 ? View.GONE : View.VISIBLE);

        holder.unitText.setText(item.getProduksiKode() + " / " + item.getUnit());
        holder.dateText.setText(item.getTanggal());
        holder.shiftText.setText(item.getShift() + " | Lokasi : " + item.getLokasi());
        try {
            holder.hmStartText.setText(Double.toString(item.getHm_awal()));
            holder.hmEndText.setText(Double.toString(item.getHm_akhir()));
            holder.durationText.setText((item.getHm_akhir() - item.getHm_awal()) + "");
        } catch (Exception e) {
        }
        try {
            holder.inputAtText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", item.getSync_date().toString()));
        } catch (Exception e) {
            holder.inputAtText.setText("");
        }
        holder.remarksText.setText(item.getRemarks());

        holder.masterLayout.setOnClickListener(new DrillingIntentListener(this, position));
        holder.deleteLayout.setOnClickListener(new DeleteConfirmListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class TimesheetViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout draftedLayout, sentLayout, submittedLayout, masterLayout;
        public TextView draftedText, sentText, submittedText, unitText, dateText, shiftText, hmStartText, hmEndText, durationText, inputAtText, remarksText;
        public View greenIndicator, redIndicator;
        public RelativeLayout deleteLayout;

        public TimesheetViewHolder(View itemView) {
            super(itemView);
            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);
            draftedText = itemView.findViewById(R.id.txt_status_drafted);
            sentText = itemView.findViewById(R.id.txt_status_sent_to_server);
            submittedText = itemView.findViewById(R.id.txt_status_submitted);
            unitText = itemView.findViewById(R.id.txt_unit);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            shiftText = itemView.findViewById(R.id.txt_shift);
            hmStartText = itemView.findViewById(R.id.txt_hm_awal);
            hmEndText = itemView.findViewById(R.id.txt_hm_akhir);
            durationText = itemView.findViewById(R.id.txt_durasi_hm);
            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            deleteLayout = itemView.findViewById(R.id.rv_hapus);
            inputAtText = itemView.findViewById(R.id.txt_input_at);
            remarksText = itemView.findViewById(R.id.txt_remarks);
        }
    }
}
