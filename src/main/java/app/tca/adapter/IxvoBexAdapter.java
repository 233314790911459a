/*
 * RecyclerView adapter that shows one of three tyre checking lists, chosen by mode: 11 lists
 * backlog records, 12 lists pressure records, and any other value lists period end records. The
 * mode decides which row layout onCreateViewHolder inflates, which list getItemCount and
 * onBindViewHolder read, and which branch of onBindViewHolder wires the row's inputs. Row inputs
 * get listeners and text watchers built with this adapter. The static updateBacklog and
 * updatePeriodEnd look up a stored record by serial number, set one field and save it. Size,
 * pattern and serial suggestions come from lists held on the adapter and shared by all rows.
 */
package app.tca.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.table.tca.Tbl_r_info_tyre_check;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;

import java.util.ArrayList;
import java.util.List;

public class IxvoBexAdapter extends RecyclerView.Adapter {
    public Context context;
    public Tbl_m_tyre_pressure pres;
    public List<Tbl_m_tyre_backlog> tyreBacklogs;
    public List<Tbl_m_tyre_pressure> tyre_presture;
    public List<Tbl_m_period_endtyre> tyre_period;
    /**
     * Selects list and layout: 11 backlog, 12 pressure, any other value period end; only the
     * constructor sets it.
     */
    public int mode = 0;
    /**
     * Loaded from the database when the adapter is created; the period end branch collects
     * distinct sizes and patterns from it on each bind.
     */
    public List<Tbl_r_info_tyre_check> ixvoBexInfos = com.orm.SugarRecord.listAll(Tbl_r_info_tyre_check.class);
    /**
     * Shared by every period end row and only grown: each bind adds sizes not yet present, so the
     * ArrayAdapter built over it keeps earlier values.
     */
    public List<String>  tyreSizes = new ArrayList<>();
    public List<String>tyrePatterns = new ArrayList<>();
    /**
     * Read from IxvoBexTasklist.instance when the adapter is created, so that instance must
     * already be set; its tyre ids feed the serial suggestions.
     */
    public List<tbl_t_tyre_info> tyreInfos = IxvoBexTasklist.instance.tyreInfos;

    /**
     * Overwritten on every backlog bind, so it holds the child adapter of whichever row was bound
     * last.
     */
    public BacklogInputAdapter adapter;

    public List<String>tyreIds = new ArrayList<>();

