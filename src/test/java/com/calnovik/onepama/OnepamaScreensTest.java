package com.calnovik.onepama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.asmi.evvivia.activity.EvviviaClose;
import com.calnovik.onepama.asmi.evvivia.activity.EvviviaDetail;
import com.calnovik.onepama.asmi.evvivia.activity.EvviviaOpen;
import com.calnovik.onepama.helper.PdfViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The main program's own screens, opened from the start as a user does (login, then the profile
 * tab's About, or the home tab's "Lihat Semua" and a menu entry), the backend running: the about
 * screen with the privacy policy and the revision history, the GR approvals (list, lines, a line
 * approved with a reason), the domain password change, the Ellipse credentials, the Evvivia
 * documents (open, signed, a statement signed), and the QR code and PDF screens other modules open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class OnepamaScreensTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        AppHost.bootDevice();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aboutFromTheProfileOpensThePrivacyPolicyAndTheRevisionHistory() throws Exception {
        Activity main = AppHost.signIn("p10001", "Pama#2024");
        ((BottomNavigationView) main.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.profile);
        AppHost.settle();
        tapText(main.findViewById(R.id.rv_profile), "About");
        AboutApplication about = (AboutApplication) AppHost.follow(main);
        assertEquals("About", about.getSupportActionBar().getTitle());
        assertEquals("Versi 6.12.1", about.versionText.getText().toString());

        about.privacyPolicyButton.performClick();
        PrivacyPolicy policy = (PrivacyPolicy) AppHost.follow(about);
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle());
        assertTrue(policy.bodyText.getText().toString(), policy.bodyText.getText().toString().contains("to show the menus granted to you"));
        assertEquals("USR-10001", last("getPrivacyPolicy").getRequestUrl().queryParameter("user"));

        about.revisionHistoryButton.performClick();
        RevisionHistory history = (RevisionHistory) AppHost.follow(about);
        String shown = AppHost.texts(history.recyclerView);
        assertTrue(shown, shown.startsWith("[Versi 6.12.1] [20 May 2025] [Fixes in the notification tab."));
        assertTrue(shown, shown.indexOf("6.12.0") < shown.indexOf("6.11.0"));
    }

    @Test
    public void aGrLineApprovedWithAReasonLeavesTheApprovalList() throws Exception {
        ApprovalSprotonActivity list = (ApprovalSprotonActivity) openEntry("p10001", "Pama#2024", "Approval GR");
        String shown = AppHost.texts(list.recyclerView);
        assertTrue(shown, shown.startsWith("[GR-JIEP-2505-0012] [Spare parts HD785 water pump]"));
        assertTrue(shown, shown.contains("[GR-JIEP-2505-0015]"));
        assertFalse("another approver's GR stays out: " + shown, shown.contains("GR-JIEP-2505-0020"));

        list.recyclerView.getChildAt(1).performClick();
        DetailApprovalSprotonActivity detail = (DetailApprovalSprotonActivity) AppHost.follow(list);
        assertEquals("GR-JIEP-2505-0015", detail.getSupportActionBar().getTitle());
        assertEquals("GR-JIEP-2505-0015", last("getApprovalByNomor").getRequestUrl().queryParameter("sNomor"));
        View line = detail.detailList.getChildAt(0);
        assertEquals("1. Tyre 265/70 R16", ((TextView) line.findViewById(R.id.tv_tittle)).getText().toString());

        line.findViewById(R.id.btn_submit).performClick();
        comment("Stock is needed");
        ((SweetAlertDialog) AppHost.dialog()).findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
        JsonObject sent = JsonParser.parseString(last("SubmitApproval").getBody().readUtf8()).getAsJsonObject();
        assertEquals("BA-0015-01", sent.get("NOMOR").getAsString());
        assertEquals(1, sent.get("STATUS_APPROVE").getAsInt());
        assertEquals("Stock is needed", sent.get("REMARK").getAsString());
        SweetAlertDialog done = (SweetAlertDialog) AppHost.dialog();
        assertEquals("BA-0015-01 approved.", done.getContentText());
        done.findViewById(R.id.confirm_button).performClick();
        assertTrue(detail.isFinishing());

        list.loadData();
        AppHost.settle();
        assertFalse(AppHost.texts(list.recyclerView).contains("GR-JIEP-2505-0015"));
    }

    @Test
    public void aRejectionNeedsAReasonOfFiveCharactersAndADecidedLineIsRefused() throws Exception {
        ApprovalSprotonActivity list = (ApprovalSprotonActivity) openEntry("p10001", "Pama#2024", "Approval GR");
        list.recyclerView.getChildAt(1).performClick();
        DetailApprovalSprotonActivity detail = (DetailApprovalSprotonActivity) AppHost.follow(list);
        detail.detailList.getChildAt(0).findViewById(R.id.btn_reject).performClick();
        comment("no");
        assertTrue(AppHost.texts(detail), AppHost.texts(detail).contains(detail.getString(R.string.comment_approval)));
        assertTrue(backend.received("SubmitApproval").isEmpty());

        DetailApprovalSprotonActivity.submitApproval(detail, "BA-0015-01", 2, "Wrong tyre size");
        AppHost.settle();
        ((SweetAlertDialog) AppHost.dialog()).findViewById(R.id.confirm_button).performClick();
        DetailApprovalSprotonActivity.submitApproval(detail, "BA-0015-01", 1, "Approve it after all");
        AppHost.settle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) AppHost.dialog()).getAlertType());
        assertEquals(2, backend.received("SubmitApproval").size());
    }

    @Test
    public void theDomainPasswordChangesOnlyWithTheRightOldPassword() throws Exception {
        ChangePasswordDomain form = (ChangePasswordDomain) openEntry("p10001", "Pama#2024", "Change Password Domain");
        assertEquals("Change Password Domain", form.getSupportActionBar().getTitle());
        fill(form, "Domain#2024", "NewDomain#1", "NewDomain#2");
        form.saveButton.performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(form).contains(form.getString(R.string.no_match_pass)));

        fill(form, "Wrong#0000", "NewDomain#1", "NewDomain#1");
        confirmSave(form);
        settleUntil(() -> AppHost.texts(form).contains("The old password is wrong."));
        assertTrue(AppHost.texts(form), AppHost.texts(form).contains("The old password is wrong."));

        fill(form, "Domain#2024", "NewDomain#1", "NewDomain#1");
        confirmSave(form);
        settleUntil(() -> backend.received("changeDomainPassword").size() == 2 && AppHost.dialog() instanceof SweetAlertDialog
                && "The domain password has been changed.".equals(((SweetAlertDialog) AppHost.dialog()).getContentText()));
        RecordedRequest sent = last("changeDomainPassword");
        assertEquals("p10001", sent.getRequestUrl().queryParameter("username"));
        assertEquals("USR-10001", sent.getRequestUrl().queryParameter("user"));
        assertFalse("the passwords stay out of the address", sent.getPath().contains("Domain%232024"));
        assertTrue(sent.getBody().clone().readUtf8().contains("strNewPass=NewDomain%231"));
        SweetAlertDialog done = (SweetAlertDialog) AppHost.dialog();
        assertEquals("The domain password has been changed.", done.getContentText());
        done.findViewById(R.id.confirm_button).performClick();
        assertEquals("", form.newPassword.getText().toString());

        fill(form, "Domain#2024", "Another#22", "Another#22");
        confirmSave(form);
        assertTrue("the old password is the new one now", AppHost.texts(form).contains("The old password is wrong."));
    }

    @Test
    public void theCredentialFormShowsTheStoredValuesAndSavesTheEdits() throws Exception {
        EditCredential form = (EditCredential) openEntry("p10001", "Pama#2024", "Edit Credential");
        assertEquals("Edit Credential", form.getSupportActionBar().getTitle());
        assertEquals("081200010001", form.phoneField.getText().toString());
        assertEquals("ASAPUTRA", form.ellipseUsernameField.getText().toString());

        form.saveButton.performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(form).contains("Please enter Password"));

        form.phoneField.setText("081299990001");
        form.passwordDomainField.setText("Ellipse#1");
        confirmSave(form);
        assertEquals("The credential has been updated.", ((SweetAlertDialog) AppHost.dialog()).getContentText());
        JsonObject sent = JsonParser.parseString(last("UpdateDataEllipse").getBody().readUtf8()).getAsJsonObject();
        assertEquals("ASAPUTRA", sent.get("pnrp").getAsString());
        assertEquals("USR-10001", sent.get("pid_user").getAsString());

        form.loadData();
        AppHost.settle();
        assertEquals("081299990001", form.phoneField.getText().toString());

        form.phoneField.setText("12ab");
        confirmSave(form);
        assertEquals("The phone number is not valid.", ((SweetAlertDialog) AppHost.dialog()).getContentText());
    }

    @Test
    public void aStatementSignedFromItsEntryMovesFromTheOpenListToTheHistory() throws Exception {
        Activity main = AppHost.signIn("p10001", "Pama#2024");
        EvviviaOpen open = (EvviviaOpen) openEntry(main, "Evvivia");
        assertEquals("[Safety Commitment JIEP 2025] [JIEP] [2025-06-30] [Conflict of Interest Statement 2025] [ALL] [2025-12-31]",
                AppHost.texts(open.recyclerView));
        open.onOptionsItemSelected(new RoboMenuItem(R.id.history));
        EvviviaClose signed = (EvviviaClose) AppHost.follow(open);
        assertEquals("[Conflict of Interest Statement 2024] [ALL] [2024-12-31] [2024-11-04]", AppHost.texts(signed.recyclerView));
        signed.searchEdit.setText("safety");
        AppHost.settle();
        assertEquals(0, signed.adapter.getItemCount());

        EvviviaDetail statement = (EvviviaDetail) openEntry(main, "Evvivia Statement");
        assertEquals("Conflict of Interest Statement 2025", statement.getSupportActionBar().getTitle());
        assertEquals("Andi Saputra", statement.nameText.getText().toString());
        assertEquals(View.VISIBLE, statement.agreeButton.getVisibility());
        statement.agreeButton.performClick();
        ((SweetAlertDialog) AppHost.dialog()).findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
        assertEquals("ES-10001-01", last("SignEvvivia").getRequestUrl().queryParameter("pid"));
        ((SweetAlertDialog) AppHost.dialog()).findViewById(R.id.confirm_button).performClick();
        assertEquals("* Digitally Signed *", statement.signText.getText().toString());
        assertEquals(View.GONE, statement.agreeButton.getVisibility());

        open.getData();
        AppHost.settle();
        assertEquals("[Safety Commitment JIEP 2025] [JIEP] [2025-06-30]", AppHost.texts(open.recyclerView));

        statement.onClick(statement.agreeButton);
        ((SweetAlertDialog) AppHost.dialog()).findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
        assertEquals("The document has been signed already.\nError Code : 500", ((SweetAlertDialog) AppHost.dialog()).getContentText());
    }

    @Test
    public void withoutASessionTheListShowsTheFailureViewWithItsCode() throws Exception {
        RevisionHistory history = (RevisionHistory) AppHost.start(new Intent(AppHost.app(), RevisionHistory.class));
        assertEquals(View.VISIBLE, history.failedConnectLayout.getVisibility());
        assertTrue(history.failedCode.getText().toString(), history.failedCode.getText().toString().contains("401"));
        assertEquals(View.GONE, history.recyclerView.getVisibility());
    }

    @Test
    public void oneTapOnApproveInTheTaskListAsksForTheConfirmationAndSends() throws Exception {
        Activity main = AppHost.signIn("p10001", "Pama#2024");
        ((BottomNavigationView) main.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.tasklist);
        AppHost.settle();
        AppHost.dismissPrompts(main);
        tapText(main.findViewById(R.id.rv_list_data), "Leave Request");
        TasklistApproval tasks = (TasklistApproval) AppHost.follow(main);
        View task = tasks.detailFragment.rv_list_data.getChildAt(0);
        assertEquals("Budi Hartono (10002)", ((TextView) task.findViewById(R.id.tv_header)).getText().toString());

        task.findViewById(R.id.lnr_approve).performClick();
        AppHost.settle();
        SweetAlertDialog confirm = (SweetAlertDialog) AppHost.dialog();
        assertNotNull("one tap asks for the confirmation", confirm);
        confirm.findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
        JsonObject sent = JsonParser.parseString(last("ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals("LV-2025-0041", sent.get("notif_key").getAsString());
        assertEquals(1, sent.get("user_action").getAsInt());
    }

    @Test
    public void theQrCodeScreenDrawsTheCodeItIsGiven() throws Exception {
        QrCodeGenerator qr = (QrCodeGenerator) AppHost.start(new Intent(AppHost.app(), QrCodeGenerator.class).putExtra("qr_code", "ATT-10001-20250520"));
        assertEquals("ATT-10001-20250520", qr.qrCodeText.getText().toString());
        Bitmap code = ((BitmapDrawable) qr.qrImage.getDrawable()).getBitmap();
        assertEquals(400, code.getWidth());
        assertEquals("a finder pattern's corner is black", Color.BLACK, code.getPixel(0, 0));
    }

    @Test
    public void thePdfScreenShowsADownloadedDocument() throws Exception {
        File pdf = new File(AppHost.app().getCacheDir(), "report.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Pages /Count 2 >>\n2 0 obj << /Type /Page >>\n3 0 obj << /Type /Page >>\n%%EOF".getBytes(StandardCharsets.ISO_8859_1));
        }
        PdfViewActivity viewer = (PdfViewActivity) AppHost.start(new Intent(AppHost.app(), PdfViewActivity.class)
                .putExtra("urls", pdf.getPath()).putExtra("header", "Report"));
        assertEquals("Report", viewer.getSupportActionBar().getTitle());
        assertEquals(2, ((PDFView) viewer.pdfView).getPageCount());
        assertEquals(View.GONE, viewer.notFoundLayout.getVisibility());
    }

    @Test
    public void aPushMessagesDataBecomesTheAppsNotificationBroadcast() {
        com.calnovik.onepama.service.MyFirebaseMessagingService service =
                Robolectric.buildService(com.calnovik.onepama.service.MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("device")
                .addData("title", "Approval GR").addData("body", "GR-JIEP-2505-0012 waits for you")
                .addData("intent", "com.calnovik.onepama.ApprovalSprotonActivity").addData("notifIcon", "approval").build());
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("device").addData("title", "no body").build());

        List<Intent> sent = shadowOf(AppHost.app()).getBroadcastIntents();
        assertEquals("the message without its required keys is dropped", 1, sent.size());
        Intent told = sent.get(0);
        assertEquals("opage.NOTIFICATION", told.getAction());
        assertEquals(AppHost.app().getPackageName(), told.getPackage());
        assertEquals("Approval GR", told.getStringExtra("message"));
        assertEquals("GR-JIEP-2505-0012 waits for you", told.getStringExtra("body"));
        assertEquals("com.calnovik.onepama.ApprovalSprotonActivity", told.getStringExtra("pendingIntent"));
        assertEquals("false", told.getStringExtra("dialog"));
    }

    // ---- helpers

    /** From the start as this user: the home tab's "Lihat Semua", then the entry's tile; the screen it opens. */
    private Activity openEntry(String user, String password, String entry) throws Exception {
        return openEntry(AppHost.signIn(user, password), entry);
    }

    private Activity openEntry(Activity main, String entry) throws Exception {
        AppHost.menuEntry(main.findViewById(R.id.rv_menu_favorit), "Lihat Semua").performClick();
        Activity all = AppHost.follow(main);
        // the list draws only the rows that fit its height: laid out tall, every group's tiles are drawn
        View groups = all.findViewById(R.id.rv_group);
        groups.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 720, 30000);
        View tile = AppHost.menuEntry(groups, entry);
        assertNotNull("no entry " + entry + " in " + AppHost.texts(all), tile);
        tile.performClick();
        return AppHost.follow(all);
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> found = backend.received(route);
        assertFalse("nothing reached " + route, found.isEmpty());
        return found.get(found.size() - 1);
    }

    /** Taps the row of a list that shows this text. */
    private static void tapText(View list, String text) {
        if (list instanceof TextView && text.contentEquals(((TextView) list).getText())) {
            View row = list;
            while (row != null && row.getId() != R.id.lnr_master) row = (View) row.getParent();
            row.performClick();
            return;
        }
        if (list instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) tapText(((android.view.ViewGroup) list).getChildAt(i), text);
        }
    }

    /** Types a reason into the comment dialog that is showing and taps Send. */
    private static void comment(String reason) throws InterruptedException {
        android.app.Dialog dialog = AppHost.dialog();
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(reason);
        dialog.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
    }

    private static void fill(ChangePasswordDomain form, String old, String fresh, String confirm) {
        form.oldPassword.setText(old);
        form.newPassword.setText(fresh);
        form.confirmPassword.setText(confirm);
    }

    /** Taps Save and Yes in the confirmation; the backend's answer has arrived. */
    /** Settles until the condition holds, up to 60 s by real time (a loaded machine may answer after one settle). */
    private static void settleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            AppHost.settle();
        }
    }

    private static void confirmSave(Activity form) throws InterruptedException {
        form.findViewById(R.id.btn_save).performClick();
        ((SweetAlertDialog) AppHost.dialog()).findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
    }

    @Test
    public void theSignedListsSearchCountsItsMatchesAndSurvivesARefresh() throws Exception {
        EvviviaOpen open = (EvviviaOpen) openEntry("p10001", "Pama#2024", "Evvivia");
        open.onOptionsItemSelected(new RoboMenuItem(R.id.history));
        EvviviaClose signed = (EvviviaClose) AppHost.follow(open);
        signed.searchEdit.setText("safety");
        AppHost.settle();
        assertEquals("0/1", signed.countText.getText().toString());
        assertEquals(View.VISIBLE, signed.noDataLayout.getVisibility());
        signed.getData();
        AppHost.settle();
        assertEquals(0, signed.adapter.getItemCount());
    }

    @Test
    public void theTaskListsNextPagesAddEachCategoryOnce() throws Exception {
        MainActivity main = (MainActivity) AppHost.signIn("p10001", "Pama#2024");
        ((BottomNavigationView) main.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.tasklist);
        AppHost.settle();
        AppHost.dismissPrompts(main);
        String total = main.tasklistFragment.tv_total_count.getText().toString();
        String pages = String.valueOf(main.tasklistFragment.listData.size());
        main.tasklistFragment.pageSize = 1;
        main.tasklistFragment.btn_try_again.performClick();
        settleUntil(() -> backend.received("GetTaskListUserPage").stream().anyMatch(r -> pages.equals(r.getRequestUrl().queryParameter("page"))));
        AppHost.settle();
        assertEquals(pages, String.valueOf(main.tasklistFragment.listData.size()));
        assertEquals(total, main.tasklistFragment.tv_total_count.getText().toString());
    }

    @Test
    public void aDownloadedPdfReplacesTheProgress() throws Exception {
        okhttp3.mockwebserver.MockWebServer files = new okhttp3.mockwebserver.MockWebServer();
        files.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("%PDF-1.4\n1 0 obj << /Type /Pages /Count 2 >>\n2 0 obj << /Type /Page >>\n3 0 obj << /Type /Page >>\n%%EOF"));
        files.start();
        try {
            PdfViewActivity viewer = (PdfViewActivity) AppHost.start(new Intent(AppHost.app(), PdfViewActivity.class)
                    .putExtra("urls", files.url("/report.pdf").toString()).putExtra("header", "Report"));
            settleUntil(() -> ((PDFView) viewer.pdfView).getPageCount() == 2);
            assertEquals(2, ((PDFView) viewer.pdfView).getPageCount());
            assertEquals(View.GONE, viewer.progressLayout.getVisibility());
        } finally {
            files.shutdown();
        }
    }

    @Test
    public void aPdfInAFolderWhoseNameHoldsHttpOpensFromThePhone() throws Exception {
        File folder = new File(AppHost.app().getCacheDir(), "httpdocs");
        folder.mkdirs();
        File pdf = new File(folder, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Pages /Count 1 >>\n2 0 obj << /Type /Page >>\n%%EOF".getBytes(StandardCharsets.ISO_8859_1));
        }
        PdfViewActivity viewer = (PdfViewActivity) AppHost.start(new Intent(AppHost.app(), PdfViewActivity.class)
                .putExtra("urls", pdf.getPath()).putExtra("header", "Report"));
        assertEquals(1, ((PDFView) viewer.pdfView).getPageCount());
        assertEquals(View.GONE, viewer.notFoundLayout.getVisibility());
    }
}
