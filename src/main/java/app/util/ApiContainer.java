package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import app.auth.account.ApprovalTaskAdapter;
import app.auth.account.CollapseAnimation2;
import app.auth.account.ExpandAnimation;
import app.auth.account.TimeFormatter;
import app.cheat.api.CheatApi;
import app.net.insecure.MobileAppService;
import app.net.insecure.UploadService;
import app.evvivia.api.EvviviaApi;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.transport.callback.FinishOnClickListener;
import com.calnovik.general.jiep.transport.model.ClsCheckinTransport;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.xmlpull.v1.XmlPullParserException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import com.calnovik.onepama.table.app.tbl_base_url;
import app.net.insecure.ApiUrls;
import app.auth.account.CollapseAnimation;
import app.auth.account.ExpandAnimation2;
import app.auth.account.ImageLoadCallback;
import app.zaldara.api.ZaldaraApi;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.TlsVersion;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.gson.Gson;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.model.ClsFtwSubcontLastDate;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsListPKH;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import app.auth.account.AnswerDialog;
import app.auth.account.ActivityFinisher;
import app.text.ViewUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.text.NumberFormat;
import java.util.Random;
import org.xmlpull.v1.XmlPullParser;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.general.model.ClsFTWFatigueCheckPrevillage;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.general.model.ClsImPageSIB;
import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.general.model.ClsMETRuangMeeting;
import com.calnovik.general.model.ClsShiftGeofence;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmd;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.bis.model.ClsTransportIsCanBook;
import com.calnovik.general.mtbu.bis.model.ClsTransportLokasi;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;
import com.calnovik.general.mtbu.lux.model.ClsDashboardPerforma;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsSegarBugar;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.ClsDeptMtbu;
import com.calnovik.general.mtbu.phd.model.ClsPocketTask;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.general.mtbu.quarotix.model.ClsQTMPrevillage;
import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;
import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;
import com.calnovik.general.mtbu.tcal.model.ClsTcalEllipse;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetailDrilling;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.wos.model.ClsClosingGL;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont;
import com.calnovik.onepama.table.general.tbl_news_mtbu;
import com.calnovik.general.model.ClsDashboardWOSummary;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFPTFleetHighrisk;
import com.calnovik.general.model.ClsFPTPrevillage;
import com.calnovik.general.model.ClsFTWBelumInput;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFatigueCheckSummaryPresentase;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsFilterResultFTW;
import com.calnovik.general.model.ClsGL;
import com.calnovik.general.model.ClsImpcktMenu;
import com.calnovik.general.model.ClsInputJobPending;
import com.calnovik.general.model.ClsListItemCekP2HSarana;
import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ClsWoDaily;
import com.calnovik.general.mtbu.appin.model.ClsListDocument;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportShiftDomisili;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;
import com.calnovik.general.mtbu.fpt.model.ClsListGeffSpeedNol;
import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.general.mtbu.fpt.model.ClsMenuWO;
import com.calnovik.general.mtbu.ftw.model.ClsSpinnerTindakanFollowUpBandara;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafik;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafikVelocity;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.general.mtbu.lux.model.ClsDashboardHourly;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.general.mtbu.mess.model.ClsPrevillageBackHome;
import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardLeadTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixMap;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsAlterListSarana;
import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.model.ClsFPTListFleetPerPit;
import com.calnovik.general.model.ClsFPTPrintoutFTW;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsLispart;
import com.calnovik.general.model.ClsListHeaderItemP2HSarana;
import com.calnovik.general.model.ClsMETMom;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.general.model.ClsP2HListDetail;
import com.calnovik.general.model.ClsP2HSaranaInput;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaSp;
import com.calnovik.general.mtbu.peltenex.model.ClsRtsAlertKlasterHistory;
import com.calnovik.general.mtbu.fpt.model.ClsGetProfileUser;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.valsara.model.ClsPHAvgHourly;
import com.calnovik.general.mtbu.valsara.model.ClsPHStsWktDumping;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixListCertificationMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.general.mtbu.mellatra.model.ClsMellatraSummary;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlatDetail;
import com.calnovik.general.mtbu.times.model.ClsDataMasterTimesheet;
import com.calnovik.general.mtbu.woi.model.ClsDataMasterFR;
import com.calnovik.general.mtbu.woi.model.ClsTaskPRM;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOReject;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.general.mtbu.wos.model.ClsWosWaktuShift;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import retrofit2.http.Body;
import com.calnovik.general.model.ClsCheckin;
import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.general.model.ClsFTWBarcodeRatingKebugaran;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsFTWMappingGLFatigueCheckSubcont;
import com.calnovik.general.model.ClsFTWOffsiteSubcont;
import com.calnovik.general.model.ClsImPageSKL;
import com.calnovik.general.model.ClsImPageUpdateApprv;
import com.calnovik.general.model.ClsMETInputMom;
import com.calnovik.general.model.ClsMapingFleetHauler;
import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.model.ClsMapingUnitBreakdown;
import com.calnovik.general.model.ClsP2HInput;
import com.calnovik.general.model.ClsSettingOperatorPrimary;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.appin.model.ClsListOPA;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;
import com.calnovik.general.mtbu.peltenex.model.ClsUnit;
import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.mess.model.ClsCheckinMess;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.pac.model.ClsPACWoDaily;
import com.calnovik.general.mtbu.phd.model.phdParamApproval;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.general.mtbu.phd.model.phd_param_input_assesment;
import com.calnovik.general.mtbu.quarotix.model.ClsInputLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.model.ClsDamageCore;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.model.ClsAlterListPenumpang;
import com.calnovik.general.model.ClsBelumFTW;
import com.calnovik.general.mtbu.bis.model.ClsTransportTrans;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValuecuti;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardQualityTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardSensitivity;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixLinkPpdWeb;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.general.mtbu.woi.model.ClsWoiSync;
import com.calnovik.general.mtbu.wos.model.ClsWOSRatingSubcont;
import com.calnovik.general.mtbu.wos.model.ClsWosAssgOpt;
import com.calnovik.general.mtbu.wos.model.ClsWosHeader;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosSpProgress;
import java.util.HashMap;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import com.calnovik.general.model.ClsChartReject;
import com.calnovik.general.model.ClsPromListRating;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.general.model.ClsSumRealtime;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.general.mtbu.peltenex.model.ClsTipeSp;
import com.calnovik.general.mtbu.fpt.model.ClsFTWSubcontDashboard;
import com.calnovik.general.mtbu.ftw.model.ClsResponseHasInputFTW;
import com.calnovik.general.mtbu.tcal.model.ClsRetListPerformanceMekanik;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOProcess;
import com.calnovik.general.mtbu.wos.model.ClsCloseLoopWo;
import com.calnovik.general.model.ClsClusterGraderSetting;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsFTWStatusSpinner;
import com.calnovik.general.model.ClsImpageApprv;
import com.calnovik.general.model.ClsPKHGL;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;
import com.calnovik.general.mtbu.impage.model.ClsPageApproval;
import com.calnovik.general.mtbu.impage.model.ClsTiket;
import com.calnovik.general.mtbu.maintenance.ClsSpinnerMaintenance;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratix;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanik;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.general.smms.EvviviaCovid.model.ClsEvviviaCovidResult;
import com.calnovik.general.model.ClsFPTWODaily;
import com.calnovik.general.model.ClsInsertPart;
import com.calnovik.general.model.ClsListJamBangun;
import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.model.ClsMETAttendance;
import com.calnovik.general.model.ClsMETDept;
import com.calnovik.general.model.ClsMETPlanRuangan;
import com.calnovik.general.model.ClsMETTypeMeeting;
import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.general.mtbu.appin.model.ClsListST;
import com.calnovik.general.mtbu.peltenex.model.ClsUnitArea;
import com.calnovik.general.mtbu.peltenex.model.ClsUnitSp;
import com.calnovik.general.mtbu.fpt.model.ClsGalritoReplikasi;
import com.calnovik.general.mtbu.impage.model.ClsSSList;
import com.calnovik.general.mtbu.lux.model.ClsLux;
import com.calnovik.general.mtbu.valsara.model.ClsPHActual;
import com.calnovik.general.model.ClsAlterSummary;
import com.calnovik.general.model.ClsAlterSummaryBusLV;
import com.calnovik.general.model.ClsDashboardATG;
import com.calnovik.general.model.ClsFTWDownloadIPO;
import com.calnovik.general.model.ClsFTWJumlahBelumInput;
import com.calnovik.general.model.ClsImPageIzin;
import com.calnovik.general.model.ClsImPageSutu;
import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.general.mtbu.fpt.model.ClsVwFrontSubstandard;
import com.calnovik.general.mtbu.ftw.model.ClsFTWOpa;
import com.calnovik.general.mtbu.pac.model.ClsPACDashboard;
import com.calnovik.general.mtbu.pac.model.ClsPACPerbaikan;
import com.calnovik.general.mtbu.phd.model.ClsPrevPHD;
import com.calnovik.general.mtbu.valsara.model.ClsPHDurasiValve;
import com.calnovik.general.mtbu.tcal.model.ClsTcalAssetNo;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOHang;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOSUMDaily;
import com.calnovik.general.mtbu.wos.model.ClsMappingMaterial;
import com.calnovik.general.model.ClsATGDashboard;
import com.calnovik.general.model.ClsChartWO;
import com.calnovik.general.model.ClsFPTListFleet;
import com.calnovik.general.model.ClsIdtrans;
import com.calnovik.general.model.ClsListBenderaAlter;
import com.calnovik.general.model.ClsListMapingFleetHauler;
import com.calnovik.general.model.ClsListSettingOperatorPrimary;
import com.calnovik.general.model.ClsMETKaryawan;
import com.calnovik.general.mtbu.bis.model.ClsTransportPrevilage;
import com.calnovik.general.mtbu.ftw.model.ClsFTWResume;
import com.calnovik.general.mtbu.pac.model.ClsPACListWo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedo;
import com.calnovik.general.mtbu.sepele.model.ClsSpinnerSepele;
import com.calnovik.general.mtbu.times.model.ClsTimesTBreakdown;
import com.calnovik.general.mtbu.wos.model.ClsWossUnitLoc;

// Dialogs, progress indicators, animations, text and date helpers, and the factories that build the API clients.
public class ApiContainer {
    public static ProgressDialog loadingDialog;
    public static ProgressDialog secondaryProgress;
    public static String cachedText;
    public static String cachedUrl;
    public static String cachedTitle;
    public static String authToken;
    public static String apiKey;
    public static boolean isBusy;
    public static int counter;
    public static List<ClsCheckinTransport> checkinTransports;
    public static ProgressDialog loadingDialog2;
    public static String lastError;
    public static String lastTimestamp;
    public static String lastMessage;
    public static String lastTitle;
    public static ProgressDialog progressDialog;

    /**
     * Every factory builds a fresh OkHttpClient and Retrofit instance per call, so connection
     * pools are not shared between calls; the 300 passed to the builder helper is the same for all
     * services.
     */
    /** The site service, as createAuthService builds it. */
    public static ApiService getApi() {
        return createAuthService();
    }

    public static ApiService createAuthService() {
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(ApiService.class);
    }

    public static EvviviaApi createAuxService() {
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(EvviviaApi.class);
    }

    public static CovidNexthaulApi createAuthorizedService() {
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(CovidNexthaulApi.class);
    }

