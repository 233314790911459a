package jalvafen.aksesoris.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.general.adro.blast.activity.JalvafenAksesoris;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_m_jalvafen_item_aksesoris;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_aksesoris;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The accessory form of JalvafenAksesoris' Add button, written from its caller: an accessory of the
 * district's list (tbl_m_jalvafen_item_aksesoris, kept by BlastBoom) and its quantity, kept on the
 * phone for the blast code as a row still to be sent (SYNCFLAG '0'), which the screen's Save sends.
 */
public class AddAksesorisDialog extends Dialog {

    public final JalvafenAksesoris activity;
    public final SharedPreferences prefs;
    public List<tbl_m_jalvafen_item_aksesoris> items;

    public AddAksesorisDialog(Context context, JalvafenAksesoris activity, SharedPreferences prefs) {
        super(context);
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_aksesoris);

        final Spinner itemSpinner = findViewById(R.id.spn_aksesoris);
        final EditText jumlahInput = findViewById(R.id.edt_jumlah);
        final TextView infoText = findViewById(R.id.tv_info);
        Button saveButton = findViewById(R.id.btn_save);
        Button cancelButton = findViewById(R.id.btn_cancel);

        items = SugarRecord.listAll(tbl_m_jalvafen_item_aksesoris.class);
        List<String> names = new ArrayList<>();
        for (tbl_m_jalvafen_item_aksesoris item : items) {
            names.add(String.format("%s - %s (%s)", item.getAksesoris(), item.getTipe(), item.getSupplier()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names);
        itemSpinner.setAdapter(adapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jumlah = jumlahInput.getText().toString().trim();
                if (items.isEmpty()) {
                    infoText.setText("No accessory to choose");
                    infoText.setVisibility(View.VISIBLE);
                    return;
                }
                if (TextUtils.isEmpty(jumlah) || !TextUtils.isDigitsOnly(jumlah) || Integer.parseInt(jumlah) <= 0) {
                    infoText.setText("Please enter Jumlah");
                    infoText.setVisibility(View.VISIBLE);
                    return;
                }
                tbl_m_jalvafen_item_aksesoris item = items.get(itemSpinner.getSelectedItemPosition());
                tbl_t_jalvafen_aksesoris row = new tbl_t_jalvafen_aksesoris();
                row.setPid(UUID.randomUUID().toString());
                row.setNrp(prefs.getString("username", ""));
                row.setDistrict(prefs.getString("district", ""));
                row.setBlastcode(activity.getIntent().getStringExtra("blastcode"));
                row.setAksesoris(item.getAksesoris());
                row.setTipe(item.getTipe());
                row.setSupplier(item.getSupplier());
                row.setJumlah(Integer.parseInt(jumlah));
                row.setInsertdate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
                row.setSync_flag("0");
                row.save();
                dismiss();
                activity.GetData();
            }
        });
    }
}
