/*
 * Gathers static helpers that screens call with their own widgets, builders, dialogs and
 * collections; each one reads or changes only the objects passed in and returns a value taken from
 * them, often a new empty list, map or builder, or the whole text of the caller's StringBuilder.
 * The class keeps no fields, so any state lives in the arguments: a StringBuilder handed to
 * several calls collects text, and each later call sees what earlier calls appended. Building a
 * Retrofit service takes prepareClient, then attachClient, then createService on one
 * Retrofit.Builder, because each step uses what the one before set or returned. Chart, dialog,
 * date picker, location, upload and logging helpers each wrap a short fixed series of library
 * calls, and expand and collapse animate a view's height between zero and its content height.
 */
package app.text;

import android.app.DatePickerDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.microsoft.identity.common.java.logging.Logger;
import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;
import com.calnovik.digitalpump.activity.InputP2HPompaAfterActivity;
import com.calnovik.digitalpump.activity.InputP2HPompaBeforeActivity;
import com.calnovik.general.jiep.flds.model.ClsSlPenilaian;
import com.calnovik.general.jiep.garlefen.activity.GarlefenDashboard;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAUpdate;
import com.calnovik.general.jiep.pdsh.model.ClsPdshSlPenilaian;
import com.calnovik.general.model.ClsMenuFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;
import com.calnovik.sap.models.ClsTicketSAP;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.gms.common.api.PendingResult;

import app.util.ApiContainer;
import app.util.DateFormatter;
import app.documents.NumberFormatter;
import app.family.dialog.WorkerDataFragment;
import app.manpower.dashboard.TrendlineChartFragment;
import app.auth.account.AccountDateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.GalleryHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Retrofit;

/**
 * Holds only static methods and no fields, so calls from different screens affect each other only
 * through the objects they pass in.
 */
public class ViewUtils {
    /**
     * The part is appended to the caller's list before the media type is parsed, so the list grows
     * even if parsing mediaType fails.
     */
    public static MediaType createFilePart(File file, String partName, RequestBody requestBody, ArrayList parts, String mediaType) {
        // file.getName() gives only the last path segment, which becomes the part's filename; the
        // bytes come from requestBody, so this line never reads the file itself.
        parts.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
        // MediaType.parse returns null for text it cannot read as a media type, so the caller gets
        // null rather than an exception.
        return MediaType.parse(mediaType);
    }

    /**
     * Sets the top and button colours and the icon, so a dialog that hid the icon is shown with it
     * again.
     */
    public static void bindIconRow(LovelyStandardDialog messageDialog, int topColorRes, int buttonsColorRes, int iconRes) {
        messageDialog.setTopColorRes(topColorRes);
        messageDialog.setButtonsColorRes(buttonsColorRes);
        messageDialog.setIcon(iconRes);
    }

    /**
     * Computes (cos(angle) + offset) * scale with angle in radians; for angle = 0, offset = 1, scale = 2 the result is 4.0.
     */
    public static double computeScaledCos(double angle, double offset, double scale) {
        return (Math.cos(angle) + offset) * scale;
    }

    /**
     * Math.acos returns radians from 0 to pi and NaN when the sum lies outside -1 to 1; for 0.5 +
     * 0 + 0 with scale 2 the result is 2 × pi/3, about 2.094.
     */
    public static double arcCosScaled(double first, double second, double third, double scale) {
        return Math.acos(first + second + third) * scale;
    }

    /**
     * Maps a value linearly: subtract shift, multiply by scale, then add offset; for value = 10, shift = 2,
     * scale = 3, offset = 1 the result is 25.
     */
    public static float scaleOffset(float value, float shift, float scale, float offset) {
        return (value - shift) * scale + offset;
    }

    /**
     * Paint.descent() is the positive distance below the baseline at the paint's current text
     * size, so setTextSize must run first; a descent of 5 with offsets 2 and 3 gives 10.
     */
    public static float textBaseline(Paint paint, float offset, float offset2) {
        return paint.descent() + offset + offset2;
    }

    /**
     * Plain int addition, which wraps around on overflow instead of throwing.
     */
    public static int sumFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * The list receives item while the return value ignores it; the two effects are independent.
     */
    public static int addAndSum(int item, ArrayList list, int first, int second) {
        list.add(Integer.valueOf(item));
        return first + second;
    }

    /**
     * Lays the view out at (left, top) with right edge right and bottom set to the measured height
     * itself, not top plus that height; measure must already have run or the height is 0.
     */
    public static int layoutView(View view, int left, int top, int right) {
        view.layout(left, top, right, view.getMeasuredHeight());
        // The drawing cache captures the view as laid out on the line above, so it has to come
        // after layout.
        view.buildDrawingCache();
        return view.getMeasuredWidth();
    }

    /**
     * The tag must be set and its toString must be a decimal integer; a missing tag throws
     * NullPointerException and a tag such as "1a" throws NumberFormatException.
     */
    public static int readTagAsInt(Button button) {
        return Integer.parseInt(button.getTag().toString());
    }

    /**
     * Empty text, spaces around the digits or any non-digit text throws NumberFormatException;
     * "42" gives 42 and "-7" gives -7.
     */
    public static int parseIntText(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }

    /**
     * The colour is looked up through the image view's own context; an id that is not a colour
     * resource throws Resources.NotFoundException.
     */
    public static int resolveColor(ImageView imageView, int colorRes) {
        return imageView.getContext().getResources().getColor(colorRes);
    }

    public static int setImageAndMeasure(ImageView imageView, int imageRes, View view, int widthMeasureSpec, int heightMeasureSpec) {
        // The new image is set before measuring, so when imageView sits inside view the measured
        // width takes the new image into account.
        imageView.setImageResource(imageRes);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredWidth();
    }

    public static int enableChildAndSum(RadioGroup radioGroup, int childIndex, boolean enabled, int first, int second) {
        // getChildAt returns null for an index outside the group's children, and the call on it
        // then throws; the returned sum has nothing to do with the child.
        radioGroup.getChildAt(childIndex).setEnabled(enabled);
        return first + second;
    }

    public static int minuteProduct(TimePicker timePicker, int factor) {
        // getCurrentMinute is 0 to 59, so the product stays small unless factor is large.
        return timePicker.getCurrentMinute().intValue() * factor;
    }

    /**
     * getQuery is the text currently typed in the search field, so an empty field gives 0.
     */
    public static int searchQueryLength(SearchView searchView) {
        return searchView.getQuery().toString().length();
    }

    public static int addFilePartAndSum(File file, String partName, RequestBody requestBody, ArrayList parts, int first, int second) {
        // The part is built as in addFilePart and added to the caller's list; the returned sum
        // ignores it.
        parts.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
        return first + second;
    }

    public static int logListSize(List list, String tag) {
        // Logs the size as decimal text under tag and returns the same number, so an empty list
        // logs "0" and returns 0.
        Log.d(tag, String.valueOf(list.size()));
        return list.size();
    }

    /**
     * File.length() is 0 for a missing file, so the result is 0 rather than an error; divisor of 0
     * throws ArithmeticException.
     */
    public static long fileLengthDivided(String path, long divisor) {
        return new File(path).length() / divisor;
    }

    public static Intent createBooleanIntent(String key, boolean value) {
        // The extra is stored as a boolean, so the reader has to use getBooleanExtra with the same
        // key; the intent has no action or component set.
        Intent intent = new Intent();
        intent.putExtra(key, value);
        return intent;
    }

    public static Resources styleLineDataSet(LineDataSet lineDataSet, float lineWidth, float circleRadius, int fillAlpha, TrendlineChartFragment trendlineChartFragment) {
        // The three styles go on the dataset first, then the fragment's resources come back for
        // the caller's colour lookups; an androidx Fragment that is not attached throws
        // IllegalStateException from getResources.
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setCircleRadius(circleRadius);
        lineDataSet.setFillAlpha(fillAlpha);
        return trendlineChartFragment.getResources();
    }

    public static Paint createPaint(int flags, float textSize, int color) {
        // flags are Paint flag bits such as Paint.ANTI_ALIAS_FLAG; textSize is in pixels, not in
        // scaled units.
        Paint paint = new Paint(flags);
        paint.setTextSize(textSize);
        paint.setColor(color);
        return paint;
    }

    public static View setupDialog(Dialog dialog, boolean cancelable, int layoutRes, int viewId) {
        // setContentView must come before findViewById, since the lookup searches the layout just
        // set; an id that is not in layoutRes gives null.
        dialog.setCancelable(cancelable);
        dialog.setContentView(layoutRes);
        return dialog.findViewById(viewId);
    }

    public static View showProgressDialog(ProgressDialog progressDialog, int progressStyle, int viewId) {
        // The style is set before show() because a ProgressDialog chooses its layout from the
        // style while it creates its content, and the view is looked up only after show() has
        // created that content.
        progressDialog.setProgressStyle(progressStyle);
        progressDialog.show();
        return progressDialog.findViewById(viewId);
    }

    public static View showProgressDialogWithMessage(ProgressDialog progressDialog, String message, int progressStyle, int viewId) {
        // Same order as showProgressDialog with the message set first, so the dialog appears with
        // its text already in place.
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(progressStyle);
        progressDialog.show();
        return progressDialog.findViewById(viewId);
    }

    public static View inflateLayout(ViewGroup viewGroup, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // Uses the parent's context so inflated views get its theme; attachToRoot decides whether the view is
        // attached to root right away.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static ViewParent logQuestionParent(ClsGetRefQuestion clsGetRefQuestion, String tag, TextView textView) {
        // Logs the question's id under tag, then returns the text view's parent, which is null
        // while the view has no parent.
        Log.i(tag, String.valueOf(clsGetRefQuestion.getId_question()));
        return textView.getParent();
    }

    public static WindowManager.LayoutParams setDialogSize(Dialog dialog, int width, int height) {
        // width and height are pixels or the LayoutParams constants MATCH_PARENT and WRAP_CONTENT;
        // the returned params are fresh defaults, unrelated to the window just sized, unlike those
        // from prepareWindowParams.
        dialog.getWindow().setLayout(width, height);
        return new WindowManager.LayoutParams();
    }

