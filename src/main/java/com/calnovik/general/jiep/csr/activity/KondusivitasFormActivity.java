/*
 * Runs a form screen that fills its dropdowns from the server, links them, and posts the result as
 * a draft or as a submitted record. Selections chain through listeners. Area filters stakeholders
 * and sets kodeRing. Stakeholder loads actors. Issue type filters sub-issues. Stakeholder response
 * picks the alert codes and shows or hides the action-date and lost-time inputs. The master lists,
 * the resolved ids (kodeRing, kodeIssue, pidSubJenisIssue, pidStakeholder, pidAktor) and one
 * reused submitModel are shared by all handlers. With intent status 1, the JSON record is parsed
 * and applied only after the dropdown data has arrived.
 */
package com.calnovik.general.jiep.csr.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.csr.model.ClsActor;
import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.general.jiep.csr.model.ClsCondusivitySubmit;
import com.calnovik.general.jiep.csr.model.ClsDropdownData;
import com.calnovik.general.jiep.csr.model.FilterHelper;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import csr.kondusivitas.adapter.CsrDetailAdapter;
import csr.kondusivitas.listener.ActorCallback;
import csr.kondusivitas.listener.EndDateListener;
import csr.kondusivitas.listener.StartDateListener;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class KondusivitasFormActivity extends CSRMainActivity {
    /**
     * Set in onCreate, so it points at the most recently created instance of this screen; the
     * related-issue toast uses it as its context.
     */
    public static KondusivitasFormActivity instance;
    public RelativeLayout rltTanggalAksi;
    public RelativeLayout rltTanggalStart;
    public RelativeLayout rltGallery;
    public RelativeLayout rltPick;
    public RelativeLayout prgsMasterPick;
    public RelativeLayout noDataPick;
    public RelativeLayout failedConnectPick;
    public RelativeLayout rltPickIssue;
    public RelativeLayout rltNewStakeholder;
    public RelativeLayout rltFormStkh;
    public RelativeLayout rltNewActor;
    public SecurePreferences prefs;
    public FilterHelper filterHelper2;
    public List<String> stakeholderResponses = new ArrayList<String>();
    public List<String> alertCodes = new ArrayList<String>();
    public Spinner spnIssue;
    public Spinner spnArea;
    public Spinner spnJenisIssue;
    public Spinner spnSubIssue;
    public Spinner spnStakeholderResponse;
    public Spinner spnAlertCode;
    public Spinner spnAktor;
    public CustomSpinner spnStakeholder;
    public Button btnSubmit;
    public Button btnDraft;
    public Button btnCancel;
    public Button btnDone;
    public Button btnTryAgain;
    public Button btnDoneStkh;
    public EditText edtTglAksi;
    public EditText edtSite;
    public EditText edtStartIssue;
    public EditText edtAkarPermasalahan;
    public EditText edtDetail;
    public EditText edtPlan;
    public EditText edtEvidence;
    public EditText edtFilter;
    public EditText edtAddStakeholder;
    public EditText edtRelatedIssue;
    public EditText edtLostJam;
    public EditText edtLostMenit;
    public EditText edtNoIssue;
    public EditText edtAreaStkh;
    public EditText edtSiteStkh;
    public EditText edtStkhName;
    public RadioGroup rdgLostTime;
    public LinearLayout lnrButton;
    public LinearLayout lnrDone;
    public LinearLayout lnrParentTglAksi;
    public LinearLayout lnrParentRelatedIssue;
    public LinearLayout lnrParentDurasiLostTime;
    public TextView lblLostTime;
    public TextView lblDurasiLostTime;
    public TextView lblRelatedIssue;
    public TextView lblNoIssue;
    public TextView lblTglAksi;
    public TextView tvInputView;
    public TextView tvTittleAdd;
    public TextView tvNamaStack;
    /**
     * Chooses what the shared add-popup creates: 1 adds a stakeholder, 2 adds an actor;
     * btnDoneStkh reads it to pick both the duplicate check and the error texts.
     */
    public int formMode;
    public boolean isLostTime;
    /**
     * Read from the intent extra "status", defaulting to 0; the value 1 switches on edit mode,
     * which disables the issue spinner, skips its reset listener and turns on preselection from
     * csrDetail in the option setters.
     */
    public int status;
    public String dataJson;
    /**
     * Master lists from the dropdown request; stakeholders, areas and subIssues are replaced only
     * while still empty, so later filtered lists passed to the setters only change what the
     * spinners show.
     */
    public List<ClsDropdownData.StakeHolder> stakeholders = new ArrayList<>();
    public List<ClsDropdownData.Issue> issues = new ArrayList<>();
    public List<ClsDropdownData.SubIssue> subIssues = new ArrayList<>();
    public List<ClsDropdownData.Area> areas = new ArrayList<>();
    public List<ClsActor.Datum> actors = new ArrayList<>();
    /**
     * A single instance is filled again on every save, so fields that saveForm sets only
     * conditionally keep values from an earlier save.
     */
    public ClsCondusivitySubmit submitModel = new ClsCondusivitySubmit();
    public ArrayAdapter<String> stakeholderAdapter;
    public ArrayAdapter<String> jenisIssueAdapter;
    public ArrayAdapter<String> subIssueAdapter;
    public ArrayAdapter<String> stakeholderResponseAdapter;
    public ArrayAdapter<String> alertCodeAdapter;
    public ArrayAdapter<String> areaAdapter;
    public ArrayAdapter<String> issueAdapter;
    public ArrayAdapter<String> actorAdapter;
    public RecyclerView rcvKondusivitas;
    public CsrDetailAdapter csrAdapter;
    public List<ClsCSRReturn.ModelCsrDetail> csrDetails = new ArrayList<>();
    public ImageView imvBack;
    public ImageView imvCancel;
    public ImageView imvCancelStakeholder;
    /**
     * Starts as an empty record so the null checks on its fields in the setters pass harmlessly
     * before an edit record is parsed into it.
     */
    public ClsCSRReturn.ModelCsrDetail csrDetail = new ClsCSRReturn.ModelCsrDetail();
    /**
     * Ids resolved by name lookups in the spinner listeners and copied into submitModel by
     * saveForm; each keeps its previous value when a lookup finds no match.
     */
    public String pidStakeholder;
    public String pidAktor;
    public String kodeRing;
    public String kodeIssue;
    public String pidSubJenisIssue;
    /**
     * Only read to give both date pickers their initial day; it is created once in onCreate, so
     * each picker opens at the creation day.
     */
    public Calendar calendar2;

    /**
     * The "No data" placeholder is added to the caller's own list, so that list changes too;
     * unlike the other setters, no edit-mode preselection is done here.
     */
    public static void setIssueOptions(KondusivitasFormActivity ctx, List<String> data) {
        if (data.size() == 0) {
            data.add("No data");
        }

        ctx.issueAdapter = new ArrayAdapter<>(ctx, R.layout.temp_item_spinner, data);
        ctx.issueAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        ctx.spnIssue.setAdapter(ctx.issueAdapter);
    }

    /**
     * Also called from the stakeholder-response listener with two-item Arrays.asList lists, which
     * are fixed-size; the placeholder branch would throw there on add, but those lists never reach
     * it because they are not empty.
     */
    public static void setAlertCodeOptions(KondusivitasFormActivity ctx, List<String> data) {
        if (data.size() == 0) {
            data.add("No data");
        }

        // Stored so setupEdit-style lookups and the edit preselection below compare against
        // exactly the strings the spinner shows.
        ctx.alertCodes = data;
        ctx.alertCodeAdapter = new ArrayAdapter<>(ctx, R.layout.temp_item_spinner, data);
        ctx.alertCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        ctx.spnAlertCode.setAdapter(ctx.alertCodeAdapter);
        // Exact, case-sensitive match against the record's alert code; in edit mode this runs each
        // time the response listener rebuilds the list, so the saved code is reselected whenever
        // it is among the two shown.
        if (ctx.status == 1 && ctx.csrDetail.alert_code != null) {
            for (int i = 0; i < ctx.alertCodes.size(); i++) {
                if (ctx.alertCodes.get(i).equals(ctx.csrDetail.alert_code)) {
                    ctx.spnAlertCode.setSelection(i);
                    break;
                }
            }

        }
    }

    /**
     * The first call, from loadDropdownData, stores the full list as the master; later calls from
     * the issue-type listener pass a filtered list. For example, with five sub-issues loaded and
     * two matching the chosen type, the spinner shows two while subIssues still holds all five.
     */
    public static void setSubIssueOptions(KondusivitasFormActivity ctx, List<ClsDropdownData.SubIssue> subIssueList) {
        if (ctx.subIssues.size() == 0) {
            ctx.subIssues = subIssueList;
        }

        List<String> freshList = new ArrayList<String>();
        if (subIssueList.size() > 0) {
            for (ClsDropdownData.SubIssue data : subIssueList) {
                freshList.add(data.sub_jenis_issue);
            }
        } else freshList.add("No data");

        ctx.subIssueAdapter = new ArrayAdapter<String>(ctx, R.layout.temp_item_spinner, freshList);
        ctx.subIssueAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        ctx.spnSubIssue.setAdapter(ctx.subIssueAdapter);
        if (ctx.status == 1 && ctx.csrDetail.sub_jenis_issue != null) {
            // Indexes into subIssueList line up with spinner positions because freshList was built
            // from that same list in order.
            for (int i = 0; i < subIssueList.size(); i++) {
                if (subIssueList.get(i).sub_jenis_issue.equalsIgnoreCase(ctx.csrDetail.sub_jenis_issue)) {
                    ctx.spnSubIssue.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Static entry point that only forwards to setActors.
     */
    public static void setActorOptions(KondusivitasFormActivity ctx, List<ClsActor.Datum> data) {
        ctx.setActors(data);
    }

    /**
     * Fetches the actors of the current pidStakeholder with the stored token; the response is
     * handled by an ActorCallback bound to this activity.
     */
    public static void loadActors(KondusivitasFormActivity ctx) {
        ApiClient.getService().getListActor(ctx.prefs.getString("token"), ctx.pidStakeholder)
                .enqueue(new ActorCallback(ctx));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kondusivitas_form);

        prefs = new SecurePreferences(this);
        filterHelper2 = new FilterHelper(this);

        instance = this;

        // A missing extra gives 0, which means a new form; dataJson is only parsed later, when
        // status is 1.
        status = getIntent().getIntExtra("status", 0);
        dataJson = getIntent().getStringExtra("data");

        btnCancel = findViewById(R.id.btn_cancel);
        btnDone = findViewById(R.id.btn_done);
        btnDraft = findViewById(R.id.btn_draft);
        btnSubmit = findViewById(R.id.btn_submit);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnDoneStkh = findViewById(R.id.btn_done_stkh);
        edtAkarPermasalahan = findViewById(R.id.edt_akar_permasalahan);
        edtDetail = findViewById(R.id.edt_detail);
        edtEvidence = findViewById(R.id.edt_evidence);
        edtFilter = findViewById(R.id.edt_filter);
        edtAddStakeholder = findViewById(R.id.edt_add_stackholder);
        edtLostJam = findViewById(R.id.edt_lost_jam);
        edtLostMenit = findViewById(R.id.edt_lost_menit);
        edtNoIssue = findViewById(R.id.edt_no_issue);
        edtPlan = findViewById(R.id.edt_plan);
        edtRelatedIssue = findViewById(R.id.edt_related_issue);
        edtSite = findViewById(R.id.edt_site);
        edtStartIssue = findViewById(R.id.edt_start_issue);
        edtTglAksi = findViewById(R.id.edt_tgl_aksi);
        edtStkhName = findViewById(R.id.edt_stkh_name);
        edtSiteStkh = findViewById(R.id.edt_site_stkh);
        edtAreaStkh = findViewById(R.id.edt_area_stkh);
        failedConnectPick = findViewById(R.id.failled_connect_pick);
        imvBack = findViewById(R.id.imv_back);
        imvCancel = findViewById(R.id.imv_cancel);
        imvCancelStakeholder = findViewById(R.id.imv_cancel_stakeholder);
        lnrButton = findViewById(R.id.lnr_button);
        lnrDone = findViewById(R.id.lnr_done);
        lnrParentDurasiLostTime = findViewById(R.id.lnr_parent_durasilostime);
        lnrParentRelatedIssue = findViewById(R.id.lnr_parent_related_issue);
        lnrParentTglAksi = findViewById(R.id.lnr_parent_tglaksi);
        noDataPick = findViewById(R.id.no_data_pick);
        prgsMasterPick = findViewById(R.id.prgs_master_pick);
        rcvKondusivitas = findViewById(R.id.rcv_kondusivitas);
        RadioButton rdbTidak = findViewById(R.id.rdb_tidak);
        RadioButton rdbYa = findViewById(R.id.rdb_ya);
        rdgLostTime = findViewById(R.id.rdg_lost_time);
        rltFormStkh = findViewById(R.id.rlt_form_stkh);
        rltGallery = findViewById(R.id.rlt_gallery);
        rltNewStakeholder = findViewById(R.id.rlt_new_stakeholder);
        rltPick = findViewById(R.id.rlt_pick);
        rltPickIssue = findViewById(R.id.rlt_pick_issue);
        rltTanggalAksi = findViewById(R.id.rlt_tanggal_aksi);
        rltTanggalStart = findViewById(R.id.rlt_tanggal_start);
        spnAlertCode = findViewById(R.id.spn_alert_code);
        spnArea = findViewById(R.id.spn_area);
        spnIssue = findViewById(R.id.spn_issue);
        spnJenisIssue = findViewById(R.id.spn_jenis_issue);
        spnStakeholderResponse = findViewById(R.id.spn_stakeholder_response);
        spnStakeholder = findViewById(R.id.spn_stakeholder);
        spnSubIssue = findViewById(R.id.spn_sub_issue);
        lblDurasiLostTime = findViewById(R.id.txv_lbl_durasilostime);
        lblLostTime = findViewById(R.id.txv_lbl_losttime);
        lblNoIssue = findViewById(R.id.txv_lbl_noissue);
        lblRelatedIssue = findViewById(R.id.txv_lbl_related_issue);
        lblTglAksi = findViewById(R.id.txv_lbl_tgl_aksi);
        spnAktor = findViewById(R.id.spn_aktor);
        rltNewActor = findViewById(R.id.rlt_new_actor);
        tvNamaStack = findViewById(R.id.tv_nama_stack);
        tvInputView = findViewById(R.id.tv_input_view);
        tvTittleAdd = findViewById(R.id.tv_tittle_add);

        calendar2 = Calendar.getInstance();

        // The site from FilterHelper fills the site box and is also the site used for the dropdown
        // and related-issue requests.
        edtSite.setText(filterHelper2.getSite());

        // Spinner also reports its initial selection once an adapter is set, so this handler runs
        // on first load as well as on user changes.
        spnIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // In edit mode the record's values must not be wiped, so the handler does nothing;
                // setupEdit also disables this spinner.
                if (status == 1) return;
                // Position 0 hides the related-issue input and resets the dependent inputs; any
                // other position shows the related-issue input and leaves the rest as it is.
                if (i == 0) {
                    lnrParentRelatedIssue.setVisibility(View.GONE);
                    lblRelatedIssue.setVisibility(View.GONE);
                    edtRelatedIssue.setText("");
                    // Reselecting the first area makes the area listener refilter stakeholders and
                    // resolve kodeRing again.
                    spnArea.setSelection(0);
                    spnJenisIssue.setSelection(0);
                    edtAkarPermasalahan.setText("");
                    edtStartIssue.setText("");
                    spnStakeholderResponse.setSelection(0);
                    edtDetail.setText("");
                    edtTglAksi.setText("");
                    // Checking the "no" button runs the lost-time listener, which hides the
                    // duration inputs and clears isLostTime.
                    rdgLostTime.check(R.id.rdb_tidak);
                    edtLostJam.setText(String.valueOf(0));
                    edtLostMenit.setText(String.valueOf(0));
                    edtEvidence.setText("");
                } else {
                    lnrParentRelatedIssue.setVisibility(View.VISIBLE);
                    lblRelatedIssue.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The area name shown in the spinner is mapped back to data. Stakeholders whose nama_ring
        // equals it, ignoring case, form the filtered list, and the first matching area gives
        // kodeRing. For example, choosing "ring a" with an area {nama_ring "Ring A", kode_ring
        // "R1"} sets kodeRing to "R1". With no match, such as the "No data" placeholder, kodeRing
        // keeps its old value.
        spnArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                List<ClsDropdownData.StakeHolder> freshList = new ArrayList<>();
                String selectedArea = spnArea.getSelectedItem().toString();
                for (ClsDropdownData.StakeHolder data : KondusivitasFormActivity.this.stakeholders) {
                    if (data.nama_ring.equalsIgnoreCase(selectedArea)) {
                        freshList.add(data);
                    }
                }

                for (ClsDropdownData.Area area : KondusivitasFormActivity.this.areas) {
                    if (area.nama_ring.equalsIgnoreCase(selectedArea)) {
                        kodeRing = area.kode_ring;
                        break;
                    }
                }

                // Because stakeholders is already filled after the first load, this only rebuilds
                // the stakeholder spinner; in edit mode it is also where the record's stakeholder
                // gets preselected once csrDetail is parsed.
                setStakeholders(freshList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The first stakeholder whose name matches, ignoring case, supplies pidStakeholder and
        // starts an actor request for it; with no match neither changes. The name is copied to
        // edtAddStakeholder in every case, so the add-actor popup shows it.
        spnStakeholder.setOnClickListener(new CustomSpinner.SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                String name = spnStakeholder.getSelectedItem().toString();
                for (ClsDropdownData.StakeHolder data : KondusivitasFormActivity.this.stakeholders) {
                    if (data.nama_stakeholder.equalsIgnoreCase(name)) {
                        pidStakeholder = data.pid_stakeholder;
                        loadActors(KondusivitasFormActivity.this);
                        break;
                    }
                }

                edtAddStakeholder.setText(name);
            }
        });

        // Resolves pidAktor from the first actor whose name matches, ignoring case; with no match,
        // such as "No data", pidAktor keeps its previous value.
        spnAktor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedActor = spnAktor.getSelectedItem().toString();
                for (ClsActor.Datum data : KondusivitasFormActivity.this.actors) {
                    if (data.actor_name.equalsIgnoreCase(selectedActor)) {
                        pidAktor = data.pid;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Unlike the other lookups, the issue-type name is matched case-sensitively. Sub-issues
        // are then filtered by kode_jenis_issue, ignoring case, against kodeIssue. When no type
        // matches, kodeIssue keeps the previous code and the filter uses that code.
        spnJenisIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedIsu = spnJenisIssue.getSelectedItem().toString();
                for (ClsDropdownData.Issue data : KondusivitasFormActivity.this.issues) {
                    if (data.jenis_issue.equals(selectedIsu)) {
                        kodeIssue = data.kode_issue;
                        break;
                    }
                }

                List<ClsDropdownData.SubIssue> freshList = new ArrayList<>();
                for (ClsDropdownData.SubIssue data : KondusivitasFormActivity.this.subIssues) {
                    if (data.kode_jenis_issue.equalsIgnoreCase(kodeIssue)) {
                        freshList.add(data);
                    }
                }

                // Rebuilding the sub-issue spinner makes it report a new selection, which updates
                // pidSubJenisIssue through the listener below.
                KondusivitasFormActivity.setSubIssueOptions(KondusivitasFormActivity.this, freshList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Searches the full master subIssues, not just the filtered list shown, so two sub-issues
        // with the same name under different types resolve to the first one in the master list.
        spnSubIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedSubIssue = spnSubIssue.getSelectedItem().toString();
                for (ClsDropdownData.SubIssue data : KondusivitasFormActivity.this.subIssues) {
                    if (data.sub_jenis_issue.equalsIgnoreCase(selectedSubIssue)) {
                        pidSubJenisIssue = data.pid_sub_jenis_issue;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The chosen date is handled by EndDateListener for the action date and by
        // StartDateListener for the start date; both pickers start at calendar2's day.
        rltTanggalAksi.setOnClickListener((v) -> {
            DatePickerDialog picker = new DatePickerDialog(this, R.style.DatePickerTheme, new EndDateListener(this),
                    calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                    calendar2.get(Calendar.DAY_OF_MONTH));
            picker.show();
        });

        rltTanggalStart.setOnClickListener((v) -> {
            DatePickerDialog picker = new DatePickerDialog(this, R.style.DatePickerTheme, new StartDateListener(this),
                    calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                    calendar2.get(Calendar.DAY_OF_MONTH));
            picker.show();
        });

        // context and evidenceField are fields inherited from CSRMainActivity; they are assigned
        // on every click, before openFile runs.
        rltGallery.setOnClickListener((v) -> {
            context = this;
            evidenceField = edtEvidence;
            openFile();
        });

        // Mode 1 sets up the shared popup for a new stakeholder; site and area are copied from the
        // main form, and the stakeholder-name row is hidden because the new entry is itself the
        // stakeholder.
        rltNewStakeholder.setOnClickListener((v) -> {
            formMode = 1;
            tvInputView.setText("Nama Stackholder");
            tvTittleAdd.setText("Add Stakeholder");
            edtStkhName.setHint("Nama Stakeholder");
            rltFormStkh.setVisibility(View.VISIBLE);
            tvNamaStack.setVisibility(View.GONE);
            edtAddStakeholder.setVisibility(View.GONE);
            edtSiteStkh.setText(edtSite.getText().toString());
            edtAreaStkh.setText(spnArea.getSelectedItem().toString());
            edtStkhName.setText("");
        });


        // Mode 2 reuses the same popup for an actor and shows the current stakeholder name. Like
        // the area, it is read from the spinner's selected item when the click happens.
        rltNewActor.setOnClickListener((v) -> {
            formMode = 2;
            rltFormStkh.setVisibility(View.VISIBLE);
            tvInputView.setText("Nama Actor");
            tvTittleAdd.setText("Add Actor");
            edtStkhName.setHint("Nama Actor");
            tvNamaStack.setVisibility(View.VISIBLE);
            edtAddStakeholder.setVisibility(View.VISIBLE);
            edtSiteStkh.setText(edtSite.getText().toString());
            edtAddStakeholder.setText(spnStakeholder.getSelectedItem().toString());
            edtAreaStkh.setText(spnArea.getSelectedItem().toString());
            edtStkhName.setText("");
        });

        // An empty name shows an error and leaves the popup open. Otherwise the popup is closed
        // before the duplicate check, so a duplicate error appears with the popup already gone.
        // The check ignores case: a new stakeholder is compared with every stakeholder in all
        // areas, a new actor only with the actors currently loaded.
        btnDoneStkh.setOnClickListener((v) -> {
            String nameStk = edtStkhName.getText().toString();
            boolean isExist = false;
            if (!TextUtils.isEmpty(nameStk)) {
                rltFormStkh.setVisibility(View.GONE);
                if (formMode == 1) {
                    for (ClsDropdownData.StakeHolder sh : stakeholders) {
                        if (sh.nama_stakeholder.equalsIgnoreCase(nameStk)) {
                            isExist = true;
                            break;
                        } else isExist = false;
                    }
                    if (isExist) {
                        ApiContainer.showErrorDialog(this, "Nama stakeholder sudah ada !");
                        return;
                    }
                    // A locally added stakeholder gets only a ring and a name, without
                    // pid_stakeholder. Passing the full master list shows stakeholders from all
                    // areas until the area listener filters again.
                    ClsDropdownData.StakeHolder sh = new ClsDropdownData.StakeHolder();
                    sh.nama_ring = spnArea.getSelectedItem().toString();
                    sh.nama_stakeholder = nameStk;
                    stakeholders.add(sh);
                    setStakeholders(stakeholders);
                    // getPosition finds the exact name just added, so the new entry becomes the
                    // spinner's selection.
                    spnStakeholder.setSelection(stakeholderAdapter.getPosition(nameStk));
                } else {
                    for (ClsActor.Datum actor : actors) {
                        if (actor.getActor_name().equalsIgnoreCase(nameStk)) {
                            isExist = true;
                            break;
                        } else isExist = false;
                    }
                    if (isExist) {
                        ApiContainer.showErrorDialog(this, "Nama Actor sudah ada !");
                        return;
                    }
                    // The new actor takes the current pidStakeholder and is appended to the same
                    // actors list that setActors then reuses, so it stays until the next actor
                    // load replaces the list.
                    ClsActor.Datum actor = new ClsActor.Datum();
                    actor.nama_ring = spnArea.getSelectedItem().toString();
                    actor.actor_name = nameStk;
                    // The actor's stakeholder name is taken from the stakeholder field
                    // (edtAddStakeholder).
                    actor.setNama_stakeholder(edtAddStakeholder.getText().toString());
                    actor.setPid_stakeholder(pidStakeholder);
                    actors.add(actor);
                    setActors(actors);
                    spnAktor.setSelection(actorAdapter.getPosition(nameStk));
                }
            } else {
                if (formMode == 1) {
                    ApiContainer.showErrorDialog(this, "Nama stake holder harus diisi!");
                } else {
                    ApiContainer.showErrorDialog(this, "Nama Actor harus diisi!");
                }
            }

        });

        // Keeps isLostTime in step with the radio buttons, which saveForm reads; choosing "no"
        // also forces both duration boxes to "0" and disables them.
        rdgLostTime.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rdb_ya:
                    lblDurasiLostTime.setVisibility(View.VISIBLE);
                    lnrParentDurasiLostTime.setVisibility(View.VISIBLE);
                    edtLostJam.setEnabled(true);
                    edtLostMenit.setEnabled(true);
                    isLostTime = true;
                    break;

                case R.id.rdb_tidak:
                    lblDurasiLostTime.setVisibility(View.GONE);
                    lnrParentDurasiLostTime.setVisibility(View.GONE);
                    edtLostJam.setEnabled(false);
                    edtLostMenit.setEnabled(false);
                    edtLostJam.setText("0");
                    edtLostMenit.setText("0");
                    isLostTime = false;
                    break;
            }
        });

        // Checking only after the listener is attached lets the listener apply the no-lost-time
        // state when this changes the checked button.
        rdgLostTime.check(R.id.rdb_tidak);

        // saveForm takes 1 to validate and submit and 0 to save a draft without validation.
        btnSubmit.setOnClickListener((v) -> {
            saveForm(1); //submit
        });

        btnDraft.setOnClickListener((v) -> {
            saveForm(0); //draft
        });

        btnCancel.setOnClickListener((v) -> this.finish());

        imvBack.setOnClickListener((v) -> this.finish());

        imvCancelStakeholder.setOnClickListener((v) -> {
            rltFormStkh.setVisibility(View.GONE);
        });

        btnDone.setOnClickListener((v) -> this.finish());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rcvKondusivitas.setLayoutManager(layoutManager);

        // The picker is blocked while the issue spinner reads "New", ignoring case; otherwise the
        // panel opens and the list is fetched again on every open.
        rltPickIssue.setOnClickListener((v) -> {
            if (spnIssue.getSelectedItem().toString().equalsIgnoreCase("New")){
                Toast.makeText(instance, "Please select Issue as RELATED to use Related Issue data.", Toast.LENGTH_LONG).show();
                return;
            }
            rltPick.setVisibility(View.VISIBLE);
            loadCsrList();
        });

        // The adapter works on csrDetails itself; loadCsrList clears and refills that same list in
        // place so this reference stays valid.
        csrAdapter = new CsrDetailAdapter(csrDetails, this, "Form");
        rcvKondusivitas.setAdapter(csrAdapter);

        edtFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing in the focused filter box counts, so programmatic clears such as
                // imvCancel's or setupEdit's do not trigger a reload while focus is elsewhere.
                // Clearing the text fetches the whole list from the server again instead of
                // resetting the filter locally.
                if (getCurrentFocus() == edtFilter) {
                    if (!edtFilter.getText().toString().isEmpty()) {
                        csrAdapter.getFilter().filter(s);
                    }else loadCsrList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imvCancel.setOnClickListener((v) -> {
            edtFilter.setText("");
            rltPick.setVisibility(View.GONE);
        });

        btnTryAgain.setOnClickListener((v) -> {
            loadCsrList();
        });


        // Matching ignores case. "Aksi" offers Kuning and Merah and shows the action date and
        // lost-time choice. "Ancaman" offers the same two codes but hides both inputs and sets
        // lost time to "no". Any other response offers Kuning and Hijau with the same hiding and
        // reset.
        spnStakeholderResponse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                List<String> alertFreshList;
                if (spnStakeholderResponse.getSelectedItem().toString().equalsIgnoreCase("Aksi")) {
                    alertFreshList = Arrays.asList("Kuning", "Merah");
                    lblTglAksi.setVisibility(View.VISIBLE);
                    // Hiding these inputs does not clear the date, so a date entered under "Aksi"
                    // is still sent after switching to another response; lost time is reset to no.
                    lnrParentTglAksi.setVisibility(View.VISIBLE);
                    lblLostTime.setVisibility(View.VISIBLE);
                    rdgLostTime.setVisibility(View.VISIBLE);
                } else if (spnStakeholderResponse.getSelectedItem().toString().equalsIgnoreCase("Ancaman")) {
                    alertFreshList = Arrays.asList("Kuning", "Merah");
                    lblTglAksi.setVisibility(View.GONE);
                    lnrParentTglAksi.setVisibility(View.GONE);
                    lblLostTime.setVisibility(View.GONE);
                    rdgLostTime.setVisibility(View.GONE);
                    rdgLostTime.check(R.id.rdb_tidak);
                } else {
                    lblTglAksi.setVisibility(View.GONE);
                    lnrParentTglAksi.setVisibility(View.GONE);
                    lblLostTime.setVisibility(View.GONE);
                    rdgLostTime.setVisibility(View.GONE);
                    rdgLostTime.check(R.id.rdb_tidak);
                    alertFreshList = Arrays.asList("Kuning", "Hijau");
                }

                setAlertCodeOptions(KondusivitasFormActivity.this, alertFreshList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Called last, so every listener above is attached before the adapters are filled and
        // selections start to cascade.
        loadDropdownData();
    }

    /**
     * Copies every input into submitModel first; checks run only when submitting, so a draft is
     * sent with whatever the inputs hold. Spinner texts are taken literally, including the "No
     * data" placeholder.
     */
    public final void saveForm(int action) {
        String selectedIssue = spnIssue.getSelectedItem().toString();
        // Any issue choice other than "New", ignoring case, counts as related; for "New" the
        // previous related_issue_number stays in the reused model.
        submitModel.is_related_issue = !selectedIssue.equalsIgnoreCase("New");
        if (submitModel.is_related_issue) {
            submitModel.related_issue_number = edtRelatedIssue.getText().toString();
        }
        // The stakeholder id is always copied. The actor id is copied only when set, so a value
        // picked earlier stays in submitModel if the later choice has no match in the loaded
        // lists, such as a name added locally.
        submitModel.pid_stakeholder = pidStakeholder;
        submitModel.dstrct_code = edtSite.getText().toString();
        submitModel.kode_ring = kodeRing;
        submitModel.nama_stakeholder = spnStakeholder.getSelectedItem().toString();
        if (pidAktor != null) {
            submitModel.aktor_nrp = pidAktor;
        }
        submitModel.aktor_nama = spnAktor.getSelectedItem().toString();
        submitModel.pid_sub_jenis_issue = pidSubJenisIssue;
        submitModel.kode_issue = kodeIssue;
        submitModel.jenis_issue = spnJenisIssue.getSelectedItem().toString();
        submitModel.sub_jenis_issue = spnSubIssue.getSelectedItem().toString();
        submitModel.akar_permasalahan = edtAkarPermasalahan.getText().toString();
        submitModel.start_issue_date = edtStartIssue.getText().toString();
        submitModel.stakeholder_response = spnStakeholderResponse.getSelectedItem().toString();
        submitModel.detail_response = edtDetail.getText().toString();
        submitModel.alert_code = spnAlertCode.getSelectedItem().toString();
        submitModel.action_date = edtTglAksi.getText().toString();
        // The single '=' both records isLostTime on the model and tests it, so hours and minutes
        // are parsed only when lost time is on; otherwise the model keeps whatever values it
        // already held. An empty box counts as 0.
        if (submitModel.is_lost_time = isLostTime) {
            String jam = edtLostJam.getText().toString();
            String menit = edtLostMenit.getText().toString();
            // An empty box counts as 0; Integer.parseInt throws NumberFormatException for text
            // that is not a whole number in int range.
            submitModel.jam_durasi_lost_time = TextUtils.isEmpty(jam) ? 0 : Integer.parseInt(jam);
            submitModel.menit_durasi_lost_time = TextUtils.isEmpty(menit) ? 0 : Integer.parseInt(menit);
        }
        submitModel.plan_strategi_mitigasi = edtPlan.getText().toString();
        submitModel.pamafile_url = "https://files.example/CSR/";
        submitModel.url_evidence = edtEvidence.getText().toString();

        // A draft is sent at once with status_doc 0 and status_desc "draft", skipping every check
        // below.
        if (action == 0) {
            submitModel.status_doc = 0;
            submitModel.status_desc = "draft";
            submitData();
        } else {
            // Only the first failing rule supplies the message. With lost time on, 0 hours and 0
            // minutes fails as not filled; 24 hours and 0 minutes passes that rule and fails the
            // 23-hour limit. The stakeholder and actor rules compare with the "No data"
            // placeholder, while the other spinner rules only test for empty text.
            String msg = "";
            if (TextUtils.isEmpty(submitModel.kode_ring)) msg = "Area belum dipilih.";
            else if (submitModel.nama_stakeholder.equalsIgnoreCase("No data"))
                msg = "Stakeholder belum ada.";
            else if (submitModel.aktor_nama.equalsIgnoreCase("No data"))
                msg = "Aktor tidak boleh kosong.";
            else if (TextUtils.isEmpty(submitModel.jenis_issue))
                msg = "Jenis issue belum dipilih.";
            else if (TextUtils.isEmpty(submitModel.sub_jenis_issue))
                msg = "Sub jenis issue belum dipilih.";
            else if (TextUtils.isEmpty(submitModel.akar_permasalahan))
                msg = "Akar permasalahan harus diisi.";
            else if (TextUtils.isEmpty(submitModel.start_issue_date))
                msg = "Start issue harus diisi";
            else if (TextUtils.isEmpty(submitModel.stakeholder_response))
                msg = "Stakeholder response belum dipilih.";
            else if (TextUtils.isEmpty(submitModel.detail_response))
                msg = "Detail response harus diisi.";
            else if (TextUtils.isEmpty(submitModel.alert_code))
                msg = "Alert code belum dipilih.";
            else if (submitModel.is_lost_time && (submitModel.jam_durasi_lost_time == 0 && submitModel.menit_durasi_lost_time == 0))
                msg = "Jam dan Menit lost time harus diisi.";
            else if (submitModel.is_lost_time && submitModel.jam_durasi_lost_time > 23)
                msg = "Value Jam lost time maksimal 23.";
            else if (submitModel.is_lost_time && submitModel.menit_durasi_lost_time > 59)
                msg = "Value Menit lost time maksimal 59.";
            else if (TextUtils.isEmpty(submitModel.plan_strategi_mitigasi))
                msg = "Plan Strategi & Mitigasi Resiko harus diisi.";

            if (!TextUtils.isEmpty(msg)) {
                ApiContainer.showErrorDialog(this, msg);
            } else {
                // Reaching here means every rule passed; the record goes out with status_doc 1 and
                // status_desc "new".
                submitModel.status_doc = 1;
                submitModel.status_desc = "new";
                submitData();
            }
        }
    }

    /**
     * Posts the current submitModel with the stored token. A retry through retrySubmit sends the
     * same model again, without copying the inputs again.
     */
    public final void submitData() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Sending data...");
        ApiClient.getService().submitCondusivityUpdate(prefs.getString("token"), submitModel).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // The shared loading dialog is closed inside a try so a dialog that is already
                // gone or missing cannot stop the response from being handled.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {
                }
                // Only a successful HTTP response counts; the body is then read without a null
                // check.
                if (response.isSuccessful()) {
                    String remark = response.body().getRemarks();
                    // A remark of "Success", ignoring case, is shown as a fixed message; any other
                    // remark is shown as received.
                    ApiContainer.showSuccessDialog(KondusivitasFormActivity.this, remark.equalsIgnoreCase("Success") ? " Submitted Successfully" : response.body().getRemarks());
                    // Shows the returned form number, or clears the box when none came back, then
                    // swaps the save buttons for the Done row that only closes the screen.
                    edtNoIssue.setText(TextUtils.isEmpty(response.body().getNo_form()) ? "" : response.body().getNo_form());
                    lnrButton.setVisibility(View.GONE);
                    lnrDone.setVisibility(View.VISIBLE);
                } else {
                    // Both an HTTP error and a transport failure offer a retry dialog that sends
                    // the same model again.
                    ApiContainer.showRetryDialog(KondusivitasFormActivity.this, (v) -> retrySubmit(KondusivitasFormActivity.this));
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {
                }
                ApiContainer.showRetryDialog(KondusivitasFormActivity.this, (v) -> retrySubmit(KondusivitasFormActivity.this));
            }
        });
    }

    /**
     * Fetches all master lists for the filter site in one request. The setters run in a fixed
     * order, and the edit record is parsed only after them so setupEdit can look up indexes in
     * filled lists.
     */
    public final void loadDropdownData() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Collecting data...");
        ApiClient.getService().getDropdownWithoutDependency(prefs.getString("token"), filterHelper2.getSite()).enqueue(new Callback<ClsDropdownData>() {
            @Override
            public void onResponse(Call<ClsDropdownData> call, Response<ClsDropdownData> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {
                }
                if (response.isSuccessful()) {
                    if (response.body().status) {
                        // The setters below run while csrDetail is still the empty default, so
                        // their edit preselection does nothing here. It takes effect later, when
                        // setupEdit's selections make the listeners call them again.
                        setIssueOptions(KondusivitasFormActivity.this, response.body().data_issue);
                        setAreaOptions(response.body().data_area);
                        setStakeholders(response.body().data_stakeholder);
                        setJenisIssueOptions(response.body().data_jenis_issue);
                        setSubIssueOptions(KondusivitasFormActivity.this, response.body().data_sub_issue);
                        setStakeholderResponseOptions(response.body().data_stackholder_res);
                        setAlertCodeOptions(KondusivitasFormActivity.this, response.body().data_alert);

                        // status 1: the form is filled from the record passed in the intent
                        if (status == 1) {
                            Gson gson = new Gson();
                            // Gson fills a ModelCsrDetail from the intent JSON; this replaces the
                            // empty default that the null checks in the setters relied on.
                            csrDetail = gson.fromJson(dataJson, ClsCSRReturn.ModelCsrDetail.class);
                            setupEdit(csrDetail);
                        }
                    } else
                        new SnackbarHelper(KondusivitasFormActivity.this, TextUtils.isEmpty(response.body().remarks) ? "Failed." : response.body().remarks, "merah");
                } else {
                    // An HTTP error or a transport failure offers a retry that runs this whole
                    // load again.
                    ApiContainer.showRetryDialog(KondusivitasFormActivity.this, (v) -> retryCollectData(KondusivitasFormActivity.this));
                }
            }

            @Override
            public void onFailure(Call<ClsDropdownData> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {
                }
                ApiContainer.showRetryDialog(KondusivitasFormActivity.this, (v) -> retryCollectData(KondusivitasFormActivity.this));
            }
        });
    }

    /**
     * The picker panel has four states: progress, list, no data and failed. Each path below leaves
     * exactly one of them visible, and this start shows progress.
     */
    public final void loadCsrList() {
        rcvKondusivitas.setVisibility(View.GONE);
        noDataPick.setVisibility(View.GONE);
        failedConnectPick.setVisibility(View.GONE);
        prgsMasterPick.setVisibility(View.VISIBLE);

        ApiClient.getService().getRelatedIssueByDistrict(prefs.getString("token"), filterHelper2.getSite()).enqueue(new Callback<ClsCSRReturn>() {
            @Override
            public void onResponse(Call<ClsCSRReturn> call, Response<ClsCSRReturn> response) {
                if (response.isSuccessful()) {
                    // An empty result keeps the old entries in csrDetails and only hides the list,
                    // so the adapter still holds them.
                    if (response.body().data.size() > 0) {
                        csrDetails.clear();
                        for (ClsCSRReturn.ModelCsrDetail data : response.body().data) {
                            csrDetails.add(data);
                        }
                        csrAdapter.notifyDataSetChanged();
                        prgsMasterPick.setVisibility(View.GONE);
                        noDataPick.setVisibility(View.GONE);
                        rcvKondusivitas.setVisibility(View.VISIBLE);
                        failedConnectPick.setVisibility(View.GONE);
                    } else {
                        prgsMasterPick.setVisibility(View.GONE);
                        noDataPick.setVisibility(View.VISIBLE);
                        rcvKondusivitas.setVisibility(View.GONE);
                        failedConnectPick.setVisibility(View.GONE);
                    }
                } else showLoadFailed(KondusivitasFormActivity.this);
            }

            @Override
            public void onFailure(Call<ClsCSRReturn> call, Throwable t) {
                showLoadFailed(KondusivitasFormActivity.this);
            }
        });
    }

    /**
     * Static so the callbacks can switch the picker panel to its failed state; btnTryAgain in that
     * state calls loadCsrList again.
     */
    public static void showLoadFailed(KondusivitasFormActivity ctx) {
        ctx.prgsMasterPick.setVisibility(View.GONE);
        ctx.noDataPick.setVisibility(View.GONE);
        ctx.rcvKondusivitas.setVisibility(View.GONE);
        ctx.failedConnectPick.setVisibility(View.VISIBLE);
    }

    /**
     * Stores areas only on the first call; the spinner shows nama_ring values, which the area
     * listener maps back to kode_ring.
     */
    void setAreaOptions(List<ClsDropdownData.Area> data) {
        if (areas.size() == 0) {
            areas = data;

        }
        List<String> freshList = new ArrayList<String>();
        if (data.size() > 0) {
            for (ClsDropdownData.Area area : data) {
                freshList.add(area.nama_ring);
            }
        } else freshList.add("No data");

        areaAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, freshList);
        areaAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnArea.setAdapter(areaAdapter);
    }

    /**
     * Replaces the master stakeholders only while it is empty; in edit mode the record's
     * stakeholder is found by name, ignoring case, in listStake, whose order matches the
     * spinner's.
     */
    public final void setStakeholders(List<ClsDropdownData.StakeHolder> listStake) {
        if (stakeholders.size() == 0) {
            stakeholders = listStake;
        }

        List<String> freshList = new ArrayList<String>();
        if (listStake.size() > 0) {
            for (ClsDropdownData.StakeHolder stkhold : listStake) {
                freshList.add(stkhold.nama_stakeholder);
            }
        } else freshList.add("No data");

        stakeholderAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, freshList);
        stakeholderAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnStakeholder.setAdapter(stakeholderAdapter);

        if (status == 1 && status == 1 && csrDetail.nama_stakeholder != null) {
            for (int i = 0; i < listStake.size(); i++) {
                if (listStake.get(i).nama_stakeholder.equalsIgnoreCase(csrDetail.nama_stakeholder)) {
                    spnStakeholder.setSelection(i);
                    break;
                }
            }

        }
    }

    /**
     * Unlike areas and stakeholders, issues is always replaced, so the issue-type listener
     * searches the list most recently shown.
     */
    void setJenisIssueOptions(List<ClsDropdownData.Issue> jenisIssueList) {
        issues = jenisIssueList;
        List<String> freshList = new ArrayList<String>();
        if (jenisIssueList.size() > 0) {
            for (ClsDropdownData.Issue issu : jenisIssueList) {
                freshList.add(issu.jenis_issue);
            }
        } else freshList.add("No data");

        jenisIssueAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, freshList);
        jenisIssueAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnJenisIssue.setAdapter(jenisIssueAdapter);
    }

    /**
     * stakeholderResponses refers to the same list that receives the placeholder, so setupEdit's
     * exact-match lookup sees "No data" as the only entry when the server sent none.
     */
    void setStakeholderResponseOptions(List<String> stakeholderResOptions) {
        stakeholderResponses = stakeholderResOptions;
        if (stakeholderResOptions.size() == 0) {
            stakeholderResOptions.add("No data");
        }

        stakeholderResponseAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, stakeholderResOptions);
        stakeholderResponseAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnStakeholderResponse.setAdapter(stakeholderResponseAdapter);
    }

    /**
     * Always replaces actors with the given list, which is the same object when btnDoneStkh passes
     * actors back in; the edit preselection matches the record's actor name, ignoring case.
     */
    public final void setActors(List<ClsActor.Datum> listStake) {
        actors = listStake;

        List<String> freshList = new ArrayList<>();
        if (actors.size() > 0) {
            for (ClsActor.Datum stkhold : actors) {
                freshList.add(stkhold.actor_name);
            }
        } else freshList.add("No data");

        actorAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, freshList);
        actorAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnAktor.setAdapter(actorAdapter);

        if (status == 1 && csrDetail.aktor_nama != null) {
            for (int i = 0; i < actors.size(); i++) {
                if (actors.get(i).getActor_name().equalsIgnoreCase(csrDetail.aktor_nama)) {
                    spnAktor.setSelection(i);
                    break;
                }
            }

        }
    }

    /**
     * Applies a parsed record to the form after the dropdowns are filled; list selections are made
     * by searching the master lists, and those selections make the listeners rebuild the dependent
     * spinners.
     */
    void setupEdit(ClsCSRReturn.ModelCsrDetail data) {
        spnIssue.setEnabled(false);
        // Setting the response first makes the response listener rebuild the alert codes, which
        // are then preselected from csrDetail.
        if (data.stakeholder_response != null) {
            for (int i = 0; i < stakeholderResponses.size(); i++) {
                if (stakeholderResponses.get(i).equals(data.stakeholder_response)) {
                    spnStakeholderResponse.setSelection(i);
                    break;
                }
            }
        }

        if (data.no_issue != null) {
            edtNoIssue.setText(data.no_issue);
            edtNoIssue.setVisibility(View.VISIBLE);
            lblNoIssue.setVisibility(View.VISIBLE);
        }

        // The area is matched by name, ignoring case, against the stored areas; the selection then
        // drives stakeholder filtering and preselection through the area listener.
        if (data.nama_ring != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).nama_ring.equalsIgnoreCase(data.nama_ring)) {
                    spnArea.setSelection(i);
                    break;
                }
            }
        }

        if (data.jenis_issue != null) {
            for (int i = 0; i < issues.size(); i++) {
                if (issues.get(i).jenis_issue.equalsIgnoreCase(data.jenis_issue)) {
                    spnJenisIssue.setSelection(i);
                    break;
                }
            }
        }

        if (data.akar_permasalahan != null) {
            edtAkarPermasalahan.setText(data.akar_permasalahan);
        }

        // Keeps the first ten characters of the stored value; a value shorter than ten throws
        // StringIndexOutOfBoundsException.
        if (data.start_issue_date != null) {
            edtStartIssue.setText(data.start_issue_date.substring(0, 10));
        }

        if (data.detail_response != null) {
            edtDetail.setText(data.detail_response);
        }

        if (data.action_date != null) {
            edtTglAksi.setText(data.action_date.substring(0, 10));
        }

        if (data.plan_strategi_mitigasi != null) {
            edtPlan.setText(data.plan_strategi_mitigasi);
        }

        // The radio button is checked first, so its listener enables and shows the inputs and sets
        // isLostTime before the saved hours and minutes are written into them.
        if (data.is_lost_time) {
            rdgLostTime.check(R.id.rdb_ya);
            lblLostTime.setVisibility(View.VISIBLE);
            lnrParentDurasiLostTime.setVisibility(View.VISIBLE);
            edtLostJam.setText(String.valueOf(data.jam_durasi_lost_time));
            edtLostMenit.setText(String.valueOf(data.menit_durasi_lost_time));
        } else {
            rdgLostTime.check(R.id.rdb_tidak);
            lblLostTime.setVisibility(View.GONE);
            lnrParentDurasiLostTime.setVisibility(View.GONE);
            edtLostJam.setText(String.valueOf(0));
            edtLostMenit.setText(String.valueOf(0));
        }

        // Clears the filter box and closes the related-issue picker, so the form is left showing
        // the applied record.
        edtEvidence.setText(data.url_evidence);
        edtFilter.setText("");
        rltPick.setVisibility(View.GONE);
    }

    /**
     * Static hook given to the submit retry dialog; it sends the current submitModel again.
     */
    public static void retrySubmit(KondusivitasFormActivity ctx) {
        ctx.submitData();
    }

    /**
     * Static hook given to the dropdown retry dialog; it repeats the whole dropdown load,
     * including the edit-mode parse.
     */
    public static void retryCollectData(KondusivitasFormActivity ctx) {
        ctx.loadDropdownData();
    }

}
