/*
 * Loads ten stored timing samples from a record held by another screen and shows them through a
 * StopwatchAdapter. On leaving, it writes the ten values and their average back to that record and
 * into that screen's text field. The "type_stopwatch" extra picks the field set: 1 selects the D1
 * to D10 samples and digging time, and any other value selects C1 to C10 and cycle time. The
 * "flag" extra picks the record: 2 uses OccexInsert.instance.occex, and anything else uses
 * Occex.instance.findingRecord. The chosen static instance must be set before this activity
 * starts, and onCreate must fill times before onBackPressed reads it.
 */
package com.calnovik.occ.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.occ.adapter.StopwatchAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occex;

import java.util.ArrayList;
import java.util.List;

public class OccStopwatch extends AppCompatActivity {
    public String pid,header;
    /**
     * type chooses D or C samples, action set to 1 skips the pid lookup, and flag set to 2 chooses
     * the insert record over the finding record.
     */
    public int type,action,flag;
    public RecyclerView recyclerView;
    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place rather
     * than reassigned, which keeps the adapter and onBackPressed working on one list.
     */
    public List<Integer> times = new ArrayList<>();
    public StopwatchAdapter adapter;

    public OccStopwatch() {
        // The created record is not stored
        new tbl_occex();
    }

    /**
     * Sums the samples as an Integer and divides by the count; every entry counts, zeros included,
     * so 10, 20 and 30 followed by seven zeros give 60 / 10 = 6.0, and an empty list returns the
     * zero total as 0.0.
     */
    public final double average(List<Integer> items){
        Integer total = 0;
        if(!items.isEmpty()){
            for(Integer s : items){
                total += s;
            }

            // Casting before dividing keeps the fraction: 61 / 10 gives 6.1 here, where integer
            // division would give 6.
            double average = (double) total / items.size();
            return average;
        }

        return total;
    }

