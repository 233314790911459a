/*
 * Runs a search screen with a text box that offers history suggestions and voice input, five
 * result tabs shown as fragments, and handlers that open a chosen result as a downloaded file, an
 * image popup, a video screen or another activity. Typing, picking a suggestion, pressing the
 * keyboard search key and speaking all end the same way: the result area is shown, the keyword
 * goes to the server through searchRemote, and openSelectedTab rebuilds the current tab's fragment
 * with that text as its argument. The tab choice and the category filter live in static fields of
 * CategoryConstants, so other code that reads them sees the same values. Search history is cached
 * as JSON under the preference key pse_history and turned into suggestion rows by loadHistory.
 * File downloads go through openOrDownloadFile and PdfDownloadTask, which share the fileName and
 * downloading fields.
 */
package com.calnovik.general.jiep.garlefen.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnovik.general.model.ClsPse;
import com.calnovik.general.model.SearchModel;
import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.ceylonlabs.imageviewpopup.ImagePopup;

import app.callbacks.ServerConfig;
import app.auth.account.ModuleLauncher;
import app.garlefen.adapter.SearchAdapter;
import garlefen.callback.PseSearchClickListener;
import garlefen.callback.PseSearchDropdownRunnable;
import garlefen.callback.PseSearchHistoryCallback;
import garlefen.callback.PseSearchNoopCallback;
import garlefen.callback.PseSearchResponseCallback;
import app.srgs.category.CategoryConstants;
import app.garlefen.fragment.PseBooksFragment;
import app.garlefen.fragment.PseImagesFragment;
import app.garlefen.fragment.PsePodcastFragment;
import app.garlefen.fragment.PseResultsFragment;
import app.garlefen.fragment.HostFragment;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseSearch extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public SecurePreferences prefs;
    public ImageView micButton, optionButton, clearButton;
    public LinearLayout allLayout, imageLayout, videoLayout, bookLayout, podcastLayout, resultLayout;
    /**
     * Set by openOrDownloadFile, then read by PdfDownloadTask to name the output file and by
     * onPostExecute to open it.
     */
    public String fileName;
    /**
     * The array index doubles as the code stored in CategoryConstants.categoryCode, and the label
     * at that index becomes the filter that showFragment passes to every fragment.
     */
    public String category[] = {"All Category", "garleFen", "CDO", "Jarvis"};
    public View lineAll, lineImage, lineVideo, lineBook, linePodcast;
    public AutoCompleteTextView searchInput;
    /**
     * Taken from the "voice" intent extra, which defaults to false. When true, onCreate opens the
     * speech recognizer at once instead of focusing the text box.
     */
    public boolean voiceSearch = false;
    /**
     * Read by the download loop on a background thread and cleared by the progress dialog's Cancel
     * button. openOrDownloadFile sets it back to true before each new download, so an earlier
     * cancel does not stop the next one.
     */
    public boolean downloading = true;
    /**
     * Holds the URL while the storage permission request is open; onRequestPermissionsResult takes
     * it and clears it.
     */
    private String pendingUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garlefen_pse_search);
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android M and later, the light status bar flag makes the status bar icons
                // dark, so they stay visible over the transparent bar set below. This call
                // replaces the whole flag value set earlier.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }

        prefs = new SecurePreferences(this);
        Intent intent = getIntent();
        voiceSearch = intent.getBooleanExtra("voice", false);

        micButton = findViewById(R.id.img_mic);
        optionButton = findViewById(R.id.img_option);
        clearButton = findViewById(R.id.img_clear);
        searchInput = findViewById(R.id.at_search);
        allLayout = findViewById(R.id.lnr_all);
        imageLayout = findViewById(R.id.lnr_img);
        videoLayout = findViewById(R.id.lnr_vid);
        bookLayout = findViewById(R.id.lnr_book);
        podcastLayout = findViewById(R.id.lnr_pod);
        lineAll = findViewById(R.id.line_all);
        lineImage = findViewById(R.id.line_img);
        lineVideo = findViewById(R.id.line_vid);
        lineBook = findViewById(R.id.line_book);
        linePodcast = findViewById(R.id.line_pod);
        resultLayout = findViewById(R.id.lnr_result);

        allLayout.setOnClickListener(view -> showAllTab());
        imageLayout.setOnClickListener(view -> showImageTab());
        videoLayout.setOnClickListener(view -> showVideoTab());
        bookLayout.setOnClickListener(view -> showBookTab());
        podcastLayout.setOnClickListener(view -> showPodcastTab());

        optionButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(PseSearch.this);
            builder.setTitle("Select Category");
            // The dialog preselects the stored code. Tapping item i stores both its label and its
            // index in the static fields and closes the dialog without rerunning the search, so
            // the new filter takes effect on the next showFragment call.
            builder.setSingleChoiceItems(category, CategoryConstants.categoryCode, (dialogInterface, i) -> {
                CategoryConstants.allCategoryLabel = category[i];
                CategoryConstants.categoryCode = i;
                dialogInterface.dismiss();
            });
            builder.show();
        });

        micButton.setOnClickListener(view -> startVoiceSearch());

        // Setting empty text fires afterTextChanged, which brings the mic button back and reloads
        // the history suggestions.
        clearButton.setOnClickListener(v -> searchInput.setText(""));


