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
 * Stateless helpers that each bundle a few framework calls; every method works only on the
 * arguments it is given and keeps no state between calls.
 */
public class ViewUtils {
    /**
     * The part is appended to the caller's list before the media type is parsed, so the list grows
     * even if parsing str2 fails.
     */
    public static MediaType createFilePart(File file, String str, RequestBody requestBody, ArrayList arrayList, String str2) {
        // The part's file name is always file.getName(), never the full path, so two files with
        // the same name in different folders produce parts with equal names.
        arrayList.add(MultipartBody.Part.createFormData(str, file.getName(), requestBody));
        return MediaType.parse(str2);
    }

    /**
     * Sets the top and button colours and the icon, so a dialog that hid the icon is shown with it
     * again.
     */
    public static void bindIconRow(LovelyStandardDialog messageDialog, int i2, int i3, int i4) {
        messageDialog.setTopColorRes(i2);
        messageDialog.setButtonsColorRes(i3);
        messageDialog.setIcon(i4);
    }

    /**
     * Computes (cos(d) + d2) * d3 with d in radians; for d = 0, d2 = 1, d3 = 2 the result is 4.0.
     */
    public static double computeScaledCos(double d, double d2, double d3) {
        return (Math.cos(d) + d2) * d3;
    }

    /**
     * The three terms are summed before acos, so the sum must lie in [-1, 1]; outside that range
     * Math.acos returns NaN and the product is NaN too.
     */
    public static double arcCosScaled(double d, double d2, double d3, double d4) {
        return Math.acos(d + d2 + d3) * d4;
    }

    /**
     * Maps a value linearly: shift by f3, scale by f4, then offset by f5; for f2 = 10, f3 = 2, f4
     * = 3, f5 = 1 the result is 25.
     */
    public static float scaleOffset(float f2, float f3, float f4, float f5) {
        return (f2 - f3) * f4 + f5;
    }

    /**
     * paint.descent() is positive below the baseline, so adding it moves the position down by the
     * text's descent plus the two offsets.
     */
    public static float textBaseline(Paint paint, float f2, float f3) {
        return paint.descent() + f2 + f3;
    }

    /**
     * Plain int addition that wraps silently on overflow.
     */
    public static int sumFour(int i2, int i3, int i4, int i5) {
        return i2 + i3 + i4 + i5;
    }

    /**
     * The list receives i2 while the return value ignores it; the two effects are independent.
     */
    public static int addAndSum(int i2, ArrayList arrayList, int i3, int i4) {
        arrayList.add(Integer.valueOf(i2));
        return i3 + i4;
    }

    /**
     * Lays the view out at (i2, i3) with right edge i4 and bottom set to the measured height
     * itself, not i3 plus that height; measure must already have run or the height is 0.
     */
    public static int layoutView(View view, int i2, int i3, int i4) {
        view.layout(i2, i3, i4, view.getMeasuredHeight());
        // The drawing cache is built only after layout so it reflects the new bounds.
        view.buildDrawingCache();
        return view.getMeasuredWidth();
    }

    /**
     * Throws NullPointerException if the button has no tag and NumberFormatException if the tag
     * text is not a whole number.
     */
    public static int readTagAsInt(Button button) {
        return Integer.parseInt(button.getTag().toString());
    }

    /**
     * Empty or non-numeric text throws NumberFormatException; callers must check the field first.
     */
    public static int parseIntText(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }

    /**
     * Uses the theme-less Resources.getColor(int), which is deprecated on newer API levels but
     * still returns the color.
     */
    public static int resolveColor(ImageView imageView, int i2) {
        return imageView.getContext().getResources().getColor(i2);
    }

    public static int setImageAndMeasure(ImageView imageView, int i2, View view, int i3, int i4) {
        imageView.setImageResource(i2);
        // Measuring happens after the image is set so the returned width accounts for the new
        // drawable if view contains imageView.
        view.measure(i3, i4);
        return view.getMeasuredWidth();
    }

    public static int enableChildAndSum(RadioGroup radioGroup, int i2, boolean z, int i3, int i4) {
        // getChildAt returns null for an index out of range, which makes setEnabled throw
        // NullPointerException.
        radioGroup.getChildAt(i2).setEnabled(z);
        return i3 + i4;
    }

    public static int minuteProduct(TimePicker timePicker, int i2) {
        // getCurrentMinute is 0 to 59, so the product stays small unless i2 is large.
        return timePicker.getCurrentMinute().intValue() * i2;
    }

    public static int searchQueryLength(SearchView searchView) {
        return searchView.getQuery().toString().length();
    }

    /**
     * Same file-part rule as createFilePart; the returned sum is unrelated to the part added.
     */
    public static int addFilePartAndSum(File file, String str, RequestBody requestBody, ArrayList arrayList, int i2, int i3) {
        arrayList.add(MultipartBody.Part.createFormData(str, file.getName(), requestBody));
        return i2 + i3;
    }

    public static int logListSize(List list, String str) {
        // The size is logged and then read again; both reads match unless another thread changes
        // the list in between.
        Log.d(str, String.valueOf(list.size()));
        return list.size();
    }

    /**
     * File.length() is 0 for a missing file, so the result is 0 rather than an error; j2 of 0
     * throws ArithmeticException.
     */
    public static long fileLengthDivided(String str, long j2) {
        return new File(str).length() / j2;
    }

    /**
     * Returns a fresh Intent with no action or component, used only to carry the extra.
     */
    public static Intent createBooleanIntent(String str, boolean z) {
        Intent intent = new Intent();
        intent.putExtra(str, z);
        return intent;
    }

    public static Resources styleLineDataSet(LineDataSet lineDataSet, float f2, float f3, int i2, TrendlineChartFragment trendlineChartFragment) {
        lineDataSet.setLineWidth(f2);
        lineDataSet.setCircleRadius(f3);
        lineDataSet.setFillAlpha(i2);
        return trendlineChartFragment.getResources();
    }

    public static Paint createPaint(int i2, float f2, int i3) {
        Paint paint = new Paint(i2);
        paint.setTextSize(f2);
        paint.setColor(i3);
        return paint;
    }

    /**
     * findViewById works only after setContentView, so this order is required.
     */
    public static View setupDialog(Dialog dialog, boolean z, int i2, int i3) {
        dialog.setCancelable(z);
        dialog.setContentView(i2);
        return dialog.findViewById(i3);
    }

    /**
     * The dialog is shown before the lookup because a ProgressDialog builds its content view only
     * when first shown; looking up earlier can return null.
     */
    public static View showProgressDialog(ProgressDialog progressDialog, int i2, int i3) {
        progressDialog.setProgressStyle(i2);
        progressDialog.show();
        return progressDialog.findViewById(i3);
    }

    /**
     * The message is set before show so the first frame already displays it.
     */
    public static View showProgressDialogWithMessage(ProgressDialog progressDialog, String str, int i2, int i3) {
        progressDialog.setMessage(str);
        progressDialog.setProgressStyle(i2);
        progressDialog.show();
        return progressDialog.findViewById(i3);
    }

