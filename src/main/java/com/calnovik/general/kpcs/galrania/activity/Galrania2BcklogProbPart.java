/*
 * Shows the parts and approval status of one backlog problem, and lets users add parts or approve
 * or reject the problem. onCreate reads the user's level and nrp from the local SugarRecord
 * session table and sets button visibility from the level and the intent's button label. It then
 * starts three network loads: the problem status, the backlog header through BacklogCallback, and
 * the part list. Swipe-to-refresh, the try-again button, later onResume calls and each approval
 * reply reload the parts, and some of these also reload the status. Approval goes through
 * submitRemark with status "1" or "2", and new parts go through addPart, whose reply
 * AddPartCallback handles.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.main.core.docek.backlog.form.AddPartCallback;
import app.galrania.form.BacklogCallback;
import app.galrania.list.BacklogPartAdapter;
import app.galrania.list.PartFilter;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProb;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProbPart;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_galrania_session;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state is public and the activity is passed to BacklogCallback and AddPartCallback, so those
 * classes can reach these fields directly.
 */
public class Galrania2BcklogProbPart extends AppCompatActivity {
    public SharedPreferences prefs;

    /**
     * transId comes from the "pid" extra and keys the backlog header and part requests; header is
     * only used as the action bar title.
     */
    public String transId, header;
    /**
     * Taken from the "pid_trans_prob" extra; it keys the status load, the remark submission, the
     * part list and new parts.
     */
    public String transProbId;
    /**
     * Set from the last session row; the approve button checks it against assignedGlNrp, and the
     * input button checks it against backlogCreatorNrp.
     */
    public String nrp;
    /**
     * Level code from the session row, tested by substring with contains, so "30" matches both the
     * "3" and "0" checks.
     */
    public String level;
    public Button accButton;
    /**
     * From the "button" extra; it becomes the input button's text, and a label containing "Input
     * Part" is one condition for showing the approve button.
     */
    public String buttonLabel;

    public RecyclerView detailList;
    public BacklogPartAdapter adapter;
    /**
     * Backing list for the first, empty adapter; loadParts replaces the adapter with one over the
     * server list rather than refilling this list.
     */
    public List<ClsGalraniaBacklogProbPart> parts = new ArrayList<>();
    public SessionChecker sessionHelper;

