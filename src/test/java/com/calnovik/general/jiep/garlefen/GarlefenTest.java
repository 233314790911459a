package com.calnovik.general.jiep.garlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garlefen.activity.GarlefenDashboard;
import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.jiep.garlefen.activity.VideoPlay;
import com.calnovik.general.jiep.garlefen.activity.Videolearning;
import com.calnovik.general.jiep.garlefen.chat.view.FriendListActivity;
import com.calnovik.general.jiep.garlefen.chat.view.ListChatActivity;
import com.calnovik.general.jiep.garlefen.chat.view.MainChatActivity;
import com.calnovik.general.jiep.garlefen.chat.view.SelectCategoryActivity;
import com.calnovik.general.jiep.garlefen.chat.view.VerifikasiAkun;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.garlefen.fragment.GarlefenHomeFragment;
import app.garlefen.fragment.GarlefenILearningFragment;
import app.garlefen.fragment.GarlefenResourcesFragment;
import app.garlefen.fragment.HostFragment;
import app.garlefen.fragment.PseBooksFragment;
import app.garlefen.fragment.PseResultsFragment;
import app.srgs.category.CategoryConstants;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * garleFen as the home menu opens it (GRF01 PSE Search, GRF02 Video Learning, GRF03 Chat): a search
 * and its history, a division's videos and one played, a chat partner picked and a conversation on
 * both sides; then the rules and error paths these rest on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class GarlefenTest {

    private StandInBackend backend;
    private final Map<String, JsonObject> entries = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        CategoryConstants.categoryCode = 0;
        CategoryConstants.allCategoryLabel = "AllCategory";
        String token = signIn("p10001", "Pama#2024", "Andi Saputra");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject home = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        for (JsonElement m : home.getAsJsonArray("menu")) {
            entries.put(m.getAsJsonObject().get("appl_id").getAsString(), m.getAsJsonObject());
        }
        FirebaseDatabase.getInstance().getReference("").updateChildren(new HashMap<>(Map.of("messages", new HashMap<>())));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Search: a keyword searched from the entry's screen lists the matching files and goes into the history. */
    @Test
    public void searchListsMatchingFilesAndKeepsTheKeyword() throws Exception {
        PseSearch search = (PseSearch) open("GRF01");
        PseResultsFragment results = search("hauler", search);

        assertEquals(List.of("Hauler Pre-Start Checklist", "Hauler Loading Procedure", "Tyre Handbook"), titles(results));
        assertEquals(View.VISIBLE, results.resultsList.getVisibility());
        assertEquals("hauler", form(last("ServicePse/InsertLogSearch")).get("keyword"));
        waitFor(() -> search.loadHistory().size() == 1);
        assertEquals("hauler", search.loadHistory().get(0).getText());

        // a result opened is logged with its application and file
        ClsPse.CLsSearchData image = search("layout", search).results.get(0);
        search.openSearchResult(image);
        waitFor(() -> !backend.received("ServicePse/InsertSaveLogAkses").isEmpty());
        Map<String, String> logged = form(last("ServicePse/InsertSaveLogAkses"));
        assertEquals("CDO", logged.get("app_file"));
        assertEquals("pit-layout.png", logged.get("nama_file"));
        assertEquals(2, search.loadHistory().size());

        // a keyword deleted from the history is gone from the phone's copy too
        search.deleteSearchHistory("hauler");
        waitFor(() -> search.loadHistory().size() == 1);
        assertEquals("layout", search.loadHistory().get(0).getText());
    }

    /** Video learning: the entry's division lists its videos; one tapped plays with its knowledge item and earns a view. */
    @Test
    public void divisionVideosListAndOnePlays() throws Exception {
        Videolearning videos = (Videolearning) open("GRF02");
        waitFor(() -> videos.videoList.size() == 2);
        assertEquals("OPR", last("ServiceGarlefen/GetVideoByDiv").getRequestUrl().queryParameter("div"));
        assertEquals("OPERATION DIVISION", ((TextView) videos.findViewById(R.id.txt_divisi)).getText().toString());
        layOut(videos.playlistView);
        assertEquals(2, videos.playlistView.getChildCount());

        videos.playlistAdapter.listener.onVideoSelected(videos.videoList.get(1));
        Intent played = shadowOf(videos).getNextStartedActivity();
        assertEquals("KM-002", played.getStringExtra("pid"));
        VideoPlay play = Robolectric.buildActivity(VideoPlay.class, played).setup().get();
        waitFor(() -> play.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pit Road Maintenance", play.titleView.getText().toString());
        assertEquals("KM-002", last("ServiceGarlefen/GetDetailKnowledge").getRequestUrl().queryParameter("pid"));
    }

    /** Chat: a partner picked from the entry's list, a message sent; the partner sees it unread in the chat list and reads it. */
    @Test
    public void messageSentToAPartnerIsReadOnTheOtherSide() throws Exception {
        SelectCategoryActivity pick = (SelectCategoryActivity) open("GRF03");
        waitFor(() -> pick.categories.size() == 2);   // the caller is not a partner of their own
        layOut(pick.recyclerView);
        assertEquals("Dewi Anggraini (Operation)", ((TextView) pick.recyclerView.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        pick.recyclerView.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());

        MainChatActivity chat = (MainChatActivity) follow(pick);
        assertEquals("Dewi Anggraini (Operation)", chat.getTitle().toString());
        chat.messageInput.setText("Jadwal training besok?");
        chat.findViewById(R.id.btnSend).performClick();
        idle();
        assertEquals(1, chat.threadChats.size());
        assertEquals("p10001", chat.threadChats.get(0).getSenderId());
        DataSnapshot stored = snapshot("messages/p10001_p10003_Operation");
        DataSnapshot message = stored.getChildren().iterator().next();
        assertEquals("Jadwal training besok?", message.child("text").getValue());
        assertEquals("p10003", message.child("receiverid").getValue());
        assertEquals(false, message.child("isread").getValue());

        // the partner: the chat entry (VerifikasiAkun) opens the chat list, which shows the message unread
        signIn("p10003", "Shops#77", "Dewi Anggraini");
        VerifikasiAkun verify = Robolectric.buildActivity(VerifikasiAkun.class).setup().get();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        ListChatActivity list = (ListChatActivity) follow(verify);
        assertTrue(list instanceof FriendListActivity);
        assertEquals(1, list.chats.size());
        layOut(list.recyclerView);
        View row = list.recyclerView.getChildAt(0);
        assertEquals("Andi Saputra (Operation)", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Jadwal training besok?", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvCountChat)).getText().toString());

        row.performClick();
        MainChatActivity reply = (MainChatActivity) follow(list);
        assertEquals(1, reply.threadChats.size());
        assertEquals(true, snapshot("messages/p10001_p10003_Operation").getChildren().iterator().next().child("isread").getValue());
    }

    /** garleFen's home: the profile with a point per video viewed, the chat button to the chat entry; the iLearning tab puts viewed videos first;
     *  the Resources tab's links to other sites open in the browser. */
    @Test
    public void dashboardShowsProfilePointsAndOpensTheChat() throws Exception {
        Request view = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceGarlefen/UpdateView?pid=KM-003&pidAttachment=ATT-003&nrp=10001&title=Tyre")
                .header("Authorization", new SecurePreferences(RuntimeEnvironment.getApplication()).getString("token")).build();
        new OkHttpClient().newCall(view).execute().close();
        GarlefenDashboard dashboard = (GarlefenDashboard) open("GRF04");
        GarlefenHomeFragment home = (GarlefenHomeFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> home.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", home.nameText.getText().toString());
        assertEquals("PLANT", home.divisionText.getText().toString());
        assertEquals("1", home.pointText.getText().toString());

        home.chatFab.performClick();
        assertEquals(VerifikasiAkun.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        dashboard.selectTab(GarlefenDashboard.TAB_ILEARNING);
        idle();
        GarlefenILearningFragment learning = (GarlefenILearningFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> learning.playlistItems.size() == 3);
        assertEquals(1, learning.popularItems.size());
        assertEquals("ATT-003", learning.popularItems.get(0).getPID_ATTACHMENT());

        dashboard.selectTab(GarlefenDashboard.TAB_RESOURCES);
        idle();
        GarlefenResourcesFragment resources = (GarlefenResourcesFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> resources.contentLayout.getVisibility() == View.VISIBLE);
        shadowOf(resources.webView).getWebViewClient().shouldOverrideUrlLoading(resources.webView, "https://outside.example/page");
        assertEquals("https://outside.example/page", shadowOf(dashboard).getNextStartedActivity().getDataString());
        assertEquals(resources.webUrl, shadowOf(resources.webView).getLastLoadedUrl());
    }

    // ---- rules and error paths ----

    /**
     * Search rules: the category picked narrows the files to its application; a keyword that nothing holds shows
     * "no data"; a tab loaded anew asks from its first page.
     */
    @Test
    public void searchHonoursTheCategoryAndShowsNoData() throws Exception {
        PseSearch search = (PseSearch) open("GRF01");
        CategoryConstants.allCategoryLabel = "Jarvis";
        PseResultsFragment jarvis = search("hauler", search);
        assertEquals(List.of("Tyre Handbook"), titles(jarvis));
        assertEquals("Jarvis", form(last("ServicePse/SearchingData")).get("filter"));

        CategoryConstants.allCategoryLabel = "AllCategory";
        PseResultsFragment none = search("excavator", search);
        assertEquals(View.VISIBLE, none.noDataLayout.getVisibility());
        assertTrue(none.results.isEmpty());

        // the Video tab loaded anew after two more pages were scrolled asks from its first page again
        search("hauler", search);
        search.videoLayout.performClick();
        idle();
        HostFragment videos = (HostFragment) search.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> !backend.received("ServicePse/SearchingDataVideo").isEmpty() && videos.loadingLayout.getVisibility() == View.GONE);
        videos.pageIndex = 2;
        videos.offset = 40;
        int asked = backend.received("ServicePse/SearchingDataVideo").size();
        videos.tryAgainButton.performClick();
        // the reload's request is the one from offset 0, or 40 where the scrolled offset is kept; a next page
        // asked by the list's scrolling meanwhile comes from another offset
        List<String> reload = new java.util.ArrayList<>();
        waitFor(() -> {
            reload.clear();
            List<RecordedRequest> asks = backend.received("ServicePse/SearchingDataVideo");
            for (RecordedRequest r : asks.subList(asked, asks.size())) {
                if (List.of("0", "40").contains(form(r).get("skip"))) reload.add(form(r).get("skip"));
            }
            return !reload.isEmpty() && videos.loadingLayout.getVisibility() == View.GONE;
        });
        assertEquals(List.of("0"), reload);
        assertEquals(View.GONE, videos.noDataLayout.getVisibility());
    }

    /** Books: a book that comes without a description is listed on the Book tab with an empty one. */
    @Test
    public void bookWithoutDescriptionIsListed() throws Exception {
        PseSearch search = (PseSearch) open("GRF01");
        search("drill", search);
        search.bookLayout.performClick();
        idle();
        PseBooksFragment books = (PseBooksFragment) search.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> !backend.received("ServicePse/SearchingDataBook").isEmpty() && books.progressLayout.getVisibility() == View.GONE);
        assertEquals("drill", form(last("ServicePse/SearchingDataBook")).get("keyword"));

        layOut(books.recyclerView);
        View row = books.recyclerView.getChildAt(0);
        assertEquals("GARLEFEN", ((TextView) row.findViewById(R.id.tv_app_id)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
    }

    /** An empty message is not sent; long-tapped messages are deleted (marked so) and leave the thread and the list. */
    @Test
    public void emptyMessageIsRefusedAndSelectedMessagesAreDeleted() throws Exception {
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("nrpfriendChatGarlefen", "p10003");
        prefs.putString2("namafriendChatGarlefen", "Dewi Anggraini");
        prefs.putString2("categoryipeakchat", "Operation");
        MainChatActivity chat = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        chat.findViewById(R.id.btnSend).performClick();
        idle();
        assertNotNull(chat.messageInput.getError());
        assertNull(snapshot("messages/p10001_p10003_Operation").getValue());

        chat.messageInput.setText("Salah kirim");
        chat.findViewById(R.id.btnSend).performClick();
        idle();
        View bubble = chat.adapter.getView(0, null, chat.listView).findViewById(R.id.layout);
        bubble.performLongClick();
        assertEquals(View.VISIBLE, chat.deleteButton.getVisibility());
        chat.deleteButton.performClick();
        idle();
        assertTrue(chat.threadChats.isEmpty());
        assertEquals(true, snapshot("messages/p10001_p10003_Operation").getChildren().iterator().next().child("isDeleted").getValue());

        ListChatActivity list = Robolectric.buildActivity(ListChatActivity.class).setup().get();
        idle();
        assertTrue(list.chats.isEmpty());
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
    }

    /** An expired session: the partner list offers a retry, the division's videos show the error view. */
    @Test
    public void expiredSessionIsRefused() throws Exception {
        backend.endSessions();
        SelectCategoryActivity pick = (SelectCategoryActivity) open("GRF03");
        waitFor(() -> !backend.received("ServiceGarlefen/IsPICCategory").isEmpty());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() != ApiContainer.loadingDialog);
        assertTrue(pick.categories.isEmpty());

        Videolearning videos = (Videolearning) open("GRF02");
        waitFor(() -> videos.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(videos.videoList.isEmpty());
    }

    // ---- helpers ----

    /** Signs in at the backend and keeps the session as LoginNewCallback does (token, login name as nrp, name). */
    private String signIn(String user, String password, String name) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        prefs.putString2("name", name);
        return token;
    }

    /** The screen a home menu entry opens, as the home tab's tap starts it. */
    private Activity open(String applId) throws Exception {
        JsonObject entry = entries.get(applId);
        assertNotNull(applId + " not in the menu", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private PseResultsFragment search(String keyword, PseSearch search) throws InterruptedException {
        int asked = backend.received("ServicePse/SearchingData").size();
        search.searchInput.setText(keyword);
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        PseResultsFragment results = (PseResultsFragment) search.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> backend.received("ServicePse/SearchingData").size() > asked && results.progressLayout.getVisibility() == View.GONE);
        assertEquals(keyword, form(last("ServicePse/SearchingData")).get("keyword"));
        return results;
    }

    /** The titles of the files listed (the loading footer at the end of a page aside). */
    private static List<String> titles(PseResultsFragment results) {
        List<String> titles = new java.util.ArrayList<>();
        for (ClsPse.CLsSearchData file : results.results) {
            if (file.getKEY_SEARCH_FILE() != null) titles.add(file.getKEY_SEARCH_FILE());
        }
        return titles;
    }

    private Activity follow(Activity from) {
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

    private static DataSnapshot snapshot(String path) {
        return FirebaseDatabase.getInstance().getReference(path).get().getResult();
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(java.net.URLDecoder.decode(kv[0], java.nio.charset.StandardCharsets.UTF_8),
                    kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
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
}
