/*
 * Loads the high-risk planning activity list from ServiceHighRisk and shows it through
 * HighriskAdapter, switching between loading, list, no-data and failed layouts. getData runs on
 * every onStart, retry tap and swipe refresh, and takes its query parameters from the static
 * fields of PlanningActivityHighriskFilterState. The search box filters the loaded adapter locally
 * and also saves its text into that state, so the next load and the download use it. The download
 * row builds a report URL from the same state plus the stored token and pid_user.
 * DownloadPlanningTask copies the file into the public Downloads folder behind a progress dialog,
 * then opens FileDownloadDialog.
 */
package app.highrisk.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.calnovik.monitor_daily_plan_high_risk.activity.PlanningActivityHighriskFilterActivity;
import com.calnovik.monitor_daily_plan_high_risk.api.ServiceHighRisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighrisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighrisk.ClsPlanningActivityHighriskR;
import com.calnovik.monitor_daily_plan_high_risk.model.PlanningActivityHighriskFilterState;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.highrisk.adapter.HighriskAdapter;
import app.FileDownloadDialog;
import app.auth.account.SnackbarHelper;
import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class HighriskPlanningFragment extends Fragment {
    /**
     * Created by each DownloadPlanningTask in onPreExecute, then updated and dismissed by that
     * same task.
     */
    ProgressDialog progressDialog;
    /**
     * Built in onViewCreated; it supplies the token and pid_user for requests and downloads.
     */
    SecurePreferences preferences;

    //Filter
    FloatingActionButton filterButton;

    /**
     * Replaced by the list from each successful response; it starts empty so the first adapter has
     * something to show.
     */
    List<ClsPlanningActivityHighrisk> planningList = new ArrayList<>();

    //UI Element
    LinearLayout loadingLayout, masterLayout, failedLayout, noDataLayout, downloadLayout;
    RecyclerView recyclerView;
    /**
     * Replaced by a new instance when data arrives; the search listener reads this field at each
     * keystroke, so it always filters the current one.
     */
    HighriskAdapter adapter;
    CustomSwipeToRefresh refreshLayout;
    Button retryButton;
    TextView failedDescText;
    TextView failedCodeText;
    EditText searchEdit;

    public HighriskPlanningFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.calnovik.onepama.monitor_daily_plan_high_risk.R.layout.fragment_planning_activity_highrisk, container, false);
    }

    /**
     * Loading in onStart reloads whenever the fragment becomes visible again, for example after
     * the filter activity closes, so changed filter state takes effect. onStart follows
     * onViewCreated, so the views are already found.
     */
    @Override
    public void onStart() {
        super.onStart();
        getData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any getData call, since getData reads the token from it.
        preferences = new SecurePreferences(getActivity());

        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        masterLayout = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        recyclerView = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.rv_list_data);
        refreshLayout = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.csr_master);
        retryButton = view.findViewById(R.id.btn_try_again);
        failedDescText = view.findViewById(R.id.tv_failed_desc);
        failedCodeText = view.findViewById(R.id.tv_failed_code);
        searchEdit = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.edt_search);
        downloadLayout = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_download);

        // Setting an adapter on the empty list right away keeps the RecyclerView attached to an
        // adapter before the first response.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HighriskAdapter(getActivity(), planningList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        //Download
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = preferences.getString("token");
                String pid_user = preferences.getString("pid_user");

                // Spaces in the token are replaced with %20 because it goes into a query string;
                // the keyword goes through Uri.encode, and the other values are appended as they
                // are.
                String newtoken = token.replace(" ", "%20");
                new DownloadPlanningTask().execute(ServerConfig.ApiUrls.reportUrl+"DashboardPlanningActivityHighRisk/DownloadPlanningActivityHighrisk?user=" + pid_user + "&token=" + newtoken + "&distrik="+PlanningActivityHighriskFilterState.get_site+"&sort="+ PlanningActivityHighriskFilterState.get_sort_by+"&search="+Uri.encode(PlanningActivityHighriskFilterState.get_keyword)+"&orderBy="+PlanningActivityHighriskFilterState.get_sort_direction);
            }
        });

        //Filter
        filterButton = view.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.fabFilter);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen; returning from it triggers onStart and therefore a
                // reload.
                startActivity(new Intent(getContext(), PlanningActivityHighriskFilterActivity.class));
            }
        });

        //Search
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so the layouts are switched once the filter
                // completes.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filteredCount) {
                        // Checks displayedItems after the filter has published, so the count
                        // reflects the new search.
                        if (adapter.displayedItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } else {
                            // An empty search result keeps the list area visible and adds the
                            // no-data layout on top of it.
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
                // Saved on every edit, so a later reload or download sends the typed text as the
                // server-side keyword.
                PlanningActivityHighriskFilterState.get_keyword = s.toString();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Hides everything except the loading layout and resets the failure text before each request,
     * so a retry starts from a blank state and the callback reveals only the outcome.
     */
    private void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        Call<ClsPlanningActivityHighriskR> response = ServiceHighRisk.getClientHighrisk()
            .GetPlanningActivityNew(preferences.getString("token"), PlanningActivityHighriskFilterState.get_site, PlanningActivityHighriskFilterState.get_sort_by, PlanningActivityHighriskFilterState.get_keyword, PlanningActivityHighriskFilterState.get_sort_direction,0);
        // Retrofit's enqueue runs the call off the main thread and delivers callbacks on the main
        // thread on Android, which lets the callbacks change views directly.
        response.enqueue(new Callback<ClsPlanningActivityHighriskR>() {
            @Override
            public void onFailure(Call<ClsPlanningActivityHighriskR> call, Throwable t) {
                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                // A transport failure has no HTTP status, so a fixed code 522 is shown instead.
                ApiContainer.setErrorCode(getContext(), 522, failedCodeText);
            }

            @Override
            public void onResponse(Call<ClsPlanningActivityHighriskR> call, Response<ClsPlanningActivityHighriskR> response) {
                if (response.isSuccessful()) {
                    ClsPlanningActivityHighriskR apiResponse = response.body();

                    // The server answered but reported a failure; its remarks go to a snackbar and
                    // to the failure text, with code 500 shown.
                    if (apiResponse.isStatus() == true) {
                        planningList = apiResponse.getData();

                        if (planningList.size() > 0) {
                            // A new adapter is needed because the one from onViewCreated still
                            // points at the old planningList object, not at the list just
                            // received.
                            adapter = new HighriskAdapter(getActivity(), planningList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            // No rows: the list area stays visible with the no-data layout shown
                            // over it.
                            recyclerView.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new SnackbarHelper(getActivity(), apiResponse.getRemarks(), "merah");

                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(apiResponse.getRemarks()));
                        ApiContainer.setErrorCode(getContext(), 500, failedCodeText);
                    }

                } else {
                    // For a non-2xx reply, the actual HTTP status code is displayed.
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(getContext(), response.code(), failedCodeText);
                }

                // Runs after every onResponse branch, so the spinner and loading layout stop on
                // errors as well.
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

            }
        });
    }

    //Download Task
    class DownloadPlanningTask extends AsyncTask<String, String, String> {
        /**
         * A fixed name means each download overwrites the previous file in Downloads, since
         * FileOutputStream truncates.
         */
        private String fileName = "Planning Activity Highrisk.xlsx";
        private String fileType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the dialog style from the app's resources; the percentage bar runs from 0 to
            // 100.
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) interrupts the background thread; AsyncTask then calls
                    // onCancelled instead of onPostExecute.
                    DownloadPlanningTask.this.cancel(true);
                    dialog.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps cannot close the dialog, so the Cancel button is the only way
            // to stop the download.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // Server-reported size, used as the denominator of the progress percentage.
                int lenghtOfFile = connection.getContentLength();
                // The file is read from the same connection used for its length.
                input = new BufferedInputStream(connection.getInputStream(), 8192);

                //Folder downloads untuk penyimpanan file
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String file = path.getAbsolutePath();
                File f = new File(file, fileName);
                File pictureFile = f;
                output = new FileOutputStream(pictureFile);
                byte data[] = new byte[1024];
                long total = 0;

                // Progress is total * 100 / length in long arithmetic: after 512000 of 1024000
                // bytes it publishes 50. Keeping total as a long stops total * 100 overflowing int
                // on large files.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // Returning the name tells onPostExecute the copy finished.
                return fileName;
            } catch (Exception e) {
                Log.e("Error: ", "Error boy");
            } finally {
                // The finally block closes whatever was opened if an exception left the streams
                // open.
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }
            // Null when the copy failed, so onPostExecute skips the sheet.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread with the percentage string from publishProgress.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                // Dismissed first so the progress dialog goes away whether or not the file
                // arrived.
                progressDialog.dismiss();
                if (file_url == null) return;

                // The sheet gets the file name and MIME type through its arguments bundle, under
                // the keys file_name and type_file.
                FileDownloadDialog bottomSheetDialog = new FileDownloadDialog();
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                bundle.putString("file_name", fileName);
                bundle.putString("type_file", fileType);

                bottomSheetDialog.setArguments(bundle);
            } catch (Exception e) {

            }
        }
    }
}