    public TextView unitText;
    public TextView assignGlText;
    public TextView hmText;
    public TextView dateText;
    public TextView checkedByText,statusRemarkText;
    public Button inputButton;
    public Button tryAgainButton;
    /**
     * status, remark and trouble are overwritten by loadProbStatus from the last record returned;
     * assignedGlNrp and backlogCreatorNrp gate approving and adding parts.
     */
    public String trouble,assignedGlNrp,backlogCreatorNrp,status,remark;
    public SwipeRefreshLayout refreshLayout;
    public EditText searchEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_galrania2_bcklog_prob);

        // Only the "token" entry is read from these preferences; it is sent as the first argument
        // of every request, and "" is sent if it is absent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        sessionHelper = new SessionChecker(this);
        // The session check runs before any intent data is read or any request is made.
        sessionHelper.checkSessionExpired();

        header = getIntent().getStringExtra("header");
        transId = getIntent().getStringExtra("pid");
        transProbId = getIntent().getStringExtra("pid_trans_prob");
        getIntent().getStringExtra("comp_code");
        trouble= getIntent().getStringExtra("trouble");

        refreshLayout = findViewById(R.id.refresh);
        buttonLabel = getIntent().getStringExtra("button");
        statusRemarkText = findViewById(R.id.status_remark);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        unitText = findViewById(R.id.tv_unit);
        hmText = findViewById(R.id.hm);
        assignGlText = findViewById(R.id.assign_gl);
        dateText = findViewById(R.id.tgl);
        checkedByText = findViewById(R.id.checkedby);
        detailList = findViewById(R.id.rv_detail);
        accButton = findViewById(R.id.btn_acc);
        tryAgainButton= findViewById(R.id.btn_try_again);

        searchEdit = findViewById(R.id.edt_search);
        inputButton = findViewById(R.id.btn_input);

        // Every session row is read, and the loop keeps overwriting level and nrp, so with several
        // rows the last one returned supplies both.
        List<tbl_t_galrania_session> t_galrania_session=
                SugarRecord.findWithQuery(tbl_t_galrania_session.class, "SELECT * FROM TBLTDOCEKSESSION");

        parts.clear();
        for (tbl_t_galrania_session item: t_galrania_session) {
            level = item.getLevel();
            nrp = item.getNrp();
        }
        // The input button shows for level codes containing "3" or "0"; for example "1" hides it
        // and "13" shows it.
        if (level.contains("3")|| level.contains("0")) {
            inputButton.setVisibility(View.VISIBLE);
        }
        else {
            inputButton.setVisibility(View.GONE);
        }

        // The "3" branch comes first, so the approve button shows only for an "Input Part" label
        // with a level containing "2" or "0" but not "3"; for example "20" shows it and "23" hides
        // it.
        if (buttonLabel.contains("Input Part") &&  level.contains("3")){
            accButton.setVisibility(View.GONE);
        }else if(buttonLabel.contains("Input Part") &&  ((level.contains("2")|| level.contains("0")))){
            accButton.setVisibility(View.VISIBLE);
        }else{
            accButton.setVisibility(View.GONE);
        }

        // An adapter over the empty list is attached first, so the RecyclerView has an adapter
        // before any data arrives.
        detailList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(detailList.getContext(), RecyclerView.VERTICAL, false);
        detailList.setLayoutManager(layoutManager);
        adapter = new BacklogPartAdapter(this, parts);
        detailList.setAdapter(adapter);

        // loadProbStatus, the header request below and loadParts each open their own
        // non-cancelable progress dialog, so up to three can be stacked while these requests run.
        loadProbStatus();

        final ProgressDialog dialog =new ProgressDialog(this);
        dialog.setMessage("Getting Data..");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The spinner can only be looked up after show(), because the dialog builds its views when
        // it is first shown.
        final ProgressBar progressBar1 = dialog.findViewById(android.R.id.progress);
        Drawable draw1 = progressBar1.getIndeterminateDrawable();
        int color1 = Color.parseColor("#0065B3");
        draw1.setColorFilter(color1, PorterDuff.Mode.SRC_IN);

        HashMap<String, String> data = new HashMap<>();
        data.put("pid",transId);
        // The header request is keyed by "pid" = transId; its dialog goes to BacklogCallback, and
        // nothing in this class dismisses it.
        ApiClient.getGalraniaService().listBacklogByPid(prefs.getString("token", ""),data)
                .enqueue(new BacklogCallback(this, dialog));

        loadParts();

        // Refresh reloads the status and parts but not the backlog header; each of the two
        // callbacks clears the refreshing indicator, on success or failure.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProbStatus();
                loadParts();
            }
        });

        inputButton.setText(buttonLabel);

        // Approval takes two steps: the first dialog picks OK or NOT OK, and the second collects a
        // remark. OK sends status "1" and NOT OK sends "2". The check uses contains, so it passes
        // when assignedGlNrp appears anywhere inside nrp.
        accButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nrp.contains(assignedGlNrp)){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Galrania2BcklogProbPart.this);
                    dialog.setTitle("Approval GL");
                    dialog.setMessage("Apakah ada yakin approve backlog unit "+ unitText.getText().toString());
                    dialog.setNeutralButton("CANCEL",null);
                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            AlertDialog.Builder remarkDialog = new AlertDialog.Builder(Galrania2BcklogProbPart.this);
                            remarkDialog.setTitle("Masukkan Remarks OK");
                            // Set up the input
                            final EditText remarkEdit = new EditText(Galrania2BcklogProbPart.this);
                            remarkEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                            remarkEdit.setHint("Remarks : Ketik di sini");
                            remarkDialog.setView(remarkEdit);

                            remarkDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    // Status "1" is what loadProbStatus later shows as "Approved :
                                    // " plus the remark.
                                    submitRemark(remarkEdit.getText().toString(),"1");
                                }
                            });
                            remarkDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling at the remark step sends nothing, so the
                                    // problem's status stays as it was.
                                    dialog.cancel();
                                }
                            });

                            remarkDialog.show();
                        }
                    });
                    dialog.setNegativeButton("NOT OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            AlertDialog.Builder remarkDialog = new AlertDialog.Builder(Galrania2BcklogProbPart.this);
                            remarkDialog.setTitle("Masukkan Remarks Not OK");
                            // Set up the input
                            final EditText remarkEdit = new EditText(Galrania2BcklogProbPart.this);
                            remarkEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                            remarkEdit.setHint("Remarks : Ketik di sini");
                            remarkDialog.setView(remarkEdit);

                            remarkDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    // "2" contains neither "0" nor "1", so loadProbStatus falls to
                                    // its last branch and shows "Not Approve : " plus the remark.
                                    submitRemark(remarkEdit.getText().toString(),"2");
                                }
                            });
                            remarkDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            remarkDialog.show();
                        }
                    });

                    final AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }else{
                    showDialogIfo("Maaf, hanya GL yang di Assign yang boleh approve!");
                }

            }
        });
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the backlog creator may add parts: an nrp equal to the creator's. An empty
                // creator, or a null one before the backlog answers, admits nobody.
                if(backlogCreatorNrp != null && !backlogCreatorNrp.isEmpty() && backlogCreatorNrp.equals(nrp)){
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Galrania2BcklogProbPart.this);
                    alertDialogBuilder.setTitle(
                            new StringBuilder().append("Silahkan mengisi part unit ")
                                    .append(unitText.getText()).toString());

                    // The part form is built in code as five EditTexts stacked vertically inside a
                    // single LinearLayout.
                    final LinearLayout linLayout = new LinearLayout(Galrania2BcklogProbPart.this);
                    linLayout.setOrientation(LinearLayout.VERTICAL);

                    final EditText partNumber = new EditText(Galrania2BcklogProbPart.this);
                    partNumber.setHint("Part Number");
                    linLayout .addView(partNumber);

                    final EditText description = new EditText(Galrania2BcklogProbPart.this);
                    description.setHint("Deskripsi");
                    linLayout .addView(description);

                    final EditText figure = new EditText(Galrania2BcklogProbPart.this);
                    figure.setHint("No.Figure");
                    linLayout .addView(figure);

                    final EditText index = new EditText(Galrania2BcklogProbPart.this);
                    index.setHint("No.Index");
                    linLayout .addView(index);

                    final EditText qty = new EditText(Galrania2BcklogProbPart.this);
                    // Quantity is sent to the server as the typed text; the OK handler checks it
                    // only for being empty.
                    qty.setHint("Jumlah");

                    linLayout .addView(qty);

                    alertDialogBuilder.setView(linLayout);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Part number, quantity, figure and index are required, and the
                            // description may be empty. Only the first empty field is reported.
                            // Because the AlertDialog closes on its button, the user has to reopen
                            // the form and fill it in again.
                            if (partNumber.getText().toString().isEmpty()) {
                                showDialogIfo("Please enter part number");
                            } else if(qty.getText().toString().isEmpty()){
                                showDialogIfo("Please enter jumlah");
                            }else if(figure.getText().toString().isEmpty()){
                                showDialogIfo("Please enter No Figure");
                            }else if(index.getText().toString().isEmpty()){
                                showDialogIfo("Please enter No Index");
                            }else{
                                // The arguments follow addPart's parameter order: part number,
                                // qty, description, figure, index.
                                addPart(partNumber.getText().toString(),qty.getText().toString(),description.getText().toString(),figure.getText().toString(),index.getText().toString());
                            }
                        }
                    });
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    alertDialogBuilder.show();
                }else{
                    showDialogIfo("Maaf, hanya pembuat backlog yang dapat menambahkan problem");
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke wraps whichever adapter is current in a new PartFilter, so the
                // filter acts on the most recently loaded list.
                new PartFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Try again reloads only the part list, not the status or the header.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadParts();
            }
        });

    }

    /**
     * Posts remark, status and pid = transProbId to assignGl. This progress dialog is not made
     * non-cancelable, so Back can close it while the request is still running.
     */
    public void submitRemark(String remarks, String status) {
        HashMap<String, String> data = new HashMap<>();
        data.put("remark", remarks);
        data.put("status", status);
        data.put("pid", transProbId);

        final ProgressDialog dialog =new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        final ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        Drawable draw = progressBar.getIndeterminateDrawable();
        int color = Color.parseColor("#0065B3");
        draw.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> remarks2 = ApiClient.getGalraniaService().assignGl(prefs.getString("token", ""), data);
        remarks2.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dialog.dismiss();
                // A null body, for example from a non-2xx reply, gets the generic error dialog;
                // otherwise the server's remarks are shown in the approved or rejected dialog
                // style, depending on isStatus().
                final ReturnValue body = response.body();
                if(body == null){
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if(body.isStatus()){
                    showDialog(body.getRemarks());
                } else {
                    showDialogIfo(body.getRemarks());
                }
                // Both lists reload after any answer, success or not, and each reload opens its
                // own progress dialog.
                loadParts();
                loadProbStatus();
            }
        });
    }

    /**
     * Fetches the parts for this backlog and problem pair and swaps in a new adapter; a failed or
     * unsuccessful call leaves the current list on screen.
     */
    public void loadParts() {
        final ProgressDialog dialog =new ProgressDialog(this);
        dialog.setMessage("Getting Data..");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        final ProgressBar progressBar1 = dialog.findViewById(android.R.id.progress);
        Drawable draw1 = progressBar1.getIndeterminateDrawable();
        int color1 = Color.parseColor("#0065B3");
        draw1.setColorFilter(color1, PorterDuff.Mode.SRC_IN);

        HashMap<String, String> data = new HashMap<>();
        data.put("pid_trans",transId);
        data.put("pid_trans_prob",transProbId);

        Call<List<ClsGalraniaBacklogProbPart>> call = ApiClient.getGalraniaService().listBacklogPartByPid(prefs.getString("token", ""),data);
        call.enqueue(new Callback<List<ClsGalraniaBacklogProbPart>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaBacklogProbPart>> call, Response<List<ClsGalraniaBacklogProbPart>> response) {
                // On a non-success HTTP status, only the dialog and refresh indicator are cleared;
                // the previous list stays.
                if (response.isSuccessful()) {
                    final List<ClsGalraniaBacklogProbPart> body = response.body();
                    // An empty result replaces the previous adapter with an empty one.
                    if (body.size() > 0) {
                        adapter= new BacklogPartAdapter(Galrania2BcklogProbPart.this, body);
                        detailList.setAdapter(adapter);
                        // Any search text already typed is applied again, so the new list stays
                        // filtered the same way as the old one.
                        if (searchEdit.length() > 0) {
                            new PartFilter(adapter).filter(searchEdit.getText());
                        }
                        adapter.notifyDataSetChanged();
                        detailList.setVisibility(View.VISIBLE);

                    } else {
                        adapter = new BacklogPartAdapter(Galrania2BcklogProbPart.this, body);
                        detailList.setAdapter(adapter);
                    }
                }
                dialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaBacklogProbPart>> call, Throwable t) {
                dialog.dismiss();
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(),"Error jaringan",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the problem record for transProbId and shows its status in statusRemarkText; an
     * approved status also hides both action buttons.
     */
    public void loadProbStatus() {
        final ProgressDialog dialog =new ProgressDialog(this);
        dialog.setMessage("Getting Data..");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        final ProgressBar progressBar1 = dialog.findViewById(android.R.id.progress);
        Drawable draw1 = progressBar1.getIndeterminateDrawable();
        int color1 = Color.parseColor("#0065B3");
        draw1.setColorFilter(color1, PorterDuff.Mode.SRC_IN);

        HashMap<String, String> data = new HashMap<>();
        data.put("pid",transProbId);

        Call<List<ClsGalraniaBacklogProb>> call = ApiClient.getGalraniaService().listBacklogProbByPid(prefs.getString("token", ""),data);
        call.enqueue(new Callback<List<ClsGalraniaBacklogProb>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaBacklogProb>> call, Response<List<ClsGalraniaBacklogProb>> response) {
                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        final List<ClsGalraniaBacklogProb> body = response.body();
                        // This clears the list behind the first adapter; once loadParts has
                        // swapped adapters, the visible list is not affected.
                        parts.clear();
                        for( ClsGalraniaBacklogProb tbldocekProb : body ) {

                            status = tbldocekProb.getStatus();
                            remark = tbldocekProb.getRemark();
                            trouble = tbldocekProb.getTrouble();
                        }

                        // The checks use contains and test "0" first, so a status such as "10"
                        // shows Waiting Approval rather than Approved.
                        if(status.contains("0")){
                            statusRemarkText.setText("Waiting Approval");
                            statusRemarkText.setBackgroundColor(Color.parseColor("#ffff00"));
                            statusRemarkText.setTextColor(Color.parseColor("#000000"));
                        }else if (status.contains("1")){
                            statusRemarkText.setText(new StringBuilder("Approved : ").append(remark).toString());
                            statusRemarkText.setBackgroundResource(R.drawable.background6);
                            statusRemarkText.setTextColor(Color.parseColor("#ffffff"));

                            //Gone acc,gone inpupt
                            accButton.setVisibility(View.GONE);
                            // The other branches never make the buttons visible again; after an
                            // approval, only a fresh onCreate re-runs the level-based visibility
                            // rules.
                            inputButton.setVisibility(View.GONE);

                        }else {
                            statusRemarkText.setText(new StringBuilder("Not Approve : ").append(remark).toString());
                            statusRemarkText.setBackgroundResource(com.calnovik.onepama.R.drawable.background7);
                            statusRemarkText.setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        // An empty result leaves the status text as it was and only shows a toast.
                        Toast.makeText(getApplicationContext(),"Tidak Ada data",Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaBacklogProb>> call, Throwable t) {
                dialog.dismiss();
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(),"Error",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the new part keyed by both transaction ids; the progress dialog is handed to
     * AddPartCallback, and nothing here dismisses it.
     */
    void addPart(String partNo, String qty, String desc, String figure, String index) {
        HashMap<String, String> data = new HashMap<>();
        data.put("pid_trans", transId);
        data.put("pid_trans_prob", transProbId);
        data.put("name", partNo);
        data.put("no_figure", figure);
        data.put("no_index", index);
        data.put("deskripsi", desc);
        data.put("qty", qty);

        final ProgressDialog dialog =new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();


        final ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        Drawable draw = progressBar.getIndeterminateDrawable();
        int color = Color.parseColor("#0065B3");
        draw.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        ApiClient.getGalraniaService().saveBacklogProbPart(prefs.getString("token", ""), data)
                .enqueue(new AddPartCallback(this, dialog));
    }
    /**
     * The first resume follows onCreate, which has already started loadParts. Counting prevents a
     * duplicate load: count 1 skips, and 2 or more (returning to this screen) reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (++resumeCount > 1) {
            loadParts();
        }
    }
    /**
     * Number of onResume calls so far; only onResume uses it.
     */
    public int resumeCount = 0;
    /**
     * Success-styled LovelyStandardDialog, non-cancelable, whose Ok button just closes it; used
     * for a positive approval reply.
     */
    public void showDialog(String s){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Galrania2BcklogProbPart.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(s);

        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
    /**
     * Failure-styled variant used for validation messages, permission refusals and error replies;
     * it too closes only through Ok.
     */
    public void showDialogIfo(String s){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Galrania2BcklogProbPart.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(s);

        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
