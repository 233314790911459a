package com.calnovik.general.mtbu.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.FormTransportasiMenu;
import com.calnovik.general.mtbu.bis.activity.TransportBarcode;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.activity.TransportDashboardReview;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;
import com.calnovik.general.mtbu.bis.activity.TransportDetailReview;
import com.calnovik.general.mtbu.bis.activity.TransportGantiBis;
import com.calnovik.general.mtbu.bis.activity.TransportManageBis;
import com.calnovik.general.mtbu.bis.activity.TransportManageBisChangeShift;
import com.calnovik.general.mtbu.bis.activity.TransportMyBook;
import com.calnovik.general.mtbu.bis.activity.TransportMyBookToday;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateGantiBis;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBisChangeShift;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import app.transport.adapter2.TransportListAdapter;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * I'm Bis, the staff bus booking, as the home menu opens it: the I'm Bis menu (BIS01,
 * FormTransportasiMenu) with its management entries by the user's rights, the user's bookings and the booking
 * screen it opens, the two-leg booking (BIS02, TransportDetailBerangkatPulang) kept by the backend and refused a
 * second time, the dashboard review of the trips with their passengers, a route edited from Manage Bis, and
 * today's ticket. The trips of bis.json run yesterday, today, tomorrow and the day after (dates relative to today).
 */
@RunWith(RobolectricTestRunner.class)
public class BisTest {

    private static final String[] ROUTES = {"ReadListShiftLokasi", "ReadDataBerangkat", "ReadDataPulang", "ReadListSeatBerangkat",
            "ReadListSeatPulang", "ReadTransportTransPidBerangkat", "ReadTransportTransPidPulang", "ReadDataBerangkatNew", "ReadDataPulangNew",
            "ReadListBisBerangkat", "ReadListBisPulang", "ReadKapasitasBisBerangkat", "ReadKapasitasBisPulang", "ReadKuotaBerangkat", "ReadKuotaPulang"};

    private StandInBackend backend;
    private String token;

