package com.calnovik.hcnoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.hcnoi.activity.HcnoiDetailDeklarasiActivity;
import com.calnovik.hcnoi.activity.HcnoiInputBantuanActivity;
import com.calnovik.hcnoi.activity.HcnoiInputDetailBantuanActivity;
import com.calnovik.hcnoi.activity.HcnoiMenu;
import com.calnovik.hcnoi.activity.HcnoiReviewDeklarasiActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.hcnoi.R;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Bantuan NOI from the home menu's entry HCN01, with the stand-in backend running: the menu's tiles, a
 * declaration with a receipt submitted and then listed by the review, a receipt deleted, a declaration's steps, and the
 * rules (a required field left empty, the LEN ceiling, MAR for a single employee, an expired session).
 */
@RunWith(RobolectricTestRunner.class)
public class HcnoiTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token kept) and opens the home menu's entry as AdapterMenuHome does. */
    private HcnoiMenu menuEntry() throws Exception {
        return menuEntry("p10001", "Pama#2024");
    }

    private HcnoiMenu menuEntry(String username, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("HCN01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        HcnoiMenu menu = (HcnoiMenu) controller(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        waitFor(() -> menu.progressLayout.getVisibility() == View.GONE);
        return menu;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> controller(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private HcnoiInputBantuanActivity openInput(HcnoiMenu menu, ActivityController<?>[] kept) throws Exception {
        menu.inputDeklarasiView.performClick();
        ActivityController<HcnoiInputBantuanActivity> c = controller(shadowOf(menu).getNextStartedActivity());
        if (kept != null) kept[0] = c;
        HcnoiInputBantuanActivity input = c.get();
        waitFor(() -> input.jenisSpinner.getAdapter() != null && input.nrpEditText.getText().length() > 0);
        return input;
    }

    @Test
    public void menuShowsTheDistrictsTilesAndReviewListsDeclarationsWithTheirSteps() throws Exception {
        HcnoiMenu menu = menuEntry();
        assertEquals(View.VISIBLE, menu.inputDeklarasiView.getVisibility());
        assertEquals(View.VISIBLE, menu.reviewDeklarasiView.getVisibility());

        menu.reviewDeklarasiView.performClick();
        HcnoiReviewDeklarasiActivity review = (HcnoiReviewDeklarasiActivity) controller(shadowOf(menu).getNextStartedActivity()).get();
        waitFor(() -> review.adapter != null);
        review.recyclerView.measure(0, 0);
        review.recyclerView.layout(0, 0, 1080, 1920);
        assertTrue(texts(review.recyclerView), texts(review.recyclerView).contains("[NOI0000000001][Rawat Inap][RWI][20240601]"));

        // the row hands its form number on under its hidden (empty) key: the detail reads "noform" and finds
        // none, so it shows no number and asks for the steps of no form, which the backend refuses: no steps
        review.recyclerView.getChildAt(0).findViewById(R.id.rlt_master).performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals("NOI0000000001", opened.getStringExtra(""));
        HcnoiDetailDeklarasiActivity detail = (HcnoiDetailDeklarasiActivity) controller(opened).get();
        waitFor(() -> detail.progressLayout.getVisibility() == View.GONE);
        assertNull(detail.noForm);
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_noform)).getText().toString());
        assertEquals(review.adapter.items.get(0).getJml_kwitansi().toString(), ((TextView) detail.findViewById(R.id.tv_kwitansi)).getText().toString());
        assertNull(backend.received("ServiceHcnoi/GetStatusDeklarasi").get(0).getRequestUrl().queryParameter("no_form"));
        assertNull(detail.recyclerView.getAdapter());
    }

    @Test
    public void aSearchFindsADeclarationThatHasNoFormNumberByItsDescription() throws Exception {
        HcnoiMenu menu = menuEntry();
        menu.reviewDeklarasiView.performClick();
        HcnoiReviewDeklarasiActivity review = (HcnoiReviewDeklarasiActivity) controller(shadowOf(menu).getNextStartedActivity()).get();
        waitFor(() -> review.adapter != null);
        review.adapter.originalItems.get(0).setNo_form(null);     // a declaration listed without its form number

        review.searchEditText.setText("rawat");
        waitFor(() -> review.adapter.items != review.adapter.originalItems);
        assertEquals(1, review.adapter.getItemCount());
        assertEquals("Rawat Inap", review.adapter.items.get(0).getKeterangan());
    }

    /** Saves a declaration on the input screen and adds one receipt on the receipt screen, then comes back to the input. */
    private HcnoiInputBantuanActivity declareWithReceipt(HcnoiMenu menu) throws Exception {
        ActivityController<?>[] kept = new ActivityController<?>[1];
        HcnoiInputBantuanActivity input = openInput(menu, kept);
        String noForm = input.noFormEditText.getText().toString();
        assertEquals("Andi Saputra", input.namaEditText.getText().toString());
        pick(input.jenisSpinner, 0);
        input.kwitansiEditText.setText("1");
        input.totalBiayaEditText.setText("250000");
        input.saveButton.performClick();
        confirm();
        waitFor(() -> input.addKwitansiLayout.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("ServiceHcnoi/CreateBantuan").get(0).getBody().readUtf8().contains("\"bantuan_nrp\":\"10001\""));

        input.pickDetailLayout.performClick();
        HcnoiInputDetailBantuanActivity receipt = (HcnoiInputDetailBantuanActivity) controller(shadowOf(input).getNextStartedActivity()).get();
        waitFor(() -> receipt.kategoriSpinner.getAdapter() != null && receipt.pasienSpinner.getAdapter() != null);
        assertEquals(noForm, receipt.noFormEdit.getText().toString());
        pick(receipt.pasienSpinner, 1);
        assertEquals("S-Istri", receipt.relasiEdit.getText().toString());
        pick(receipt.kategoriSpinner, 0);
        receipt.tanggalEdit.setText("2024-06-01");
        receipt.diagnosaEdit.setText("Demam");
        receipt.nominalEdit.setText("250000");
        receipt.klinikEdit.setText("RS Medika");
        receipt.saveButton.performClick();
        confirm();
        waitFor(() -> "Data berhasil tersimpan".equals(ShadowToast.getTextOfLatestToast()));

        // back from the receipt screen: onRestart lists the receipts and cancel becomes submit
        kept[0].pause().stop().restart().start().resume();
        waitFor(() -> "SUBMIT REQUEST".equals(input.cancelButton.getText().toString()));
        assertEquals(1, input.recyclerView.getAdapter().getItemCount());
        return input;
    }

    @Test
    public void aDeclarationWithAReceiptIsSubmittedAndReviewed() throws Exception {
        HcnoiMenu menu = menuEntry();
        HcnoiInputBantuanActivity input = declareWithReceipt(menu);
        String noForm = input.noFormEditText.getText().toString();
        input.cancelButton.performClick();
        waitFor(() -> dialogText().contains("Permintaan berhasil terkirim dengan kode permintaan : " + noForm));

        menu.reviewDeklarasiView.performClick();
        HcnoiReviewDeklarasiActivity review = (HcnoiReviewDeklarasiActivity) controller(shadowOf(menu).getNextStartedActivity()).get();
        waitFor(() -> review.adapter != null);
        assertEquals(noForm, review.adapter.items.get(0).getNo_form());
        assertEquals(1, review.adapter.items.get(0).getJumlah_item().intValue());
    }

    @Test
    public void aReceiptIsDeletedFromItsRow() throws Exception {
        HcnoiInputBantuanActivity input = declareWithReceipt(menuEntry());
        input.recyclerView.measure(0, 0);
        input.recyclerView.layout(0, 0, 1080, 1920);
        input.recyclerView.getChildAt(0).findViewById(R.id.img_hapus).performClick();
        confirm();
        waitFor(() -> input.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(1, backend.received("ServiceHcnoi/DeleteBantuanDetail").size());
        assertEquals(View.GONE, input.cancelButton.getVisibility());
    }

    /** The delete's confirmation closes once confirmed, so it can send the delete only once. */
    @Test
    public void aConfirmedReceiptDeleteClosesItsConfirmation() throws Exception {
        HcnoiInputBantuanActivity input = declareWithReceipt(menuEntry());
        input.recyclerView.measure(0, 0);
        input.recyclerView.layout(0, 0, 1080, 1920);
        input.recyclerView.getChildAt(0).findViewById(R.id.img_hapus).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        confirm();
        waitFor(() -> input.recyclerView.getAdapter().getItemCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!ask.isShowing());
        assertEquals(1, backend.received("ServiceHcnoi/DeleteBantuanDetail").size());
    }

    @Test
    public void emptyFieldsAndAReceiptOverTheCeilingAreRefusedBeforeAnythingIsSent() throws Exception {
        HcnoiInputBantuanActivity input = openInput(menuEntry(), null);
        pick(input.jenisSpinner, 0);
        input.saveButton.performClick();
        assertEquals("Please input jumlah kwitansi", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("ServiceHcnoi/CreateBantuan").size());

        input.pickDetailLayout.performClick();
        HcnoiInputDetailBantuanActivity receipt = (HcnoiInputDetailBantuanActivity) controller(shadowOf(input).getNextStartedActivity()).get();
        waitFor(() -> receipt.kategoriSpinner.getAdapter() != null && receipt.pasienSpinner.getAdapter() != null);
        pick(receipt.kategoriSpinner, 1); // LEN, ceiling 500000
        receipt.tanggalEdit.setText("2024-06-01");
        receipt.diagnosaEdit.setText("Minus");
        receipt.nominalEdit.setText("600000");
        receipt.klinikEdit.setText("Optik");
        receipt.saveButton.performClick();
        assertEquals("Input Nominal di bawah atau sama dengan plafon !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("ServiceHcnoi/CreateDetailBantuan").size());
    }

    @Test
    public void aDeclarationTheBackendRefusesSaysSoAndLeavesTheFormUsable() throws Exception {
        HcnoiInputBantuanActivity input = openInput(menuEntry(), null);
        pick(input.jenisSpinner, 0);
        input.kwitansiEditText.setText("0");
        input.totalBiayaEditText.setText("250000");
        input.saveButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("Data gagal tersimpan."));
        assertEquals(View.GONE, input.progressLayout.getVisibility());
    }

    @Test
    public void aReceiptRefusedForMarriageListsTheFamilyOnceAgain() throws Exception {
        HcnoiInputBantuanActivity input = openInput(menuEntry("p10002", "Welcome1"), null);
        input.pickDetailLayout.performClick();
        HcnoiInputDetailBantuanActivity receipt = (HcnoiInputDetailBantuanActivity) controller(shadowOf(input).getNextStartedActivity()).get();
        waitFor(() -> receipt.kategoriSpinner.getAdapter() != null && receipt.pasienSpinner.getAdapter() != null);
        Object shown = receipt.pasienSpinner.getAdapter();
        int family = receipt.pasienSpinner.getAdapter().getCount();
        pick(receipt.kategoriSpinner, 2); // MAR, refused to a single employee: both lists are loaded again
        confirm();
        waitFor(() -> receipt.pasienSpinner.getAdapter() != shown);
        assertEquals(family, receipt.pasienSpinner.getAdapter().getCount());
    }

    @Test
    public void marriageBenefitIsRefusedToASingleEmployeeAndAnExpiredSessionShowsTheRetry() throws Exception {
        HcnoiMenu menu = menuEntry("p10002", "Welcome1");
        HcnoiInputBantuanActivity input = openInput(menu, null);
        pick(input.jenisSpinner, 2); // MAR
        assertTrue(dialogText(), dialogText().contains("Mohon Maaf pengajuan MAR hanya untuk Status Menikah"));

        backend.endSessions();
        menu.reviewDeklarasiView.performClick();
        HcnoiReviewDeklarasiActivity review = (HcnoiReviewDeklarasiActivity) controller(shadowOf(menu).getNextStartedActivity()).get();
        waitFor(() -> review.failedConnectLayout.getVisibility() == View.VISIBLE);
    }
}
