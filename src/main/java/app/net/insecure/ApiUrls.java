/*
 * Holds server base addresses and a default map point as public static fields for other code to
 * read. None is final, so reassigning one changes it for every later reader in the process. The
 * API base addresses end in a slash, which Retrofit needs in order to join relative paths.
 */
package app.net.insecure;

import com.google.android.gms.maps.model.LatLng;

public class ApiUrls {

    public static String coreUrl = "https://core.company.example/api/";
    public static String coreAzUrl = "https://az-core.company.example/api/";
    public static String appUrl = "https://app.company.example/api/";
    public static String ocelUrl = "https://portal.company.example/ocel/api/";
    public static String appAzUrl = "https://az-app.company.example/api/";
    public static String siteUrl = "https://site.company.example/api/";
    public static String ftwSiteUrl = "https://portal.company.example/ftwsite/api/";
    public static String fileUrl = "https://file.company.example/api/";
    public static String fileBaseUrl = "https://file.company.example/";
    public static String baseUrl = "https://app.company.example/";
    /** The service address that photo calls name as BASE_URL (ServiceCalvoto/GetPhoto ...). */
    public static String BASE_URL = "https://site.company.example/api/";
    public static String highRiskUrl = "https://portal.company.example/highrisk/api/";
    public static String reportUrl = "https://report.company.example/";

    /**
     * Ends with a url= parameter, so a document address is appended directly; evidenceUrl likewise
     * takes a value after path=.
     */
    public static String docsViewerUrl = "https://docs.google.com/gview?embedded=true&url=";

    public static String newsImageUrl = "https://apism.company.example/newsimg/";

    /**
     * LatLng takes latitude first, then longitude.
     */
    public static LatLng defaultLocation = new LatLng(-6.197526, 106.915426);

    public static String evidenceUrl = "https://apimobile.company.example:27941/api/ServiceDeklarasi/GetFotoEvidence?path=";
    public static String sapFileCryptUrl = "https://file.company.example/api/SAP/GetFileCrypt";

    public static String localTestUrl = "http://192.168.0.150:9501/";
    public static String weatherUrl = "https://www.accuweather.com/en/id/";
}
