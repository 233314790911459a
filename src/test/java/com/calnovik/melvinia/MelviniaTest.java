package com.calnovik.melvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.melvinia.activity.MelviniaBarcode;
import com.calnovik.melvinia.activity.MelviniaCommList;
import com.calnovik.melvinia.activity.MelviniaHistoryComm;
import com.calnovik.melvinia.activity.MelviniaMenu;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvinia.R;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.FixedHosts;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Melvinia commissioning approvals from the home menu's entry MLV01, with the stand-in backend running
 * (ServiceMelvinia's fixed host portal.example reaches it through FixedHosts): the documents waiting at a
 * step, their search and history, an approval by the typed document number that moves the document on, a
 * scanned number carried back to the list, and the refusals (a document at another step, an unknown one,
 * an empty remark, a step the user's position may not act on).
 */
@RunWith(RobolectricTestRunner.class)
public class MelviniaTest {
    private final StandInBackend backend = new StandInBackend();
    private final FixedHosts hosts = new FixedHosts(backend, "portal.example");

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        hosts.start();
    }

    @After
    public void stop() throws Exception {
        hosts.shutdown();
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token and nrp kept) and opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String user, String password, String id) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Lets Retrofit's callbacks and the list filter (their own threads) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the confirm button of the sweet-alert dialog that is showing. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the menu's Commissioning tile, once its steps and the first step's documents have arrived. */
    private MelviniaCommList commissioningList(String user, String password) throws Exception {
        MelviniaMenu menu = (MelviniaMenu) menuEntry(user, password, "MLV01");
        menu.commLayout.performClick();
        MelviniaCommList list = start(shadowOf(menu).getNextStartedActivity());
        waitFor(() -> list.approvalSpinner.getCount() == 3 && list.unitList.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Types the document number, taps Approve (1) or Reject (0), confirms, and answers the remark dialog. */
    private static void decide(MelviniaCommList list, String number, boolean approve, String remark) throws Exception {
        list.resultIdEdit.setText(number);
        (approve ? list.approveButton : list.rejectButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> remarkDialog() != null || dialogText().contains("tidak"));
        AlertDialog remarkDialog = remarkDialog();
        if (remarkDialog == null) return;
        EditText field = editText(remarkDialog.getWindow().getDecorView());
        field.setText(remark);
        remarkDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The remark dialog that DocumentStatusCallback shows (not the progress dialog, also an AlertDialog), if it is showing. */
    private static AlertDialog remarkDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    @Test
    public void aDocumentIsFoundShowsItsHistoryAndIsApprovedToTheNextStep() throws Exception {
        MelviniaCommList list = commissioningList("p10001", "Pama#2024");
        assertEquals("Review Section Head Plant", list.approvalSpinner.getSelectedItem());
        laidOut(list.unitList);
        assertEquals(2, list.adapter.getItemCount());
        View first = list.unitList.getChildAt(0);
        assertEquals("COMM-2024-0001 - 1001", text(first, R.id.tv_docname_docid));
        assertEquals("UNIT : HD785-101", text(first, R.id.tv_subject));
        assertEquals("Last Status : Submit", text(first, R.id.tv_last_status));

        list.searchEdit.setText("pc2000");
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("COMM-2024-0002", list.adapter.mItems.get(0).getDOC_NUMBER());
        list.searchEdit.setText("");
        waitFor(() -> list.adapter.getItemCount() == 2);

        // the document at the next step and its history
        list.approvalSpinner.setSelection(1);
        list.submitButton.performClick();
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 1);
        laidOut(list.unitList);
        list.unitList.getChildAt(0).findViewById(R.id.lnr_master).performClick();
        MelviniaHistoryComm history = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("COMM-2024-0003", history.docNumberText.getText().toString());
        assertEquals("UNIT : D375-12", history.subjectText.getText().toString());
        waitFor(() -> history.historyList.getAdapter() != null && history.historyList.getAdapter().getItemCount() == 1);
        View step = laidOut(history.historyList).findViewById(R.id.approvalname);
        assertEquals("Approve By : Andi Saputra", ((TextView) step).getText().toString());

        // approval of a document waiting at the chosen step
        list.approvalSpinner.setSelection(0);
        list.submitButton.performClick();
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        decide(list, "COMM-2024-0001", true, "Unit siap operasi");
        waitFor(() -> dialogText().contains("Sukses"));
        String sent = body(backend.received("serviceshempol/submit_approval").get(0));
        assertTrue(sent, sent.contains("\"docnumber\":\"COMM-2024-0001\"") && sent.contains("\"stepid\":\"Review Section Head Plant\"")
                && sent.contains("\"approval_status\":\"1\"") && sent.contains("\"remarks\":\"Unit siap operasi\""));
        confirm();
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 1);
        assertEquals("COMM-2024-0002", list.adapter.mItems.get(0).getDOC_NUMBER());

        // it now waits at the second step, with the approval in its history
        list.approvalSpinner.setSelection(1);
        list.submitButton.performClick();
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        Intent again = new Intent(list, MelviniaHistoryComm.class).putExtra("doc_number", "COMM-2024-0001");
        MelviniaHistoryComm approved = start(again);
        waitFor(() -> approved.historyList.getAdapter() != null && approved.historyList.getAdapter().getItemCount() == 1);
        View row = laidOut(approved.historyList);
        assertEquals("Review Section Head Plant - Approved", text(row, R.id.stepdesc));
        assertEquals("Unit siap operasi", text(row, R.id.remarks));
    }

    @Test
    public void aScannedNumberComesBackToTheListAtItsStep() throws Exception {
        MelviniaCommList list = commissioningList("p10001", "Pama#2024");
        list.approvalSpinner.setSelection(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.scanButton.performClick();
        assertTrue(list.isFinishing());
        Intent toScanner = shadowOf(list).getNextStartedActivity();
        assertEquals("Review Section Head Operation", toScanner.getStringExtra("approval"));
        MelviniaBarcode scanner = start(toScanner);
        scanner.handleResult(new Result("COMM-2024-0003", null, null, null));
        assertTrue(scanner.isFinishing());
        MelviniaCommList back = start(shadowOf(scanner).getNextStartedActivity());
        waitFor(() -> back.approvalSpinner.getCount() == 3 && back.unitList.getVisibility() == View.VISIBLE);
        assertEquals("COMM-2024-0003", back.resultIdEdit.getText().toString());
        assertEquals("Review Section Head Operation", back.approvalSpinner.getSelectedItem());
        assertEquals(1, back.adapter.getItemCount());
    }

    @Test
    public void aHistoryRefusedForAnEndedSessionOffersARetry() throws Exception {
        MelviniaCommList list = commissioningList("p10001", "Pama#2024");
        backend.endSessions();
        start(new Intent(list, MelviniaHistoryComm.class).putExtra("doc_number", "COMM-2024-0001"));
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
    }

    @Test
    public void refusedDecisions() throws Exception {
        MelviniaCommList list = commissioningList("p10001", "Pama#2024");
        // a document waiting at another step
        decide(list, "COMM-2024-0003", true, "-");
        waitFor(() -> dialogText().contains("Status dokumen tidak sesuai"));
        confirm();
        // an unknown document
        decide(list, "COMM-2024-9999", false, "-");
        waitFor(() -> dialogText().contains("Dokumen tidak ditemukan"));
        confirm();
        // an empty remark
        decide(list, "COMM-2024-0002", false, "");
        waitFor(() -> dialogText().contains("Please enter the remark"));
        confirm();
        assertEquals(0, backend.received("serviceshempol/submit_approval").size());

        // the second step is the operation section head's: Andi (plant) is refused
        list.approvalSpinner.setSelection(1);
        decide(list, "COMM-2024-0003", false, "Belum lengkap");
        waitFor(() -> dialogText().contains("Ada kesalahan API"));
        assertEquals(1, backend.received("serviceshempol/submit_approval").size());
    }

    @Test
    public void theOperationSectionHeadRejectsAtTheSecondStep() throws Exception {
        MelviniaCommList list = commissioningList("p10003", "Shops#77");
        list.approvalSpinner.setSelection(1);
        decide(list, "COMM-2024-0003", false, "Dokumen belum lengkap");
        waitFor(() -> dialogText().contains("Sukses"));
        assertTrue(body(backend.received("serviceshempol/submit_approval").get(0)).contains("\"approval_status\":\"0\""));
        confirm();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anApprovalRefusedForAnEndedSessionShowsTheError() throws Exception {
        MelviniaCommList list = commissioningList("p10001", "Pama#2024");
        list.resultIdEdit.setText("COMM-2024-0001");
        list.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> remarkDialog() != null);
        AlertDialog remarkDialog = remarkDialog();
        editText(remarkDialog.getWindow().getDecorView()).setText("Unit siap operasi");
        // the session ends while the remark is typed: the submit is answered 401
        backend.endSessions();
        remarkDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogText().contains("Ada kesalahan API"));
    }
}
