package lpi.api;

import com.calnovik.onepama.jiep.lpi.model.ClsApprovalP2;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseLPI;

import java.util.HashMap;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import v.b;
import v.o_2;
import v.s.f_2;
import v.s.i_2;
import v.s.n_2;
import v.s.s_2;

/**
 * Builds the client for the LPI service endpoints. Every endpoint in the interface takes the raw
 * Authorization header value as its first argument, so callers must pass the complete token
 * string, including any scheme prefix the server expects.
 */
public class LpiApiFactory {

    /**
     * Makes a fresh client on each call; nothing here caches it, so callers that want to reuse one
     * must keep the returned instance themselves.
     */
    public static LpiApi createLpiApi() {
        // The same builder is handed to both helpers below and its d field is read afterwards, so
        // it has to be one instance through all three steps.
        o_2.b builder = new o_2.b();
        // Adds the "bu_lpi" key and the shared app URL to the builder with the value 300, then
        // gets a factory back from the builder it configured.
        v.r.a.a factory = ViewUtils.executeRequest(ViewUtils.addQueryParam("bu_lpi", ApiUrls.appUrl, builder, 300), builder);
        // The string "factory == null" is passed along with the factory, which fits a null check
        // on the factory at this point. The result is cast to LpiApi, so the class argument has to
        // stay LpiApi.class.
        return (LpiApi) ViewUtils.registerAndResolve(factory, "factory == null", builder.d, factory, builder, LpiApi.class);
    }

    /**
     * Endpoint methods use f_2 or n_2 on the path, i_2 for the Authorization header, s_2 for named
     * parameters, and v.s.a for a map body. The names given to s_2 must match the server spelling,
     * including "dstrik" in getListLpi and "strLokasi" in getKeteranganLokasi.
     */
    public interface LpiApi {
        // ServiceLPI/GetApprovalP2
        @f_2("ServiceLPI/GetApprovalP2")
        b<ClsApprovalP2.ClsResponse> getApprovalP2(@i_2("Authorization") String token);

        // ServiceLPI/GetLPIDetail
        @f_2("ServiceLPI/GetLPIDetail")
        b<ClsResponseLPI> getLpiDetail(@i_2("Authorization") String token,
                                       @s_2("no_insiden") String noInsiden);

        // ServiceLPI/GetDept
        @f_2("ServiceLPI/GetDept")
        b<ClsResponseCreate> getDept(@i_2("Authorization") String token,
                                     @s_2("distrik") String dist,
                                     @s_2("div") String div);

        // ServiceLPI/GetListLPI
        @f_2("ServiceLPI/GetListLPI")
        b<ClsResponseLPI> getListLpi(@i_2("Authorization") String token,
                                     @s_2("dstrik") String dstrik,
                                     @s_2("thn") String tahun,
                                     @s_2("bln") String bulan,
                                     @s_2("status") String status);

