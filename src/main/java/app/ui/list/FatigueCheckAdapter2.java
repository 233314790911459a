/*
 * Binds ClsFTWCheckFatigue rows into FatigueViewHolder rows, showing each item's name, unit,
 * fatigue, status and rain flags, remark and NRP, and one of three coloured indicators. Each bind
 * attaches listener objects that carry this adapter, the holder and the bound position, so clicks
 * and NRP edits write back into displayedList by index. displayedList and originalList start as
 * the same list, and getFilter hands the adapter to FatigueCheckFilter. mode changes only one
 * thing: whether checked but unapproved rows show the approval layout.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;

import java.util.Calendar;
import java.util.List;

public class FatigueCheckAdapter2 extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * getItemCount and onBindViewHolder read only this list, so listeners must index it with the
     * same position they were bound with.
     */
    public List<ClsFTWCheckFatigue> displayedList;
    public List<ClsFTWCheckFatigue> originalList;
    /**
     * Stays null with the short constructor, so "approval".equals(mode) is then false and the
     * approval layout never shows.
     */
    public String mode;


    @Override
    public int getItemCount() {
        return displayedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int pos ) {
        final FatigueViewHolder viewHolder = (FatigueViewHolder) holder;
        // Holders are recycled, so the approval layout is hidden first and only the approval-mode
        // branch below shows it again.
        viewHolder.approvalLayout.setVisibility(View.GONE);

        viewHolder.nameEdit.setText(displayedList.get(pos).getOprnama());
        viewHolder.unitEdit.setText(displayedList.get(pos).getUnit());
        viewHolder.nameEdit.setEnabled(false);
        viewHolder.unitEdit.setEnabled(false);
        viewHolder.fatigueCheckBox.setChecked(displayedList.get(pos).getIsfatigue());
        // Both branches set both colours, so a recycled row never keeps the red background of the
        // item it showed before.
        if(displayedList.get(pos).getIsfatigue() == true){
            viewHolder.fatigueText.setBackgroundColor(Color.RED);
            viewHolder.fatigueText.setTextColor(Color.WHITE);
        }else{
            viewHolder.fatigueText.setBackgroundColor(Color.WHITE);
            viewHolder.fatigueText.setTextColor(Color.BLACK);
        }
        viewHolder.cekCheckBox.setChecked(displayedList.get(pos).isStatus());
        viewHolder.rainCheckBox.setChecked(displayedList.get(pos).isHujan());
        viewHolder.remarkEdit.setText(displayedList.get(pos).getUpdateremark());
        viewHolder.remarkEdit.setEnabled(false);
        viewHolder.remarkEdit.setClickable(false);
        // The old watcher is detached before setText; otherwise setting this item's NRP would fire
        // the watcher bound to the holder's previous position.
        if(viewHolder.nrpWatcher != null){
            viewHolder.nrpEdit.removeTextChangedListener(viewHolder.nrpWatcher);
        }
        viewHolder.nrpEdit.setText(displayedList.get(pos).getNrpoperator());
        // A fresh watcher is built on every bind so it captures this bind's position.
        viewHolder.nrpWatcher = new NrpTextWatcher(this, pos, viewHolder);
        viewHolder.nrpEdit.addTextChangedListener(viewHolder.nrpWatcher);

        viewHolder.masterLayout.setOnClickListener(new MandiriFatigueCheckClickListener(this, pos));

        // A checked item locks all three check boxes and shows the green indicator; an unchecked
        // one leaves cek and rain editable, while the fatigue box is disabled in both cases.
        if(viewHolder.cekCheckBox.isChecked()){
            viewHolder.cekCheckBox.setEnabled(false);
            viewHolder.fatigueCheckBox.setEnabled(false);
            viewHolder.rainCheckBox.setEnabled(false);
            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.blueIndicator.setVisibility(View.GONE);
        }
        else{
            viewHolder.fatigueCheckBox.setEnabled(false);
            viewHolder.cekCheckBox.setEnabled(true);
            viewHolder.rainCheckBox.setEnabled(true);
        }
        // New listeners replace the ones from any earlier bind of this holder, each tied to the
        // current position.
        viewHolder.cekCheckBox.setOnClickListener(new FatigueCheckListener(this, viewHolder, pos));
        viewHolder.fatigueCheckBox.setOnClickListener(new FatigueFlagListener(this, viewHolder, pos));
        viewHolder.rdCheckBox.setOnClickListener(new ApproveCheckListener(this, viewHolder, pos));
        viewHolder.rainCheckBox.setOnClickListener(new RainStatusCheckListener(this, viewHolder, pos));

        // This block runs after the one above and decides the final indicator. For example, with
        // status true and isapprove false, the green indicator is first shown above and then
        // swapped here for blue. Approved items are green, and items that are neither approved nor
        // checked are red.
        if(displayedList.get(pos).isIsapprove()){
            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.blueIndicator.setVisibility(View.GONE);
        }else{
            if(displayedList.get(pos).isStatus()){
                viewHolder.greenIndicator.setVisibility(View.GONE);
                viewHolder.redIndicator.setVisibility(View.GONE);
                viewHolder.blueIndicator.setVisibility(View.VISIBLE);

                if("approval".equals(mode)){
                    viewHolder.approvalLayout.setVisibility(View.VISIBLE);
                }
                else{
                    viewHolder.approvalLayout.setVisibility(View.GONE);
                }
            }else{
                viewHolder.greenIndicator.setVisibility(View.GONE);
                viewHolder.redIndicator.setVisibility(View.VISIBLE);
                viewHolder.blueIndicator.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The last inflated row is also kept in the public inflatedView field.
        inflatedView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cek_fatigue_gl_disposal_sebelum_mandiri, viewGroup, false);
        return new FatigueViewHolder(inflatedView);
    }

    public FatigueCheckAdapter2(Context context, List<ClsFTWCheckFatigue> items) {
        ViewUtils.createDatesF();

        this.context = context;
        displayedList = items;
        originalList = items;
    }

    /**
     * Only context, the list and mode are stored from these arguments.
     */
    public FatigueCheckAdapter2(Context context, List<ClsFTWCheckFatigue> items, String mode, ArrayAdapter<String> dataAdapter2,
                                ArrayAdapter<String> dataAdapter3, FatigueListener listener) {

        ViewUtils.createDatesF();

        this.context = context;
        displayedList = items;
        originalList = items;
        this.mode = mode;
    }

    public View inflatedView;

    /**
     * Caches the row's views once per inflated layout so binds don't repeat findViewById.
     */
    public class FatigueViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cekCheckBox;
        public EditText remarkEdit;
        public EditText unitEdit;
        public EditText nrpEdit;
        public EditText nameEdit;
        public CheckBox fatigueCheckBox;
        public CheckBox rainCheckBox;
        public TextView fatigueText;
        public CheckBox rdCheckBox;
        public LinearLayout masterLayout;
        public LinearLayout approvalLayout;
        public View greenIndicator;
        public View redIndicator;
        public View blueIndicator;
        /**
         * Remembers the watcher currently on nrpEdit so the next bind can remove it before it sets
         * new text.
         */
        public TextWatcher nrpWatcher;

        public FatigueViewHolder(@NonNull View itemView) {
            super(itemView);
            final Context context = this.itemView.getContext();
            final Calendar calendar = Calendar.getInstance();
            nameEdit = itemView.findViewById(R.id.txt_nama);
            unitEdit = itemView.findViewById(R.id.txt_unit);
            cekCheckBox = (CheckBox) ViewUtils.findViewsChain(itemView, R.id.v_checkbox, R.id.v_checkboxfatigue, R.id.checkbox);
            remarkEdit = itemView.findViewById(R.id.edt_remark);
            nrpEdit = itemView.findViewById(R.id.edt_nrp);
            approvalLayout = itemView.findViewById(R.id.lnr_ck);
            rdCheckBox = itemView.findViewById(R.id.rdCheck);
            cekCheckBox = itemView.findViewById(R.id.checkboxcek);
            fatigueCheckBox = itemView.findViewById(R.id.checkboxfatigue);
            rainCheckBox = itemView.findViewById(R.id.checkboxhujan);
            RelativeLayout layoutCheck = itemView.findViewById(R.id.rv_master);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            fatigueText = itemView.findViewById(R.id.stxt_fatigue);
            // Starts disabled, and onBindViewHolder keeps it disabled in both branches.
            fatigueCheckBox.setEnabled(false);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            blueIndicator = itemView.findViewById(R.id.v_indicatorbiru);
        }
    }

    /**
     * Empty marker type, accepted by the long constructor.
     */
    public interface FatigueListener {
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new filter over this adapter.
        return new FatigueCheckFilter(this);
    }

}
