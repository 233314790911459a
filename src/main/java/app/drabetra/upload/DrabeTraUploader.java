/*
 * Uploads the settling pond rows stored on the device to the server, with one flow for input rows
 * and one for verification rows. Each flow reads its whole Sugar ORM table, copies every row into
 * a request object and sends the batch asynchronously with Retrofit, using the token saved in
 * SecurePreferences. If the response is successful and its status flag is true, the rows that were
 * sent are deleted and the listener is notified. If the status flag is false, a failure snackbar
 * is shown and the rows are kept. A transport failure or a non-success HTTP response opens a retry
 * dialog that runs the same method again from the start. Both flows dismiss the progress dialog
 * held in DateFormatter.
 */
package app.drabetra.upload;

import android.content.Context;
import android.view.View;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.reids.tbl_reids_input_settling_pond;
import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;
import com.calnovik.reids.api.ServiceAPI;
import com.calnovik.reids.model.ResponseDataInputDrabeTra;
import com.calnovik.reids.model.ResponseDataVerifikasiDrabeTra;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrabeTraUploader {
    public Context context;
    public SecurePreferences prefs;

    /**
     * Holds the rows from the most recent read of each table; every upload call reassigns the list
     * from a fresh query rather than adding to it.
     */
    public List<tbl_reids_verifikasi_settling_pond> lsVerifDrabeTra = new ArrayList<>();
    public List<tbl_reids_input_settling_pond> lsInputDrabeTra = new ArrayList<>();

    /**
     * These payload lists are reused between calls and cleared before they are refilled, so a
     * retry does not send the previous batch twice.
     */
    public List<ResponseDataInputDrabeTra.DataSubmit> lsPondSubmit = new ArrayList<>();
    public List<ResponseDataVerifikasiDrabeTra.DataSubmit> lsVerifikasiPondSubmit = new ArrayList<>();

    /**
     * onComplete fires in two cases: the table was empty, or the server accepted the batch with a
     * true status. It does not fire on a transport failure, a non-success HTTP code or a false
     * status, so a caller waiting on it keeps waiting until a retry succeeds.
     */
    public interface UploadListener {
        void onComplete(); // dipanggil setelah upload selesai (baik berhasil atau tidak ada data)
    }
    /**
     * May stay null; every call site checks it before calling onComplete.
     */
    public UploadListener listener;

    public DrabeTraUploader(Context ctx) {
        this.context = ctx;
        this.prefs = new SecurePreferences(ctx);
    }


    /**
     * The progress dialog is shown first, so every exit path below has to dismiss it: the
     * empty-table return, onFailure and onResponse.
     */
    public void uploadInputData() {

        DateFormatter.showProgressDialog(context, context.getResources().getString(R.string.mohon_tunggu),
                context.getResources().getString(R.string.upload_data));

        // The query reads every row in the table with no filter, so every locally saved input row
        // goes out in a single request.
        lsInputDrabeTra = SugarRecord.findWithQuery(tbl_reids_input_settling_pond.class,
                "Select * From TBLREIDSINPUTSETTLINGPOND");

        // An empty table counts as done. The dialog is closed, the "all uploaded" message is shown
        // and the listener is notified without any network call.
        if (lsInputDrabeTra.size() == 0) {
            // Tidak ada data input, hentikan proses
            try {
                // The dismissal is wrapped so that a missing or already closed dialog does not
                // stop the rest of this path.
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignore) {}

            new SnackbarHelper(context,
                    context.getResources().getString(R.string.all_data_uploaded), "hijau");

            if (listener != null) listener.onComplete();
            return;
        }

        // isi lsPondSubmit dari lsInputDrabeTra
        lsPondSubmit.clear();
        // Builds one request object per stored row, in the same order as the query result, copying
        // every field with no conversion.
        for (int i = 0; i < lsInputDrabeTra.size(); i++) {

            ResponseDataInputDrabeTra.DataSubmit pondSubmit = new ResponseDataInputDrabeTra.DataSubmit();

            pondSubmit.setPid_daily_ph_tss(lsInputDrabeTra.get(i).getPid_daily_ph_tss());
            pondSubmit.setDstrct_code(lsInputDrabeTra.get(i).getDstrct_code());
            pondSubmit.setTanggal(lsInputDrabeTra.get(i).getTanggal());
            pondSubmit.setLokasi_sp(lsInputDrabeTra.get(i).getLokasi_sp());
            pondSubmit.setNilai_avg_ph(lsInputDrabeTra.get(i).getNilai_avg_ph());
            pondSubmit.setNilai_avg_tss(lsInputDrabeTra.get(i).getNilai_avg_tss());
            pondSubmit.setNilai_avg_debit(lsInputDrabeTra.get(i).getNilai_avg_debit());
            pondSubmit.setChemical_1(lsInputDrabeTra.get(i).getChemical_1());
            pondSubmit.setTotal_chemical_1(lsInputDrabeTra.get(i).getTotal_chemical_1());
            pondSubmit.setChemical_2(lsInputDrabeTra.get(i).getChemical_2());
            pondSubmit.setTotal_chemical_2(lsInputDrabeTra.get(i).getTotal_chemical_2());
            pondSubmit.setChemical_3(lsInputDrabeTra.get(i).getChemical_3());
            pondSubmit.setTotal_chemical_3(lsInputDrabeTra.get(i).getTotal_chemical_3());
            pondSubmit.setIs_no_activity(lsInputDrabeTra.get(i).isIs_no_activity());
            pondSubmit.setReason_no_activity(lsInputDrabeTra.get(i).getReason_no_activity());

            lsPondSubmit.add(pondSubmit);


        }



            // Keeps a reference to the list that was read here. A later call reassigns
            // lsInputDrabeTra, and the delete in the callback must target this batch rather than
            // whatever that field holds by then.
            final List<tbl_reids_input_settling_pond> sentInputRows = lsInputDrabeTra;
            // The token is read from preferences on each attempt, so a retry picks up a token
            // stored after the first try.
            Call<ResponseDataInputDrabeTra> call = ServiceAPI.getClient().submitDailySettlingPound(prefs.getString("token"),lsPondSubmit);
            // enqueue returns at once. All further handling, including the dialog dismissal and
            // the delete, happens in the callbacks below.
            call.enqueue(new Callback<ResponseDataInputDrabeTra>() {
                @Override
                public void onFailure(Call<ResponseDataInputDrabeTra> call, Throwable t) {

                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignore) {}
                    // A retry reruns the whole method. The table is queried again, so rows saved
                    // in the meantime are included in the next batch.
                    ApiContainer.showRetryDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadInputData(); // retry ke dirinya sendiri
                        }
                    });

                }

                @Override
                public void onResponse(Call<ResponseDataInputDrabeTra> call, Response<ResponseDataInputDrabeTra> response) {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignore) {}

                    // The body is only read inside the success branch below.
                    ResponseDataInputDrabeTra responseData = response.body();
                    if (response.isSuccessful()) {
                        // A successful HTTP response can still carry a false status. In that case
                        // the rows stay in the table, and no retry is offered and the listener is
                        // not called.
                        if (responseData.isStatus() == true) {
                            // Only the rows that were sent are deleted; rows added after the read
                            // above stay for a later upload.
                            SugarRecord.deleteInTx(sentInputRows);

                            new SnackbarHelper(context, context.getResources().getString(R.string.berhasil_upload), "hijau");
                            if (listener != null) listener.onComplete();
                        } else {
                            new SnackbarHelper(context, context.getResources().getString(R.string.belum_berhasil_upload), "merah");
                        }
                    } else {
                        // A non-success HTTP code is treated like a network failure and gets the
                        // same retry dialog.
                        ApiContainer.showRetryDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadInputData();
                            }
                        });
                    }
                }
            });


    }






    /**
     * Unlike the input flow, this method does not show a progress dialog itself. It only dismisses
     * whatever dialog DateFormatter holds, so any dialog that should appear must be shown by the
     * caller first.
     */
    public void uploadVerificationData() {
        lsVerifDrabeTra = SugarRecord.findWithQuery(tbl_reids_verifikasi_settling_pond.class,
                "Select * From TBLREIDSVERIFIKASISETTLINGPOND");

        // As with input rows, an empty table reports success and calls the listener without
        // contacting the server.
        if (lsVerifDrabeTra.size() == 0) {
            // Tidak ada data verifikasi, hentikan proses
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignore) {}

            new SnackbarHelper(context,
                    context.getResources().getString(R.string.all_data_uploaded), "hijau");

            if (listener != null) listener.onComplete();
            return;
        }

        // isi lsVerifikasiPondSubmit dari lsVerifDrabeTra
        lsVerifikasiPondSubmit.clear();
        // Copies the same measurement fields as the input flow, plus the created and updated audit
        // fields.
        for (int i = 0; i < lsVerifDrabeTra.size(); i++) {

            ResponseDataVerifikasiDrabeTra.DataSubmit responsePondSubmit = new ResponseDataVerifikasiDrabeTra.DataSubmit();

            responsePondSubmit.setPid_daily_ph_tss(lsVerifDrabeTra.get(i).getPid_daily_ph_tss());
            responsePondSubmit.setDstrct_code(lsVerifDrabeTra.get(i).getDstrct_code());
            responsePondSubmit.setTanggal(lsVerifDrabeTra.get(i).getTanggal());
            responsePondSubmit.setLokasi_sp(lsVerifDrabeTra.get(i).getLokasi_sp());
            responsePondSubmit.setNilai_avg_ph(lsVerifDrabeTra.get(i).getNilai_avg_ph());
            responsePondSubmit.setNilai_avg_tss(lsVerifDrabeTra.get(i).getNilai_avg_tss());
            responsePondSubmit.setNilai_avg_debit(lsVerifDrabeTra.get(i).getNilai_avg_debit());
            responsePondSubmit.setChemical_1(lsVerifDrabeTra.get(i).getChemical_1());
            responsePondSubmit.setTotal_chemical_1(lsVerifDrabeTra.get(i).getTotal_chemical_1());
            responsePondSubmit.setChemical_2(lsVerifDrabeTra.get(i).getChemical_2());
            responsePondSubmit.setTotal_chemical_2(lsVerifDrabeTra.get(i).getTotal_chemical_2());
            responsePondSubmit.setChemical_3(lsVerifDrabeTra.get(i).getChemical_3());
            responsePondSubmit.setTotal_chemical_3(lsVerifDrabeTra.get(i).getTotal_chemical_3());
            responsePondSubmit.setIs_no_activity(lsVerifDrabeTra.get(i).isIs_no_activity());
            responsePondSubmit.setReason_no_activity(lsVerifDrabeTra.get(i).getReason_no_activity());
            // Every verification row is sent with document status 99, whatever value is stored
            // locally.
            responsePondSubmit.setStatus_document(99);
            responsePondSubmit.setCreated_date(lsVerifDrabeTra.get(i).getCreated_date());
            responsePondSubmit.setCreated_by(lsVerifDrabeTra.get(i).getCreated_by());
            responsePondSubmit.setUpdated_date(lsVerifDrabeTra.get(i).getUpdated_date());
            responsePondSubmit.setUpdated_by(lsVerifDrabeTra.get(i).getUpdated_by());

            lsVerifikasiPondSubmit.add(responsePondSubmit);


        }

        // Keeps the batch that was read here, so the delete after success targets exactly these
        // rows even if the method runs again meanwhile.
        final List<tbl_reids_verifikasi_settling_pond> sentVerifRows = lsVerifDrabeTra;
        Call<ResponseDataVerifikasiDrabeTra> call = ServiceAPI.getClient()
                .submitDailySettlingPoundVerification(prefs.getString("token"), lsVerifikasiPondSubmit);
        call.enqueue(new Callback<ResponseDataVerifikasiDrabeTra>() {
            @Override
            public void onFailure(Call<ResponseDataVerifikasiDrabeTra> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignore) {}
                // Clicking retry restarts from the table query, not from the payload that was
                // already built.
                ApiContainer.showRetryDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadVerificationData(); // retry ke dirinya sendiri
                    }
                });
            }

            @Override
            public void onResponse(Call<ResponseDataVerifikasiDrabeTra> call,
                                   Response<ResponseDataVerifikasiDrabeTra> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignore) {}

                ResponseDataVerifikasiDrabeTra responseData = response.body();
                if (response.isSuccessful()) {
                    // A false status keeps the verification rows for a later attempt and shows the
                    // red message.
                    if (responseData.isStatus()) {
                        // Deletes only the sent verification rows, so rows saved after the read
                        // are kept for a later upload.
                        SugarRecord.deleteInTx(sentVerifRows);
                        new SnackbarHelper(context,
                                context.getResources().getString(R.string.berhasil_upload), "hijau");
                        if (listener != null) listener.onComplete();
                    } else {
                        new SnackbarHelper(context,
                                context.getResources().getString(R.string.belum_berhasil_upload), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadVerificationData();
                        }
                    });
                }
            }
        });


    }

}