        // ServiceLPI/DeleteDataJenisInsiden
        @n_2("ServiceLPI/DeleteDataJenisInsiden")
        b<ClsResponseCreate> deleteJenisInsiden(@i_2("Authorization") String token, @v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetMasterLPI
        @f_2("ServiceLPI/GetMasterLPI")
        b<ClsResponseLPI> getMasterLpi(@i_2("Authorization") String token);

        // ServiceLPI/GetDivisi
        @f_2("ServiceLPI/GetDivisi")
        b<ClsResponseCreate> getDivisi(@i_2("Authorization") String token,
                                       @s_2("distrik") String dist);

        // ServiceLPI/GetDataKaryawan
        @f_2("ServiceLPI/GetDataKaryawan")
        b<ClsResponseCreate> getDataKaryawan(@i_2("Authorization") String token,
                                             @s_2("status") String status,
                                             @s_2("nrp") String nrp);

        // ServiceLPI/AddDataJenisInsiden
        @n_2("ServiceLPI/AddDataJenisInsiden")
        b<ClsResponseCreate> addJenisInsiden(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> body);

        // ServiceLPI/GetSketsa
        @n_2("ServiceLPI/GetSketsa")
        b<ClsResponseCreate> getSketsa(@i_2("Authorization") String token, @s_2("no") String noInsiden);

        // ServiceLPI/DeletePenjelasanKerusakan
        @n_2("ServiceLPI/DeletePenjelasanKerusakan")
        b<ClsResponseCreate> deletePenjelasanKerusakan(@i_2("Authorization") String token, @v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetMasterLPIPage2
        @f_2("ServiceLPI/GetMasterLPIPage2")
        b<ClsResponseCreate> getMasterLpiPage2(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/DeleteSketsa
        @n_2("ServiceLPI/DeleteSketsa")
        b<ClsResponseCreate> deleteSketsa(@i_2("Authorization") String token, @v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetMasterLPIPage1
        @f_2("ServiceLPI/GetMasterLPIPage1")
        b<ClsResponseCreate> getMasterLpiPage1(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/AddInsidenAlat
        @n_2("ServiceLPI/AddInsidenAlat")
        b<ClsResponseCreate> addInsidenAlat(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetRincianKerusakan
        @f_2("ServiceLPI/GetRincianKerusakan")
        b<ClsResponseCreate> getRincianKerusakan(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/SubmitApprovalP2
        @n_2("ServiceLPI/SubmitApprovalP2")
        b<ClsResponseCreate> submitApprovalP2(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> body);

        // ServiceLPI/GetPicArea
        @f_2("ServiceLPI/GetPicArea")
        b<ClsResponseCreate> getPicArea(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/DeletePicArea
        @n_2("ServiceLPI/DeletePicArea")
        b<ClsResponseCreate> deletePicArea(@i_2("Authorization") String token, @v.s.a HashMap<String, Object> body);

        // ServiceLPI/GetDetailKaryawan
        @f_2("ServiceLPI/GetDetailKaryawan")
        b<ClsResponseCreate> getDetailKaryawan(@i_2("Authorization") String token,@s_2("nrp") String nrp);

        // ServiceLPI/SubmitPage2
        @n_2("ServiceLPI/SubmitPage2")
        b<ClsResponseCreate> submitPage2(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> body);

        // ServiceLPI/GetDataJenisInsiden
        @f_2("ServiceLPI/GetDataJenisInsiden")
        b<ClsResponseCreate> getDataJenisInsiden(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/DeleteRincianKerusakan
        @n_2("ServiceLPI/DeleteRincianKerusakan")
        b<ClsResponseCreate> deleteRincianKerusakan(@i_2("Authorization") String token, @v.s.a HashMap<String, Object> body);

        // ServiceLPI/GetCompany
        @f_2("ServiceLPI/GetCompany")
        b<ClsResponseCreate> getCompany(@i_2("Authorization") String token,@s_2("kategori") String kategori);

        // ServiceLPI/AddRincianKerusakan
        @n_2("ServiceLPI/AddRincianKerusakan")
        b<ClsResponseCreate> addRincianKerusakan(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> body);

        // ServiceLPI/GetDataUnit
        @f_2("ServiceLPI/GetDataUnit")
        b<ClsResponseCreate> getDataUnit(@i_2("Authorization") String token,@s_2("unit") String unit);

        // ServiceLPI/AddSketsa
        @n_2("ServiceLPI/AddSketsa")
        b<ClsResponseCreate> addSketsa(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetKeteranganLokasi
        @f_2("ServiceLPI/GetKeteranganLokasi")
        b<ClsResponseCreate> getKeteranganLokasi(@i_2("Authorization") String token,@s_2("strLokasi") String lokasi);

        // ServiceLPI/AddPenjelasanKerusakan
        @n_2("ServiceLPI/AddPenjelasanKerusakan")
        b<ClsResponseCreate> addPenjelasanKerusakan(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetInsidenAlat
        @f_2("ServiceLPI/GetInsidenAlat")
        b<ClsResponseCreate> getInsidenAlat(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/SavePage1
        @n_2("ServiceLPI/SavePage1")
        b<ClsResponseCreate> savePage1(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);

        // ServiceLPI/GetPenjelasanKerusakan
        @f_2("ServiceLPI/GetPenjelasanKerusakan")
        b<ClsResponseCreate> getPenjelasanKerusakan(@i_2("Authorization") String token,@s_2("no") String no);

        // ServiceLPI/UpdatePage1
        @n_2("ServiceLPI/UpdatePage1")
        b<ClsResponseCreate> updatePage1(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);

        // ServiceLPI/DeleteInsidenAlat
        @n_2("ServiceLPI/DeleteInsidenAlat")
        b<ClsResponseCreate> deleteInsidenAlat(@i_2("Authorization") String token, @v.s.a HashMap<String, Object> body);

        // ServiceLPI/AddPicArea
        @n_2("ServiceLPI/AddPicArea")
        b<ClsResponseCreate> addPicArea(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);

        // ServiceLPI/SavePage2
        @n_2("ServiceLPI/SavePage2")
        b<ClsResponseCreate> savePage2(@i_2("Authorization") String token,@v.s.a HashMap<String, Object> params);
    }
}