    /**
     * Copies the ten samples back into the chosen record in order, stores their average, shows it
     * in the source screen's field, then finishes; it reads indices 0 to 9, so it relies on
     * onCreate having loaded ten entries.
     */
    @Override
    public void onBackPressed() {
        if(type == 1){
            if(flag != 2) {
                Occex.instance.findingRecord.setD1(times.get(0));
                Occex.instance.findingRecord.setD2(times.get(1));
                Occex.instance.findingRecord.setD3(times.get(2));
                Occex.instance.findingRecord.setD4(times.get(3));
                Occex.instance.findingRecord.setD5(times.get(4));
                Occex.instance.findingRecord.setD6(times.get(5));
                Occex.instance.findingRecord.setD7(times.get(6));
                Occex.instance.findingRecord.setD8(times.get(7));
                Occex.instance.findingRecord.setD9(times.get(8));
                Occex.instance.findingRecord.setD10(times.get(9));

                // The average is stored first and then read back through the getter, so the field
                // shows the value as the record holds it.
                Occex.instance.findingRecord.setDiggingtime(average(times));
                Occex.instance.diggingTimeEdit.setText(String.valueOf(Occex.instance.findingRecord.getDiggingtime()));
            }else{
                OccexInsert.instance.occex.setD1(times.get(0));
                OccexInsert.instance.occex.setD2(times.get(1));
                OccexInsert.instance.occex.setD3(times.get(2));
                OccexInsert.instance.occex.setD4(times.get(3));
                OccexInsert.instance.occex.setD5(times.get(4));
                OccexInsert.instance.occex.setD6(times.get(5));
                OccexInsert.instance.occex.setD7(times.get(6));
                OccexInsert.instance.occex.setD8(times.get(7));
                OccexInsert.instance.occex.setD9(times.get(8));
                OccexInsert.instance.occex.setD10(times.get(9));

                OccexInsert.instance.occex.setDiggingtime(average(times));
                OccexInsert.instance.diggingTimeInput.setText(String.valueOf(OccexInsert.instance.occex.getDiggingtime()));
            }
        }else{
            // Any type other than 1, including the default 0 when the extra is missing, writes the
            // cycle samples.
            if(flag != 2) {
                Occex.instance.findingRecord.setC1(times.get(0));
                Occex.instance.findingRecord.setC2(times.get(1));
                Occex.instance.findingRecord.setC3(times.get(2));
                Occex.instance.findingRecord.setC4(times.get(3));
                Occex.instance.findingRecord.setC5(times.get(4));
                Occex.instance.findingRecord.setC6(times.get(5));
                Occex.instance.findingRecord.setC7(times.get(6));
                Occex.instance.findingRecord.setC8(times.get(7));
                Occex.instance.findingRecord.setC9(times.get(8));
                Occex.instance.findingRecord.setC10(times.get(9));

                Occex.instance.findingRecord.setCycletime(average(times));
                Occex.instance.cycleTimeEdit.setText(String.valueOf(Occex.instance.findingRecord.getCycletime()));
            }else{
                OccexInsert.instance.occex.setC1(times.get(0));
                OccexInsert.instance.occex.setC2(times.get(1));
                OccexInsert.instance.occex.setC3(times.get(2));
                OccexInsert.instance.occex.setC4(times.get(3));
                OccexInsert.instance.occex.setC5(times.get(4));
                OccexInsert.instance.occex.setC6(times.get(5));
                OccexInsert.instance.occex.setC7(times.get(6));
                OccexInsert.instance.occex.setC8(times.get(7));
                OccexInsert.instance.occex.setC9(times.get(8));
                OccexInsert.instance.occex.setC10(times.get(9));

                OccexInsert.instance.occex.setCycletime(average(times));
                OccexInsert.instance.cycleTimeInput.setText(String.valueOf(OccexInsert.instance.occex.getCycletime()));
            }

        }

        // finish runs only after the write-back, so the values are already in the record when
        // control returns to the screen that started this one.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occ_stopwatch);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        // Missing extras default to 0, which means cycle samples, the finding record, and a pid
        // lookup.
        type = getIntent().getIntExtra("type_stopwatch",0);
        action = getIntent().getIntExtra("action",0);
        flag = getIntent().getIntExtra("flag",0);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // The lookup runs for every action except 1; with action 1 this screen reads nothing from
        // the database.
        if(action != 1){
            StringBuilder query = new StringBuilder("SELECT * FROM TBLOCCEX ");
            query.append("WHERE pid=?");
            List<tbl_occex> occexes = SugarRecord.findWithQuery(tbl_occex.class,query.toString(),String.valueOf(pid));
            // The looked-up record is not used further
            tbl_occex occex = occexes.get(0);
        }

        recyclerView = findViewById(R.id.rv_occ_stopwatch);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.VERTICAL,false));

        // The adapter is attached while the list is still empty; the branches below fill it and
        // then notify the adapter.
        adapter = new StopwatchAdapter(this, times);
        recyclerView.setAdapter(adapter);

        // Loading mirrors onBackPressed: the same type and flag choose the matching getters, so
        // the values shown are the ones written back.
        if(type == 1){
            if(flag != 2){
                times.clear();
                // Each getter result is cast to int before it enters the list, and onBackPressed
                // writes back these int values.
                times.add((int) Occex.instance.findingRecord.getD1());
                times.add((int) Occex.instance.findingRecord.getD2());
                times.add((int) Occex.instance.findingRecord.getD3());
                times.add((int) Occex.instance.findingRecord.getD4());
                times.add((int) Occex.instance.findingRecord.getD5());
                times.add((int) Occex.instance.findingRecord.getD6());
                times.add((int) Occex.instance.findingRecord.getD7());
                times.add((int) Occex.instance.findingRecord.getD8());
                times.add((int) Occex.instance.findingRecord.getD9());
                times.add((int) Occex.instance.findingRecord.getD10());
                // Refreshes once after all ten adds so the adapter draws the loaded entries.
                adapter.notifyDataSetChanged();
            }else{
                times.clear();
                times.add((int) OccexInsert.instance.occex.getD1());
                times.add((int) OccexInsert.instance.occex.getD2());
                times.add((int) OccexInsert.instance.occex.getD3());
                times.add((int) OccexInsert.instance.occex.getD4());
                times.add((int) OccexInsert.instance.occex.getD5());
                times.add((int) OccexInsert.instance.occex.getD6());
                times.add((int) OccexInsert.instance.occex.getD7());
                times.add((int) OccexInsert.instance.occex.getD8());
                times.add((int) OccexInsert.instance.occex.getD9());
                times.add((int) OccexInsert.instance.occex.getD10());
                adapter.notifyDataSetChanged();
            }

        }else{
            if(flag != 2){
                times.clear();
                times.add((int) Occex.instance.findingRecord.getC1());
                times.add((int) Occex.instance.findingRecord.getC2());
                times.add((int) Occex.instance.findingRecord.getC3());
                times.add((int) Occex.instance.findingRecord.getC4());
                times.add((int) Occex.instance.findingRecord.getC5());
                times.add((int) Occex.instance.findingRecord.getC6());
                times.add((int) Occex.instance.findingRecord.getC7());
                times.add((int) Occex.instance.findingRecord.getC8());
                times.add((int) Occex.instance.findingRecord.getC9());
                times.add((int) Occex.instance.findingRecord.getC10());
                adapter.notifyDataSetChanged();
            }else{
                times.clear();
                times.add((int) OccexInsert.instance.occex.getC1());
                times.add((int) OccexInsert.instance.occex.getC2());
                times.add((int) OccexInsert.instance.occex.getC3());
                times.add((int) OccexInsert.instance.occex.getC4());
                times.add((int) OccexInsert.instance.occex.getC5());
                times.add((int) OccexInsert.instance.occex.getC6());
                times.add((int) OccexInsert.instance.occex.getC7());
                times.add((int) OccexInsert.instance.occex.getC8());
                times.add((int) OccexInsert.instance.occex.getC9());
                times.add((int) OccexInsert.instance.occex.getC10());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            // Up goes through onBackPressed, so the samples are written back exactly as with the
            // Back key before the activity finishes.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