    /**
     * This is the only factory with a hard-coded base URL; the rest read theirs from
     * ApiUrls.
     */
    public static ApiService createPrmService() {
        Log.d("bu_prm", "https://portal.example/prm/api/");
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl("https://portal.example/prm/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(ApiService.class);
    }

    public static app.net.insecure.ApiService createCoreService() {
        Log.d("bu_core", ApiUrls.coreUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ApiUrls.coreUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(app.net.insecure.ApiService.class);
    }

    public static UploadService createFileService() {
        Log.d("bu_file", ApiUrls.fileUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ApiUrls.fileUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(UploadService.class);
    }

    public static MobileAppService createAppService()
    {
        Log.d("bu_app", ApiUrls.appUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ApiUrls.appUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(MobileAppService.class);
    }

    /**
     * Fentevia and transport services share appUrl with createAppService and differ only in the
     * interface they bind.
     */
    public static FenteViaApi createFenteviaService()
    {
        Log.d("bu_fentevia", ApiUrls.appUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.appUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(FenteViaApi.class);
    }

    public static TransportApi createTransmanService()
    {
        Log.d("bu_transman", ApiUrls.appUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.appUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(TransportApi.class);
    }

    public static CheatApi createCheatService()
    {
        Log.d("bu_cheat", ApiUrls.siteUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(CheatApi.class);
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none, since
     * lastIndexOf gives -1 and the substring starts at 0. Null or empty input gives "".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static String getFileNameFromPath(String path)
    {
        if(!TextUtils.isEmpty(path))
        {
            return path.substring(path.lastIndexOf("/")+1);
        }
        return "";
    }

    public static void showConfirmation(Context context, SweetAlertDialog.OnSweetClickListener listener)
    {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText(context.getResources().getString(com.calnovik.onepama.R.string.confirmation));
            confirmDialog.setContentText(context.getResources().getString(com.calnovik.onepama.R.string.data_correct));
            confirmDialog.setCancelText(context.getResources().getString(com.calnovik.onepama.R.string.no));
            confirmDialog.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.yes));
            confirmDialog.showCancelButton(true);
            confirmDialog.setConfirmClickListener(listener);
            confirmDialog.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void showInfoMessage2(Context context, String message)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.rejected)
                    .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage(message);
            dialog = dialog.setPositiveButton("OK", null);
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    public static void showConfirmDialog(Context context, View.OnClickListener listener)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.colorPrimary)
                    .setButtonsColorRes(R.color.colorPrimary)
                    .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure the data is correct?");
            dialog.setCancelable(false);
            dialog = dialog.setPositiveButton("Yes", listener);
            dialog = dialog.setNegativeButton("No", null);
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Each show* progress helper overwrites its static field. A dialog already showing under that
     * field is no longer referenced, so a later dismiss through the field only closes the newest
     * one.
     */
    public static void showMainProgress(Context context, String message)
    {
        try {
            loadingDialog = new ProgressDialog(context, R.style.ProgressDialog);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        catch (Exception ex)
        {
        }
    }

    public static void showWaitDialog(Context context, String message)
    {
        try {
            progressDialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Unlike the silent progress helpers, a failure here is rethrown unchecked, e.g. when the
     * context's window is gone.
     */
    public static void showTitledLoading(Context context, String title, String message)
    {
        try {
            loadingDialog2 = new ProgressDialog(context, R.style.ProgressDialog);
            loadingDialog2.setTitle(title);
            loadingDialog2.setMessage(message);
            loadingDialog2.setCancelable(false);
            loadingDialog2.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /** Closes the dialog that showTitledLoading shows; nothing when none is showing. */
    public static void dismissProgress() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    public static void showTitledProgress(Context context, String title, String message)
    {
        try {
            secondaryProgress = new ProgressDialog(context, R.style.ProgressDialog);
            secondaryProgress.setTitle(title);
            secondaryProgress.setMessage(message);
            secondaryProgress.setCancelable(false);
            secondaryProgress.show();
        }
        catch (Exception ex)
        {
        }
    }

    public static void showTitledMainProgress(Context context, String title, String message)
    {
        try {
            loadingDialog = new ProgressDialog(context, R.style.ProgressDialog);
            loadingDialog.setTitle(title);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        catch (Exception ex)
        {
        }
    }

    public static void showSecondaryProgress(Context context, String message)
    {
        try {
            secondaryProgress = new ProgressDialog(context, R.style.ProgressDialog);
            secondaryProgress.setMessage(message);
            secondaryProgress.setCancelable(false);
            secondaryProgress.show();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * The OK button's listener is built from the context; the dialog cannot be cancelled by back
     * or outside touch.
     */
    public static void showErrorAlert(Context context, String title, String message, int icon)
    {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setCancelable(false);
            builder.setMessage(message);

            FinishOnClickListener callback = new FinishOnClickListener(context);
            builder.setPositiveButton("OK", callback);
            builder.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * This and showSystemErrorDialog rethrow display failures, while showInfoMessage2 and
     * showRetryDialog swallow them.
     */
    public static void showMessageDialog(Context context, String msg)
    {
        try
        {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(com.calnovik.onepama.R.color.rejected)
                    .setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage(msg);
            dialog = dialog.setPositiveButton("OK", null);
            dialog.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public static void showRetryDialog(Context context, View.OnClickListener listener)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.rejected)
                    .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            dialog = dialog.setPositiveButton("Try Again", listener);
            dialog = dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    /** The retry prompt of a failed call: the same dialog as {@link #showRetryDialog(Context, View.OnClickListener)}. */
    public static void showRetryPrompt(Context context, View.OnClickListener listener) {
        showRetryDialog(context, listener);
    }

    /** The retry prompt of a failed call as a sweet-alert dialog; its "Try Again" runs the listener. */
    public static void showRetryCallback(Context context, SweetAlertDialog.OnSweetClickListener listener) {
        showRetryDialog(context, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!", listener);
    }

    public static void showRetryDialog(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.setCancelText("Cancel");
            cm.setConfirmText("Try Again");
            cm.showCancelButton(true);
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /** A question with a confirm and a cancel button; only the confirm runs the listener. */
    public static void showConfirmDialog(Context context, String title, String message, String confirmText, String cancelText,
                                         SweetAlertDialog.OnSweetClickListener confirm) {
        showConfirmWithCancel(context, title, message, confirmText, cancelText, confirm, null);
    }

    public static void showConfirmWithCancel(Context context, String title, String message, String confirmText, String cancelText,
                                             SweetAlertDialog.OnSweetClickListener confirm, SweetAlertDialog.OnSweetClickListener cancel) {
        try {
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.setConfirmText(confirmText);
            cm.setCancelText(cancelText);
            cm.showCancelButton(true);
            cm.setConfirmClickListener(confirm);
            cm.setCancelClickListener(cancel);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showInfoWithCallback(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        showTitledDialogWithCallback(context, "Info", message, listener);
    }

    public static void showSystemErrorDialog(Context context, View.OnClickListener listener)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(com.calnovik.onepama.R.color.rejected)
                    .setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            dialog = dialog.setPositiveButton("Try Again", listener);
            dialog = dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Measures the view's natural height, collapses it to 0 and animates it back to that height.
     * The duration is one millisecond per density-independent pixel, e.g. 300 px at density 2.0
     * gives 150 ms.
     */
    public static void expandView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // Height must be 0 before the view becomes visible, or it shows at full size for a frame
        // before the animation starts.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        final ExpandAnimation expandAnimation = new ExpandAnimation(view, targetHeight);
        expandAnimation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(expandAnimation);
    }

    /**
     * Uses the same measuring and zero-height setup as expandView, then hands the measured height
     * to the collapse animation, with the same 1 ms per dp duration.
     */
    public static void collapseView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int initialHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        final CollapseAnimation2 collapseAnimation = new CollapseAnimation2(view, initialHeight);
        collapseAnimation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(collapseAnimation);
    }

    /**
     * Looks up a MIME type by the dotted extension, e.g. ".pdf"; any failure in the lookup yields
     * "".
     */
    public static String getMimeTypeByExtension(String url){
        try{
            String fileExt = fileExtensionOrEmpty(url);
            ApprovalTaskAdapter aa = new ApprovalTaskAdapter();
            return aa.get(fileExt);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Inflates an animation resource and always closes the parser in finally, including on
     * failure. Parse and IO errors are rethrown as Resources.NotFoundException carrying the id in
     * hex, with the original error as its cause.
     */
    public static Animation loadAnimation(Context context, int id) throws Resources.NotFoundException {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getAnimation(id);
            return parseAnimation(context, parser, null, Xml.asAttributeSet(parser));
        } catch (XmlPullParserException ex) {
            Resources.NotFoundException rnf = new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf2 = new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(id));
            rnf2.initCause(ex);
            throw rnf2;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * Returns the current time as a Date. The formatted string is computed but never returned.
     */
    public static Date currentDateTime()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());
        return c.getTime();
    }

    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

    }

    /**
     * Returns null when the extension is unknown to MimeTypeMap. getFileExtensionFromUrl returns
     * "" rather than null for URLs it cannot parse, so the lookup still runs on that value.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * This and the helpers below differ only in the fallback: "N/A" or "" is returned for both
     * null and empty input, and otherwise the string itself is returned.
     */
    public static String orNotAvailable(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "N/A";
        }
        return text ;
    }

    /** A push message's data as "key=value" lines, for the log. */
    public static String formatData(Map<String, String> data) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            text.append('\n').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    /** The text, or "" for null or empty (as nullToBlank). */
    public static String nullToEmpty(String text) {
        return nullToBlank(text);
    }

    /** The device's time zone as WIB, WITA or WIT (as getTimeZone). */
    public static String timeZoneLabel() {
        return getTimeZone();
    }

    /** A message with OK, which runs the listener. */
    public static void showInfoDialog(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            cm.setTitleText("Info");
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setCancelable(false);
            cm.setConfirmText("OK");
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /** The success dialog of showSuccessDialog, whose OK runs the listener. */
    public static void showSuccessDialog(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            cm.setTitleText(context.getResources().getString(com.calnovik.onepama.R.string.success));
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.ok));
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static String nullToBlank(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "";
        }
        return text ;
    }

    /** The file at path as Base64 text (no line breaks); "" when there is no path or it can't be read. */
    public static String encodeImage(String path) {
        if (TextUtils.isEmpty(path)) return "";
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
            return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String emptyToBlank(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "";
        }
        return text;
    }

    public static String textOrNa(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "N/A";
        }
        return text ;
    }

    public static String textOrEmpty(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "";
        }
        return text;
    }

    public static String valueOrEmpty(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "";
        }
        return text;
    }

    public static String valueOrNa(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "N/A";
        }
        return text ;
    }

    public static String nonNullOrEmpty(String text)
    {
        if(TextUtils.isEmpty(text))
        {
            return "";
        }
        return text;
    }

    /**
     * Returns the suffix from the last "." including the dot, e.g. "a/b.pdf" gives ".pdf". With no
     * dot, the index is -1 and substring throws, which is caught and turned into "".
     */
    public static String fileExtension(String fileName)
    {
        try
        {
            if (TextUtils.isEmpty(fileName)) {
                return "";
            }
            return fileName.substring(fileName.lastIndexOf("."));
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static String fileExtensionOrEmpty(String fileName)
    {
        try
        {
            if (TextUtils.isEmpty(fileName)) {
                return "";
            }
            return fileName.substring(fileName.lastIndexOf("."));
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Maps a status label to a hex colour by substring match, checked in order. "KERJA NORMAL"
     * already contains "NORMAL", so the first branch takes it. Unmatched status gives "", and a
     * null status throws.
     */
    public static String statusColor(String status)
    {
        String color = "";
        if(status.contains("NORMAL"))
        {
            color = "#36F44F";
        }
        else if(status.contains("PENGAWASAN"))
        {
            color = "#FFEB3B";
        }
        else if(status.contains("TIDAK"))
        {
            color = "#F44336";
        }
        else if(status.contains("KERJA NORMAL"))
        {
            color = "#36F44F";
        }
        else if(status.contains("-"))
        {
            // This value has no leading "#", unlike the other colours.
            color = "fcfffe";
        }
        return color;
    }

    /**
     * Parses an ISO-style local timestamp without zone and renders the age in Indonesian units.
     * Buckets: under 60 s seconds, under 60 min minutes, under 24 h hours, 1 to 6 days days, then
     * weeks up to 30 days, months up to 360 days, years beyond. Example: 45 days gives 45 / 30 = 1
     * month; 400 days gives 400 / 360 = 1 year. Returns null when the text cannot be parsed.
     */
    public static String formatRelativeTime2(String dateString)
    {
        Date date = null;
        try {
            // The pattern has no zone, so the string is read in the device's default time zone; a
            // server value in another zone shifts the result by the offset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            date = sdf.parse(dateString);
            Date now = new Date();
            long diff = 0L;
            // parse either throws or returns a date here, so diff stays 0 only if this branch is
            // skipped, which reads as "0 seconds ago".
            if (date != null) {
                diff = now.getTime() - date.getTime();
            }
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            // A timestamp in the future gives a negative diff, which passes this test and yields a
            // negative seconds count.
            if (seconds < 60) {
                return seconds + " Detik yang Lalu";
            }
            else if (minutes < 60) {
                return minutes + " Menit yang Lalu";
            }
            else if (hours < 24) {
                return hours + " Jam yang Lalu";
            } else if (days >= 7) {
                // Months and years are approximated as 30 and 360 days, so 361 days reads as 1
                // year while 359 days reads as 11 months.
                if (days > 360) {
                    return days / 360 + " Tahun yang Lalu";
                } else if (days > 30) {
                    return days / 30 + " Bulan yang Lalu";
                } else {
                    return days / 7 + " Minggu yang Lalu";
                }
            }
            return days + " Hari yang Lalu";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes the bytes of the string as uppercase hex, two characters per byte, e.g. "AB" becomes
     * "4142". getBytes uses the platform default charset, so non-ASCII text varies with it.
     */
    public static String toHexString(String word)
    {
        byte[] bytes = word.getBytes();
        if (bytes == null) {
            return "";
        }

        String HexString = "0123456789ABCDEF";
        StringBuffer strBuf = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0x0F after the shift keeps negative bytes (sign-extended) within the
            // 16-entry table.
            strBuf.append(HexString.charAt((bytes[i] >> 4) & 0x0F));
            strBuf.append(HexString.charAt(bytes[i] & 0x0F));
        }
        return strBuf.toString();
    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, keeping
     * empty entries so runs of spaces survive the join. Example: "jOHN  doe" becomes "John  Doe".
     */
    public static String toTitleCase(String s) {
        if(!TextUtils.isEmpty(s))
        {
            String[] arr = s.split(" ");
            String[] title_case = new String[arr.length];
            for(int i=0; i < arr.length; i++)
            {
                if (arr[i].isEmpty()) {
                    title_case[i] = arr[i];
                    continue;
                }
                String modified_str = arr[i].substring(0,1).toUpperCase() + arr[i].substring(1).toLowerCase();
                title_case[i] = modified_str;
            }
            return TextUtils.join(" ", title_case);
        }
        return "";
    }

    /**
     * Lowercases everything, then capitalises each word. Empty words are dropped and no separator
     * is added for them, so repeated spaces collapse to one; a leading space produces no leading
     * separator.
     */
    public static String toCapitalizedWords(String s) {
        if(!TextUtils.isEmpty(s))
        {
            String[] words = s.toLowerCase().split(" ");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                // The separator goes before each non-empty word after the first, so "a  b" comes
                // out as "A B".
                if (i > 0 && word.length() > 0) {
                    sb.append(" ");
                }
                if (word.length() > 0) {
                    sb.append(word.substring(0, 1).toUpperCase() + word.substring(1));

                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Picks a time-of-day greeting from the current hour on a 24-hour clock. Hours 0 to 11 fall
     * through to the morning greeting.
     */
    public static String greetingForNow()
    {
        String hour = TimeFormatter.formatNow("HH");
        // "HH" always yields two digits 00 to 23, so parseInt cannot fail on a well-formed result.
        int h = Integer.parseInt(hour);
        String greetings = "";
        if (h >= 12 && h < 16) {
            // the time is between 12:00 and 4:00 PM
            greetings = "Selamat Siang";
        } else if (h >= 16 && h < 18) {
            // the time is between 4:00 and 6:00 PM
            greetings = "Selamat Sore";
        } else if (h >= 18 && h < 24) {
            // the time is between 6:00 PM and midnight
            greetings = "Selamat Malam";
        } else {
            // the time is before noon
            greetings = "Selamat Pagi";
        }
        return greetings;
    }

    public static String greetingForTime()
    {
        String hour = formatNow("HH");
        int h = Integer.parseInt(hour);
        String greetings = "";
        if (h >= 12 && h < 16) {
            // the time is between 12:00 and 4:00 PM
            greetings = "Selamat Siang";
        } else if (h >= 16 && h < 18) {
            // the time is between 4:00 and 6:00 PM
            greetings = "Selamat Sore";
        } else if (h >= 18 && h < 24) {
            // the time is between 6:00 PM and midnight
            greetings = "Selamat Malam";
        } else {
            // the time is before noon
            greetings = "Selamat Pagi";
        }
        return greetings;
    }

    /**
     * Returns null when the input does not match formatFrom; callers must null-check.
     */
    public static Date parseDate2(String input, String formatFrom) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formatFrom, Locale.ENGLISH);

        try {
            date = sdf.parse(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Maps the current zone's GMT offset label to an Indonesian zone name. Any zone other than
     * +07, +08 or +09, including a named zone such as "UTC", falls back to WIB.
     */
    public static String getTimeZone() {
        String lblZone = "";
        // "zzz" with Locale.ENGLISH can yield either a GMT offset or a short zone name depending
        // on the zone, so only the offset forms listed below match.
        String zoneName = formatNow("zzz");
        switch (zoneName) {
            case "GMT+08:00":
                lblZone = "WITA";
                break;
            case "GMT+09:00":
                lblZone = "WIT";
                break;
            case "GMT+07:00":
                lblZone = "WIB";
                break;
            default:
                lblZone = "WIB";
                break;
        }
        return lblZone;
    }

    public static String formatNow(String fmt)
    {
        return new SimpleDateFormat(fmt,Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public static String formatWithPattern(String pattern)
    {
        // Uses the default locale, so month and day names and digits follow the device setting,
        // unlike formatNow.
        return new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());
    }

    public static String baseUrl;

    public static String baseUrl2;

    public static void showSuccessDialog(Context context, String message) {
        try {
            String title = context.getResources().getString(com.calnovik.onepama.R.string.success);
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Get ZALDARA API service
     */
    public static ZaldaraApi getZaldaraApi() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(getBaseUrl("bu_zaldara", ApiUrls.appUrl));

        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(300);
        builder.client(httpClientBuilder.build());

        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        return builder.build().create(ZaldaraApi.class);
    }

    public static String valueOrNotAvailable(String nullValue, String defaultValue) {
        String finalValue = null;
        if (TextUtils.isEmpty(nullValue)) {
            if (defaultValue.equals("") || defaultValue == "") {
                finalValue = "N/A";
            } else {
                finalValue = defaultValue;
            }
        } else {
            finalValue = nullValue;
        }
        return finalValue;
    }

    public static Date parseDate(String datestring, String format) {
        Date outputDate = null;
        SimpleDateFormat outputFormat = new SimpleDateFormat(format);
        try {
            outputDate = outputFormat.parse(datestring);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return outputDate;
    }

    public static String formatTimestamp(long timestamp) {
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dateFormat;

        if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if (cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            } else {
                dateFormat = new SimpleDateFormat("MMM d, HH:mm", Locale.US);
            }
        } else {
            dateFormat = new SimpleDateFormat("MMM yyyy,d HH:mm", Locale.US);
        }
        strDate = dateFormat.format(timestamp);
        return strDate;
    }

    public static Date parseDateWithFormat(String textDate, String format) {
        SimpleDateFormat format2 = new SimpleDateFormat(format);
        Date date;
        try {
            date = format2.parse(textDate);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }

        return date;
    }

    public static String firstNonEmpty(String eq, String last_loc) {
        String result = "";
        if (TextUtils.isEmpty(eq)) {
            result = last_loc;
        } else {
            result = eq;
        }
        return result;
    }

    public static void showInfoBanner(Context context, String title, String message) {
        try {
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.setTopColorRes(R.color.color_hijau);
            messageDialog.setButtonsColorRes(R.color.color_hijau);
            messageDialog.setIcon(R.drawable.ic_info_outline);

            messageDialog.setTitle(title);

            messageDialog.setMessage(message);

            messageDialog.setCancelable(false);

            messageDialog.setPositiveButton("OK", null);
            messageDialog.show();
        } catch (Exception ex) {
        }
    }

    public static void showInfoBannerWithAction(Context context, String title, String message, View.OnClickListener listener) {
        try {
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.setTopColorRes(R.color.color_hijau);
            messageDialog.setButtonsColorRes(R.color.color_hijau);
            messageDialog.setIcon(R.drawable.ic_info_outline);

            messageDialog.setTitle(title);

            messageDialog.setMessage(message);

            messageDialog.setCancelable(false);

            messageDialog.setPositiveButton("OK", listener);
            messageDialog.show();
        } catch (Exception ex) {
        }
    }

    public static void showInfoMessage(Context context, String message) {
        try {
            String title = "Info";
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.setTopColorRes(R.color.rejected);
            messageDialog.setIcon(R.drawable.ic_info_outline);

            messageDialog.setTitle(title);

            messageDialog.setMessage(message);

            messageDialog.setCancelable(false);

            messageDialog.setPositiveButton("OK", null);
            messageDialog.show();
        } catch (Exception ex) {
        }
    }

    public static void showProblemBanner(Context context, String title, String message, String btnOK, String btnNo, View.OnClickListener onclick) {
        try {
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.setTopColorRes(R.color.colorPrimary);
            messageDialog.setButtonsColorRes(R.color.colorPrimary);
            messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

            messageDialog.setTitle(title);

            messageDialog.setMessage(message);

            messageDialog.setCancelable(false);

            messageDialog.setPositiveButton(btnOK, onclick);
            messageDialog.setNegativeButton(btnNo, null);
            messageDialog.show();
        } catch (Exception ex) {
        }
    }

    public static void showErrorDialog(Context context, String message) {
        try {
            String title = context.getResources().getString(com.calnovik.onepama.R.string.oops);
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);

            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.setCancelable(false);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /** The error dialog whose OK runs the listener (as its caller's retry or close). */
    public static void showErrorDialog(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            cm.setTitleText(context.getResources().getString(com.calnovik.onepama.R.string.oops));
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.ok));
            cm.setConfirmClickListener(listener);
            cm.setCancelable(false);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /** A failed call's message: the error dialog whose OK runs the listener (its caller's retry). */
    public static void showCallbackMessage(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        showErrorDialog(context, message, listener);
    }

    /** A message with OK only: the info dialog. */
    public static void showMessage(Context context, String message) {
        showInfoMessage(context, message);
    }

    /** A message whose OK runs the listener. */
    public static void showMessageWithListener(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        showMessageWithCallback(context, "Info", message, listener);
    }

    /** A titled message whose button runs the action. */
    public static void showInfoDialogWithAction(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener action) {
        showMessageWithCallback(context, title, message, action);
    }

    public static void showMessageWithCallback(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        showMessageWithCallback(context, "Info", message, listener);
    }

    /** The pull-to-refresh colours of the helper CustomSwipeToRefresh. */
    public static void setupSwipeRefresh(CustomSwipeToRefresh srl) {
        setHelperRefreshColors(srl);
    }

    public static String toTitleCase(String text, String na) {
        if (!TextUtils.isEmpty(text)) {
            String[] words = text.split(" ");
            String[] wordList = new String[words.length];
            for (int i = 0; i < words.length; i++) {
                if (words[i].isEmpty()) {
                    wordList[i] = words[i];
                    continue;
                }
                wordList[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1).toLowerCase();
            }
            return TextUtils.join(" ", wordList);
        }
        return na;
    }

    public static void showOkAlert(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.ProgressDialog);

            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setCancelable(false);

            builder.setMessage(msg);

            app.ui.action.ActivityFinisher c = new app.ui.action.ActivityFinisher(ctx);

            builder.setPositiveButton("OK", c);

            builder.show();
        } catch (Exception x) { }
    }

    public static void showAlertOrThrow(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", null);
            builder.show();
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public static void showAlertPlain(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, com.calnovik.onepama.R.style.ProgressDialog);

            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setMessage(msg);

            builder.setCancelable(false);
            builder.setPositiveButton("OK", null);

            builder.show();
        } catch (Exception x) { }
    }

    /** An OK dialog with the title, message and icon (as showAlertPlain). */
    public static void showAlertDialog(Context ctx, String title, String msg, int icon) {
        showAlertPlain(ctx, title, msg, icon);
    }

    /** An OK dialog with the title, message and icon (as showAlertPlain). */
    /** A titled message with an OK button that closes it. */
    public static void showInfoDialog(Context context, String title, String message) {
        showMessageWithCallback(context, title, message, null);
    }

    public static void showInfoDialog(Context ctx, String title, String msg, int icon) {
        showAlertPlain(ctx, title, msg, icon);
    }

    public static void showAlertQuiet(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.ProgressDialog);

            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setMessage(msg);

            builder.setCancelable(false);
            builder.setPositiveButton("OK", null);

            builder.show();
        } catch (Exception x) { }
    }

    public static void showProgress(Context context, String title, String msg) {
        try {
            progressDialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
            progressDialog.setTitle(title);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progressDialog.show();
        } catch (Exception x) {
        }
    }

    public static void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public static void loadImageFromApi(Context context, final ImageView imageview) {
        imageview.setImageResource(com.calnovik.onepama.R.drawable.ic_emoji_frown_open);

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();

        if (isConnected) {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            String imageUrl = getBaseUrl("bu_core", ApiUrls.coreUrl);
            builder.baseUrl(imageUrl.replace("api/", ""));

            OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(10);
            builder.client(httpClientBuilder.build());

            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

            Retrofit retrofit = builder.build();
            app.net.insecure.ApiService service = retrofit.create(app.net.insecure.ApiService.class);
            retrofit2.Call<Void> request = null;
            request = service.ping();
            request.enqueue(new ImageLoadCallback(imageview));
        } else imageview.setImageResource(com.calnovik.onepama.R.drawable.ic_emoji_frown);
    }

    public static ApiService createFtwService() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(ApiUrls.ftwSiteUrl);

        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(300);
        builder.client(httpClientBuilder.build());

        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        ApiService service = retrofit.create(ApiService.class);

        return service;
    }

    /**
     * The client of a module's service on the site address (ServiceRo: "bu_inpro"): each call's own path
     * (its service and method, the last two segments) goes under the module's folder, as the INPRO
     * clients reach the same services at ApiUrls.siteUrl + "bu_inpro/".
     */
    public static OkHttpClient.Builder createServiceHttpClientBuilder(String service, int timeoutSec) {
        return createHttpClientBuilder(timeoutSec).addInterceptor(chain -> {
            Request original = chain.request();
            okhttp3.HttpUrl url = original.url();
            int at = Math.max(0, url.pathSize() - 2);
            okhttp3.HttpUrl.Builder moved = url.newBuilder();
            for (int i = url.pathSize() - 1; i >= at; i--) moved.removePathSegment(i);
            moved.addPathSegment(service);
            for (int i = at; i < url.pathSize(); i++) moved.addPathSegment(url.pathSegments().get(i));
            return chain.proceed(original.newBuilder().url(moved.build()).build());
        });
    }

    public static OkHttpClient.Builder createHttpClientBuilder(int timeoutSec) {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(logging);
            httpClient.connectTimeout(timeoutSec, TimeUnit.SECONDS);
            httpClient.writeTimeout(timeoutSec, TimeUnit.SECONDS);
            httpClient.readTimeout(timeoutSec, TimeUnit.SECONDS);

            okhttp3.ConnectionSpec.Builder socketSpecs = new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS);
            socketSpecs.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
            socketSpecs.cipherSuites(okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                    okhttp3.CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA);
            // Reset to all enabled TLS versions and cipher suites
            socketSpecs.allEnabledTlsVersions();
            socketSpecs.allEnabledCipherSuites();
            okhttp3.ConnectionSpec socketSpec = socketSpecs.build();
            final List<okhttp3.ConnectionSpec> socketSpecList = new ArrayList<okhttp3.ConnectionSpec>();
            socketSpecList.add(socketSpec);
            socketSpecList.add(okhttp3.ConnectionSpec.CLEARTEXT);

            httpClient.connectionSpecs(socketSpecList);


            // Adds an Accept header to every request
            httpClient.addInterceptor(chain -> {
                Request original = chain.request();
                return chain.proceed(original.newBuilder().addHeader("Accept", "*/*").build());
            });


            return httpClient;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String getDateAfterDays(String format, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return formatDate(c.getTime(), format);
    }

    public static void showYesNoDialog(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String btnno = context.getResources().getString(com.calnovik.onepama.R.string.no);
            String btnyes = context.getResources().getString(com.calnovik.onepama.R.string.yes);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.setCancelText(btnno);
            cm.setConfirmText(btnyes);
            cm.showCancelButton(true);
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showMessageWithCallback(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showTitledDialog(Context context, String title, String message) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setCancelable(false);
            cm.setConfirmText(btnok);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showSuccessWithCallback(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String title = context.getResources().getString(com.calnovik.onepama.R.string.success);
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.setCancelable(false);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showTitledDialogWithCallback(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            cm.setTitleText(title);

            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setCancelable(false);
            cm.setConfirmText(btnok);
            cm.setConfirmClickListener(listener);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void applyStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.darkpurple));
    }

    public static String reformatDate2(String currentFormat, String targetFormat, String dateString) {

        String result = "";

        if (TextUtils.isEmpty(dateString))
            return result;

        SimpleDateFormat formatter = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat(targetFormat, Locale.ENGLISH);

        try {
            Date parsedDate = formatter.parse(dateString);
            result = sdf.format(parsedDate);
        } catch (Exception ex) {

        }

        return result;
    }

    public static void showTitledMessage(Context context, String title, String message) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static String getBaseUrl(String code, String defaultVal) {
        try {
            List<tbl_base_url> list = com.orm.SugarRecord.findWithQuery(tbl_base_url.class, "select * from tblbaseurl where basekey = ? and (basekey is not null or basekey <> '')", code);
            String finalBase = "";

            if (list.size() > 0)
                finalBase = list.get(0).getBase_url();

            String resultURL = TextUtils.isEmpty(finalBase) ? defaultVal : finalBase;

            return resultURL;
        } catch (Exception x) {

        }
        return defaultVal;
    }

    public static String formatRelativeTime(String dateTime) {
        String result = "";
        if (TextUtils.isEmpty(dateTime))
            return result;
        Date currentDate = currentDateTime();

        DateFormat mysqlFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date validUntilDate = mysqlFormatDate.parse(dateTime);

            long seconds = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.SECONDS);
            long minutes = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.MINUTES);
            long hours = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.HOURS);
            long days = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.DAYS);

            if (seconds < 0)
                seconds = seconds * -1;

            if (minutes < 0)
                minutes = minutes * -1;

            if (hours < 0)
                hours = hours * -1;

            if (days < 0)
                days = days * -1;

            long month = days / 30;
            long year = days / 365;

            if (seconds < 60) {
                result = String.valueOf(seconds) + " dtk";
            } else if (minutes < 60) {
                result = String.valueOf(minutes) + " mnt";
            } else if (hours <= 24) {
                result = String.valueOf(hours) + " jam";
            } else if (days <= 30) {
                result = String.valueOf(days) + " hr";
            } else if (days <= 365) {
                result = String.valueOf(month) + " bln";
            } else {
                result = String.valueOf(year) + " thn";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String formatTimeAgo(String dateTime) {
        String result = "";
        Date currentDate = currentDateTime();

        DateFormat mysqlFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date validUntilDate = mysqlFormatDate.parse(dateTime);

            long seconds = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.SECONDS);
            long minutes = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.MINUTES);
            long hours = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.HOURS);
            long days = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.DAYS);

            if (seconds < 0)
                seconds = seconds * -1;

            if (minutes < 0)
                minutes = minutes * -1;

            if (hours < 0)
                hours = hours * -1;

            if (days < 0)
                days = days * -1;

            if (seconds < 60) {
                result = String.valueOf(seconds) + " DETIK YANG LALU";
            } else if (minutes < 60) {
                result = String.valueOf(minutes) + " MENIT YANG LALU";
            } else if (hours <= 24) {
                result = String.valueOf(hours) + " JAM YANG LALU";
            } else if (days <= 30) {
                result = String.valueOf(days) + " HARI YANG LALU";
            } else {
                result = formatDate(validUntilDate, "dd MMMM yyyy");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * TimeUnit.convert truncates toward zero. For example, 119 seconds in MINUTES gives 1, and
     * -119 seconds gives -1.
     */
    public static long dateDiffInUnit(Date fromDate, Date toDate, TimeUnit unit) {
        long diff = toDate.getTime() - fromDate.getTime();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static long dateDiffInUnitAlt(Date fromDate, Date toDate, TimeUnit unit) {
        long diff = toDate.getTime() - fromDate.getTime();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static String formatDateText(Date date, String dateFormat) {
        return ViewUtils.formatDate(dateFormat, date);
    }

    public static String timeAgo(String dates) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat checkIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String checkInDay = checkIn.format(cal.getTime());
        Date dateNow = cal.getTime();
        String strTimeAgo = "";
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date;
        try {
            date = format.parse(dates);
            // Differences run from now to the parsed time, so a past time gives negative values;
            // the signs are dropped below, and a future time reads the same as a past one.
            long sec = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.SECONDS);
            long menit = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.MINUTES);
            long jam = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.HOURS);
            long hari = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.DAYS);

            if (sec < 0) {
                sec = sec * -1;
            }

            if (menit < 0) {
                menit = menit * -1;
            }

            if (jam < 0) {
                jam = jam * -1;
            }

            if (hari < 0) {
                hari = hari * -1;
            }

            // Each unit is truncated toward zero by TimeUnit.convert, so the first unit under its
            // limit wins. For example, 90 seconds gives 1 minute and shows "1 MENIT YANG LALU".
            // Hours use <= 24, so exactly 24 hours still shows in hours and 25 hours shows "1
            // HARI". Beyond 30 days the plain date is shown.
            if (sec < 60) {
                strTimeAgo = String.valueOf(sec) + " DETIK YANG LALU";
            } else if (menit < 60) {
                strTimeAgo = String.valueOf(menit) + " MENIT YANG LALU";
            } else if (jam <= 24) {
                strTimeAgo = String.valueOf(jam) + " JAM YANG LALU";
            } else if (hari <= 30) {
                strTimeAgo = String.valueOf(hari) + " HARI YANG LALU";
            } else {
                strTimeAgo = formatDateText(date, "dd MMMM yyyy");
            }
        } catch (ParseException e) {
            strTimeAgo = "";
            e.printStackTrace();
        }
        return strTimeAgo;
    }

    public static void setEditTextEnabled(EditText editText,boolean enabled){
        editText.setEnabled(enabled);
        if (enabled){
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
        } else {
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
        }
    }

    /**
     * Uses the display metrics conversion, so 16dp on a density-2.0 screen gives 32px, the same
     * result as convertDpToPx.
     */
    public static float dpToPx(Context context, float dp) {
        float valueInDp = dp;
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                valueInDp, r.getDisplayMetrics());
    }

    public static float convertDpToPx(Context context, float dp){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Reads animation elements until the closing tag at the starting depth or the end of the
     * document. A "set" element recurses to fill its own AnimationSet. Every element is added to
     * the given set when one is passed. Only the last top-level animation built is returned, or
     * null if there was none.
     */
    public static Animation parseAnimation(Context context,
                                           XmlPullParser res, AnimationSet as, AttributeSet attributeSet)
            throws XmlPullParserException, IOException {
        Animation anim = null;
        int depth = res.getDepth();

        while (true) {
            int type = res.next();

            // Stops on an END_TAG only at the depth where parsing began, so closing tags of nested
            // elements are consumed inside the loop.
            if ((type != XmlPullParser.END_TAG || res.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                String name = res.getName();
                if (type == XmlPullParser.START_TAG) {
                    if (name.equals("set")) {
                        anim = new AnimationSet(context, attributeSet);
                        parseAnimation(context,res, (AnimationSet) anim, attributeSet);
                    } else if (name.equals("alpha")) {
                        anim = new AlphaAnimation(context, attributeSet);
                    } else if (name.equals("scale")) {
                        anim = new ScaleAnimation(context, attributeSet);
                    } else if (name.equals("rotate")) {
                        anim = new RotateAnimation(context, attributeSet);
                    } else if (name.equals("translate")) {
                        anim = new TranslateAnimation(context, attributeSet);
                    } else {
                        // Any other tag is taken as a fully qualified Animation class name, which
                        // needs a public (Context, AttributeSet) constructor. Any failure here
                        // becomes a RuntimeException that carries the tag name.
                        try {
                            Class animClass = Class.forName(name);
                            Class<?> partypes[] = new Class[2];
                            partypes[0] = Context.class;
                            partypes[1] = AttributeSet.class;
                            Constructor con = animClass.getConstructor(partypes);
                            anim = (Animation) con.newInstance(new Object[] { context, attributeSet });
                        } catch (Exception e) {
                            throw new RuntimeException(ViewUtils.newBuilder("Unknown animation name: ").append(res.getName()).append(" error:").append(e.getMessage()).toString());
                        }
                    }

                    if (as != null) {
                        as.addAnimation(anim);
                    }
                }
            } else {
                break;
            }
        }

        return anim;
    }

    /**
     * Writes a JPEG copy scaled toward 640x480 at quality 50 into the "/Pictures/Compress/"
     * storage folder. The copy keeps the source file name, so a later call with the same name
     * overwrites it. Returns the new absolute path, or an empty string if anything fails.
     */
    public static String compressImage(final String filePathCamera, Context context){

        File folder = AnswerDialog.getStorageFolder("/Pictures/Compress/", context);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        String filePath = "";
        try {
            File compressedImageFile = new File(filePathCamera);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            File outDir = new File(context.getCacheDir().getPath() + File.separator + "images");
            Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
            String mDestinationDirectoryPath = folder.getAbsolutePath();
            String filepath = mDestinationDirectoryPath + File.separator + compressedImageFile.getName();
            File file = new File(filepath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                boolean result = parentFile.mkdirs();
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(filepath);

                int desWidth = 640;
                int desHeight = 480;
                int quality = 50;

                Bitmap myBitmap = DateFormatter.decodeScaledBitmap(compressedImageFile, desWidth, desHeight);
                myBitmap.compress(mCompressFormat, quality, outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            }
            File fileWithCompressedImage = new File(filepath);
            filePath = fileWithCompressedImage.getAbsolutePath();
        }
        catch (Exception e){
            filePath = "";
        }
        return filePath;
    }

    public static void scheduleDelayed(Context context,int timeOutMilis) {
        Handler handler = new Handler();
        ActivityFinisher activityFinisher = new ActivityFinisher(context);
        long now = android.os.SystemClock.uptimeMillis();
        handler.postAtTime(activityFinisher, now+timeOutMilis);
        handler.postDelayed(activityFinisher, timeOutMilis);
    }

    /**
     * Generates a String containing random digits.
     * @param size Length of string in digits.
     * @return numStr Random digit string of length size.
     */
    public static String randomDigits(int size)
    {
        // With size below 1 the result is "0".
        int num = 0;
        if (size >= 1)
        {
            Random random = new Random();
            // Upper bound for nextInt is 9*10^(size-1) - 1. Adding 10^(size-1) gives values from
            // 10^(size-1) to 10^size - 2, always exactly size digits. For example, size 3 gives
            // mLimit 899, pLimit 100, and a range of 100..998. The int arithmetic stays in range
            // only for size up to 9.
            int mLimit = (int) Math.pow(10,size-1) * 9;
            mLimit -= 1;
            int pLimit = (int) Math.pow(10, size-1);
            num = random.nextInt(mLimit) + pLimit;
        }
        return String.valueOf(num);
    }

    /**
     * Both title and button text are stored on the dialog and also pushed to their views when
     * those views already exist. Exceptions while building or showing the dialog are only printed.
     */
    public static void showDialogTwoCallbacks(Context context, String title, String message,
                                              String btnPositive, String btnNegotiative,
                                              SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive,
                                              SweetAlertDialog.OnSweetClickListener dialogClickListenerNegative) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText(title);
            confirmDialog.setContentText(message);
            confirmDialog.setCancelText(btnNegotiative);
            confirmDialog.setConfirmText(btnPositive);
            confirmDialog.showCancelButton(true);
            confirmDialog.setConfirmClickListener(dialogClickListenerPositive);
            confirmDialog.setCancelClickListener(dialogClickListenerNegative);
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showPromptDialog(Context context, String title, String message, String positiveText
            , String negativeText, SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText(title);
            confirmDialog.setContentText(message);
            confirmDialog.setCancelText(negativeText);
            confirmDialog.setConfirmText(positiveText);
            confirmDialog.showCancelButton(true);
            confirmDialog.setConfirmClickListener(dialogClickListenerPositive);
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** A failed call's error dialog (im_lost, failed_desc) whose OK runs the listener. */
    public static void showErrorConfirmation(Context context, SweetAlertDialog.OnSweetClickListener listener) {
        showErrorDialog(context, context.getResources().getString(com.calnovik.onepama.R.string.im_lost) + " "
                + context.getResources().getString(com.calnovik.onepama.R.string.failed_desc), listener);
    }

    /**
     * Shows a single-button dialog with no cancel option. Its text is the im_lost string followed
     * by failed_desc.
     */
    public static void showLostDialog(Context context, SweetAlertDialog.OnSweetClickListener
            dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            confirmDialog.setTitleText("Info");
            confirmDialog.setContentText(context.getResources().getString(com.calnovik.onepama.R.string.im_lost) + " " + context.getResources().getString(com.calnovik.onepama.R.string.failed_desc));
            confirmDialog.showCancelButton(false);
            confirmDialog.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.try_again));
            confirmDialog.setConfirmClickListener(dialogClickListenerPositive);
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cannot be dismissed by touching outside, so the only way out is the OK button and its
     * listener.
     */
    public static void showOopsDialog(Context context, String message, SweetAlertDialog.OnSweetClickListener
            dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            confirmDialog.setTitleText(context.getResources().getString(com.calnovik.onepama.R.string.oops));
            confirmDialog.setContentText(message);
            confirmDialog.showCancelButton(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.ok));
            confirmDialog.setConfirmClickListener(dialogClickListenerPositive);
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showDialogWithCallback(Context context, String title, String message,
                                              String btnPositive, SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            confirmDialog.setTitleText(title);
            confirmDialog.setContentText(message);
            confirmDialog.showCancelButton(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setConfirmText(btnPositive);
            confirmDialog.setConfirmClickListener(dialogClickListenerPositive);
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showSpannableDialog(Context context,int icon, String title, SpannableString message, String btnName, String btnNameNeg, SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            confirmDialog.setCustomImage(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), icon, null));
            confirmDialog.setTitleText(title);
            confirmDialog.setContentText(message.toString());
            confirmDialog.setCancelText(btnNameNeg);
            confirmDialog.setConfirmText(btnName);
            confirmDialog.setCancelable(false);
            confirmDialog.setConfirmClickListener(dialogClickListenerPositive);
            confirmDialog.show();
            ((TextView) confirmDialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).setText(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The message is fixed and the dialog can't be cancelled, so it closes only through the two
     * buttons. Any failure while building it is rethrown unchecked.
     */
    public static void showErrorWithRetry(Context context, View.OnClickListener positive, View.OnClickListener negative){
        try {
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
            dialog.setTitle("Info");
            dialog.setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Try Again", positive);
            dialog.setNegativeButton("Cancel", negative);
            dialog.show();
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /** The link of an uploaded attachment: the file's name, as the upload (SAP/PostImage) keeps it; "" without one. */
    public static String getLink(String path) {
        return path == null ? "" : new java.io.File(path).getName();
    }

    public static void showAlert(Context context, String Message, String title, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(Message);
            builder.setIcon(icon);
            builder.setMessage(title);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", null);
            builder.show();
        } catch (Exception ex) {
        }
    }

    public static void showAlertWithListener(Context context, String Message, String title, int icon, DialogInterface.OnClickListener positive) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(Message);
            builder.setIcon(icon);
            builder.setCancelable(false);
            builder.setMessage(title);
            builder.setPositiveButton("OK", positive);
            builder.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Serialization failures are reported as an empty string instead of being thrown.
     */
    public static String toJson(Object object ){
        try{
            return new Gson().toJson(object);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Any of fingerprint, iris or face hardware counts. Below API 23 this always reports false.
     */
    public static boolean hasBiometricFeature(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)){
                return true;
            }else if (packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)){
                return true;
            }else if (packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)){
                return true;
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void setRefreshColors(CustomSwipeToRefresh srl){
        srl.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
    }

    public static void setHelperRefreshColors(com.calnovik.onepama.helper.CustomSwipeToRefresh srl){
        srl.setColorSchemeResources(com.calnovik.onepama.R.color.biru, com.calnovik.onepama.R.color.hijau,
                com.calnovik.onepama.R.color.merah, com.calnovik.onepama.R.color.kuning);
    }

    // Current time shifted to GMT+07:00 when the device zone is GMT+08:00 or GMT+09:00.
    public static String getTimestampInGmt7(){
        // Zones other than GMT+07:00, GMT+08:00 and GMT+09:00 fall to the default case and leave
        // the local time unchanged.
        String zone = formatNow("zzz");
        int hourOffset;
        switch (zone) {
            case "GMT+07:00":
                hourOffset = 0;
                break;
            case "GMT+08:00":
                hourOffset = -1;
                break;
            case "GMT+09:00":
                hourOffset = -2;
                break;
            default:
                hourOffset = 0;
                break;
        }
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, hourOffset);
        return ViewUtils.formatDate("yyyy-MM-dd HH:mm:ss.SSS", cal.getTime());
    }

    /**
     * With a null context nothing is written. The error code number is appended directly after the
     * error_code string.
     */
    /** A short toast with the message (LogHistorySparepartZaldara's filter hints). */
    public static void toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** A refusal's remarks as the failure text shows them ("" for none). */
    public static String formatRemarks(String remarks) {
        return nullToBlank(remarks);
    }

    public static void setErrorCode(Context context, int errorCode, TextView tvError){
        if (context==null)return;
        tvError.setText(context.getResources().getString(com.calnovik.onepama.R.string.error_code)+errorCode);
    }

    /**
     * Turning dark mode on only changes the default night mode when the current configuration is
     * explicitly not night. An undefined night mode is left as is. Turning it off always forces
     * MODE_NIGHT_NO.
     */
    public static void applyDarkMode(Context context, boolean isDarkMode){
        if (isDarkMode) {
            switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    Log.e("dark mode","dark");
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Both patterns use the default locale. An unparseable input or a bad pattern yields an empty
     * string.
     */
    public static String reformatDate(String inputFormat, String outputFormat, String input){
        SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat);
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);
        String res = "";
        try {
            res= outputSdf.format(inputSdf.parse(input));
        }catch (Exception e){
            res="";
        }
        return res;
    }

    public static String convertDateFormat(String inputFormat, String outputFormat, String input){
        SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat);
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);
        String res = "";
        try {
            res= outputSdf.format(inputSdf.parse(input));
        }catch (Exception e){
            res="";
        }
        return res;
    }

    public static String formatDate(Date date, String dateFormat){
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(date);
    }

    /**
     * A positive ago moves the date back that many days, and a negative one moves it forward. The
     * result is formatted in the English locale.
     */
    public static String formatDateDaysAgo(String dateFormat, int ago){
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -ago);
        return ApiContainer.formatDate(cal.getTime(), dateFormat);

    }

    /**
     * A positive offset moves the date forward that many months, and a negative one moves it back.
     * Calendar clamps the day to the target month's length.
     */
    public static String formatDateMonthsOffset(String dateFormat, int offset){
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, offset);
        return ViewUtils.formatDate(dateFormat, cal.getTime());
    }

    /**
     * Returns the extension for the resolver's MIME type, which can be null when the type is
     * unknown.
     */
    public static String getFileExtension(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
    }

    /**
     * Lower-cases the text, then upper-cases the first letter of each word. Empty pieces from
     * repeated spaces are skipped, so runs of spaces shrink to one. Null or empty input returns
     * defValue, or "N/A" when defValue is the empty string; defValue must not be null.
     */
    public static String capitalizeWords(String text, String defValue){
        if (!TextUtils.isEmpty(text)){
            String lowerCased = text.toLowerCase();
            String words[]=lowerCased.split(" ");
            StringBuilder capitalizeWord = new StringBuilder();
            for(int i=0;i<words.length;i++){
                String word = words[i];
                if (i>0&&word.length()>0){
                    capitalizeWord.append(" ");
                }
                if (word.length()>0){
                    String first = word.substring(0,1);
                    String khirira = word.substring(1);
                    capitalizeWord.append(first.toUpperCase() + khirira);
                }
            }
            return capitalizeWord.toString();
        }else {
            return defValue.equals("")?"N/A":defValue;
        }
    }

    /**
     * Keeps the first two words as given and turns every later word into its upper-case initial
     * plus a dot. For example, "ahmad budi cahya dewi" becomes "ahmad budi C. D.". Only one pass
     * of double-space collapsing is done before splitting.
     */
    public static String abbreviateName(String nama){
        String[] separatedName = nama.replace("  "," ").split(" ");
        String[] realName = new String[separatedName.length];
        for (int i=0;i<separatedName.length;i++){
            if (i>1){
                realName[i]= separatedName[i].substring(0,1).toUpperCase()+".";
            }else {
                realName[i]= separatedName[i];
            }
        }
        return TextUtils.join(" ",realName);
    }

    /**
     * Formats with the Indonesian currency locale, drops everything after the first comma (the
     * decimal part), and inserts ". " after the first two characters. For example, "Rp1.500,00"
     * becomes "Rp. 1.500". This relies on the formatted text starting with a two-character symbol.
     */
    public static String formatCurrency(long bayar){
        Locale indonesia = new Locale("id","ID");
        NumberFormat rupiahFormat = NumberFormat.getCurrencyInstance(indonesia);
        String formattedBayar = rupiahFormat.format(bayar);
        String[] newCurrency = formattedBayar.split(",");
        int endPoint = newCurrency[0].length();
        return newCurrency[0].substring(0,2)+". "+newCurrency[0].substring(2,endPoint);
    }

    /**
     * Each child is looked up again through the Activity by its id, so context must be an Activity
     * and every child a RadioButton with a unique id. Null text is compared as blank. If several
     * buttons match, the last one checked stays checked in the group.
     */
    public static void checkRadioByText(Context context, RadioGroup radioGroup, String text){
        for (int i=0;i<radioGroup.getChildCount();i++){
            RadioButton radioButton = ((Activity)context).findViewById(radioGroup.getChildAt(i).getId());
            if (radioButton.getText().toString().equals(nullToBlank(text))){
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * Returns an empty string when nothing is checked (id -1). Otherwise context must be the
     * Activity that holds the checked button.
     */
    public static String getCheckedRadioText(Context context, RadioGroup radioGroup){
        if (radioGroup.getCheckedRadioButtonId()!= -1){
            RadioButton radioButton = (RadioButton)((Activity)context).findViewById(radioGroup.getCheckedRadioButtonId());
            return radioButton.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Builds one line of "Label: value" pairs separated by '#'. The application fields are fixed
     * values.
     */
    public static String deviceInfo(Context context){
        StringBuilder info = new StringBuilder();
        info.append("Device ID: ").append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        info.append("#Serial: ").append(Build.SERIAL);
        info.append("#Model: ").append(Build.MODEL);
        info.append("#ID: ").append(Build.ID);
        info.append("#Manufacture: ").append(Build.MANUFACTURER);
        info.append("#Brand: ").append(Build.BRAND);
        info.append("#Type: ").append(Build.TYPE);
        info.append("#User: ").append(Build.USER);
        info.append("#Base: ").append(Build.VERSION_CODES.BASE);
        info.append("#Incremental: ").append(Build.VERSION.INCREMENTAL);
        info.append("#Board: ").append(Build.BOARD);
        info.append("#Host: ").append(Build.HOST);
        info.append("#Fingerprint: ").append(Build.FINGERPRINT);
        info.append("#SDK Version:  ").append(Build.VERSION.SDK_INT);
        info.append("#Android Version: ").append(Build.VERSION.RELEASE);
        info.append("#Application Code: ").append(147);
        info.append("#Application Name: ").append("6.12.1");
        info.append("#Application Built Type: ").append("release");
        info.append("#Application ID: ").append("com.example.fieldapp");
        info.append("#Application DEBUG: ").append(false);
        return info.toString();
    }

    public static void setEditTextState(EditText editText, boolean state){
        editText.setEnabled(state);
        if (state){
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
        } else {
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
        }
    }

    /**
     * Each method returns a Retrofit Call that can run only once, through execute() or enqueue().
     * A retry needs call.clone(). The token is passed per call through the Authorization header,
     * so every caller must supply it. Retrofit leaves the header out when the value is null.
     */
    public interface ApiService {

        @GET("FPT/ReadListSprinklerHistoryAzure")
        Call<List<ClsAreaHighrisk>> getSprinklerHistory(@Header("Authorization") String auth,
                                                        @Query("pidarea") String pidarea
        );

        @GET("FPT/getpkhbydistrictstatus")
        Call<List<ClsListPKH>> getPkhByDistrict(@Header("Authorization") String auth,
                                                @Query("district") String pidarea,
                                                @Query("status") String status
        );

        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdateVSKaryawanOPA")
        Call<ReturnValue> updateVsKaryawan(@Header("Authorization") String auth);

        @GET("FTW/GetJamtidurkemarinSubcont")
        Call<ClsJamTidur> getJamTidurSubcont(@Header("Authorization") String auth,
                                             @Query("user") String user
        );

        @GET("FTW/Getlasttwoweeks")
        Call<List<ClsFtwSubcontLastDate>> getLastTwoWeeks(@Header("Authorization") String auth);

        @GET("ServiceMaintex/PengecekanTransItem")
        Call<ReturnValue> getPengecekanTransItem(@Header("Authorization") String auth,
                                                 @Query("pidtransheader") String headerPid,
                                                 @Query("nodok") String woNo,
                                                 @Query("district") String district
        );


        //General
        @GET("ServiceNewsMTBU/GetNews")
        Call<List<tbl_news_mtbu>> getNews(
                @Header("Authorization") String token,
                @Query("user") String user);

        @GET("ServiceDocs/GetListGL")
        Call<List<ClsPilihGL>> GetListGL(
                @Header("Authorization") String token,
                @Query("district") String district);

        @GET("ServiceOCR/GetRefDisposalFleet")
        Call<List<ClassRefDisposalFleet>> getDisposalFleetRefs(
                @Header("Authorization") String Authentication);

        //Tcal
        @GET("ServiceTcal/GetListTyre")
        Call<List<ClsTcalListTyre>> getTyreList(
                @Header("Authorization") String token);

        /**
         * The response is one object, not a list. If the body is a JSON array, conversion fails
         * and the call reports an error instead of a result.
         */
        @GET("ServiceRet/ReadMeasurement")
        Call<ClsRetListLuka> getMeasurementByInspection(
                @Header("Authorization") String token,
                @Query("noinspeksi") String noinspeski);

        @GET("ServiceTcal/GetListAlatActive")
        Call<List<ClsTcalListAlat>> getActiveTools(
                @Header("Authorization") String token);

        @GET("ServiceTcal/GetListAlatFromEllipse")
        Call<List<ClsTcalEllipse>> getToolsFromEllipse(
                @Header("Authorization") String token);

        /**
         * Retrofit URL-encodes the serial number as a query value. Passing null drops the sn
         * parameter from the URL entirely.
         */
        @GET("ServiceTcal/GetAlatBySN")
        Call<ClsTcalListAlat> getToolBySerial(
                @Header("Authorization") String token,
                @Query("sn") String sn);

        //FPT
        @GET("FPT/GetMaterialGamiOperator")
        Call<List<ClsFPTGammificationOperator>> getOperatorGamificationMaterial(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        /**
         * This method and its Azure variant take the same parameter and return the same type. Only
         * the path differs, so the choice between them is made by the caller.
         */
        @GET("FPT/GetCheckinByNrp")
        Call<List<ClsAbsenGeofencing>> getCheckinByNrp(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        @GET("FPT/GetCheckinByNrpAzure")
        Call<List<ClsAbsenGeofencing>> getCheckinByNrpAzure(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        /**
         * This endpoint takes no query parameters and returns a single pattern object.
         */
        @GET("FPT/GetPolaShiftAbsensiGeofence")
        Call<ClsShiftGeofence> getShiftGeofencePattern(
                @Header("Authorization") String token);

        @GET("FPT/GetCheckinByDistrictAreaAzure")
        Call<List<ClsAbsenGeofencing>> getCheckinByDistrictArea(
                @Header("Authorization") String token,
                @Query("district") String district,
                @Query("area") String area);

        @GET("FPT/ReadListSprinklerPitAzure")
        Call<List<ClsPit>> getSprinklerPits(
                @Header("Authorization") String token);

        /**
         * This POST sends pid in the query string, not in a body. The Content-Type annotation is
         * the only header added besides Authorization.
         */
        @Headers("Content-Type: application/json")
        @POST("FPT/UpdateAreaPeltenexAzure")
        Call<ReturnValue> updatePeltenexArea(
                @Header("Authorization") String token,
                @Query("pid") String pid);

        /**
         * Both keys are sent as plain strings. Any date format for tanggal is fixed by the caller,
         * not by this interface.
         */
        @GET("FPT/ReadListGradeDaily")
        Call<List<ClsListGrade>> getGradeDaily(
                @Header("Authorization") String token,
                @Query("namajalan") String namaJalan,
                @Query("tanggal") String tanggal);

        //Transport
        @GET("ServiceTransport/ReadRouteTransByPid")
        Call<ClsTransportRoute> getTransportRouteByPid(
                @Header("Authorization") String token,
                @Query("pid") String pid);

        /**
         * Today's seat is resolved by the server from the token alone. No date or user parameter
         * is sent.
         */
        @GET("ServiceTransport/ReadMySeatPulangToday")
        Call<ClsVwTransportTrans> getReturnSeatToday(
                @Header("Authorization") String token);

        @GET("ServiceTransport/ReadMySeatBerangkatToday")
        Call<ClsVwTransportTrans> getDepartSeatToday(
                @Header("Authorization") String token);

        @GET("ServiceTransport/ReadListLokasi")
        Call<List<ClsTransportLokasi>> getTransportLocations(
                @Header("Authorization") String token);

        @GET("ServiceTransport/ReadListVwTransportTransByTanggal")
        Call<List<ClsVwTransportTrans>> getTransportTransByDate(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        /**
         * Availability is read for the token's owner. The reply is a single object.
         */
        @GET("ServiceTransport/ReadIsCanBook")
        Call<ClsTransportIsCanBook> getBookingAvailability(
                @Header("Authorization") String token);

        //FTW
        @GET("FTW/GetDataFatigueCheckSubcontAzure")
        Call<List<tbl_fatigue_check_subcont>> getFatigueCheckSubcont(
                @Header("Authorization") String token,
                @Query("gl") String gl,
                @Query("perusahaan") String perusahaan);

        /**
         * If shift or tanggal is null, Retrofit omits that key rather than sending an empty value.
         */
        @GET("FTW/GetSummaryFatigueCheckSubcontAzure")
        Call<List<ClsSummaryFatigueCheck>> getFatigueCheckSummary(
                @Header("Authorization") String token,
                @Query("shift") String shift,
                @Query("tanggal") String tanggal);

        /**
         * The GL list travels as one query string in listnrpgl. Its separator format is set by the
         * caller. Long lists make the URL grow with them.
         */
        @POST("FTW/MappingGLFatigueCheckSubcont")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> mapFatigueCheckGl(
                @Header("Authorization") String token,
                @Query("listnrpgl") String listNrpGl,
                @Query("company") String company);

        /**
         * This method and the next hit paths that differ only in the suffix, ByTanggalReview
         * versus ByTanggal. Both return the same type.
         */
        @GET("FTW/GetListFollowupPrediksiBandaraByTanggalReview")
        Call<List<ClsFTWFollowUpPrediksiBandara>> getAirportFollowUpByReviewDate(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        @GET("FTW/GetListFollowupPrediksiBandaraByTanggal")
        Call<List<ClsFTWFollowUpPrediksiBandara>> getAirportFollowUpByDate(
                @Header("Authorization") String Authentication,
                @Query("tanggal") String tanggal);

        /**
         * The privilege object comes back for the token's owner, and the reply is a single object.
         */
        @GET("FTW/FatigueCheckPrevillegeAzure")
        Call<ClsFTWFatigueCheckPrevillage> getFatigueCheckPrevillege(
                @Header("Authorization") String token);

        /**
         * The server answers with its own return-value type here, not the shared ReturnValue.
         */
        @GET("FTW/isHasInput")
        Call<ClsFTWReturnValue> hasInputByNrp(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        /**
         * The path starts with lowercase "ftw", unlike the other FTW paths. It is sent exactly as
         * written.
         */
        @GET("ftw/getListFTWSubcons")
        Call<List<ClsFTWSubconListStatusFTW>> getSubconFtwList(
                @Header("Authorization") String token,
                @Query("company") String company,
                @Query("tanggal") String tanggal,
                @Query("status") String statows);

        /**
         * The Java parameter name and the wire key differ. The server receives the key
         * status_input.
         */
        @GET("ftw/GetListSubcontSudahFTW")
        Call<List<ClsFTWSubconListKaryawan>> getSubconEmployeesDone(
                @Header("Authorization") String token,
                @Query("company") String company,
                @Query("status_input") String statusinput);

        @GET("ftw/GetListPerusahaanAzure")
        Call<List<ClsFTWSubconListPerusahaan>> getSubconCompanies(
                @Header("Authorization") String token);

        /**
         * This path is under ServiceWos, not FTW, yet it returns the FTW subcon status type as a
         * single object.
         */
        @GET("ServiceWos/GetDataOperatorByTanggalUnitShift")
        Call<ClsFTWSubconListStatusFTW> getOperatorDataByDateUnitShift(
                @Header("Authorization") String Authentication,
                @Query("tanggal") String tanggal,
                @Query("unit") String unit,
                @Query("shift") String shift);

        //WOI
        @GET("ServiceWoi/ReadReviewWO")
        Call<List<ClsWoi>> getReviewWo(
                @Header("Authorization") String Authentication);

        /**
         * This returns the same ClsWoi type as the review list. Callers tell the two apart by
         * which method they use.
         */
        @GET("ServiceWoi/GetSpinnerProfile")
        Call<List<ClsWoi>> getSpinnerProfiles(
                @Header("Authorization") String token);

        //AMD
        @GET("Amd/GetAmdByUnit")
        Call<ClsAmd> getAmdByUnit(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        /**
         * The four graph methods below share the same unit key and element type. They differ only
         * by path.
         */
        @GET("Amd/GetGrafikEo")
        Call<List<ClsAmdPredictive>> getEoGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("Amd/GetGrafikBlEvaluasi")
        Call<List<ClsAmdPredictive>> getBlEvaluationGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("Amd/GetGrafikEoEvaluasi")
        Call<List<ClsAmdPredictive>> getEoEvaluationGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("Amd/GetGrafikEgt")
        Call<List<ClsAmdPredictive>> getEgtGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        //PHD
        @GET("ServicePHD/DashboardReviewDailyDetailCutiSubcont")
        Call<List<ClsDashboardReviewMtbu>> getDailyReviewLeaveDetail(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph,
                @Query("dept") String dept);

        /**
         * The department list needs no parameters beyond the token.
         */
        @GET("ServicePHD/ReadDeptMtbu")
        Call<List<ClsDeptMtbu>> getDepartments(
                @Header("Authorization") String token);

        /**
         * This path sits under Lux rather than ServicePHD, even though it is grouped here.
         */
        @GET("Lux/GetLuxPerformanceDaily")
        Call<List<ClsDashboardPerforma>> getLuxDailyPerformance(
                @Header("Authorization") String token,
                @Query("tanggal") String date,
                @Query("area") String area);

        //Belnotix
        @GET("ServiceIMPocket/GetListBelnoTix")
        Call<List<ClsBelnoTixList>> getBelnoTixList(
                @Header("Authorization") String Authentication);

        /**
         * Like the tower lamp list, this sends no query parameters.
         */
        @GET("ServiceIMPocket/GetPartListTlid")
        Call<List<ClsPartBelnoTix>> getBelnoTixParts(
                @Header("Authorization") String Authentication);

        //Mess
        @GET("ServiceImPocket/GetSuhuRightNow")
        Call<ClsSuhu> getTemperatureNow(
                @Header("Authorization") String token,
                @Query("kamar") String kamar);

        /**
         * The three methods below all deserialize into ClsSuhu lists, even though they return
         * categories and destinations.
         */
        @GET("ServiceImPocket/GetKatCutiMessCheckin")
        Call<List<ClsSuhu>> getLeaveCategories(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/GetDestMessCheckin")
        Call<List<ClsSuhu>> getMessCheckinDestinations(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/GetDestCutiMessCheckin")
        Call<List<ClsSuhu>> getLeaveCheckinDestinations(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/GetCheckinAreaMess")
        Call<List<ClsCheckinArea>> getMessCheckinAreas(
                @Header("Authorization") String token,
                @Query("district") String district);

        /**
         * All three filters are optional at the Retrofit level. Any null value is left out of the
         * query.
         */
        @GET("ServiceImPocket/ReadListOrderSummary")
        Call<List<ClsMess>> getOrderSummary(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("sesi") String sesi,
                @Query("gedung") String gedung);

        @GET("ServiceImPocket/ReadListMenu")
        Call<List<ClsMess>> getMenuList(
                @Header("Authorization") String token,
                @Query("tanggal") String tgl);

        /**
         * This POST has no body. The order is identified only by pid in the query.
         */
        @POST("ServiceImPocket/KonfirmasiTerimaOrderan")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> confirmOrderReceipt(
                @Header("Authorization") String token,
                @Query("pid") String pid);

        @GET("ServiceImPocket/GetListMessStatusNrp")
        Call<List<ClsIzin>> getMessStatusByDate(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetListMessStatusAktual")
        Call<List<ClsIzin>> getMessActualStatus(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("status") String status);

        /**
         * This lives under the mess group but returns a PSV type for a single culvert key.
         */
        @GET("ServiceImPocket/GetGorong2MapByGorong")
        Call<ClsListPsvMon> getGorongMap(
                @Header("Authorization") String token,
                @Query("gorong") String gorong);

        @GET("ServiceImPocket/ReadListKamar")
        Call<List<ClsMess>> getRoomList(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/ReadListOlahraga")
        Call<List<ClsSegarBugar>> getExerciseList(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        @GET("ServiceImPocket/ReadDataTask")
        Call<ClsPocketTask> readPocketTask(
                @Header("Authorization") String token);

        /**
         * The path is lowercase "getdatasibs" and is sent as written.
         */
        @GET("ServiceIMPocket/getdatasibs")
        Call<ClsImPageSIB> getSibData(
                @Header("Authorization") String Authentication);

        //IM Page
        @GET("ServiceIMPocket/GetSummarykuota")
        Call<List<ClsPageKuotaBus>> GetSummarykuota(
                @Header("Authorization") String Authentication);

        //WOS Page
        @GET("ServiceWos/ReadDataClosingGL")
        Call<List<ClsClosingGL>> getClosingGlData(
                @Header("Authorization") String token,
                @Query("tanggal") String date,
                @Query("shift") String shift);

        @GET("ServiceWos/ReadPlanWhdtd")
        Call<List<ClsWosListProgg>> getPlannedWhdtd(
                @Header("Authorization") String token,
                @Query("tanggal") String date,
                @Query("unit") String unit);

        /**
         * The path uses "ServiceWOS" with uppercase letters, unlike the other ServiceWos paths.
         * The deletion is keyed by gl, tanggal and nowo together.
         */
        @POST("ServiceWOS/HapusGL")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> deleteGl(
                @Header("Authorization") String token,
                @Query("gl") String gl,
                @Query("tanggal") String date,
                @Query("nowo") String nowo);

        @GET("ServiceIMPocket/getProduksiDetilSummary")
        Call<List<ClsGalritoProduksiDetilDashboard>> getProductionDetailSummary(
                @Header("Authorization") String token,
                @Query("loader") String loader,
                @Query("shift") String shift);

        /**
         * The method name starts with uppercase, like several below. The path is under ServicePRM.
         */
        @GET("ServicePRM/GetDataMaster")
        Call<ClsDataMaster> GetDataMaster(
                @Header("Authorization") String Authorization);

        //Quarotix
        @GET("ServiceQuarotix/GetPrevillage")
        Call<ClsQTMPrevillage> getQuarotixPrevillage(
                @Header("Authorization") String Authentication);

        @GET("ServiceQuarotix/GetListMekanikByDistrictTanggal")
        Call<List<ClsListMekanikQuarotix>> getMechanicListByDistrictDate(
                @Header("Authorization") String token,
                @Query("district") String district,
                @Query("tanggal") String tanggal);

        //Times
        @GET("ServiceTimes/ReadListUnitAzure")
        Call<List<ClsTimesRUnit>> getUnitList(
                @Header("Authorization") String token);

        /**
         * Returns one shift object for the given shift key.
         */
        @GET("ServiceTimes/ReadMoohAzure")
        Call<ClsTimesRShift> getMoohByShift(
                @Header("Authorization") String token,
                @Query("shift") String shift);

        @GET("ServiceTimes/ReadDataUnitDrilling")
        Call<ClsTimesTProduksiDetailDrilling> getDrillingUnitData(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        @GET("ServiceTimes/ReadDefaultValue")
        Call<ClsTimesDefaultValue> getTimesDefaultValue(
                @Header("Authorization") String token,
                @Query("unit") String unit,
                @Query("shift") String shift);

        /**
         * Although grouped under Times, the path is under ServiceImPocket.
         */
        @GET("ServiceImPocket/ReadListDataGeffByTanggalLokasiShift")
        Call<List<ClsListGeff>> getGeffByDateLocationShift(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("lokasi") String location,
                @Query("shift") String shift);

        //IMeet
        @GET("Serviceimeet/getplanmeeting")
        Call<List<ClsMETPlanMeeting>> getMeetingPlans(
                @Header("Authorization") String token,
                @Query("ruang") String ruang);

        @GET("Serviceimeet/getruangmeeting")
        Call<List<ClsMETRuangMeeting>> getMeetingRooms(
                @Header("Authorization") String Authentication);

        /**
         * The VHMS filter methods all return ClsGalvibexFilter. The "Tgl" variants add a tanggal key
         * to the same request shape.
         */
        @GET("ServiceCAS/GetVhmsCluster")
        Call<ClsGalvibexFilter> GetVhmsCluster(
                @Header("Authorization") String token);

        @GET("ServiceCAS/GetVhmsClusterTgl")
        Call<ClsGalvibexFilter> GetVhmsClusterTgl(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        @GET("ServiceCAS/GetVhmsLoader")
        Call<ClsGalvibexFilter> GetVhmsLoader(
                @Header("Authorization") String token,
                @Query("chname") String chname);

        @GET("ServiceCAS/GetVhmsLoaderTgl")
        Call<ClsGalvibexFilter> GetVhmsLoaderTgl(
                @Header("Authorization") String token,
                @Query("chname") String chname,
                @Query("tanggal") String tanggal);

        @GET("ServiceCAS/GetVhmsPeriode")
        Call<ClsGalvibexFilter> GetVhmsPeriode(
                @Header("Authorization") String token);

        /**
         * The draratix and payload summaries below share ClsGalvibexDraratixSum as their element type.
         */
        @GET("ServiceCAS/GetDraratixSummary")
        Call<List<ClsGalvibexDraratixSum>> GetDraratixSummary(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("cluster") String cluster);

        @GET("ServiceCAS/GetPayloadClusterMonthly")
        Call<List<ClsGalvibexDraratixSum>> GetPayloadClusterMonthly(
                @Header("Authorization") String token,
                @Query("cluster") String cluster,
                @Query("periode") String periode);

        /**
         * The loader variant sends loader in place of cluster. Periode is passed as given.
         */
        @GET("ServiceCAS/GetPayloadLoaderMonthly")
        Call<List<ClsGalvibexDraratixSum>> GetPayloadLoaderMonthly(
                @Header("Authorization") String token,
                @Query("loader") String loader,
                @Query("periode") String periode);

        @GET("ServiceAigis/GetSpinnerForAigisAzure")
        Call<List<ClsSpinnerAigis>> getAigisSpinners(
                @Header("Authorization") String token);


        /**
         * The query key "kamar" is sent from the argument named pincode. The key in the annotation
         * is what reaches the server, not the Java parameter name.
         */
        @GET("ServiceImPocket/GetGrafikSuhuPerTanggal")
        Call<List<ClsSuhu>> getGrafikSuhuPerTanggal(
                @Header("Authorization") String authHeader,
                @Query("kamar") String pincode,
                @Query("tanggal") String tanggal
        );

        /**
         * Returns a list for one gl, date and shift. An empty list is a valid reply, so callers
         * must not treat it as a failure.
         */
        @GET("FTW/GetDataFatigueCheckByIFCSebelum")
        Call<List<ClsFTWCheckFatigue>> getCheckFatigueByIFCSEbelum(
                @Header("Authorization") String authHeader,
                @Query("gl") String gl,
                @Query("tanggal") String tanggal,
                @Query("shift") String shift
        );

        @GET("FPT/ReadListPeltenexPitAzure")
        Call<List<ClsPit>> getListPeltenexPitAzure(
                @Header("Authorization") String authHeader);

        @GET("ServiceImPocket/GetListSTCutiMobile")
        Call<List<ClsPage>> getListSTCutiMobile(
                @Header("Authorization") String authHeader,
                @Query("status") String status
        );

        /**
         * The argument named nrp is sent as "user" and pid is sent as "iditem".
         */
        @GET("p2h/GetDataByIdDistrict")
        Call<List<ClsListItemCekP2HSarana>> getDataByIdDistrict(
                @Header("Authorization") String authHeader,
                @Query("user") String nrp,
                @Query("iditem") String pid
        );

        /**
         * Takes no query parameters, so the result depends only on the Authorization header.
         */
        @GET("ServiceAigis/GetSpinnerForAigis")
        Call<List<ClsSpinnerAigis>> getSpinnerForAigis2(
                @Header("Authorization") String authHeader
        );

        /**
         * This path uses "ServiceIMPocket" while others use "ServiceImPocket". Both are sent as
         * written, so a case-sensitive server sees two different paths.
         */
        @GET("ServiceIMPocket/GetAbsenbyNRP")
        Call<ClsPageATRList> getAbsenbyNRP(
                @Header("Authorization") String authHeader,
                @Query("pid") String pid
        );

        @GET("ServiceWoi/ReadDataNeedValidateWOI")
        Call<List<ClsWoi>> getListForValidateWOI(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceQuarotix/GetListMekanikByTanggal")
        Call<List<ClsMekanikToday>> getListMekanikByTanggal(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal
        );

        @GET("FPT/GetPrevillage")
        Call<ClsFPTPrevillage> getFptPrevillage(
                @Header("Authorization") String authHeader
        );

        /**
         * Returns a single summary object, not a list, for one production code.
         */
        @GET("ServiceTimes/ReadSummaryMyTimesheetAzure")
        Call<ClsTimesVwProduksiDetail> readSummaryMyTimesheetAzure(
                @Header("Authorization") String authHeader,
                @Query("produksikode") String produksikode
        );

        @GET("ServiceQuarotix/GetIndexResponseMekanik")
        Call<List<ClsDashboardLeadTime>> getIndexResponseMekanik(
                @Header("Authorization") String authHeader,
                @Query("section") String section,
                @Query("periode") String periode
        );

        /**
         * All three values go out as separate query keys. A null for any of them drops that key
         * from the URL.
         */
        @GET("FPT/getglprod")
        Call<List<ClsGL>> getGlProd(
                @Header("Authorization") String authHeader,
                @Query("user") String user,
                @Query("nama") String nama,
                @Query("nrp") String nrp
        );

        @GET("ServiceRet/ReadListData")
        Call<List<ClsRetListAlat>> getListRetAlat(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceIMPocket/GetQuavatraListGrafikVelocity")
        Call<List<ClsQuavatraListGrafikVelocity>> getQuavatraListGrafikVelocity(
                @Header("Authorization") String authHeader,
                @Query("pointno") String pointno
        );

        /**
         * Returns a single object, so a reply body holding an array will fail to deserialize into
         * this type.
         */
        @GET("FTW/GetStatusFatigue")
        Call<ClsFilterResultFTW> getStatusFatigue(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("district") String district
    );

    @GET("ServiceQuarotix/GetListDetailDashboardRedoMekanik")
    Call<List<ClsDetailDashboardRedoMekanik>> GetListDetailDashboardRedoMekanik(
        @Header("Authorization") String authHeader
    );

/**
 * The parameter is sent under the key "dozer".
 */
@GET("FPT/getdata")
    Call<List<ClsMapingClusterFleet>> getdata(
            @Header("Authorization") String authHeader,
            @Query("dozer") String  dozer
    );

        @GET("ServiceImPocket/GetKatMessCheckin")
        Call<List<ClsSuhu>> GetKatMessCheckin(
                @Header("Authorization") String authHeader);

        @GET("FPT/GetListUnitProdtyExcon")
        Call<List<ClsListSelisihProdty>> GetListUnitProdtyExcon(
                @Header("Authorization") String authHeader);

        @GET("ServiceTimes/ReadMooh")
        Call<ClsTimesRShift> ReadMooh(
                @Header("Authorization") String authHeader,
                @Query("shift") String shift);

        /**
         * The argument named tanggal is sent under the key "user", and the one named gl under
         * "v1". Callers must pass values in the order the server expects for those keys, whatever
         * the Java names say.
         */
        @GET("ServiceRim/ListR9")
        Call<List<ClsRimPendingJob>> getListitemR92(
                @Header("Authorization") String authHeader,
                @Query("user") String tanggal,
                @Query("v1") String gl);

    /**
     * Although declared as POST, all three values travel in the query string and no request body
     * is declared. The argument actualseat is sent as "actualkursi".
     */
    @POST("ServiceTransport/UpdateIsDuduk")
    Call<ReturnValue> getIsDuduk(
            @Header("Authorization") String authHeader,
            @Query("pid") String pid,
            @Query("actualbis") String actualbis,
            @Query("actualkursi") String actualseat);

    @GET("ServiceDocs/GetListQuestion")
        Call<List<ClsDocsQuestion>> GetListQuestion(
                @Header("Authorization") String authHeader);

        /**
         * The Java method name differs from the path, which ends in "New". The path decides which
         * endpoint is hit.
         */
        @GET("FTW/GetDataFTWByNrpNew")
        Call<ClsReportResultFTW> GetDataFTWByNrp(
                @Header("Authorization") String authHeader,
                @Query("nrp") String qNrp);

        /**
         * Keyed by nrp plus date. The same path and keys with another endpoint name appear further
         * down in ReadDataOperatorMandiriTanggal.
         */
        @GET("FTW/ReadDataOperatorMandiri")
        Call<ClsFTWCheckFatigue> ReadDataOperatorMandiri(
                @Header("Authorization") String authHeader,
                @Query("nrp") String nrp,
                @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetSpinnerMess")
        Call<List<ClsSuhu>> getSpinnerMess(
        @Header("Authorization") String authHeader
        );

        /**
         * The argument named module is sent under the key "modul".
         */
        @GET("ServiceDocs/GetPidHeaderPanduanByModul")
        Call<ClsDocsQuestion> getPidHeaderPanduanByModul(
                @Header("Authorization") String authHeader,
                @Query("modul") String module
        );

    /**
     * The path starts with lowercase "fpt" while most FPT calls use "FPT". It is sent as written.
     */
    @GET("fpt/getDeviceIDRegisteredAzure")
        Call<ClsDeviceIDRegistered> GetDeviceIDRegisteredAzure(
                @Header("Authorization") String authHeader);

        @GET("ServiceTransport/SpinnerChangeShift")
        Call<List<ClsTransportGantiShift>> spinChangeShift(
                @Header("Authorization") String authHeader);

        @GET("ServiceGalvibex/GetListProductionLoaderByTanggal")
        Call<List<ClsGalvibexListProductionHauler>> getListProductionLoaderByTanggal(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal);

        @GET("ServiceAppin/GetData")
        Call<List<ClsListDocument>> getDocuments(
                @Header("Authorization") String authHeader,
                @Query("dept") String dept,
                @Query("status") String status
        );

        @GET("ServicePHD/DashboardReviewDailyDetail")
        Call<List<ClsDashboardReviewMtbu>> ReadDashboardReviewDailyDetail(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph,
                @Query("dept") String dept);

        @GET("ServiceImPocket/GetPrevillageCutiMobile")
        Call<ClsPrevillageBackHome> GetPrevillageCutiMobile(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceTimes/ReadPerpotonganDelay")
        Call<List<ClsTimesTLostTime>> getListPerpotonganDelay(
                @Header("Authorization") String authHeader,
                @Query("produksikode")String produksikode
        );

        /**
         * Despite the method name, this calls the timesheet deviation endpoint and returns header
         * rows, not lost-time rows.
         */
        @GET("ServiceTimes/ReadDeviasiTimesheetAzure")
        Call<List<ClsTimesVwProduksiHeader>> getDeviasiHm(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("company") String company
        );

        @GET("ServiceTimes/ReadMasterBitAzure")
        Call<List<ClsTimesTProduksiDetail>> getListBit(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceWos/ReadDataShiftWosClosingGL")
        Call<List<ClsClosingGL>> getDataShiftWosClosingGl(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal);

        @GET("ServiceWoi/GetListOperatorFastroad")
        Call<List<ClsWoi>> getDataListOperatorFastroad(
            @Header("Authorization") String authHeader
    );

        /**
         * Lowercase "ftw" prefix, sent as written. The server receives no user key, so the result
         * rests on the Authorization header alone.
         */
        @GET("ftw/GetDataUser")
        Call<ClsFTWSubconListKaryawan> GetDataUser(
                @Header("Authorization") String authHeader
        );

        @GET("FTW/GetSummaryFatigueCheckAllPresentase")
        Call<List<ClsFTWFatigueCheckSummaryPresentase>> getSummaryFatigueCheckAllPresentase(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal
        );

        @GET("Lux/GetLuxPerformanceHourly")
        Call<List<ClsDashboardHourly>> getDataDashboardHourlyLux(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("area") String area
        );

        @GET("ServiceImPocket/P2HDashboardReviewDailyDetail")
        Call<List<ClsP2HDashboardReviewMtbu>> checkP2HMTBUDailyReviewDetail(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("shift") String shift,
                @Query("dept") String dept
        );

        @GET("FPT/getjobpendingbygl")
        Call<List<ClsInputJobPending>> getJobPendingByGl(
                @Header("Authorization") String authHeader
        );

        @GET("Amd/GetGrafikBl")
        Call<List<ClsAmdPredictive>> getGrafikBl(
                @Header("Authorization") String authHeader,
                @Query("unit") String unit
        );

        @GET("ServiceSepele/GetListSepeleMyJobByCategoryTanggal")
        Call<List<ClsSepele>> getListSepeleMyJobByCategoryTanggal(
                @Header("Authorization") String authHeader,
                @Query("category") String category,
                @Query("tanggal") String tanggal
        );

        /**
         * Returns plain strings, so the JSON array must contain strings rather than objects.
         */
        @GET("FTW/GetUnitSimper")
        Call<List<String>> getUnitSimper(
                @Header("Authorization") String authHeader
        );

        /**
         * Returns the same element type as GetListUnitProdtyExcon, but filtered by date.
         */
        @GET("FPT/GetListSelisihProdtyNull")
        Call<List<ClsListSelisihProdty>> GetListSelisihProdtyNull(@Header("Authorization") String authHeader,
                                                         @Query("tanggal") String tanggal);

        @GET("FTW/GetSpinnerShiftFatigueCheck")
        Call<List<ClsSpinnerShiftFatigueCheck>> GetSpinnerShiftFatigueCheck(@Header("Authorization") String authHeader);

        @GET("FTW/GetTidakInputFTWSubcont")
        Call<List<ClsFTWBelumInput>> GetTidakInputFTWSubcont(
           @Header("Authorization") String authHeader
        );

        /**
         * The argument named gl is sent under the key "user".
         */
        @GET("FPT/getwodaily")
        Call<List<ClsWoDaily>> getwodaily(@Header("Authorization") String authHeader,
                                          @Query("user") String gl);

        /**
         * Sends district and area as query keys. The method name does not match the path.
         */
        @GET("FPT/GetCheckinByDistrictArea")
        Call<List<ClsAbsenGeofencing>> fillCOAbsen(@Header("Authorization") String authHeader,
                                                   @Query("district") String district,
                                                   @Query("area") String area
        );

        /**
         * The argument named destination is sent under the key "tujuan".
         */
        @GET("ServiceTransport/ReadDataPulang")
        Call<ClsTransportBookingBerangkat> getDataPulangBis(@Header("Authorization") String authHeader,
                                                            @Query("tanggal") String tanggal,
                                                            @Query("district") String district,
                                                            @Query("tujuan") String destination
                                                            );

        @GET("ServiceTransport/ListFleetTransportChangeShift")
        Call<List<ClsTransportRouteChangeShift>> ListShiftFleetTransportChangeShift(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/ReadMenuByNrpNewAzure")
        Call<List<ClsImpcktMenu>> ReadMenuByNrp(@Header("Authorization") String authHeader,
                                                @Query("nrp") String nrp);

        /**
         * The argument districtCode is sent under the key "dstrct_code".
         */
        @GET("ServiceQuarotix/getpresentasewo")
        Call<ClsDashboardWOSummary> getpresentasewo(@Header("Authorization") String authHeader,
                                                    @Query("dstrct_code") String districtCode,
                                                    @Query("periode") String periode);

        @GET("ServiceTransport/ReadListShiftLokasi")
        Call<ClsTransportShiftDomisili> ReadListShiftLokasi(@Header("Authorization") String authHeader);

        @GET("ServiceTransport/ReadTransportTransBook")
        Call<ClsTransportTransBook> ReadTransportTransBook(@Header("Authorization") String authHeader,
                                                           @Query("nrp") String nrp);

        @GET("FPT/GetMenuUser")
        Call<ClsMenuWO> GetMenuWO(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/GetSpinnerPeriodeSuhuMess")
        Call<List<ClsSuhu>> GetSpinnerPeriodeSuhuMess(@Header("Authorization") String authHeader);

        /**
         * The argument named nama is sent under the key "tlname".
         */
        @GET("ServiceIMPocket/GetBelnoTixMap")
        Call<List<ClsBelnoTixMap>> GetBelnoTixMap(@Header("Authorization") String authHeader,
                                                    @Query("tlname")String nama);

    /**
     * Same query keys as ReadDataOperatorMandiri but a different path.
     */
    @GET("FTW/ReadDataOperatorByTanggal")
    Call<ClsFTWCheckFatigue> ReadDataOperatorMandiriTanggal(
            @Header("Authorization") String authHeader,
            @Query("nrp") String nrp,
            @Query("tanggal") String tanggal);

    @GET("FPT/GetListPdty30Menit")
        Call<List<ClsProductivity30Menit>> GetListPdty30Menit(@Header("Authorization") String authHeader);

        @GET("FPT/GetListPdty30MenitByUnit")
        Call<List<ClsProductivity30Menit>> GetListPdty30MenitByUnit(@Header("Authorization") String authHeader,
                                                                    @Query("unit") String unit);

        /**
         * Same argument-to-key mapping as getListitemR92: tanggal is sent as "user" and gl as
         * "v1". Only the path differs, ending in ListR2 instead of ListR9.
         */
        @GET("ServiceRim/ListR2")
        Call<List<ClsRimPendingJob>> getListitemR22(
                @Header("Authorization") String authHeader,
                @Query("user") String tanggal,
                @Query("v1") String gl);

        @GET("FPT/ReadListPeltenexAreaSirineAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexAreaSirineAzure(@Header("Authorization") String authHeader);

        @GET("FPT/ReadGeffSpeedNolByTanggal")
        Call<List<ClsListGeffSpeedNol>> ReadGeffSpeedNolByTanggal(@Header("Authorization") String authHeader,
                                                          @Query("tanggal") String tanggal);

        @GET("ServiceIMPocket/GetQuavatraListGrafikAll")
        Call<List<ClsQuavatraListGrafik>> GetQuavatraListGrafikAll(@Header("Authorization") String authHeader);

        @GET("FTW/GetSpinnerTindakanFollowupBandara")
        Call<List<ClsSpinnerTindakanFollowUpBandara>> getSpinnerTindakanFollowupBandara(@Header("Authorization") String authHeader);

        /**
         * Fetches the progress log for one document id. An empty list means no log entries were
         * returned.
         */
        @GET("ServiceWoi/ReadDataLogProgressWoi")
        Call<List<ClsWoi>> getAcConditioningProgsres(
                @Header("Authorization") String authHeader,
                @Query("docid") String docid);

        /**
         * The loader and shift values are sent as query keys. The reply is a list of hourly rows.
         */
        @GET("ServiceIMPocket/getProduksiDetilHourly")
        Call<List<ClsGalritoProduksiDetilDashboard>> getlistDataGalritoReportProduction(@Header("Authorization") String authHeader,
                                                                   @Query("loader") String loader,
                                                                   @Query("shift") String shift);

        @GET("FPT/GetFleetHighriskByFleet")
        Call<List<ClsFPTFleetHighrisk>> GetFleetHighriskByFleet(@Header("Authorization") String authHeader);

        /**
         * The argument produksikode is sent under the key "kodeproduksi", while
         * readSummaryMyTimesheetAzure and getListPerpotonganDelay use "produksikode". Each
         * endpoint gets the key spelled its own way.
         */
        @GET("ServiceTimes/ReadListProduksiAzure")
        Call<List<ClsTimesVwProduksiDetail>> getProduksi(@Header("Authorization") String authHeader,
                                                         @Query("kodeproduksi")String produksikode);

    /**
     * The Content-Type header is fixed by annotation, but unit and deskripsi are sent in the query
     * string and no body is declared. The argument description is sent under the key "deskripsi".
     */
    @Headers({"Content-Type: application/json"})
    @POST("FPT/InputSubstandard")
    Call<ReturnValue> inputSubstandard(@Header("Authorization") String authHeader,
                                       @Query("unit") String unit,
                                       @Query("deskripsi") String description);

    @GET("ServiceWos/ReadWosUnit")
            Call<List<ClsWosUnitDetail>> getDataWOSUnitDetail(@Header("Authorization") String authHeader);

        /**
         * Only the district is sent. The name mentions a date, but no date parameter reaches the
         * server.
         */
        @GET("FTW/ReadListSettinganByDistrictTanggal")
        Call<List<ClsFTWSettinganToday>> getSettingDistrict(@Header("Authorization") String authHeader,
                                                 @Query("district") String district);

        /**
         * Lowercase "ftw" prefix, sent as written.
         */
        @GET("ftw/GetListPerusahaan")
        Call<List<ClsFTWSubconListPerusahaan>> GetListPerusahaan(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/GetGorong2Map")
        Call<List<ClsListPsvMon>> GetGorong2Map(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/ReadMenuCCByNrp")
        Call<List<ClsImpcktMenu>> ReadMenuCCByNrp(@Header("Authorization") String authHeader,
                                                @Query("nrp") String nrp);

        /**
         * Returns one object for a unit and a period, not a list.
         */
        @GET("ServiceWoi/ReadDataIBSPerUnit")
        Call<ClsWoi> getDataIbsPerUnit(
                @Header("Authorization") String authHeader,
                @Query("unit") String unit,
                @Query("periode") String periode);

        /**
         * Same endpoint name as FPT/GetPrevillage but under ServiceWoi, and it returns a different
         * type.
         */
        @GET("ServiceWoi/GetPrevillage")
        Call<ClsWoi> GetPrevillage(
                @Header("Authorization") String authHeader
        );

    /**
     * The key "pid" carries the value that the method name calls an nrp, so callers must pass
     * whatever identifier the server expects under pid.
     */
    @GET("FTW/GetDataFatigueCheckByNrp")
    Call<ClsFTWCheckFatigue> GetDataFatigueCheckByNrp(
            @Header("Authorization") String authHeader,
            @Query("pid") String pid
    );


        /**
         * The query keys "nrp" and "shift" are sent exactly as written. Renaming the Java
         * parameters does not change the request.
         */
        @GET("ServiceOCR/GetMapingGLDisposalByNRPToRefAzure")
        Call<List<ClsMapingGLDisposal>> GetMapingGLDisposalByNRPToRefAzure(@Header("Authorization") String Token,@Query("nrp") String nrp, @Query("shift") String shift);

        @GET("FTW/GetDataFatigueCheckIFC")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckIFC(@Header("Authorization") String Token,@Query("gl") String gl);

        @GET("ServiceAigis/GetListSecurityByDistrictTanggal")
        Call<List<ClsListMekanikQuarotix>> GetListSecurityByDistrictTanggal(@Header("Authorization") String Token,@Query("district") String district, @Query("tanggal") String tanggal);

        @GET("ServiceMaintex/ReadMasterMaintex")
        Call<List<ClsMaintex>> ReadMasterMaintex(@Header("Authorization") String Token);

        @GET("ServiceWos/ReadWosEgiUnit")
        Call<List<ClsWosUnitDetail>> ReadWosEgiUnit(@Header("Authorization") String Token,@Query("periode") String periode);

        @GET("ServiceAppin/GetListDept")
        Call<List<ClsListDocument>> GetListDept(@Header("Authorization") String Token);

        @GET("ServiceOCR/getdatafleet")
        Call<List<ClsFTWCheckFatigue>> getdatafleet(@Header("Authorization") String Token,@Query("shift") String shift);

        @GET("ServicePH/GetDataPHAvgHourlys")
        Call<List<ClsPHAvgHourly>> GetDataPHAvgHourlys(@Header("Authorization") String Token, @Query("lokasi") String lokasi,@Query("district") String district);

        @GET("FPT/GetDataDiriGamiOperator")
        Call<List<ClsFPTGammificationOperator>> GetDataDiriGamiOperator(@Header("Authorization") String Token);

        @GET("Serviceimeet/ReadDataMomByTgl")
        Call<List<ClsMETMom>> ReadDataMomByTgl(@Header("Authorization") String Token, @Query("tanggal") String tanggal);

        /**
         * The Java parameter "nrpSeph" is sent under the key "seph". This is the same key
         * DashboardReviewDaily uses.
         */
        @GET("ServicePHD/DashboardReviewDailySubcont")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailySubcont(@Header("Authorization") String Token, @Query("tanggal") String tanggal, @Query("seph") String nrpSeph);

        @GET("FPT/ReadDataPrintout")
        Call<ClsFPTPrintoutFTW> ReadDataPrintout(@Header("Authorization") String Token);

        /**
         * A POST whose only argument besides the token is a query parameter. The declared
         * Content-Type header is sent regardless, and the id travels in the URL rather than the
         * body.
         */
        @POST("ServiceIMPocket/HapusGorong2")
        @Headers("Content-Type: application/json")
        Call<com.calnovik.onepama.model.ReturnValue> HapusGorong2(@Header("Authorization") String Token, @Query("gorong2") String idgorong2);

        @GET("FTW/GetFatigueOperator")
        Call<ClsReportResultFTW> GetFatigueOperator(@Header("Authorization") String Token);

        @GET("ServiceIMPocket/getMellatraSummary")
        Call<List<ClsMellatraSummary>> getMellatraSummary(@Header("Authorization") String Token);

        @GET("FPT/gettwodailydetailbywo")
        Call<List<ClsApprovalWO>> gettwodailydetailbywo(@Header("Authorization") String Token, @Query("wonumber") String wonumber);

        @GET("ServiceTransport/ReadKuotaBerangkat")
        Call<ClsTransportKuota> ReadKuotaBerangkat(@Header("Authorization") String Token, @Query("dari") String dari, @Query("jam") String jam);

        @GET("ServiceIMPocket/GetReject")
        Call<List<ClsBigdataWOReject>> GetReject(@Header("Authorization") String Token);

        @GET("FTW/GetListIFCPershift")
        Call<List<ClsFTWIFC>> GetListIFCPershift(@Header("Authorization") String Token, @Query("shift") String shift);

        @GET("FTW/GetListFollowupPrediksiFatigueByTanggal")
        Call<List<ClsFTWFollowUpPrediksiFatigue>> GetListFollowupPrediksiFatigueByTanggal(@Header("Authorization") String Token, @Query("tanggal") String tanggal, @Query("site") String site);

        @GET("ServiceIMPocket/GetPartListLokasi")
        Call<List<ClsPartBelnoTix>> GetPartListLokasi(@Header("Authorization") String Token);

        /**
         * The answer is wrapped in ClsFTWReturnValue rather than a bare boolean, so callers read
         * the result from that object's fields.
         */
        @GET("ServiceTimes/isHasHMNullTimesAzure")
        Call<ClsFTWReturnValue> isHasHMNullTimesAzure(@Header("Authorization") String Token, @Query("nrp") String nrp);

        @GET("ServiceWoi/ReadDataNeedAssignPSSHWOI")
        Call<List<ClsWoi>> ReadDataNeedAssignPSSHWOI(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetListCertificationMekanik")
        Call<List<ClsQuarotixListCertificationMekanik>> GetListCertificationMekanik(@Header("Authorization") String Token);

        /**
         * The Java name carries a "_P2h" suffix to tell it apart from other GetDataByIdItem-style
         * names. The server only sees the path and the "iditem" key.
         */
        @GET("P2H/GetDataByIdItem")
        Call<List<ClsListHeaderItemP2HSarana>> GetDataByIdItem_P2h(@Header("Authorization") String Token,@Query("iditem") String Iditem);

        /**
         * ListR7 and ListR8 share the same parameters and result type and differ only in path. The
         * "v1" value is passed through without change.
         */
        @GET("ServiceRim/ListR7")
        Call<List<ClsRimPendingJob>> getListR7(@Header("Authorization") String Token,@Query("user") String user,@Query("v1") String v1);

        @GET("ServiceMaintex/GetDataDashboard")
        Call<ClsMaintex> GetDataDashboard(@Header("Authorization") String Token);

        /**
         * The Java parameter "kp" is sent under the key "kodeproduksi".
         */
        @GET("ServiceTimes/ReadListDelayAzure")
        Call<List<ClsTimesTLostTime>> ReadListDelayAzure(@Header("Authorization") String Token,@Query("kodeproduksi") String kp);

        /**
         * The Java parameter "date" is sent under the key "tanggal".
         */
        @GET("FPT/GetListSelisihProdty")
        Call<List<ClsListSelisihProdty>> GetListSelisihProdty(@Header("Authorization") String Token,@Query("tanggal") String date,@Query("loader") String loader);

        @GET("ServiceWos/ReadWosPeriode")
        Call<List<ClsWosUnitDetail>> ReadWosPeriode(@Header("Authorization") String Token);

        @GET("FPT/ReadListPeltenexSirineHistoryByDateAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexSirineHistoryByDateAzure(@Header("Authorization") String Token,@Query("tanggal") String tanggal);

        @GET("FPT/getdataunitbyloader")
        Call<List<ClsFDC>> getdataunitbyloader(@Header("Authorization") String Token);

        /**
         * The whole task list is serialized by the configured converter as the JSON request body.
         * An empty list still sends a request, carrying an empty array.
         */
        @POST("ServicePRM/SyncWO")
        @Headers("Content-Type: application/json")
        Call<ClsTaskPRM> SyncWO(@Header("Authorization") String Token, @Body List<tbl_prm_task> tbl_prm_taskList);

        @GET("ServiceWoi/ReadDataNeedApprovalMISHWOIUpload")
        Call<List<ClsWoi>> ReadDataNeedApprovalMISHWOIUpload(@Header("Authorization") String Token);

        @GET("ServiceAlter/GetDataAlter")
        Call<ClsAlter> GetDataAlter(@Header("Authorization") String Token,@Query("lokasi") String lokasi);

        /**
         * Returns a single object, not a list, even though it shares the period key with the list
         * endpoints of the same service.
         */
        @GET("ServiceWos/ReadDataIBSByPeriodeEgi")
        Call<ClsWosUnitDetail> ReadDataIBSByPeriodeEgi(@Header("Authorization") String Token,@Query("periode") String periode,@Query("egi") String egi);

        @GET("ServiceTcal/GetListAlatBelumTervalidasi")
        Call<List<ClsTcalListAlat>> GetListAlatBelumTervalidasi(@Header("Authorization") String Token);

        /**
         * The photo is sent as the "foto" query parameter, so it is URL-encoded into the request
         * line rather than placed in a body. Long values make the URL grow with them.
         */
        @POST("FTW/InsertFotoFTW")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> InsertFotoFTW(@Header("Authorization") String Token,@Query("foto") String jfotoftw);

        @GET("FTW/GetSummaryFatigueCheckIFC")
        Call<List<ClsFTWIFC>> GetSummaryFatigueCheckIFC(@Header("Authorization") String Token,@Query("shift") String shift,@Query("tanggal") String tanggal);

        @GET("ServiceTimes/GetDataMasterAzure")
        Call<ClsDataMasterTimesheet> GetDataMasterAzure(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/getListDataDetailByNoWO")
        Call<List<ClsVwQuarotixWODetail>> getListDataDetailByNoWO(@Header("Authorization") String Token,@Query("nowo") String nowo);

        @GET("FPT/getlistdisposal")
        Call<List<ClsFDC>> getlistdisposal(@Header("Authorization") String Token);

        @GET("ServiceMaintex/ReadListItemNewMaintenanceAzure")
        Call<List<ClsMaintex>> ReadListItemNewMaintenanceAzure(@Header("Authorization") String Token,@Query("pidtransheader") String pidtransheader);

        /**
         * The Java parameter "no_unit" is sent under the key "unit".
         */
        @GET("ServiceWos/ReadDataIBSByPeriodeUnit")
        Call<ClsDashboardWOS> ReadDataIBSByPeriodeUnit(@Header("Authorization") String Token,@Query("periode") String periode,@Query("unit") String no_unit);

        @GET("ServiceTimes/ReadListShiftAzure")
        Call<List<ClsTimesRShift>> getShiftList(@Header("Authorization") String Token);

        /**
         * A POST with no body and no declared Content-Type. The nrp reaches the server only
         * through the query string.
         */
        @POST("ServicePHD/loadDataReferenceMtbuCuti")
        Call<phd_mtbu_ReturnValue> loadReferenceMtbuCuti(@Header("Authorization") String Token, @Query("nrp") String nrp);

        @GET("ServicePHD/DashboardReviewDaily")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDaily(@Header("Authorization") String Token,@Query("tanggal") String tanggal,@Query("seph") String seph);

        /**
         * The Java method name ends in "2", but the request goes to GetPrevillage. Only the
         * annotation path decides the URL.
         */
        @GET("ServiceWos/GetPrevillage")
        Call<ClsWOSPrevilage> GetPrevillage2(@Header("Authorization") String Token);

        /**
         * "sNosn" is the literal query key, and the server matches it as spelled.
         */
        @GET("ServiceRim/GetPartBySN")
        Call<List<ClsLispart>> GetPartBySN(@Header("Authorization") String Token,@Query("sNosn") String sNosn);

        @GET("ServiceWoi/ReadDataNeedActionPSGLWOI")
        Call<List<ClsWoi>> ReadDataNeedActionPSGLWOI(@Header("Authorization") String Token);

        @GET("ServiceWos/ReadWaktuShift")
        Call<ClsWosWaktuShift> ReadWaktuShift(@Header("Authorization") String Token,@Query("shift") String shift);

        @GET("ServicePH/GetDataPHStsWktDumping")
        Call<ClsPHStsWktDumping> GetDataPHStsWktDumping(@Header("Authorization") String Token,@Query("lokasi") String lokasi,@Query("district") String district);

        @GET("FTW/Getakhirftwbynrp")
        Call<ClsFtwSubcontLastDate> GetFtwSubcontLastDate(@Header("Authorization") String Token);

        @GET("ServiceTimes/DashboardReviewDailyAzure")
        Call<List<ClsTimesVwProduksiHeader>> getDailyReview(@Header("Authorization") String Token,@Query("tanggal") String tanggal,@Query("company") String company);

        @GET("FPT/GetPolaShiftAbsensiGeofenceAzure")
        Call<ClsShiftGeofence> GetPolaShiftAbsensiGeofenceAzure(@Header("Authorization") String Token);

        @GET("FPT/GetFleetPerPit")
        Call<ClsFPTListFleetPerPit> GetFleetPerPit(@Header("Authorization") String Token,@Query("pit") String pit);

        @GET("FPT/GetOperatorTanggalIsNull")
        Call<List<ClsDeviceIDRegistered>> GetOperatorTanggalIsNull(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetViewDataDetail")
        Call<ClsVwQuarotixWODetail> GetViewDataDetail(@Header("Authorization") String Token,@Query("pid") String pid);

        @GET("ServiceRim/ListR8")
        Call<List<ClsRimPendingJob>> getListR8(@Header("Authorization") String Token,@Query("user") String user,@Query("v1") String v1);

        @GET("ServiceQuarotix/GetListWorkOrder")
        Call<List<ClsListLKM>> GetListWorkOrder(@Header("Authorization") String Token);

        @GET("FPT/ReadListGrade")
        Call<List<ClsListGrade>> ReadListGrade(@Header("Authorization") String Token, @Query("tanggal") String tanggal);

        /**
         * The key is sent exactly as "distrct". Renaming it to match other endpoints would change
         * what the server receives.
         */
        @GET("ServiceWos/ReadDataDashboardWOS")
        Call<List<ClsDashboardWOS>> ReadDataDashboardWOS(@Header("Authorization") String Token, @Query("distrct") String distrct,@Query("periode") String periode);

        /**
         * This path segment is spelled "ServiceImPocket", while other endpoints use
         * "ServiceIMPocket". URL paths are case-sensitive on the client side, so each string is
         * kept exactly as written.
         */
        @GET("ServiceImPocket/GetDetailKaryawanPage")
        Call<ClsPage> GetDetailKaryawanPage(@Header("Authorization") String Token);

        @GET("Amd/GetGrafikColEvaluasi")
        Call<List<ClsAmdPredictive>> GetGrafikColEvaluasi(@Header("Authorization") String Token, @Query("unit") String unit);

        @GET("ServiceWos/GetUnitLocActual")
        Call<List<ClsWosUnitActLoc>> WosGetUnitLocActual(@Header("Authorization") String Token,@Query("district") String district);

        @GET("FTW/GetListDataJKPNolByNRP")
        Call<List<ClsFTWJKPNol>> GetListDataJKPNolByNRP(@Header("Authorization") String Token);

        /**
         * Same path family as loadReferenceMtbuCuti: a body-less POST that carries nrp in the
         * query.
         */
        @POST("ServicePHD/loadDataReferenceMtbu")
        Call<phd_mtbu_ReturnValue> loadDataReferenceMtbu(@Header("Authorization") String Token, @Query("nrp") String nrp);

        /** The signed-in user's PHD privileges (which tiles the PHD menus show). */
        @GET("ServicePHD/GetPrevillage")
        Call<com.calnovik.onepama.table.phd.phdUserPrevillage> getPrevillagePhd(@Header("Authorization") String Token);

        @GET("FTW/GetMapingIFCFleetByIFC")
        Call<List<ClsFTWIFC>> GetMapingIFCFleetByIFC(@Header("Authorization") String Token,@Query("ifc") String ifc,@Query("shift") String shift);

        @GET("ServiceImPocket/ReadListAlertKlasterHistoryAzure")
        Call<List<ClsRtsAlertKlasterHistory>> ReadListAlertKlasterHistoryAzure(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetDataHeader")
        Call<ClsQuarotixWOHeader> GetDataHeader(@Header("Authorization") String Token, @Query("wo_number") String wo_number);

        /**
         * The lower-case "p2h" prefix differs from the "P2H" used by GetDataByIdItem_P2h. Each
         * literal is sent as written.
         */
        @GET("p2h/GetDataByTanggalNoLambung")
        Call<List<ClsP2HListDetail>> GetDataByTanggalNoLambung(@Header("Authorization") String Token, @Query("tanggal") String tanggal, @Query("nolambung") String nolambung);

        @GET("ServiceAlter/GetListSarana")
        Call<List<ClsAlterListSarana>> GetListSarana(@Header("Authorization") String Token);

        @GET("FPT/ReadListPeltenexAreaPitspAzure")
        Call<List<ClsAreaSp>> ReadListPeltenexAreaPitspAzure(@Header("Authorization") String Token,@Query("pit") String pit);

        @GET("ServiceWoi/ReadDataFollowupREWOI")
        Call<List<ClsWoi>> ReadDataFollowupREWOI(@Header("Authorization") String Token);

        @GET("p2h/GetStatusCekTerakhir")
        Call<List<ClsP2HSaranaInput>> GetStatusCekTerakhir(@Header("Authorization") String Token, @Query("tanggal") String tanggal);

        /**
         * The Java parameter "lokasiareapit" is sent under the key "area".
         */
        @GET("FPT/ReadGetPidAreaAzure")
        Call<ClsAreaSp> ReadGetPidAreaAzure(@Header("Authorization") String Token,@Query("pit") String pit,@Query("area") String lokasiareapit);

        @GET("FPT/getlistchangeshift")
        Call<List<ClsFDC>> getlistchangeshift(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetProblemWo")
        Call<ClsListLKM> GetProblemWo(@Header("Authorization") String Token,@Query("wo") String wo);

        @GET("ServiceRim/GetJCSById")
        Call<ClsNoJcs> GetJCSById(@Header("Authorization") String Token,@Query("sNosn") String sNosn,@Query("sNojcs") String sNojcs);

        @GET("FTW/getListFTWDistrict")
        Call<List<ClsReportResultFTW>> getListFTWDistrict(@Header("Authorization") String Token);

        /**
         * The Java parameter "NRP" is sent under the lower-case key "nrpmekanik".
         */
        @GET("ServiceIMPocket/GetBelnoTixListByNRPMekanik")
        Call<List<ClsPartBelnoTix>> GetBelnoTixListByNRPMekanik(@Header("Authorization") String Token,@Query("nrpmekanik") String NRP);

        @GET("FPT/GetProfileUser")
        Call<ClsGetProfileUser> GetProfileUser(@Header("Authorization") String Token);

        @GET("ServiceRet/ReadListDataDetail")
        Call<List<ClsRetListAlatDetail>> ReadListDataDetail(@Header("Authorization") String Token,@Query("wo") String wo);

        @GET("ServiceWoi/GetSpinnerDistrict")
        Call<List<ClsWoi>> GetSpinnerDistrict(@Header("Authorization") String Token);


        /**
         * The nrp and tanggal values are added to the query string as given; a null value leaves
         * that parameter out of the URL.
         */
        @GET("FTW/ReadDataOperatorMandiriByTanggal")
        Call<ClsFTWCheckFatigue> getReadDataOperatorMandiriByTanggal(@Header("Authorization") String Auth, @Query("nrp") String nrp, @Query("tanggal") String tanggal);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/UpdateMIO")
        Call<ReturnValue> doUpdateMio(@Header("Authorization") String Auth, @Body ClsPartBelnoTix clsPartBelnoTix);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/AddCheckFatigue")
        Call<ReturnValue> doAddCheckFatigue(@Header("Authorization") String Auth, @Body ClsFTWCheckFatigue clsFTWCheckFatigue);

        /**
         * The response is parsed as a JSON array of mapping records for the given perusahaan; a
         * null perusahaan leaves the query parameter out.
         */
        @GET("FTW/GetListMappingGLSubcont")
        Call<List<ClsFTWMappingGLFatigueCheckSubcont>> getClsFTWMappingGLFatigueCheckSubcont(@Header("Authorization") String Auth,@Query("perusahaan") String perusahaan);

        /**
         * The date is passed through as a plain string, so its format must match what the server
         * expects.
         */
        @GET("ServiceQuarotix/GetViewListDataDetailByDateAll")
        Call<List<ClsVwQuarotixWODetail>>GetViewListWODetailByDateAll(@Header("Authorization")String Auth, @Query("date") String stringDate);

        @Headers({"Content-Type: application/json"})
        @POST("ServicePHD/submitAssesmentVersiTigaMtbu")
        Call<phd_mtbu_ReturnValue> phdDoSubmitAssessmentVersiTiga(@Header("Authorization")String Auth, @Body phd_param_input_assesment phd_param_input_assesment);

        @Headers({"Content-Type: application/json"})
        @POST("ServicePHD/actionPenugasan")
        Call<phd_mtbu_ReturnValue> onActionPenggantian(@Header("Authorization")String Auth, @Body phdParamApproval phdParamApproval);

        /**
         * No Content-Type header is declared here; the body's content type comes from whatever
         * converter the Retrofit instance was built with.
         */
        @POST("ServicePHD/hasilAssesmentBerangkatDinasMtbu")
        Call<phd_mtbu_ReturnValue> doGetListAssesemetBerangkatDinas(@Header("Authorization")String Auth, @Body phd_param_filter_hasil phd_param_filter_hasil);

        /**
         * This POST declares no body, so Retrofit sends an empty request body and only the
         * Authorization header identifies the caller.
         */
        @POST("ServicePHD/getTugas")
        Call<phd_mtbu_ReturnValue> doGetListTugasDrivers(@Header("Authorization")String Auth);

        /**
         * This endpoint's result is parsed as the onepama ReturnValue, not the general.model
         * ReturnValue used by the other methods, so both imports must stay and callers must read
         * that type.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/UpdateGorong2")
        Call<com.calnovik.onepama.model.ReturnValue> doUpdateGangguang2(@Header("Authorization") String Auth, @Body ClsListPsvMon clsListPsvMon);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceQuarotix/InputLKM")
        Call<ReturnValue> inputLKM(@Header("Authorization") String Auth, @Body ClsInputLKM clsInputLKM);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceQuarotix/ExitWOMekanik")
        Call<ReturnValue> ExitWOMekanik(@Header("Authorization") String Auth, @Body ClsQuarotixWODetail clsQuarotixWODetail);

        @POST("FPT/CreateWOHeader")
        Call<ReturnValue> createWOHeaders(@Header("Authorization")String Auth, @Body ClsApprovalWO clsApprovalWO);

        @POST("FPT/isHasCheckINAzure")
        Call<ReturnValue> getListCheckinHistory(@Header("Authorization")String Auth, @Body ClsCheckin clsCheckin);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceSepele/SubmitDataForSepele")
        Call<ReturnValue> doSubmitDataForSepele(@Header("Authorization")String Auth, @Body ClsSepele clsSepele);

        /**
         * The pid query parameter is sent in the URL alongside the JSON body; a null pid is left
         * out of the request rather than sent empty.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceSepele/UpdateDataForSepeleTiga")
        Call<ReturnValue> doUpdateDataForSepele(@Header("Authorization")String Auth, @Body ClsSepele ClsSepele, @Query("pid")String pid);

        @POST("ServiceOCR/UpdateMapingGLDisposal")
        Call<ReturnValue> addUpdateMapingOCR(@Header("Authorization") String Auth, @Body ClsMapingGLDisposal clsMapingGLDisposal);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insert")
        Call<ReturnValue> ClusterFleetAdd(@Header("Authorization") String Auth, @Body ClsMapingClusterFleet clsMapingClusterFleet);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insertsection")
        Call<ReturnValue> SectionTambangAdd(@Header("Authorization") String Auth, @Body ClsMapingPitSection clsMapingPitSection);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insertsectionFleetHauler")
        Call<ReturnValue> SectionUnitFleetHaulerAdd(@Header("Authorization") String Auth, @Body ClsMapingFleetHauler clsMapingFleetHauler);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insertsectionUnitOperator")
        Call<ReturnValue> SectionUnitOperatorAdd(@Header("Authorization") String Auth, @Body ClsSettingOperatorPrimary clsSettingOperatorPrimary);

        @POST("FPT/UpdateDataHighrisk")
        Call<ReturnValue> updateDataHighrisk(@Header("Authorization") String Auth, @Body ClsMapingUnitBreakdown clsMapingUnitBreakdown);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/submitjobpendinggl")
        Call<ReturnValue> submitJobPendingGL(@Header("Authorization") String Auth, @Body ClsInputJobPending clsInputJobPending);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/updatepkh")
        Call<ReturnValue> updatePKH(@Header("Authorization") String Auth, @Body ClsListPKH clsListPKH);

        @Headers({"Content-Type: application/json"})
        @POST("Serviceimeet/InsertMom")
        Call<ReturnValue> insertMom(@Header("Authorization") String Auth, @Body ClsMETInputMom clsMETInputMom);

        @Headers({"Content-Type: application/json"})
        @POST("Serviceimeet/submitatt")
        Call<ReturnValue> submitAttendance(@Header("Authorization") String Auth, @Body ClsMETPlanMeeting clsMETPlanMeeting);

        @Headers({"Content-Type: application/json"})
        @POST("P2H/InsertP2H")
        Call<ReturnValue> addP2H(@Header("Authorization") String Auth, @Body ClsP2HInput clsP2HInput);

        @POST("ServiceDocs/InsertTransHeader")
        Call<ReturnValue> addDocsTasTrans(@Header("Authorization") String Auth, @Body ClsDocsTransHeader clsDocsTransHeader);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/MappingOperatorPrediksiFatigue")
        Call<ReturnValue> sendFormAdminFollowUpTest(@Header("Authorization")String Auth, @Body ClsFTWFollowUpPrediksiFatigue clsFTWFollowUpPrediksiFatigue);

        /**
         * The path starts with "Ftw" while other FTW endpoints use "FTW"; the string is sent
         * exactly as written, so whether both reach the same route depends on the server's case
         * handling.
         */
        @Headers({"Content-Type: application/json"})
        @POST("Ftw/submitFollowupBandara")
        Call<ReturnValue> submitFollowUpBandara(@Header("Authorization")String Auth, @Body ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara);

        @Headers({"Content-Type: application/json"})
        @POST("ClusterGrader/insert")
        Call<ReturnValue> addFormClusterGrade(@Header("Authorization") String Auth, @Body ClsClusterGrader clsClusterGrader);

        /**
         * A GET with no query parameters; the caller is identified only by the Authorization
         * header.
         */
        @GET("ServiceSepele/GetMyStatusSP")
        Call<ClsSepele> GetStatusSP(@Header("Authorization") String Auth);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/insertapprovalbatchtaskAzure")
        Call<ReturnValue> doInputPageApprovalnya(@Header("Authorization") String Auth, @Body ClsImPageUpdateApprv clsImPageUpdateApprv);

        @POST("ServiceIMPocket/AddSKL")
        Call<ReturnValue> addSKL(@Header("Authorization") String Auth, @Body ClsImPageSKL clsImPageSKL);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTransport/UpdateRouteChangeShift")
        Call<ReturnValue> doUpdateAntarJemput(@Header("Authorization") String Auth, @Body ClsTransportRouteChangeShift clsTransportRouteChangeShift);

        @Headers({"Content-Type: application/json"})
        @POST("PAC/InsertPACWoDaily")
        Call<ReturnValue> doInsertPersyaratanAnakKalimat(@Header("Authorization") String Auth, @Body ClsPACWoDaily clsPACWoDaily);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceMaintex/CreateMaintex")
        Call<ReturnValue> submitDataKERAKUntukSiPMaintex(@Header("Authorization") String Auth,@Body ClsMaintex clsDataMaintex);

        /**
         * Same body-plus-pid shape as the other update endpoints; the pid is carried in the URL,
         * not inside the ClsMaintenance body.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceMaintenance/UpdateDataForMaintenance")
        Call<ReturnValue> doUpdateDataFOrMaintenance(@Header("Authorization") String Auth, @Body ClsMaintenance clsMaintenance, @Query("pid") String pid);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceMaintenance/SubmitDataForMaintenance")
        Call<ReturnValue> doSubmitDataForMaintenanceAzure(@Header("Authorization") String Auth,@Body ClsMaintenance clsMaintenance);

        /**
         * The pid travels as a query parameter; the ClsAigis body alone does not carry it to this
         * endpoint.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceAigis/UpdateDataForAigis")
        Call<ReturnValue> doUpdateDataForAigis(@Header("Authorization") String Auth,@Body ClsAigis clsAigis, @Query("pid") String pid);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceAigis/SubmitDataForAigisAzure")
        Call<ReturnValue> doSubmitDataForAigisAzure(@Header("Authorization") String Auth,@Body ClsAigis clsAigis);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/UpdateTcalTambahDokumenDaftarTeknisi")
        Call<ReturnValue> doUpdateTcalTambahDokumenDaftarTeknisi(@Header("Authorization") String Auth, @Body ClsTcallUser clsTcallUser);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/InsertHistory")
        Call<ReturnValue> doInsertHistoryTcal(@Header("Authorization") String Auth, @Body ClsTcalHistory clsTcalHistory);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/AjukanWelneza")
        Call<ReturnValue> onSubmitAlatWelneza(@Header("Authorization") String Auth, @Body ClsTcalListAlat clsTcalListAlat);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/UpdateJamAbsen")
        Call<ReturnValue> doJamAbsen(@Header("Authorization") String Auth, @Body ClsPageATRList clsPageATRList);

        /**
         * The path prefix "ServiceImPocket" differs in case from "ServiceIMPocket" used elsewhere;
         * each is sent exactly as written.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/ValidasiTorriTiaAzure")
        Call<ReturnValue> doValidasiTorriTiaAzure(@Header("Authorization") String Auth, @Body ClsMess clsMess);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/ValidasiVaksinDua")
        Call<ReturnValue> doValidasiVaksinDua(@Header("Authorization") String Auth, @Body ClsVaksin clsVaksin);

        /**
         * The status is sent as a query parameter separate from the ClsIzin body, so the same body
         * can be posted with different status values.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdateTransijin")
        Call<ReturnValue> doUpdateTransijin(@Header("Authorization") String Auth, @Body ClsIzin clsIzin, @Query("status") String status);

        @POST("ServiceImPocket/SubmitCutiMobile")
        Call<ReturnValue> doSubmitCutiMobile(@Header("Authorization") String Auth, @Body ClsPage clsPage);

        /**
         * Like UpdateTransijin, the status rides in the URL next to the body rather than inside
         * ClsPage.
         */
        @POST("ServiceImPocket/UpdateCutiMobile")
        Call<ReturnValue> doUpdateCutiMobile(@Header("Authorization") String Auth, @Body ClsPage clsPage, @Query("status") String status);

        /**
         * The code query parameter is sent in the URL; a null code is left out of the request.
         */
        @POST("ServiceImPocket/InsertCheckinMess")
        Call<ReturnValue> doInsertCheckinMess(@Header("Authorization") String Auth, @Body ClsCheckinMess clsCheckinMess, @Query("code") String code);

        @POST("ServiceTcal/InsertMeasurementOld")
        Call<ReturnValue> onSumbitMeasurementold(@Header("Authorization") String Auth, @Body ClsTcalListMeasurement clsTcalListMeasurement);

        @POST("ServiceQuarotix/ApproveWoMechanic")
        Call<ReturnValue> ApproveWoMechanic(@Header("Authorization") String Auth, @Body ClsQuarotixWOHeader clsQuarotixWOHeader);

        @POST("ServiceTcal/InsertDateCalTyre")
        Call<ReturnValue> onSumbitDatecalTyre(@Header("Authorization") String Auth, @Body ClsTcalListTyre clsTcalListTyre);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/Insertp2hAzure")
        Call<ReturnValue> InsertP2H(@Header("Authorization") String Auth, @Body ClsTimesP2H clsTimesP2H);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDataHeaderAzure")
        Call<ReturnValue> saveProduksi(@Header("Authorization") String Auth, @Body ClsTimesTProduksi clsTimesTProduksi);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/UpdateProduksiDetailAzure")
        Call<ReturnValue> UpdateProduksiDetail(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetail clsTimesTProduksiDetail);

        /**
         * The Double and Boolean query parameters are boxed, so a null argument makes Retrofit
         * leave that parameter out of the URL instead of sending an empty value. The body carries
         * the detail record while the hour-meter end value and approval fields travel in the query
         * string.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDataValidasiAzure")
        Call<ReturnValue> InsertValidasi(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetail clsTimesTProduksiDetail, @Query("hmakhir") Double hmakhir, @Query("apprstatus") Boolean apprstatus, @Query("apprremark") String apprremark);

        /**
         * Six boxed hour-meter values go in the query string next to the JSON body; any that are
         * null are left out of the URL, so the server sees them as absent rather than zero.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDataDetailV2Azure")
        Call<ReturnValue> InsertDetailV2Azure(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetail clsTimesTProduksiDetail, @Query("hmawal") Double hmawal, @Query("hmakhir") Double hmakhir, @Query("hmdawal") Double hmdawal, @Query("hmdakhir") Double hmdakhir, @Query("hmtawal") Double hmtawal, @Query("hmtakhir") Double hmtakhir);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDelay")
        Call<ReturnValue> InsertDelay(@Header("Authorization") String Auth, @Body ClsTimesTLostTime clsTimesTLostTime);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/UpdateUnitDrilling")
        Call<ReturnValue> InputDataDrillingUpdate(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetailDrilling clsTimesTProduksiDetailDrilling);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/UpdatePeltenexAreaUnitAzure")
        Call<ReturnValue> UpdatePeltenexAreaUnit(@Header("Authorization") String Auth, @Body ClsUnit clsUnit);

        /**
         * The parameter is named clsUnit but holds a ClsAreaHighrisk; only the declared type
         * affects what is serialised.
         */
        @Headers({"Content-Type: application/json"})
        @POST("FPT/InsertPeltenexAreaAzure")
        Call<ReturnValue> AddAreaPeltenex(@Header("Authorization") String Auth, @Body ClsAreaHighrisk clsUnit);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/SubmitJKPNol")
        Call<ReturnValue> sentJKPNol(@Header("Authorization") String Auth, @Body ClsFTWJKPNol clsFTWJKPNol);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/InsertDataRatingKebugaran")
        Call<ReturnValue> InsertDataRatingKebugaran(@Header("Authorization") String Auth, @Body ClsFTWBarcodeRatingKebugaran clsFTWBarcodeRatingKebugaran);

        @POST("ServiceRim/InsertDamageCore")
        Call<ReturnValue> InsertDamageCore(@Header("Authorization") String Auth, @Body ClsDamageCore clsDamageCore);

        @POST("FTW/InsertFTWNew")
        Call<ReturnValue> addFormFTWSubcont(@Header("Authorization") String Auth, @Body ClsFTWInput clsFTWInput);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/InsertFTWOffsiteSubcont")
        Call<ReturnValue> addFTWOffsiteSubcont(@Header("Authorization") String Auth, @Body ClsFTWOffsiteSubcont clsFTWOffsiteSubcont);

        @POST("ServiceImPocket/UpdateDataWearable")
        Call<ReturnValue> addWearable(@Header("Authorization") String Auth, @Body ClsListOPA clsListOPA);

        @POST("ServiceTransport/UpdateRoute")
        Call<ReturnValue> doUpdateRouteBis(@Header("Authorization") String Auth, @Body ClsTransportRoute clsTransportRoute);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTransport/UpdateGantiBis")
        Call<ReturnValue> doUpdateGantiBis(@Header("Authorization") String Auth, @Body ClsTransportGantiBis clsTransportGantiBis);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceAlter/Insert")
        Call<ReturnValue> AddAlterno(@Header("Authorization") String Auth, @Body ClsAlter clsAlter);


        /**
         * An explicit Content-Type header sits next to the converter's own body type. Keep them
         * consistent when changing the converter.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/InsertWO")
        Call<ReturnValue> insertWoi(@Header("Authorization") String authorization,
                                    @Body ClsWoiSync clsWoiSync);

        /**
         * hmawal and hmakhir are boxed Doubles, so passing null leaves that query parameter out of
         * the URL entirely instead of sending a zero. Only the non-null values go out next to the
         * JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateProgressWos")
        Call<ReturnValue> updateProgressWos(@Header("Authorization") String authorization,
                                               @Body ClsWosSpProgress clsWosSpProgress,
                                               @Query("hmawal") Double hmawal,
                                               @Query("hmakhir") Double hmakhir);

        /**
         * Shares the request body type with insertWoi but posts to the log endpoint.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/InsertLogWOI")
        Call<ReturnValue> updateWOIStatus(@Header("Authorization") String authorization,
                                          @Body ClsWoiSync clsWoiSync);

        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/SubmitAkses")
        Call<ReturnValue> submitAkses(@Header("Authorization") String authorization,
                                      @Body ClsWoi clsWoi);

        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/SubmitMish")
        Call<ReturnValue> submitMish(@Header("Authorization") String authorization,
                                     @Body ClsWoiPerlambatan clsWoiPerlambatan);

        /**
         * Posts a ClsWoi and reads a ClsWoi back, instead of the usual ReturnValue.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/fuPSSHLambat")
        Call<ClsWoi> getfuPSSHLambat(@Header("Authorization") String authorization,
                                     @Body ClsWoi clsWoi);

        @GET("Amd/GetGrafikHydEvaluasi")
        Call<List<ClsAmdPredictive>> getGrafikHydEvaluasi(@Header("Authorization") String bearerAuthentication, @Query("unit") String unit);

        /**
         * POST with no body; the only input is the pid query parameter.
         */
        @POST("ServicePHD/getDetailTugas")
        Call<phd_mtbu_ReturnValue> getDetailPHD(@Header("Authorization") String authorization,
                                                @Query("pid") String pid);

        @Headers("Content-Type: application/json")
        @POST("ServicePHD/submitAssesmentMtbuCuti")
        Call<phd_mtbu_ReturnValuecuti> submitAssesmentz(@Header("Authorization") String authorization,
                                               @Body phd_param_input_assesment p);

        /**
         * No explicit content-type header here, so the converter's own default media type applies
         * to the body.
         */
        @POST("ServicePHD/hasilAssesmentMtbuCuti")
        Call<phd_mtbu_ReturnValue> hasilAssesmentz(@Header("Authorization") String authorization,
                                                @Body phd_param_filter_hasil p);

        /**
         * All lookups go in query parameters; a null nrp, targetnrp or tanggal is left out of the
         * URL.
         */
        @GET("ServiceDocs/GetPidTransHeader")
        Call<ClsDocsTransHeader> GetPidTransHeader(@Header("Authorization") String authorization,
                                                   @Query("nrp") String nrp,
                                                   @Query("targetnrp") String targetnrp,
                                                   @Query("tanggal") String tanggal);

        /**
         * isexpired is a primitive int, so it is always sent, and 0 is a real value rather than
         * "not set". The string filters are left out of the URL when null.
         */
        @GET("ServiceWos/ReadDataPendingScPSVExpired")
        Call<List<ClsWosListApprv>> ReadDataPendingScPSVExpired(@Header("Authorization") String authorization,
                                                                @Query("user") String user,
                                                                @Query("shift") String shift,
                                                                @Query("status") String status,
                                                                @Query("egi") String egi,
                                                                @Query("isexpired") int isexpired);

        /**
         * tanggal and shift are passed through as strings; the client does not check their format.
         */
        @GET("ServiceImpocket/P2HDashboardReviewDaily")
        Call<List<ClsP2HDashboardReviewMtbu>> getP2HDashboardReviewDaily(@Header("Authorization") String authorization,
                                                                         @Query("tanggal") String tanggal,
                                                                         @Query("shift") String shift);

        /**
         * Returns one capacity object, not a list, for the given route filters.
         */
        @GET("ServiceTransport/ReadKapasitasBisPulang")
        Call<ClsVwTransportListBis> ReadKapasitasBisPulang(@Header("Authorization") String authorization,
                                                           @Query("tanggal") String tanggal,
                                                           @Query("jampulang") String jampulang,
                                                           @Query("district") String district,
                                                           @Query("tujuan") String tujuan,
                                                           @Query("bis") String bis);

        @GET("ServiceTransport/ReadTransportTransPidPulang")
        Call<ClsTransportTrans> ReadTransportTransPidPulang(@Header("Authorization") String authorization,
                                                            @Query("bis") String bis,
                                                            @Query("tanggal") String tanggal,
                                                            @Query("jampulang") String jampulang,
                                                            @Query("tujuan") String tujuan);

        /**
         * The body is a JSON array of bookings. The route fields go in the query string, so one
         * request carries several bookings for a single route.
         */
        @POST("ServiceTransport/InsertBookingNew")
        Call<ReturnValue> InsertBookingNew(@Header("Authorization") String authorization,
                                           @Body List<ClsTransportTransBook> bb,
                                           @Query("domisili") String domisili,
                                           @Query("jamdari") String jamdari,
                                           @Query("jamtujuan") String jamtujuan);

        /**
         * The parameter filter goes out as the "user" query key. Null strings are left out of the
         * URL rather than sent as empty values.
         */
        @GET("ServiceWos/ReadDataPendingGLAllnewwithexpired")
        Call<List<ClsWosListProgg>> readWosListProgA(@Header("Authorization") String authorization,
                                                     @Query("user") String filter,
                                                     @Query("shift") String shift,
                                                     @Query("status") String status,
                                                     @Query("egi") String egi);

        /**
         * Unlike readWosListProgA, this variant always sends isexpired because it is a primitive
         * int. The Java parameter named filter is sent under the query name "user".
         */
        @GET("ServiceWos/ReadDataPendingGLAllExpired")
        Call<List<ClsWosListProgg>> readWosListProgB(@Header("Authorization") String authorization,
                                                     @Query("user") String filter,
                                                     @Query("shift") String shift,
                                                     @Query("status") String status,
                                                     @Query("egi") String egi,
                                                     @Query("isexpired") int isexpired);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateApprovalWos")
        Call<ReturnValue> WosAppv(@Header("Authorization") String authorization,
                                  @Body ClsWosSpApprv apprv);

        /**
         * The Java parameter filter is sent under the query name "opr". The planpa and planua
         * strings are left out when null.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateApprovalWosApproval")
        Call<ReturnValue> WosAppAcc(@Header("Authorization") String authorization,
                                    @Body ClsWosSpApprv apprv,
                                    @Query("opr") String filter,
                                    @Query("planpa") String planpa,
                                    @Query("planua") String planua);

        /**
         * Everything except the auth header travels as query parameters, and there is no body
         * despite the JSON content type. The boxed Float values are left out when null, and any
         * non-null float is written into the URL as text.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/ValidasiWONew")
        Call<ReturnValue> WosValidasi(@Header("Authorization") String authorization,
                                      @Query("nomorwo") String nomorwo,
                                      @Query("remark") String remark,
                                      @Query("periode") String periode,
                                      @Query("planwh") Float planwh,
                                      @Query("actualwh") Float actualwh,
                                      @Query("unit") String unit,
                                      @Query("actualhm") Float actualhm);

        //region WOS CREATE
        @POST("servicewos/UpdateRatingWos")
        Call<ReturnValue> insertUpdateWOSRating(@Header("Authorization") String authorization,
                                               @Body ClsWOSRatingSubcont clsWOSRatingSubcont);

        /** The PICA of a subcontractor's WO (WOSPicaSubcont), beside its rating; no call of the code names the route. */
        @POST("servicewos/UpdatePicaWos")
        Call<ReturnValue> insertUpdateWOSPica(@Header("Authorization") String authorization,
                                             @Body com.calnovik.general.mtbu.wos.model.ClsWOSPicaSubcont clsWOSPicaSubcont);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/InsertWO")
        Call<ReturnValue> InsertWO(
                @Header("Authorization") String authorization,
                @Body ClsWosHeader wos);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdatePlanPaUaByUnit")
        Call<ReturnValue> UpdatePlanPaUaByUnit(
                @Header("Authorization") String authorization,
                @Body ClsWosUnitActLoc objSub);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateUnitLoc")
        Call<ReturnValue> UpdateUnitLoc(
                @Header("Authorization") String authorization,
                @Body ClsWosAssgOpt clsWosAssgOpt);

        @GET("FTW/GetSummaryFatigueCheckAllIFC")
        Call<List<ClsFTWIFC>> GetSummaryFatigueCheckAllIFC(
                @Header("Authorization") String authorization,
                @Query("tanggal") String query);

        //region FTW
        @GET("FTW/getDataBelumFTW")
        Call<List<ClsBelumFTW>> getDataBelumFTW(
                @Header("Authorization") String authorization);

        @GET("FTW/getListFTW")
        Call<List<ClsReportResultFTW>> getListFTW(
                @Header("Authorization") String authorization,
                @Query("status_fatigue") String statusFatigue,
                @Query("pit") String pit,
                @Query("district") String district);

        /**
         * The body is a list, so several fatigue checks are sent in one request. disposal applies
         * to the whole batch.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigueAzure")
        Call<ReturnValue> UpdateCheckFatigueAzure(
                @Header("Authorization") String authorization,
                @Body List<ClsFTWCheckFatigue> clsFTWCheckFatigue,
                @Query("disposal") String disposal);

        /**
         * The plan counts are boxed Integers, so a null count is left out rather than sent as 0.
         * There is no body, and all data travels in the query string.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdatePlanFTWSubcont")
        Call<ReturnValue> UpdatePlanFTWSubcont(
                @Header("Authorization") String authorization,
                @Query("tanggal") String tanggal,
                @Query("company") String company,
                @Query("shift") String shift,
                @Query("planbefore") Integer planbefore,
                @Query("planafter") Integer planafter);

        /**
         * Sends the whole list of mappings as a single JSON array in one request.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateMappingIFCGL")
        Call<ReturnValue> UpdateMappingIFCGL(
                @Header("Authorization") String authorization,
                @Body List<ClsFTWIFC> clsFTWIFC);

        @Headers("Content-Type: application/json")
        @POST("Ftw/submitfollowupprediksifatigue")
        Call<ReturnValue> submitfollowupprediksifatigue(@Header("Authorization") String authorization,
                                                        @Body ClsFTWFollowUpPrediksiFatigue clsFTWFollowUpPrediksiFatigue);

        @Headers("Content-Type: application/json")
        @POST("FTW/HapusCheckFatigueAzure")
        Call<ReturnValue> HapusCheckFatigueAzure(
                @Header("Authorization") String authorization,
                @Body ClsFTWCheckFatigue clsFTWCheckFatigue);

        @Headers("Content-Type: application/json")
        @POST("FPT/update")
        Call<ReturnValue> mapClusterFleet(
               @Header("Authorization") String authorization,
               @Body ClsMapingClusterFleet clsMapingClusterFleet);

        //region RIM
        @GET("ServiceRim/ListR5")
        Call<List<ClsRimPendingJob>> ListR5(
                @Header("Authorization") String authorization,
                @Query("user") String user,
                @Query("v1") String v1);

        @POST("fpt/InsertCheckin")
        Call<ReturnValue> insertCheckin(
                @Header("Authorization") String authorization,
                @Body ClsCheckin clsCheckin);

        //REGION INSERT PELTENEX
        @Headers("Content-Type: application/json")
        @POST("FPT/InsertPeltenexSirineAzure")
        Call<ReturnValue> InsertPeltenexSirineAzure(
                @Header("Authorization") String authorization,
                @Body ClsAreaHighrisk clsAreaHighrisk
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/InsertPeltenexAreaUnitAzure")
        Call<ReturnValue> InsertPeltenexAreaUnitAzure(
                @Header("Authorization") String authorization,
                @Body ClsUnit clsPenanggungJawabSirine
        );

        //REGION UPDATE AIGIS
        @Headers("Content-Type: application/json")
        @POST("ServiceAigis/SubmitDataForAigis")
        Call<ReturnValue> submitDataForAigis2(
                @Header("Authorization") String authorization,
                @Body ClsAigis clsAigis
        );

        /**
         * The pid query parameter names the record to update, next to the full object in the body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceAigis/UpdateDataForAigisAzure")
        Call<ReturnValue> updateDataForAigisAzure(
                @Header("Authorization") String authorization,
                @Body ClsAigis clsAigis,
                @Query("pid") String pid
        );

        //REGION QUAROTIX
        @GET("ServiceQuarotix/GetIndexSensitivity")
        Call<List<ClsDashboardSensitivity>> GetIndexSensitivity(
                @Header("Authorization") String authorization,
                @Query("section") String q1,
                @Query("periode") String q2
        );

        /**
         * Needs only the auth header; no filters are sent.
         */
        @GET("ServiceQuarotix/GetLinkPpdWebAzure")
        Call<ClsQuarotixLinkPpdWeb> GetLinkPpdWebAzure(
                @Header("Authorization") String authorization
        );

        /**
         * awalperiode and akhirperiode are primitive ints and always appear in the URL. district
         * is left out when null.
         */
        @GET("serviceqtima/GetDashboardQualityTimeByPeriode")
        Call<List<ClsDashboardQualityTime>> GetDashboardQualityTimeByPeriode(
                @Header("Authorization") String authorization,
                @Query("district") String q1,
                @Query("awalperiode") int awalperiode,
                @Query("akhirperiode") int akhirperiode
                );

        @POST("ServiceQuarotix/MappingMekanik")
        Call<ReturnValue> MappingMekanik(
                @Header("Authorization") String authorization,
                @Body ClsQuarotixWODetail clsQuarotixWODetail
        );

//     FPT
        @Headers("Content-Type: application/json")
        @POST("FPT/approvewodaily")
        Call<ReturnValue> approvewodaily(
                @Header("Authorization") String authorization,
                @Body ClsApprovalWO clsApprovalWO
        );

        //REGION BELNOTIX
        @Headers("Content-Type: application/json")
        @POST("ServiceIMPocket/DoneMekanik")
        Call<ReturnValue> BelnotixDoneMekanik(
                @Header("Authorization") String authorization,
                @Body ClsPartBelnoTix clsPartBelnoTix
        );

        // region TCAL
        @Headers("Content-Type: application/json")
        @POST("ServiceTcal/ApproveValidasi")
        Call<ReturnValue> TcalApproveValidasi(
                @Header("Authorization") String authorization,
                @Body ClsTcalListAlat clsTcalListAlat
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTcal/UpdateDokumenHistory")
        Call<ReturnValue> UpdateDokumenHistory(
                @Header("Authorization") String authorization,
                @Body ClsTcalHistory clsTcalHistory
        );

        @GET("ServiceTcal/GetListAlatBelumWelneza")
        Call<List<ClsTcalListAlat>> GetListAlatBelumWelneza(
                @Header("Authorization") String authorization
        );

        @POST("ServiceTcal/InsertDateCal")
        Call<ReturnValue> InsertDateCal(
                @Header("Authorization") String authorization,
                @Body ClsTcalListMeasurement clsTcalListMeasurement
        );

        //region TIMES
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusP2HAzure")
        Call<ReturnValue> HapusP2HTimesAzure(
                @Header("Authorization") String authorization,
                @Body ClsTimesP2H clsTimesP2H
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusLosttimeAzure")
        Call<ReturnValue> HapusLosttimeAzure(
                @Header("Authorization") String authorization,
                @Body ClsTimesTLostTime clsTimesTLostTime
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/InsertDataHeaderNew")
        Call<ReturnValue> InsertDataHeaderNew(
                @Header("Authorization") String authorization,
                @Body ClsTimesTProduksi clsTimesTProduksi
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusProduksiDetailAzure")
        Call<ReturnValue> HapusProduksiDetailAzure(
                @Header("Authorization") String authorization,
                @Body ClsTimesTProduksiDetail p
        );

        //region SEPELE
        @Headers("Content-Type: application/json")
        @POST("ServiceSepele/UpdateDataForSepele")
        Call<ReturnValue> UpdateDataForSepele(
                @Header("Authorization") String authorization,
                @Body ClsSepele clsSepele,
                @Query("pid") String pid
        );

        //REGION MESS
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/ValidasiVaksin")
        Call<ReturnValue> ValidasiVaksin(
                @Header("Authorization") String authorization,
                @Body ClsVaksin clsVaksin
        );

        /**
         * status is sent in the query string, apart from the JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/InsertTransijin")
        Call<ReturnValue> InsertTransIzin(
                @Header("Authorization") String authorization,
                @Body ClsIzin clsIzin,
                @Query("status") String status
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/OrderTorriTia")
        Call<ReturnValue> OrderTorriTia(
                @Header("Authorization") String authorization,
                @Body ClsMess clsMess
        );

        //     REGION PELTENEX AREA HIGHRISK
        @GET("FPT/ReadListPeltenexSirineHistoryAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexSirineHistoryAzure(
                @Header("Authorization") String authorization,
                @Query("pidarea") String pidarea
        );

        //REGION PREDATOR
        @Headers("Content-Type: application/json")
        @POST("FPT/HapusPredator")
        Call<ReturnValue> HapusPredator(
                @Header("Authorization") String authorization,
                @Query("pid") String pidtransheader
        );

        @POST("FTW/InsertFTWsubcont")
        Call<ReturnValue> FTWInsert(
                @Header("Authorization") String authorization,
                @Body ClsFTWInput clsFTWInput
        );

        @Headers("Content-Type: application/json")
        @POST("Serviceimeet/insertplan")
        Call<ReturnValue> InsertPlanRapatKonstruksi(
                @Header("Authorization") String authorization,
                @Body ClsMETPlanMeeting metPlanMeeting
        );

        /**
         * The authorization header is the only input.
         */
        @GET("ServiceAlter/GetListPenumpang")
        Call<List<ClsAlterListPenumpang>> GetListPenumpang(
                @Header("Authorization") String authorization
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceAlter/Out")
        Call<ReturnValue> InsertTransOut(
                @Header("Authorization") String authorization,
                @Body ClsAlter clsAlter
        );

        /**
         * Form-encoded request: each map entry becomes one form field, and Retrofit rejects a null
         * key or null value in the map with an IllegalArgumentException when the call is built. No
         * JSON body is sent here, so callers must flatten their data into string pairs.
         */
        @FormUrlEncoded
        @POST("ServiceImPocket/insertSerahTerimaOPA")
        Call<ReturnValue> InsertOpaSerahTerima(
                @Header("Authorization") String authorization,
                @FieldMap HashMap<String, String> sopa
        );

        /**
         * The response is deserialized as the same news type that was sent.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceNewsMTBU/AddNews")
        Call<tbl_news_mtbu> AddNews(
                @Header("Authorization") String authorization,
                @Body tbl_news_mtbu news
        );

        //region MAINTEX
        @POST("ServiceMaintex/SubmitJawaban")
        Call<ReturnValue> SubmitJawaban(
                @Header("Authorization") String authorization,
                @Body List<ClsMaintex> jawaban,
                @Query("periodicaltype") String periodicaltype,
                @Query("pidtransheader") String pidtransheader,
                @Query("jamstart") String jamstart,
                @Query("jamstop") String jamstop,
                @Query("poto") String poto,
                @Query("backlog") String backlog
        );

        /**
         * status and filter are each left out of the URL when null.
         */
        @GET("ServiceMaintex/ReadListMasterByDeptMGSAzure")
        Call<List<ClsMaintex>> ReadListMasterByDeptMGSAzure(
                @Header("Authorization") String authorization,
                @Query("status") String status,
                @Query("filter") String filter
        );

        //region WOS
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateProgressWosPershift")
        Call<ReturnValue> UpdateProgressWosPershift(
                @Header("Authorization") String authorization,
                @Body ClsWosSpProgress clsWosSpProgress,
                @Query("hmawal") Double hmawal,
                @Query("hmakhir") Double hmakhir);


        /**
         * Paths are relative and have no leading slash, so they keep any path segment already in
         * the base URL. The service prefixes differ in letter case across methods, for example
         * "ServiceIMPocket" and "ServiceImPocket", "FTW" and "Ftw", "fpt" and "FPT". They are sent
         * exactly as written, so normalising the case changes the URL the server receives.
         */
        @GET("ServiceMaintex/ReadListItemNewMaintenance")
        Call<List<ClsMaintex>> readListItemMaintenance(
            @Header("Authorization") String authHeader,
            @Query("pidtransheader")String pidtransheader
        );

        @GET("ServiceIMPocket/GetWoProcess")
        Call<List<ClsBigdataWOProcess>> getWoProcess(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceIMPocket/GetSumRealtime")
        Call<ClsSumRealtime> getSumRealtime(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceWoi/ReadDataNeedApprovalMISHWOINonUpload")
        Call<List<ClsWoi>> readNeedApprovalWoiNonUpload(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceWoi/GetPerlambatanProblemAction")
        Call<List<ClsWoiPerlambatan>> getPerlambatanProblemAction(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceIMPocket/GETWoRejectSum")
        Call<List<ClsChartReject>> getRejectSum(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceQuarotix/GetListLKM")
        Call<List<ClsListLKM>> getListLkm(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal
        );

        @GET("ServiceTimes/ReadListUnitByKodeDistrictAzure")
        Call<List<ClsTimesTLostTime>> readListUnitByKodeDistrict(
            @Header("Authorization") String authHeader,
            @Query("kode") String kode
        );

        @GET("ServiceTimes/MyTimesheetSummaryAzure")
        Call<List<ClsTimesVwProduksiHeader>> getProduksiHeaders(
            @Header("Authorization") String authHeader,
            @Query("periode") String periode
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/RubahMenuTorriTia")
        Call<ReturnValue> changePackMenu(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("sesi") String sesi,
                @Query("menu_awal") String menu_awal,
                @Query("menu_baru") String menu_baru
        );

        /**
         * There is no explicit Content-Type here. The converter configured on the Retrofit
         * instance serialises the body object and supplies the content type.
         */
        @POST("ServicePHD/hasilAssesmentMtbu")
        Call<phd_mtbu_ReturnValue> submitAssessmentMtbu(
                @Header("Authorization") String authHeader,
                @Body phd_param_filter_hasil params
        );

        /**
         * The answer list travels in the body, while the timing, photo and backlog values travel
         * as query parameters. A long value in "poto" makes the URL correspondingly long.
         */
        @POST("ServiceMaintex/SubmitJawabanAzure")
        Call<ReturnValue> submitMaintexAnswer(
            @Header("Authorization") String authHeader,
            @Body List<ClsMaintex> source,
            @Query("periodicaltype") String periodicaltype,
            @Query("pidtransheader") String pidtransheader,
            @Query("jamstart") String jamstart,
            @Query("jamstop") String jamstop,
            @Query("poto") String poto,
            @Query("backlog") String backlog
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateWosListApproval")
        Call<ReturnValue> updateWosListApproval(
            @Header("Authorization") String authHeader,
            @Body List<ClsWosListApprv> source
        );

        /**
         * This method, the Azure variant below and updateCheckFatigue2 share the same parameter
         * shape. Only the path differs, so the caller's choice of method alone decides which
         * server route receives the batch.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigueSubcont")
        Call<ReturnValue> updateCheckFatigueSubcont(
                @Header("Authorization") String authHeader,
                @Body List<ClsFTWCheckFatigue> source,
                @Query("disposal") String disposal
        );

        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigueSubcontAzure")
        Call<ReturnValue> updateCheckFatigueSubcontAzure(
            @Header("Authorization") String authHeader,
            @Body List<ClsFTWCheckFatigue> source,
            @Query("disposal") String disposal
        );

        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigue")
        Call<ReturnValue> updateCheckFatigue2(
                @Header("Authorization") String authHeader,
                @Body List<ClsFTWCheckFatigue> source,
                @Query("disposal") String disposal
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/SinkronTimesDelayAzure")
        Call<ReturnValue> syncTimesDelay(
            @Header("Authorization") String authHeader,
            @Body List<ClsTimesTLostTime> source
        );

        @GET("ServiceMaintex/GetPrevillageAzure")
        Call<ClsMaintex> getPrevillage3(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceOCR/GetGLMultiDisposalBeforeAzure")
        Call<ClsMapingGLDisposal> getGlMultiDisposalBefore(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("nrp") String nrp
        );

        /**
         * Same six query parameters as readListSeatBerangkat. Keeping the two argument lists
         * aligned lets a caller pass one set of values to fetch both capacity and seats for the
         * same departure.
         */
        @GET("ServiceTransport/ReadKapasitasBisBerangkat")
        Call<ClsVwTransportListBis> readBusCapacity(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("jamberangkat") String jamberangkat,
            @Query("district") String district,
            @Query("dari") String dari,
            @Query("bis") String bis
        );

        @GET("ServiceTransport/ReadListSeatBerangkat")
        Call<List<ClsVwTransportListSeat>> readListSeatBerangkat(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("jamberangkat") String jamberangkat,
                @Query("district") String district,
                @Query("dari") String dari,
                @Query("bis") String bis
        );

        /**
         * The booking list is sent as a single request body. Whether a partial failure is reported
         * per item depends on the returned ReturnValue.
         */
        @POST("ServiceTransport/InsertBooking")
        Call<ReturnValue> insertBooking(
                @Header("Authorization") String authHeader,
                @Body List<ClsTransportTransBook> body
        );

        @GET("ServiceTransport/ReadDataBerangkat")
        Call<ClsTransportBookingBerangkat> readDataBerangkat(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("district") String district,
                @Query("dari") String dari
        );

        @GET("ServiceWos/ReadDataShiftWos")
        Call<List<ClsCloseLoopWo>> readDataShiftWos(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal
        );

        @GET("FTW/GetMapingIFCFleetByFleetToRef")
        Call<List<ClsFTWIFC>> getMapingIfcFleet(
            @Header("Authorization") String authHeader,
            @Query("ifc") String ifc,
            @Query("shift") String shift,
            @Query("tanggal") String tanggal
        );

        @Headers("Content-Type: application/json")
        @POST("Ftw/SubmitFCMandiri")
        Call<ReturnValue> submitFcmMandiri(
                @Header("Authorization") String authHeader,
                @Body ClsFTWCheckFatigue source
        );

        @Headers("Content-Type: application/json")
        @POST("Ftw/SubmitIFC")
        Call<ReturnValue> submitIfc(
                @Header("Authorization") String authHeader,
                @Body ClsFTWCheckFatigue source
        );

        /**
         * isexpired is a primitive int, so it is always sent and cannot be omitted. The String
         * parameters, by contrast, drop out of the query when they are null.
         */
        @GET("ServiceWos/ReadDataPendingDhEngExpired")
        Call<List<ClsWosListApprv>> getPendingDhEngExpired(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("shift") String shift,
            @Query("status") String status,
            @Query("egi") String egi,
            @Query("isexpired") int isexpired
        );

        @GET("ServiceImPocket/ReadListLokasiTorriTiaAzure")
        Call<List<ClsMess>> readListLokasiTorriTia(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceImPocket/GetListMessStatusIjin")
        Call<List<ClsIzin>> getListMessStatusIjin(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("status") String status
        );

        @GET("fpt/GetHauler")
        Call<List<ClsMapingFleetHauler>> getHauler(
            @Header("Authorization") String authHeader,
            @Query("user") String user
        );

        /**
         * Same ClsCheckin body type as isHasCheckIn. Callers can check first and insert only when
         * the check allows it, but this interface does not enforce that order.
         */
        @POST("fpt/InsertCheckinAzure")
        Call<ReturnValue> insertCheckin2(
            @Header("Authorization") String authHeader,
            @Body ClsCheckin source
        );

        /**
         * v1 through v4 are forwarded verbatim as query keys "v1" through "v4". Any of them can be
         * null, which drops that key from the query.
         */
        @GET("FPT/ReadDataIndex")
        Call<List<ClsPromListRating>> readDataIndex(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("v1") String v1,
            @Query("v2") String v2,
            @Query("v3") String v3,
            @Query("v4") String v4
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/InsertSpinklerSirineAzure")
        Call<ReturnValue> insertSprinklerSirine(
            @Header("Authorization") String authHeader,
            @Body ClsAreaHighrisk source
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/UpdateSprinklerSirineAzure")
        Call<ReturnValue> updateSprinklerSirine(
            @Header("Authorization") String authHeader,
            @Body ClsAreaHighrisk source
        );

        @GET("FPT/ReadListSprinklesAreaAzure")
        Call<List<ClsAreaHighrisk>> readListSprinklesArea(
            @Header("Authorization") String authHeader
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/UpdatePeltenexSirineAzure")
        Call<ReturnValue> updatePeltenexSirine(
            @Header("Authorization") String authHeader,
            @Body ClsAreaHighrisk source
        );

        @GET("FPT/ReadListPeltenexTipespAzure")
        Call<List<ClsTipeSp>> readListPeltenexTipesp(
            @Header("Authorization") String authHeader
        );

        @GET("FTW/ReadDashboardByTanggal")
        Call<List<ClsFTWSubcontDashboard>> readDashboardByDate(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("shift") String shift
        );

        /**
         * Uses the fully qualified ClsUnit name rather than an import. The Java query parameter is
         * equipNo, but the key sent is lowercase "equipno".
         */
        @GET("FPT/getdataunitbydozer")
        Call<List<com.calnovik.general.model.ClsUnit>> getUnitByDozer(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("equipno") String equipNo
        );

        @GET("FPT/getdataunitbygrader")
        Call<List<com.calnovik.general.model.ClsUnit>> getUnitByGrader(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("equipno") String equipNo
        );

        /**
         * The Java parameter name is nrp, but the query key sent to the server is "user".
         */
        @GET("FPT/getwodailyopen")
        Call<List<ClsWoDaily>> getWoDailyOpen(
            @Header("Authorization") String authHeader,
            @Query("user") String nrp
        );

        @GET("FPT/GetDataGamiOperator")
        Call<List<ClsFPTGammificationOperator>> getDataGamiOperator(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("material") String material
        );

        @GET("FTW/getListFTWDistrictBandara")
        Call<List<ClsReportResultFTW>> getListFtwDistrictBandara(
            @Header("Authorization") String authHeader
        );

        @GET("FTW/isHasInputSubcont")
        Call<ClsResponseHasInputFTW> isHasInputSubcont(
            @Header("Authorization") String authHeader,
            @Query("nrp") String nrp
        );

        @GET("FTW/GetSummaryFatigueCheckAllAzure")
        Call<List<ClsSummaryFatigueCheck>> getSummaryFatigueCheckAll(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal
        );

        @GET("FTW/GetStatusFTWTodayNew")
        Call<ClsStatusFTWToday> getStatusFtwTodayNew(
            @Header("Authorization") String authHeader,
            @Query("user") String user
        );

        @POST("FPT/isHasCheckIN")
        Call<ReturnValue> isHasCheckIn(
            @Header("Authorization") String authHeader,
            @Body ClsCheckin source
        );

        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateDataViaBarcodeAzure")
        Call<ReturnValue> updateDataViaBarcode(
            @Header("Authorization") String authHeader,
            @Body ClsFTWCheckFatigue source
        );

        @GET("FTW/GetFollowupPrediksiBandaraByPIDTanggal")
        Call<ClsFTWFollowUpPrediksiBandara> getFollowupPrediksiBandara(
                @Header("Authorization") String authHeader,
                @Query("pid") String pid,
                @Query("tanggal") String tanggal
        );

        /**
         * All four values go in the query string, with no body. The Content-Type header therefore
         * describes an empty POST body.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/AssignWearableOPA")
        Call<ReturnValue> assignWearableOpa(
            @Header("Authorization") String authHeader,
            @Query("nrp") String nrp,
            @Query("nrpassigned") String nrpassigned,
            @Query("start") String start,
            @Query("stop") String stop
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/ScanTwenty")
        Call<ReturnValue> scanTwenty(
                @Header("Authorization") String authHeader,
                @Body ClsVaksin source
        );

        @GET("ServiceQuarotix/GetLinkPpdWeb")
        Call<ClsQuarotixLinkPpdWeb> getLinkPpdWeb(
                @Header("Authorization") String authHeader
        );

        @GET("Amd/GetGrafikEgtEvaluasi")
        Call<List<ClsAmdPredictive>> getEgtEvaluasi(
                @Header("Authorization") String authHeader,
                @Query("unit") String unit
        );

        @GET("ServiceSepele/GetListSepeleReviewJob")
        Call<List<ClsSepele>> listSepeleReviewJob(
                @Header("Authorization") String authHeader,
                @Query("status") String status
        );

        @POST("ServiceTcal/ApproveWelneza")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> approveCertification(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListAlat source
        );

        @POST("ServiceTcal/ValidasiDokumen")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> validateDocument(
                @Header("Authorization") String authHeader,
                @Body ClsTcalHistory source
        );

        /**
         * Unlike approveCertification and validateDocument, these three Tcal inserts and updates
         * set no explicit Content-Type header. The converter's default content type applies to the
         * body.
         */
        @POST("ServiceTcal/UpdateStatusAlert")
        Call<ReturnValue> updateStatusAlert(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListMeasurement source
        );

        @POST("ServiceTcal/InsertAlat")
        Call<ReturnValue> insertAlat(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListAlat source
        );

        @POST("ServiceTcal/InsertDateCalExternal")
        Call<ReturnValue> insertDateCalExternal(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListMeasurement source
        );

        @POST("ServiceTcal/InsertMeasurement")
        Call<ReturnValue> insertMeasurement(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListMeasurement source
        );

        @POST("ServiceTcal/Update")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateAlat(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListAlat source
        );

        @GET("ServiceRet/ReadListDataPerformanceMekanik")
        Call<List<ClsRetListPerformanceMekanik>> readListDataPerformanceMekanik(
                @Header("Authorization") String authHeader
        );

        @POST("ServiceTimes/InsertDelayAzure")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertDelay2(
                @Header("Authorization") String authHeader,
                @Body ClsTimesTLostTime source
        );

        /**
         * The answer list is the body, while the header id, photo and transaction id travel as
         * query parameters.
         */
        @POST("ServiceDocs/InsertAnswers")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertAnswers(
                @Header("Authorization") String authHeader,
                @Body List<ClsDocsQuestion> source,
                @Query("pidheader") String pidheader,
                @Query("foto") String foto,
                @Query("pidtrans") String pidtrans
        );

        @GET("ServiceQuarotix/GetListDataHeaderByTanggalDistrict")
        Call<List<ClsQuarotixWOHeader>> getListDataHeaderByDate(
                @Header("Authorization") String authHeader,
                @Query("district") String district,
                @Query("tanggal") String tanggal
        );

        @POST("ServiceQuarotix/StartWOMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> startWoMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsQuarotixWODetail source
        );

        @POST("ServiceQuarotix/ValidasiGLMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> validateGlMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsQuarotixWODetail source
        );

        @POST("ServiceQuarotix/RFUWOMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> rfuWoMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsQuarotixWODetail source
        );

        @POST("ServiceIMPocket/InsertWOLamp")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertLampWo(
                @Header("Authorization") String authHeader,
                @Body ClsPartBelnoTix source
        );

        @POST("ServiceIMPocket/UpdateGLMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateGlMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsPartBelnoTix source
        );

        @POST("ServiceIMPocket/KendalaMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> submitMekanikIssue(
                @Header("Authorization") String authHeader,
                @Body ClsPartBelnoTix source
        );

        /**
         * The pid is sent as a query parameter alongside the ClsSepele body. If the body carries
         * its own identifier, the two can differ, and this interface does not reconcile them.
         */
        @POST("ServiceSepele/UpdateDataForSepeleDua")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateSepeleDua(
            @Header("Authorization") String authHeader,
            @Body ClsSepele source,
            @Query("pid") String pid
        );

        @POST("ServiceTimes/InsertProduksiDetailAutoAzure")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertProduksiDetailAuto(
            @Header("Authorization") String authHeader,
            @Body ClsTimesTProduksiDetail source
        );

        /**
         * Same body type as insertProduksiDetailAuto. The path alone separates the drilling update
         * from the automatic insert.
         */
        @POST("ServiceTimes/UpdateProduksiDetailAzureDrilling")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateProduksiDetailDrilling(
            @Header("Authorization") String authHeader,
            @Body ClsTimesTProduksiDetail source
        );


        /**
         * Paths here are relative, with no leading slash, so Retrofit appends them to the base
         * URL's path; a leading slash would drop any path segment the base URL carries.
         */
        @GET("FPT/GetCheckinAreaAzure")
        Call<List<ClsCheckinArea>> getCheckinAreaAzure(@Header("Authorization") String token, @Query("district") String district);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/HapusKewajibanPHDBeforeFTW")
        Call<ReturnValue> hapusKewajibanPHDBeforeFTW(@Header("Authorization") String token, @Query("nrp") String nrp);

        /**
         * Every argument is sent as a String query parameter, so a number such as the day index in
         * "harike" must be formatted by the caller; a null argument makes Retrofit leave that
         * parameter out of the URL rather than send it empty.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdatePlanRosterDriver")
        Call<ReturnValue> updatePlanRosterDriver(@Header("Authorization") String accessToken, @Query("tanggal") String tanggal,
                            @Query("nrp") String nrp, @Query("harike") String harike, @Query("shift") String shift);

        /**
         * The Authorization value is passed through unchanged, so the caller must include any
         * scheme prefix the server expects.
         */
        @GET("Amd/GetGrafikHyd")
        Call<List<ClsAmdPredictive>> getGrafikHyd(@Header("Authorization") String token, @Query("unit") String unit);

        @GET("ServiceImpocket/P2HListRoaster")
        Call<List<ClsP2HDashboardReviewMtbu>> getP2HListRoaster(@Header("Authorization") String token,
                                                 @Query("tanggal") String tanggal, @Query("dept") String dept);

        /**
         * Returns a single object, not a list, so an empty server result appears as a null body or
         * an error response rather than an empty list.
         */
        @GET("FTW/GetFotoFTWByNrpTanggal")
        Call<ClsFTWFoto> getFotoFTWByNrpTanggal(@Header("Authorization") String token, @Query("nrp") String nrp, @Query("tanggal") String tanggal);

        @GET("FPT/getdatasection")
        Call<List<ClsMapingPitSection>> getDataSection(@Header("Authorization") String token, @Query("user") String user);

        @GET("ServiceImPocket/GetDataLastOrder")
        Call<ClsMess> getDataLastOrder(@Header("Authorization") String token);

        /**
         * The "user" and "nrpgl" parameters both take an identifier; the caller passes the slashed
         * and slash-free forms separately, and swapping them changes which query the server runs.
         */
        @GET("ServiceWos/ReadDataPendingGLnewwithexpiredbygl")
        Call<List<ClsWosListProgg>> readDataPendingGLWithExpiredByGL(@Header("Authorization") String token, @Query("user") String nrpgl,
                                      @Query("shift") String shift, @Query("status") String status,
                                      @Query("egi") String egi, @Query("nrpgl") String nrpGLnoSlash);

        /**
         * A POST with only query parameters and no Content-Type header, unlike the other bodiless
         * POSTs that declare one.
         */
        @POST("ServiceImPocket/getSerahTerimaOPA")
        Call<ClsEvviviaCovidResult> getSerahTerimaOPA(@Header("Authorization") String token, @Query("nrp") String nrp);

        @GET("ServiceAigis/GetAigisSpinnerStatus")
        Call<List<ClsAigis>> getAigisSpinnerStatus(@Header("Authorization") String token);

        @GET("ServiceQuarotix/GetListMekanik")
        Call<List<ClsListMekanik>> getListMekanik(@Header("Authorization") String token);

        /**
         * Both query values are required by name; passing null leaves that parameter out, and the
         * server then sees it as missing.
         */
        @GET("ServiceQuarotix/GetListMekanikByDistrictNRP")
        Call<List<ClsListMekanikQuarotix>> getListMekanikByDistrictNrp(@Header("Authorization") String token, @Query("district") String district, @Query("nrp") String nrp);

        /**
         * The body object is serialized to JSON by the converter registered on the Retrofit
         * instance; the declared Content-Type has to match that converter.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceQuarotix/ProgressWOMekanik")
        Call<ReturnValue> progressWOMekanik(@Header("Authorization") String token, @Body ClsQuarotixWODetail quarotixBody);

        /**
         * Same path family as the by-GL variant above but without "nrpgl"; keep the two parameter
         * orders in sync when editing either.
         */
        @GET("ServiceWos/ReadDataPendingGLnewwithexpired")
        Call<List<ClsWosListProgg>> readDataPendingGLWithExpired(@Header("Authorization") String token, @Query("user") String nrpGL,
                                      @Query("shift") String shift, @Query("status") String status,
                                      @Query("egi") String egi);

        @GET("ServiceWoi/ReadDataNeedApprovalMISHWOI")
        Call<List<ClsWoi>> readDataNeedApprovalMISHWOI(@Header("Authorization") String token);

        @GET("ServiceWos/ReadListGL")
        Call<List<ClsListGL>> readListGL(@Header("Authorization") String token);

        @GET("ServiceWoi/GetProfile")
        Call<ClsWoi> getProfile(@Header("Authorization") String token);

        @GET("ServiceWoi/ReadDataMaster")
        Call<ClsWoiMaster> getDataMasterWOI(@Header("Authorization") String token, @Query("site") String site);

        /**
         * The "Subcont" variant shares its body type with the non-subcont barcode update below;
         * only the path differs, so the caller chooses the route.
         */
        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateDataViaBarcodeSubcontAzure")
        Call<ReturnValue> updateDataViaBarcodeSubcontAzure(@Header("Authorization") String token, @Body ClsFTWCheckFatigue checkFatigueBody);

        @GET("ServiceDocs/GetListTransHeader")
        Call<List<ClsDocsTransHeader>> getListTransHeader(@Header("Authorization") String token);

        @GET("FTW/GetSpinnerShiftFatigueCheckSubcontAzure")
        Call<List<ClsSpinnerShiftFatigueCheck>> getSpinnerShiftFatigueCheckSubcontAzure(@Header("Authorization") String token);

        @GET("ServiceMaintex/ReadListNewMaintenanceAzure")
        Call<List<ClsMaintex>> readListNewMaintenanceAzure(@Header("Authorization") String token);

        /**
         * Sends the whole list as one JSON array in a single request; an empty list is still sent
         * as "[]".
         */
        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateApprovalMasalFCMandiri")
        Call<ReturnValue> updateApprovalMasalFCMandiri(@Header("Authorization") String token, @Body List<ClsFTWCheckFatigue> list);

        @GET("FPT/GetListUnitProdtyPredator")
        Call<List<ClsListSelisihProdty>> getListUnitProdtyPredator(@Header("Authorization") String token);

        @GET("ServiceGalvibex/GetListProductionHaulerByTanggal")
        Call<List<ClsGalvibexListProductionHauler>> getListProductionHaulerByTanggal(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceIMPocket/ReadListTopBuzer")
        Call<List<ClsQuavatraListDetail>> readListTopBuzer(@Header("Authorization") String token);

         /**
          * This line's extra leading space is only indentation and has no effect.
          */
         @GET("FTW/getFollowupPrediksiBandaraByPid")
        Call<ClsFTWFollowUpPrediksiBandara> getFollowupPrediksiBandaraByPid(@Header("Authorization") String token, @Query("pid") String pid);

        @GET("FTW/GetDataFatigueCheckSebelumMandiri")
        Call<List<ClsFTWCheckFatigue>> getDataFatigueCheckSebelumMandiri(@Header("Authorization") String token, @Query("disposal") String disposal,
                                         @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("FTW/GetDataFatigueCheckSebelumAzure")
        Call<List<ClsFTWCheckFatigue>> getDataFatigueCheckSebelumAzure(@Header("Authorization") String token, @Query("gl") String gl,
                                         @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("ServiceCAS/getDataDraratix")
        Call<List<ClsGalvibexDraratix>> getDataDraratix(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("loader") String loader);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/SinkronTimesProduksiAzure")
        Call<ReturnValue> sinkronTimesProduksiAzure(@Header("Authorization") String token, @Body List<ClsTimesTProduksiDetail> timesDetail);

        /**
         * Dates travel as raw strings in "tanggalawal" and "tanggalakhir"; no format is enforced
         * here, so the caller and server must agree on it.
         */
        @GET("ServiceWos/ReadWOByTanggalPeriodik")
        Call<List<ClsWosListProgg>> readWOByTanggalPeriodik(@Header("Authorization") String token,
                                      @Query("user") String userAuthority, @Query("status") String status,
                                      @Query("unit") String dispFleet, @Query("tanggalawal") String startDate, @Query("tanggalakhir") String endDate);

        @GET("ServiceMaintenance/GetListMaintenanceMyJob")
        Call<List<ClsMaintenance>> getListMaintenanceMyJob(@Header("Authorization") String token);

        @Headers({"Content-Type: application/json"})
        @POST("Ftw/SubmitApprovalFCMandiri")
        Call<ReturnValue> submitApprovalFCMandiri(@Header("Authorization") String token, @Body ClsFTWCheckFatigue approlFTW);

        @GET("ServiceMaintenance/GetListMaintenanceMyJobByCategoryTanggal")
        Call<List<ClsMaintenance>> getListMaintenanceMyJobByCategoryTanggal(@Header("Authorization") String token, @Query("category") String category, @Query("tanggal") String tanggal);

        /**
         * The path and parameters describe pending GL jobs by fleet, but the response type is
         * ClsPKHGL, and the converter maps the JSON into that class.
         */
        @GET("FPT/GetJobpendingGLByFTS")
        Call<ClsPKHGL> getJobPendingGLByFTS(@Header("Authorization") String token, @Query("fleet") String fleet,
                         @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("FTW/GetListStatusFTWInput")
        Call<List<ClsFTWStatusSpinner>> getListStatusFTWInput(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadSummaryVaksin")
        Call<List<ClsVaksin>> readSummaryVaksin(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceOCR/GetRefDisposalFleetAzure")
        Call<List<ClassRefDisposalFleet>> getRefDisposalFleetAzure(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadSpinnerVaksinLokasi")
        Call<List<ClsVaksin>> getSpinnervaksinLokasi(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadSpinnerVaksinJenis")
        Call<List<ClsVaksin>> getSpinnervaksinJenis(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadDataSyvoRoKaryawan")
        Call<ClsMess> getDataKaryawan(@Header("Authorization") String token);

        @GET("ServiceOCR/GetMapingGLDisposalAzure")
        Call<List<ClsMapingGLDisposal>> getOCRGLDisposalAzure(@Header("Authorization") String token, @Query("shift") String shift);

        @GET("ServiceHrga/getViewFlightNrp")
        Call<List<ClsTiket>> getViewFlightNrp(@Header("Authorization") String token);

        @GET("ServiceWos/getListSpinnerPeriod")
        Call<List<ClsDashboardRedoFilterPeriod>> getListSpinnerPeriod(@Header("Authorization") String token);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateMappingIFCFleet")
        Call<ReturnValue> updateMappingIFCFleet(@Header("Authorization") String token, @Body List<ClsFTWIFC> viewQFieldBody);

        /**
         * Mixes a JSON list body with a "status" query parameter; the same status applies to every
         * item in the list.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdateMessListApproval")
        Call<ReturnValue> updateMessListApproval(@Header("Authorization") String token, @Body List<ClsIzin> body, @Query("status") String status);

        @GET("ServiceIMPocket/GetQuavatraListGrafik")
        Call<List<ClsQuavatraListGrafik>> getQuavatraListGrafik(@Header("Authorization") String token, @Query("pointno") String pointno);

        @GET("ServiceTimes/ReadTimesNeedApprovalAzure")
        Call<List<ClsTimesVwProduksiHeader>> readTimesNeedApprovalAzure(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceDocs/GetListGLByDistrictJabatan")
        Call<List<ClsPilihGL>> getListGLByDistrictJabatan(@Header("Authorization") String token, @Query("district") String district, @Query("jabatan") String jabatan);

        /**
         * The lowercase "fpt" prefix differs from the "FPT" used elsewhere; whether the server
         * treats paths case-sensitively decides whether both forms reach the same route.
         */
        @GET("fpt/getDeviceIDRegistered")
        Call<ClsDeviceIDRegistered> getDeviceIDRegistered(@Header("Authorization") String token);

        @GET("ServiceIMPocket/GetBelnoTixByPid")
        Call<ClsPartBelnoTix> getBelnoTixByPid(@Header("Authorization") String token, @Query("pid") String pid);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/ProgressMekanik")
        Call<ReturnValue> progressMekanik(@Header("Authorization") String token, @Body ClsPartBelnoTix partBelnoTix);

        @GET("ServiceTimes/ReadDefaultValueAzure")
        Call<ClsTimesDefaultValue> readDefaultValueAzure(@Header("Authorization") String token, @Query("unit") String fleet, @Query("shift") String shift);

        @GET("ServiceTcal/GetListDaftarTeknisi")
        Call<List<ClsTcallUser>> getListDaftarTeknisi(@Header("Authorization") String token);

        @GET("ServiceMaintenance/GetMaintenanceSpinnerStatus")
        Call<List<ClsMaintenance>> getMaintenanceSpinnerStatus(@Header("Authorization") String token);

        @GET("ClusterGrader/Getlastdata")
        Call<List<ClsClusterGrader>> getClusterGraderData(@Header("Authorization") String token, @Query("user") String user);

        @GET("ClusterGrader/getjalan")
        Call<List<ClsClusterGraderSetting>> getClusterGraderJalan(@Header("Authorization") String token, @Query("jalan") String jalan);

        /**
         * A POST with no Content-Type header and no body; all four values, including the sequence
         * number "nourut", go as query strings.
         */
        @POST("ServiceRet/InsertData")
        Call<ReturnValue> insertRetData(@Header("Authorization") String token, @Query("noinspeksi") String noinspeksi,
                            @Query("worepair") String worepair, @Query("nourut") String nourut,
                            @Query("langkah") String langkah);

        /** A job step's note (RetDetailLangkahJob's send, or its hidden "Reject"), by the step's pid. */
        @POST("ServiceRet/SaveDetailJob")
        Call<ReturnValue> saveRetDetailJob(@Header("Authorization") String token, @Query("pid") String pid,
                                           @Query("note") String note);

        /**
         * Validation submit and reject send the same body type to different paths; the path alone
         * decides which action is taken.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/AjukanValidasi")
        Call<ReturnValue> ajukanValidasi(@Header("Authorization") String token, @Body ClsTcalListAlat body);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/RejectValidasi")
        Call<ReturnValue> rejectValidasi(@Header("Authorization") String token, @Body ClsTcalListAlat body);

        /**
         * The parameter is named accessToken here but plays the same role as token in the other
         * methods.
         */
        @GET("FPT/ReadPresentaseOGTotal")
        Call<ClsListGrade> readPresentaseOGTotal(@Header("Authorization") String accessToken, @Query("tanggal") String tanggal, @Query("kategori") String kategori);

        @GET("ServiceWos/ReadCloseLoopWo")
        Call<ClsCloseLoopWo> readCloseLoopWo(@Header("Authorization") String token, @Query("tanggal") String tanggal,
                                             @Query("shift") String shift);

        /**
         * Five filters are all passed as strings; any left null are left out of the URL rather
         * than sent blank.
         */
        @GET("ServiceTransport/ReadListSeatPulang")
        Call<List<ClsVwTransportListSeat>> readListSeatPulang(@Header("Authorization") String token, @Query("tanggal") String tanggal,
                                                              @Query("jampulang") String jamPulang, @Query("district") String district,
                                                              @Query("tujuan") String tujuan, @Query("bis") String bis);

        @GET("ServiceQuarotix/GetIndexRedoMekanik")
        Call<List<ClsDashboardRedo>> getIndexRedoMekanik(@Header("Authorization") String token, @Query("section") String section,
                                                         @Query("periode") String periode);

        /**
         * The "v1" parameter is passed through unchanged, with no meaning given in this file.
         */
        @GET("ServiceRim/ListR6")
        Call<List<ClsRimPendingJob>> getListR6(@Header("Authorization") String token, @Query("user") String user,
                                               @Query("v1") String v1);

        @GET("ServiceQuarotix/GetIndexSensitivitySummary")
        Call<ClsDashboardSensitivity> getIndexSensitivitySummary(@Header("Authorization") String token, @Query("section") String section,
                                                                 @Query("periode") String periode);

        @GET("ServiceTcal/getDataHistoryBySN")
        Call<ClsTcalHistory> getDataTcalHistory(@Header("Authorization") String token, @Query("pid") String pid);

        @GET("ServiceWos/GetLastUpdateEmob")
        Call<ClsListUnitProdty> getLastUpdateEmob(@Header("Authorization") String token);

        @GET("ServiceImPocket/GetListApprovalByPicAzure")
        Call<List<ClsImpageApprv>> getListApprAzure(@Header("Authorization") String token, @Query("modul") String modul);

        @GET("ServiceImPocket/GetListKategoriApprovalAzure")
        Call<List<ClsPageApproval>> getListKategoriApprovalAzure(@Header("Authorization") String token);

        @GET("ServiceMaintenance/GetListMaintenanceReviewJob")
        Call<List<ClsMaintenance>> getListMaintenanceReviewJob(@Header("Authorization") String token, @Query("status") String status);

        @GET("FTW/GetMandatoryPHD")
        Call<ClsFTWFoto> getMandatoryPHD(@Header("Authorization") String token);

        @GET("ServiceMaintenance/GetSpinnerForMaintenance")
        Call<List<ClsSpinnerMaintenance>> getSpinnerForMaintenance(@Header("Authorization") String token);

        /**
         * The response is wrapped in ClsFTWReturnValue rather than the shared ReturnValue used by
         * the update calls.
         */
        @GET("FTW/isHasInputNew")
        Call<ClsFTWReturnValue> isHasInputNew(@Header("Authorization") String token, @Query("nrp") String nrp);


        @GET("FTW/ReadDataShift")
        Call<List<ClsReportResultFTW>> getFTWData(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        /**
         * The Java parameter name plays no part in the request. Only the annotation's key
         * "status_fatigue" is sent.
         */
        @GET("FTW/getListFTWHSCSEX")
        Call<List<ClsReportResultFTWHSCS>> getFTWDataHSCS(
                @Header("Authorization") String bearerToken,
                @Query("status_fatigue") String statustatus_fatigue,
                @Query("pit") String pit,
                @Query("district") String district);

        @GET("FTW/GetDataStatusOffSiteSubcont")
        Call<ClsFTWOffsiteSubcont> getFTWOffSiteSubcontStatus(
                @Header("Authorization") String bearerToken);

        @GET("FTW/GetSpinnerShiftFatigueCheckAzure")
        Call<List<ClsSpinnerShiftFatigueCheck>> getFTWSpinnerShiftFatigueCheck(
                @Header("Authorization") String bearerToken);

        @GET("FTW/GetSummaryFatigueCheckMandiri")
        Call<List<ClsSummaryFatigueCheck>> getFTWSummaryFatigueCheckMandiri(
                @Header("Authorization") String bearerToken,
                @Query("shift") String shift,
                @Query("tanggal") String tanggal);

        @GET("FTW/GetSummaryFatigueCheckAllMandiri")
        Call<List<ClsSummaryFatigueCheck>> getFTWSummaryFatigueCheckAllMandiri(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal);

        @GET("FTW/getlistfollowupprediksifatiguebypid")
        Call<ClsFTWFollowUpPrediksiFatigue> getFollowUpPrediksiFatigue(
                @Header("Authorization") String bearerToken,
                @Query("pid") String pid);

        @GET("FTW/GetJamBangun")
        Call<ClsListJamBangun> getWakeUpTimes(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp);

        @GET("FTW/GetAlasanJKP")
        Call<List<ClsFTWJKPNol>> getAlasanJKP(
                @Header("Authorization") String bearerToken);

        @GET("FTW/getListFTWChangeshift")
        Call<List<ClsReportResultFTWHSCS>> getFTWChangeShift(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        @GET("FTW/GetJamtidurkemarin")
        Call<ClsJamTidur> getJamTidurKemarin(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp);

        @Headers("Content-Type: application/json")
        @POST("FTW/HapusCheckFatigue")
        Call<ReturnValue> addCheckFatigue2(
                @Header("Authorization") String bearerToken,
                @Body ClsFTWCheckFatigue _checkfatigue);

        @Headers("Content-Type: application/json")
        @POST("FTW/HapusCheckFatigueSubcontAzure")
        Call<ReturnValue> addCheckFatigueSubcont(
                @Header("Authorization") String bearerToken,
                @Body ClsFTWCheckFatigue _checkfatigue);

        /**
         * Sends the ClsFTWCheckFatigue body to the path in the annotation, whatever the method
         * name says.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/AddCheckFatigueAzure")
        Call<ReturnValue> deleteCheckFatigue2(
                @Header("Authorization") String bearerToken,
                @Body ClsFTWCheckFatigue _checkfatigue);

        @Headers("Content-Type: application/json")
        @POST("FTW/DeleteUserOPA")
        Call<ReturnValue> deleteUserOPA(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        /**
         * The whole list goes out as one JSON array in a single request. An empty list still
         * produces a request with an empty array body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceOCR/UpdateMappingGLDisposalAzure")
        Call<ReturnValue> PostMapingGlDisposal(
                @Header("Authorization") String bearerToken,
                @Body List<ClsMapingGLDisposal> clsMapingGLDisposal);

        @POST("ServiceWos/MappingGLtoWO")
        Call<ReturnValue> MapingGLtoWO(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp,
                @Query("nowo") String wo);

        @GET("ServiceWos/GetPrevillageAzure")
        Call<ClsWOSPrevilage> getPrivilege(
                @Header("Authorization") String bearerToken);

        /**
         * The next three endpoints take the same five parameters and return the same element type.
         * Only the path chooses which server-side filter applies.
         */
        @GET("ServiceWos/ReadDataPendingScPSVnew")
        Call<List<ClsWosListApprv>> getPendingScPSV(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp,
                @Query("shift") String shift,
                @Query("status") String statusfilter,
                @Query("egi") String egi);

        @GET("ServiceWos/ReadDataPendingScPSVnewwithexpired")
        Call<List<ClsWosListApprv>> getPendingScPSVExp(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp,
                @Query("shift") String shift,
                @Query("status") String statusfilter,
                @Query("egi") String egi);

        @GET("ServiceWos/ReadDataPendingScPSVnewwithexpiredstandby")
        Call<List<ClsWosListApprv>> getPendingScPSVExpStandby(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp,
                @Query("shift") String shift,
                @Query("status") String statusfilter,
                @Query("egi") String egi);

        @GET("ServiceOCR/GetMapingGLDisposal")
        Call<List<ClsMapingGLDisposal>> getMapingGLDisposal(
                @Header("Authorization") String bearerToken,
                @Query("shift") String shift);

        @GET("ServiceTransport/isHasInputTransport")
        Call<ClsFTWReturnValue> getIsHasInputTransport(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        /**
         * Date and period parameters are plain strings, passed through unchanged. Callers have to
         * format them the way the server expects, because no date conversion happens here.
         */
        @GET("ServiceTimes/ReadTimesReviewAzure")
        Call<List<ClsTimesVwProduksiHeader>> getTimesReviewAzure(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal);

        @GET("ServiceTimes/ReadMonthlyHMAzure")
        Call<ClsTimesVwProduksiHeader> getTotalHm(
                @Header("Authorization") String bearerToken,
                @Query("periode") String periode);

        /**
         * Sends the full list of production rows in one request. A server-side failure comes back
         * through ReturnValue or the HTTP status, not as an exception thrown from this
         * declaration.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/SinkronTimesHeaderAzure")
        Call<ReturnValue> addTimesHeaderAzure2(
                @Header("Authorization") String bearerToken,
                @Body List<ClsTimesTProduksi> clsTimesTProduksiList);

        @GET("ServiceTimes/ReadListCompanyAzure")
        Call<List<ClsTimesVwProduksiHeader>> getCompanyHeaders(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTimes/ReadListMyMonthlySpinnerAzure")
        Call<List<ClsTimesVwProduksiHeader>> getHmBulanan(
                @Header("Authorization") String bearerToken);

        /**
         * Identifies the record to remove only by the produksikode query value. A null code is
         * omitted from the URL.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusProduksiHeaderAzure")
        Call<ReturnValue> hapusProduksiHeaderAzure(
                @Header("Authorization") String bearerToken,
                @Query("produksikode") String produksikode);

        @GET("ServiceTimes/isHasNullTimesAzure")
        Call<ClsFTWReturnValue> isHasNullTimesAzure(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        @GET("ServiceAigis/GetListAigisMyJob")
        Call<List<ClsAigis>> getAigisMyJob(
                @Header("Authorization") String bearerToken);

        /**
         * Returns ClsListMekanikQuarotix items even though the path is under ServiceAigis. The
         * response type is decided by this declaration, not by the service prefix.
         */
        @GET("ServiceAigis/GetListNilaiByDistrictTanggal")
        Call<List<ClsListMekanikQuarotix>> GetListNilaiByDistrictTanggal(
                @Header("Authorization") String bearerToken,
                @Query("district") String district,
                @Query("tanggal") String tanggal);

        @GET("ServiceAigis/GetSpinnerForSprinklerAzure")
        Call<List<ClsSpinnerAigis>> GetSpinnerForSprinklerAzure(
                @Header("Authorization") String bearerToken);

        /**
         * Both "ServiceImPocket" and "ServiceIMPocket" spellings appear in these paths. They are
         * sent exactly as written, so whether they reach the same handler depends on the server's
         * case handling.
         */
        @GET("ServiceImPocket/ReadListOrder")
        Call<List<ClsMess>> getListOrderImbiz(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("gedung") String gedung,
                @Query("lantai") String lantai);

        @GET("ServiceImPocket/GetGrafikSuhuPeriodik")
        Call<List<ClsSuhu>> getSuhuimbiz(
                @Header("Authorization") String bearerToken,
                @Query("kamar") String kamar,
                @Query("periode") String periode);

        @GET("ServiceImPocket/ReadSesiMakan")
        Call<List<ClsMess>> getsesimakan(
                @Header("Authorization") String bearerToken);

        @GET("ServiceImPocket/ReadListStatusSTSHUPAzure")
        Call<List<ClsListST>> getliststatustshup(
                @Header("Authorization") String bearerToken);

        @GET("ServiceIMPocket/getdataskl")
        Call<List<ClsImPageSKL>> getdataskl(
                @Header("Authorization") String bearerToken);

        @GET("ServiceIMPocket/GetListMekanik")
        Call<List<ClsListMekanikBelnoTix>> GetListMekanik(
                @Header("Authorization") String bearerToken);

        /**
         * The generic var1 to var3 keys are positional. Swapping the arguments changes which value
         * the server receives under each key.
         */
        @GET("ServiceIMPocket/GetItemProgresSS")
        Call<List<ClsSSList>> getItemProgresSS(
                @Header("Authorization") String bearerToken,
                @Query("var1") String var1,
                @Query("var2") String var2,
                @Query("var3") String var3);

        /**
         * Same three query keys as getItemProgresSS. The only difference is POST, with no body.
         */
        @POST("ServiceIMPocket/UpdateProgressSS")
        Call<ReturnValue> UpdateProgressSS(
                @Header("Authorization") String bearerToken,
                @Query("var1") String var1,
                @Query("var2") String var2,
                @Query("var3") String var3);

        @GET("ServiceQuarotix/GetViewDetailForReview")
        Call<ClsVwQuarotixWODetail> GetViewDetailForReview(
                @Header("Authorization") String bearerToken,
                @Query("pid") String pid,
                @Query("pic") String pic);

        /**
         * Free-text keterangan is put into the query string. Retrofit percent-encodes it, but very
         * long text still makes the URL longer.
         */
        @POST("ServiceImPocket/UpdateStatusAlertRTS")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updatestatusalertrts(
                @Header("Authorization") String bearerToken,
                @Query("pid") String pid,
                @Query("kondisi") String kondisi,
                @Query("keterangan") String keterangan);

        @GET("ServiceIMPocket/GetListAbsenNRPDiajukan")
        Call<List<ClsPageATRList>> GetListAbsenNRPDiajukan(
                @Header("Authorization") String bearerToken);

        @GET("ServiceWoi/ReadListPerlambatan")
        Call<List<ClsWoiPerlambatan>> getWoiPerlambatan(
                @Header("Authorization") String bearerToken);

        @GET("ServicePHD/DashboardReviewDailyCuti")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailyCuti(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph);

        @GET("ServicePHD/DashboardReviewDailyDetailCuti")
        Call<List<ClsDashboardReviewMtbu>> DashboardDetailReviewDailyCuti(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph,
                @Query("dept") String deptcd);

        @GET("ServiceAlter/GetListDataAlterInOut")
        Call<List<ClsAlter>> getAlterIn2(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("lokasi") String lokasi);

        /**
         * The Java parameter names District and lokasi differ from the keys actually sent,
         * "district" and "dari". The keys in the annotations are what the server sees.
         */
        @GET("ServiceTransport/ReadListBisBerangkat")
        Call<List<ClsVwTransportListBis>> ReadListBisBerangkat(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("district") String District,
                @Query("dari") String lokasi,
                @Query("jamberangkat") String jam);

        /**
         * Used to check whether a seat on a given transport pid is already taken before one is
         * assigned. The answer is read from ClsFTWReturnValue.
         */
        @GET("ServiceTransport/isHasSeatedTransport")
        Call<ClsFTWReturnValue> getIsHasSeatedTransport(
                @Header("Authorization") String bearerToken,
                @Query("seat") String seat,
                @Query("pidtrans") String pidtrans);

        /**
         * Same shape as ReadListBisBerangkat, except the location key is "tujuan" and the time key
         * is "jampulang".
         */
        @GET("ServiceTransport/ReadListBisPulang")
        Call<List<ClsVwTransportListBis>> ReadListBisPulang(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("district") String District,
                @Query("tujuan") String lokasi,
                @Query("jampulang") String jam);

        @GET("ServiceTransport/ReadTransportTransPidBerangkat")
        Call<ClsTransportTrans> ReadTransportTransPidBerangkat(
                @Header("Authorization") String bearerToken,
                @Query("bis") String pidbis,
                @Query("tanggal") String tanggal,
                @Query("jamberangkat") String jam,
                @Query("dari") String dari);

        @GET("Lux/GetLux")
        Call<List<ClsLux>> getLux(
                @Header("Authorization") String bearerToken);

        @GET("Serviceimeet/GetAttdcMeeting")
        Call<List<ClsMETAttendance>> getAttdcMeeting(
                @Header("Authorization") String bearerToken,
                @Query("kode") String kdmeeting);

        @GET("Serviceimeet/GetTypeMeeting")
        Call<List<ClsMETTypeMeeting>> getTypeMeeting(
                @Header("Authorization") String bearerToken);

        @GET("Serviceimeet/GetDepMeeting")
        Call<List<ClsMETDept>> getDepMeeting(
                @Header("Authorization") String bearerToken);

        @GET("Serviceimeet/getplanruangbykode")
        Call<ClsMETPlanRuangan> getplanruangbykode(
                @Header("Authorization") String bearerToken,
                @Query("kode") String kode);

        @GET("ServiceRim/ListPart")
        Call<List<ClsInsertPart>> ListPart(
                @Header("Authorization") String bearerToken,
                @Query("sIdtrans") String sIdtrans);

        @GET("ServiceRim/ListR3")
        Call<List<ClsRimPendingJob>> getRimListR3(
                @Header("Authorization") String bearerToken,
                @Query("user") String user,
                @Query("v1") String value1);

        @GET("ServiceQuarotix/GetListApprovalLKM")
        Call<List<ClsListLKM>> getQuarotixListApproval(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal);

        @GET("ServiceQuarotix/GetListMekanikToday")
        Call<List<ClsMekanikToday>> getListMekanikToday(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        /**
         * This path is lower-case "ftw", unlike the "FTW" prefix used elsewhere. It is sent as
         * written.
         */
        @GET("ftw/GetList")
        Call<List<ClsFTWSubconListKaryawan>> GetListSubconFTW(
                @Header("Authorization") String bearerToken,
                @Query("company") String company);

        @GET("Amd/GetGrafikCol")
        Call<List<ClsAmdPredictive>> GetGrafikCol(
                @Header("Authorization") String bearerToken,
                @Query("unit") String unit);

        @GET("FPT/ReadListPeltenexUnitBytypespAzure")
        Call<List<ClsUnitSp>> getunitbytypesp(
                @Header("Authorization") String bearerToken,
                @Query("tipe") String tipe);

        @GET("FPT/ReadListPeltenexAreaAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexAreaAzure(
                @Header("Authorization") String bearerToken);

        @GET("FPT/ReadListPeltenexUnitAreaAzure")
        Call<List<ClsUnitArea>> ReadListPeltenexUnitAreaAzure(
                @Header("Authorization") String bearerToken);

        @GET("FPT/ReadGeffSpeedNolByTanggalShift")
        Call<List<ClsListGeffSpeedNol>> getgeffspeednolbytanggalshift(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("shift") String shift);

        @GET("FPT/GetKaryawanWajibPHD")
        Call<List<ClsDeviceIDRegistered>> getKaryawanWajibPHD(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        /**
         * The Java parameter unit is sent under the key "equipno".
         */
        @GET("FPT/getdataunitbypcsupport")
        Call<List<com.calnovik.general.model.ClsUnit>> getdataunitbypcsupport(
                @Header("Authorization") String bearerToken,
                @Query("user") String user,
                @Query("equipno") String unit);

        /**
         * Returns a single object rather than a list. When the server sends a JSON array here, the
         * converter fails to parse it and the Call reports an error.
         */
        @GET("FPT/GetWODailyByPKHCreated")
        Call<ClsFPTWODaily> getwodailybypkhcreated(
                @Header("Authorization") String bearerToken,
                @Query("wo") String wo,
                @Query("fleet") String fleet);

        @GET("ServicePH/GetDataPHActual")
        Call<ClsPHActual> GetDataPHActual(
                @Header("Authorization") String bearerToken,
                @Query("lokasi") String lokasi,
                @Query("district") String district);

        @GET("ServicePH/GetDataPHActualSpinner")
        Call<List<ClsPHActual>> GetDataPHActualSpinner(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        @GET("ServiceImPocket/ReadListDataGeff")
        Call<List<ClsListGeff>> getGeff(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTcal/GetListAlat")
        Call<List<ClsTcalListAlat>> getAlat(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTcal/GetMeasurementBySN")
        Call<ClsTcalListMeasurement> getMeasurementbysn(
                @Header("Authorization") String bearerToken,
                @Query("sn") String sn,
                @Query("tanggal") String tanggal);

        @GET("ServiceTcal/GetCalibrator")
        Call<List<ClsTcalListAlat>> GetCalibrator(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTcal/getHistoryBySN")
        Call<List<ClsTcalHistory>> getHistoryBySN(
                @Header("Authorization") String bearerToken,
                @Query("sn") String sn);

        /**
         * Takes only the token. It returns a single ClsGalritoReplikasi object, not a list.
         */
        @GET("FPT/ReadDataReplikasiGalrito")
        Call<ClsGalritoReplikasi> ReadDataReplikasiGalrito(
                @Header("Authorization") String bearerToken);

        @GET("FPT/GetLastUpdate")
        Call<ClsListUnitProdty> GetLastUpdate(
                @Header("Authorization") String bearerToken);


        @GET("ServiceQuarotix/GetViewListDataDetailByDate")
        Call<List<ClsVwQuarotixWODetail>> getQuarotixWODetailByDate(@Header("Authorization") String authorization,
                                                              @Query("date") String date);

        /**
         * Query values are URL-encoded by Retrofit, and a null argument drops that parameter from
         * the URL entirely instead of sending an empty value. An empty string, by contrast, is
         * still sent as "fleet=".
         */
        @GET("ServiceGalvibex/GetListProductionHaulerByTanggalFleet")
        Call<List<ClsGalvibexListProductionHauler>> getGalvibexListProductionHauler(@Header("Authorization") String authorization,
                                                              @Query("tanggal") String tanggal, @Query("fleet") String fleet);

        /**
         * Only the Java parameter name is "codeUnit"; the key actually sent is "CodeUnit" exactly
         * as written in the annotation. Renaming the parameter does not change the request, but
         * editing the annotation string does.
         */
        @GET("ATG/ReadDataUnit")
        Call<ClsDashboardATG> getDahboardATG(@Header("Authorization") String authorization,
                                             @Query("user") String user,
                                             @Query("CodeUnit") String codeUnit,
                                             @Query("period") String period);

        /**
         * The four parameters form the query string in declaration order. The same response type
         * is shared with ReadDataPulangNew, so any change to ClsTransportBookingBerangkat affects
         * both endpoints.
         */
        @GET("ServiceTransport/ReadDataBerangkatNew")
        Call<ClsTransportBookingBerangkat> ReadDataBerangkatNew(@Header("Authorization") String authorization,
                                                                @Query("tanggal") String tanggal,
                                                                @Query("district") String district,
                                                                @Query("domisili") String domisili,
                                                                @Query("shift") String shift);

        @GET("ServiceImPocket/ReadLastDataNrp")
        Call<ClsIzin> ReadLastDataNrp(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/isHasApproveMessID")
        Call<ClsFTWReturnValue> isHasApprovedMessID(@Header("Authorization") String authorization, @Query("nrp") String nrp);

        @GET("ServicePH/GetDataPHDurasiValve")
        Call<ClsPHDurasiValve> GetDataPHDurasiValve(@Header("Authorization") String authorization,
                                                    @Query("lokasi") String lokasi,
                                                    @Query("district") String district);

        @Headers("Content-Type: application/json")
        @POST("ServiceSepele/DaftarSP")
        Call<ReturnValue> DaftarSP(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/ReadHistoryTorriTiaByNrp")
        Call<List<ClsMess>> GetListHistoryMess(@Header("Authorization") String authorization,
                                               @Query("nrp") String nrp);

        @GET("Amd/GetAmd")
        Call<List<ClsAmd>> GetAmd(@Header("Authorization") String authorization);

        @GET("FPT/GetDeviceIdAzure")
        Call<List<ClsDeviceIDRegistered>> GetDeviceIDRegistered(@Header("Authorization") String authorization, @Query("param") String param);

        @GET("ServiceWoi/GetPerlambatanProblem")
        Call<List<ClsWoiPerlambatan>> GetWoiPerlambatanProblem(@Header("Authorization") String authorization);

        @GET("ServiceTcal/GetAlatBySNNoDist")
        Call<ClsTcalListAlat> GetAlatBySNNoDist(@Header("Authorization") String authorization, @Query("sn") String sn);

        /**
         * The values travel in the URL query rather than a body, even on this POST. The Java name
         * noInput is sent under the key "pid", so callers pass the pid value here.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceAppin/SubmitApproval")
        Call<ReturnValue> SubmitApprovalAppin(@Header("Authorization") String authorization,
                                              @Query("pid") String noInput,
                                              @Query("remarks") String remarks);

        /**
         * The parameters are ifc, shift and tanggal, in that order, and all are sent as query
         * values.
         */
        @GET("FTW/GetMapingIFCFleetByGLToRef")
        Call<List<ClsFTWIFC>> GetFleetIFCToRef(@Header("Authorization") String authorization,
                                               @Query("ifc") String ifc,
                                               @Query("shift") String shift,
                                               @Query("tanggal") String tanggal);

        @GET("ServiceTransport/ReadDataPulangNew")
        Call<ClsTransportBookingBerangkat> ReadDataPulangNew(@Header("Authorization") String authorization,
                                                             @Query("tanggal") String tanggal,
                                                             @Query("district") String district,
                                                             @Query("domisili") String domisili,
                                                             @Query("shift") String shift);

        /**
         * Path segments differ only in letter case across methods: ServiceIMPocket,
         * ServiceImPocket and ServiceImpocket. Retrofit sends each one exactly as written, so
         * unifying the case changes the request URL.
         */
        @GET("ServiceIMPocket/GetListAbsenNRP")
        Call<List<ClsPageATRList>> GetListAbsenNRP(@Header("Authorization") String authorization);

        @GET("PAC/GetDataUnitBygroup")
        Call<List<ClsPACPerbaikan>> GetDataUnitBygroup(@Header("Authorization") String authorization,
                                                       @Query("group") String group);

        /**
         * This POST declares no Content-Type header and has no body. Its two arguments are sent as
         * query parameters.
         */
        @POST("ServiceMaintex/CreateMaintexByDate")
        Call<ReturnValue> CreateMaintexByDate(@Header("Authorization") String authorization,
                                              @Query("nodok") String nodok,
                                              @Query("tanggal") String tanggal);

        @GET("ServiceIMPocket/GetBelnoTixList")
        Call<List<ClsPartBelnoTix>> GetBelnoTixList(@Header("Authorization") String authorization);

        @GET("ServiceAlter/GetListDataAlter")
        Call<List<ClsAlter>> GetListDataAlter(@Header("Authorization") String authorization, @Query("lokasi") String lokasi);

        @GET("ServiceQuarotix/GetViewListDataDetailAll")
        Call<List<ClsVwQuarotixWODetail>> GetListQUAROTIXAll(@Header("Authorization") String authorization);

        /**
         * The method name says WOHang SUM, but the path it calls is GetWHistoryDaily. The path
         * string is what gets requested, not the name.
         */
        @GET("ServiceIMPocket/GetWHistoryDaily")
        Call<ClsBigdataWOSUMDaily> GetBigdataWOHangSUM(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetDataKaryawanvsOPA")
        Call<ClsFTWOpa> GetFTWOpa(@Header("Authorization") String authorization);

        @GET("ServiceTransport/ReadListVwTransportTrans")
        Call<List<ClsVwTransportTrans>> ReadListVwTransportTrans(@Header("Authorization") String authorization, @Query("nrp") String nrp);

        @GET("ServiceSepele/GetListSepeleMyJobByDuaCategoryTanggal")
        Call<List<ClsSepele>> GetSepeleListMyJob(@Header("Authorization") String authorization,
                                                 @Query("category") String category,
                                                 @Query("tanggal") String tanggal);

        @GET("ServicePHD/DashboardReviewDailyDetailSubcont")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailyDetailSubcont(@Header("Authorization") String authorization,
                                                                             @Query("tanggal") String tanggal,
                                                                             @Query("seph") String seph,
                                                                             @Query("dept") String dept);

        @GET("ServiceTransport/ReadDataSeat")
        Call<List<ClsTransportDetailBooking>> GetTransportDetailBooking(@Header("Authorization") String authorization,
                                                                        @Query("tanggal") String tanggal,
                                                                        @Query("bis") String bis,
                                                                        @Query("dari") String dari,
                                                                        @Query("jamberangkat") String jamberangkat);

        @GET("ServiceTimes/ReadListP2hAzure")
        Call<List<ClsTimesP2H>> GetTimesP2HCheckListTodayAzure(@Header("Authorization") String authorization);

        @GET("FTW/GetSpinnerUnit")
        Call<List<ClsWosUnitActLoc>> GetFTWSpinnerUnit(@Header("Authorization") String authorization,
                                                       @Query("district") String district);

        @GET("ServicePHD/DashboardReviewDailyCutiSubcont")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailyCutiSubcont(@Header("Authorization") String authorization,
                                                                           @Query("tanggal") String tanggal,
                                                                           @Query("seph") String seph);

        @GET("ServiceIMPocket/GetBelnoTixListMio")
        Call<List<ClsPartBelnoTix>> GetP2HBelnoTixList(@Header("Authorization") String authorization);

        /**
         * This POST sends the nrp as a URL query parameter rather than a JSON body, despite the
         * Content-Type header.
         */
        @Headers("Content-Type: application/json")
        @POST("FPT/DeleteDeviceIdAzure")
        Call<ReturnValue> DeleteDeviceIdAzure(@Header("Authorization") String authorization,
                                              @Query("nrp") String nrp);

        @GET("ServiceMaintex/ReadListBacklogAzure")
        Call<List<ClsMaintex>> GetDataMaintexAzure(@Header("Authorization") String authorization);

        @GET("FTW/getListFTWDepartemen")
        Call<List<ClsReportResultFTW>> GetDepartemenByDistrict(@Header("Authorization") String authorization,
                                                               @Query("district") String district);

        @GET("ServiceIMPocket/GetWOHang")
        Call<List<ClsBigdataWOHang>> GetBigdataWOHang(@Header("Authorization") String authorization);

        @GET("ServiceTimes/ReadPerpotonganDelayAzure")
        Call<List<ClsTimesTLostTime>> GetPerpotonganDelayAzure(@Header("Authorization") String authorization,
                                                               @Query("produksikode") String produksikode);

        /**
         * The key here is "remark", whereas SubmitApprovalAppin sends "remarks". Each key is sent
         * exactly as written.
         */
        @POST("ServiceMaintex/SubmitApproval")
        Call<ReturnValue> SubmitApprovalMaintexAzure(@Header("Authorization") String authorization,
                                                     @Query("pidtransheader") String pidtransheader,
                                                     @Query("remark") String remark);

        /**
         * The three filters are sent as query values, and the response is a list that may be
         * empty.
         */
        @GET("FTW/GetDataFatigueCheckSebelumSubcontAzure")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckSebelumSubcontAzure(@Header("Authorization") String authorization,
                                                                              @Query("tanggal") String tanggal,
                                                                              @Query("perusahaan") String perusahaan,
                                                                              @Query("shift") String shift);

        /**
         * All four filters are optional at the HTTP level, because a null argument drops that key
         * from the request. The response is a single object, not a list.
         */
        @GET("ServiceTimes/Readp2hAzure")
        Call<ClsTimesP2H> GetTimesP2HCheckListTodayByNRPAsRemarksAzure(@Header("Authorization") String authorization,
                                                                       @Query("nrp") String nrp,
                                                                       @Query("tanggal") String tanggal,
                                                                       @Query("shift") String shift,
                                                                       @Query("unit") String unit);

        @GET("FPT/GetListUnitProdty")
        Call<List<ClsListUnitProdty>> GetListUnitProdty(@Header("Authorization") String authorization);

        @GET("FTW/GetDataFTWByNrp")
        Call<ClsReportResultFTW> GetDataFTWByNRP2(@Header("Authorization") String authorization,
                                                  @Query("nrp") String nrp);

        @GET("ServiceTransport/ReadListRouteByBisTanggal")
        Call<List<ClsTransportRoute>> ReadListRouteByBisAndTanggal(@Header("Authorization") String authorization,
                                                                   @Query("bis") String bis,
                                                                   @Query("tanggal") String tanggal);

        @GET("ServicePHD/GetPrevillagePHD")
        Call<ClsPrevPHD> GetPrevillagePHD(@Header("Authorization") String authorization);

        /** A supervisor's validation of a task (its main-view text): ONCHECK, or EVAKUASI with a note. */
        @POST("ServicePHD/submitApproval")
        Call<ReturnValue> submitApproval(@Header("Authorization") String authorization, @Query("textmainview") String textMainView,
                                         @Query("status") String status, @Query("keterangan") String keterangan);

        /**
         * The Java name filterValue is sent under the key "var1".
         */
        @GET("ServiceIMPocket/GetDataFilterSutu")
        Call<List<ClsImPageSutu>> GetDataFilterSutu(@Header("Authorization") String authorization,
                                                    @Query("var1") String filterValue);

        @GET("FPT/GetListFrontSubstandard")
        Call<List<ClsVwFrontSubstandard>> GetListFrontSubstandard(@Header("Authorization") String authorization);

        /**
         * This POST sends the pid in the query string and has no body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/HapusOrderanTorriTia")
        Call<ReturnValue> HapusOrderanTorriTia(@Header("Authorization") String authorization, @Query("pid") String pid);

        @GET("ServiceImPocket/ReadListOrderByNrp")
        Call<List<ClsMess>> getOrdersByNrp(@Header("Authorization") String token, @Query("nrp") String nrp);

        @GET("ServiceImPocket/ReadListOrderByType")
        Call<List<ClsMess>> getExcellentOrders(@Header("Authorization") String token, @Query("type") String type);

        @GET("ServiceTcal/getHistoryAll")
        Call<List<ClsTcalHistory>> getListTCALHistoryAll(@Header("Authorization") String authorization);

        @GET("ServiceWos/GetDataMaterial")
        Call<List<ClsMappingMaterial>> GetDataMaterial(@Header("Authorization") String authorization, @Query("user") String user);

        @GET("FTW/GetSummaryFatigueCheckAzure")
        Call<List<ClsSummaryFatigueCheck>> GetSummaryFatigueCheck(@Header("Authorization") String authorization, @Query("shift") String shift, @Query("tanggal") String tanggal);

        @GET("FTW/GetSKLByDistrictPeriodeNrp")
        Call<ClsFTWDownloadIPO> GetSKLByDistrictPeriodeNrp(@Header("Authorization") String authorization,
                                                           @Query("district") String district,
                                                           @Query("periode") String periode,
                                                           @Query("nrp") String nrp);

        /**
         * Five values are sent, and any null among them is omitted from the query.
         */
        @GET("ServiceWos/ReadDataPendingGLButuhValidasinew")
        Call<List<ClsWosListProgg>> GetPendingGLButuhValidasinew(@Header("Authorization") String authorization, @Query("user") String user, @Query("shift") String shift, @Query("status") String status, @Query("egi") String egi);

        @GET("ServiceImPocket/DashboardReviewBarcodeDailyAzure")
        Call<List<ClsMess>> DashboardReviewBarcodeDailyAzure(@Header("Authorization") String authorization);

        /**
         * Despite its method name, this calls FPT/ReadCekUnitspAzure and returns a single ClsUnit.
         */
        @GET("FPT/ReadCekUnitspAzure")
        Call<ClsUnit> CekUnitSPUsingUNASede(@Header("Authorization") String authorization, @Query("unit") String unit);

        /**
         * The query keys "sNosn" and "sYear" are case-sensitive and must keep that exact spelling.
         */
        @GET("ServiceRim/GetSNJCS")
        Call<List<ClsNoJcs>> GetSNJCS(@Header("Authorization") String authorization,
                                      @Query("sNosn") String sNosn, @Query("sYear") String sYear);

        @GET("FTW/GetUserOPAWearable")
        Call<List<ClsDeviceIDRegistered>> GetUserOPAWearable(@Header("Authorization") String authorization);

        @GET("FTW/GetDataFatigueCheckByIFC")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckByIFC(@Header("Authorization") String authorization, @Query("gl") String gl);

        @GET("PAC/getlastdata")
        Call<List<ClsPACDashboard>> GetPACLastData(@Header("Authorization") String authorization);

        @GET("ServiceTimes/ReadHmAkhirAzure")
        Call<ClsTimesTProduksi> getProduksiEndTime(@Header("Authorization") String authorization,
                                                       @Query("unit") String unit);

        @GET("ServiceImPocket/ReadDataWearable")
        Call<List<ClsListOPA>> readDataWearable(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/ReadDataWearableByNRP")
        Call<ClsListOPA> readDataWearableByNRP(@Header("Authorization") String authorization, @Query("nrp") String nrp);

        @GET("ServiceWos/ReadGalritoUnit")
        Call<List<ClsWosUnitDetail>> readGalritoUnit(@Header("Authorization") String authorization);

        @GET("ServiceWos/ReadGalritoUnitByUnit")
        Call<ClsWosUnitDetail> readGalritoUnitByUnit(@Header("Authorization") String authorization, @Query("unit") String unit);

        @GET("ServiceWos/ReadListGalritoUnitByUnit")
        Call<List<ClsWosUnitDetail>> readListGalritoUnitByUnit(@Header("Authorization") String authorization, @Query("unit") String unit);

        @GET("ServiceTimes/ReadListMyTimesheetAzure")
        Call<List<ClsTimesVwProduksiHeader>> readListMyTimesheetAzure(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);

        @GET("ServiceAlter/GetListDataLokasi")
        Call<List<ClsAlterSummary>> GetListDataLokasi(@Header("Authorization") String authorization);

        @GET("FPT/GetCheckinArea")
        Call<List<ClsCheckinArea>> GetCheckinAreaList(@Header("Authorization") String authorization, @Query("district") String district);

        /**
         * ListR1 and ListR10 use the same keys and response type, and differ only in the path.
         */
        @GET("ServiceRim/ListR1")
        Call<List<ClsRimPendingJob>> ListR1(@Header("Authorization") String authorization, @Query("user") String user, @Query("v1") String v1);

        @GET("FPT/getglroad")
        Call<List<ClsGL>> GetListGLRoad(@Header("Authorization") String authorization, @Query("user") String user, @Query("nama") String nama, @Query("nrp") String nrp);

        /**
         * All four values, including the free-text remark, are URL-encoded into the query string,
         * so long remarks lengthen the URL and there is no request body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceQuarotix/ApproveLKM")
        Call<ReturnValue> ApproveLKMQTIMA(@Header("Authorization") String authorization, @Query("wo") String wo, @Query("nrpmek") String nrpmek, @Query("adj") String adj, @Query("remark") String remark);

        @GET("ServiceIMPocket/getdataijin")
        Call<List<ClsImPageIzin>> GetIzinPagePocket(@Header("Authorization") String authorization);

        @GET("ServiceAigis/GetListAigisReviewJob")
        Call<List<ClsAigis>> GetListAigisReviewJob(@Header("Authorization") String authorization, @Query("status") String status);

        /**
         * The argument order here is tanggal then shift. GetSummaryFatigueCheck takes shift before
         * tanggal, so callers passing positional strings must match each method's order.
         */
        @GET("FTW/GetDataFatigueCheckIFCByDate")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckIFCByDate(@Header("Authorization") String authorization,
                                                                    @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("FTW/GetTidakInputFTWSubcontTwoWeeks")
        Call<ClsFTWJumlahBelumInput> GetTidakInputFTWSubcontTwoWeeks(@Header("Authorization") String authorization);

        @GET("ServiceAlter/GetListDataLokasiSummary")
        Call<List<ClsAlterSummaryBusLV>> GetListDataLokasiSummary(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);

        @GET("ServiceOCR/GetGLMultiDisposal")
        Call<ClsMapingGLDisposal> GetGLMultiDisposal(@Header("Authorization") String authorization);

        @GET("ServiceTcal/GetAlatFromEllipse")
        Call<ClsTcalAssetNo> GetAlatNoAssetEllipse(@Header("Authorization") String authorization,
                                                   @Query("noasset") String noasset);

        @GET("ServiceMaintex/ReadListBacklog")
        Call<List<ClsMaintex>> GetMaintexBacklog(@Header("Authorization") String authorization);

        @GET("ServiceImpocket/P2HListCompany")
        Call<List<ClsP2HDashboardReviewMtbu>> GetP2HListCompany(@Header("Authorization") String authorization,
                                                                @Query("tanggal") String tanggal);

        @GET("ServiceRim/ListR10")
        Call<List<ClsRimPendingJob>> ListR10(@Header("Authorization") String authorization,
                                             @Query("user") String user,
                                             @Query("v1") String v1);


        //IMPOCKET
        @GET("ServiceImPocket/GetDetailKaryawanPageNrp")
        Call<ClsPage> getKaryawanPageByNrp(@Header("Authorization") String auth, @Query("nrp") String nrp);

        /**
         * Paths have no leading slash, so they resolve relative to the base URL's path. Adding a
         * leading slash would drop any path segment in the base URL. Paths are sent exactly as
         * written, including case.
         */
        @GET("Serviceimeet/getkaryawan")
        Call<List<ClsMETKaryawan>> getImeetKaryawanList(@Header("Authorization") String auth);

        @GET("FTW/GetFotoFTW")
        Call<ClsFTWFoto> getFtwFoto(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @Headers({"Content-Type: application/json",})
        @POST("FPT/HapusTanggalNullFtwInput")
        Call<ReturnValue> deleteNullFtwInputDate(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("FTW/GetIsOPA")
        Call<ClsFTWOpa> getIsOpa(@Header("Authorization") String auth);

        /**
         * Retrofit omits a query parameter whose argument is null. Passing null therefore sends
         * the request without "param", which is not the same as sending an empty value.
         */
        @GET("FTW/GetUserOPA")
        Call<List<ClsDeviceIDRegistered>> getUserOpaList(@Header("Authorization") String auth,
                                                         @Query("param") String param);

        @GET("FTW/GetUserNonOPA")
        Call<List<ClsDeviceIDRegistered>> getUserNonOpaList(@Header("Authorization") String auth);

        @Headers({"Content-Type: application/json",})
        @POST("FTW/HapusMappingGLFatigueCheckSubcont")
        Call<ReturnValue> deleteGlFatigueMapping(@Header("Authorization") String auth,
                                                 @Query("pid") String pid);

        @GET("FTW/isHasInputSubcont")
        Call<ClsFTWReturnValue> isHasSubcontInput(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("FTW/GetDataFTWByNrps")
        Call<ClsFTWSubconListStatusFTW> getFtwSubcontStatusByNrp(@Header("Authorization") String auth,
                                                                 @Query("nrp") String nrp);

        @GET("FTW/GetDataSettinganToday")
        Call<ClsFTWSettinganToday> getSettingToday(@Header("Authorization") String auth);

        @GET("FTW/GetSummaryFTW")
        Call<ClsFTWResume> getFtwSummary(@Header("Authorization") String auth,
                                         @Query("district") String district,
                                         @Query("shift") String shift);

        /**
         * The query key is "gl" even though the Java parameter is named nik. Only the annotation
         * value reaches the server, so renaming the parameter is harmless, but changing the string
         * is not.
         */
        @GET("FTW/GetDataFatigueCheckSubcont")
        Call<List<ClsFTWCheckFatigue>> getFatigueCheckSubcont2(@Header("Authorization") String auth,
                                                               @Query("gl") String nik,
                                                               @Query("perusahaan") String perusahaan);

        @GET("ServiceOCR/getdatafleetAzure")
        Call<List<ClsFTWCheckFatigue>> readFleetFatigueByShift(@Header("Authorization") String auth,
                                                               @Query("shift") String shift);

        @GET("ServiceOCR/GetGLMultiDisposalAzure")
        Call<ClsMapingGLDisposal> getGlMultiDisposal(@Header("Authorization") String auth);

        @GET("ServiceOCR/GetMapingGLDisposalByNRPAzure")
        Call<List<ClsMapingGLDisposal>> getGlDisposalMappingByNrp(@Header("Authorization") String auth,
                                                                  @Query("nrp") String nrp,
                                                                  @Query("shift") String shift);

        /**
         * The Java name nrp is sent under the key "gl". The same holds for the subcontractor
         * variant below, which also sends "perusahaan".
         */
        @GET("FTW/GetDataFatigueCheckAzure")
        Call<List<ClsFTWCheckFatigue>> getFatigueCheckAzure(@Header("Authorization") String auth,
                                                            @Query("gl") String nrp);

        @GET("FTW/GetDataFatigueCheckSubcontAzure")
        Call<List<ClsFTWCheckFatigue>> getFatigueCheckSubcontAzure(@Header("Authorization") String auth,
                                                                   @Query("gl") String nrp,
                                                                   @Query("perusahaan") String perusahaan);

        /**
         * Four filters are sent as separate keys. A null filter is dropped from the URL rather
         * than sent blank.
         */
        @GET("FTW/getListFTWHSCS")
        Call<List<ClsReportResultFTWHSCS>> getFtwHscsReport(@Header("Authorization") String auth,
                                                            @Query("status_fatigue") String status_fatigue,
                                                            @Query("pit") String pit,@Query("district") String district,@Query("fleet") String fleet);

        //ATG
        @GET("ATG/GetDataByCodeUnitTanggal")
        Call<List<ClsATGDashboard>> getAtgDataByUnitDate(@Header("Authorization") String authorization, @Query("user") String nrp, @Query("CodeUnit") String codeUnit, @Query("tanggal") String tanggal);

        //WOI
        @GET("ServiceWoi/ReadDataIBSPerEgiUnit")
        Call<ClsWoi> readWoiIbsPerEgiUnit(@Header("Authorization") String auth,
                                          @Query("egi") String egi,
                                          @Query("unit") String unit,
                                          @Query("periode") String periode);

        /**
         * planwhibs travels as a query string value, not in a JSON body, despite the JSON
         * Content-Type. Retrofit URL-encodes it.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceWos/UpdatePlanWhIBS")
        Call<ReturnValue> updateplanwhibs(@Header("Authorization") String auth,
                                          @Query("periode") String periode,
                                          @Query("egi") String egi,
                                          @Query("planwhibs") String planwhibs);

        @GET("ServiceWos/ReadDataPendingDhEngnew")
        Call<List<ClsWosListApprv>> readPendingDhEngnew(@Header("Authorization") String authorization,
                                                        @Query("user") String user,
                                                        @Query("shift") String shift,
                                                        @Query("status") String status,
                                                        @Query("egi") String egi);

        /**
         * Same parameters as the previous method. Only the endpoint differs, so the two can be
         * swapped just by choosing the method.
         */
        @GET("ServiceWos/ReadDataPendingDhEngnewwithexpired")
        Call<List<ClsWosListApprv>> readPendingDhEngnewWithExpired(@Header("Authorization") String authorization,
                                                                   @Query("user") String user,
                                                                   @Query("shift") String shift,
                                                                   @Query("status") String status,
                                                                   @Query("egi") String egi);

        @GET("ServiceWos/ReadDataWoA")
        Call<ClsWosListApprv> readWoA(@Header("Authorization") String auth, @Query("var1") String var1);

        @Headers({"Content-Type: application/json",})
        @POST("ServiceWos/UpdateStandby")
        Call<ReturnValue> updateStandby(@Header("Authorization") String auth, @Query("nowo") String nowo);

        /**
         * The endpoint is the bare "ServiceWos/Get". The district query is the only thing that
         * selects the data.
         */
        @GET("ServiceWos/Get")
        Call<List<ClsWossUnitLoc>> getWossUnitLocByDistrict(@Header("Authorization") String auth,
                                                            @Query("district") String district);

        //PAC
        @GET("PAC/GetListWo")
        Call<List<ClsPACListWo>> getPacWoList(@Header("Authorization") String auth);

        //FPT
        @GET("FPT/GetFleetHauler")
        Call<ClsListMapingFleetHauler> getFleetHaulerMapping(@Header("Authorization") String auth, @Query("hauler") String hauler);

        @GET("FPT/ReadListGradeDetail")
        Call<List<ClsListGrade>> readListGradeDetail(@Header("Authorization") String auth, @Query("segmentjalan") String segmentjalan, @Query("tanggal") String tanggal);

        @GET("FPT/GetUnitOperator")
        Call<ClsListSettingOperatorPrimary> getUnitOperator(@Header("Authorization") String authorization,
                                                            @Query("unit") String unit);

        @GET("FPT/getdataunitbyloader")
        Call<List<ClsFPTListFleet>> getFleetUnitsByLoader(@Header("Authorization") String authorization,
                                                          @Query("user") String user,
                                                          @Query("equipno") String equipno);

        //FTW
        @GET("ftw/GetListSubcontBelumFTW")
        Call<List<ClsFTWSubconListKaryawan>> getSubcontPendingFtwList(@Header("Authorization") String authorization, @Query("company") String company,  @Query("status_input") String status_input);

        @GET("FTW/GetListDataJKPNolByNRPPeriode")
        Call<List<ClsFTWJKPNol>> getJkpNolByPeriod(@Header("Authorization") String authorization,
                                                   @Query("periode") String periode);

        @GET("FTW/GetIpoByDistrictPeriodeNrp")
        Call<ClsFTWDownloadIPO> getFtwIpoByDistrictPeriod(@Header("Authorization") String authorization,
                                                          @Query("district") String district,
                                                          @Query("periode") String periode,
                                                          @Query("nrp") String nrp);

        /**
         * This method shares ClsFTWDownloadIPO as its response type with the FTW IPO call. Changes
         * to that model affect both endpoints.
         */
        @GET("ServiceQuarotix/GetSlipSIMDownload")
        Call<ClsFTWDownloadIPO> getSlipSimDownload(@Header("Authorization") String authorization,
                                                   @Query("district") String district,
                                                   @Query("periode") String periode,
                                                   @Query("nrp") String nrp);

        @GET("FTW/GetMyData")
        Call<ClsFTWJKPNol> getFtwMyJkp(@Header("Authorization") String authorization);

        @GET("FTW/GetMandatoryMenuFTW")
        Call<ClsFTWFoto> getFtwMandatoryMenu(@Header("Authorization") String authorization);

        //TRANSPORT
        @GET("ServiceTransport/GetTransportPrevillage")
        Call<ClsTransportPrevilage> getTransportPrivilege(@Header("Authorization") String authorization);

        /**
         * tujuan and jam are plain strings. Any formatting of the time is the caller's job,
         * because Retrofit only URL-encodes the value.
         */
        @GET("ServiceTransport/ReadKuotaPulang")
        Call<ClsTransportKuota> readTransportKuotaPulang(@Header("Authorization") String authorization,@Query("tujuan") String tujuan,@Query("jam") String jam);

        @GET("ServiceTransport/ListFleetTransportGantiBis")
        Call<List<ClsTransportGantiBis>> listTransportGantiBisFleet(@Header("Authorization") String authorization);

        @GET("ServiceTransport/ReadListRouteTrans")
        Call<List<ClsTransportRoute>> readTransportRoutes(@Header("Authorization") String authorization);

        //AIGIS
        @GET("ServiceAigis/GetListAigisMyJobByCategoryTanggal")
        Call<List<ClsAigis>> getAigisJobsByCategory(@Header("Authorization") String authorization,
                                                    @Query("category") String category,@Query("tanggal") String tanggal);

        //ALTER
        @GET("ServiceAlter/GetListBenderaAlter")
        Call<List<ClsListBenderaAlter>> getBenderaAlterList(@Header("Authorization") String authorization, @Query("lokasi") String lokasi);

        //DOKUMEN
        @GET("ServiceDocs/GetListTransHeaderByObserver")
        Call<List<ClsDocsTransHeader>> getDocsTransHeaderByObserver(@Header("Authorization") String authorization, @Query("nrp") String nrp, @Query("targetnrp") String targetnrp,@Query("tanggal") String tanggal);

        //TIMES
        @GET("ServiceTimes/Readp2h")
        Call<ClsTimesP2H> readP2hTimes(@Header("Authorization") String authorization, @Query("nrp") String nrp, @Query("tanggal") String tanggal,@Query("shift") String shift,@Query("unit") String unit);

        /**
         * remark goes in the URL query. Retrofit percent-encodes spaces and symbols, but long text
         * still lengthens the URL.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceTimes/UpdateApprovalP2H")
        Call<ReturnValue> updateP2hApproval(@Header("Authorization") String authorization, @Query("pid") String pid, @Query("remark") String remark);

        @GET("ServiceTimes/ReadListBreakdownAzure")
        Call<List<ClsTimesTBreakdown>> readBreakdownList(@Header("Authorization") String authorization, @Query("kodeproduksi") String kodeproduksi);

        @GET("ServiceTimes/ReadListWhAzure")
        Call<List<ClsTimesVwProduksiDetail>> readWhProduksiDetail(@Header("Authorization") String authorization, @Query("produksikode") String produksikode);

        //SALAM SEPELE
        @GET("ServiceSepele/GetSepeleSpinnerStatus")
        Call<List<ClsSepele>> getSepeleSpinnerStatus(@Header("Authorization") String authorization);

        @GET("ServiceSepele/GetListPengurusSP")
        Call<List<ClsSepele>> getSepeleManagerList(@Header("Authorization") String authorization);

        @GET("ServiceSepele/GetSpinnerForSepele")
        Call<List<ClsSpinnerSepele>> getSepeleSpinner(@Header("Authorization") String authorization);

        //MAIN TEX
        @GET("ServiceMaintex/ReadListDokByNodok")
        Call<List<ClsMaintex>> readMaintexDocsByNo(@Header("Authorization") String authorization, @Query("nodok") String nodok);

        /**
         * This is a GET that returns a ReturnValue. It takes three query keys, and any of them is
         * dropped if null.
         */
        @GET("ServiceMaintex/PengecekanTransItemAzure")
        Call<ReturnValue> checkMaintexTransItem(@Header("Authorization") String authorization, @Query("pidtransheader") String pidtransheader,
                                                @Query("nodok") String nodok, @Query("district") String district);

        /**
         * This POST declares no Content-Type header and no body. Unlike the other POSTs, it sends
         * only the Authorization header and query parameters.
         */
        @POST("ServiceMaintex/SubmitJamMaintexAzure")
        Call<ReturnValue> submitMaintexJamAzure(@Header("Authorization") String authorization, @Query("pidtransheader") String pidtransheader,
                                                @Query("jamstart") String jamstart, @Query("jamstop") String jamstop);

        /*QUAROTIX*/
        @GET("ServiceQuarotix/GetListDataHeaderByDate")
        Call<List<ClsQuarotixWOHeader>> getQuarotixWoHeadersByDate(@Header("Authorization") String authorization,
                                                             @Query("date") String date);

        @GET("ServiceQuarotix/GetListDataHeader")
        Call<List<ClsQuarotixWOHeader>> getQuarotixWoHeaders(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/GetViewListDataDetail")
        Call<List<ClsVwQuarotixWODetail>> getQuarotixWoDetailView(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/GetListDetailDashboardRedo")
        Call<List<ClsDetailDashboardRedo>> getQuarotixRedoDashboardDetails(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/getListSpinnerSect")
        Call<List<ClsDashboardRedoFilterSection>> getQuarotixSectionSpinner(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/getListSpinnerPeriod")
        Call<List<ClsDashboardRedoFilterPeriod>> getQuarotixPeriodSpinner(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/GetIndexLeadTimeMekanik")
        Call<List<ClsDashboardLeadTime>> getLeadTimeMekanikIndex(@Header("Authorization") String authorization,
                                                                 @Query("section") String section,
                                                                 @Query("periode") String periode);

        @GET("ServiceQuarotix/GetListMekanik")
        Call<List<ClsListMekanikQuarotix>> getQuarotixMekanikList(@Header("Authorization") String authorization);

        /*TCAL*/
        @GET("ServiceTcal/GetTyreBySN")
        Call<ClsTcalListTyre> getTyreBySn(@Header("Authorization") String authorization,
                                          @Query("sn") String sn);

        @GET("ServiceRet/ReadListLuka")
        Call<List<ClsRetListLuka>> readListLuka(@Header("Authorization") String authorization);

        /**
         * Both sn and status go as query parameters. The JSON Content-Type is declared even though
         * no body is attached.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceRet/Approve")
        Call<ReturnValue> approveRet(@Header("Authorization") String auth,
                                              @Query("sn") String sn,
                                              @Query("status") String status);

        //TOWER LAMP
        @GET("ServiceIMPocket/GetBelnoTixListByTanggal")
        Call<List<ClsPartBelnoTix>> getBelnoTixListByDate(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);

        @Headers({"Content-Type: application/json",})
        @POST("ServiceImPocket/UpdateApprovalMasalAzure")
        Call<ReturnValue> updateApprovalMasalAzure(@Header("Authorization") String auth,
                                                   @Body List<ClsImpageApprv> lst_in);

        //R4
        @GET("ServiceRim/ListR4")
        Call<List<ClsRimPendingJob>> listRimR4Jobs(@Header("Authorization") String authorization,
                                                   @Query("user") String user,
                                                   @Query("v1") String v1);

        /**
         * The query key is "sIdtrans", matching the Java name, including its lowercase prefix.
         */
        @GET("ServiceRim/GetIdtrans")
        Call<ClsIdtrans> getIdtrans(@Header("Authorization") String authorization, @Query("sIdtrans") String sIdtrans);

        @GET("ServiceRim/GetAllSN")
        Call<List<ClsNoJcs>> getAllSn(@Header("Authorization") String authorization);

        /*MESS*/
        @GET("ServiceImPocket/ReadPrevillageMessEx")
        Call<ClsMess> readMessPrivilege(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/ReadKuotaBusPriode")
        Call<List<ClsPageKuotaBus>> readBusQuotaByPeriod(@Header("Authorization") String authorization,
                                                         @Query("periode") String periode);

        @GET("ServiceImPocket/ReadIsCanOrder")
        Call<ClsMess> readCanOrder(@Header("Authorization") String auth);

        /*SUHU*/
        @GET("ServiceImPocket/GetSpinnerKamar")
        Call<List<ClsSuhu>> getSuhuRoomSpinner(@Header("Authorization") String authorization);

        /**
         * kamar selects the room whose temperature series is returned. The room list comes from
         * getSuhuRoomSpinner, which uses the same ClsSuhu type.
         */
        @GET("ServiceImPocket/GetGrafikSuhu")
        Call<List<ClsSuhu>> getSuhuGraph(@Header("Authorization") String authorization,
                                     @Query("kamar") String kamar);

        /**
         * This POST has no body and no query parameters. Beyond the endpoint itself, the
         * Authorization header is the only input the server receives.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceImPocket/InsertPocketSyvoRoKonfirmasi")
        Call<ReturnValue> confirmPocketPack(@Header("Authorization") String auth);

        //Geffistasi
        @GET("ServiceImPocket/ReadListDataGeffDetail")
        Call<List<ClsListGeff>> readGeffDetailList(@Header("Authorization") String auth, @Query("unit") String unit, @Query("tanggal") String tanggal, @Query("shift") String shift, @Query("lokasi") String lokasi);

        //Quavatra
        @GET("ServiceIMPocket/GetQuavatraListDetail")
        Call<List<ClsQuavatraListDetail>> getQuavatraListDetail(@Header("Authorization") String auth,
                                                            @Query("pointno") String pointno);

        /**
         * The path segment "GETWoProcessSum" is uppercase-prefixed and is sent unchanged.
         */
        @GET("ServiceIMPocket/GETWoProcessSum")
        Call<ClsChartWO> getWoProcessSum(@Header("Authorization") String auth);

        @GET("ServiceWos/ReadPlanPaUaByunit")
        Call<ClsWosUnitActLoc> readPlanPaUaByUnit(@Header("Authorization") String auth,
                                                  @Query("unit") String unit);

    }

    /** The error code under the failure text (as setErrorCode). */
    public static void showErrorCode(Context context, int errorCode, TextView tvError) {
        setErrorCode(context, errorCode, tvError);
    }

    /** A server text for display: "" for null. */
    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    /** The value, or the default when it is null or empty. */
    public static String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** The pull-to-refresh spinner's colours (as setHelperRefreshColors). */
    public static void setupRefreshLayout(com.calnovik.onepama.helper.CustomSwipeToRefresh srl) {
        setHelperRefreshColors(srl);
    }

    /** Rewrites a date text from one pattern to another; an unparseable text gives "". */
    public static String formatDate(String fromPattern, String toPattern, String value) {
        return app.util.DateFormatter.format(fromPattern, toPattern, value);
    }

    /** An info message whose OK button runs the listener (e.g. retry, or close the screen). */
    public static void showMessageDialog(Context context, String msg, SweetAlertDialog.OnSweetClickListener listener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("Info");
        dialog.setContentText(msg);
        dialog.setConfirmText("OK");
        dialog.setConfirmClickListener(listener);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** A titled info message, closed by OK. */
    public static void showMessageDialog(Context context, String title, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(msg);
        dialog.setConfirmText("OK");
        dialog.show();
    }

    /** A warning with its message whose OK button runs the listener. */
    public static void showAlertDialog(Context context, String msg, SweetAlertDialog.OnSweetClickListener listener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("Perhatian");
        dialog.setContentText(msg);
        dialog.setConfirmText("OK");
        dialog.setConfirmClickListener(listener);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** A titled question; "Ya" runs the listener, "Tidak" closes it. */
    public static void showConfirmDialog(Context context, String title, String msg, SweetAlertDialog.OnSweetClickListener listener) {
        showProblemBanner(context, title, msg, "Ya", "Tidak", listener);
    }

    /** A titled question with its two buttons; the first runs the listener, the second closes it. */
    public static void showProblemBanner(Context context, String title, String message, String btnOK, String btnNo, SweetAlertDialog.OnSweetClickListener onclick) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setConfirmText(btnOK);
        dialog.setCancelText(btnNo);
        dialog.showCancelButton(true);
        dialog.setConfirmClickListener(onclick);
        dialog.show();
    }

    /** A titled message with one button, which runs the listener. */
    public static void showSingleButtonDialog(Context context, String title, String message, String btnOK, SweetAlertDialog.OnSweetClickListener onclick) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setConfirmText(btnOK);
        dialog.showCancelButton(false);
        dialog.setConfirmClickListener(onclick);
        dialog.show();
    }
}
