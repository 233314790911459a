package app.tca.backlog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.tca.adapter.IxvoBexAdapter;
import app.tca.tyre.page.IxvoBexPage;
import app.auth.account.SnackbarHelper;

/**
 * The tasklist's Pressure page. The unit header dialog (input mode 2) fills the unit, HM and KM; the
 * unit's tyres (from the synced tyre info) become one pressure row each, kept on the device with
 * updatedetailsaving 1 while they are being filled, and listed through IxvoBexAdapter's pressure rows. A
 * row's pressure field opens the pressure sheet ({@link #saveInput}); Save, with a tyre status and every
 * tyre's pressure, turns the rows into a pending check (updatedetailsaving 0, one pid), which the pending
 * pressure list (IxvoBexPressureLocalActivity) sends.
 */
public class PressureIxvoBexFragment extends IxvoBexPage {

    public static PressureIxvoBexFragment instance;
    public TextView unitNumberInput, hmInput, kmInput, emptyText;
    public RecyclerView recyclerView;
    public RadioButton coolRadio, hotRadio;
    public Button saveButton;
    public IxvoBexAdapter adapter;
    public List<Tbl_m_tyre_pressure> pressures;
    public BottomSheetDialog pressureDialog;
    public SecurePreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pressure_tyre_checking, container, false);
        instance = this;
        IxvoBexPage.instance = this;
        prefs = new SecurePreferences(getActivity().getApplicationContext());
        unitNumberInput = rootView.findViewById(R.id.tv_unit_number_pressure);
        hmInput = rootView.findViewById(R.id.tv_hm_pressure);
        kmInput = rootView.findViewById(R.id.tv_km_pressure);
        emptyText = rootView.findViewById(R.id.tv_empty_pressure);
        coolRadio = rootView.findViewById(R.id.radio_cool_status);
        hotRadio = rootView.findViewById(R.id.radio_hot_status);
        saveButton = rootView.findViewById(R.id.btn_save_pressure);
        recyclerView = rootView.findViewById(R.id.rv_pressure_tasklist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        kmInput.addTextChangedListener(new HeaderKmWatcher(this));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePressures();
            }
        });
        loadPressureRows();
        return rootView;
    }

    /** The rows being filled (updatedetailsaving 1), by position; the page's unit, HM and KM come from them. */
    public void loadPressureRows() {
        pressures = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class,
                "SELECT * FROM Tblmtyrepressure WHERE updatedetailsaving = '1' ORDER BY position");
        if (!pressures.isEmpty() && TextUtils.isEmpty(unitNumberInput.getText())) {
            hmInput.setText(String.valueOf(pressures.get(0).getHm()));
            kmInput.setText(String.valueOf(pressures.get(0).getKm()));
            unitNumberInput.setText(pressures.get(0).getUnit_number());
        }
        adapter = new IxvoBexAdapter(null, pressures, null, getActivity(), 12);
        recyclerView.setAdapter(adapter);
        emptyText.setVisibility(pressures.isEmpty() ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(pressures.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The header's unit was set: one row per tyre of the unit, unless this unit's rows are already being filled. */
    public void startUnit(String unitNumber) {
        List<Tbl_m_tyre_pressure> current = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class,
                "SELECT * FROM Tblmtyrepressure WHERE updatedetailsaving = '1'");
        if (!current.isEmpty() && unitNumber.equalsIgnoreCase(current.get(0).getUnit_number())) {
            for (Tbl_m_tyre_pressure p : current) {
                p.setHm(parse(hmInput));
                p.setKm(parse(kmInput));
                p.save();
            }
            loadPressureRows();
            return;
        }
        SugarRecord.deleteInTx(current);
        String pid = UUID.randomUUID().toString();
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        List<tbl_t_tyre_info> tyres = SugarRecord.find(tbl_t_tyre_info.class, "unitnumber = ?", unitNumber);
        for (tbl_t_tyre_info tyre : tyres) {
            Tbl_m_tyre_pressure p = new Tbl_m_tyre_pressure();
            p.setPid(pid);
            p.setUnit_number(unitNumber);
            p.setSerial_code(tyre.getTyre_id());
            p.setDstrct_code(tyre.getDstrct_code());
            p.setPosition(tyre.getPosition());
            p.setCurrent_left_hours(tyre.getCurrent_life_hours());
            p.setCurrent_life_distance(tyre.getCurrent_life_distance());
            p.setTyre_size_id(tyre.getTyre_size_id());
            p.setEgi(tyre.getCurrent_vehicle_type_id());
            p.setHm(parse(hmInput));
            p.setKm(parse(kmInput));
            p.setCreate_by(prefs.getString("nrp"));
            p.setDate_created(created);
            p.setIs_first_init(true);
            p.setUpdate_detail_saving(1);
            p.save();
        }
        loadPressureRows();
        IxvoBexTasklist.instance.updateFabVisibility(2);
    }

    private static int parse(TextView text) {
        String value = text.getText().toString().trim();
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A row's pressure field: the pressure sheet, seeded with the row's values; its save keeps them on the row. */
    @Override
    public void saveInput(final String serialNumber, final int position, String pressure, String lukaX, String lukaXX) {
        View sheet = getLayoutInflater().inflate(R.layout.bottomsheet_input_pressure, null);
        final EditText pressureInput = sheet.findViewById(R.id.et_pressure_bottomsheet);
        final EditText lukaXInput = sheet.findViewById(R.id.et_bottomsheet_luka_x);
        final EditText lukaXXInput = sheet.findViewById(R.id.et_bottomsheet_luka_xx);
        final TextInputLayout pressureLayout = sheet.findViewById(R.id.til_pressure_bottomsheet);
        pressureInput.setText(pressure);
        lukaXInput.setText(lukaX);
        lukaXXInput.setText(lukaXX);
        sheet.findViewById(R.id.button_save_pressure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = pressureInput.getText().toString().trim();
                if (value.isEmpty()) {
                    pressureLayout.setError("Pressure wajib diisi");
                    return;
                }
                List<Tbl_m_tyre_pressure> rows = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?", serialNumber);
                if (!rows.isEmpty()) {
                    Tbl_m_tyre_pressure row = rows.get(0);
                    row.setPressure(Integer.parseInt(value));
                    row.setLuka_x(lukaXInput.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(lukaXInput.getText().toString().trim()));
                    row.setLuka_xx(lukaXXInput.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(lukaXXInput.getText().toString().trim()));
                    row.setIs_first_init(false);
                    row.save();
                    adapter.tyre_presture.set(position, row);
                    adapter.notifyItemChanged(position);
                }
                pressureDialog.dismiss();
            }
        });
        pressureDialog = new BottomSheetDialog(getActivity(), R.style.tcaPressureBottomSheet);
        pressureDialog.setContentView(sheet);
        pressureDialog.show();
    }

    /** Save: a tyre status and a pressure on every tyre make the rows a pending check. */
    public void savePressures() {
        List<Tbl_m_tyre_pressure> rows = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class,
                "SELECT * FROM Tblmtyrepressure WHERE updatedetailsaving = '1' ORDER BY position");
        if (!(coolRadio.isChecked() || hotRadio.isChecked())) {
            new SnackbarHelper(getActivity(), "Silahkan isi Status Tyre terlebih dahulu", "merah");
            return;
        }
        for (Tbl_m_tyre_pressure p : rows) {
            if (p.isIs_first_init() || p.getPressure() <= 0) {
                new SnackbarHelper(getActivity(), "Pressure tyre " + p.getSerial_code() + " belum diisi", "merah");
                return;
            }
        }
        String status = coolRadio.isChecked() ? "Cold" : "Hot";
        for (Tbl_m_tyre_pressure p : rows) {
            p.setStatus_tyre(status);
            p.setUpdate_detail_saving(0);
            p.save();
        }
        new SnackbarHelper(getActivity(), "Pressure unit " + unitNumberInput.getText() + " tersimpan, silahkan Submit di Pressure Local", "hijau");
        resetForm();
    }

    /** Clears the page: the rows being filled leave the device, the header and status are emptied. */
    public void resetForm() {
        SugarRecord.deleteInTx(SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class,
                "SELECT * FROM Tblmtyrepressure WHERE updatedetailsaving = '1'"));
        unitNumberInput.setText("");
        hmInput.setText("");
        kmInput.setText("");
        coolRadio.setChecked(false);
        hotRadio.setChecked(false);
        loadPressureRows();
    }

    /** The header dialog writes the unit, the HM, then the KM: a KM with a unit starts the unit's rows. */
    public static class HeaderKmWatcher implements android.text.TextWatcher {
        private final PressureIxvoBexFragment page;

        public HeaderKmWatcher(PressureIxvoBexFragment page) {
            this.page = page;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            String unit = page.unitNumberInput.getText().toString().trim();
            if (s.length() > 0 && !unit.isEmpty()) {
                page.startUnit(unit);
            }
        }
    }
}
