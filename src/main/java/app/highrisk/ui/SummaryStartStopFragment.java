/*
 * Shows a list of start/stop summaries fetched from the high-risk service, using the site, sort
 * field, keyword and sort direction held in the static fields of SummaryStartStopFilterState.
 * getData resets the screen to its loading state, queues the request, and on reply shows exactly
 * one of the failed, no-data or list layouts, building a fresh adapter when there is data. It runs
 * from onViewCreated, onStart, the retry button and swipe-to-refresh, so coming back from the
 * filter activity triggers a reload. The search box filters the adapter locally and writes its
 * text back into the shared keyword, which the next fetch and the download URL both read. The
 * download layout builds a report URL from the stored token, user id and the same filter state,
 * and hands it to SummaryDownloadTask, which drives the fragment's progressDialog field.
 */
package app.highrisk.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.monitor_daily_plan_high_risk.activity.SummaryStartStopFilterActivity;
import com.calnovik.monitor_daily_plan_high_risk.api.ServiceHighRisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStop;
import com.calnovik.monitor_daily_plan_high_risk.model.SummaryStartStopFilterState;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.highrisk.adapter.SummaryStartStopAdapter;
import app.FileDownloadDialog;
import app.callbacks.ServerConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryStartStopFragment extends Fragment {

    public SecurePreferences preferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, downloadLayout, masterLayout;
    public RecyclerView recyclerView;
    public SummaryStartStopAdapter summaryAdapter;
    /**
     * Starts empty so the first adapter has a list to bind to; getData replaces this reference
     * with the server's list rather than filling it.
     */
    public List<ClsSummaryStartStop> summaries = new ArrayList<>();
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public TextView failedDescText, failedCodeText;
    public EditText searchEdit;
    public FloatingActionButton filterButton;
    /**
     * Created in SummaryDownloadTask.onPreExecute, updated by onProgressUpdate and dismissed in
     * onPostExecute, so it only exists once a download has started.
     */
    public ProgressDialog progressDialog;

    public SummaryStartStopFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.calnovik.onepama.monitor_daily_plan_high_risk.R.layout.fragment_summary_start_stop, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before getData runs, because the request and the download URL both read the
        // token from it.
        preferences = new SecurePreferences(getActivity());
        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        // View IDs come from two R classes: the module's own layout resources and the shared
        // onepama resources, so an ID has to be looked up in the class that defines it.
        masterLayout = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        recyclerView = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.rv_list_data);
        swipeRefresh = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.csr_master);
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        failedDescText = view.findViewById(R.id.tv_failed_desc);
        failedCodeText = view.findViewById(R.id.tv_failed_code);
        searchEdit = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.edt_search);
        downloadLayout = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_download);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView gets an adapter over the empty list before any data arrives; getData
        // swaps in a new adapter once the reply has rows.
        summaryAdapter = new SummaryStartStopAdapter(getActivity(), summaries);
        recyclerView.setAdapter(summaryAdapter);
        summaryAdapter.notifyDataSetChanged();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = preferences.getString("token");
                String id = preferences.getString("pid_user");
                // The token goes straight into the query string, so its spaces are escaped by
                // hand, e.g. "Bearer abc" becomes "Bearer%20abc"; of the filter values only the
                // keyword goes through encodeQueryValue.
                token = token.replace(" ", "%20");
                new SummaryDownloadTask().execute(new String[]{ServerConfig.reportUrl + "DashboardPlanningActivityHighRisk/DownloadSummaryStartStop?user=" + id + "&token=" + token + "&distrik=" + SummaryStartStopFilterState.get_site + "&sort=" + SummaryStartStopFilterState.get_sort_by+"&search=" + encodeQueryValue(SummaryStartStopFilterState.get_keyword)+"&orderBy=" + SummaryStartStopFilterState.get_sort_direction});
            }
        });

        filterButton = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.fabFilter);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter activity edits SummaryStartStopFilterState; when this fragment
                // becomes visible again onStart calls getData, so the new filter is applied.
                startActivity(new Intent(getContext(), SummaryStartStopFilterActivity.class));
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is asynchronous, so the layouts are switched once the filter
                // completes.
                summaryAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filteredCount) {
                        // Checks the adapter's displayedItems list after filtering rather than the
                        // filteredCount argument.
                        if(summaryAdapter.displayedItems.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else{
                            // An empty match keeps the list and master layout visible and shows
                            // the no-data layout on top of them.
                            recyclerView.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored after every edit so the next getData call and the next download use the
                // typed keyword.
                SummaryStartStopFilterState.get_keyword = s.toString();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                getData();
            }
        });
        getData();
    }

    public final void getData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // Resets the description to the default text, so a server remark shown by an earlier
        // failed reply does not linger into this attempt.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        // The request carries the token and all four filter values from the shared state, so a
        // refresh repeats the current filter and search.
        ServiceHighRisk.getClientHighrisk().GetSummaryStartStop(preferences.getString("token"), SummaryStartStopFilterState.get_site, SummaryStartStopFilterState.get_sort_by, SummaryStartStopFilterState.get_keyword , SummaryStartStopFilterState.get_sort_direction, 0).enqueue(new Callback<ClsSummaryStartStop.ClsSummaryStartStopR>() {
            @Override
            public void onFailure(Call<ClsSummaryStartStop.ClsSummaryStartStopR> call, Throwable t) {
                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                // Transport failures, where no HTTP reply came back, are always reported with the
                // fixed code 522.
                ApiContainer.setErrorCode(getContext(), 522, failedCodeText);
            }

            @Override
            public void onResponse(Call<ClsSummaryStartStop.ClsSummaryStartStopR> call, Response<ClsSummaryStartStop.ClsSummaryStartStopR> response) {
                if(response.isSuccessful()){
                    ClsSummaryStartStop.ClsSummaryStartStopR responses = response.body();
                    if(responses.isStatus()){
                        // Replaces the field's reference, and a new adapter is built because the
                        // old one still holds the previous list.
                        summaries = responses.getData();
                        if(summaries.size() > 0){
                            summaryAdapter = new SummaryStartStopAdapter(getActivity(), summaries);
                            recyclerView.setAdapter(summaryAdapter);
                            summaryAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                        }else{
                            // An empty list shows only the no-data layout; the master layout stays
                            // hidden from the reset in getData.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        failedLayout.setVisibility(View.VISIBLE);
                        // A reply with status false shows the server's remarks, with null turned
                        // into blank text, under the fixed code 500.
                        failedDescText.setText(ApiContainer.nullToBlank(responses.getRemarks()));
                        ApiContainer.setErrorCode(getContext(), 500, failedCodeText);
                    }
                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    // A non-2xx HTTP reply shows its own status code, e.g. 401 or 404.
                    ApiContainer.setErrorCode(getContext(), response.code(), failedCodeText);
                }
                // Runs after every branch of onResponse, so the spinner and refresh indicator
                // always stop once a reply arrives.
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private static String encodeQueryValue(String value) {
        if (value == null) return null;
        try {
            // URLEncoder uses form encoding, which turns spaces into "+"; swapping them for "%20"
            // makes "pump a" become "pump%20a". UTF-8 is always available, so the catch branch
            // only returns the raw value in theory.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Streams the file at params[0] into the public Downloads folder, reporting percentage
     * progress, then offers it through FileDownloadDialog.
     */
    public class SummaryDownloadTask extends AsyncTask {
        /**
         * A fixed name, so each download overwrites the previous copy in Downloads.
         */
        public String fileName = "Summary Start Stop.xlsx";
        /**
         * The xlsx MIME type, passed to FileDownloadDialog next to the file name.
         */
        public String typeFile = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        @Override
        public Object doInBackground(Object[] params) {
            String[] url = (String[])params;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL u = new URL(url[0]);
                URLConnection conn = u.openConnection();
                conn.connect();
                // The reported body length is the divisor in every progress update below.
                int lenghtOfFile = conn.getContentLength();

                // Reads the body from the same connection used for the length.
                input = new BufferedInputStream(conn.getInputStream(), 8192);
                String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                File file = new File(extStorageDirectory);
                File outputFile = new File(file, fileName);
                output = new FileOutputStream(outputFile);

                // The copy goes in 1 KB chunks and publishes progress after each chunk, e.g. 256
                // KB read of a 512 KB file gives 256*1024*100/(512*1024) = 50; total is a long, so
                // total*100 cannot overflow.
                byte data[] = new byte[1024];
                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // progress is reported as a percentage of the reported content length
                    publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    output.write(data, 0, count);
                }
                // The stream is flushed and closed before the name is returned; the finally block
                // closes both streams again and ignores any error from doing so.
                output.flush();

                output.close();
                input.close();
                return fileName;
            } catch (Exception e) {
                // Any failure in connecting, reading or writing ends up here and falls through to
                // the null return.
                Log.e("Error: ", "Error boy");
            } finally {
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }

            // Null when the copy failed, so onPostExecute skips the sheet.
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            String ok = (String)o;
            try {
                // The dialog is dismissed before the null check, so it closes on failure as well
                // as on success.
                progressDialog.dismiss();
                if (ok == null) return;
                FileDownloadDialog bottom = new FileDownloadDialog();
                // Exceptions in this block, such as getActivity() returning null after the
                // fragment detaches, are swallowed by the empty catch.
                bottom.show(getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                bundle.putString("file_name", fileName);
                bundle.putString("type_file", typeFile);
                // The sheet receives the file name and MIME type through its arguments bundle.
                bottom.setArguments(bundle);
            } catch (Exception e){ }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            // The maximum of 100 matches the percentages computed in doInBackground.
            progressDialog.setMax(100);
            // The dialog is not cancelable, so Cancel is the only way to stop the download;
            // cancel(true) interrupts the worker thread, and AsyncTask then calls onCancelled
            // instead of onPostExecute.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SummaryDownloadTask.this.cancel(true);
                    dialog.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            String[] value = (String[])values;
            // Each update carries one percentage as a string, published from doInBackground.
            progressDialog.setProgress(Integer.parseInt(value[0]));
        }
    }
}
