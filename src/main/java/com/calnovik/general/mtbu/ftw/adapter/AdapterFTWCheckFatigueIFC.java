/*
 * Shows fatigue-check rows in a RecyclerView, fills each row's text fields and checkboxes from a
 * ClsFTWCheckFatigue, and writes the user's edits straight back into that object. A Filter narrows
 * the rows by operator name or unit by replacing items, while item keeps the full list to search.
 * Row clicks open a printout screen or a barcode screen with the row's values as extras, or pass
 * the row to FTWCheckFatigue.instance for deletion. onCreateViewHolder stores each inflated row in
 * the shared view field. bind reads that field, so bind needs at least one row to have been
 * created first.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigue;
import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeV3;
import com.calnovik.general.mtbu.ftw.activity.FormPrintoutFatigueCheck;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterFTWCheckFatigueIFC extends RecyclerView.Adapter<AdapterFTWCheckFatigueIFC.ViewHolder> implements Filterable {
    public Context context;
    /**
     * The list on screen. getItemCount, onBindViewHolder and every listener index into it, and
     * publishResults replaces it with the filter output.
     */
    public List<ClsFTWCheckFatigue> items;
    /**
     * The full list that performFiltering searches. It starts as the same object as items, so
     * edits made through either list reach the same row objects.
     */
    public List<ClsFTWCheckFatigue> item;
    public List<ClsFTWCheckFatigue> glListFilter;
    /**
     * Called from the click listener that bind installs. It stays null when the two-argument
     * constructor is used.
     */
    public AdapterFTWCheckFatigueIFC.OnItemClickListener listener;

    public ArrayAdapter<String> spin;
    public ArrayAdapter<String> spin2;
    public SharedPreferences pref;
    public SimpleDateFormat dateFormat;
    public Date date_start = new Date();
    public Date date_end = new Date();
    public Date skrg = new Date();
    /**
     * The row view most recently inflated by onCreateViewHolder. It is overwritten for every new
     * holder, so it refers to one row, not to all of them.
     */
    public View view;

    /**
     * Leaves glListFilter, the listener and both spinner adapters null. onBindViewHolder reads
     * items.
     */
    public AdapterFTWCheckFatigueIFC(Context context, List<ClsFTWCheckFatigue> items) {

        this.context = context;
        this.items = items;
        this.item = items;
    }

    /**
     * All three list fields point to the single list passed in. Until a filter result is
     * published, the shown list and the searchable list are identical.
     */
    public AdapterFTWCheckFatigueIFC(Context context, List<ClsFTWCheckFatigue> items, ArrayAdapter<String> spin,ArrayAdapter<String> spin2,AdapterFTWCheckFatigueIFC.OnItemClickListener listener) {

        this.context = context;
        this.items = items;
        this.item = items;
        this.glListFilter = items;
        this.listener=listener;
        this.spin=spin;
        this.spin2=spin2;
    }

    public interface OnItemClickListener {
        void onItemClick(ClsFTWCheckFatigue item);
    }

    /**
     * Attaches the click to the view field, which is the last inflated row, not to a given
     * holder's row. A tap there hands the given item to the given listener. If no row has been
     * inflated yet, view is still null.
     */
    public void bind(final ClsFTWCheckFatigue item, final AdapterFTWCheckFatigueIFC.OnItemClickListener listener){
        // Specifying Event ClickListener
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    // one Filter for the adapter, so that the searches run in turn and land in order
    public Filter filter;

    @Override
    public Filter getFilter() {
        // The Filter is created on the first call and the same instance is returned afterwards.
        if (filter == null) filter = new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsFTWCheckFatigue> result;
                if(charString.isEmpty()){
                    result=item;
                }else{
                    ArrayList<ClsFTWCheckFatigue> filterlist=new ArrayList<>();
                    for(ClsFTWCheckFatigue s:item){
                        // When both fields are non-empty, a match in either one keeps the row. The
                        // else branch tests only the fields that are non-null. A row with both
                        // fields null never matches a non-empty query, and an empty field can
                        // never contain a non-empty query.
                        if(!TextUtils.isEmpty(s.getOprnama()) && !TextUtils.isEmpty(s.getUnit())){

                            if(s.getOprnama().toLowerCase().contains(charString.toLowerCase()) || s.getUnit().toLowerCase().contains(charString.toLowerCase())){

                                filterlist.add(s);

                            }
                        }else{
                            if((s.getOprnama()!=null && s.getOprnama().toLowerCase().contains(charString.toLowerCase())) || (s.getUnit()!=null && s.getUnit().toLowerCase().contains(charString.toLowerCase()))){

                                filterlist.add(s);

                            }
                        }
                    }
                    result=filterlist;
                }
                Filter.FilterResults filterResults=new Filter.FilterResults();
                filterResults.values=result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // This runs after performFiltering and swaps the shown list. An empty query makes
                // items the same object as item again. notifyDataSetChanged then rebinds every
                // visible row against the new list.
                items=(ArrayList<ClsFTWCheckFatigue>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }



    @Override
    public int getItemCount() {
        // Counts the shown list, so the count shrinks while a filter is active.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row object for deletion comes from items, which may be the filtered list, like every
        // other read and write in this method.
        final ClsFTWCheckFatigue fatigue=items.get(position);
        try {
            // A non-empty operator NRP shows the edit field. A null or empty one shows the scan
            // button instead. Any exception from the getters is dropped and leaves the visibility
            // from the previous bind.
            if(items.get(position).getNrpoperator() != null && !items.get(position).getNrpoperator().equals(""))
            {
                holder.edt_nrp.setVisibility(View.VISIBLE);
                holder.btn_nrp.setVisibility(View.GONE);
            }else {
                holder.btn_nrp.setVisibility(View.VISIBLE);
                holder.edt_nrp.setVisibility(View.GONE);
            }

        }catch (Exception e)
        {
            e.toString();
        }
        // namaWatcher is null only on a holder's first bind. All four watchers are assigned
        // together further down, so testing one is enough to know the other three exist.
        if(holder.namaWatcher!=null)
        {
            holder.txt_nrpnama.removeTextChangedListener(holder.namaWatcher);
            holder.txt_unit.removeTextChangedListener(holder.unitWatcher);
            holder.remarks.removeTextChangedListener(holder.remarksWatcher);
            holder.edt_nrp.removeTextChangedListener(holder.nrpWatcher);
        }
        holder.txt_nrpnama.setText(items.get(position).getOprnama());
        holder.txt_unit.setText(items.get(position).getUnit());
        // setChecked does not fire the OnClickListeners set below. Copying model state into the
        // checkboxes therefore never writes anything back to the model.
        holder.checkboxfatigue.setChecked(items.get(position).getIsfatigue());
        holder.checkboxcek.setChecked(items.get(position).isStatus());
        holder.checkboxhujan.setChecked(items.get(position).isHujan());
        holder.checkboxkonsentrasi.setChecked(items.get(position).isKonsentrasi());
        holder.checkboxkondisivisual.setChecked(items.get(position).isVisualtubuh());
        holder.checkboxresponse.setChecked(items.get(position).isResponse());
        holder.checkboxsiapbekerja.setChecked(items.get(position).isSiapbekerja());
        holder.checkboxnapping.setChecked(items.get(position).isNapping());
        holder.remarks.setText(items.get(position).getUpdateremark());
        holder.edt_nrp.setText(items.get(position).getNrpoperator());

        // Tapping the row body opens the printout screen for this row's pid and operator NRP.
        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, FormPrintoutFatigueCheck.class);
                i.putExtra("pid",items.get(position).getPid());
                i.putExtra("nrp",items.get(position).getOprnrp());
                context.startActivity(i);
            }
        });

        // Added rows get the blue indicator and editable name and unit fields. Other rows get red
        // and read-only fields. The status check below may then switch either row to green.
        if (items.get(position).isAddstatus())
        {
            holder.indikatorhijau.setVisibility(View.GONE);
            holder.indikatormerah.setVisibility(View.GONE);
            holder.indikatorbiru.setVisibility(View.VISIBLE);
            holder.txt_unit.setEnabled(true);
            holder.txt_nrpnama.setEnabled(true);

        }else {
            holder.indikatorhijau.setVisibility(View.GONE);
            holder.indikatormerah.setVisibility(View.VISIBLE);
            holder.indikatorbiru.setVisibility(View.GONE);
            holder.txt_unit.setEnabled(false);
            holder.txt_nrpnama.setEnabled(false);
        }

        // A row whose status is already true at bind time shows green and has all eight checkboxes
        // disabled, overriding the red or blue set above. Such a row is locked until the model
        // changes and the row is bound again.
        if(holder.checkboxcek.isChecked())
        {
            holder.checkboxcek.setEnabled(false);
            holder.checkboxfatigue.setEnabled(false);
            holder.checkboxhujan.setEnabled(false);
            holder.checkboxkonsentrasi.setEnabled(false);
            holder.checkboxresponse.setEnabled(false);
            holder.checkboxsiapbekerja.setEnabled(false);
            holder.checkboxkondisivisual.setEnabled(false);
            holder.checkboxnapping.setEnabled(false);
            holder.indikatorhijau.setVisibility(View.VISIBLE);
            holder.indikatormerah.setVisibility(View.GONE);
            holder.indikatorbiru.setVisibility(View.GONE);
        }
        else {
            holder.checkboxcek.setEnabled(true);
            holder.checkboxfatigue.setEnabled(true);
            holder.checkboxhujan.setEnabled(true);
            holder.checkboxkonsentrasi.setEnabled(true);
            holder.checkboxresponse.setEnabled(true);
            holder.checkboxsiapbekerja.setEnabled(true);
            holder.checkboxkondisivisual.setEnabled(true);
            holder.checkboxnapping.setEnabled(true);
        }

        // Ticking status only re-enables the rain checkbox. Unticking it also clears the rain
        // checkbox on screen and clears fatigue on screen and in the model. It then empties the
        // NRP and remarks fields. Through their watchers, that stores empty strings in the model
        // and swaps the NRP field for the scan button.
        holder.checkboxcek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxcek.isChecked())
                {
                    holder.checkboxhujan.setEnabled(true);
                    items.get(position).setStatus(true);
                }
                else {
                    items.get(position).setStatus(false);
                    holder.checkboxhujan.setChecked(false);
                    items.get(position).setIsfatigue(false);
                    holder.checkboxfatigue.setChecked(false);
                    holder.edt_nrp.setText("");
                    holder.remarks.setText("");
                }
            }
        });

        holder.checkboxfatigue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxfatigue.isChecked())
                {
                    items.get(position).setIsfatigue(true);
                    // Ticking fatigue also ticks checkboxcek on screen and sets status in the
                    // model to match.
                    holder.checkboxcek.setChecked(true);
                    items.get(position).setStatus(true);
                }
                else {
                    // Unticking fatigue also unticks status on screen and in the model, mirroring
                    // the tick case.
                    items.get(position).setIsfatigue(false);
                    holder.checkboxcek.setChecked(false);
                    items.get(position).setStatus(false);
                }
            }
        });

        // Ticking rain forces status on and disables the status checkbox, so status can't be
        // unticked while rain is on. Unticking rain re-enables status and turns it off, in both
        // the view and the model.
        holder.checkboxhujan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxhujan.isChecked())
                {
                    holder.checkboxcek.setEnabled(false);
                    holder.checkboxcek.setChecked(true);
                    items.get(position).setStatus(true);
                    items.get(position).setHujan(true);
                }
                else {
                    holder.checkboxcek.setEnabled(true);
                    holder.checkboxcek.setChecked(false);
                    items.get(position).setStatus(false);
                    items.get(position).setHujan(false);
                }
            }
        });

        // The remaining four checkboxes only copy their own state into the matching model field,
        // with no effect on other checkboxes.
        holder.checkboxkonsentrasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxkonsentrasi.isChecked())
                {
                    items.get(position).setKonsentrasi(true);
                }
                else {
                    items.get(position).setKonsentrasi(false);
                }
            }
        });

        holder.checkboxsiapbekerja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxsiapbekerja.isChecked())
                {
                    items.get(position).setSiapbekerja(true);
                }
                else {
                    items.get(position).setSiapbekerja(false);
                }
            }
        });

        holder.checkboxresponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxresponse.isChecked())
                {
                    items.get(position).setResponse(true);
                }
                else {
                    items.get(position).setResponse(false);
                }
            }
        });

        holder.checkboxkondisivisual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxkondisivisual.isChecked())
                {
                    items.get(position).setVisualtubuh(true);
                }
                else {
                    items.get(position).setVisualtubuh(false);
                }
            }
        });
        holder.checkboxnapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxnapping.isChecked())
                {
                    items.get(position).setNapping(true);
                }
                else {
                    items.get(position).setNapping(false);
                }
            }
        });

        // Watchers are added on every bind. The previous bind's watchers are removed before the
        // text is set, so a recycled row writes only to the row it now shows.
        holder.namaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    items.get(position).setOprnama((holder.txt_nrpnama.getText().toString()));
                }catch (Exception e)
                {}
            }
        };
        holder.txt_nrpnama.addTextChangedListener(holder.namaWatcher);

        holder.unitWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    items.get(position).setUnit((holder.txt_unit.getText().toString()));
                }catch (Exception e)
                {}
            }
        };
        holder.txt_unit.addTextChangedListener(holder.unitWatcher);

        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    items.get(position).setUpdateremark((holder.remarks.getText().toString()));
                }catch (Exception e)
                {}
            }
        };
        holder.remarks.addTextChangedListener(holder.remarksWatcher);

        holder.nrpWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    items.get(position).setNrpoperator((holder.edt_nrp.getText().toString()));
                }catch (Exception e)
                {}

                try {
                    if(holder.edt_nrp.getText().toString().equals("")) {
                        holder.btn_nrp.setVisibility(View.VISIBLE);
                        holder.edt_nrp.setVisibility(View.GONE);
                    }
                }catch (Exception e)
                {}

                try {
                    if(!items.get(position).getOprnrp().equals("") && !items.get(position).getOprnrp().equals(items.get(position).getNrpoperator())) {
                        holder.btn_nrp.setVisibility(View.VISIBLE);
                        holder.edt_nrp.setVisibility(View.GONE);
                    }
                }catch (Exception e)
                {}
            }
        };
        holder.edt_nrp.addTextChangedListener(holder.nrpWatcher);

        // Builds a new object holding only the pid and unit of the row captured at bind time, and
        // hands it to the static FTWCheckFatigue.instance. That static reference must be set when
        // the tap happens.
        holder.rv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClsFTWCheckFatigue pil=new ClsFTWCheckFatigue();
                pil.setPid(fatigue.getPid());
                pil.setUnit(fatigue.getUnit());
                FTWCheckFatigue.instance.delGlOpr(pil);
            }
        });

        // Opens the barcode screen with the row's current values as extras. The extra keys follow
        // the model's field names, so the receiving screen reads them under those names.
        holder.btn_nrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(context, FatigueCheckBarcodeV3.class);

                i.putExtra("pid",items.get(position).getPid());
                i.putExtra("status",items.get(position).getStatusfatigue());
                i.putExtra("isfatigue",items.get(position).getIsfatigue());
                i.putExtra("hujan",items.get(position).isHujan());
                i.putExtra("unit", items.get(position).getUnit());
                i.putExtra("nrpoperator", items.get(position).getNrpoperator());
                i.putExtra("isfatigue", items.get(position).getIsfatigue());
                i.putExtra("oprnrp",items.get(position).getOprnrp());
                i.putExtra("oprnama",items.get(position).getOprnama());
                i.putExtra("updateremark",items.get(position).getUpdateremark());
                i.putExtra("addstatus",items.get(position).isAddstatus());
                i.putExtra("konsentrasi",items.get(position).isKonsentrasi());
                i.putExtra("response",items.get(position).isResponse());
                i.putExtra("siapbekerja",items.get(position).isSiapbekerja());
                i.putExtra("visualtubuh",items.get(position).isVisualtubuh());
                i.putExtra("napping",items.get(position).isNapping());

                context.startActivity(i);
            }
        });

        // When the stored NRP equals the operator NRP, the field is read-only. Rows that don't
        // match are editable.
        if(items.get(position).getOprnrp() != null && items.get(position).getOprnrp().equals(items.get(position).getNrpoperator()))
        {
            holder.edt_nrp.setEnabled(false);
        }
        else {
            holder.edt_nrp.setEnabled(true);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is also kept in the view field for bind. attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_cek_fatigue_gl_disposal, viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Holds the views of one row. Only the views looked up in the constructor are set; every other
     * view field stays null. checkboxcek ends up as R.id.checkboxcek, the later of its two
     * lookups.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder {
        public Context mcontext = itemView.getContext();
        public Calendar myCalendar = Calendar.getInstance();
        public EditText txt_nrpnama, txt_fatigue, txt_jam_fatigue,
                txt_shift, txt_status_fatigue, txt_fleet, txt_pit,
                edt_jamstart, edt_jamstop,txt_sudah_fatigue_check,
                txt_unit,remarks,edt_nrp;
        public RelativeLayout datestart, datestop,rv_x;
        public Spinner spn_tpmdisposal, spn_lokasi;
        public SwitchCompat switch_fatigue, switch_sudah_fatigue;
        public Button btn_simpan,btn_nrp;
        public View v_checkboxcek,v_checkboxfatigue,indikatorhijau,indikatormerah,indikatorbiru;
        public CheckBox checkboxcek,checkboxsiapbekerja,checkboxkondisivisual,checkboxresponse,checkboxnapping,checkboxkonsentrasi,checkboxfatigue,checkboxhujan;
        public RelativeLayout rv_master;public LinearLayout lnr_master;
        public RelativeLayout hijau, merah;
        /**
         * Kept per holder so that the next bind of this holder can remove exactly the watchers it
         * added before setting new text.
         */
        private TextWatcher namaWatcher, unitWatcher, remarksWatcher, nrpWatcher;

        public ViewHolder(View view) {
            super(view);
            txt_nrpnama = view.findViewById(R.id.txt_nama);
            txt_unit=view.findViewById(R.id.txt_unit);
            v_checkboxcek=view.findViewById(R.id.v_checkbox);
            v_checkboxfatigue=view.findViewById(R.id.v_checkboxfatigue);
            checkboxcek=view.findViewById(R.id.checkbox);
            checkboxkonsentrasi=view.findViewById(R.id.checkboxkonsentrasi);
            checkboxkondisivisual=view.findViewById(R.id.checkboxkondisivisual);
            checkboxnapping=view.findViewById(R.id.checkboxnapping);
            checkboxresponse=view.findViewById(R.id.checkboxresponse);
            checkboxsiapbekerja=view.findViewById(R.id.checkboxsiapbekerja);
            remarks=view.findViewById(R.id.edt_remark);
            edt_nrp=view.findViewById(R.id.edt_nrp);
            checkboxcek=view.findViewById(R.id.checkboxcek);
            checkboxfatigue=view.findViewById(R.id.checkboxfatigue);
            checkboxhujan=view.findViewById(R.id.checkboxhujan);
            rv_master=view.findViewById(R.id.rv_master);
            lnr_master=view.findViewById(R.id.lnr_master);
            indikatorhijau=view.findViewById(R.id.v_indicatorhijau);
            indikatormerah=view.findViewById(R.id.v_indicatormerah);
            indikatorbiru=view.findViewById(R.id.v_indicatorbiru);
            rv_x=view.findViewById(R.id.rv_x);
            btn_nrp=view.findViewById(R.id.btn_nrp);
        }

    }


}
