/*
 * Fills the PDF preview screen's two lists from the server response. On a successful response with
 * a body, it stores the whole result on the preview, then builds a PdfListAdapter for the event
 * list and for the training list, each only when that section is present. An error status or empty
 * body leaves the lists unchanged, and a network failure only prints a stack trace.
 */
package app.welneza;

import com.calnovik.general.jiep.welneza.activity.PreviewPdf;
import com.calnovik.general.jiep.welneza.model.ClsListPdf;

import app.welneza.adapter.PdfListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewPdfCallback implements Callback<ClsListPdf> {

    public final PreviewPdf preview;

    public PreviewPdfCallback(PreviewPdf preview) {
        this.preview = preview;
    }

    @Override
    public void onResponse(Call<ClsListPdf> call, Response<ClsListPdf> response) {

        if (response.isSuccessful()){
            ClsListPdf pdfList = response.body();

            if (pdfList != null){
                preview.pdfList = pdfList;

                if (preview.pdfList.getEvent_pdf() != null){
                    preview.eventAdapter = new PdfListAdapter(preview,preview.pdfList.getEvent_pdf());
                    preview.eventList.setAdapter(preview.eventAdapter);
                }

                if (preview.pdfList.getTraining_pdf() != null){
                    preview.trainingAdapter = new PdfListAdapter(preview,preview.pdfList.getTraining_pdf());
                    preview.trainingList.setAdapter(preview.trainingAdapter);
                }
            }

        }
    }

    @Override
    public void onFailure(Call<ClsListPdf> call, Throwable t) {
        t.printStackTrace();
    }
}
