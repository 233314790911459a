/*
 * Edit dialog for one blast hole's charging record on the charging sheet screen. onCreate fills
 * the fields from the given hole, decides from the activity's unit type which of stemming and
 * isian can be edited, and wires the listeners; for "Anfo" units a change of depth or stemming
 * recomputes isian. Submit first checks that every field is filled. It then updates the local
 * Sugar row that matches the unit's blastcode and the upper-cased hole id, or inserts a new one,
 * and asks the activity to reload with GetData before closing. The activity and its unit must be
 * set before the dialog is shown, because onCreate and every listener read them.
 */
package jalvafen.aksesoris.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.auth.account.DateFormatter;

import com.calnovik.general.adro.blast.activity.JalvafenChargingSheet;
import com.calnovik.general.adro.blast.model.ClsJalvafenHole;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_chargingsheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ChargeHoleDialog extends Dialog {

    /**
     * Owning screen: it supplies the resources, the current unit (type, blastcode, id), the login
     * preferences and GetData for the refresh after saving.
     */
    public JalvafenChargingSheet activity;
    public Context context;
    /**
     * Hole whose values prefill the form; onCreate reads its stemming and depth unconditionally,
     * so both must be non-null.
     */
    public ClsJalvafenHole hole;
    public Button cancelButton, submitButton;
    public EditText holeEdit,stemmingEdit,isianEdit;
    public TextView depthPlanText;
    public Spinner depthSpinner,kondisiSpinner;


    /**
     * context must be an Activity, because onCreate casts it to read the display width.
     */
    public ChargeHoleDialog(Context context, JalvafenChargingSheet activity, ClsJalvafenHole hole) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.hole = hole;
    }

    /**
     * Rounds n half up to decPlaces decimals by scaling by 10^decPlaces, rounding to a whole
     * number and scaling back; roundTo(1.2345, 2) scales to 123.45, rounds to 123 and returns
     * 1.23. A negative decPlaces throws IllegalArgumentException.
     */
    public static double roundTo(double n, int decPlaces)
    {
        if(decPlaces <0)
        {
            throw new IllegalArgumentException();
        }
        double power10ToDecPlaces = (long) Math.pow(10,decPlaces);
        return (double)Math.round(n*power10ToDecPlaces)/power10ToDecPlaces;
    }

    // True when the edit text holds no text
    private static boolean isEmptyTextD(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    // True when the spinner's selected item has no text
    private static boolean isSpinnerEmpty(Spinner spinner) {
        return TextUtils.isEmpty(spinner.getSelectedItem().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_charge_hole);

        // Widens the dialog window to the full screen width in pixels.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = screenWidth;
        this.getWindow().setAttributes(lp);

        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        holeEdit = findViewById(R.id.edt_hole);
        depthPlanText = findViewById(R.id.depthPlan);
        stemmingEdit = findViewById(R.id.edt_stemming);
        isianEdit = findViewById(R.id.edt_isian);
        depthSpinner = findViewById(R.id.spn_depth);
        kondisiSpinner = findViewById(R.id.spn_kondisi);
        RelativeLayout progressLayout = findViewById(R.id.prgs_master);
        RelativeLayout failledLayout = findViewById(R.id.failled_connect);
        LinearLayout masterLayout = findViewById(R.id.lnr_master);

        // Kondisi choices come from the array_kondisi_lubang string resource and are copied into a
        // list for the adapter.
        String[] kondisi = activity.getResources().getStringArray(R.array.array_kondisi_lubang);
        final List<String> konlist = new ArrayList<>();
        for (int i=0; i<kondisi.length; i++){
            konlist.add(kondisi[i]);
        }
        ArrayAdapter<String> kondisiAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner,konlist);
        // Mengeset layout adapter dari spinner
        kondisiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        // Mengeset adapter tersebut ke dalam spinner
        kondisiSpinner.setAdapter(kondisiAdapter);

        // cek lubang di ganti
        if(TextUtils.isEmpty(hole.getHole_id())){
            // An empty hole id means a new hole, so the field starts blank and editable.
            holeEdit.setText("");
            holeEdit.setEnabled(true);
        }else{
            // An existing id is read-only because submit looks the record up by this id; changing
            // it would save the values under a different hole.
            holeEdit.setText(hole.getHole_id());
            holeEdit.setEnabled(false);
        }
        // The stored stemming and planned depth are shown as text; further down, the depth is also
        // matched against the depth spinner.
        stemmingEdit.setText(hole.getStemming().toString());
        depthPlanText.setText(hole.getDepth().toString());

        //Cek Kondisi
        if(!TextUtils.isEmpty(hole.getKondisi())){
            // The saved kondisi selects the same entry in the spinner. Isian is prefilled only
            // when a kondisi exists, so a hole without a kondisi starts with an empty isian.
            int pos = kondisiAdapter.getPosition(hole.getKondisi());
            kondisiSpinner.setSelection(pos);
            isianEdit.setText(hole.getIsian().toString());
        }

        //cek jenis unit
        if(!activity.unit.getJenis_unit().equals("Anfo")){
            stemmingEdit.setEnabled(false);
            isianEdit.setEnabled(true);
        }else{
            stemmingEdit.setEnabled(true);
            isianEdit.setEnabled(false);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every input must be non-empty. The chain stops at the first empty field, and the
                // message below names that same field, checked in the order hole, depth, stemming,
                // kondisi, isian.
                boolean isEmptyFields =
                        isEmptyTextD(holeEdit) ||
                                isSpinnerEmpty(depthSpinner) ||
                                isEmptyTextD(stemmingEdit) ||
                                isSpinnerEmpty(kondisiSpinner) ||
                                isEmptyTextD(isianEdit);

                String infoMessage = null;

                if (isEmptyFields) {
                    if(isEmptyTextD(holeEdit)) {
                        infoMessage = "Please enter Hole";
                    }else if(isSpinnerEmpty(depthSpinner)){
                        infoMessage = "Please enter Depth";
                    }else if(isEmptyTextD(stemmingEdit)){
                        infoMessage = "Please enter Stemming";
                    }else if(isSpinnerEmpty(kondisiSpinner)){
                        infoMessage = "Please enter Kondisi";
                    }else if(isEmptyTextD(isianEdit)){
                        infoMessage = "Please enter Isian";
                    }
                }

                // infoMessage stays null when nothing is missing, and TextUtils.isEmpty treats
                // null as empty, so that case goes to the save branch.
                if(!TextUtils.isEmpty(infoMessage)){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.rejected);
                    messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    messageDialog.setTitle("Info");
                    messageDialog.setMessage(infoMessage);
                    messageDialog.setPositiveButton("Ok", null);
                    messageDialog.show();
                }else{
                    // The progress dialog is shown and dismissed within this same click handler,
                    // around the synchronous database save.
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Loading....");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                    progressBar.getIndeterminateDrawable()
                            .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                    // The insert date holds only year-month-day, with no time of day.
                    String currentDateandTime = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");

                    // Looks for an existing row with this unit's blastcode and the upper-cased
                    // hole id. When one or more rows match, the first is updated in place and
                    // keeps its pid; otherwise a new row gets a random UUID pid. Both paths write
                    // the same fields and set sync_flag to "0".
                    List<tbl_t_jalvafen_chargingsheet> listChargingsheet = com.orm.SugarRecord.find(tbl_t_jalvafen_chargingsheet.class,"BLASTCODE = ? AND HOLEID = ?",activity.unit.getBlastcode(),holeEdit.getText().toString().toUpperCase());
                    if(listChargingsheet.size()>0){
                        tbl_t_jalvafen_chargingsheet chargingsheet = listChargingsheet.get(0);
                        chargingsheet.setNrp(activity.preferences.getString("username", ""));
                        chargingsheet.setDistrict(activity.preferences.getString("district", ""));
                        chargingsheet.setId_unit(activity.unit.getId_unit());
                        // Hole ids are saved in upper case, and the lookup above uses the same
                        // upper-case form.
                        chargingsheet.setHole_id(holeEdit.getText().toString().toUpperCase());
                        chargingsheet.setBlastcode(activity.unit.getBlastcode());
                        // Depth is saved as the text of the selected spinner Double, e.g. "7.5",
                        // not from depthPlanText.
                        chargingsheet.setDepth(depthSpinner.getSelectedItem().toString());
                        chargingsheet.setIsian(isianEdit.getText().toString());
                        chargingsheet.setKondisi(kondisiSpinner.getSelectedItem().toString());
                        chargingsheet.setJenis(activity.unit.getJenis_unit());
                        chargingsheet.setStemming(stemmingEdit.getText().toString());
                        chargingsheet.setInsertdate(currentDateandTime);
                        chargingsheet.setSync_flag("0");
                        chargingsheet.save();
                    }else{
                        tbl_t_jalvafen_chargingsheet chargingsheet = new tbl_t_jalvafen_chargingsheet();
                        chargingsheet.setPid(UUID.randomUUID().toString());
                        chargingsheet.setNrp(activity.preferences.getString("username", ""));
                        chargingsheet.setDistrict(activity.preferences.getString("district", ""));
                        chargingsheet.setId_unit(activity.unit.getId_unit());
                        chargingsheet.setHole_id(holeEdit.getText().toString().toUpperCase());
                        chargingsheet.setBlastcode(activity.unit.getBlastcode());
                        chargingsheet.setDepth(depthSpinner.getSelectedItem().toString());
                        chargingsheet.setIsian(isianEdit.getText().toString());
                        chargingsheet.setKondisi(kondisiSpinner.getSelectedItem().toString());
                        chargingsheet.setJenis(activity.unit.getJenis_unit());
                        chargingsheet.setStemming(stemmingEdit.getText().toString());
                        chargingsheet.setInsertdate(currentDateandTime);
                        chargingsheet.setSync_flag("0");
                        chargingsheet.save();
                    }
                    // GetData reloads the activity's list so the saved values show once this
                    // dialog closes.
                    progressDialog.dismiss();
                    activity.GetData();
                    dismiss();
                }
            }
        });

        String[] arrayDepth = activity.getResources().getStringArray(R.array.array_kondisi_lubang);
        final List<Double> listDepth = new ArrayList<>();
        // Depth choices run from 2.0 to 10.0 in steps of 0.5, which makes 17 values. Because 0.5
        // is exact in binary, the counter lands exactly on 10.0 and stops at 10.5.
        for (double i = 2.0; i < 10.5; i = i + 0.5) {
            listDepth.add(i);
        }
        ArrayAdapter<Double> spinnerAdapter = new ArrayAdapter<Double>(activity, R.layout.temp_item_spinner, listDepth);
        // Mengeset layout adapter dari spinner
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        // Mengeset adapter tersebut ke dalam spinner
        depthSpinner.setAdapter(spinnerAdapter);
        // set spinner depth
        if(!TextUtils.isEmpty(hole.getDepth().toString())){
            // The planned depth preselects the spinner only when it equals one of these values,
            // since getPosition compares Doubles by equality. For example, 7.5 selects index 11,
            // while 7.3 gives -1 and leaves the first item, 2.0, selected.
            int pos = spinnerAdapter.getPosition(Double.valueOf(hole.getDepth().toString()));
            if(pos >= 0){
                depthSpinner.setSelection(pos);
            }
        }
        depthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // Isian is recomputed only for "Anfo" units, and it is cleared while depth or
                // stemming is empty; for other unit types the typed isian is left alone.
                if(activity.unit.getJenis_unit().equals("Anfo")){
                    if(isSpinnerEmpty(depthSpinner) || isEmptyTextD(stemmingEdit)){
                        isianEdit.setText("");
                    }else{
                        try {
                            Double depth = Double.parseDouble(depthSpinner.getSelectedItem().toString());
                            Double stemming = Double.parseDouble(stemmingEdit.getText().toString());

                            // Isian is (depth - stemming) * 19.6, to 2 decimals; depth 8.0 with
                            // stemming 3.0 gives 98.0. Stemming text that is not a number clears it.
                            Double R = roundTo((depth-stemming) * 19.6,2);
                            isianEdit.setText(R.toString());
                        } catch (NumberFormatException e) {
                            isianEdit.setText("");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs the same isian calculation as the depth listener after every stemming edit, so a
        // change to either input keeps isian current. Partial input such as "-" or "." fails to
        // parse and clears isian.
        stemmingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(activity.unit.getJenis_unit().equals("Anfo")){
                    if(isSpinnerEmpty(depthSpinner) || isEmptyTextD(stemmingEdit)){
                        isianEdit.setText("");
                    }else{
                        try {
                            Double depth = Double.parseDouble(depthSpinner.getSelectedItem().toString());
                            Double stemming = Double.parseDouble(stemmingEdit.getText().toString());

                            Double R = roundTo((depth-stemming) * 19.6,2);
                            isianEdit.setText(R.toString());
                        } catch (NumberFormatException e) {
                            isianEdit.setText("");
                        }
                    }
                }
            }
        });
    }


}