    /**
     * Stores only the list that matches the mode; the other two stay null, so no code may read a
     * list outside the current mode. For example mode 12 keeps pres and ignores tyreBacklogs and
     * period.
     */
    public IxvoBexAdapter(List<Tbl_m_tyre_backlog> tyreBacklogs, List<Tbl_m_tyre_pressure> pres, List<Tbl_m_period_endtyre> period, Context ctx, int mode) {

        if(mode == 11){
            this.tyreBacklogs = tyreBacklogs;
            this.context = ctx;
            this.mode = mode;
        } else if (mode == 12){
            this.tyre_presture = pres;
            this.context = ctx;
            this.mode = mode;
        }else {
            this.tyre_period = period;
            this.context = ctx;
            this.mode = mode;
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All three layouts use TyreRowHolder; views missing from the inflated layout leave their
        // holder fields null.
        final View root;
        if(mode == 11) {
            root = ViewUtils.inflateLayout(parent, R.layout.fragment_backlog_tyre_checking_row, parent, false);
        } else if(mode == 12){
            root = ViewUtils.inflateLayout(parent, R.layout.fragment_pressure_tyre_checking_row, parent, false);
        } else {
            root = ViewUtils.inflateLayout(parent, R.layout.fragment_periodend_tyre_checking_row, parent, false);
            // Runs for each holder created in period end mode, appending each tyre id of tyreInfos
            // to the shared tyreIds that backs the serial suggestions.
            for (int i = 0; i< tyreInfos.size(); i++){
                tyreIds.add(tyreInfos.get(i).getTyre_id());
            }
        }



       return new TyreRowHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        TyreRowHolder holder = (TyreRowHolder) viewHolder;
        // The watchers of the row this holder showed before are removed before its fields are
        // filled, so they cannot write this row's values into that row's record.
        for (int w = 0; w < holder.watched.size(); w++) {
            holder.watched.get(w).removeTextChangedListener(holder.watchers.get(w));
        }
        holder.watched.clear();
        holder.watchers.clear();
        if (mode==11){
            // A fresh child adapter, touch listener, snap helper and set of text watchers are
            // attached on each bind. Recycled holders keep the touch listeners added on earlier
            // binds; the text watchers of earlier binds are removed above.
            Tbl_m_tyre_backlog currentBacklog = tyreBacklogs.get(i);
            holder.tyreSerialText.setText(currentBacklog.serial_number);
            holder.detailText.setText(ViewUtils.newBuilder("Position : ").append(currentBacklog.position).append("\nTotal life hours: ").append(currentBacklog.getCurrent_life_hours()).append("\nTotal life distance: ").append(currentBacklog.current_life_hours).append("\nKomponen: TYRE").toString());
            // Child records are those whose serial number starts with this row's serial: for
            // serial "A1" the pattern "A1%" matches "A1" itself and also "A10" or "A1-2".
            List<Tbl_m_tyre_backlog> childBacklog = com.orm.SugarRecord.findWithQuery(Tbl_m_tyre_backlog.class, "SELECT * FROM TBLMTYREBACKLOG WHERE serialnumber LIKE ?", currentBacklog.serial_number + "%");

            adapter = new BacklogInputAdapter(context, childBacklog);

            //touch listener untuk child recyclerview.
            holder.backlogRecycler.addOnItemTouchListener(new RowTouchListener(this, currentBacklog, i));
            // A horizontal layout with the pager snap helper below makes the child list settle on
            // one item at a time.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

            holder.backlogRecycler.setHasFixedSize(true);
            holder.backlogRecycler.setLayoutManager(layoutManager);
            ViewUtils.setNoAnimator(holder.backlogRecycler);
            holder.backlogRecycler.setAdapter(adapter);
            androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            snapHelper.attachToRecyclerView(holder.backlogRecycler);
            holder.backlogRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

            holder.addBacklogButton.setOnClickListener(new AddBacklogClickListener(this, currentBacklog, holder));
            List<String> list = new ArrayList<String>();
            // Position 0 holds a placeholder text entry, not a damage type; the four codes follow
            // at positions 1 to 4.
            list.add("--Pilih Jenis Kerusakan--");
            list.add("SWC");
            list.add("SHC");
            list.add("TC");
            list.add("OTHER");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.damageSpinner.setAdapter(dataAdapter);
            // A spinner holds one selection listener, so this replaces the one set by the previous
            // bind of this holder.
            holder.damageSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, list, currentBacklog));
            holder.watch(holder.axialInput, new AxialTextWatcher(this, currentBacklog));
            holder.watch(holder.radialInput, new RadialTextWatcher(this, currentBacklog));
            holder.watch(holder.depthInput, new DepthTextWatcher(this, currentBacklog));
        } else if(mode == 12){
            // pres is an adapter field, so after binding it holds the record of the row bound
            // last, not of any particular row.
            pres = tyre_presture.get(i);
            holder.tyreSerialText.setText(tyre_presture.get(i).serial_number);
            holder.detailText.setText("Position : " + pres.position + "\n" + "Total life hours: " + pres.current_life_hours + "\n" + "Total life distance: " + pres.current_life_distance + "\n" + "Komponen: TYRE");
            holder.positionText.setText(pres.getPosition());
            holder.lifeHoursText.setText(String.valueOf(pres.getCurrent_left_hours()));
            holder.lifeDistanceText.setText(String.valueOf(pres.getCurrent_life_distance()));
            holder.komponenText.setText("TYRE");
            // The seven check listeners are set before the boxes are checked below, so each
            // setChecked that changes a box's state calls this row's new listener with the stored
            // value.
            holder.filterStatus1.setOnCheckedChangeListener(new RimCheckListener(this, i));
            holder.filterStatus2.setOnCheckedChangeListener(new AirAddCheckListener(this, i));
            holder.filterStatus3.setOnCheckedChangeListener(new LockDriverCheckListener(this, i));
            holder.filterStatus4.setOnCheckedChangeListener(new SliderLockListener(this, i));
            holder.filterStatus5.setOnCheckedChangeListener(new ValveCapListener(this, i));
            holder.filterStatus6.setOnCheckedChangeListener(new ValveProtectorListener(this, i));
            holder.filterStatus7.setOnCheckedChangeListener(new StudNutListener(this, i));
            holder.pressureInput.setOnClickListener(new InputSaveListener(this, holder, i));

            if (tyre_presture.get(i).isRim()){
                holder.filterStatus1.setChecked(true);
            } else {
                holder.filterStatus1.setChecked(false);
            }

            if (tyre_presture.get(i).isTambah_angin()){
                holder.filterStatus2.setChecked(true);
            } else {
                holder.filterStatus2.setChecked(false);
            }

            if (tyre_presture.get(i).isLock_driver()){
                holder.filterStatus3.setChecked(true);
            } else {
                holder.filterStatus3.setChecked(false);
            }

            if (tyre_presture.get(i).isLock_geser()){
                holder.filterStatus4.setChecked(true);
            } else {
                holder.filterStatus4.setChecked(false);
            }

            if (tyre_presture.get(i).isValve_cap()){
                holder.filterStatus5.setChecked(true);
            } else {
                holder.filterStatus5.setChecked(false);
            }

            if (tyre_presture.get(i).isValve_protector()){
                holder.filterStatus6.setChecked(true);
            } else {
                holder.filterStatus6.setChecked(false);
            }

            if (tyre_presture.get(i).isStud_nut()){
                holder.filterStatus7.setChecked(true);
            } else {
                holder.filterStatus7.setChecked(false);
            }

            // Stored pressure and wound values are shown only once the record is past its first
            // init; while isIs_first_init is true these three inputs are not set here.
            if (!tyre_presture.get(i).isIs_first_init()){
                holder.pressureInput.setText(String.valueOf(tyre_presture.get(i).getPressure()));
                holder.lukaXInput.setText(String.valueOf(tyre_presture.get(i).getLuka_x()));
                holder.lukaXXInput.setText(String.valueOf(tyre_presture.get(i).getLuka_xx()));
            }




        } else {
            Tbl_m_period_endtyre period = tyre_period.get(i);
            // The title always shows the new serial, while the serial input below may show the
            // actual serial instead.
            holder.tyreSerialText.setText(period.serial_number_new);

            ViewUtils.appendToTextView(ViewUtils.newBuilder("Position "), period.position_new, holder.positionPeriodEndText);

            // TextUtils.isEmpty treats null and "" alike, so a missing actual serial falls back to
            // the new serial.
            if(!TextUtils.isEmpty(period.serial_number_actual)){
                holder.serialInput.setText(period.serial_number_actual);
            }

            else {
                holder.serialInput.setText(period.serial_number_new);
            }

            //SIZE

            for (int x = 0; x< ixvoBexInfos.size(); x++){
                // Each bind scans every info record and appends sizes not yet in tyreSizes; the
                // contains check keeps each size once.
                String size = ixvoBexInfos.get(x).getTyre_size_id();
                if (!tyreSizes.contains(size)) {
                    tyreSizes.add(size);
                }

            }
            // This local adapter shadows the adapter field, which this branch leaves unchanged.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, tyreSizes);

            holder.sizeInput.setAdapter(adapter);

            // Threshold 1 shows suggestions after one typed character; the comma tokenizer
            // completes each comma-separated entry on its own and adds a comma after a chosen
            // item.
            holder.sizeInput.setThreshold(1);
            holder.sizeInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

            holder.sizeInput.setOnItemClickListener(new TrailingTextTrimListener(this, holder));


            //PATTERN

            for (int x = 0; x< ixvoBexInfos.size(); x++){
                // Same distinct collection as for sizes, over pattern ids.
                String pattern = ixvoBexInfos.get(x).getTyre_pattern_id();
                if (!tyrePatterns.contains(pattern)) {
                    tyrePatterns.add(pattern);
                }

            }
            Log.d("tyrepattern", String.valueOf(tyrePatterns));
            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, tyrePatterns);