    public static View inflateLayout(ViewGroup viewGroup, int i2, ViewGroup viewGroup2, boolean z) {
        // Uses the parent's context so inflated views get its theme; z decides whether the view is
        // attached to viewGroup2 right away.
        return LayoutInflater.from(viewGroup.getContext()).inflate(i2, viewGroup2, z);
    }

    public static ViewParent logQuestionParent(ClsGetRefQuestion clsGetRefQuestion, String str, TextView textView) {
        Log.i(str, String.valueOf(clsGetRefQuestion.getId_question()));
        return textView.getParent();
    }

    /**
     * getWindow() is null before the dialog is created, so this must run on a dialog that has a
     * window.
     */
    public static WindowManager.LayoutParams setDialogSize(Dialog dialog, int i2, int i3) {
        dialog.getWindow().setLayout(i2, i3);
        // The returned params are new and unrelated to the window just resized.
        return new WindowManager.LayoutParams();
    }

    public static LinearLayout.LayoutParams createOrientedLayoutParams(RadioGroup radioGroup, int i2, int i3, int i4) {
        radioGroup.setOrientation(i2);
        return new LinearLayout.LayoutParams(i3, i4);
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

    public static LinearLayoutManager configureLinearLayoutManager(RecyclerView recyclerView, boolean z, int i2, boolean z2) {
        recyclerView.setHasFixedSize(z);
        return new LinearLayoutManager(recyclerView.getContext(), i2, z2);
    }

    public static LineDataSet createHighlightedLineDataSet(Resources resources, int i2, LineDataSet lineDataSet, ArrayList arrayList, String str) {
        lineDataSet.setHighLightColor(resources.getColor(i2));
        return new LineDataSet(arrayList, str);
    }

    public static PieData buildPieData(PieDataSet pieDataSet, PieDataSet.ValuePosition valuePosition, float f2, float f3, PieDataSet pieDataSet2) {
        pieDataSet.setYValuePosition(valuePosition);
        pieDataSet.setValueLinePart1Length(f2);
        pieDataSet.setValueLinePart2Length(f3);
        return new PieData(pieDataSet2);
    }

    public static PieDataSet addEntryAndCreatePieSet(List arrayList, PieEntry pieEntry, List arrayList2, String str) {
        arrayList.add(pieEntry);
        return new PieDataSet(arrayList2, str);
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

    public static PieDataSet createPieDataSet(ArrayList arrayList, String str, ArrayList arrayList2) {
        PieDataSet pieDataSet = new PieDataSet(arrayList, str);
        pieDataSet.setColors(arrayList2);
        return pieDataSet;
    }

    /**
     * apiClient.a() runs before the request is built; it is called for its side effect and its
     * result is ignored.
     */
    public static LocationRequest createLocationRequest(com.google.android.gms.common.api.GoogleApiClient apiClient, int i2, long j2) {
        apiClient.connect();
        LocationRequest request = LocationRequest.create();
        request.setPriority(i2);
        request.setInterval(j2);
        return request;
    }

    /**
     * Builds a request from LocationRequest.j() and sets the values j2, j3 and i2 on it, in that
     * order, through the library's setter methods.
     */
    public static LocationRequest createLocationRequestWithLogs(String str, String str2, long j2, long j3, int i2) {
        Log.d(str, str2);
        LocationRequest request = LocationRequest.create();
        request.setInterval(j2);
        request.setFastestInterval(j3);
        request.setPriority(i2);
        return request;
    }

    public static ClsMenuFTW addMenuItem(List list, ClsMenuFTW clsMenuFTW, String str) {
        list.add(clsMenuFTW);
        return new ClsMenuFTW(str);
    }

    /**
     * The builder's content is appended first, so the loaded source is the whole accumulated text,
     * not str alone.
     */
    public static RequestBuilder appendAndLoad(StringBuilder sb, String str, RequestManager manager) {
        sb.append(str);
        return manager.load(sb.toString());
    }

    public static com.bumptech.glide.request.BaseRequestOptions loadDrawableInto(Context context, int i2, Resources.Theme theme, RequestBuilder request) {
        return request.placeholder(VectorDrawableCompat.create(context.getResources(), i2, theme));
    }

    public static com.bumptech.glide.request.BaseRequestOptions applyDefaults(RequestBuilder request) {
        request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        return request.centerCrop();
    }

    /**
     * Appends str to sb, loads the whole text, then applies i2 and i3 to the returned request.
     */
    public static RequestCreator buildRequest(StringBuilder sb, String str, Picasso loader, int i2, int i3) {
        sb.append(str);
        RequestCreator request = loader.load(sb.toString());
        request.placeholder(i2);
        request.error(i3);
        return request;
    }

    public static PendingResult executeLocationRequest(ArrayList arrayList, boolean z, boolean z2, com.google.android.gms.location.SettingsApi settingsApi, com.google.android.gms.common.api.GoogleApiClient apiClient) {
        return settingsApi.checkLocationSettings(apiClient, new com.google.android.gms.location.LocationSettingsRequest.Builder()
                .addAllLocationRequests(arrayList).setAlwaysShow(z).setNeedBle(z2).build());
    }

    /**
     * Latitude first, then longitude; f2 is the zoom level.
     */
    public static com.google.android.gms.maps.CameraUpdate newCameraUpdate(double d, double d2, float f2) {
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(d, d2), f2);
    }

    /**
     * latLng goes into the caller's list while latLng2 seeds the new options; they are different
     * points.
     */
    public static com.google.android.gms.maps.model.MarkerOptions buildPolyline(ArrayList arrayList, LatLng latLng, LatLng latLng2) {
        arrayList.add(latLng);
        com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
        options.position(latLng2);
        return options;
    }

    public static GalleryHelper dismissAndCreate(PhotoSourceSheet sheet) {
        // The sheet is dismissed before the helper is created, so the helper never sees the sheet
        // open.
        sheet.dismiss();
        return new GalleryHelper();
    }

    /**
     * The color filter changes the drawable in place, which affects every view that shares this
     * drawable instance.
     */
    public static File setColorFilterAndFile(Drawable drawable, int i2, PorterDuff.Mode mode, String str) {
        drawable.setColorFilter(i2, mode);
        return new File(str);
    }

    public static Boolean getAfterActivityBooleanExtra(InputP2HPompaAfterActivity inputP2HPompaAfterActivity, String str, boolean z) {
        return inputP2HPompaAfterActivity.getIntent().getBooleanExtra(str, z);
    }

    /**
     * i2 offsets past leading spinner rows that have no list entry, e.g. a prompt row; with i2 =
     * 1, selecting row 3 returns list item 2; selecting a row below i2 throws
     * IndexOutOfBoundsException.
     */
    public static Object getItemAtOffset(Spinner spinner, int i2, List list) {
        return list.get(spinner.getSelectedItemPosition() - i2);
    }

    public static Object setQuestionAndGet(ClsGetRefQuestion clsGetRefQuestion, TextView textView, List list, int i2) {
        textView.setText(clsGetRefQuestion.getQuestion());
        return list.get(i2);
    }

    public static Object logQuestionAndGet(ClsGetRefQuestion clsGetRefQuestion, String str, List list, int i2) {
        Log.i(str, String.valueOf(clsGetRefQuestion.getQuestion()));
        return list.get(i2);
    }

    /**
     * The long is unboxed, so a null l throws NullPointerException before anything is stored.
     */
    public static Object storeAndFetch(Long l, android.content.SharedPreferences.Editor store, String str, java.util.function.Supplier supplier) {
        store.putLong(str, l.longValue());
        return supplier.get();
    }

    /**
     * The factory is checked first, then addedFactory is added to the list before the builder
     * runs, so it takes part in the built object.
     */
    public static Object registerAndResolve(retrofit2.converter.gson.GsonConverterFactory factory, String str, List list, retrofit2.converter.gson.GsonConverterFactory addedFactory, Retrofit.Builder builder, Class cls) {
        java.util.Objects.requireNonNull(factory, str);
        list.add(addedFactory);
        return builder.build().create(cls);
    }

    /**
     * i2 is the StringBuilder's initial capacity, not text; joinWithNumbers(16, "a", 5) returns
     * "a5".
     */
    public static String joinWithNumbers(int i2, String str, int i3) {
        return new StringBuilder(i2).append(str).append(i3).toString();
    }

    /**
     * As in joinWithNumbers, i2 only sizes the buffer and never appears in the result.
     */
    public static String joinFiveParts(int i2, String str, int i3, String str2, int i4) {
        return new StringBuilder(i2).append(str).append(i3).append(str2).append(i4).toString();
    }

    public static String appendCheckBoxText(CheckBox checkBox, StringBuilder sb) {
        sb.append(checkBox.getText().toString());
        return sb.toString();
    }

    public static String logButtonText(CompoundButton compoundButton, String str) {
        String string = compoundButton.getText().toString();
        Log.i(str, string);
        return string;
    }

    public static String appendHint(EditText editText, StringBuilder sb) {
        // The hint is appended as an Object, so a null hint becomes the text "null" instead of
        // throwing.
        sb.append((Object) editText.getHint());
        return sb.toString();
    }

    public static String logRadioText(RadioButton radioButton, String str) {
        String string = radioButton.getText().toString();
        Log.i(str, string);
        return string;
    }

    public static String appendViewValue(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.isComputingLayout());
        return sb.toString();
    }