    private void start(String user, String password) throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn(user, password);
    }

    @After
    public void tearDown() throws Exception {
        if (backend != null) backend.shutdown();
    }

    /** BIS01 as p10001 (all rights): the three management entries show; Booking Bis opens the user's bookings. */
    @Test
    public void menuShowsManagementEntriesByRightsAndOpensMyBooking() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.manageButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, menu.manageChangeShiftButton.getVisibility());
        assertEquals(View.VISIBLE, menu.gantiButton.getVisibility());
        assertEquals(token, last("ServiceTransport/GetTransportPrevillage").getHeader("Authorization"));

        menu.bookingButton.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(TransportMyBook.class.getName(), next.getComponent().getClassName());
        TransportMyBook book = Robolectric.buildActivity(TransportMyBook.class, next).setup().get();
        // p10001's three trips (today both legs, yesterday's departure), newest first
        waitFor(() -> book.recyclerView.getVisibility() == View.VISIBLE && book.adapter != null && book.adapter.getItemCount() == 3);
        assertTrue(String.join("|", texts(row(book.recyclerView, 0))).contains("Mess Batulicin - Site JIEP"));
        waitFor(() -> Integer.valueOf(1).equals(book.bookingState));

        // no booking for tomorrow yet: the booking screen opens
        book.filterFab.performClick();
        waitFor(() -> !backend.received("ServiceTransport/isHasInputTransport").isEmpty());
        waitFor(() -> {
            Intent started = shadowOf(book).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(TransportBookingBerangkatPulang.class.getName());
        });
    }

    /** BIS01 as p10003 (no management rights): only the booking, review and today's ticket entries stay. */
    @Test
    public void menuHidesManagementEntriesWithoutRights() throws Exception {
        start("p10003", "Shops#77");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> !backend.received("ServiceTransport/GetTransportPrevillage").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, menu.manageButton.getVisibility());
        assertEquals(View.GONE, menu.manageChangeShiftButton.getVisibility());
        assertEquals(View.GONE, menu.gantiButton.getVisibility());
        assertEquals(View.VISIBLE, menu.bookingButton.getVisibility());
    }

    /** My Booking without a connection: the search box takes text, and Try again lists the bookings once the connection is back. */
    @Test
    public void myBookingTriesAgainAfterAFailedConnection() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.manageButton.getVisibility() == View.VISIBLE);
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:9/api/";
        TransportMyBook book = (TransportMyBook) follow(menu, menu.bookingButton);
        waitFor(() -> book.failedConnectLayout.getVisibility() == View.VISIBLE && book.progressLayout.getVisibility() == View.GONE);
        book.searchField.setText("Batulicin");
        idle();

        ApiUrls.siteUrl = site;
        book.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> book.recyclerView.getVisibility() == View.VISIBLE && book.adapter != null && book.adapter.getItemCount() == 3);
        assertEquals(View.GONE, book.failedConnectLayout.getVisibility());
    }

    /**
     * BIS02: tomorrow's buses from the first domisili, their free seats and trip pids load; Yes books both legs,
     * which the backend keeps (the seats are no longer free); the same booking a second time is refused.
     */
    @Test
    public void detailBookingBooksBothLegsOnceOnly() throws Exception {
        start("p10001", "Pama#2024");
        TransportDetailBerangkatPulang detail = (TransportDetailBerangkatPulang) open("BIS02");
        settle(detail);
        assertEquals("Mess Batulicin", detail.spinnerDomisili.getSelectedItem().toString());
        assertEquals("BIS-01", detail.spinnerBisBerangkat.getSelectedItem().toString());
        // seat 1 of tomorrow's BIS-01 is p10003's: seats 2 to 4 are offered
        assertEquals(3, detail.spinnerSeatBerangkat.getAdapter().getCount());
        assertEquals("2", detail.spinnerSeatBerangkat.getSelectedItem().toString());
        assertEquals("4", detail.txtKapasitasBerangkat.getText().toString());
        assertEquals("1", detail.txtTerisiBerangkat.getText().toString());
        assertEquals("RT-1-" + day(1), detail.pidBerangkat);
        assertEquals("RT-4-" + day(1), detail.pidPulang);

        detail.btnSubmit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Booking bis berhasil disimpan."));
        JsonArray sent = JsonParser.parseString(last("ServiceTransport/InsertBooking").getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals("p10001", sent.get(0).getAsJsonObject().get("nrp").getAsString());
        assertEquals("RT-1-" + day(1), sent.get(0).getAsJsonObject().get("pid_trans").getAsString());
        assertEquals("2", sent.get(1).getAsJsonObject().get("kursi_no").getAsString());

        // the booking shows in the user's bookings and takes the seats
        JsonArray mine = get("ServiceTransport/ReadListVwTransportTrans?nrp=p10001").getAsJsonArray();
        assertEquals(5, mine.size());
        assertEquals(day(1), mine.get(0).getAsJsonObject().get("tanggal").getAsString());
        JsonObject seated = get("ServiceTransport/isHasSeatedTransport?seat=2&pidtrans=RT-1-" + day(1)).getAsJsonObject();
        assertTrue(seated.get("data").isJsonObject());

        // a second booking of the same day is refused
        TransportDetailBerangkatPulang again = (TransportDetailBerangkatPulang) open("BIS02");
        settle(again);
        assertEquals("3", again.spinnerSeatBerangkat.getSelectedItem().toString());
        again.btnSubmit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("unique"));
        assertEquals(5, get("ServiceTransport/ReadListVwTransportTrans?nrp=p10001").getAsJsonArray().size());
    }

    /** BIS02: a booking refused (the seat was taken meanwhile) and tried again on another seat sends the two new legs only. */
    @Test
    public void detailBookingTriedAgainSendsOnlyTheNewLegs() throws Exception {
        start("p10001", "Pama#2024");
        TransportDetailBerangkatPulang detail = (TransportDetailBerangkatPulang) open("BIS02");
        settle(detail);
        JsonArray taken = new JsonArray();
        JsonObject other = new JsonObject();
        other.addProperty("nrp", "p10002");
        other.addProperty("pid_trans", "RT-1-" + day(1));
        other.addProperty("kursi_no", "2");
        taken.add(other);
        post("ServiceTransport/InsertBooking", taken);
        detail.btnSubmit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("telah di pesan"));
        clickDialogButton("Ok");

        detail.spinnerSeatBerangkat.setSelection(1);
        idle();
        assertEquals("3", detail.spinnerSeatBerangkat.getSelectedItem().toString());
        detail.btnSubmit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Booking bis berhasil disimpan."));
        JsonArray sent = JsonParser.parseString(last("ServiceTransport/InsertBooking").getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals("3", sent.get(0).getAsJsonObject().get("kursi_no").getAsString());
    }

    /**
     * The booking screen My Booking opens: tomorrow's DS trips from the first domisili with their times, buses, free seats
     * and department quota; Yes books both legs seated (p10001 is an operator), kept by the backend. A seat another user
     * takes in the meantime is refused before anything is sent.
     */
    @Test
    public void bookingScreenBooksTomorrowsTripsAndRefusesATakenSeat() throws Exception {
        start("p10001", "Pama#2024");
        TransportBookingBerangkatPulang booking = openBooking();
        assertEquals("DS", booking.spinnerShift.getSelectedItem().toString());
        assertEquals("05:30", booking.spinnerJamBerangkat.getSelectedItem().toString());
        assertEquals("BIS-01", booking.spinnerBisBerangkat.getSelectedItem().toString());
        assertEquals("RT-1-" + day(1), booking.pidBerangkat);
        assertEquals("RT-4-" + day(1), booking.pidPulang);
        assertEquals(3, booking.spinnerSeatBerangkat.getAdapter().getCount());
        // 10 seats for Mess Batulicin at 05:30, three booked on that departure
        assertEquals("7", booking.kuotaBerangkatText.getText().toString());
        assertEquals("2", booking.spinnerSeatBerangkat.getSelectedItem().toString());

        // another user takes the chosen departure seat: refused, nothing booked
        JsonArray taken = new JsonArray();
        JsonObject other = new JsonObject();
        other.addProperty("nrp", "p10002");
        other.addProperty("pid_trans", "RT-1-" + day(1));
        other.addProperty("kursi_no", "2");
        taken.add(other);
        post("ServiceTransport/InsertBooking", taken);
        booking.submitButton.performClick();
        waitFor(() -> dialogText().contains("Kursi telah di pesan"));
        assertTrue(backend.received("ServiceTransport/InsertBookingNew").isEmpty());

        // another seat: both legs booked
        booking.spinnerSeatBerangkat.setSelection(1);
        idle();
        assertEquals("3", booking.spinnerSeatBerangkat.getSelectedItem().toString());
        booking.submitButton.performClick();
        waitFor(() -> dialogText().contains("Memesan Bis ??"));
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Booking bis berhasil disimpan."));
        RecordedRequest sent = last("ServiceTransport/InsertBookingNew");
        assertEquals("Mess Batulicin", sent.getRequestUrl().queryParameter("domisili"));
        JsonArray legs = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray();
        assertEquals("berangkat", legs.get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(legs.get(1).getAsJsonObject().get("isduduk").getAsBoolean());
        JsonObject tomorrow = get("ServiceTransport/isHasInputTransport?nrp=p10001").getAsJsonObject();
        assertTrue(tomorrow.get("data").isJsonObject());
    }

    /** My Booking's add button opens the booking screen (no booking for tomorrow yet); waits until its chain of calls is over. */
    private TransportBookingBerangkatPulang openBooking() throws Exception {
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        TransportMyBook book = (TransportMyBook) follow(menu, menu.bookingButton);
        waitFor(() -> Integer.valueOf(1).equals(book.bookingState) && book.adapter != null);
        book.filterFab.performClick();
        waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        TransportBookingBerangkatPulang booking = (TransportBookingBerangkatPulang) Robolectric
                .buildActivity(TransportBookingBerangkatPulang.class, shadowOf(book).getNextStartedActivity()).setup().get();
        waitFor(() -> booking.pidBerangkat != null && !booking.pidBerangkat.isEmpty() && booking.pidPulang != null && !booking.pidPulang.isEmpty()
                && booking.spinnerSeatBerangkat.getAdapter() != null && booking.spinnerSeatPulang.getAdapter() != null
                && booking.kuotaBerangkatText.getText().toString().matches("[0-9]+") && booking.kuotaPulangText.getText().toString().matches("[0-9]+"));
        quiet();
        return booking;
    }

    /**
     * Dashboard review: the district's trips come back and fill the domisili filter (each origin once, then "All");
     * a trip row of its list (TransportListAdapter, as the screen builds it) opens the trip's passengers.
     */
    @Test
    public void dashboardReviewListsPlacesAndATripsPassengers() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.manageButton.getVisibility() == View.VISIBLE);
        TransportDashboardReview review = (TransportDashboardReview) follow(menu, menu.dashboardButton);
        waitFor(() -> review.spnDomicile.getAdapter() != null && review.spnDomicile.getAdapter().getCount() == 4);
        // the trips come by date and time: yesterday's 05:00 from Kota Baru first
        assertEquals(java.util.Arrays.asList("Kota Baru", "Mess Batulicin", "Site JIEP", "All"), review.rute.subList(0, 4));
        assertEquals(token, last("ServiceTransport/ReadListVwTransportTransByTanggal").getHeader("Authorization"));

        List<ClsVwTransportTrans> trips = new ArrayList<>();
        for (JsonElement t : tripsOfDay()) {
            ClsVwTransportTrans trip = new Gson().fromJson(t, ClsVwTransportTrans.class);
            if (trip.getTanggal().equals(day(0)) && trip.getBis().equals("BIS-01") && trip.getDari().equals("Mess Batulicin")) trips.add(trip);
        }
        assertEquals(1, trips.size());
        review.mrecyle.setAdapter(new TransportListAdapter(review, trips));
        review.mrecyle.setVisibility(View.VISIBLE);
        row(review.mrecyle, 0).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(TransportDetailReview.class.getName(), next.getComponent().getClassName());
        TransportDetailReview passengers = Robolectric.buildActivity(TransportDetailReview.class, next).setup().get();
        // today's BIS-01 departure carries p10001 (seat 3) and p10003 (seat 4)
        waitFor(() -> passengers.rv_pkh.getVisibility() == View.VISIBLE && passengers.rv_pkh.getAdapter().getItemCount() == 2);
        assertEquals(day(0), last("ServiceTransport/ReadDataSeat").getRequestUrl().queryParameter("tanggal"));
        assertTrue(String.join("|", texts(row(passengers.rv_pkh, 0))).contains("Andi Saputra"));
    }

    /** Manage Bis: a trip opens its route; a new driver saved reaches the backend's trip; the same place both ways is refused. */
    @Test
    public void manageBisEditsARoute() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.manageButton.getVisibility() == View.VISIBLE);
        TransportManageBis manage = (TransportManageBis) follow(menu, menu.manageButton);
        waitFor(() -> manage.recyclerView.getVisibility() == View.VISIBLE && manage.recyclerView.getAdapter() != null
                && manage.recyclerView.getAdapter().getItemCount() > 0);
        row(manage.recyclerView, 0).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(TransportUpdateRouteBis.class.getName(), next.getComponent().getClassName());
        String pid = next.getStringExtra("pid_route");
        TransportUpdateRouteBis route = Robolectric.buildActivity(TransportUpdateRouteBis.class, next).setup().get();
        waitFor(() -> route.toSpinner.getAdapter() != null && !route.driverNameInput.getText().toString().isEmpty());
        JsonObject before = get("ServiceTransport/ReadRouteTransByPid?pid=" + pid).getAsJsonObject();
        assertEquals(before.get("tujuan").getAsString(), route.toSpinner.getSelectedItem().toString());

        route.driverNameInput.setText("Hendra Wijaya");
        route.submitButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Detail route berhasil dirubah!"));
        assertEquals("Hendra Wijaya", get("ServiceTransport/ReadRouteTransByPid?pid=" + pid).getAsJsonObject().get("driver_nama").getAsString());

        // the same place as origin and destination is refused, the trip kept
        route.toSpinner.setSelection(route.fromSpinner.getSelectedItemPosition());
        route.submitButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Asal dan tujuan tidak boleh sama."));
        assertEquals(before.get("tujuan").getAsString(), get("ServiceTransport/ReadRouteTransByPid?pid=" + pid).getAsJsonObject().get("tujuan").getAsString());
    }

    /** Ganti Bis: the records of the first change shift; a record opens its edit, whose new change shift reaches the backend. */
    @Test
    public void gantiBisChangesARecordsChangeShift() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.gantiButton.getVisibility() == View.VISIBLE);
        TransportGantiBis ganti = (TransportGantiBis) follow(menu, menu.gantiButton);
        // "CS SPREADER" is the first change shift: only its record GB-1 is listed
        waitFor(() -> ganti.rv_pkh.getVisibility() == View.VISIBLE && ganti.rv_pkh.getAdapter() != null && ganti.rv_pkh.getAdapter().getItemCount() == 1);
        row(ganti.rv_pkh, 0).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(ganti).getNextStartedActivity();
        assertEquals("GB-1", next.getStringExtra("pid_route"));
        TransportUpdateGantiBis edit = Robolectric.buildActivity(TransportUpdateGantiBis.class, next).setup().get();
        waitFor(() -> edit.changeShiftSpinner.getAdapter() != null && edit.changeShiftSpinner.getAdapter().getCount() == 2);
        edit.changeShiftSpinner.setSelection(1);
        edit.submitButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Detail Ganti Bis berhasil dirubah!"));
        JsonObject kept = get("ServiceTransport/ListFleetTransportGantiBis").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("CS CARDIF", kept.get("changeshift").getAsString());
        assertEquals("BIS-01", kept.get("bis").getAsString());
    }

    /** Manage Bis Change Shift: the fleet of the first change shift; a record opens its edit, whose change shift reaches the backend. */
    @Test
    public void manageChangeShiftMovesAFleetRecord() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.manageChangeShiftButton.getVisibility() == View.VISIBLE);
        TransportManageBisChangeShift manage = (TransportManageBisChangeShift) follow(menu, menu.manageChangeShiftButton);
        // "CS SPREADER" first: its two fleet records FCS-1 and FCS-2
        waitFor(() -> manage.recyclerView.getVisibility() == View.VISIBLE && manage.adapter != null && manage.adapter.getItemCount() == 2);
        row(manage.recyclerView, 0).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals("FCS-1", next.getStringExtra("pid_route"));
        TransportUpdateRouteBisChangeShift edit = Robolectric.buildActivity(TransportUpdateRouteBisChangeShift.class, next).setup().get();
        waitFor(() -> edit.changeShiftSpinner.getAdapter() != null && edit.changeShiftSpinner.getAdapter().getCount() == 2);
        edit.changeShiftSpinner.setSelection(1);
        edit.submitButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Detail Change Shift berhasil dirubah!"));
        JsonObject kept = get("ServiceTransport/ListFleetTransportChangeShift").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("CS CARDIF", kept.get("changeshift").getAsString());
        assertEquals("LV-101", kept.get("fleet").getAsString());
    }

    /**
     * The session ends while BIS02, a route, a Ganti Bis record and a change shift record are open: each save is
     * answered 401 without a body and says that the system has a problem.
     */
    @Test
    public void savesOfAnEndedSessionShowTheSystemError() throws Exception {
        start("p10001", "Pama#2024");
        TransportDetailBerangkatPulang detail = (TransportDetailBerangkatPulang) open("BIS02");
        settle(detail);
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        waitFor(() -> menu.manageButton.getVisibility() == View.VISIBLE);
        TransportManageBis manage = (TransportManageBis) follow(menu, menu.manageButton);
        waitFor(() -> manage.recyclerView.getAdapter() != null && manage.recyclerView.getAdapter().getItemCount() > 0);
        TransportUpdateRouteBis route = (TransportUpdateRouteBis) follow(manage, row(manage.recyclerView, 0).findViewById(R.id.lnr_master));
        waitFor(() -> route.toSpinner.getAdapter() != null && !route.driverNameInput.getText().toString().isEmpty());
        TransportGantiBis ganti = (TransportGantiBis) follow(menu, menu.gantiButton);
        waitFor(() -> ganti.rv_pkh.getAdapter() != null && ganti.rv_pkh.getAdapter().getItemCount() == 1);
        TransportUpdateGantiBis bus = (TransportUpdateGantiBis) follow(ganti, row(ganti.rv_pkh, 0).findViewById(R.id.lnr_master));
        waitFor(() -> bus.changeShiftSpinner.getAdapter() != null && bus.changeShiftSpinner.getAdapter().getCount() == 2);
        TransportManageBisChangeShift shifts = (TransportManageBisChangeShift) follow(menu, menu.manageChangeShiftButton);
        waitFor(() -> shifts.adapter != null && shifts.adapter.getItemCount() == 2);
        TransportUpdateRouteBisChangeShift shift = (TransportUpdateRouteBisChangeShift) follow(shifts, row(shifts.recyclerView, 0).findViewById(R.id.lnr_master));
        waitFor(() -> shift.changeShiftSpinner.getAdapter() != null && shift.changeShiftSpinner.getAdapter().getCount() == 2);

        backend.endSessions();
        for (View submit : new View[]{detail.btnSubmit, route.submitButton, bus.submitButton, shift.submitButton}) {
            submit.performClick();
            clickDialogButton("Yes");
            waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        }
    }

    /**
     * A booking of My Booking opens its trip's passengers; the seat's scan (the scanner's result handed over as the
     * camera does) and Yes confirm the passenger seated, which the backend keeps.
     */
    @Test
    public void scannedSeatConfirmsThePassengerSeated() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        TransportMyBook book = (TransportMyBook) follow(menu, menu.bookingButton);
        waitFor(() -> book.recyclerView.getVisibility() == View.VISIBLE && book.adapter != null && book.adapter.getItemCount() == 3);
        // today's return (BIS-01 from the site at 18:00, seat 3, not seated yet)
        row(book.recyclerView, 1).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(TransportDetailBooking.class.getName(), next.getComponent().getClassName());
        TransportDetailBooking seats = Robolectric.buildActivity(TransportDetailBooking.class, next).setup().get();
        waitFor(() -> seats.rv_pkh.getAdapter() != null && seats.rv_pkh.getAdapter().getItemCount() == 1);
        assertEquals("Site JIEP", last("ServiceTransport/ReadDataSeat").getRequestUrl().queryParameter("dari"));

        row(seats.rv_pkh, 0).findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(seats).getNextStartedActivity();
        assertEquals(TransportBarcode.class.getName(), scan.getComponent().getClassName());
        TransportBarcode scanner = Robolectric.buildActivity(TransportBarcode.class, scan).setup().get();
        scanner.handleResult(new Result("B001-03", null, null, BarcodeFormat.QR_CODE));
        idle();
        assertTrue(dialogText().contains("Apakah anda sudah menempati di kursi ini?"));
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Anda terkonfirmasi duduk disini!"));
        RecordedRequest sent = last("ServiceTransport/UpdateIsDuduk");
        assertEquals("B001", sent.getRequestUrl().queryParameter("actualbis"));
        assertEquals("03", sent.getRequestUrl().queryParameter("actualkursi"));
        JsonArray aboard = get("ServiceTransport/ReadDataSeat?tanggal=" + day(0) + "&bis=BIS-01&dari=Site%20JIEP&jamberangkat=18:00").getAsJsonArray();
        assertTrue(aboard.get(0).getAsJsonObject().get("isduduk").getAsBoolean());
    }

    /** My ticket today: today's departure and return seats; a refused session hides the ticket. */
    @Test
    public void myTicketTodayShowsTodaysSeats() throws Exception {
        start("p10001", "Pama#2024");
        FormTransportasiMenu menu = (FormTransportasiMenu) open("BIS01");
        TransportMyBookToday ticket = (TransportMyBookToday) follow(menu, menu.myTicketTodayButton);
        waitFor(() -> ticket.returnSeatText.getText().length() > 0 && ticket.departSeatText.getText().length() > 0);
        assertEquals(View.VISIBLE, ticket.availableLayout.getVisibility());
        assertEquals("BIS-01 - Seat : 3", ticket.departSeatText.getText().toString());
        assertEquals("Site JIEP - Mess Batulicin (18:00)", ticket.returnText.getText().toString());

        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "not-a-session").commit();
        TransportMyBookToday refused = (TransportMyBookToday) follow(menu, menu.myTicketTodayButton);
        waitFor(() -> backend.received("ServiceTransport/ReadMySeatPulangToday").size() == 2 && refused.availableLayout.getVisibility() == View.GONE);
        assertEquals("", refused.departSeatText.getText().toString());
    }

    // ---- helpers

    private JsonArray tripsOfDay() throws Exception {
        return get("ServiceTransport/ReadListVwTransportTransByTanggal?tanggal=").getAsJsonArray();
    }

    /** Waits until the screen's chain of calls is over (no new request for a while) and both trip pids are set. */
    private void settle(TransportDetailBerangkatPulang detail) throws Exception {
        waitFor(() -> !detail.pidBerangkat.isEmpty() && !detail.pidPulang.isEmpty()
                && detail.spinnerSeatBerangkat.getAdapter() != null && detail.spinnerSeatPulang.getAdapter() != null);
        quiet();
    }

    /** Waits until no new request of the booking screens' calls comes for a while. */
    private void quiet() throws Exception {
        int quiet = 0, asked = asked();
        for (int i = 0; i < 200 && quiet < 6; i++) {
            idle();
            Thread.sleep(50);
            int now = asked();
            quiet = now == asked ? quiet + 1 : 0;
            asked = now;
        }
        idle();
    }

    private int asked() {
        int n = 0;
        for (String route : ROUTES) n += backend.received("ServiceTransport/" + route).size();
        return n;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private Activity follow(Activity from, View button) {
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", "JIEP")
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private void post(String route, JsonElement body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "site.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertTrue(reply.toString(), reply.get("status").getAsBoolean());
    }

    private JsonElement get(String route) throws Exception {
        String path = route.startsWith("ServiceHome") ? "app.company.example/api/" : "site.company.example/api/";
        Request request = new Request.Builder().url(backend.url() + path + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