            holder.patternInput.setAdapter(adapter1);

            holder.patternInput.setThreshold(1);
            holder.patternInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

            holder.patternInput.setOnItemClickListener(new SuggestionClickListener(this, holder));

            if (period.tyre_size_id != null && !period.tyre_size_id.isEmpty()){
                holder.sizeInput.setText(period.tyre_size_id);

            }

            if (period.tyre_pattern_id != null && !period.tyre_pattern_id.isEmpty() ){
                holder.patternInput.setText(period.tyre_pattern_id);

            }

            holder.specificationInput.setText(period.getTyre_specification_id());

            // The card click gets this row's index, not the record.
            holder.cardView.setOnClickListener(new ScrollToPeriodEndListener(this, i));

            // These unconditional calls come after the guarded ones above, so the shown size and
            // pattern are the stored values even when null or empty; setText with null shows empty
            // text.
            holder.sizeInput.setText(period.getTyre_size_id());

            holder.patternInput.setText(period.getTyre_pattern_id());



            // Watchers are added after the texts are set so that filling the row does not trigger
            // saves; those of an earlier bind of this holder were removed above.
            holder.watch(holder.sizeInput, new SizeTextWatcher(this, period));

            holder.watch(holder.patternInput, new PatternTextWatcher(this, period));

