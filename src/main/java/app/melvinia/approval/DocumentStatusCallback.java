/*
 * Checks a fetched document list against the step chosen in the activity's approval spinner before
 * an approval is submitted. For each document whose next-step description appears within the
 * selected spinner text, it opens a remark dialog whose OK button hands the remark and
 * approvalStatus to RemarkDialogClickListener. Each other document produces an error dialog. Empty
 * lists, unsuccessful responses and network failures also end in error dialogs, and the shared
 * progress dialog in DateFormatter is dismissed once the response has been handled.
 */
package app.melvinia.approval;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calnovik.melvinia.activity.MelviniaCommList;
import com.calnovik.melvinia.model.ClsDocument;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentStatusCallback implements Callback<List<ClsDocument>> {
    public final MelviniaCommList activity;
    /**
     * Passed unchanged to RemarkDialogClickListener, which sends it as the approval_status field.
     */
    public final Integer approvalStatus;

    public DocumentStatusCallback(MelviniaCommList melviniaCommList, Integer num) {
        this.activity = melviniaCommList;
        this.approvalStatus = num;
    }

    @Override
    public void onFailure(Call<List<ClsDocument>> call, Throwable throwable) {
        try {
            // The progress dialog may be null or already closed; any exception here is ignored so
            // the error toast and dialog still reach the user.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception unused) {
        }
        Toast.makeText(this.activity.getApplicationContext(), throwable.getMessage(), 1).show();
        ApiContainer.showErrorDialog(this.activity,
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }

    @Override
    public void onResponse(Call<List<ClsDocument>> call, Response<List<ClsDocument>> response) {
        if (response.isSuccessful()) {
            List<ClsDocument> documents = response.body();
            if (documents.size() > 0) {
                for (ClsDocument document : documents) {
                    // This uses contains, not equals: a selected text of, e.g., "Approve by
                    // Manager" matches a document whose next step is "Manager". A list with
                    // several matching documents opens one remark dialog per match.
                    if (activity.approvalSpinner.getSelectedItem().toString().contains(document.getNextstep_desc())) {
                        // Ask for a remark before submitting the approval
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Silahkan isi remark ");
                        LinearLayout layout = new LinearLayout(activity);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        EditText remarkText = new EditText(activity);
                        remarkText.setHint("Remark");
                        layout.addView(remarkText);
                        builder.setView(layout);
                        builder.setPositiveButton("OK", new RemarkDialogClickListener(activity, remarkText, approvalStatus));
                        builder.setNegativeButton("Cancel", new CancelDialogListener(activity));
                        builder.show();
                        // Skips the mismatch dialog below for this document only; the loop keeps
                        // checking the remaining documents.
                        continue;
                    }
                    ApiContainer.showErrorDialog(activity, "Status dokumen tidak sesuai");
                }
            } else {
                ApiContainer.showErrorDialog(activity, "Dokumen tidak ditemukan");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Tidak sesuai api");
        }
        // Runs after the loop has shown its dialogs, so the remark or error dialogs stay up while
        // the progress dialog closes.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception unused) {
        }
    }
}
