/*
 * Shows a locally stored inspection header for editing and sends it to the server as an
 * insert-header request. onCreate takes the header from the intent. It loads the GL and
 * team-inspector rows that share its local id into two lists. It also fills the area, location,
 * detail-location and coordinate fields from the header and the area table. A tap on Next enqueues
 * one ClsInsertHeader, which shares its name lists with this screen. assignTsmiId later writes a
 * server id back to the saved header and its detail rows. Static state is kept in instance and in
 * several ApiContainer fields.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.text.ViewUtils;
import app.core.general.tsmi.create.data.DataStore;
import app.core.general.tsmi.create.data.UploadHelper;
import h.x.i.imagepager.listeners.UpdateTsmiCallback;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.general.jiep.tsmi.model.ClsInsertHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_tsmi;
import com.calnovik.onepama.table.general.tbl_m_area;
import com.calnovik.onepama.table.general.tbl_m_user;
import com.calnovik.onepama.table.general.tbl_t_header;
import com.calnovik.onepama.table.general.tbl_team_inspector;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class UpdateTSMIActivity extends AppCompatActivity {
    public Button nextButton;
    public tbl_t_header header;
    public EditText areaInput, inspectorInput, detailLocationInput, areaCodeInput, locationInput, coordinateInput;
    public SharedPreferences preferences;
    public RecyclerView teamInspectorList, glAreaList;
    /**
     * Created only when at least one team row matches the header's local id. It stays null
     * otherwise.
     */
    public DataStore teamInspectorAdapter;
    /**
     * Created only when at least one GL row matches the header's local id. It stays null
     * otherwise.
     */
    public UploadHelper glAreaAdapter;
    public ClsInsertHeader insertHeader;

    /**
     * Holds the most recently created screen so that code outside this class can reach it. It is
     * set in onCreate and cleared in onDestroy.
     */
    public static UpdateTSMIActivity instance;

    /**
     * The request built on Next is given this same list object, not a copy, so it sends whatever
     * names the list holds at that time.
     */
    public List<String> glNames = new ArrayList<>();
    public List<String> teamNames = new ArrayList<>();

    /**
     * Shows a dialog that can't be dismissed by tapping outside it. Its only button, Ok, has no
     * listener and just closes it.
     */
    public void showInfoDialog(String info) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(UpdateTSMIActivity.this, R.style.ProgressDialog);

        dialog.setTitle("Info");
        dialog.setIcon(R.drawable.temp_ic_error);
        dialog.setCancelable(false);

        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", null);

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_t_s_m_i);
        setTitle("Update TSMI");

        instance = this;

        // The session token used on Next is read from these preferences.
        preferences = getApplicationContext().getSharedPreferences("opage",
                MODE_PRIVATE);

        // Get data header
        header = getIntent().getParcelableExtra("header");
        // The header extra must be present, because header is dereferenced below without a null
        // check.
        teamInspectorList = findViewById(R.id.rv_teamInspector);
        areaInput = findViewById(R.id.edt_areaTSMI);
        inspectorInput = findViewById(R.id.edt_inspektor);
        detailLocationInput = findViewById(R.id.edt_detailLokasi);
        coordinateInput = findViewById(R.id.edt_koordinat);
        nextButton = findViewById(R.id.btn_next);
        glAreaList = findViewById(R.id.rv_glArea);
        areaCodeInput = findViewById(R.id.edt_area_tsmi_code);
        locationInput = findViewById(R.id.edt_lokasi);

        // A LayoutManager can be attached to only one RecyclerView, so each list gets its own.
        LinearLayoutManager glAreaLayout = new LinearLayoutManager(UpdateTSMIActivity.this
                , RecyclerView.VERTICAL, false);
        teamInspectorList.setLayoutManager(glAreaLayout);
        teamInspectorList.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager glAreaLayoutMan = new LinearLayoutManager(UpdateTSMIActivity.this
                , RecyclerView.VERTICAL, false);
        glAreaList.setLayoutManager(glAreaLayoutMan);
        ViewUtils.applyItemAnimator(glAreaList);

        // Builds the request only on the first tap. A retry sends the same object again, with the
        // detail location and coordinate read from the text fields on every tap.
        nextButton.setOnClickListener(v -> {
            ApiContainer.showTitledProgress(UpdateTSMIActivity.this, "Mohon tunggu", "Memproses data...");
            if(insertHeader == null) {
                insertHeader = new ClsInsertHeader();
                insertHeader.team = new ArrayList<>();
                insertHeader.gl = new ArrayList<>();
                // The location and area ids are copied from the header once, when the request
                // object is first built.
                insertHeader.id_lokasi = header.id_lokasi;
                insertHeader.id_area = header.id_area;
                insertHeader.team = teamNames;
                insertHeader.gl = glNames;
            }
            insertHeader.detail_lokasi = detailLocationInput.getText().toString();
            insertHeader.koordinat = coordinateInput.getText().toString();

            // If no token is stored, an empty string is sent. UpdateTsmiCallback handles the response.
            ApiClient.getService().insertHeader(preferences.getString("token", ""), insertHeader).enqueue(new UpdateTsmiCallback(this));
        });

        // Use the stored user as inspector
        if (SugarRecord.count(tbl_m_user.class) > 0) {
            List<tbl_m_user> users = SugarRecord.listAll(tbl_m_user.class);
            // The first row returned by listAll is used, whatever other user rows exist.
            tbl_m_user user = users.get(0);
            inspectorInput.setText(user.getUser());
        }

        // GL rows are matched by the header's local id. Each row gives an employee entry for the
        // list and a name for the request. If nothing matches, there is no adapter and the request
        // sends an empty GL list.
        List<tbl_gl_tsmi> tsmi_gl_data = SugarRecord.find(tbl_gl_tsmi.class,
                "idtsmilokal = ?", header.id_tsmi_lokal);
        if (tsmi_gl_data.size() > 0) {
            ArrayList<ClsEmployee> items = new ArrayList<>();
            for (tbl_gl_tsmi gl : tsmi_gl_data) {
                ClsEmployee emp = new ClsEmployee();
                emp.setNRP(gl.nrp);
                emp.setNAME(gl.nama);
                items.add(emp);

                glNames.add(gl.nama);
            }

            glAreaAdapter = new UploadHelper(UpdateTSMIActivity.this, items);
            glAreaAdapter.notifyDataSetChanged();
            glAreaList.setAdapter(glAreaAdapter);
        }

        // The team rows are handled the same way as the GL rows, filling teamNames and the team
        // adapter.
        List<tbl_team_inspector> tsmi_team_data = SugarRecord.find(tbl_team_inspector.class, "idtsmilokal = ?", header.id_tsmi_lokal);
        if (tsmi_team_data.size() > 0) {
            ArrayList<ClsEmployee> items = new ArrayList<>();
            for (tbl_team_inspector team : tsmi_team_data) {
                ClsEmployee emp = new ClsEmployee();
                emp.setNRP(team.nrp);
                emp.setNAME(team.nama);
                items.add(emp);

                teamNames.add(team.nama);
            }

            teamInspectorAdapter = new DataStore(UpdateTSMIActivity.this, items);
            teamInspectorAdapter.notifyDataSetChanged();
            teamInspectorList.setAdapter(teamInspectorAdapter);
        }

        // The area code field shows the raw area id, and the area field below shows its name.
        areaCodeInput.setText(header.id_area);

        // Only the first match is used. At least one area row must have this id, or get(0) throws.
        List<tbl_m_area> area_matched = SugarRecord.find(tbl_m_area.class, "IDAREA = ?", header.id_area);
        tbl_m_area area = area_matched.get(0);

        areaInput.setText(area.getAREA());
        locationInput.setText(header.id_lokasi);

        // A field is overwritten only when the header holds a non-empty value. Otherwise it keeps
        // whatever the layout gives it.
        if(!TextUtils.isEmpty(header.detail_lokasi)) {
            detailLocationInput.setText(header.detail_lokasi);
        }

        if(!TextUtils.isEmpty(header.koordinat)){
            coordinateInput.setText(header.koordinat);
        }

        // The local id and the area name are kept in static ApiContainer fields, where code
        // outside this screen can read them.
        ApiContainer.authToken = header.id_tsmi_lokal;
        ApiContainer.cachedText = area.getAREA();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this screen. If a newer screen has
        // already set instance before the older one is destroyed, the newer reference survives.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the server id in ApiContainer.cachedUrl and in the header. It marks the header
     * "pending detail" and saves it. It then gives the same id to every detail row with the
     * header's local id and saves each one. The activity must have finished onCreate so that
     * header is set.
     */
    public static void assignTsmiId(UpdateTSMIActivity activity, String id) {
        ApiContainer.cachedUrl = id;
        activity.header.id_tsmi = id;
        activity.header.submit_status = "pending detail";
        activity.header.save();

        List<tsmi_tbl_t_detail> details = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ?", activity.header.id_tsmi_lokal);
        for(tsmi_tbl_t_detail detail : details) {
            detail.id_tsmi = id;
            detail.save();
        }
    }
}