    public static LinearLayout.LayoutParams createOrientedLayoutParams(RadioGroup radioGroup, int orientation, int width, int height) {
        // RadioGroup extends LinearLayout, so orientation takes LinearLayout.HORIZONTAL or
        // VERTICAL; the returned params are for a child the caller adds and are not applied here.
        radioGroup.setOrientation(orientation);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Colours a confirm dialog: its top in topColorRes, its buttons in buttonsColorRes, with the icon
     * iconRes (ApproveSafetyLeader's approve/reject confirmations).
     */
    public static void setDialogColors(com.yarolegovich.lovelydialog.LovelyStandardDialog dialog, int topColorRes, int buttonsColorRes, int iconRes) {
        dialog.setTopColorRes(topColorRes);
        dialog.setButtonsColorRes(buttonsColorRes);
        dialog.setIcon(iconRes);
    }

    public static LinearLayoutManager configureLinearLayoutManager(RecyclerView recyclerView, boolean hasFixedSize, int orientation, boolean reverseLayout) {
        // setHasFixedSize(true) tells the list that adapter changes never change its own size, so
        // it can skip some relayouts; the new manager uses the list's context but is not attached
        // here.
        recyclerView.setHasFixedSize(hasFixedSize);
        return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    public static LineDataSet createHighlightedLineDataSet(Resources resources, int highlightColorRes, LineDataSet lineDataSet, ArrayList entries, String label) {
        // The highlight colour goes on the dataset passed in, while the returned dataset is a
        // separate new series built from entries and label.
        lineDataSet.setHighLightColor(resources.getColor(highlightColorRes));
        return new LineDataSet(entries, label);
    }

    public static PieData buildPieData(PieDataSet pieDataSet, PieDataSet.ValuePosition valuePosition, float part1Length, float part2Length, PieDataSet data) {
        // The value-line settings go on pieDataSet, but the returned PieData wraps data, so the
        // styling reaches the chart only when data is the same set.
        pieDataSet.setYValuePosition(valuePosition);
        pieDataSet.setValueLinePart1Length(part1Length);
        pieDataSet.setValueLinePart2Length(part2Length);
        return new PieData(data);
    }

    public static PieDataSet addEntryAndCreatePieSet(List entries, PieEntry pieEntry, List setEntries, String label) {
        // pieEntry goes into entries, while the new set is built from setEntries; the two lists
        // can differ.
        entries.add(pieEntry);
        return new PieDataSet(setEntries, label);
    }

    /** Adds the last entry and gives a new, empty list for the slices' colours. */
    public static ArrayList addAndCreateList(ArrayList<PieEntry> entries, PieEntry entry) {
        entries.add(entry);
        return new ArrayList();
    }

    /** Adds a colour to the list and gives the next index. */
    public static int addColorAndNext(int color, ArrayList colors, int index, int step) {
        colors.add(color);
        return index + step;
    }

    /** Puts the values outside the slices with the given line lengths and wraps the set in PieData. */
    public static PieData createPieData(PieDataSet pieDataSet, PieDataSet.ValuePosition position, float part1, float part2, PieDataSet data) {
        pieDataSet.setYValuePosition(position);
        pieDataSet.setValueLinePart1Length(part1);
        pieDataSet.setValueLinePart2Length(part2);
        return new PieData(data);
    }

    public static PieDataSet createPieDataSet(ArrayList entries, String label, ArrayList colors) {
        // setColors takes colour ints, not resource ids, and with fewer colours than entries the
        // chart cycles through them by index, so two colours over five slices alternate.
        PieDataSet pieDataSet = new PieDataSet(entries, label);
        pieDataSet.setColors(colors);
        return pieDataSet;
    }

    public static LocationRequest createLocationRequest(com.google.android.gms.common.api.GoogleApiClient apiClient, int priority, long interval) {
        // connect() is asynchronous, so the client may not yet be connected when the request is
        // returned; priority takes a LocationRequest priority constant and interval is in
        // milliseconds.
        apiClient.connect();
        LocationRequest request = LocationRequest.create();
        request.setPriority(priority);
        request.setInterval(interval);
        return request;
    }

    /**
     * Builds a request from LocationRequest.j() and sets the values interval, fastestInterval and priority on it, in that
     * order, through the library's setter methods.
     */
    public static LocationRequest createLocationRequestWithLogs(String tag, String message, long interval, long fastestInterval, int priority) {
        Log.d(tag, message);
        LocationRequest request = LocationRequest.create();
        request.setInterval(interval);
        // The fastest interval lets updates arrive sooner than interval when other apps request
        // location, but never faster than this value.
        request.setFastestInterval(fastestInterval);
        request.setPriority(priority);
        return request;
    }

    public static ClsMenuFTW addMenuItem(List list, ClsMenuFTW clsMenuFTW, String title) {
        // clsMenuFTW goes into the list as it is; the returned item is a new ClsMenuFTW made from
        // title and is not yet in any list.
        list.add(clsMenuFTW);
        return new ClsMenuFTW(title);
    }

    /**
     * The builder's content is appended first, so the loaded source is the whole accumulated text,
     * not text alone.
     */
    public static RequestBuilder appendAndLoad(StringBuilder sb, String text, RequestManager manager) {
        sb.append(text);
        return manager.load(sb.toString());
    }

    public static com.bumptech.glide.request.BaseRequestOptions loadDrawableInto(Context context, int drawableRes, Resources.Theme theme, RequestBuilder request) {
        // The vector is inflated with the given theme, so theme attributes in it resolve; the
        // placeholder shows while the load runs.
        return request.placeholder(VectorDrawableCompat.create(context.getResources(), drawableRes, theme));
    }

    public static com.bumptech.glide.request.BaseRequestOptions applyDefaults(RequestBuilder request) {
        // The cross-fade applies when the image arrives, and centerCrop scales it to fill the
        // target and crops what overflows; centerCrop returns the options for further chaining.
        request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        return request.centerCrop();
    }

    /**
     * Appends text to sb, loads the whole text, then applies placeholderRes and errorRes to the returned request.
     */
    public static RequestCreator buildRequest(StringBuilder sb, String text, Picasso loader, int placeholderRes, int errorRes) {
        sb.append(text);
        RequestCreator request = loader.load(sb.toString());
        request.placeholder(placeholderRes);
        request.error(errorRes);
        return request;
    }

    public static PendingResult executeLocationRequest(ArrayList requests, boolean alwaysShow, boolean needBle, com.google.android.gms.location.SettingsApi settingsApi, com.google.android.gms.common.api.GoogleApiClient apiClient) {
        // alwaysShow asks that the settings dialog offer no "never" choice, and needBle also asks
        // for Bluetooth scanning; the PendingResult holds the outcome only once the check
        // finishes, so read it through a result callback.
        return settingsApi.checkLocationSettings(apiClient, new com.google.android.gms.location.LocationSettingsRequest.Builder()
                .addAllLocationRequests(requests).setAlwaysShow(alwaysShow).setNeedBle(needBle).build());
    }

    /**
     * Latitude first, then longitude; zoom is the zoom level.
     */
    public static com.google.android.gms.maps.CameraUpdate newCameraUpdate(double latitude, double longitude, float zoom) {
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
    }

    /**
     * point goes into the caller's list while markerPosition seeds the new options; they are different
     * points.
     */
    public static com.google.android.gms.maps.model.MarkerOptions buildPolyline(ArrayList points, LatLng point, LatLng markerPosition) {
        points.add(point);
        com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
        options.position(markerPosition);
        return options;
    }

    public static GalleryHelper dismissAndCreate(PhotoSourceSheet sheet) {
        // The sheet is dismissed first, and then a new GalleryHelper is handed back to the caller.
        sheet.dismiss();
        return new GalleryHelper();
    }

    public static File setColorFilterAndFile(Drawable drawable, int color, PorterDuff.Mode mode, String path) {
        // Drawables loaded from one resource share state, so the tint can show wherever that
        // drawable is used unless it was mutate()d first; new File(path) only builds a path and
        // touches nothing on disk.
        drawable.setColorFilter(color, mode);
        return new File(path);
    }

    public static Boolean getAfterActivityBooleanExtra(InputP2HPompaAfterActivity inputP2HPompaAfterActivity, String key, boolean defaultValue) {
        // getBooleanExtra returns defaultValue when the key is absent or holds a value of another
        // type; the result is boxed to Boolean.
        return inputP2HPompaAfterActivity.getIntent().getBooleanExtra(key, defaultValue);
    }

    /**
     * offset skips leading spinner rows that have no list entry, e.g. a prompt row; with offset =
     * 1, selecting row 3 returns list item 2; selecting a row below offset throws
     * IndexOutOfBoundsException.
     */
    public static Object getItemAtOffset(Spinner spinner, int offset, List list) {
        return list.get(spinner.getSelectedItemPosition() - offset);
    }

    public static Object setQuestionAndGet(ClsGetRefQuestion clsGetRefQuestion, TextView textView, List list, int index) {
        // The question text is shown first; list.get(index) then throws IndexOutOfBoundsException
        // for a negative index or one not below the size.
        textView.setText(clsGetRefQuestion.getQuestion());
        return list.get(index);
    }

    public static Object logQuestionAndGet(ClsGetRefQuestion clsGetRefQuestion, String tag, List list, int index) {
        // The question text is logged before the lookup, so it appears in the log even when the
        // index is out of range.
        Log.i(tag, String.valueOf(clsGetRefQuestion.getQuestion()));
        return list.get(index);
    }

    /**
     * The long is unboxed, so a null value throws NullPointerException before anything is stored.
     */
    public static Object storeAndFetch(Long value, android.content.SharedPreferences.Editor store, String key, java.util.function.Supplier supplier) {
        store.putLong(key, value.longValue());
        return supplier.get();
    }

    public static Object registerAndResolve(retrofit2.converter.gson.GsonConverterFactory factory, String message, List list, retrofit2.converter.gson.GsonConverterFactory addedFactory, Retrofit.Builder builder, Class cls) {
        // requireNonNull throws NullPointerException with message when factory is null; it is
        // addedFactory that goes into the list, and build() throws IllegalStateException if no
        // base URL was set on builder.
        java.util.Objects.requireNonNull(factory, message);
        list.add(addedFactory);
        return builder.build().create(cls);
    }

    /**
     * capacity is the StringBuilder's initial capacity, not text; joinWithNumbers(16, "a", 5) returns
     * "a5".
     */
    public static String joinWithNumbers(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * As in joinWithNumbers, capacity only sizes the buffer and never appears in the result.
     */
    public static String joinFiveParts(int capacity, String text, int number, String text2, int number2) {
        return new StringBuilder(capacity).append(text).append(number).append(text2).append(number2).toString();
    }

    public static String appendCheckBoxText(CheckBox checkBox, StringBuilder sb) {
        // A CheckBox's getText() is its label, not its checked state.
        sb.append(checkBox.getText().toString());
        return sb.toString();
    }

    public static String logButtonText(CompoundButton compoundButton, String tag) {
        // The label that is logged is the same string returned, so log and result always agree.
        String text = compoundButton.getText().toString();
        Log.i(tag, text);
        return text;
    }

    public static String appendHint(EditText editText, StringBuilder sb) {
        // Appending the hint as an Object turns a missing hint into the text "null" instead of
        // throwing, unlike appendHintText.
        sb.append((Object) editText.getHint());
        return sb.toString();
    }

    public static String logRadioText(RadioButton radioButton, String tag) {
        String text = radioButton.getText().toString();
        Log.i(tag, text);
        return text;
    }

    public static String appendViewValue(RecyclerView recyclerView, StringBuilder sb) {
        // Appends "true" or "false" for whether the list is in the middle of a layout pass, not
        // the value of any item.
        sb.append(recyclerView.isComputingLayout());
        return sb.toString();
    }

    public static String getExtraString(TaskListUserViewActivity taskListUserViewActivity, String key) {
        // getExtras() is null when the intent carries no extras, and the call then throws; with
        // extras present but the key missing, getString returns null.
        return taskListUserViewActivity.getIntent().getExtras().getString(key);
    }

    public static String appendContactToText(ClsPicSubCont clsPicSubCont, StringBuilder sb, String separator, EditText editText) {
        // Each value passes through ApiContainer.nullToBlank before it is shown, but the returned
        // getNrp() value does not, so it can differ from what the field displays.
        sb.append(ApiContainer.nullToBlank(clsPicSubCont.getNrp()));
        sb.append(separator);
        sb.append(ApiContainer.nullToBlank(clsPicSubCont.getName()));
        editText.setText(sb.toString());
        return clsPicSubCont.getNrp();
    }

    public static String getFieldString(com.google.firebase.database.DataSnapshot snapshot, String key) {
        // getValue() is null when the child has no data, and toString on it then throws
        // NullPointerException.
        return snapshot.child(key).getValue().toString();
    }

    public static String concatInt(String text, int number) {
        // A null text turns into "null" before the number: (null, 5) gives "null5".
        return text + number;
    }

    /** The text, the number and the closing text run together (TicketAdapter2's "No match for " + viewType + "."). */
    public static String concatInt(String text, int number, String end) {
        return text + number + end;
    }

    /**
     * lastIndexOf returns -1 when separator is absent; with offset 1 the whole string comes back, with
     * offset 0 substring(-1) throws.
     */
    public static String substringAfterLast(String text, int separator, int offset) {
        return text.substring(text.lastIndexOf(separator) + offset);
    }

    public static String concatMixed(String text, int number, String text2, int number2) {
        // Evaluated left to right after a String, so the numbers are never added: ("a", 1, "b", 2)
        // gives "a1b2".
        return text + number + text2 + number2;
    }

    public static String concatLong(String prefix, long number, String suffix) {
        // ("id ", 42L, ";") gives "id 42;"; the long is written in full, without grouping.
        return prefix + number + suffix;
    }

    public static String concatUri(String prefix, Uri uri) {
        // The Uri's toString is used, so a null uri gives prefix followed by "null".
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment's toString is used, which in androidx carries its class name and identity
        // hash.
        return prefix + fragment + suffix;
    }

    public static String appendFormatted(String pattern, Double value, StringBuilder sb, String suffix) {
        // A new DecimalFormat is built on each call; a null value throws inside format.
        sb.append(new DecimalFormat(pattern).format(value));
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendReformatted(String fromPattern, String toPattern, String value, StringBuilder sb, String suffix) {
        // The reformatted value and then the suffix join whatever sb already holds, and the whole
        // content comes back.
        sb.append(DateFormatter.reformat(fromPattern, toPattern, value));
        sb.append(suffix);
        return sb.toString();
    }

    public static String formatDate(String pattern, Date date) {
        // SimpleDateFormat(pattern) uses the default locale, so month and day names follow the
        // device language; an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String concatList(String prefix, List list) {
        // A list's toString is bracketed and comma separated: "n=" with [1, 2] gives "n=[1, 2]".
        return prefix + list;
    }

    public static String appendIntAndText(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        return sb.toString();
    }

    public static void appendIntAndTextToView(StringBuilder sb, int number, String text, TextView textView) {
        // Delegates to appendIntAndText, so sb keeps the added text and the view shows the
        // builder's whole content, not just the new part.
        textView.setText(appendIntAndText(sb, number, text));
    }

    public static String appendCharText(StringBuilder sb, String text, char ch) {
        // The char is appended as a character, not as its numeric code: ("a", ':') adds "a:".
        sb.append(text);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String first, String second) {
        // sb keeps the additions, so calling this twice with "a" and "b" returns "abab".
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String appendDecimal(DecimalFormat decimalFormat, double value, StringBuilder sb, String suffix) {
        // The caller's DecimalFormat is reused; DecimalFormat is not thread-safe, so one instance
        // must stay within one thread.
        sb.append(decimalFormat.format(value));
        sb.append(suffix);
        return sb.toString();
    }

    /** Now, in the given SimpleDateFormat pattern ("yyyyMMdd", "dd-MMM-yyyy"). */
    public static String formatNowString(String pattern) {
        return formatNow(new SimpleDateFormat(pattern));
    }

    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        // Calendar.getInstance() reads the current time, and the given format's own pattern and
        // time zone decide the text.
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    public static String appendListSize(ArrayList list, StringBuilder sb) {
        sb.append(String.valueOf(list.size()));
        return sb.toString();
    }

    public static String formatCalendar(Calendar calendar, SimpleDateFormat simpleDateFormat) {
        // The extra toString on the formatted String returns the same string.
        return simpleDateFormat.format(calendar.getTime()).toString();
    }

    public static String appendListCount(List list, StringBuilder sb, String suffix) {
        sb.append(String.valueOf(list.size()));
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        // getPositionDescription gives a short text of the parser's current state and position,
        // such as its line and column.
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderChar(char ch) {
        // append(char) stores the character itself; new StringBuilder(ch) would instead take the
        // char's code as a capacity and start empty.
        return new StringBuilder().append(ch);
    }

    public static StringBuilder putExtraReturnBuilder(Intent intent, String key, String value) {
        // The extra is stored as a String, and the returned builder is empty and unrelated to the
        // intent.
        intent.putExtra(key, value);
        return new StringBuilder();
    }

    public static StringBuilder setVisibilityBuilder(LinearLayout linearLayout, int visibility, String text) {
        // visibility is View.VISIBLE, INVISIBLE or GONE; the returned builder starts with text so
        // the caller can append more.
        linearLayout.setVisibility(visibility);
        return new StringBuilder().append(text);
    }

    public static StringBuilder configureActionBar(androidx.appcompat.app.ActionBar actionBar, boolean homeAsUpEnabled, boolean showHomeEnabled, String text) {
        // Both flags are set before the builder holding text is returned; the title itself is not
        // set here.
        actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        actionBar.setDisplayShowHomeEnabled(showHomeEnabled);
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /** Appends text to sb and logs the whole text under the tag. */
    public static void appendAndLog(StringBuilder sb, String text, String tag) {
        Log.d(tag, sb.append(text).toString());
    }

    public static StringBuilder buildThree(String prefix, int number, String suffix) {
        // ("n=", 3, ";") gives a builder holding "n=3;", returned unconverted so more can be
        // appended.
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder buildFive(String prefix, int number, String middle, int number2, String suffix) {
        // ("a", 1, "b", 2, "c") gives a builder holding "a1b2c".
        return new StringBuilder().append(prefix).append(number).append(middle).append(number2).append(suffix);
    }

    public static StringBuilder buildTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder buildThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder formatAndShow(String format, Object[] args, StringBuilder sb, String suffix, TextView textView) {
        // String.format uses the default locale, so decimal separators follow the device; sb keeps
        // the added text while the returned builder is a new empty one.
        sb.append(String.format(format, args));
        sb.append(suffix);
        textView.setText(sb.toString());
        return new StringBuilder();
    }

    public static FileChannel openInputChannel(File file) throws FileNotFoundException {
        // A missing or unreadable file throws FileNotFoundException; closing the returned channel
        // also closes the stream under it.
        return new FileInputStream(file).getChannel();
    }

    // The extra allocations are discarded; only the last list is returned.
    public static ArrayList emptyList() {
        new ArrayList();
        return new ArrayList<>();
    }

    public static StringBuilder setVisibilityString(LinearLayout linearLayout, int visibility, String text) {
        // Unlike setVisibilityBuilder, text goes through the StringBuilder constructor, so a null
        // text throws NullPointerException instead of appending "null".
        linearLayout.setVisibility(visibility);
        return new StringBuilder(text);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static ArrayList setVisibilityEmptyList(LinearLayout linearLayout, int visibility) {
        // The visibility changes first, and the new list is unrelated to the layout.
        linearLayout.setVisibility(visibility);
        return new ArrayList<>();
    }

    public static ArrayList setAdapterEmptyList(Spinner spinner, ArrayAdapter arrayAdapter) {
        // Setting an adapter with items moves the selection to the first item; the returned list
        // is new and not tied to the adapter.
        spinner.setAdapter(arrayAdapter);
        return new ArrayList<>();
    }

    public static ArrayList setIntervalList(LocationRequest locationRequest, long fastestInterval, LocationRequest listedRequest) {
        // The fastest interval goes on locationRequest while the list holds listedRequest, so the
        // setting reaches the list only when both arguments are the same request.
        locationRequest.setFastestInterval(fastestInterval);
        ArrayList list = new ArrayList<>();
        list.add(listedRequest);
        return list;
    }

    public static ArrayList listOfFour(String first, String second, String third, String fourth) {
        // Items keep argument order, and null arguments are stored as they are.
        ArrayList list = new ArrayList<>();
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
        return list;
    }

    public static ArrayList addEntryList(ArrayList entries, PieEntry pieEntry) {
        // The entry goes into the caller's list; the new list returned is separate from it.
        entries.add(pieEntry);
        return new ArrayList<>();
    }

    public static ArrayList clearList(List list) {
        // The caller's list is emptied in place; the returned list is a different, empty one.
        list.clear();
        return new ArrayList<>();
    }

    public static Date parseDateText(EditText editText, StringBuilder sb, String pattern) {
        // The field's text joins whatever sb already holds before parsing, so sb must start empty
        // for the parse to see only the field.
        sb.append(editText.getText().toString());
        return ApiContainer.parseDate(sb.toString(), pattern);
    }

    public static HashMap filterEmptyMap(Drawable drawable, int color, PorterDuff.Mode mode) {
        // The drawable is tinted first; the map returned is new and empty.
        drawable.setColorFilter(color, mode);
        return new HashMap<>();
    }

    public static HashMap filterMapPut(Drawable drawable, int color, PorterDuff.Mode mode, String key, String value) {
        drawable.setColorFilter(color, mode);
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap putIntoMap(MessageDialogHelper messageDialogHelper, String title, String message) {
        // showMessage is called first, and the empty map is returned right after.
        messageDialogHelper.showMessage(title, message);
        return new HashMap<>();
    }

    public static Iterator clearAndListAll(List list, Class cls) {
        // The caller's list is emptied first; SugarRecord.listAll then reads every row of cls's
        // table at once, and the iterator walks those rows.
        list.clear();
        return com.orm.SugarRecord.listAll(cls).iterator();
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // The copy is shallow, so later changes to hashMap do not show through but the values are
        // shared; put or remove on the result throws UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    public static okhttp3.OkHttpClient.Builder configureBuilder(String key, String defaultUrl, Retrofit.Builder builder, int timeoutSeconds) {
        // The base URL is set on the Retrofit builder here, and an OkHttp builder for
        // timeoutSeconds comes back for attachClient; Retrofit rejects a base URL whose path does
        // not end in "/", and prepareClient's default ends with one.
        builder.baseUrl(ApiContainer.getBaseUrl(key, defaultUrl));
        return ApiContainer.createHttpClientBuilder(timeoutSeconds);
    }

    /**
     * The client of a "bu_..." service: its base address is the home's entry of that key, else
     * url + key + "/" (as ClientSetup.addQueryParam).
     */
    public static okhttp3.OkHttpClient.Builder prepareClient(String key, String url, Retrofit.Builder builder, int timeoutSeconds) {
        // key "k" with url "base/" gives the default "base/k/".
        return configureBuilder(key, url + key + "/", builder, timeoutSeconds);
    }

    /**
     * The service of the builder set up by prepareClient and attachClient, with the converter added.
     */
    public static Object createService(Object factory, String message, List<retrofit2.Converter.Factory> factories,
                                       retrofit2.converter.gson.GsonConverterFactory converter, Retrofit.Builder builder, Class<?> service) {
        // factory is only checked for null; converter is what reaches the list, and build() throws
        // IllegalStateException if no base URL was set earlier.
        java.util.Objects.requireNonNull(factory, message);
        factories.add(converter);
        return builder.build().create(service);
    }

    public static retrofit2.converter.gson.GsonConverterFactory attachClient(okhttp3.OkHttpClient.Builder clientBuilder, Retrofit.Builder builder) {
        // build() fixes the OkHttp settings into one client, so later changes to clientBuilder do
        // not reach this Retrofit; the factory returned uses a default Gson.
        builder.client(clientBuilder.build());
        return retrofit2.converter.gson.GsonConverterFactory.create();
    }

    public static void addLatLng(double latitude, double longitude, com.google.android.gms.maps.model.MarkerOptions options) {
        // position replaces any earlier one; LatLng clamps latitude to -90..90 and wraps longitude
        // into -180..180.
        options.position(new LatLng(latitude, longitude));
    }

    public static void appendDouble(double value, StringBuilder sb, String suffix) {
        // Double.toString always shows a decimal point and switches to exponent form for large
        // values: 3 gives "3.0" and ten million gives "1.0E7".
        sb.append(Double.toString(value));
        sb.append(suffix);
    }

    public static void setSumText(int first, int second, TextView textView) {
        // The sum comes first, then the text: (2, 3) shows "5", not "23".
        textView.setText(String.valueOf(first + second));
    }

    public static void appendSum(int first, int second, StringBuilder sb, String suffix) {
        // (2, 3, " km") appends "5 km" to sb.
        sb.append(String.valueOf(first + second));
        sb.append(suffix);
    }

    public static void setIntText(int number, EditText editText) {
        // The int is turned into decimal text before it reaches nullToBlank.
        editText.setText(ApiContainer.nullToBlank(String.valueOf(number)));
    }

    public static void loadImage(int animationRes, RequestBuilder request, float sizeMultiplier, ImageView imageView) {
        // The animation resource plays as the image appears, and thumbnail(0.1f) first shows a
        // copy at a tenth of the size; into starts the load, so it has to be the last call.
        request.transition(com.bumptech.glide.GenericTransitionOptions.with(animationRes));
        request.thumbnail(sizeMultiplier);
        request.into(imageView);
    }

    public static void setConcatText(int number, String text, TextView textView) {
        // number + text concatenates because text is a String: (3, " items") shows "3 items".
        textView.setText(number + text);
    }

    /** Appends the count and the text to the builder and shows it (the fatigue check dashboard's statistics). */
    public static void appendAndSetText(StringBuilder sb, int number, String text, TextView textView) {
        textView.setText(sb.append(number).append(text).toString());
    }

    public static void appendInt(int number, StringBuilder sb, String suffix) {
        // String.valueOf and the suffix go to the end of sb, after anything appended earlier.
        sb.append(String.valueOf(number));
        sb.append(suffix);
    }

    public static void setMinDateAndShow(long millisBefore, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Sets the earliest selectable date to now minus millisBefore milliseconds; for one day millisBefore is
        // 86400000.
        datePicker.setMinDate(System.currentTimeMillis() - millisBefore);
        datePickerDialog.show();
    }

    public static void setBackgroundAndShow(DatePickerDialog datePickerDialog, int drawableRes) {
        // The background is set before show(), so the dialog's window appears with it.
        datePickerDialog.getWindow().setBackgroundDrawableResource(drawableRes);
        datePickerDialog.show();
    }

    /** A copy of the dialog window's attributes with the width and height given, to apply with applyWindowParams. */
    public static WindowManager.LayoutParams prepareWindowParams(Dialog dialog, int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // copyFrom takes the dialog's current attributes, so gravity, flags and the rest survive;
        // only width and height change.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = width;
        params.height = height;
        return params;
    }

    public static void applyWindowParams(Dialog dialog, WindowManager.LayoutParams params) {
        // The whole attribute set is applied, so params should come from prepareWindowParams or
        // copyWindowAttributes to keep the window's other attributes.
        dialog.getWindow().setAttributes(params);
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        // Only layoutParams changes; the window stays as it is until applyWindowParams runs.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
    }

    public static void setDialogBackground(TimePickerDialog timePickerDialog, int drawableRes) {
        // The background is applied before show(), as in setBackgroundAndShow.
        timePickerDialog.getWindow().setBackgroundDrawableResource(drawableRes);
        timePickerDialog.show();
    }

    public static void setViewBackgroundColor(Context context, int colorRes, View view) {
        // Resources.getColor(int) ignores the context's theme; an unknown id throws
        // Resources.NotFoundException.
        view.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public static void setButtonTextColor(Context context, int colorRes, Button button) {
        button.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setImageDrawableFromRes(Context context, int drawableRes, ImageView imageView) {
        // Resources.getDrawable(int) loads without the context's theme, so theme attributes inside
        // the drawable are not resolved.
        imageView.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }

    public static void setLayoutBackgroundColor(Context context, int colorRes, LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public static void setTextViewColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setPreferenceText(SharedPreferences sharedPreferences, String key, String defaultValue, TextView textView) {
        // getString returns defaultValue when the key is missing; a null default with a missing key throws
        // on toUpperCase, which also uses the default locale.
        textView.setText(sharedPreferences.getString(key, defaultValue).toUpperCase());
    }

    public static void appendPreference(SharedPreferences sharedPreferences, String key, String defaultValue, StringBuilder sb, String suffix) {
        // getString returns defaultValue for a missing key, and a null default then throws on
        // toString; sb keeps the value followed by suffix.
        sb.append(sharedPreferences.getString(key, defaultValue).toString());
        sb.append(suffix);
    }

    public static void styleDataSetColors(Resources resources, int fillColorRes, LineDataSet lineDataSet, TrendlineChartFragment trendlineChartFragment, int highlightColorRes) {
        // The fill colour comes from resources and the highlight colour from the fragment's
        // resources, so the fragment must be attached for the second lookup.
        lineDataSet.setFillColor(resources.getColor(fillColorRes));
        lineDataSet.setHighLightColor(trendlineChartFragment.getResources().getColor(highlightColorRes));
    }

    public static void drawTextOnBitmap(Bitmap bitmap, String text, float x, float y, Paint paint) {
        // A Canvas can only wrap a mutable bitmap, otherwise its constructor throws
        // IllegalStateException; y is the text's baseline, not its top.
        new Canvas(bitmap).drawText(text, x, y, paint);
    }

    public static void copyButtonText(Button button, TextView textView) {
        // The label text at call time is copied; later changes to the button do not reach the
        // view.
        textView.setText(button.getText().toString());
    }

    public static void addCheckBoxText(CheckBox checkBox, List list) {
        // Adds the label text, not whether the box is checked.
        list.add(checkBox.getText().toString());
    }

    public static void putEditTextExtra(EditText editText, Intent intent, String key) {
        // The extra holds the text at call time; later edits in the field do not reach the intent.
        intent.putExtra(key, editText.getText().toString());
    }

    /** Shows the loading dialog with the title and message, and gives a new map for the request's fields. */
    public static HashMap<String, Object> createProgressMap(app.auth.account.MessageDialogHelper dialog, String title, String message) {
        dialog.showMessage(title, message);
        return new HashMap<>();
    }

    public static void putEditTextMap(EditText editText, HashMap hashMap, String key) {
        // The value is the text as typed, spaces included; an existing key is overwritten.
        hashMap.put(key, editText.getText().toString());
    }

    public static void putSpinnerExtra(Spinner spinner, Intent intent, String key) {
        // getSelectedItem() is null when the spinner has no items, and toString then throws
        // NullPointerException.
        intent.putExtra(key, spinner.getSelectedItem().toString());
    }

    public static void appendSpinnerToView(Spinner spinner, StringBuilder sb, TextView textView) {
        // The selected item's text joins whatever sb already holds, and the view shows the whole
        // content.
        sb.append(spinner.getSelectedItem().toString());
        textView.setText(sb.toString());
    }

    public static void appendSpinnerValue(Spinner spinner, StringBuilder sb, String suffix) {
        sb.append(spinner.getSelectedItem().toString());
        sb.append(suffix);
    }

    public static void putSpinnerMap(Spinner spinner, HashMap hashMap, String key) {
        // An existing key is overwritten by the current selection's text.
        hashMap.put(key, spinner.getSelectedItem().toString());
    }

    public static void putTextExtra(TextView textView, Intent intent, String key) {
        // The view's displayed text is copied as a String extra.
        intent.putExtra(key, textView.getText().toString());
    }

    /** The size of the file at that path in the given unit (1024L: KB), rounded down; 0 when it is missing. */
    public static long getFileSize(String path, long unit) {
        return new java.io.File(path).length() / unit;
    }

    public static void setTextAndClickListener(TextView textView, String text, LovelyStandardDialog messageDialog, String buttonText, View.OnClickListener onClickListener) {
        // The text is set before the dialog shows, so it appears already filled.
        textView.setText(text);
        messageDialog.setPositiveButton(buttonText, onClickListener);
        // The button is registered before show(), so the dialog is shown with it.
        messageDialog.show();
    }

    public static void appendTextValue(TextView textView, StringBuilder sb, String suffix) {
        // The view's text and then suffix go to the end of sb.
        sb.append(textView.getText().toString());
        sb.append(suffix);
    }

    public static void putTextMap(TextView textView, HashMap hashMap, String key) {
        hashMap.put(key, textView.getText().toString());
    }

    public static void applyItemAnimator(RecyclerView recyclerView) {
        // A new DefaultItemAnimator animates added, removed, moved and changed items.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setNoAnimator(RecyclerView recyclerView) {
        // null turns item animations off, so changes appear at once without the change fade.
        recyclerView.setItemAnimator(null);
    }

    public static void configurePieChart(PieChart pieChart, boolean rotationEnabled, boolean descriptionEnabled, boolean usePercentValues, boolean legendEnabled) {
        // getDescription() and getLegend() return this chart's own components, so enabling them
        // changes the chart directly; usePercentValues shows each slice as a percentage of the
        // total.
        pieChart.setRotationEnabled(rotationEnabled);
        pieChart.getDescription().setEnabled(descriptionEnabled);
        pieChart.setUsePercentValues(usePercentValues);
        pieChart.getLegend().setEnabled(legendEnabled);
    }

    public static void configureXAxis(XAxis xAxis, XAxis.XAxisPosition xAxisPosition, boolean drawGridLines, boolean drawAxisLine, boolean granularityEnabled) {
        // With granularity on, the axis never shows steps finer than its granularity value when
        // zoomed in, so labels do not repeat.
        xAxis.setPosition(xAxisPosition);
        xAxis.setDrawGridLines(drawGridLines);
        xAxis.setDrawAxisLine(drawAxisLine);
        xAxis.setGranularityEnabled(granularityEnabled);
    }

    public static void styleLineDataSetAxis(LineDataSet lineDataSet, YAxis.AxisDependency axisDependency, TrendlineChartFragment trendlineChartFragment, int colorRes, int circleColorRes) {
        // axisDependency picks the left or right Y axis that scales this series; both colours come
        // from the fragment's resources, which need the fragment attached.
        lineDataSet.setAxisDependency(axisDependency);
        lineDataSet.setColor(trendlineChartFragment.getResources().getColor(colorRes));
        lineDataSet.setCircleColor(trendlineChartFragment.getResources().getColor(circleColorRes));
    }

    public static void setDashboardTextColor(GarlefenDashboard garlefenDashboard, int colorRes, TextView textView) {
        // The colour is read from the activity's resources without its theme.
        textView.setTextColor(garlefenDashboard.getResources().getColor(colorRes));
    }

    public static void setEditBackground(EmpCompensationPICAUpdate empCompensationPICAUpdate, int drawableRes, EditText editText) {
        // The drawable is loaded without the activity's theme and set as the field's background.
        editText.setBackground(empCompensationPICAUpdate.getResources().getDrawable(drawableRes));
    }

    public static void setIsaktifText(ClsListMekanikQuarotix clsListMekanikQuarotix, TextView textView) {
        // getIsaktif() must not be null; its toString is shown as it is.
        textView.setText(clsListMekanikQuarotix.getIsaktif().toString());
    }

    public static void putSecureExtra(SecurePreferences securePreferences, String key, StringBuilder sb, Intent intent, String extraKey) {
        // The stored value joins whatever sb already holds, and the whole text becomes the String
        // extra.
        sb.append(securePreferences.getString(key));
        intent.putExtra(extraKey, sb.toString());
    }

    public static void appendSecureValue(SecurePreferences securePreferences, String key, StringBuilder sb, String suffix) {
        // The stored value and then suffix go to the end of sb.
        sb.append(securePreferences.getString(key));
        sb.append(suffix);
    }

    public static void appendToView(NumberFormatter numberFormatter, StringBuilder sb, TextView textView) {
        // The formatted number joins sb's earlier content, and the view shows it all.
        sb.append(numberFormatter.formatThousands());
        textView.setText(sb.toString());
    }

    public static void setArgumentText(WorkerDataFragment workerDataFragment, String key, EditText editText) {
        // getArguments() is null for a fragment created without arguments, and the call then
        // throws; a missing key sets null, which shows an empty field.
        editText.setText(workerDataFragment.getArguments().getString(key));
    }

    public static void addFilePart(File file, String partName, RequestBody requestBody, ArrayList parts) {
        // The filename in the part is file's last path segment; the content comes from
        // requestBody.
        parts.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
    }

    public static void deleteAllTables(Class cls, Class cls2, Class cls3, Class cls4, Class cls5, Class cls6, Class cls7, Class cls8, Class cls9,
            Class cls10, Class cls11, Class cls12, Class cls13, Class cls14, Class cls15, Class cls16, Class cls17, Class cls18,
            Class cls19, Class cls20, Class cls21, Class cls22, Class cls23, Class cls24, Class cls25, Class cls26, Class cls27,
            Class cls28, Class cls29, Class cls30, Class cls31, Class cls32, Class cls33, Class cls34, Class cls35, Class cls36,
            Class cls37, Class cls38, Class cls39, Class cls40, Class cls41, Class cls42, Class cls43, Class cls44, Class cls45,
            Class cls46, Class cls47, Class cls48, Class cls49, Class cls50, Class cls51, Class cls52, Class cls53, Class cls54,
            Class cls55, Class cls56, Class cls57, Class cls58, Class cls59, Class cls60, Class cls61, Class cls62, Class cls63,
            Class cls64, Class cls65, Class cls66, Class cls67, Class cls68, Class cls69, Class cls70, Class cls71, Class cls72,
            Class cls73, Class cls74, Class cls75, Class cls76, Class cls77, Class cls78, Class cls79, Class cls80, Class cls81,
            Class cls82, Class cls83, Class cls84, Class cls85, Class cls86, Class cls87, Class cls88, Class cls89, Class cls90,
            Class cls91, Class cls92, Class cls93, Class cls94, Class cls95, Class cls96, Class cls97, Class cls98, Class cls99) {
        // Rows are deleted table by table in argument order, and nothing here wraps the calls in
        // one transaction, so a failure part way leaves the earlier tables emptied and the later
        // ones intact.
        com.orm.SugarRecord.deleteAll(cls);
        com.orm.SugarRecord.deleteAll(cls2);
        com.orm.SugarRecord.deleteAll(cls3);
        com.orm.SugarRecord.deleteAll(cls4);
        com.orm.SugarRecord.deleteAll(cls5);
        com.orm.SugarRecord.deleteAll(cls6);
        com.orm.SugarRecord.deleteAll(cls7);
        com.orm.SugarRecord.deleteAll(cls8);
        com.orm.SugarRecord.deleteAll(cls9);
        com.orm.SugarRecord.deleteAll(cls10);
        com.orm.SugarRecord.deleteAll(cls11);
        com.orm.SugarRecord.deleteAll(cls12);
        com.orm.SugarRecord.deleteAll(cls13);
        com.orm.SugarRecord.deleteAll(cls14);
        com.orm.SugarRecord.deleteAll(cls15);
        com.orm.SugarRecord.deleteAll(cls16);
        com.orm.SugarRecord.deleteAll(cls17);
        com.orm.SugarRecord.deleteAll(cls18);
        com.orm.SugarRecord.deleteAll(cls19);
        com.orm.SugarRecord.deleteAll(cls20);
        com.orm.SugarRecord.deleteAll(cls21);
        com.orm.SugarRecord.deleteAll(cls22);
        com.orm.SugarRecord.deleteAll(cls23);
        com.orm.SugarRecord.deleteAll(cls24);
        com.orm.SugarRecord.deleteAll(cls25);
        com.orm.SugarRecord.deleteAll(cls26);
        com.orm.SugarRecord.deleteAll(cls27);
        com.orm.SugarRecord.deleteAll(cls28);
        com.orm.SugarRecord.deleteAll(cls29);
        com.orm.SugarRecord.deleteAll(cls30);
        com.orm.SugarRecord.deleteAll(cls31);
        com.orm.SugarRecord.deleteAll(cls32);
        com.orm.SugarRecord.deleteAll(cls33);
        com.orm.SugarRecord.deleteAll(cls34);
        com.orm.SugarRecord.deleteAll(cls35);
        com.orm.SugarRecord.deleteAll(cls36);
        com.orm.SugarRecord.deleteAll(cls37);
        com.orm.SugarRecord.deleteAll(cls38);
        com.orm.SugarRecord.deleteAll(cls39);
        com.orm.SugarRecord.deleteAll(cls40);
        com.orm.SugarRecord.deleteAll(cls41);
        com.orm.SugarRecord.deleteAll(cls42);
        com.orm.SugarRecord.deleteAll(cls43);
        com.orm.SugarRecord.deleteAll(cls44);
        com.orm.SugarRecord.deleteAll(cls45);
        com.orm.SugarRecord.deleteAll(cls46);
        com.orm.SugarRecord.deleteAll(cls47);
        com.orm.SugarRecord.deleteAll(cls48);
        com.orm.SugarRecord.deleteAll(cls49);
        com.orm.SugarRecord.deleteAll(cls50);
        com.orm.SugarRecord.deleteAll(cls51);
        com.orm.SugarRecord.deleteAll(cls52);
        com.orm.SugarRecord.deleteAll(cls53);
        com.orm.SugarRecord.deleteAll(cls54);
        com.orm.SugarRecord.deleteAll(cls55);
        com.orm.SugarRecord.deleteAll(cls56);
        com.orm.SugarRecord.deleteAll(cls57);
        com.orm.SugarRecord.deleteAll(cls58);
        com.orm.SugarRecord.deleteAll(cls59);
        com.orm.SugarRecord.deleteAll(cls60);
        com.orm.SugarRecord.deleteAll(cls61);
        com.orm.SugarRecord.deleteAll(cls62);
        com.orm.SugarRecord.deleteAll(cls63);
        com.orm.SugarRecord.deleteAll(cls64);
        com.orm.SugarRecord.deleteAll(cls65);
        com.orm.SugarRecord.deleteAll(cls66);
        com.orm.SugarRecord.deleteAll(cls67);
        com.orm.SugarRecord.deleteAll(cls68);
        com.orm.SugarRecord.deleteAll(cls69);
        com.orm.SugarRecord.deleteAll(cls70);
        com.orm.SugarRecord.deleteAll(cls71);
        com.orm.SugarRecord.deleteAll(cls72);
        com.orm.SugarRecord.deleteAll(cls73);
        com.orm.SugarRecord.deleteAll(cls74);
        com.orm.SugarRecord.deleteAll(cls75);
        com.orm.SugarRecord.deleteAll(cls76);
        com.orm.SugarRecord.deleteAll(cls77);
        com.orm.SugarRecord.deleteAll(cls78);
        com.orm.SugarRecord.deleteAll(cls79);
        com.orm.SugarRecord.deleteAll(cls80);
        com.orm.SugarRecord.deleteAll(cls81);
        com.orm.SugarRecord.deleteAll(cls82);
        com.orm.SugarRecord.deleteAll(cls83);
        com.orm.SugarRecord.deleteAll(cls84);
        com.orm.SugarRecord.deleteAll(cls85);
        com.orm.SugarRecord.deleteAll(cls86);
        com.orm.SugarRecord.deleteAll(cls87);
        com.orm.SugarRecord.deleteAll(cls88);
        com.orm.SugarRecord.deleteAll(cls89);
        com.orm.SugarRecord.deleteAll(cls90);
        com.orm.SugarRecord.deleteAll(cls91);
        com.orm.SugarRecord.deleteAll(cls92);
        com.orm.SugarRecord.deleteAll(cls93);
        com.orm.SugarRecord.deleteAll(cls94);
        com.orm.SugarRecord.deleteAll(cls95);
        com.orm.SugarRecord.deleteAll(cls96);
        com.orm.SugarRecord.deleteAll(cls97);
        com.orm.SugarRecord.deleteAll(cls98);
        com.orm.SugarRecord.deleteAll(cls99);
    }

    public static void logException(Throwable exc, String tag) {
        // A null getMessage() is logged as the text "null", so the stack trace is still printed.
        Log.e(tag, String.valueOf(exc.getMessage()));
        exc.printStackTrace();
    }

    public static void logExceptionWithPrefix(String prefix, Exception exc, String tag) {
        // prefix + exc uses the exception's toString, its class name and message, and no stack
        // trace is logged.
        Log.e(tag, prefix + exc);
    }

    public static void putPairInArray(String first, String second, SparseArray sparseArray, int key) {
        // put replaces any pair already stored under key.
        sparseArray.put(key, new Pair<>(first, second));
    }

    public static void setConcatTextView(String first, String second, TextView textView) {
        // Two null strings show "nullnull", since concatenation turns null into text.
        textView.setText(first + second);
    }

    public static void appendPublicStoragePath(String type, StringBuilder sb) {
        // type is a constant such as Environment.DIRECTORY_DOWNLOADS; no separator is added after
        // the path, so the next text appended should begin with "/".
        sb.append(Environment.getExternalStoragePublicDirectory(type).getAbsolutePath());
    }

    public static void appendPublicStoragePathWith(String type, StringBuilder sb, String suffix) {
        sb.append(Environment.getExternalStoragePublicDirectory(type).getAbsolutePath());
        sb.append(suffix);
    }

    public static void formatToView(String format, Object[] args, StringBuilder sb, TextView textView) {
        // String.format uses the default locale; the view shows sb's whole content, not only the
        // formatted part.
        sb.append(String.format(format, args));
        textView.setText(sb.toString());
    }

    public static void appendFourParts(StringBuilder sb, int number, String text, int number2, String text2) {
        // (2, "x", 3, "y") appends "2x3y".
        sb.append(number);
        sb.append(text);
        sb.append(number2);
        sb.append(text2);
    }

    public static void appendToViewInt(StringBuilder sb, int number, String text, TextView textView) {
        // The number and text join sb's earlier content, and the view shows all of it.
        sb.append(number);
        sb.append(text);
        textView.setText(sb.toString());
    }

    public static void appendCharAndText(StringBuilder sb, String text, char ch, String text2) {
        // The char is appended as a character between the two texts: ("a", '-', "b") adds "a-b".
        sb.append(text);
        sb.append(ch);
        sb.append(text2);
    }

    public static void appendLongAndText(StringBuilder sb, String text, long number, String text2) {
        // ("n", 7L, "s") appends "n7s".
        sb.append(text);
        sb.append(number);
        sb.append(text2);
    }

    public static void appendToIntentExtra(StringBuilder sb, String text, Intent intent, String key) {
        sb.append(text);
        // The extra holds sb's whole content after text is appended.
        intent.putExtra(key, sb.toString());
    }

    /** Appends text to sb and shows the whole text as the action bar's title. */
    public static void appendTitle(StringBuilder sb, String text, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.setTitle(sb.append(text).toString());
    }

    public static void appendToTextView(StringBuilder sb, String text, TextView textView) {
        // The view shows sb's whole content, including text appended by earlier calls.
        sb.append(text);
        textView.setText(sb.toString());
    }

    public static void appendActivityString(StringBuilder sb, String prefix, InputP2HPompaAfterActivity inputP2HPompaAfterActivity, int stringRes, String suffix) {
        sb.append(prefix);
        // getString resolves stringRes in the activity's current language.
        sb.append(inputP2HPompaAfterActivity.getString(stringRes));
        sb.append(suffix);
    }

    public static void appendActivityStringBefore(StringBuilder sb, String prefix, InputP2HPompaBeforeActivity inputP2HPompaBeforeActivity, int stringRes, String suffix) {
        sb.append(prefix);
        // Same as appendActivityString but the string comes from the before-activity.
        sb.append(inputP2HPompaBeforeActivity.getString(stringRes));
        sb.append(suffix);
    }

    public static void appendToActionBar(StringBuilder sb, String text, androidx.appcompat.app.ActionBar actionBar) {
        sb.append(text);
        // The title is sb's whole content once text is appended.
        actionBar.setTitle(sb.toString());
    }

    public static void appendToIntent(StringBuilder sb, String first, String second, Intent intent, String key) {
        sb.append(first);
        sb.append(second);
        // Both texts are appended in order and the extra holds sb's whole content.
        intent.putExtra(key, sb.toString());
    }

    public static void appendTwoToView(StringBuilder sb, String first, String second, TextView textView) {
        sb.append(first);
        sb.append(second);
        // The view shows all of sb, including both texts just appended.
        textView.setText(sb.toString());
    }

    public static void logThrowable(Throwable th, String tag) {
        // A throwable with no message is logged as the text "null".
        Log.d(tag, String.valueOf(th.getMessage()));
    }

    public static void appendThrowable(Throwable th, StringBuilder sb, String tag) {
        // toString gives the throwable's class name and, when it has one, its message; sb keeps
        // them for later calls.
        sb.append(th.toString());
        Log.d(tag, sb.toString());
    }

    public static void addFourStrings(ArrayList list, String first, String second, String third, String fourth) {
        // The four strings go to the end of the list in argument order.
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    public static void appendListToView(ArrayList list, StringBuilder sb, TextView textView) {
        // The size is appended as text, and the view shows sb's whole content.
        sb.append(String.valueOf(list.size()));
        textView.setText(sb.toString());
    }

    public static void setMinDateAndShowB(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Dates earlier than the calendar's instant become unselectable.
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public static void setMaxDateAndShow(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Dates after the calendar's instant become unselectable; the dialog shows with that
        // limit.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public static boolean isEmptyE(EditText editText) {
        // TextUtils.isEmpty is true only for zero length, so a field holding spaces counts as not
        // empty.
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static void setDateText(Calendar calendar, String pattern, EditText editText) {
        // The calendar's current time is formatted; the calendar itself is not changed.
        editText.setText(DateFormatter.format(calendar.getTime(), pattern));
    }

    /** The calendar's time in the pattern ("HH:mm", "yyyy-MM-dd") as the view's text, as setDateText for any TextView. */
    public static void setDateTextB(Calendar calendar, String pattern, TextView view) {
        view.setText(DateFormatter.format(calendar.getTime(), pattern));
    }

    public static void addDateAndAdvance(Calendar cal, String pattern, List list, int field, int amount) {
        // The date is recorded before the calendar moves, so calling this in a loop with
        // Calendar.DAY_OF_MONTH and 1 lists consecutive days starting from the calendar's first
        // day.
        list.add(DateFormatter.format(cal.getTime(), pattern));
        cal.add(field, amount);
    }

    public static void setFormattedDate(Calendar calendar, SimpleDateFormat simpleDateFormat, EditText editText) {
        // The format's own time zone decides the text; the calendar only supplies the instant.
        editText.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public static void setFormattedDateView(Calendar calendar, SimpleDateFormat simpleDateFormat, TextView textView) {
        // As setFormattedDate, for any TextView.
        textView.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public static void removeTail(List list, int count) {
        // Keeps the first count items; count above the size throws IndexOutOfBoundsException, and count
        // equal to the size removes nothing.
        list.subList(count, list.size()).clear();
    }

    public static void setListSizeText(List list, TextView textView) {
        // An empty list shows "0".
        textView.setText(String.valueOf(list.size()));
    }

    /** Gives the previous series its highlight colour and makes the next series (values, label). */
    public static LineDataSet highlightAndCreateLineDataSet(Resources resources, int colorRes, LineDataSet previous, ArrayList<Entry> values, String label) {
        previous.setHighLightColor(resources.getColor(colorRes));
        return new LineDataSet(values, label);
    }

    public static void configureAxisLabels(List list, XAxis xAxis, List labels, float spaceMax, float spaceMin) {
        // The label count is list's size, while labels feed the formatter, which shows labels[i]
        // at x = i; spaceMax and spaceMin add room after the last point and before the first, in x
        // units.
        xAxis.setLabelCount(list.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setSpaceMax(spaceMax);
        xAxis.setSpaceMin(spaceMin);
    }

    public static void appendListCountToView(List list, StringBuilder sb, String suffix, TextView textView) {
        // The size and then suffix are appended, and the view shows sb's whole content.
        sb.append(String.valueOf(list.size()));
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    public static boolean colorEquals(ColorDrawable colorDrawable, String expected) {
        // getColor is a packed ARGB int, negative for any opaque colour, so expected must be that
        // decimal text, such as "-1" for opaque white.
        return Integer.toString(colorDrawable.getColor()).equals(expected);
    }

    public static boolean isEmptyAutoComplete(AutoCompleteTextView autoCompleteTextView) {
        // Spaces count as text, so only a field with nothing in it is empty.
        return TextUtils.isEmpty(autoCompleteTextView.getText().toString());
    }

    public static boolean buttonTextEquals(Button button, String expected) {
        // Compares the exact label, so case and spaces must match.
        return button.getText().toString().equals(expected);
    }

    public static boolean textEqualsObject(EditText editText, Object expected) {
        // true only when expected is a String with the same characters; a CharSequence that is not
        // a String, such as an Editable, never matches.
        return editText.getText().toString().equals(expected);
    }

    public static boolean textEquals(TextView editText, String expected) {
        return editText.getText().toString().equals(expected);
    }

    public static boolean isSpinnerEmpty(Spinner spinner) {
        // Empty text of the selected item gives true; a spinner with no items throws
        // NullPointerException on toString.
        return TextUtils.isEmpty(spinner.getSelectedItem().toString());
    }

    /** A confirmation dialog in the given top and button colours with the icon. */
    public static void styleMessageDialog(com.yarolegovich.lovelydialog.LovelyStandardDialog dialog, int topColorRes, int buttonsColorRes, int iconRes) {
        dialog.setTopColorRes(topColorRes);
        dialog.setButtonsColorRes(buttonsColorRes);
        dialog.setIcon(iconRes);
    }

    public static boolean spinnerTextEquals(Spinner spinner, String expected) {
        // Exact, case-sensitive comparison with the selected item's text.
        return spinner.getSelectedItem().toString().equals(expected);
    }

    public static boolean isTextEmpty(TextView textView) {
        // Spaces count as text, so only an empty view gives true.
        return TextUtils.isEmpty(textView.getText().toString());
    }

    public static boolean textContains(TextView textView, String part) {
        // contains is case-sensitive, and an empty part is always contained.
        return textView.getText().toString().contains(part);
    }

    public static boolean unitContains(ClsWosUnitActLoc clsWosUnitActLoc, String part) {
        // getUnit() must not be null; the search is case-sensitive.
        return clsWosUnitActLoc.getUnit().toString().contains(part);
    }

    public static boolean paramIdEquals(tbl_occ_parameter tblOccParameter, String expected) {
        // toLowerCase uses the default locale, so results can differ on devices with, for example,
        // Turkish settings; expected must already be lowercase.
        return tblOccParameter.getParam_pid().toLowerCase().equals(expected);
    }

    public static boolean imagePathEquals(tbl_sap_image tblSapImage, String expected) {
        // The path passes through nullToBlank before the exact comparison.
        return ApiContainer.nullToBlank(tblSapImage.getPATH_IMAGE()).equals(expected);
    }

    public static boolean statusEquals(ClsTicketSAP clsTicketSAP, String expected) {
        // getSTATUS() is lowercased in the default locale, so expected must be lowercase; a null
        // status throws NullPointerException.
        return clsTicketSAP.getSTATUS().toLowerCase().equals(expected);
    }

    public static boolean answerEqualsIgnoreCase(ClsGetRefAnswer clsGetRefAnswer, String first, String second) {
        // The id is converted and discarded; only first and second decide the result.
        String.valueOf(clsGetRefAnswer.getId_question());
        return first.equalsIgnoreCase(second);
    }

    public static String[] splitText(AutoCompleteTextView autoCompleteTextView, String regex) {
        // split takes a regular expression, so "." or "|" must be escaped, and trailing empty
        // strings are dropped: "a,b,," split on "," gives ["a", "b"].
        return autoCompleteTextView.getText().toString().split(regex);
    }

    /**
     * Math.sqrt of a negative sum is NaN, which makes the result NaN; for d = 1, v1 = 1, v2 = 0,
     * v3 = 1 the result is atan2(1, 1), about 0.785.
     */
    public static double atan2Sqrt(double d, double v1, double v2, double v3) {
        return Math.atan2(v3, Math.sqrt(d * v1 + v2));
    }

    public static int computeRatio(int first, int second, int divisor, int addend) {
        // Integer division truncates before adding addend: (7 * 3) / 4 + 1 = 6; divisor of 0 throws
        // ArithmeticException.
        return (first * second) / divisor + addend;
    }

    public static int textLength(EditText editText) {
        // Counts every character, spaces included.
        return editText.getText().toString().length();
    }

    public static View findViewsChain(View view, int firstId, int secondId, int viewId) {
        // The first two lookups have no effect on the result; only the view for viewId is returned.
        view.findViewById(firstId);
        view.findViewById(secondId);
        return view.findViewById(viewId);
    }

    public static LinearLayoutManager configureNestedLinearLayout(RecyclerView recyclerView, boolean nestedScrollingEnabled, int orientation, boolean reverseLayout) {
        // With nested scrolling off, an outer scrolling parent moves the list together with its
        // own content; the manager still has to be set on the list by the caller.
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    public static Object getFromEnd(List list, int fromEnd) {
        // fromEnd = 1 returns the last item; fromEnd of 0 or above the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    public static String appendHintText(EditText editText, StringBuilder sb) {
        // Unlike appendHint, a missing hint throws NullPointerException here.
        sb.append(editText.getHint().toString());
        return sb.toString();
    }

    public static String concatFive(String prefix, int number, String middle, int number2, String suffix) {
        // ("a", 1, "b", 2, "c") gives "a1b2c".
        return prefix + number + middle + number2 + suffix;
    }

    public static String concatWithLong(String prefix, long number) {
        // ("id", 42L) gives "id42".
        return prefix + number;
    }

    public static String appendConverted(String pattern, StringBuilder sb, String suffix) {
        // The converted value and then suffix go to the end of sb, and the whole content comes
        // back.
        sb.append(DateFormatter.convert(pattern));
        sb.append(suffix);
        return sb.toString();
    }

    public static String formatWithPattern(String pattern, Date date) {
        // Same as formatDate: default locale, and an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatCurrentDate(SimpleDateFormat simpleDateFormat) {
        // new Date() is the current instant; the format's own time zone decides the text.
        return simpleDateFormat.format(new Date());
    }

    public static String formatNowDefault(String pattern) {
        // Locale.getDefault() is the same locale SimpleDateFormat(pattern) would pick on its own.
        return new SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new Date());
    }

    public static StringBuilder deleteFileReturn(String path) {
        // delete() returns false instead of throwing when the file is missing or cannot be
        // removed, and removes a directory only when it is empty.
        new File(path).delete();
        return new StringBuilder();
    }

    public static FileChannel openOutputChannel(File file) throws FileNotFoundException {
        // Opening for output creates the file, or cuts an existing one to zero length before
        // anything is written.
        return new FileOutputStream(file).getChannel();
    }

    /** A fresh empty list (the constructors of DayworkItemDetail and the melvarix upload screens call it). */
    public static ArrayList emptyListsD() {
        return new ArrayList<>();
    }

    public static ArrayList emptyListSkippingTwo() {
        new ArrayList();
        new ArrayList();
        return new ArrayList<>();
    }

    public static ArrayList listOfTwo(String first, String second) {
        // Items keep argument order: ("a", "b") gives [a, b].
        ArrayList list = new ArrayList<>();
        list.add(first);
        list.add(second);
        return list;
    }

    public static ArrayList listOfThree(String first, String second, String third) {
        // Items keep argument order, and nulls are stored as they are.
        ArrayList list = new ArrayList<>();
        list.add(first);
        list.add(second);
        list.add(third);
        return list;
    }

    public static ArrayList listOfFive(String first, String second, String third, String fourth, String fifth) {
        // Five items in argument order.
        ArrayList list = new ArrayList<>();
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
        list.add(fifth);
        return list;
    }

    public static HashMap mapOfTwoPairs(String key, String value, String key2, String value2) {
        // When key2 equals key, only value2 remains under it.
        HashMap map = new HashMap<>();
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

    public static Iterator iteratorOf(List list) {
        new ArrayList();
        // The iterator walks the caller's own list; for lists such as ArrayList, changing the list
        // during the walk makes the next step throw ConcurrentModificationException.
        return list.iterator();
    }

    public static void appendEditTextValue(EditText editText, StringBuilder sb, String suffix) {
        // The field's text and then suffix go to the end of sb.
        sb.append(editText.getText().toString());
        sb.append(suffix);
    }

    public static void setIshadirText(ClsListMekanikQuarotix clsListMekanikQuarotix, TextView textView) {
        // getIshadir() must not be null; its toString is shown as it is.
        textView.setText(clsListMekanikQuarotix.getIshadir().toString());
    }

    /**
     * The first call of some constructors (EvnetraMenu, WosListPRMBaru, FatigueCheckSebelumAdapter);
     * they take nothing from it and set nothing up through it, so it has nothing to do.
     */
    public static void initialize() {
    }

    public static void configureActionBarWithTitle(androidx.appcompat.app.ActionBar actionBar, boolean homeAsUpEnabled, boolean showHomeEnabled, String title) {
        // The title is set directly and replaces the activity's default label.
        actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        actionBar.setDisplayShowHomeEnabled(showHomeEnabled);
        actionBar.setTitle(title);
    }

    /** The action bar's up and home buttons set, and a builder holding the title's start (appendToActionBar ends it). */
    public static StringBuilder startActionBarTitle(androidx.appcompat.app.ActionBar actionBar, boolean homeAsUpEnabled, boolean showHomeEnabled, String title) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        actionBar.setDisplayShowHomeEnabled(showHomeEnabled);
        return new StringBuilder(title);
    }

    public static void logDebugException(Exception exc, String tag) {
        // An exception with no message is logged as the text "null".
        Log.d(tag, String.valueOf(exc.getMessage()));
    }

    public static void logDebugConcat(String text, int number, String tag) {
        // ("count=", 3) logs "count=3" under tag.
        Log.d(tag, text + number);
    }

    public static void formatAppendShow(String format, Object[] args, StringBuilder sb, String suffix, TextView textView) {
        // String.format uses the default locale; the view shows sb's whole content, suffix
        // included.
        sb.append(String.format(format, args));
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    public static void appendLogInt(StringBuilder sb, int number, String tag) {
        // The number joins sb's earlier content, and the whole builder is logged.
        sb.append(number);
        Log.d(tag, sb.toString());
    }

    public static void appendLogDebug(StringBuilder sb, String text, String tag) {
        // The log line holds everything sb has collected, not only text.
        sb.append(text);
        Log.d(tag, sb.toString());
    }

    public static void appendLogVerbose(StringBuilder sb, String first, String second, String message) {
        sb.append(first);
        sb.append(second);
        // sb's whole content goes to Logger.verbose as the first argument and message as the
        // second.
        Logger.verbose(sb.toString(), message);
    }

    public static void appendFourNoLog(StringBuilder sb, String first, String second, String third, String fourth) {
        // The four strings go to the end of sb in order; nothing is logged.
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void setMinDateFromCalendarAndShow(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Dates before the calendar's instant become unselectable, and then the dialog is shown.
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public static void setApiFormattedDate(Calendar calendar, String pattern, EditText editText) {
        // The calendar's time is formatted by ApiContainer with the given pattern; the calendar is
        // not changed.
        editText.setText(ApiContainer.formatDate(calendar.getTime(), pattern));
    }

    public static void appendListSizeInt(List list, StringBuilder sb, String suffix) {
        // append(int) writes the same decimal text as String.valueOf, so "3" then suffix.
        sb.append(list.size());
        sb.append(suffix);
    }

    public static boolean textEqualsReversed(EditText editText, String expected) {
        // Calling equals on expected means a null expected throws, while null text in the field cannot arise
        // since toString is called on it.
        return expected.equals(editText.getText().toString());
    }

    public static boolean spinnerEqualsReversed(Spinner spinner, String expected) {
        // A null expected throws NullPointerException, as does a spinner with no items.
        return expected.equals(spinner.getSelectedItem().toString());
    }

    public static boolean isTextViewEmpty(TextView textView) {
        // isEmpty counts spaces as text, so "  " gives false.
        return textView.getText().toString().isEmpty();
    }

    public static boolean textViewEquals(TextView textView, String expected) {
        // Exact, case-sensitive comparison.
        return textView.getText().toString().equals(expected);
    }

    public static double atan2Plus(double d, double v1, double v2, double v3) {
        // For d = 0, v1 = 0, v2 = 1, v3 = 0: cos(0) + 0 = 1 and atan2(1, 1) gives about 0.785.
        return Math.atan2(v2, Math.cos(d) + v1) + v3;
    }

    public static int parseIntValueOf(EditText editText) {
        // Integer.valueOf is unboxed to int; text that is not a whole number throws
        // NumberFormatException.
        return Integer.valueOf(editText.getText().toString());
    }

    public static int parseIntReformatted(String fromPattern, String toPattern, String value) {
        // The reformatted text must be a whole number, such as a month "07" giving 7, or
        // NumberFormatException is thrown.
        return Integer.valueOf(DateFormatter.reformat(fromPattern, toPattern, value));
    }

    public static long parseLongReplaced(String text, String target, String replacement, String target2, String replacement2) {
        // replace works on literal text, not regular expressions, and the two run in order:
        // "1.234,00" with "." to "" and then ",00" to "" gives 1234; anything left that is not a
        // digit makes parseLong throw.
        return Long.parseLong(text.replace(target, replacement).replace(target2, replacement2));
    }

    public static Intent createTwoExtraIntent(String key, String value, String key2, String value2) {
        // Both extras are Strings, so readers use getStringExtra with the same keys.
        Intent intent = new Intent();
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        return intent;
    }

    public static DatePicker setMinDateReturnDatePicker(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // The minimum goes on picker, while the dialog's own picker is returned; they are the same
        // object only when picker came from getDatePicker().
        datePicker.setMinDate(calendar.getTimeInMillis());
        return datePickerDialog.getDatePicker();
    }

    public static String appendEditTextObject(EditText editText, StringBuilder sb, String suffix) {
        // Appending the Editable as an Object copies its current characters into sb.
        sb.append((Object) editText.getText());
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatTwo(String first, String second) {
        // A null part becomes "null": (null, "a") gives "nulla".
        return first + second;
    }

    /** A new empty list (the adapters' constructors call it and drop the result). */
    public static ArrayList createDates() {
        return new ArrayList();
    }

    /** A date format of the default pattern and locale, for TransManAdapter, which keeps none. */
    public static SimpleDateFormat createDefaultDateFormat() {
        return new SimpleDateFormat();
    }

    /** The same empty list, for the adapters that call it under this name. */
    public static ArrayList createDatesF() {
        return createDates();
    }

    public static String concatFourD(String first, String second, String third, String fourth) {
        // Four parts joined with no separator.
        return first + second + third + fourth;
    }

    public static ArrayList emptyListSkippingFour() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        return new ArrayList<>();
    }

    public static ArrayList listOfOne(String item) {
        // A list holding just item; a null item is stored as it is.
        ArrayList list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public static void printStackAndLogError(Exception exc, String tag) {
        // printStackTrace writes to standard error before the message is logged under tag, and a
        // message of null is logged as "null".
        exc.printStackTrace();
        Log.e(tag, String.valueOf(exc.getMessage()));
    }

    public static void logWarnConcat(String text, int number, String tag) {
        // ("left=", 2) logs "left=2" as a warning.
        Log.w(tag, text + number);
    }

    public static void appendLogError(StringBuilder sb, String text, String tag) {
        sb.append(text);
        // The error line holds everything sb has collected.
        Log.e(tag, sb.toString());
    }

    public static void appendLogWarn(StringBuilder sb, String first, String second, String message) {
        sb.append(first);
        sb.append(second);
        // sb's whole content goes to Logger.warn as the first argument and message as the second.
        Logger.warn(sb.toString(), message);
    }

    public static void appendWarnTag(StringBuilder sb, String first, String second, String third, String tag) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        // The three texts are appended in order and the whole builder is logged as a warning.
        Log.w(tag, sb.toString());
    }

    public static void setApiFormattedDateString(Calendar calendar, String pattern, EditText editText) {
        // Same steps as setApiFormattedDate.
        editText.setText(ApiContainer.formatDate(calendar.getTime(), pattern));
    }

    public static void appendListSizeText(List list, StringBuilder sb, String suffix) {
        // The size as text, then suffix, go to the end of sb.
        sb.append(String.valueOf(list.size()));
        sb.append(suffix);
    }

    public static boolean spinnerEqualsIgnoreCase(Spinner spinner, String expected) {
        // equalsIgnoreCase returns false for a null expected instead of throwing.
        return spinner.getSelectedItem().toString().equalsIgnoreCase(expected);
    }

    public static String[] splitEditText(EditText editText, String regex) {
        // split takes a regular expression and drops trailing empty strings: "a b " split on " "
        // gives ["a", "b"].
        return editText.getText().toString().split(regex);
    }

    public static String concatIntBetween(String prefix, int number, String suffix) {
        // ("p", 5, "s") gives "p5s".
        return prefix + number + suffix;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        // Four parts joined with no separator.
        return first + second + third + fourth;
    }

    public static String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
        // Five parts joined with no separator.
        return first + second + third + fourth + fifth;
    }

    public static void createTwoLists() {
        // The lists are created and dropped; nothing is returned or stored.
        new ArrayList();
        new ArrayList();
    }

    public static void deleteFile(String path) {
        // delete() returns false for a missing file and this method ignores that result.
        new File(path).delete();
    }

    public static void logWarnPair(String first, String second, String tag) {
        // The two texts are joined without a separator and logged as a warning.
        Log.w(tag, first + second);
    }

    public static void setAccountDateText(Calendar calendar, String pattern, EditText editText) {
        // The calendar's time is formatted by AccountDateFormatter; the calendar is not changed.
        editText.setText(AccountDateFormatter.format(calendar.getTime(), pattern));
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // TextUtils.isEmpty treats a field of spaces as not empty.
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static boolean spinnerLowerEquals(Spinner spinner, String expected) {
        // toLowerCase uses the default locale, so expected must already be lowercase to match.
        return spinner.getSelectedItem().toString().toLowerCase().equals(expected);
    }

    public static boolean appendStartsWith(StringBuilder sb, String first, String second, String text) {
        sb.append(first);
        sb.append(second);
        // Checks whether text begins with everything sb now holds, including text appended
        // earlier.
        return text.startsWith(sb.toString());
    }

    public static ClsSlPenilaian createPenilaian(String id) {
        ClsSlPenilaian clsSlPenilaian = new ClsSlPenilaian();
        // Only the id is set on the new object.
        clsSlPenilaian.setId(id);
        return clsSlPenilaian;
    }

    public static String concatThree(String first, String second, String third) {
        // Three parts joined with no separator.
        return first + second + third;
    }

    public static void createTwoDates() {
        // The dates are created and dropped; nothing is returned.
        new Date();
        new Date();
    }

    public static boolean isEditTextEmptyString(EditText editText) {
        // Spaces count as text here.
        return editText.getText().toString().isEmpty();
    }

    public static ClsPdshSlPenilaian createPdshPenilaian(String id) {
        // Only the id is set on the new object.
        ClsPdshSlPenilaian clsPdshSlPenilaian = new ClsPdshSlPenilaian();
        clsPdshSlPenilaian.setId(id);
        return clsPdshSlPenilaian;
    }

    public static Double parseDoubleText(EditText editText) {
        // Double.parseDouble skips surrounding spaces and reads "1e3" as 1000.0; empty text throws
        // NumberFormatException.
        return Double.parseDouble(editText.getText().toString());
    }

    public static void createThreeDates() {
        // The dates are created and dropped; nothing is returned.
        new Date();
        new Date();
        new Date();
    }

    public static float parseFloatText(EditText editText) {
        // Float.parseFloat reads a decimal point, not a comma, so "2.5" gives 2.5 and "2,5" throws
        // NumberFormatException.
        return Float.parseFloat(editText.getText().toString());
    }

    public static String formatNowWithPattern(String pattern) {
        // The current instant is formatted by DateFormatter with the given pattern.
        return DateFormatter.format(new Date(), pattern);
    }

    public static String trimText(EditText editText) {
        // trim removes leading and trailing characters up to U+0020, tabs and newlines included.
        return editText.getText().toString().trim();
    }

    public static String formatNowForAccount(String pattern) {
        // The current instant is formatted by AccountDateFormatter with the given pattern.
        return AccountDateFormatter.format(new Date(), pattern);
    }

    public static boolean isTextEmptyB(TextView textView) {
        // Delegates to isTextEmpty, so spaces count as text.
        return isTextEmpty(textView);
    }

    /** Whether the field holds no text or only spaces. */
    public static boolean isEmptyTextD(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /** Whether the field holds no text (spaces count as text). */
    public static boolean isEmptyText(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    /**
     * Shows the picked person in a form field as "nrp - name" (after the given prefix, built in
     * text) and returns the nrp, which the form keeps as the field's value.
     */
    public static String fillSubContField(com.calnovik.plan_high_risk.model.ClsPicSubCont subCont, StringBuilder text, String prefix, EditText input) {
        // The text goes after whatever text already holds: an empty builder, prefix "PIC: ", nrp
        // "123" and name "A" give "PIC: 123 - A".
        text.append(prefix).append(subCont.getNrp()).append(" - ").append(subCont.getName());
        input.setText(text.toString());
        return subCont.getNrp();
    }

    /**
     * Bounds a date picker to the calendar's day onwards (an unplanned job ends on the day it
     * starts: the caller then sets the same day as the maximum) and returns the picker.
     */
    public static android.widget.DatePicker prepareDatePicker(java.util.Calendar calendar, android.widget.DatePicker picker, DatePickerDialog dialog) {
        picker.setMinDate(calendar.getTimeInMillis());
        return picker;
    }

    /** An information dialog with a title and a message, closed by its OK button. */
    public static void showTitledDialog(Context context, String title, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        // The confirm label comes from the app's string resource, so it follows the device
        // language.
        dialog.setConfirmText(context.getString(com.calnovik.onepama.R.string.ok));
        dialog.show();
    }

    /** A failed upload: the dialog offers to try again (the listener) or to cancel. */
    public static void showUploadRetry(Context context, String title, SweetAlertDialog.OnSweetClickListener retry) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(context.getString(com.calnovik.onepama.R.string.failed_desc));
        dialog.setConfirmText(context.getString(com.calnovik.onepama.R.string.try_again));
        dialog.setConfirmClickListener(d -> {
            // The dialog starts closing before the listener runs, so the listener can open a new
            // dialog without stacking it on this one.
            d.dismissWithAnimation();
            retry.onClick(d);
        });
        // No cancel listener is set, so the cancel button only closes the dialog.
        dialog.setCancelText("Batal");
        dialog.show();
    }

    /** Asks before sending: Ya runs the listener, Tidak closes the dialog. */
    public static void showConfirmation(Context context, SweetAlertDialog.OnSweetClickListener confirm) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("Konfirmasi");
        dialog.setContentText("Apakah data sudah benar?");
        dialog.setConfirmText("Ya");
        dialog.setCancelText("Tidak");
        dialog.setConfirmClickListener(d -> {
            // The dialog starts closing before confirm runs, so confirm can show its own dialog.
            d.dismissWithAnimation();
            confirm.onClick(d);
        });
        dialog.show();
    }

    /** Adds the file as a form part to the list and returns the media type of the given name (for the text parts that go with it). */
    public static MediaType addFilePart(File file, String name, RequestBody requestBody, List<MultipartBody.Part> parts, String textType) {
        parts.add(MultipartBody.Part.createFormData(name, file.getName(), requestBody));
        return MediaType.parse(textType);
    }
    /**
     * Opens a collapsed section (SAPDetailReview's headers): the view is shown and grows from no height to its own
     * height, then keeps wrapping its content.
     */
    public static void expand(final View view) {
        // The parent's width makes the width exact, so wrapped content gets the height it will
        // have on screen; with no parent or a parent of width 0 the width is left unspecified.
        int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // target is the content's wanted height, such as 300 px.
        final int target = view.getMeasuredHeight();
        // The view starts 1 px tall, so it grows from almost nothing once it is made visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        android.view.animation.Animation grow = new android.view.animation.Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
                // Before the end the height follows the time, e.g. target 300 at 0.5 gives 150; at
                // 1 it goes back to WRAP_CONTENT so later content changes resize the view.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework that this animation changes the view's layout
                // bounds.
                return true;
            }
        };
        // One millisecond per density-independent pixel: 300 px at density 2.0 lasts 150 ms, and
        // Math.max keeps at least 1 ms for a view of height 0.
        grow.setDuration(Math.max(1, (int) (target / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(grow);
    }

    /** Closes an open section (SAPDetailReview's headers): the view shrinks to no height, then is gone. */
    public static void collapse(final View view) {
        // The start is the last measured height, so a view never measured starts at 0 and
        // disappears almost at once.
        final int start = view.getMeasuredHeight();
        android.view.animation.Animation shrink = new android.view.animation.Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view is hidden and its height reset to WRAP_CONTENT, so a
                    // later expand measures its full content.
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // The height falls in step with the time: start 200 at 0.25 gives 200 - 50 =
                    // 150.
                    view.getLayoutParams().height = start - (int) (start * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Same duration rule as expand: 200 px at density 2.0 lasts 100 ms, and at least 1 ms.
        shrink.setDuration(Math.max(1, (int) (start / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(shrink);
    }

    /** A fresh empty list (GalritoMobileOmas' coordinates and EGIs). */
    public static <T> ArrayList<T> newList() {
        // The element type comes from the caller's target, so no cast is needed.
        return new ArrayList<>();
    }

    /** The latitude (radians) of a segment's midpoint: atan2(sinSum, sqrt(scaledCos + by * by2)), as GalritoMapReadyCallback
     *  passes it By twice, (cos(lat1) + Bx) squared and sin(lat1) + sin(lat2). */
    public static double midpointLatitude(double by, double by2, double scaledCos, double sinSum) {
        return Math.atan2(sinSum, Math.sqrt(scaledCos + by * by2));
    }
}