    public static String getExtraString(TaskListUserViewActivity taskListUserViewActivity, String str) {
        // getExtras() is null when the intent has no extras, which throws NullPointerException
        // here.
        return taskListUserViewActivity.getIntent().getExtras().getString(str);
    }

    /**
     * The field shows NRP, separator and name, while the return value is the raw NRP without
     * displayText.
     */
    public static String appendContactToText(ClsPicSubCont clsPicSubCont, StringBuilder sb, String str, EditText editText) {
        sb.append(ApiContainer.nullToBlank(clsPicSubCont.getNrp()));
        sb.append(str);
        sb.append(ApiContainer.nullToBlank(clsPicSubCont.getName()));
        editText.setText(sb.toString());
        return clsPicSubCont.getNrp();
    }

    public static String getFieldString(com.google.firebase.database.DataSnapshot snapshot, String str) {
        return snapshot.child(str).getValue().toString();
    }

    public static String concatInt(String str, int i2) {
        return str + i2;
    }

    /** The text, the number and the closing text run together (TicketAdapter2's "No match for " + viewType + "."). */
    public static String concatInt(String str, int i2, String end) {
        return str + i2 + end;
    }

    /**
     * lastIndexOf returns -1 when c2 is absent; with offset 1 the whole string comes back, with
     * offset 0 substring(-1) throws.
     */
    public static String substringAfterLast(String str, int c2, int offset) {
        return str.substring(str.lastIndexOf(c2) + offset);
    }

    public static String concatMixed(String str, int i2, String str2, int i3) {
        return str + i2 + str2 + i3;
    }

