/*
 * Runs a two-panel drill sounding form. In the header panel the user sets the number of rows, the
 * holes per row, and the default depth, burden, spacing, plan PF and diameter. When Next passes
 * validation, the header and rows are handed to the table classes, and per-hole detail records are
 * either built fresh or matched to the stored ones and then listed with a total volume. barisRows
 * and detailRows are the working lists; barisDisplay and detailDisplay are the copies the adapters
 * draw from, and only refreshBarisList and refreshDetailList refill them. headerId starts as a
 * random UUID. The end of onCreate replaces it with the id of any stored header for the same
 * location and date, and sets hasExisting, which changes how Next saves.
 */
package com.calnovik.blastmob.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blasting.DecimalDigitsInputFilter;
import app.blasting.DrillSoundingConfirmListener;
import app.blasting.ui.HoleAdapter;
import app.blasting.ui.RowAdapter;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_drill_sounding_reff;
import com.calnovik.onepama.table.blastmob.tbl_drills_baris;
import com.calnovik.onepama.table.blastmob.tbl_drills_detail;
import com.calnovik.onepama.table.blastmob.tbl_drills_header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class DrillSoundingForm extends AppCompatActivity {

    public TextView addBarisText;
    public Button clearSearchButton;
    public EditText searchEdit;
    public Spinner distrikSpinner;
    public Spinner pitSpinner;
    public Spinner lokasiSpinner;
    public Spinner kondisiSpinner;
    public EditText kedalamanEdit;
    public EditText burdenEdit;
    public EditText spacingEdit;
    public EditText planPfEdit;
    public EditText diameterEdit;
    public RecyclerView holeRecycler;
    public RecyclerView barisRecycler;
    public Button nextButton;
    public Button simpanButton;
    public TextView closeEditorText;
    public EditText kedalamanEditor;
    public Spinner kondisiEditorSpinner;
    public Button saveEditorButton;
    public LinearLayout detailLayout;
    public LinearLayout headerLayout;
    public Button deleteButton;
    public TextView tglText;

    public TextView totalLubangDetailText;
    public TextView kodeLokasiText;
    public TextView pitText;
    public TextView minBarisText;
    public TextView totalLubangText;
    public TextView burdenText;
    public TextView spacingText;
    public TextView jmlBarisText;
    public LinearLayout simpanDetailLayout;
    public LinearLayout editorLayout;
    public TextView totalVolText;

    public RowAdapter barisAdapter;
    public HoleAdapter detailAdapter;
    /**
     * barisRows is what the buttons and the row adapter callback edit, and onCreate may swap it
     * for a loaded list. barisDisplay is the list object the RowAdapter was built with, so changes
     * show only after refreshBarisList copies barisRows into it.
     */
    public List<tbl_drills_baris> barisRows = new ArrayList<>(), barisDisplay = new ArrayList<>(); //model baris utk baris
    /**
     * detailRows holds the hole records in row order, and adapter callback positions are used as
     * indexes into it. detailDisplay is the adapter's own list, refilled from detailRows by
     * refreshDetailList.
     */
    public List<tbl_drills_detail> detailRows = new ArrayList<>(),detailDisplay = new ArrayList<>();
    /**
     * Exactly one of the two intent extras is expected. headerUpdate is read only when
     * "data_header" is absent, and later code dereferences whichever one is non-null without
     * further checks.
     */
    public tbl_drill_sounding_reff headerSounding;
    public tbl_drills_header headerUpdate;
    /**
     * Indexed by the current row count when a row is added. The entry is appended to headerId to
     * form the row id and stored as the row's letter, so its 26 entries bound how many rows can be
     * added.
     */
    public String[] abjadLabels = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""};
    public ArrayList<String> kondisiItems;
    /**
     * Used as the header id and as the prefix of every row id. Row ids are built when rows are
     * added, so a row added before this value changes would carry the old prefix.
     */
    public String headerId;
    public ArrayAdapter<String> editorAdapter;


    /**
     * True once a stored header matching this location and date was found. Next then deletes and
     * re-saves the header and rows under the same id and matches details against the stored ones
     * instead of creating all of them.
     */
    public boolean hasExisting = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_sounding_form);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Drill Sounding");
        }

        deleteButton = findViewById(R.id.btn_delete);
        nextButton = findViewById(R.id.btn_next);
        simpanButton = findViewById(R.id.btn_simpan);
        clearSearchButton = findViewById(R.id.btn_clearsearch);
        burdenEdit = findViewById(R.id.edt_burden);
        kedalamanEdit = findViewById(R.id.edt_kedalaman);
        spacingEdit = findViewById(R.id.edt_spacing);
        planPfEdit = findViewById(R.id.edt_planpf);
        diameterEdit = findViewById(R.id.edt_diameter);
        searchEdit = findViewById(R.id.edt_search);
        headerLayout = findViewById(R.id.lnr_header);
        detailLayout = findViewById(R.id.lnr_detail);
        LinearLayout tanggalLayout = findViewById(R.id.lnr_tgl);
        simpanDetailLayout = findViewById(R.id.lnr_simpan_detail);
        barisRecycler = findViewById(R.id.rcv_baris);
        holeRecycler = findViewById(R.id.rcv_hole);
        distrikSpinner = findViewById(R.id.spn_distrik);
        kondisiSpinner = findViewById(R.id.spn_kondisilubang);
        lokasiSpinner = findViewById(R.id.spn_lokasiewacs);
        pitSpinner = findViewById(R.id.spn_pit);
        tglText = findViewById(R.id.tv_tgl);
        addBarisText = findViewById(R.id.txv_addbaris);
        burdenText = findViewById(R.id.txv_burden);
        jmlBarisText = findViewById(R.id.txv_jmlbaris);
        kodeLokasiText = findViewById(R.id.txv_kodelokasiewacs);
        minBarisText = findViewById(R.id.txv_minbaris);
        pitText = findViewById(R.id.txv_pit);
        spacingText = findViewById(R.id.txv_spacing);
        totalLubangText = findViewById(R.id.txv_totallubang);
        totalLubangDetailText = findViewById(R.id.txv_totallubangdetail);
        totalVolText = findViewById(R.id.txv_totalvolbcm);
        editorLayout = findViewById(R.id.lnr_editor);
        closeEditorText = findViewById(R.id.txv_closeeditor);
        TextView holeIdEditorText = findViewById(R.id.txv_holeideditor);
        kedalamanEditor = findViewById(R.id.edt_kedalamaneditor);
        TextView volumeEditorText = findViewById(R.id.txv_volumeeditor);
        kondisiEditorSpinner = findViewById(R.id.spn_kondisilubangeditor);
        saveEditorButton = findViewById(R.id.btn_saveeditor);

        // A new sounding arrives as "data_header"; editing an existing header arrives as
        // "data_update".
        headerSounding = (tbl_drill_sounding_reff) getIntent().getSerializableExtra("data_header");
        if (headerSounding == null) {
            headerUpdate = (tbl_drills_header) getIntent().getSerializableExtra("data_update");
        }

        Calendar.getInstance();
        // Provisional id; replaced near the end of onCreate if a matching header is already
        // stored.
        headerId = UUID.randomUUID().toString();

        // trans_date is sliced as yyyyMMdd into dd-MM-yyyy, so it must be at least eight
        // characters; for example "12345678" becomes "78-56-1234". This text is later saved as the
        // header's date and used in the stored-header lookup.
        tglText.setText(headerSounding == null ? headerUpdate.getTanggal() :
                headerSounding.getTrans_date().substring(6, 8) + "-" + headerSounding.getTrans_date().substring(4, 6) + "-" +
                        headerSounding.getTrans_date().substring(0, 4));


        // Both depth fields get the decimal filter; the other numeric fields are parsed without
        // one here.
        kedalamanEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        kedalamanEditor.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // detailAdapter is only assigned further down in onCreate, which works because
                // this listener fires on later typing, not during setup.
                detailAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text fires onTextChanged with an empty sequence, which resets the filter.
        clearSearchButton.setOnClickListener( view -> searchEdit.setText(""));

        // Lowers the row count shown, clamped at 0 by offsetTextValue, and drops the last row.
        // When there are no rows the count stays 0 and nothing is removed.
        minBarisText.setOnClickListener( view -> {
            jmlBarisText.setText((int) offsetTextValue(jmlBarisText,-1) + "");
            if (barisRows.size() > 0) {
                barisRows.remove(barisRows.size() - 1);
                refreshBarisList();
            }
        });

        // The current row count is both the label index and, plus one, the row's position. For
        // example, with two rows the new row uses label index 2 and position 3. The count text and
        // the list size move together here, so they stay in step.
        addBarisText.setOnClickListener( view -> {
            jmlBarisText.setText((int) offsetTextValue(jmlBarisText,1) + "");
            int kolom = barisRows.size();
            barisRows.add(new tbl_drills_baris(headerId + abjadLabels[kolom], headerId, kolom + 1, abjadLabels[kolom], 1));

            refreshBarisList();

        });

        // Checks run in order and the first failure sets an error, focuses its field and stops. An
        // empty field parses to 0 and gets the "must be filled" message. A non-empty value outside
        // its range gets the min/max message: depth 3–20, burden and spacing 3–14, plan PF
        // 0.100–0.355, diameter 0.171–0.200. Only the row count text is checked against 0, not the
        // total number of holes.
        nextButton.setOnClickListener( view -> {
            kedalamanEdit.setError(null);
            burdenEdit.setError(null);
            spacingEdit.setError(null);
            planPfEdit.setError(null);
            diameterEdit.setError(null);
            if (jmlBarisText.getText().toString().equalsIgnoreCase("0")) {
                new SnackbarHelper(this, "Jumlah baris tidak boleh 0!", "merah");
            } else if (parseEditDouble(kedalamanEdit) == 0) {
                kedalamanEdit.setError("Default kedalaman harus diisi!");
                kedalamanEdit.requestFocus();
            } else if (parseEditDouble(kedalamanEdit) < 3 || parseEditDouble(kedalamanEdit) > 20) {
                kedalamanEdit.setError("Min. 3 - Max. 20!");
                kedalamanEdit.requestFocus();
            } else if (parseEditDouble(burdenEdit) == 0) {
                burdenEdit.setError("Burden harus diisi!");
                burdenEdit.requestFocus();
            } else if (parseEditDouble(burdenEdit) < 3 || parseEditDouble(burdenEdit) > 14) {
                burdenEdit.setError("Min. 3 - Max. 14!");
                burdenEdit.requestFocus();
            } else if (parseEditDouble(spacingEdit) == 0) {
                spacingEdit.setError("Spacing harus diisi!");
                spacingEdit.requestFocus();
            } else if (parseEditDouble(spacingEdit) < 3 || parseEditDouble(spacingEdit) > 14) {
                spacingEdit.setError("Min. 3 - Max. 14!");
                spacingEdit.requestFocus();
            } else if (parseEditDouble(planPfEdit) == 0) {
                planPfEdit.setError("Plan PF harus diisi!");
                planPfEdit.requestFocus();
            } else if (parseEditDouble(planPfEdit) < 0.1 || parseEditDouble(planPfEdit) > 0.355) {
                planPfEdit.setError("Min. 0.100 - Max. 0.355!");
                planPfEdit.requestFocus();
            } else if (parseEditDouble(diameterEdit) == 0) {
                diameterEdit.setError("Diameter harus diisi!");
                diameterEdit.requestFocus();
            } else if (parseEditDouble(diameterEdit) < 0.171 || parseEditDouble(diameterEdit) > 0.200) {
                diameterEdit.setError("Min. 0.171 - Max. 0.200!");
                diameterEdit.requestFocus();
            } else {
                // Switches from the header panel to the detail panel.
                headerLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                simpanDetailLayout.setVisibility(View.VISIBLE);

                // Deleting first lets the save below reuse the same headerId without keeping the
                // old header and rows alongside. Detail records are left in place and matched
                // against the rows further down.
                if (hasExisting) {
                    new tbl_drills_header().deleteHeaderById(headerId);
                    new tbl_drills_baris().deleteBarisByHeaderId(headerId);
                }

                // The header is built from the current widget values, with volume 0.0 and status
                // "Pending". updateVolume later writes the summed volume under this id.
                new tbl_drills_header().saveHeader(new tbl_drills_header(headerId, tglText.getText().toString(), distrikSpinner.getSelectedItem().toString(),
                        pitSpinner.getSelectedItem().toString(), lokasiSpinner.getSelectedItem().toString(), parseTextInt(jmlBarisText), parseTextInt(totalLubangText),
                        parseEditDouble(kedalamanEdit), kondisiSpinner.getSelectedItem().toString(), parseEditFloat(burdenEdit), parseEditFloat(spacingEdit),
                        0.0, "Pending", parseEditFloat(planPfEdit), parseEditFloat(diameterEdit)));

                // Saves every row currently in the list, including rows whose hole count has been
                // set to 0.
                new tbl_drills_baris().bulkSaveBaris(barisRows);
                pitText.setText(distrikSpinner.getSelectedItem().toString() + "" + pitSpinner.getSelectedItem().toString());
                kodeLokasiText.setText(lokasiSpinner.getSelectedItem().toString() + "" + tglText.getText().toString());
                totalLubangDetailText.setText(totalLubangText.getText().toString());

                burdenText.setText(burdenEdit.getText().toString());
                spacingText.setText(spacingEdit.getText().toString());

                //load detail
                detailRows.clear();

                // Header and rows are read back by headerId, so the depth, burden and spacing used
                // below are the saved values.
                tbl_drills_header tblHead = new tbl_drills_header().getHeaderById(headerId);

                List<tbl_drills_baris> allBaris = new tbl_drills_baris().getListDataByHeaderid(headerId);
                // Every newly built hole gets this volume, for example 7.5 × 8 × 9 = 540.
                double volume = (tblHead.getKedalaman() * tblHead.getBurden()*tblHead.getSpacing());

                // For each row, the stored details are brought to the row's hole count. Missing
                // ones are added with labels continuing the numbering, so with 3 stored and 5
                // wanted the new labels are letter+4 and letter+5. Extra ones are deleted from the
                // end of the list as returned, so with 5 stored and 3 wanted indexes 4 and 3 go.
                // Existing holes keep their own depth, volume and condition; only added holes take
                // the header defaults.
                if(hasExisting){
                    for(tbl_drills_baris b : allBaris){
                        //utk cek jumlah lubang nya dlu, kalo ada yg kurang atau lebih dari jumlah detail nya,
                        //dicek dlu di detail nya apakah sudah ada atau belum
                        List<tbl_drills_detail> listDetail = new tbl_drills_detail().getDetailByPidBaris(b.getPidbaris());

                        if(listDetail.size() < b.getJumlahkolom()){
                            int x = b.getJumlahkolom()-listDetail.size(); //brp data yg mau ditambah
                            int az = listDetail.size();
                            List<tbl_drills_detail> saveNewDetail = new ArrayList<>();
                            for (int c = 0; c < x; c++) {
                                az++;
                                saveNewDetail.add(new tbl_drills_detail(UUID.randomUUID().toString(), b.getPidheader(), b.getPidbaris(), b.getAbjad()+az,
                                        tblHead.getKedalaman(), volume, tblHead.getKondisilubang()));
                            }


                            new tbl_drills_detail().bulkSaveDetail(saveNewDetail);
                        }else if(listDetail.size() > b.getJumlahkolom()){
                            int x = listDetail.size()-b.getJumlahkolom(); //brp data yg mau dihapus
                            int c = listDetail.size()-1;
                            for (int y = 0; y < x; y++) {
                                new tbl_drills_detail().deleteDetailByDetailId(listDetail.get(c).getPiddetail());
                                c--;
                            }
                        }

                        //ambil datanya dari DB, entah data sudah diedit atau belum
                        List<tbl_drills_detail> hasil = new tbl_drills_detail().getDetailByPidBaris(b.getPidbaris());
                        detailRows.addAll(hasil);
                    }
                }else{
                    //kalo datanya benar2 dibuat sekarang
                    for(tbl_drills_baris b : allBaris){
                        for (int c = 0; c < b.getJumlahkolom(); c++) {
                            detailRows.add(new tbl_drills_detail(UUID.randomUUID().toString(), b.getPidheader(), b.getPidbaris(), b.getAbjad()+(c+1),
                                        tblHead.getKedalaman(), volume, tblHead.getKondisilubang()));
                        }
                    }

                    new tbl_drills_detail().bulkSaveDetail(detailRows);
                }



                refreshDetailList();
                // Recomputes the total from the detail list just loaded and writes it to the
                // header.
                updateVolume();
            }


        });

        deleteButton.setOnClickListener( view -> {
            // The dialog's outcome is handled by DrillSoundingConfirmListener, which receives this
            // activity.
            ApiContainer.showYesNoDialog(this, "Data akan dihapus!",
                    "Apakah anda yakin?", new DrillSoundingConfirmListener(this));
        });

        saveEditorButton.setOnClickListener( view -> {
            // Uses the same 3–20 depth range as the header panel; empty input parses to 0 and gets
            // the "must be filled" message.
            if (parseEditDouble(kedalamanEditor) == 0) {
                kedalamanEditor.setError("Kedalaman harus diisi!");
                kedalamanEditor.requestFocus();
            } else if (parseEditDouble(kedalamanEditor) < 3 || parseEditDouble(kedalamanEditor) > 20) {
                kedalamanEditor.setError("Min. 3 - Max. 20!");
                kedalamanEditor.requestFocus();
            } else {
                // saving from the editor panel is not supported
                new tbl_drills_header();
                throw null;
            }


        });

        closeEditorText.setOnClickListener( view -> {
            editorLayout.setVisibility(View.GONE);
        });


        // finish() does not end this handler, so saveDetailRows still runs and saves the in-memory
        // details.
        simpanButton.setOnClickListener( view -> {
            finish();
            saveDetailRows();
        });


        // The order matters: kondisiSpinner selects index 1 ("Kering") as its default, while
        // resetForm selects index 0.
        kondisiItems = new ArrayList<String>() {{
            add("Basah");
            add("Kering");
            add("Rusak");
        }};

        barisRecycler.setHasFixedSize(true);
        barisRecycler.setNestedScrollingEnabled(false);
        barisRecycler.setLayoutManager(new LinearLayoutManager(barisRecycler.getContext(), LinearLayoutManager.VERTICAL, false));

        // The offset from the row adapter is added to that row's hole count, and the result is
        // clamped at 0; for example, 0 with −1 stays 0. pos indexes barisRows, which matches
        // barisDisplay because the display is a full copy. Only the in-memory rows change; storage
        // is updated when Next is pressed.
        barisAdapter = new RowAdapter(barisDisplay, this, (pos, offset, u_id, u_val) -> {
            int colVal = barisRows.get(pos).getJumlahkolom();
            colVal += offset;
            barisRows.get(pos).setJumlahkolom(colVal < 0 ? 0 : colVal);
            refreshBarisList();


        });
        barisRecycler.setAdapter(barisAdapter);
        barisAdapter.notifyDataSetChanged();

        holeRecycler.setHasFixedSize(true);
        holeRecycler.setNestedScrollingEnabled(false);
        holeRecycler.setLayoutManager(new LinearLayoutManager(holeRecycler.getContext(), LinearLayoutManager.VERTICAL, false));

        // Action codes from the hole adapter: 0 deletes after confirmation, 1 saves a new
        // condition at once, and any other value is a depth edit taken from u_val.
        detailAdapter = new HoleAdapter(detailDisplay, this, kondisiItems ,(pos, action, u_id, u_val) -> {
            if (action == 0) {

                ApiContainer.showYesNoDialog(this, "Data Akan dihapus!", "Apakah anda yakin?", option -> {
                    // Decrementing the row's stored hole count keeps the row consistent with the
                    // details, so the matching step on the next Next does not recreate the deleted
                    // hole.
                    new tbl_drills_baris().updateJumlahKolomByPidBaris(detailRows.get(pos).getPidbaris(),-1); //ini karena 1 lubang sudah terhapus, jadi jumlah kolom 1 lubang di baris itu akan terpengaruh, dikurangi 1
                    new tbl_drills_detail().deleteDetailByDetailId(detailRows.get(pos).getPiddetail());
                    detailRows.remove(pos);
                    updateVolume();
                    refreshDetailList();
                    ApiContainer.showSuccessDialog(this, "Data berhasil dihapus.");
                });
            }else if (action == 1) {
                detailRows.get(pos).setKondisilubang(u_val);
                detailRows.get(pos).save();
            }else{
                // Empty input becomes 0, which fails the 3–20 check. The new depth is saved, but
                // this path does not change the record's volume or the total.
                Double fk = Double.parseDouble(TextUtils.isEmpty(u_val) == true ? "0" : u_val);
                if(fk < 3 || fk > 20){
                    ApiContainer.showTitledDialog(this,"Info","nilai Kedalaman min.3 dan max 20!");
                }else{
                    detailRows.get(pos).setKedalaman(fk);
                    detailRows.get(pos).save();
                }

            }
        });
        holeRecycler.setAdapter(detailAdapter);
        detailAdapter.notifyDataSetChanged();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, kondisiItems);
        adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        kondisiSpinner.setAdapter(adapter);
        kondisiSpinner.setSelection(1);

        editorAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, kondisiItems);
        editorAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        kondisiEditorSpinner.setAdapter(editorAdapter);

        // Each of these spinners gets a single item taken from whichever intent extra is present,
        // so their selection is always index 0.
        ArrayList<String> distrikItems = new ArrayList<String>() {{

            if (headerSounding == null) {
                add(headerUpdate.getSite());
            } else {
                add(headerSounding.getDstrct_code());
            }

        }};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, distrikItems);
        adapter2.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        distrikSpinner.setAdapter(adapter2);

        ArrayList<String> pitItems = new ArrayList<String>() {{

            if (headerSounding == null) {
                add(headerUpdate.getPit());
            } else {
                add(headerSounding.getMppitketerangan());
            }

        }};
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, pitItems);
        adapter3.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        pitSpinner.setAdapter(adapter3);

        ArrayList<String> lokasiItems = new ArrayList<String>() {{

            if (headerSounding == null) {
                add(headerUpdate.getKodelokasiewacs());
            } else {
                add(headerSounding.getLocation_id_galrito());
            }

        }};
        ArrayAdapter<String> adapter4 = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, lokasiItems);
        adapter4.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        lokasiSpinner.setAdapter(adapter4);


        // The stored-header lookup uses this location code and the displayed date text.
        String kodelokasi = "";
        if (headerSounding == null) {
            kodelokasi = headerUpdate.getKodelokasiewacs();
        } else {
            kodelokasi = headerSounding.getLocation_id_galrito();
        }

        tbl_drills_header headers = new tbl_drills_header();
        List<tbl_drills_header> cekHeader = headers.getDataByKodelokasiewacs(kodelokasi, tglText.getText().toString());
        // Only the first match is used. Its id replaces the random headerId, and its rows and
        // values prefill the header panel so Next updates it instead of creating a second header.
        if (cekHeader.size() > 0) {
            hasExisting = true;
            headerId = cekHeader.get(0).getPidheader();

            jmlBarisText.setText(cekHeader.get(0).getJumlahbaris() + "");

            // Replacing barisRows is fine here because the adapter holds barisDisplay, which
            // refreshBarisList refills from the new list.
            barisRows = new tbl_drills_baris().getListDataByHeaderid(headerId);

            burdenEdit.setText("" + cekHeader.get(0).getBurden());
            spacingEdit.setText("" + cekHeader.get(0).getSpacing());
            planPfEdit.setText("" + cekHeader.get(0).getPlanpf());
            diameterEdit.setText("" + cekHeader.get(0).getDiameter());
            kedalamanEdit.setText(cekHeader.get(0).getKedalaman() + "");

            refreshBarisList();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation saves the in-memory hole records before closing.
        if (item.getItemId() == android.R.id.home) {
            saveDetailRows();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sums the hole counts into the total label; for example, rows of 4, 5 and 0 holes give 9. It
     * then copies barisRows into the adapter's list.
     */
    public final void refreshBarisList() {
        int jumlahlubang = 0;
        if (barisRows.size() > 0) {
            for (int x = 0; x < barisRows.size(); x++) {
                jumlahlubang += barisRows.get(x).getJumlahkolom();
            }
        }

        totalLubangText.setText(jumlahlubang + "");

        barisDisplay.clear();
        barisDisplay.addAll(barisRows);
        barisAdapter.notifyDataSetChanged();
    }

    public final void refreshDetailList() {
        detailDisplay.clear();
        detailDisplay.addAll(detailRows);
        // Posting defers the adapter notification to the recycler's message queue instead of
        // notifying within the current call, such as a dialog or adapter callback.
        holeRecycler.post( () -> detailAdapter.notifyDataSetChanged());
    }

    /**
     * Persists every in-memory hole through its own save(), keeping condition and depth edits made
     * in the list.
     */
    public final void saveDetailRows() {
        for (tbl_drills_detail detail : detailRows) {
            detail.save();
        }
    }

    /**
     * Empty text parses as 0.0; text that is not a number throws NumberFormatException. The same
     * holds for the two parsers below.
     */
    public final Float parseEditFloat(EditText editText) {
        return Float.parseFloat(TextUtils.isEmpty(editText.getText().toString()) ? "0.0" : editText.getText().toString());
    }

    public final double parseEditDouble(EditText editText) {
        return Double.parseDouble(TextUtils.isEmpty(editText.getText().toString()) ? "0.0" : editText.getText().toString());
    }

    public final int parseTextInt(TextView view) {
        return Integer.parseInt(TextUtils.isEmpty(view.getText().toString()) ? "0" : view.getText().toString());
    }

    //Untuk method ini bisa dibuat perubahan update text, karena kadang memungkinkan untuk naik, kadang turun
    public final double offsetTextValue(TextView view,int offset) {
        double result = Double.parseDouble(TextUtils.isEmpty(view.getText().toString()) ? "0" : view.getText().toString()) + offset;
        result = result < 0 ? 0 : result;
        return result;
    }

    /**
     * Sums the hole volumes and shows the sum with grouping and one decimal, for example 12345.67
     * as "12,345.7". The shown text with commas removed is parsed back, so the header stores the
     * rounded 12345.7. With no details, headerId is used and the stored total becomes 0.
     */
    public final void updateVolume() {
        double volTotal = 0;
        for(tbl_drills_detail res : detailRows){
            volTotal += res.getVolume();
        }

        totalVolText.setText(new DecimalFormat("###,###,##0.0").format(Double.parseDouble(volTotal+"")));
        String pidheader = detailRows.isEmpty() ? headerId : detailRows.get(0).getPidheader();
        new tbl_drills_header().updateVolumeBCMById(pidheader, Double.parseDouble(TextUtils.isEmpty(totalVolText.getText().toString()) ? "0.0" : totalVolText.getText().toString().replace(",", "")));

    }


    /**
     * Deletes the header, rows and details stored under the form's current headerId, then resets
     * the widgets. The numeric defaults 7.5, 8, 9, 0.185 and 0.200 each fall inside Next's ranges.
     * The row count of 0 makes Next refuse until rows are added again.
     */
    public static void resetForm(DrillSoundingForm form) {
        new tbl_drills_header().deleteHeaderById(form.headerId);
        new tbl_drills_baris().deleteBarisByHeaderId(form.headerId);
        new tbl_drills_detail().deleteDetailByHeader(form.headerId);

        form.distrikSpinner.setSelection(0);
        form.pitSpinner.setSelection(0);
        form.lokasiSpinner.setSelection(0);
        form.kondisiSpinner.setSelection(0);
        form.jmlBarisText.setText("0");
        form.barisRows.clear();
        form.refreshBarisList();
        form.totalLubangText.setText("0");
        form.kedalamanEdit.setText("7.5");
        form.burdenEdit.setText("8");
        form.spacingEdit.setText("9");
        form.planPfEdit.setText("0.185");
        form.diameterEdit.setText("0.200");
    }


}
