/*
 * Fills the risalah detail screen from a PustakaDetailResponse. A network failure, an HTTP error
 * or a missing body all end the same way: the progress layout is hidden and the failed-connection
 * layout is shown. On success, onResponse copies the header fields, the plan dates of the four
 * steps and the contents of steps 1 to 4 into the view's text widgets. It then appends the cell
 * members to the view's anggotaSels list, reveals viewContainer and stores risalahPath on the
 * view. Every widget is read from the view passed to the constructor, so those fields must be set
 * on the view before the response arrives.
 */
package ui.pustakarisalah.callbacks;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.pustakaRisalah.PustakaDetailResponse;
import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.cdo.model.registrasi.LangkahTiga;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PustakaRisalahDetailCallback implements Callback<PustakaDetailResponse> {

    public final PustakaRisalahView view;

    public PustakaRisalahDetailCallback(final PustakaRisalahView pustakaRisalahView) {
        this.view = pustakaRisalahView;
    }

    @Override
    public void onFailure(Call<PustakaDetailResponse> call, Throwable t) {
        // The throwable goes to ViewUtils.appendThrowable with a builder that starts with "what is
        // = " and the tag "Error"; the screen then switches to the same failed-connection state as
        // an unusable response.
        ViewUtils.appendThrowable(t, ViewUtils.newBuilder("what is = "), "Error");
        view.progressLayout.setVisibility(View.GONE);
        view.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<PustakaDetailResponse> call, Response<PustakaDetailResponse> response) {
        // Every later line reads from the body, and in Retrofit the body is null for non-2xx
        // responses. So both HTTP errors and empty replies stop here, and no text field is
        // touched.
        if (!response.isSuccessful() || response.body() == null) {
            view.progressLayout.setVisibility(View.GONE);
            view.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        // 1. HEADER
        view.intiIdText.setText(response.body().getData().getNILAI_INTI_ID());
        view.namaSelText.setText(response.body().getData().getNAMA_SEL());
        view.judulText.setText(response.body().getData().getJUDUL());
        // Dates are passed to ApiContainer.formatDate with the patterns dd-MM-yyyy and
        // dd-MMM-yyyy, a numeric month and an abbreviated month name in date-pattern terms.
        view.dateRegistrationText.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getREGISTERATION_DATE()));
        view.kategoriText.setText(response.body().getData().getKATEGORI_NI_DESC());
        view.bestToBestText.setText(response.body().getData().getBEST_TO_BEST());
        // An id and a name are joined as "id | name"; for id 12 and name A the text is "12 | A".
        view.pelatihText.setText(response.body().getData().getPU_SEL_ID() + " | " + response.body().getData().getPU_SEL_NAME());
        view.ketuaText.setText(response.body().getData().getKETUA_SEL_ID() + " | " + response.body().getData().getKETUA_SEL_NAME());
        view.pelatihText.setText(response.body().getData().getNOTULEN_SEL_ID() + " | " + response.body().getData().getNOTULEN_SEL_NAME());
        // Each step row shows its planned start and end as "start | end", both formatted with the
        // same pattern pair as the registration date.
        view.startEndL1Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH1_PLAN_STARTDATE())
                            + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH1_PLAN_ENDDATE()));
        view.startEndL2Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH2_PLAN_STARTDATE())
                + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH2_PLAN_ENDDATE()));
        view.startEndL3Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH3_PLAN_STARTDATE())
                + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH3_PLAN_ENDDATE()));
        view.startEndL4Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH4_PLAN_STARTDATE())
                + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH4_PLAN_ENDDATE()));

        // Langkah 1
        view.problemPerformanceText.setText(response.body().getData().getLANGKAH_1().getPROBLEM_PERFORMANCE());
        view.problemPerilakuText.setText(response.body().getData().getLANGKAH_1().getPROBLEM_PERILAKU());
        // The count is turned into text with String.valueOf and the position is appended after one
        // space, so a count of 3 gives "3 " followed by the position text.
        String preobjectPerubahanText = String.valueOf(response.body().getData().getLANGKAH_1().getJUMLAH_OBJECT_PERUBAHAN()) + " "
                + response.body().getData().getLANGKAH_1().getPOSISI_OBJECT_PERUBAHAN();
        view.objectPerubahanText.setText(preobjectPerubahanText);

        // Each of the three step 1 results is prefixed with "After : ". String concatenation turns
        // a null description into "After : null" rather than failing.
        String targetPerilakuText = "After : " + response.body().getData().getLANGKAH_1().getTARGET_PERILAKU_DESC();
        view.targetPerilakuText.setText(targetPerilakuText);
        String changeMgt = "After : " + response.body().getData().getLANGKAH_1().getCHANGE_MGT_DESC_FULL();
        view.changeMgtText.setText(changeMgt);
        String performanceDescFull = "After : " + response.body().getData().getLANGKAH_1().getPERFORMANCE_DESC_FULL();
        view.performanceText.setText(performanceDescFull);

        // Langkah 2
        String resultInput2 = "";
        // Step 2 descriptions are joined in list order, each followed by a space and a newline.
        // Two items a and b give "a \nb \n", and an empty list leaves the field empty.
        for (LangkahDua langkahDua : response.body().getData().getLANGKAH_2()) {
            resultInput2 = resultInput2 + langkahDua.getLANGKAH_DESC() + " \n";
        }
        view.langkah2Input.setText(resultInput2);

        String resultInput3 = "";
        // Step 3 uses the same joining as step 2, so its text also ends with " \n" after the last
        // item.
        for (LangkahTiga langkahTiga : response.body().getData().getLANGKAH_3()) {
            resultInput3 = resultInput3 + langkahTiga.getLANGKAH_DESC() + " \n";
        }
        view.langkah3Input.setText(resultInput3);

        // Langkah 4
        view.perilakuBeforeText.setText(response.body().getData().getLANGKAH_4().getPERILAKU_BEFORE_DESC());
        // Step 4 fills before, target and after texts for three areas, with one getter per widget
        // and no formatting.
        view.perilakuTargetText.setText(response.body().getData().getLANGKAH_4().getPERILAKU_TARGET_DESC());
        view.perilakuAfterText.setText(response.body().getData().getLANGKAH_4().getPERILAKU_AFTER_DESC());
        view.cmgtAfterText.setText(response.body().getData().getLANGKAH_4().getCHANGE_MGT_AFTER());
        view.cmgtTargetText.setText(response.body().getData().getLANGKAH_4().getCHANGE_MGT_TARGET());
        view.cmgtBeforeText.setText(response.body().getData().getLANGKAH_4().getCHANGE_MGT_BEFORE());
        view.performanceAfterText.setText(response.body().getData().getLANGKAH_4().getPERFORMANCE_AFTER_DESC());
        view.performanceBeforeText.setText(response.body().getData().getLANGKAH_4().getPERFORMANCE_BEFORE_DESC());
        view.performanceTargetText.setText(response.body().getData().getLANGKAH_4().getPERFORMANCE_TARGET_DESC());

        // Members are appended to whatever anggotaSels already holds, so a second successful
        // response on the same view adds them again. The adapter is then told that its data set
        // changed.
        view.anggotaSels.addAll(response.body().getData().getANGGOTA_SEL());
        view.adapter.notifyDataSetChanged();

        // The content container is shown only after every field above has been filled.
        view.progressLayout.setVisibility(View.GONE);
        view.viewContainer.setVisibility(View.VISIBLE);
        // The path is kept on the view for later use. Logging it through String.valueOf prints
        // "null" for a missing path instead of throwing.
        view.risalahPath = response.body().getData().getRISALAH_PATH();
        Log.d("RISALAH PATH", String.valueOf(view.risalahPath));
    }
}