    public static String concatLong(String str, long l, String str2) {
        return str + l + str2;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String appendFormatted(String str, Double d, StringBuilder sb, String str2) {
        // A new DecimalFormat is built on each call; a null d throws inside format.
        sb.append(new DecimalFormat(str).format(d));
        sb.append(str2);
        return sb.toString();
    }

    public static String appendReformatted(String str, String str2, String str3, StringBuilder sb, String str4) {
        sb.append(DateFormatter.reformat(str, str2, str3));
        sb.append(str4);
        return sb.toString();
    }

    public static String formatDate(String str, Date date) {
        // The pattern uses the default locale and time zone of the device.
        return new SimpleDateFormat(str).format(date);
    }

    public static String concatList(String str, List list) {
        return str + list;
    }

    public static String appendIntAndText(StringBuilder sb, int i2, String str) {
        sb.append(i2);
        sb.append(str);
        return sb.toString();
    }

    public static void appendIntAndTextToView(StringBuilder sb, int i2, String str, TextView textView) {
        textView.setText(appendIntAndText(sb, i2, str));
    }

    public static String appendCharText(StringBuilder sb, String str, char c2) {
        sb.append(str);
        sb.append(c2);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static String appendDecimal(DecimalFormat decimalFormat, double d, StringBuilder sb, String str) {
        sb.append(decimalFormat.format(d));
        sb.append(str);
        return sb.toString();
    }

    /** Now, in the given SimpleDateFormat pattern ("yyyyMMdd", "dd-MMM-yyyy"). */
    public static String formatNowString(String pattern) {
        return formatNow(new SimpleDateFormat(pattern));
    }

    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        // The shared SimpleDateFormat is not thread-safe; calls from several threads on one
        // instance can corrupt output.
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    public static String appendListSize(ArrayList arrayList, StringBuilder sb) {
        sb.append(String.valueOf(arrayList.size()));
        return sb.toString();
    }

    public static String formatCalendar(Calendar calendar, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(calendar.getTime()).toString();
    }

    public static String appendListCount(List list, StringBuilder sb, String str) {
        sb.append(String.valueOf(list.size()));
        sb.append(str);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilderChar(char c2) {
        return new StringBuilder().append(c2);
    }

    public static StringBuilder putExtraReturnBuilder(Intent intent, String str, String str2) {
        intent.putExtra(str, str2);
        return new StringBuilder();
    }

    public static StringBuilder setVisibilityBuilder(LinearLayout linearLayout, int i2, String str) {
        linearLayout.setVisibility(i2);
        return new StringBuilder().append(str);
    }

    public static StringBuilder configureActionBar(androidx.appcompat.app.ActionBar actionBar, boolean z, boolean z2, String str) {
        actionBar.setDisplayHomeAsUpEnabled(z);
        actionBar.setDisplayShowHomeEnabled(z2);
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /** Appends str to sb and logs the whole text under the tag. */
    public static void appendAndLog(StringBuilder sb, String str, String tag) {
        Log.d(tag, sb.append(str).toString());
    }

    public static StringBuilder buildThree(String str, int i2, String str2) {
        return new StringBuilder().append(str).append(i2).append(str2);
    }

    public static StringBuilder buildFive(String str, int i2, String str2, int i3, String str3) {
        return new StringBuilder().append(str).append(i2).append(str2).append(i3).append(str3);
    }

    public static StringBuilder buildTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder buildThreeStrings(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static StringBuilder buildFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static StringBuilder formatAndShow(String str, Object[] objArr, StringBuilder sb, String str2, TextView textView) {
        sb.append(String.format(str, objArr));
        sb.append(str2);
        textView.setText(sb.toString());
        return new StringBuilder();
    }

    /**
     * The channel owns the stream; closing the channel closes the file, and forgetting to close it
     * leaks a descriptor.
     */
    public static FileChannel openInputChannel(File file) throws FileNotFoundException {
        return new FileInputStream(file).getChannel();
    }

    // The extra allocations are discarded; only the last list is returned.
    public static ArrayList emptyList() {
        new ArrayList();
        return new ArrayList<>();
    }

    public static StringBuilder setVisibilityString(LinearLayout linearLayout, int i2, String str) {
        linearLayout.setVisibility(i2);
        return new StringBuilder(str);
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static ArrayList setVisibilityEmptyList(LinearLayout linearLayout, int i2) {
        linearLayout.setVisibility(i2);
        return new ArrayList<>();
    }

    public static ArrayList setAdapterEmptyList(Spinner spinner, ArrayAdapter arrayAdapter) {
        spinner.setAdapter(arrayAdapter);
        return new ArrayList<>();
    }

    /**
     * The interval is set on the first request, but the list holds the second; they are only the
     * same if the caller passes the same object twice.
     */
    public static ArrayList setIntervalList(LocationRequest locationRequest, long j2, LocationRequest locationRequest2) {
        locationRequest.setFastestInterval(j2);
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(locationRequest2);
        return arrayList;
    }

    public static ArrayList listOfFour(String str, String str2, String str3, String str4) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
        return arrayList;
    }

    public static ArrayList addEntryList(ArrayList arrayList, PieEntry pieEntry) {
        arrayList.add(pieEntry);
        return new ArrayList<>();
    }

    /**
     * The caller's list is emptied in place; the returned list is new and not linked to it.
     */
    public static ArrayList clearList(List list) {
        list.clear();
        return new ArrayList<>();
    }

    /**
     * The field text is appended to whatever sb already holds, so the parsed text includes any
     * prefix in sb.
     */
    public static Date parseDateText(EditText editText, StringBuilder sb, String str) {
        sb.append(editText.getText().toString());
        return ApiContainer.parseDate(sb.toString(), str);
    }

    /**
     * The color filter is set for its side effect; the map returned is empty.
     */
    public static HashMap filterEmptyMap(Drawable drawable, int i2, PorterDuff.Mode mode) {
        drawable.setColorFilter(i2, mode);
        return new HashMap<>();
    }

    public static HashMap filterMapPut(Drawable drawable, int i2, PorterDuff.Mode mode, String str, String str2) {
        drawable.setColorFilter(i2, mode);
        HashMap map = new HashMap<>();
        map.put(str, str2);
        return map;
    }

    public static HashMap putIntoMap(MessageDialogHelper messageDialogHelper, String str, String str2) {
        // Shows the dialog first; the returned map is new and empty.
        messageDialogHelper.showMessage(str, str2);
        return new HashMap<>();
    }

    /**
     * The list is cleared before loading, so on failure it stays empty.
     */
    public static Iterator clearAndListAll(List list, Class cls) {
        list.clear();
        return com.orm.SugarRecord.listAll(cls).iterator();
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // The copy detaches the result from later changes to hashMap; writes to the result throw
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    public static okhttp3.OkHttpClient.Builder configureBuilder(String str, String str2, Retrofit.Builder builder, int i2) {
        builder.baseUrl(ApiContainer.getBaseUrl(str, str2));
        return ApiContainer.createHttpClientBuilder(i2);
    }

    /**
     * The client of a "bu_..." service: its base address is the home's entry of that key, else
     * url + key + "/" (as ClientSetup.addQueryParam).
     */
    public static okhttp3.OkHttpClient.Builder prepareClient(String key, String url, Retrofit.Builder builder, int timeoutSeconds) {
        return configureBuilder(key, url + key + "/", builder, timeoutSeconds);
    }

    /**
     * The service of the builder set up by prepareClient and attachClient, with the converter added.
     */
    public static Object createService(Object factory, String message, List<retrofit2.Converter.Factory> factories,
                                       retrofit2.converter.gson.GsonConverterFactory converter, Retrofit.Builder builder, Class<?> service) {
        java.util.Objects.requireNonNull(factory, message);
        factories.add(converter);
        return builder.build().create(service);
    }

    public static retrofit2.converter.gson.GsonConverterFactory attachClient(okhttp3.OkHttpClient.Builder clientBuilder, Retrofit.Builder builder) {
        // The builder's current settings are read when the client is constructed; changes made to
        // clientBuilder afterward do not reach it.
        builder.client(clientBuilder.build());
        return retrofit2.converter.gson.GsonConverterFactory.create();
    }

    public static void addLatLng(double d, double d2, com.google.android.gms.maps.model.MarkerOptions options) {
        options.position(new LatLng(d, d2));
    }

    public static void appendDouble(double d, StringBuilder sb, String str) {
        sb.append(Double.toString(d));
        sb.append(str);
    }

    public static void setSumText(int i2, int i3, TextView textView) {
        textView.setText(String.valueOf(i2 + i3));
    }

    public static void appendSum(int i2, int i3, StringBuilder sb, String str) {
        sb.append(String.valueOf(i2 + i3));
        sb.append(str);
    }

    public static void setIntText(int i2, EditText editText) {
        editText.setText(ApiContainer.nullToBlank(String.valueOf(i2)));
    }

    public static void loadImage(int i2, RequestBuilder request, float f2, ImageView imageView) {
        request.transition(com.bumptech.glide.GenericTransitionOptions.with(i2));
        request.thumbnail(f2);
        request.into(imageView);
    }

    public static void setConcatText(int i2, String str, TextView textView) {
        textView.setText(i2 + str);
    }

    /** Appends the count and the text to the builder and shows it (the fatigue check dashboard's statistics). */
    public static void appendAndSetText(StringBuilder sb, int i2, String str, TextView textView) {
        textView.setText(sb.append(i2).append(str).toString());
    }

    public static void appendInt(int i2, StringBuilder sb, String str) {
        sb.append(String.valueOf(i2));
        sb.append(str);
    }

    public static void setMinDateAndShow(long j2, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Sets the earliest selectable date to now minus j2 milliseconds; for one day j2 is
        // 86400000.
        datePicker.setMinDate(System.currentTimeMillis() - j2);
        datePickerDialog.show();
    }

    public static void setBackgroundAndShow(DatePickerDialog datePickerDialog, int i2) {
        datePickerDialog.getWindow().setBackgroundDrawableResource(i2);
        datePickerDialog.show();
    }

    /** A copy of the dialog window's attributes with the width and height given, to apply with applyWindowParams. */
    public static WindowManager.LayoutParams prepareWindowParams(Dialog dialog, int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = width;
        params.height = height;
        return params;
    }

    public static void applyWindowParams(Dialog dialog, WindowManager.LayoutParams params) {
        dialog.getWindow().setAttributes(params);
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        // getWindow() must be non-null; only the attributes are copied, not the window itself.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
    }

    public static void setDialogBackground(TimePickerDialog timePickerDialog, int i2) {
        timePickerDialog.getWindow().setBackgroundDrawableResource(i2);
        timePickerDialog.show();
    }

    public static void setViewBackgroundColor(Context context, int i2, View view) {
        view.setBackgroundColor(context.getResources().getColor(i2));
    }

    public static void setButtonTextColor(Context context, int i2, Button button) {
        button.setTextColor(context.getResources().getColor(i2));
    }

    public static void setImageDrawableFromRes(Context context, int i2, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(i2));
    }

    public static void setLayoutBackgroundColor(Context context, int i2, LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(context.getResources().getColor(i2));
    }

    public static void setTextViewColor(Context context, int i2, TextView textView) {
        textView.setTextColor(context.getResources().getColor(i2));
    }

    public static void setPreferenceText(SharedPreferences sharedPreferences, String str, String str2, TextView textView) {
        // getString returns str2 when the key is missing; a null default with a missing key throws
        // on toUpperCase, which also uses the default locale.
        textView.setText(sharedPreferences.getString(str, str2).toUpperCase());
    }

    public static void appendPreference(SharedPreferences sharedPreferences, String str, String str2, StringBuilder sb, String str3) {
        sb.append(sharedPreferences.getString(str, str2).toString());
        sb.append(str3);
    }

    public static void styleDataSetColors(Resources resources, int i2, LineDataSet lineDataSet, TrendlineChartFragment trendlineChartFragment, int i3) {
        lineDataSet.setFillColor(resources.getColor(i2));
        lineDataSet.setHighLightColor(trendlineChartFragment.getResources().getColor(i3));
    }

    public static void drawTextOnBitmap(Bitmap bitmap, String str, float f2, float f3, Paint paint) {
        new Canvas(bitmap).drawText(str, f2, f3, paint);
    }

    public static void copyButtonText(Button button, TextView textView) {
        textView.setText(button.getText().toString());
    }

    public static void addCheckBoxText(CheckBox checkBox, List list) {
        list.add(checkBox.getText().toString());
    }

    public static void putEditTextExtra(EditText editText, Intent intent, String str) {
        intent.putExtra(str, editText.getText().toString());
    }

    /** Shows the loading dialog with the title and message, and gives a new map for the request's fields. */
    public static HashMap<String, Object> createProgressMap(app.auth.account.MessageDialogHelper dialog, String title, String message) {
        dialog.showMessage(title, message);
        return new HashMap<>();
    }

    public static void putEditTextMap(EditText editText, HashMap hashMap, String str) {
        hashMap.put(str, editText.getText().toString());
    }

    public static void putSpinnerExtra(Spinner spinner, Intent intent, String str) {
        // getSelectedItem is null for an empty spinner, which throws here; the same holds for
        // every spinner helper below.
        intent.putExtra(str, spinner.getSelectedItem().toString());
    }

    public static void appendSpinnerToView(Spinner spinner, StringBuilder sb, TextView textView) {
        sb.append(spinner.getSelectedItem().toString());
        textView.setText(sb.toString());
    }

    public static void appendSpinnerValue(Spinner spinner, StringBuilder sb, String str) {
        sb.append(spinner.getSelectedItem().toString());
        sb.append(str);
    }

    public static void putSpinnerMap(Spinner spinner, HashMap hashMap, String str) {
        hashMap.put(str, spinner.getSelectedItem().toString());
    }

    public static void putTextExtra(TextView textView, Intent intent, String str) {
        intent.putExtra(str, textView.getText().toString());
    }

    /** The size of the file at that path in the given unit (1024L: KB), rounded down; 0 when it is missing. */
    public static long getFileSize(String path, long unit) {
        return new java.io.File(path).length() / unit;
    }

    public static void setTextAndClickListener(TextView textView, String str, LovelyStandardDialog messageDialog, String str2, View.OnClickListener onClickListener) {
        textView.setText(str);
        messageDialog.setPositiveButton(str2, onClickListener);
        // The button is registered before show(), so the dialog is shown with it.
        messageDialog.show();
    }

    public static void appendTextValue(TextView textView, StringBuilder sb, String str) {
        sb.append(textView.getText().toString());
        sb.append(str);
    }

    public static void putTextMap(TextView textView, HashMap hashMap, String str) {
        hashMap.put(str, textView.getText().toString());
    }

    public static void applyItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setNoAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    public static void configurePieChart(PieChart pieChart, boolean z, boolean z2, boolean z3, boolean z4) {
        pieChart.setRotationEnabled(z);
        pieChart.getDescription().setEnabled(z2);
        pieChart.setUsePercentValues(z3);
        pieChart.getLegend().setEnabled(z4);
    }

    public static void configureXAxis(XAxis xAxis, XAxis.XAxisPosition xAxisPosition, boolean z, boolean z2, boolean z3) {
        xAxis.setPosition(xAxisPosition);
        xAxis.setDrawGridLines(z);
        xAxis.setDrawAxisLine(z2);
        xAxis.setGranularityEnabled(z3);
    }

    public static void styleLineDataSetAxis(LineDataSet lineDataSet, YAxis.AxisDependency axisDependency, TrendlineChartFragment trendlineChartFragment, int i2, int i3) {
        lineDataSet.setAxisDependency(axisDependency);
        lineDataSet.setColor(trendlineChartFragment.getResources().getColor(i2));
        lineDataSet.setCircleColor(trendlineChartFragment.getResources().getColor(i3));
    }

    public static void setDashboardTextColor(GarlefenDashboard garlefenDashboard, int i2, TextView textView) {
        textView.setTextColor(garlefenDashboard.getResources().getColor(i2));
    }

    public static void setEditBackground(EmpCompensationPICAUpdate empCompensationPICAUpdate, int i2, EditText editText) {
        editText.setBackground(empCompensationPICAUpdate.getResources().getDrawable(i2));
    }

    public static void setIsaktifText(ClsListMekanikQuarotix clsListMekanikQuarotix, TextView textView) {
        textView.setText(clsListMekanikQuarotix.getIsaktif().toString());
    }

    /**
     * SecurePreferences.getString is appended to sb before the extra is put, so any text already
     * in sb comes first.
     */
    public static void putSecureExtra(SecurePreferences securePreferences, String str, StringBuilder sb, Intent intent, String str2) {
        sb.append(securePreferences.getString(str));
        intent.putExtra(str2, sb.toString());
    }

    public static void appendSecureValue(SecurePreferences securePreferences, String str, StringBuilder sb, String str2) {
        sb.append(securePreferences.getString(str));
        sb.append(str2);
    }

    public static void appendToView(NumberFormatter numberFormatter, StringBuilder sb, TextView textView) {
        sb.append(numberFormatter.formatThousands());
        textView.setText(sb.toString());
    }

    public static void setArgumentText(WorkerDataFragment workerDataFragment, String str, EditText editText) {
        editText.setText(workerDataFragment.getArguments().getString(str));
    }

    public static void addFilePart(File file, String str, RequestBody requestBody, ArrayList arrayList) {
        arrayList.add(MultipartBody.Part.createFormData(str, file.getName(), requestBody));
    }

    /**
     * Deletes every row of each given table class in argument order; if one call throws, the
     * tables after it keep their rows.
     */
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

    public static void logException(Throwable exc, String str) {
        // A null getMessage() is logged as the text "null", so the stack trace is still printed.
        Log.e(str, String.valueOf(exc.getMessage()));
        exc.printStackTrace();
    }

    public static void logExceptionWithPrefix(String str, Exception exc, String str2) {
        Log.e(str2, str + exc);
    }

    public static void putPairInArray(String str, String str2, SparseArray sparseArray, int i2) {
        sparseArray.put(i2, new Pair<>(str, str2));
    }

    public static void setConcatTextView(String str, String str2, TextView textView) {
        textView.setText(str + str2);
    }

    public static void appendPublicStoragePath(String str, StringBuilder sb) {
        // getExternalStoragePublicDirectory is deprecated from API 29 and access to the path
        // depends on storage permissions.
        sb.append(Environment.getExternalStoragePublicDirectory(str).getAbsolutePath());
    }

    public static void appendPublicStoragePathWith(String str, StringBuilder sb, String str2) {
        sb.append(Environment.getExternalStoragePublicDirectory(str).getAbsolutePath());
        sb.append(str2);
    }

    public static void formatToView(String str, Object[] objArr, StringBuilder sb, TextView textView) {
        sb.append(String.format(str, objArr));
        textView.setText(sb.toString());
    }

    public static void appendFourParts(StringBuilder sb, int i2, String str, int i3, String str2) {
        sb.append(i2);
        sb.append(str);
        sb.append(i3);
        sb.append(str2);
    }

    public static void appendToViewInt(StringBuilder sb, int i2, String str, TextView textView) {
        sb.append(i2);
        sb.append(str);
        textView.setText(sb.toString());
    }

    public static void appendCharAndText(StringBuilder sb, String str, char c2, String str2) {
        sb.append(str);
        sb.append(c2);
        sb.append(str2);
    }

    public static void appendLongAndText(StringBuilder sb, String str, long j2, String str2) {
        sb.append(str);
        sb.append(j2);
        sb.append(str2);
    }

    public static void appendToIntentExtra(StringBuilder sb, String str, Intent intent, String str2) {
        sb.append(str);
        intent.putExtra(str2, sb.toString());
    }

    /** Appends str to sb and shows the whole text as the action bar's title. */
    public static void appendTitle(StringBuilder sb, String str, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.setTitle(sb.append(str).toString());
    }

    public static void appendToTextView(StringBuilder sb, String str, TextView textView) {
        sb.append(str);
        textView.setText(sb.toString());
    }

    public static void appendActivityString(StringBuilder sb, String str, InputP2HPompaAfterActivity inputP2HPompaAfterActivity, int i2, String str2) {
        sb.append(str);
        sb.append(inputP2HPompaAfterActivity.getString(i2));
        sb.append(str2);
    }

    public static void appendActivityStringBefore(StringBuilder sb, String str, InputP2HPompaBeforeActivity inputP2HPompaBeforeActivity, int i2, String str2) {
        sb.append(str);
        sb.append(inputP2HPompaBeforeActivity.getString(i2));
        sb.append(str2);
    }

    public static void appendToActionBar(StringBuilder sb, String str, androidx.appcompat.app.ActionBar actionBar) {
        sb.append(str);
        actionBar.setTitle(sb.toString());
    }

    public static void appendToIntent(StringBuilder sb, String str, String str2, Intent intent, String str3) {
        sb.append(str);
        sb.append(str2);
        intent.putExtra(str3, sb.toString());
    }

    public static void appendTwoToView(StringBuilder sb, String str, String str2, TextView textView) {
        sb.append(str);
        sb.append(str2);
        textView.setText(sb.toString());
    }

    public static void logThrowable(Throwable th, String str) {
        // A throwable with no message is logged as the text "null".
        Log.d(str, String.valueOf(th.getMessage()));
    }

    public static void appendThrowable(Throwable th, StringBuilder sb, String str) {
        sb.append(th.toString());
        Log.d(str, sb.toString());
    }

    public static void addFourStrings(ArrayList arrayList, String str, String str2, String str3, String str4) {
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
    }

    public static void appendListToView(ArrayList arrayList, StringBuilder sb, TextView textView) {
        sb.append(String.valueOf(arrayList.size()));
        textView.setText(sb.toString());
    }

    public static void setMinDateAndShowB(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Dates earlier than the calendar's instant become unselectable.
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public static void setMaxDateAndShow(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Dates later than the calendar's instant become unselectable.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public static boolean isEmptyE(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static void setDateText(Calendar calendar, String str, EditText editText) {
        editText.setText(DateFormatter.format(calendar.getTime(), str));
    }

    /** The calendar's time in the pattern ("HH:mm", "yyyy-MM-dd") as the view's text, as setDateText for any TextView. */
    public static void setDateTextB(Calendar calendar, String pattern, TextView view) {
        view.setText(DateFormatter.format(calendar.getTime(), pattern));
    }

    public static void addDateAndAdvance(Calendar cal, String str, List list, int field, int amount) {
        // The date is recorded before the calendar advances, so the first entry is the starting
        // date; calling in a loop builds a series of dates.
        list.add(DateFormatter.format(cal.getTime(), str));
        cal.add(field, amount);
    }

    public static void setFormattedDate(Calendar calendar, SimpleDateFormat simpleDateFormat, EditText editText) {
        editText.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public static void setFormattedDateView(Calendar calendar, SimpleDateFormat simpleDateFormat, TextView textView) {
        textView.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public static void removeTail(List list, int i2) {
        // Keeps the first i2 items; i2 above the size throws IndexOutOfBoundsException, and i2
        // equal to the size removes nothing.
        list.subList(i2, list.size()).clear();
    }

    public static void setListSizeText(List list, TextView textView) {
        textView.setText(String.valueOf(list.size()));
    }

    /** Gives the previous series its highlight colour and makes the next series (values, label). */
    public static LineDataSet highlightAndCreateLineDataSet(Resources resources, int colorRes, LineDataSet previous, ArrayList<Entry> values, String label) {
        previous.setHighLightColor(resources.getColor(colorRes));
        return new LineDataSet(values, label);
    }

    public static void configureAxisLabels(List list, XAxis xAxis, List arrayList, float f2, float f3) {
        // One label per list item; with more than the chart's label limit MPAndroidChart caps the
        // count.
        xAxis.setLabelCount(list.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(arrayList));
        xAxis.setSpaceMax(f2);
        xAxis.setSpaceMin(f3);
    }

    public static void appendListCountToView(List list, StringBuilder sb, String str, TextView textView) {
        sb.append(String.valueOf(list.size()));
        sb.append(str);
        textView.setText(sb.toString());
    }

    public static boolean colorEquals(ColorDrawable colorDrawable, String str) {
        // Compares the color's signed decimal form, so opaque colors are negative numbers; e.g.
        // opaque white is "-1".
        return Integer.toString(colorDrawable.getColor()).equals(str);
    }

    public static boolean isEmptyAutoComplete(AutoCompleteTextView autoCompleteTextView) {
        return TextUtils.isEmpty(autoCompleteTextView.getText().toString());
    }

    public static boolean buttonTextEquals(Button button, String str) {
        return button.getText().toString().equals(str);
    }

    public static boolean textEqualsObject(EditText editText, Object obj) {
        return editText.getText().toString().equals(obj);
    }

    public static boolean textEquals(TextView editText, String str) {
        return editText.getText().toString().equals(str);
    }

    public static boolean isSpinnerEmpty(Spinner spinner) {
        return TextUtils.isEmpty(spinner.getSelectedItem().toString());
    }

    /** A confirmation dialog in the given top and button colours with the icon. */
    public static void styleMessageDialog(com.yarolegovich.lovelydialog.LovelyStandardDialog dialog, int topColorRes, int buttonsColorRes, int iconRes) {
        dialog.setTopColorRes(topColorRes);
        dialog.setButtonsColorRes(buttonsColorRes);
        dialog.setIcon(iconRes);
    }

    public static boolean spinnerTextEquals(Spinner spinner, String str) {
        return spinner.getSelectedItem().toString().equals(str);
    }

    public static boolean isTextEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }

    public static boolean textContains(TextView textView, String str) {
        return textView.getText().toString().contains(str);
    }

    public static boolean unitContains(ClsWosUnitActLoc clsWosUnitActLoc, String str) {
        return clsWosUnitActLoc.getUnit().toString().contains(str);
    }

    public static boolean paramIdEquals(tbl_occ_parameter tblOccParameter, String str) {
        // toLowerCase uses the default locale, so results can differ on devices with, for example,
        // Turkish settings; str must already be lowercase.
        return tblOccParameter.getParam_pid().toLowerCase().equals(str);
    }

    public static boolean imagePathEquals(tbl_sap_image tblSapImage, String str) {
        return ApiContainer.nullToBlank(tblSapImage.getPATH_IMAGE()).equals(str);
    }

    public static boolean statusEquals(ClsTicketSAP clsTicketSAP, String str) {
        return clsTicketSAP.getSTATUS().toLowerCase().equals(str);
    }

    public static boolean answerEqualsIgnoreCase(ClsGetRefAnswer clsGetRefAnswer, String str, String str2) {
        // The id is converted and discarded; only str and str2 decide the result.
        String.valueOf(clsGetRefAnswer.getId_question());
        return str.equalsIgnoreCase(str2);
    }

    public static String[] splitText(AutoCompleteTextView autoCompleteTextView, String str) {
        // split takes a regular expression, so separators like "." or "|" must be escaped.
        return autoCompleteTextView.getText().toString().split(str);
    }

    public static double atan2Sqrt(double d, double v1, double v2, double v3) {
        // The sqrt argument d * v1 + v2 must be non-negative or the result is NaN.
        return Math.atan2(v3, Math.sqrt(d * v1 + v2));
    }

    public static int computeRatio(int i2, int i3, int i4, int i5) {
        // Integer division truncates before adding i5: (7 * 3) / 4 + 1 = 6; i4 of 0 throws
        // ArithmeticException.
        return (i2 * i3) / i4 + i5;
    }

    public static int textLength(EditText editText) {
        return editText.getText().toString().length();
    }

    public static View findViewsChain(View view, int i2, int i3, int i4) {
        // The first two lookups have no effect on the result; only the view for i4 is returned.
        view.findViewById(i2);
        view.findViewById(i3);
        return view.findViewById(i4);
    }

    public static LinearLayoutManager configureNestedLinearLayout(RecyclerView recyclerView, boolean z, int i2, boolean z2) {
        recyclerView.setNestedScrollingEnabled(z);
        return new LinearLayoutManager(recyclerView.getContext(), i2, z2);
    }

    public static Object getFromEnd(List list, int i2) {
        // i2 = 1 returns the last item; i2 of 0 or above the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - i2);
    }

    public static String appendHintText(EditText editText, StringBuilder sb) {
        // Unlike appendHint, a null hint throws NullPointerException here.
        sb.append(editText.getHint().toString());
        return sb.toString();
    }

    public static String concatFive(String str, int i2, String str2, int i3, String str3) {
        return str + i2 + str2 + i3 + str3;
    }

    public static String concatWithLong(String str, long l) {
        return str + l;
    }

    public static String appendConverted(String str, StringBuilder sb, String str2) {
        sb.append(DateFormatter.convert(str));
        sb.append(str2);
        return sb.toString();
    }

    public static String formatWithPattern(String str, Date date) {
        return new SimpleDateFormat(str).format(date);
    }

    public static String formatCurrentDate(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date());
    }

    public static String formatNowDefault(String str) {
        return new SimpleDateFormat(str, java.util.Locale.getDefault()).format(new Date());
    }

    public static StringBuilder deleteFileReturn(String str) {
        // delete() returns false instead of throwing when the file is missing, and that result is
        // ignored.
        new File(str).delete();
        return new StringBuilder();
    }

    public static FileChannel openOutputChannel(File file) throws FileNotFoundException {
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

    public static ArrayList listOfTwo(String str, String str2) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(str);
        arrayList.add(str2);
        return arrayList;
    }

    public static ArrayList listOfThree(String str, String str2, String str3) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        return arrayList;
    }

    public static ArrayList listOfFive(String str, String str2, String str3, String str4, String str5) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
        arrayList.add(str5);
        return arrayList;
    }

    public static HashMap mapOfTwoPairs(String str, String str2, String str3, String str4) {
        HashMap map = new HashMap<>();
        map.put(str, str2);
        map.put(str3, str4);
        return map;
    }

    public static Iterator iteratorOf(List list) {
        new ArrayList();
        return list.iterator();
    }

    public static void appendEditTextValue(EditText editText, StringBuilder sb, String str) {
        sb.append(editText.getText().toString());
        sb.append(str);
    }

    public static void setIshadirText(ClsListMekanikQuarotix clsListMekanikQuarotix, TextView textView) {
        textView.setText(clsListMekanikQuarotix.getIshadir().toString());
    }

    /**
     * The first call of some constructors (EvnetraMenu, WosListPRMBaru, FatigueCheckSebelumAdapter);
     * they take nothing from it and set nothing up through it, so it has nothing to do.
     */
    public static void initialize() {
    }

    public static void configureActionBarWithTitle(androidx.appcompat.app.ActionBar actionBar, boolean z, boolean z2, String str) {
        actionBar.setDisplayHomeAsUpEnabled(z);
        actionBar.setDisplayShowHomeEnabled(z2);
        actionBar.setTitle(str);
    }

    /** The action bar's up and home buttons set, and a builder holding the title's start (appendToActionBar ends it). */
    public static StringBuilder startActionBarTitle(androidx.appcompat.app.ActionBar actionBar, boolean z, boolean z2, String str) {
        actionBar.setDisplayHomeAsUpEnabled(z);
        actionBar.setDisplayShowHomeEnabled(z2);
        return new StringBuilder(str);
    }

    public static void logDebugException(Exception exc, String str) {
        // An exception with no message is logged as the text "null".
        Log.d(str, String.valueOf(exc.getMessage()));
    }

    public static void logDebugConcat(String str, int i2, String str2) {
        Log.d(str2, str + i2);
    }

    public static void formatAppendShow(String str, Object[] objArr, StringBuilder sb, String str2, TextView textView) {
        sb.append(String.format(str, objArr));
        sb.append(str2);
        textView.setText(sb.toString());
    }

    public static void appendLogInt(StringBuilder sb, int i2, String str) {
        sb.append(i2);
        Log.d(str, sb.toString());
    }

    public static void appendLogDebug(StringBuilder sb, String str, String str2) {
        sb.append(str);
        Log.d(str2, sb.toString());
    }

    public static void appendLogVerbose(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        Logger.verbose(sb.toString(), str3);
    }

    public static void appendFourNoLog(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void setMinDateFromCalendarAndShow(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public static void setApiFormattedDate(Calendar calendar, String str, EditText editText) {
        editText.setText(ApiContainer.formatDate(calendar.getTime(), str));
    }

    public static void appendListSizeInt(List list, StringBuilder sb, String str) {
        sb.append(list.size());
        sb.append(str);
    }

    public static boolean textEqualsReversed(EditText editText, String str) {
        // Calling equals on str means a null str throws, while null text in the field cannot arise
        // since toString is called on it.
        return str.equals(editText.getText().toString());
    }

    public static boolean spinnerEqualsReversed(Spinner spinner, String str) {
        return str.equals(spinner.getSelectedItem().toString());
    }

    public static boolean isTextViewEmpty(TextView textView) {
        return textView.getText().toString().isEmpty();
    }

    public static boolean textViewEquals(TextView textView, String str) {
        return textView.getText().toString().equals(str);
    }

    public static double atan2Plus(double d, double v1, double v2, double v3) {
        return Math.atan2(v2, Math.cos(d) + v1) + v3;
    }

    public static int parseIntValueOf(EditText editText) {
        // Auto-unboxes the parsed Integer; same NumberFormatException rules as parseIntText.
        return Integer.valueOf(editText.getText().toString());
    }

    public static int parseIntReformatted(String str, String str2, String str3) {
        return Integer.valueOf(DateFormatter.reformat(str, str2, str3));
    }

    public static long parseLongReplaced(String str, String str2, String str3, String str4, String str5) {
        // The replacements run in order, so the second sees the first's output; the final text
        // must be a valid long.
        return Long.parseLong(str.replace(str2, str3).replace(str4, str5));
    }

    public static Intent createTwoExtraIntent(String str, String str2, String str3, String str4) {
        Intent intent = new Intent();
        intent.putExtra(str, str2);
        intent.putExtra(str3, str4);
        return intent;
    }

    public static DatePicker setMinDateReturnDatePicker(Calendar calendar, DatePicker datePicker, DatePickerDialog datePickerDialog) {
        // Sets the minimum on the given picker, but returns the dialog's own picker, which may be
        // a different instance.
        datePicker.setMinDate(calendar.getTimeInMillis());
        return datePickerDialog.getDatePicker();
    }

    public static String appendEditTextObject(EditText editText, StringBuilder sb, String str) {
        sb.append((Object) editText.getText());
        sb.append(str);
        return sb.toString();
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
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

    public static String concatFourD(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static ArrayList emptyListSkippingFour() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        return new ArrayList<>();
    }

    public static ArrayList listOfOne(String str) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(str);
        return arrayList;
    }

    public static void printStackAndLogError(Exception exc, String str) {
        exc.printStackTrace();
        Log.e(str, String.valueOf(exc.getMessage()));
    }

    public static void logWarnConcat(String str, int i2, String str2) {
        Log.w(str2, str + i2);
    }

    public static void appendLogError(StringBuilder sb, String str, String str2) {
        sb.append(str);
        Log.e(str2, sb.toString());
    }

    public static void appendLogWarn(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        Logger.warn(sb.toString(), str3);
    }

    public static void appendWarnTag(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        Log.w(str4, sb.toString());
    }

    public static void setApiFormattedDateString(Calendar calendar, String str, EditText editText) {
        editText.setText(ApiContainer.formatDate(calendar.getTime(), str));
    }

    public static void appendListSizeText(List list, StringBuilder sb, String str) {
        sb.append(String.valueOf(list.size()));
        sb.append(str);
    }

    public static boolean spinnerEqualsIgnoreCase(Spinner spinner, String str) {
        return spinner.getSelectedItem().toString().equalsIgnoreCase(str);
    }

    public static String[] splitEditText(EditText editText, String str) {
        return editText.getText().toString().split(str);
    }

    public static String concatIntBetween(String str, int i2, String str2) {
        return str + i2 + str2;
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static void createTwoLists() {
        new ArrayList();
        new ArrayList();
    }

    public static void deleteFile(String str) {
        new File(str).delete();
    }

    public static void logWarnPair(String str, String str2, String str3) {
        Log.w(str3, str + str2);
    }

    public static void setAccountDateText(Calendar calendar, String str, EditText editText) {
        editText.setText(AccountDateFormatter.format(calendar.getTime(), str));
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static boolean spinnerLowerEquals(Spinner spinner, String str) {
        return spinner.getSelectedItem().toString().toLowerCase().equals(str);
    }

    public static boolean appendStartsWith(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        // Checks whether str3 begins with everything sb now holds, including text appended
        // earlier.
        return str3.startsWith(sb.toString());
    }

    public static ClsSlPenilaian createPenilaian(String str) {
        ClsSlPenilaian clsSlPenilaian = new ClsSlPenilaian();
        clsSlPenilaian.setId(str);
        return clsSlPenilaian;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static void createTwoDates() {
        new Date();
        new Date();
    }

    public static boolean isEditTextEmptyString(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static ClsPdshSlPenilaian createPdshPenilaian(String str) {
        ClsPdshSlPenilaian clsPdshSlPenilaian = new ClsPdshSlPenilaian();
        clsPdshSlPenilaian.setId(str);
        return clsPdshSlPenilaian;
    }

    public static Double parseDoubleText(EditText editText) {
        // Accepts forms such as "1e3" and "NaN"; empty text throws NumberFormatException.
        return Double.parseDouble(editText.getText().toString());
    }

    public static void createThreeDates() {
        new Date();
        new Date();
        new Date();
    }

    public static float parseFloatText(EditText editText) {
        return Float.parseFloat(editText.getText().toString());
    }

    public static String formatNowWithPattern(String str) {
        return DateFormatter.format(new Date(), str);
    }

    public static String trimText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String formatNowForAccount(String str) {
        return AccountDateFormatter.format(new Date(), str);
    }

    public static boolean isTextEmptyB(TextView textView) {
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
            d.dismissWithAnimation();
            retry.onClick(d);
        });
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
        int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        android.view.animation.Animation grow = new android.view.animation.Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        grow.setDuration(Math.max(1, (int) (target / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(grow);
    }

    /** Closes an open section (SAPDetailReview's headers): the view shrinks to no height, then is gone. */
    public static void collapse(final View view) {
        final int start = view.getMeasuredHeight();
        android.view.animation.Animation shrink = new android.view.animation.Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = start - (int) (start * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        shrink.setDuration(Math.max(1, (int) (start / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(shrink);
    }

    /** A fresh empty list (GalritoMobileOmas' coordinates and EGIs). */
    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    /** The latitude (radians) of a segment's midpoint: atan2(sinSum, sqrt(scaledCos + by * by2)), as GalritoMapReadyCallback
     *  passes it By twice, (cos(lat1) + Bx) squared and sin(lat1) + sin(lat2). */
    public static double midpointLatitude(double by, double by2, double scaledCos, double sinSum) {
        return Math.atan2(sinSum, Math.sqrt(scaledCos + by * by2));
    }
}