            holder.watch(holder.threadInput, new PressureTextWatcher(this, holder, period));

            holder.watch(holder.thread2Input, new PressureAverageWatcher(this, holder, period));

            // Serial suggestions use tyreIds, filled in onCreateViewHolder from the task list's
            // tyre info.
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, tyreIds);

            holder.serialInput.setAdapter(adapter2);

            holder.serialInput.setThreshold(1);
            holder.serialInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

            holder.serialInput.setOnItemClickListener(new SerialSuggestionClickListener(this, holder,  period));

            // Added last, after the serial text was set earlier in this bind, so filling the row
            // does not call it.
            holder.watch(holder.serialInput, new SerialTextWatcher(this));
        }
    }

    /**
     * Takes the first backlog record whose serialnumber equals the given serial; get(0) throws
     * IndexOutOfBoundsException when none matches. Filter 1 sets the damage type, 2 axial, 3
     * radial and 4 depth; any other filter saves the record unchanged.
     */
    public static void updateBacklog(IxvoBexAdapter adapter, int filter, String value, String backlog){
        Tbl_m_tyre_backlog bck = com.orm.SugarRecord.find(Tbl_m_tyre_backlog.class, "serialnumber = ?",backlog).get(0);

        switch (filter){
            case 1:
                bck.setJenis_kerusakan(value);
                break;
            case 2:
                // Integer.valueOf throws NumberFormatException for empty or non-numeric text, so
                // "12" is stored as 12 but "" never reaches save.
                bck.setAxial(Integer.valueOf(value));
                break;
            case 3:
                bck.setRadial(Integer.valueOf(value));
                break;
            case 4:
                bck.setDepth(Integer.valueOf(value));
                break;
        }

        bck.save();
    }


    /**
     * Same lookup on serialnumbernew; get(0) throws when no record matches. Filter 1 sets size, 2
     * pattern and 4 the actual serial; every other filter, 3 included, sets the thread value.
     */
    public static void updatePeriodEnd(IxvoBexAdapter adapter, int filter, String value, String serial) {
        Tbl_m_period_endtyre period = com.orm.SugarRecord.find(Tbl_m_period_endtyre.class, "serialnumbernew = ?",serial).get(0);

        switch (filter) {
            case 1:
                period.setTyre_size_id(value);
                break;
            case 2:
                period.setTyre_pattern_id(value);
                Log.d("value period end",value );
                break;
            case 4:
                period.setSerial_number_actual(value);
                break;
            default:
                period.setTyre_thread(value);
                Log.d("value period end",value);
                break;
        }

        // Set to 1 on every call, whichever field the filter changed.
        period.setUpdate_detail_saving(1);

        period.save();
    }


    @Override
    public int getItemCount() {
       // Returns the size of the mode's list, the only one the constructor kept.
       if(mode == 11){
           return tyreBacklogs.size();
       } else if(mode == 12){
           return tyre_presture.size();
       } else{
           return tyre_period.size();
       }
    }

    /**
     * One holder class serves all three row layouts; findViewById returns null for ids absent from
     * the inflated layout, so only the fields of the current mode's layout are usable.
     */
    public class TyreRowHolder extends RecyclerView.ViewHolder {
        public TextView tyreSerialText, detailText, positionText, lifeHoursText, lifeDistanceText, komponenText;
        public Spinner damageSpinner;
        public EditText axialInput, radialInput, depthInput;
        public TextView addBacklogButton, pressureInput, lukaXInput, lukaXXInput, positionPeriodEndText;

        public MultiAutoCompleteTextView threadInput, serialInput, thread2Input, sizeInput, patternInput, specificationInput;
        public RecyclerView backlogRecycler;

        public CheckBox filterStatus1, filterStatus2, filterStatus3, filterStatus4,
                filterStatus5, filterStatus6, filterStatus7;

        public CardView cardView;

        /**
         * Parallel lists: watchers.get(w) is registered on watched.get(w), which lets
         * onBindViewHolder remove each pair.
         */
        public List<TextView> watched = new ArrayList<>();
        public List<android.text.TextWatcher> watchers = new ArrayList<>();

        /** Adds the watcher and keeps it, so the next bind of this holder can remove it. */
        public void watch(TextView input, android.text.TextWatcher watcher) {
            input.addTextChangedListener(watcher);
            watched.add(input);
            watchers.add(watcher);
        }

        public TyreRowHolder(View view) {
            super(view);
            LinearLayout linear_backlog = itemView.findViewById(R.id.linear_row_tyre_bck);
            tyreSerialText = itemView.findViewById(R.id.row_title_bck);
            detailText = itemView.findViewById(R.id.row_detail);
            damageSpinner = itemView.findViewById(R.id.spinner_jenis_kerusakan);
            axialInput = itemView.findViewById(R.id.etAxial);
            radialInput = itemView.findViewById(R.id.etradial);
            depthInput = itemView.findViewById(R.id.etDept);
            backlogRecycler = itemView.findViewById(R.id.rv_backlog_child);
            addBacklogButton = itemView.findViewById(R.id.tambah_backlog);
            LinearLayout linear_pressure = itemView.findViewById(R.id.linear_rv_backlog);

            filterStatus1 = itemView.findViewById(R.id.filter_status_1);
            filterStatus2 = itemView.findViewById(R.id.filter_status_2);
            filterStatus3 = itemView.findViewById(R.id.filter_status_3);
            filterStatus4 = itemView.findViewById(R.id.filter_status_4);
            filterStatus5 = itemView.findViewById(R.id.filter_status_5);
            filterStatus6 = itemView.findViewById(R.id.filter_status_6);
            filterStatus7 = itemView.findViewById(R.id.filter_status_7);

            TextView serialNumberText = itemView.findViewById(R.id.tv_serial_number);
            positionText = itemView.findViewById(R.id.tv_position);
            lifeHoursText = itemView.findViewById(R.id.tv_tyre_life_hours);
            lifeDistanceText = itemView.findViewById(R.id.tv_tyre_life_distance);
            komponenText = itemView.findViewById(R.id.tv_komponen);

            pressureInput = itemView.findViewById(R.id.etPressure);
            lukaXInput = itemView.findViewById(R.id.etLukaX);
            lukaXXInput = itemView.findViewById(R.id.etLukaXX);

            // Assigns the outer adapter's context field, replacing the constructor's context with
            // the item view's context each time a holder is created.
            context = itemView.getContext();

            sizeInput = itemView.findViewById(R.id.multiAutoCompleteSize);

            patternInput = itemView.findViewById(R.id.multiAutoCompletePattern);

            threadInput = itemView.findViewById(R.id.multiAutoCompleteThread);

            thread2Input = itemView.findViewById(R.id.multiAutoCompleteThread2);

            specificationInput = itemView.findViewById(R.id.multiAutoCompleteSpecification);

            positionPeriodEndText = itemView.findViewById(R.id.tv_position_periodend);

            cardView = itemView.findViewById(R.id.card_view_periodend);

            serialInput = itemView.findViewById(R.id.multiAutoCompleteSerialNumber);

        }
    }
}
