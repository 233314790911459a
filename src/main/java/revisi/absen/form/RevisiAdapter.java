/*
 * Shows one editable revision form per attendance record and submits revisions to the server.
 * Binding wires each row's spinner, time fields and create button to the selection, time picker
 * and submit listeners, which reach back into this adapter through the holder's adapter field,
 * including the shared selectedType. SubmitClickListener ends in submitRevision. That method posts
 * the revision with the stored token and removes the row on success. A rejection shows the
 * server's remarks, and any other outcome goes to showFailureDialog, whose retry calls
 * submitRevision again with the same payload.
 */
package revisi.absen.form;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.jiep.revisi_absen.model.ClsAttendanceAB;
import com.calnovik.general.model.ClsAtrRevisi;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevisiAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Shared with the caller. submitRevision removes rows from this same list after a successful
     * save.
     */
    public final List<ClsAttendanceAB> attendanceList;
    /**
     * Spinner entries. Every bind builds its own ArrayAdapter over this same list.
     */
    public List<String> permissionTypes;
    /**
     * Copied into the nrp field of each submitted revision.
     */
    public final String nrp;
    /**
     * A single value for the whole adapter, not one per row. It is set by whichever row's spinner
     * last reported a selection, and every row's submit check reads it.
     */
    public String selectedType;

    public RevisiAdapter(Context context, List<ClsAttendanceAB> attendanceList, List<String> permissionTypes, String nrp) {
        this.context = context;
        this.attendanceList = attendanceList;
        this.permissionTypes = permissionTypes;
        this.nrp = nrp;
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ClsAttendanceAB attendance = attendanceList.get(position);
        // Every row uses view type 1, the only type onCreateViewHolder builds.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View v = ViewUtils.inflateLayout(parent, R.layout.rv_revisi_absen, parent,false);
            holder = new RevisiViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClsAttendanceAB attendance = attendanceList.get(position);
        if (holder.getItemViewType() == 1) {
            final RevisiViewHolder viewHolder = (RevisiViewHolder) holder;
            // Shows "Date " followed by the formatted ta_date. The info line joins actual in,
            // actual out and work code with " | " separators.
            viewHolder.dateText.setText(ViewUtils.newBuilder("Date ").append(DateFormatter.formatDate(attendance.getTa_date())).toString());
            viewHolder.infoText.setText(ViewUtils.newBuilder("In: ").append(attendance.getActual_trans_in()).append(" | Out: ").append(attendance.getActual_trans_out()).append(" | Work Code: ").append(attendance.getWork_code()).toString());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, permissionTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.typeSpinner.setAdapter(adapter);
            // Listeners are replaced on every bind, so a recycled holder acts on the record at its
            // new position.
            viewHolder.typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(viewHolder, attendance));
            // The position at bind time is captured here and later passed to submitRevision as the
            // row index.
            viewHolder.createButton.setOnClickListener(new SubmitClickListener(viewHolder, attendance, position));
            // TYPE_NULL keeps the soft keyboard from opening, so the time fields are filled only
            // through the picker dialogs attached next.
            viewHolder.actualInInput.setInputType(InputType.TYPE_NULL);
            viewHolder.actualOutInput.setInputType(InputType.TYPE_NULL);
            viewHolder.actualInInput.setOnClickListener(new ActualInClickListener(viewHolder));
            viewHolder.actualOutInput.setOnClickListener(new ActualOutClickListener(viewHolder));
        }
    }

    public class RevisiViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reached by the row listeners
        public final RevisiAdapter adapter = RevisiAdapter.this;
        public TextView dateText;
        public TextView infoText;
        public Button createButton;
        public Spinner typeSpinner;
        public EditText actualInInput;
        public EditText actualOutInput;
        public EditText reasonInput;
        public TextView actualInLabel;
        public TextView actualOutLabel;

        public RevisiViewHolder(View parent) {
            super(parent);
            this.dateText = parent.findViewById(R.id.tanggal);
            this.infoText = parent.findViewById(R.id.info);
            this.createButton = parent.findViewById(R.id.btn_create);
            this.typeSpinner = parent.findViewById(R.id.type_skl);
            this.typeSpinner.getBackground().setColorFilter(RevisiAdapter.this.context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            this.actualInInput = parent.findViewById(R.id.actual_in);
            this.actualOutInput = parent.findViewById(R.id.actual_out);
            this.reasonInput = parent.findViewById(R.id.reason);
            this.actualInLabel = parent.findViewById(R.id.txt_actual_in);
            this.actualOutLabel = parent.findViewById(R.id.txt_actual_out);
        }
    }

    /**
     * Offers a retry of the same revision, for the same row and with the same payload, after a
     * failed or unsuccessful call.
     */
    public void showFailureDialog(final int position, final ClsAtrRevisi revisi) {
        // A negative position, which callers pass when indexOf no longer finds the row, yields a
        // null record here.
        final ClsAttendanceAB attendance = position >= 0 ? this.attendanceList.get(position) : null;
        LovelyStandardDialog builder = new LovelyStandardDialog(this.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.rejected);
        builder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        builder.setTitle("Failled connecting server");
        builder.setMessage("Please check your internet connection!");
        builder.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry looks up the row's index again at click time, because rows may have
                // moved or been removed while the dialog was open. If the row is missing, the
                // retry is skipped.
                int current = RevisiAdapter.this.attendanceList.indexOf(attendance);
                if (current >= 0) {
                    RevisiAdapter.this.submitRevision(current, revisi);
                }
            }
        });
        // Cancel only closes the dialog, and the revision is not sent again.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Requires position to be a valid index into attendanceList at call time. The record is
     * captured then, so the callbacks can locate it later with indexOf rather than trusting this
     * index.
     */
    public void submitRevision(final int position, ClsAtrRevisi revisi) {
        // The auth token comes from the "opage" shared preferences. If no token is stored, an
        // empty string is sent.
        SharedPreferences prefs = this.context.getSharedPreferences("opage", Context.MODE_PRIVATE);
        final ClsAttendanceAB attendance = this.attendanceList.get(position);
        ProgressDialog progressDialog = new ProgressDialog(this.context);
        ((ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog, "Save Revision....", ProgressDialog.STYLE_SPINNER, android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        try {
            // enqueue returns at once. Retrofit delivers onResponse or onFailure on Android's main
            // thread, so the list and dialog changes inside are made there.
            ApiClient.getService().CreateAtrRevisi(prefs.getString("token", ""), revisi).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    if (response.isSuccessful()) {
                        ReturnValue jsonResponse = response.body();
                        if (jsonResponse != null) {
                            // There are three outcomes. Status true removes the row and confirms;
                            // status false shows the server's remarks; a null body or an HTTP
                            // error goes to the retry dialog.
                            if (jsonResponse.isStatus()) {
                                // Removal looks up the row's current position, since rows may have
                                // shifted since the request was sent.
                                int current = RevisiAdapter.this.attendanceList.indexOf(attendance);
                                if (current >= 0) {
                                    RevisiAdapter.this.attendanceList.remove(current);
                                    RevisiAdapter.this.notifyItemRemoved(current);
                                }
                                // A full redraw follows the removal notice, so every remaining row
                                // is rebound and gets listeners holding its refreshed position.
                                RevisiAdapter.this.notifyDataSetChanged();
                                progressDialog.dismiss();
                                LovelyStandardDialog builder = new LovelyStandardDialog(RevisiAdapter.this.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                builder.setTopColorRes(R.color.approved);
                                builder.setIcon(R.drawable.temp_ic_sentiment_white);
                                builder.setTitle("Info");
                                builder.setMessage("Create Revision success!").setPositiveButton("Ok", null).show();
                                return;
                            }
                            // A rejection by the server is not retried, and its remarks text is
                            // shown as is.
                            progressDialog.dismiss();
                            String remarks = jsonResponse.getRemarks();
                            LovelyStandardDialog rejectedDialog = new LovelyStandardDialog(RevisiAdapter.this.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            rejectedDialog.setTopColorRes(R.color.rejected);
                            rejectedDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                            rejectedDialog.setTitle("Info");
                            rejectedDialog.setMessage(remarks).setPositiveButton("Ok", null).show();
                        } else {
                            progressDialog.dismiss();
                            // indexOf gives -1 if the row is gone, and showFailureDialog accepts
                            // that.
                            RevisiAdapter.this.showFailureDialog(RevisiAdapter.this.attendanceList.indexOf(attendance), revisi);
                        }
                    } else {
                        progressDialog.dismiss();
                        RevisiAdapter.this.showFailureDialog(RevisiAdapter.this.attendanceList.indexOf(attendance), revisi);
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable throwable) {
                    progressDialog.dismiss();
                    RevisiAdapter.this.showFailureDialog(RevisiAdapter.this.attendanceList.indexOf(attendance), revisi);
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueuing the call land here. Network
            // errors arrive in onFailure instead.
            progressDialog.dismiss();
            Log.d("guwe", ex.getMessage());
        }
    }
}