//        Condition Autocomplete
        searchInput.setThreshold(0);
        // The threshold of 0 set above lets the dropdown open before anything is typed. On gaining
        // focus, the adapter is rebuilt from the cached history and PseSearchDropdownRunnable is
        // posted 500 ms later. Losing focus closes the dropdown.
        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ArrayList<SearchModel> histories = loadHistory();
                SearchAdapter searchAdapterSuggestion = new SearchAdapter(this, R.layout.item_pse_dropdown_search, histories);
                searchInput.setAdapter(searchAdapterSuggestion);
                if (searchInput.hasFocus()) {
                    try {
                        new Handler().postDelayed(new PseSearchDropdownRunnable(this), 500);
                    } catch (Exception ignored){

                    }
                }

            } else {
                searchInput.dismissDropDown();
            }
        });

        // ini untuk response klik listview yang ada di dropdown/auto complete text view
        searchInput.setOnItemClickListener((parent, view, position, id) -> {
            // Focus is cleared before setText, so afterTextChanged sees an unfocused box and does
            // not request server suggestions for the chosen text.
            searchInput.clearFocus();
            Object item = parent.getItemAtPosition(position);
            String convertString;
            convertString = ((SearchModel) item).getText();

            // A suggestion row with empty text does nothing.
            if (!TextUtils.isEmpty(convertString)) {
                // SEARCH TEXT
                searchInput.setText(convertString);
                if (!convertString.equals("")) {
                    searchInput.clearFocus();
                    searchInput.dismissDropDown();
                }
                resultLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                        0);
                // Shows the results area and hides the keyboard, then rebuilds the selected tab's
                // fragment with the new keyword and records the keyword on the server.
                openSelectedTab();
                searchRemote(searchInput.getText().toString());

            }
        });

        // ini untuk pencarian selain suara
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Suggestions are fetched only while the box has focus and holds more than three
                // characters. Typing "boo" sends nothing, "book" sends a request, and every later
                // keystroke sends another. The reply is handled by PseSearchResponseCallback.
                if (!searchInput.getText().toString().isEmpty()) {
                    if (searchInput.hasFocus()) {
                        if (searchInput.getText().toString().length() > 3) {
                            ApiClient.getService().getSearchHistory(prefs.getString("token"),
                                    searchInput.getText().toString()).enqueue(new PseSearchResponseCallback(PseSearch.this));
                        }
                    }
                    clearButton.setVisibility(View.VISIBLE);
                    micButton.setVisibility(View.GONE);
                } else {
                    // With empty text, suggestions fall back to the local history, which is shown
                    // at once if the box has focus, and the mic button replaces the clear button.
                    ArrayList<SearchModel> histories = loadHistory();
                    SearchAdapter searchAdapterSuggestion = new SearchAdapter(PseSearch.this, R.layout.item_pse_dropdown_search, histories);
                    searchInput.setAdapter(searchAdapterSuggestion);
                    if (searchInput.hasFocus()) {
                        searchInput.showDropDown();
                    }

                    clearButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only the keyboard's search action is handled; returning true consumes it. Any other
        // action returns false, so the default handling runs.
        searchInput.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                // SEARCH TEXT
                searchInput.clearFocus();
                resultLayout.setVisibility(View.VISIBLE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                        0);
                searchRemote(searchInput.getText().toString());
                openSelectedTab();
                return true;
            }
            return false;
        });

        // Each new screen starts with the all-results code, so openSelectedTab shows the
        // all-results fragment until a tab is tapped.
        CategoryConstants.categoryType = 0;
        if (voiceSearch) {
            startVoiceSearch();
        } else {
            // The keyboard is requested on a Handler 500 ms later rather than directly during
            // onCreate.
            searchInput.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 500);
        }
    }

    /**
     * Parses the JSON array stored under pse_history and maps each entry's KEY_WORD_SEARCH to a
     * SearchModel tagged "1-HISTORY", keeping the stored order and any duplicates. A missing or
     * empty value yields an empty list, so the adapter shows no rows.
     */
    public final ArrayList<SearchModel> loadHistory() {
        ArrayList<SearchModel> histories = new ArrayList<>();

        String dataHistory = prefs.getString("pse_history");
        if (!TextUtils.isEmpty(dataHistory)) {
            Type type = new TypeToken<List<ClsPse.ClsHistorySearch>>() {
            }.getType();
            List<ClsPse.ClsHistorySearch> resultList = new Gson().fromJson(dataHistory, type);
            for (ClsPse.ClsHistorySearch his : resultList
            ) {
                histories.add(new SearchModel(his.getKEY_WORD_SEARCH(), "1-HISTORY"));
            }

            return histories;
        }
        return histories;
    }

    /**
     * Passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SPEECH_INPUT = 10;

    /**
     * Without RECORD_AUDIO permission, Android M and later show a confirmation dialog whose
     * buttons go to PseSearchClickListener; below M nothing happens. With the permission, the
     * system speech recognizer starts in free-form mode for the id-ID locale, and its result comes
     * back through onActivityResult.
     */
    public final void startVoiceSearch() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SpannableString message = new SpannableString("Orbit App"
                        + " mengakses mic untuk penelusuran menggunakan suara");
                // Bolds characters 0 to 8, the nine-character name at the start of the message.
                message.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ApiContainer.showSpannableDialog(PseSearch.this, com.calnovik.onepama.R.drawable.ic_mic_permission,
                        "Konfirmasi",
                        message,
                        "Setuju", "Tolak", new PseSearchClickListener(this));
            }
        } else {
            Intent voice = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voice.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            voice.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "id-ID");
            voice.putExtra(RecognizerIntent.EXTRA_PROMPT, "Mendengarkan...");
            startActivityForResult(voice, REQUEST_CODE_SPEECH_INPUT);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SPEECH_INPUT: {
                // A cancelled recognition or a missing data intent leaves the screen unchanged.
                // Otherwise the first hypothesis in EXTRA_RESULTS becomes the search text;
                // requireNonNull throws if that list is absent. The remaining steps match the
                // keyboard search.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchInput.setText(Objects.requireNonNull(result).get(0));
                    searchInput.clearFocus();
                    resultLayout.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                            0);
                    searchRemote(searchInput.getText().toString());
                    openSelectedTab();
                }
                break;
            }

        }
    }

    /**
     * Maps the static tab code back to a tab: 1 is images, 2 video, 3 books and 4 podcasts, while
     * 0 or any other value shows all results. Each show method writes its own code, so the tab
     * that was open before a search is the one rebuilt with the new keyword.
     */
    public final void openSelectedTab() {
        switch (CategoryConstants.categoryType) {
            case 1:
                showImageTab();
                break;
            case 2:
                showVideoTab();
                break;
            case 3:
                showBookTab();
                break;
            case 4:
                showPodcastTab();
                break;
            default:
                showAllTab();
                break;
        }
    }

    /**
     * Each show method builds a fresh fragment through showFragment, so it picks up the current
     * text and filter. It then shows only its own underline, moves focus to its tab and records
     * its code.
     */
    public final void showAllTab() {
        showFragment(new PseResultsFragment());
        lineAll.setVisibility(View.VISIBLE);
        lineImage.setVisibility(View.INVISIBLE);
        lineVideo.setVisibility(View.INVISIBLE);
        lineBook.setVisibility(View.INVISIBLE);
        linePodcast.setVisibility(View.INVISIBLE);
        allLayout.requestFocus();
        CategoryConstants.categoryType = 0;
    }

    public final void showBookTab() {
        showFragment(new PseBooksFragment());
        lineAll.setVisibility(View.INVISIBLE);
        lineImage.setVisibility(View.INVISIBLE);
        lineVideo.setVisibility(View.INVISIBLE);
        lineBook.setVisibility(View.VISIBLE);
        linePodcast.setVisibility(View.INVISIBLE);
        bookLayout.requestFocus();
        CategoryConstants.categoryType = 3;
    }

    public final void showPodcastTab() {
        showFragment(new PsePodcastFragment());
        lineAll.setVisibility(View.INVISIBLE);
        lineImage.setVisibility(View.INVISIBLE);
        lineVideo.setVisibility(View.INVISIBLE);
        lineBook.setVisibility(View.INVISIBLE);
        linePodcast.setVisibility(View.VISIBLE);
        podcastLayout.requestFocus();
        CategoryConstants.categoryType = 4;
    }

    /**
     * The video tab uses HostFragment as its content.
     */
    public final void showVideoTab() {
        showFragment(new HostFragment());
        lineAll.setVisibility(View.INVISIBLE);
        lineImage.setVisibility(View.INVISIBLE);
        lineVideo.setVisibility(View.VISIBLE);
        lineBook.setVisibility(View.INVISIBLE);
        linePodcast.setVisibility(View.INVISIBLE);
        videoLayout.requestFocus();
        CategoryConstants.categoryType = 2;
    }

    public final void showImageTab() {
        showFragment(new PseImagesFragment());
        lineAll.setVisibility(View.INVISIBLE);
        lineImage.setVisibility(View.VISIBLE);
        lineVideo.setVisibility(View.INVISIBLE);
        lineBook.setVisibility(View.INVISIBLE);
        linePodcast.setVisibility(View.INVISIBLE);
        imageLayout.requestFocus();
        CategoryConstants.categoryType = 1;
    }

    /**
     * Hanya Untuk Rekam Jejak History
     * */
    public final void searchRemote(String word) {
        // When the body is non-null and its status is true, the server's returned history replaces
        // pse_history and the suggestion adapter is rebuilt from it. The dropdown reopens only if
        // the box has focus, which every search flow has just cleared. A failure or a false status
        // leaves the cached history unchanged.
        ApiClient.getService().insertSearchKeyword(prefs.getString("token"),
                word).enqueue(new Callback<ClsPse.ClsResponse>() {
                    @Override
                    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                String valJson = ApiContainer.toJson(response.body().getDataHistory());
                                prefs.putString2("pse_history", valJson);

                                ArrayList<SearchModel> histories = loadHistory();
                                SearchAdapter searchAdapterSuggestion = new SearchAdapter(PseSearch.this, R.layout.item_pse_dropdown_search, histories);
                                searchInput.setAdapter(searchAdapterSuggestion);
                                if (searchInput.hasFocus()) {
                                    searchInput.showDropDown();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Removes a keyword from the user's search history; the server replies with the remaining
     * history, which replaces the local copy and the suggestions (PseSearchHistoryCallback).
     */
    public void deleteSearchHistory(String keyword) {
        ApiClient.getService().deleteSearchHistory(prefs.getString("token"), keyword).enqueue(new PseSearchHistoryCallback(this));
    }

    public final void openFile(String file) {
        String filePath = Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf") + "/" + file;
        File pdfFile = new File(filePath);
        Uri path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            path = Uri.fromFile(pdfFile);
        } else {
            path = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", pdfFile);
        }
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);

        String mMimeType = ApiContainer.getMimeTypeByExtension(file);

        pdfIntent.setDataAndType(path, mMimeType);
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(PseSearch.this, "Aplikasi pembuka file tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives the new fragment the current text as "keyword" and the trimmed category label as
     * "filter", then replaces whatever occupies R.id.content. The transaction is committed
     * asynchronously.
     */
    public void showFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", searchInput.getText().toString());
        bundle.putString("filter", CategoryConstants.allCategoryLabel.trim());
        fragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(R.id.content, fragment);
        tx.commit();
    }

    /**
     * Logs the access first, with a callback whose result is not used, then builds the file URL
     * with the hex form of URL_FILE as parameter u. Type checks ignore case, and a null type
     * becomes blank, so it matches no type branch and falls through to the final one. Direct-open
     * PDF or BOOK items are opened or downloaded. IMAGE items always open in a popup. Direct-open
     * VIDEO or PODCAST items open PreviewVideo. Everything else is routed by app id and the path
     * of URL_APP_FILE.
     */
    public void openSearchResult(ClsPse.CLsSearchData dt) {
        ApiClient.getService().insertSaveLogAkses(prefs.getString("token"),
                dt.getAPP_ID(), dt.getNAME_FILE()).enqueue(new PseSearchNoopCallback(this));

        String urlApi = ServerConfig.sapFileCryptUrl;
        String paramVal = ApiContainer.toHexString(ApiContainer.nullToBlank(dt.getURL_FILE()));
        String urlFinalWithParam = urlApi + "?" + "u" + "=" + paramVal;
        if (dt.isIS_DIRECT_OPEN() &&
                (ApiContainer.nullToBlank(dt.getTYPE_FILE()).equalsIgnoreCase("PDF") ||
                        ApiContainer.nullToBlank(dt.getTYPE_FILE()).equalsIgnoreCase("BOOK"))) {
            openOrDownloadFile(urlFinalWithParam,
                    ApiContainer.getFileNameFromPath(dt.getURL_FILE()));
        } else if (ApiContainer.nullToBlank(dt.getTYPE_FILE()).equalsIgnoreCase("IMAGE")) {
            ImagePopup imagePreviewDialog = new ImagePopup(this);
            // The popup uses a semi-transparent dark backdrop, draws no close icon and closes when
            // the image is tapped; Glide loads the built URL.
            imagePreviewDialog.setBackgroundColor(Color.parseColor("#B3000000"));
            imagePreviewDialog.setFullScreen(true);
            imagePreviewDialog.setHideCloseIcon(true);
            imagePreviewDialog.setImageOnClickClose(true);
            imagePreviewDialog.initiatePopupWithGlide(urlFinalWithParam);
            imagePreviewDialog.viewPopup();
        } else if (dt.isIS_DIRECT_OPEN() &&
                (ApiContainer.nullToBlank(dt.getTYPE_FILE()).equalsIgnoreCase("VIDEO") ||
                        ApiContainer.nullToBlank(dt.getTYPE_FILE()).equalsIgnoreCase("PODCAST"))) {

            String title = dt.getKEY_SEARCH_FILE();

            Intent intent = new Intent(this, PreviewVideo.class);
            intent.putExtra("header", ApiContainer.nullToBlank(title));
            intent.putExtra("urls", ApiContainer.nullToBlank(urlFinalWithParam));
            startActivity(intent);
        } else {
            // For the first app id checked, the sstrpid query value is appended to the report URL
            // and opened through ModuleLauncher. For the second, the games type only shows a
            // toast; otherwise the pid_my_knowledge value and the Uri path choose a detail screen,
            // video playback or a file download. Other app ids and unmatched paths do nothing.
            Uri uri = Uri.parse(ApiContainer.nullToBlank(dt.getURL_APP_FILE()));
            String path = ApiContainer.nullToBlank(uri.getPath());

            if (ApiContainer.nullToBlank(dt.getAPP_ID()).equalsIgnoreCase("JARVIS")) {
                String pid = uri.getQueryParameter("sstrpid");
                String extUrl = ServerConfig.reportUrl
                        + "DashboardJarvisEnh/Detail?s_pid_doc=" + pid;
                new ModuleLauncher(this,
                        dt.getKEY_MASTER_SEARCH_FILE(), "", extUrl);
            } else //noinspection ConstantConditions
                if (ApiContainer.nullToBlank(dt.getAPP_ID()).equalsIgnoreCase("GARLEFEN")) {
                    String pid = uri.getQueryParameter("pid_my_knowledge");

                    if (ApiContainer.nullToBlank(dt.getTYPE_FILE()).equalsIgnoreCase("games")) {
                        Toast.makeText(this, "Unsupport media file", Toast.LENGTH_SHORT).show();
                    }else if (path.contains("Knowledge/DetailKnowledge") || path.contains("Knowledge/DetailColeshare")) {
                        Intent intent = new Intent(this, DetailKmDatabase.class);
                        intent.putExtra("pseDirect", true);
                        intent.putExtra("pid_my_knowlege", pid);
                        startActivity(intent);
                    } else if (path.contains("ILearning/DetailKnowledge")) {
                        Intent intent = new Intent(this, VideoPlay.class);
                        intent.putExtra("pid", pid);
                        intent.putExtra("pidAtt", dt.getPID_FILE_PSE());
                        intent.putExtra("file", ApiContainer.getFileNameFromPath(dt.getURL_FILE()));
                        startActivity(intent);
                    } else if (path.contains("OfflineLibrary")) {
                        openOrDownloadFile(urlFinalWithParam,
                                ApiContainer.getFileNameFromPath(dt.getURL_FILE()));
                    }
                }
        }
    }

    // Installs a TLS socket factory that uses the platform's default certificate checks
    public static void useDefaultSslSocketFactory(PseSearch app) {
        // Passing null key and trust managers to SSLContext.init makes it use the platform
        // defaults. The factory is installed process-wide and applies to HTTPS connections created
        // after this call. Failures are only printed.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty MIME type means the extension is unknown, and the method stops with a toast before
     * storing anything. A file with the same name already in the folder is opened without
     * downloading. Otherwise the download starts at once if storage permission is held, or after
     * the request below is granted.
     */
    public void openOrDownloadFile(String url, String fileDownload) {
        String mime = ApiContainer.getMimeTypeByExtension(fileDownload);
        if (TextUtils.isEmpty(mime)) {
            Toast.makeText(this, "Format file tidak falid", Toast.LENGTH_SHORT).show();
            return;
        }
        fileName = fileDownload;
        File oldFile = new File(Environment.getExternalStoragePublicDirectory(
                "Android/data/com.calnovik.onepama/files/Pdf"
        )+ "/" + fileName);
        if (oldFile.exists()) {
            openFile(fileName);
        } else {
            downloading = true;
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new PdfDownloadTask().execute(url);
            } else {
                // Without storage permission, the permission is requested with code 1 and the
                // download starts once it is granted.
                pendingUrl = url;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted first result starts the download. The pending URL is
        // cleared first, so a repeated result cannot start it twice. After a denial the URL stays
        // until the next openOrDownloadFile call overwrites it.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingUrl != null) {
            String url = pendingUrl;
            pendingUrl = null;
            new PdfDownloadTask().execute(url);
        }
    }

    /**
     * Downloads one URL into the shared folder under fileName while a horizontal progress dialog
     * shows the percentage. doInBackground returns null on success or the exception text on
     * failure, and onPostExecute uses that to choose between opening the file and showing a toast.
     */
    public class PdfDownloadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Kept in the activity field so onProgressUpdate and onPostExecute reach the same
            // dialog. It cannot be cancelled by back or outside taps, so the Cancel button is the
            // only way to stop.
            progressDialog = new ProgressDialog(PseSearch.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Opening file...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Clearing downloading ends the read loop before its next read, and
                    // cancel(true) interrupts the worker thread. AsyncTask then calls onCancelled
                    // instead of onPostExecute, so the file is not opened.
                    downloading = false;
                    cancel(true);
                    dialogInterface.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            InputStream input = null;
            OutputStream output = null;
            File file = null;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();

                // Sets the default socket factory for HTTPS connections created after this point,
                // which includes the one url.openStream makes below.
                useDefaultSslSocketFactory(PseSearch.this);

                // connect makes the content length available. It is -1 when the server sends none,
                // and then no progress is published.
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // The folder is created if missing. If that fails, the FileOutputStream below
                // throws, and the catch block handles it.
                String path = Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf").getAbsolutePath();
                File file0;
                file0 = new File(path);
                if (!file0.exists()) {
                    file0.mkdirs();
                }

                file = new File(file0, fileName);
                output =
                        new FileOutputStream(file);

                // Reads in 4 KB chunks and checks downloading before each read. Progress uses long
                // arithmetic: 2048 of 8192 bytes gives 2048*100/8192 = 25, published as "25".
                byte[] data = new byte[4096];

                long total = 0;
                int count;
                while (downloading && (count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) {
                        publishProgress("" + (int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }

                // After a normal loop exit, a partial file is removed only when the flag was
                // cleared.
                if (!downloading && file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The finally block closes both streams again, which has no further effect on
                // streams that are already closed.
                output.flush();
                output.close();
                input.close();
            } catch (final Exception e) {
                // Any I/O error is logged, the partial file is removed, and the error is passed to
                // onPostExecute.
                Log.e("Error: ", String.valueOf(e.getMessage()), e);
                if (file != null && file.exists()) {
                    file.delete();
                }
                // A non-null return marks the download as failed for onPostExecute.
                return e.toString();
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Each value is a percentage string from publishProgress, in the range 0 to 100.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }


        @Override
        protected void onPostExecute(String unused) {
            // Resets and closes the dialog before either outcome is handled.
            progressDialog.setProgress(0);
            progressDialog.dismiss();
            // This runs on the main thread after the background work. After a failed download it
            // shows a message; otherwise it opens whatever file now has the stored name.
            if (unused != null) {
                Toast.makeText(PseSearch.this, "Gagal mengunduh file", Toast.LENGTH_SHORT).show();
                return;
            }
            openFile(fileName);
        }
    }
}
