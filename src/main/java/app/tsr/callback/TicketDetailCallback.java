/*
 * Fills the ticket view on the approval screen from a ClsApprovalHelper reply. After dismissing
 * loadingDialog, it checks the HTTP status and then the body's status flag. It copies seven lists
 * of ClsViewTsr rows into the activity's views, one group of fields per list, and shows an info
 * dialog for each list that is empty. Last, it builds an ImageSliderAdapter over the image list,
 * stores it in activity.sliderAdapter and attaches it to imageSlider. A network failure or a
 * non-2xx reply only shows an error dialog.
 */
package app.tsr.callback;

import android.util.Log;

import com.calnovik.tsrmobile.activity.TsrApprovalActivity;
import com.calnovik.tsrmobile.helper.ClsApprovalHelper;
import com.calnovik.tsrmobile.models.ClsViewTsr;
import com.smarteist.autoimageslider.IndicatorAnimations;

import java.util.List;

import app.ticket.ImageSliderAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketDetailCallback implements Callback<ClsApprovalHelper> {

    public final TsrApprovalActivity activity;

    public TicketDetailCallback(TsrApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsApprovalHelper> call, Throwable t) {
        activity.loadingDialog.dismiss();
        // The failure is only logged under the GetTicket tag. Unlike ApprovalResultCallback, this
        // callback leaves the activity open.
        Log.d("GetTicket", t.toString());
        ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                " Atau silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<ClsApprovalHelper> call, Response<ClsApprovalHelper> response) {
        // The dialog is dismissed before any branch so that it is closed before any field or
        // message appears.
        activity.loadingDialog.dismiss();
        // the body is null for unsuccessful responses
        if (response.body() != null){
            Log.d("GetTicket", response.body().getRemark());
        }
        // Success is judged by the HTTP status first, and the body's own status flag is checked
        // only after that.
        if (response.isSuccessful()){
            ClsApprovalHelper helper = response.body();
            if (helper.getStatus()){
                List<ClsViewTsr> dataTicket = helper.getViewTicket();
                List<ClsViewTsr> dataUnitApplication = helper.getViewUnitApplication();
                List<ClsViewTsr> dataUnitComponent = helper.getViewUnitComponent();
                List<ClsViewTsr> dataTroubleReport = helper.getViewTroubleReport();
                List<ClsViewTsr> dataAnalysis = helper.getViewAnalysis();
                List<ClsViewTsr> dataFailure = helper.getViewFailureSummary();
                List<ClsViewTsr> dataPic = helper.getViewPic();
                // dataImages is a raw List that is passed as is to ImageSliderAdapter. Its size
                // also decides the indicator setting below.
                List dataImages = helper.getTsrImage();

                // Each loop rewrites the same fields on every pass, so the last row wins when a
                // list holds several. With two ticket rows, codeNumber ends up showing the second
                // row's value.
                if (dataTicket.size() != 0){
                    for (ClsViewTsr tsr : dataTicket){
                        activity.codeNumber.setText(tsr.getCodeNumber());
                        activity.machineMaker.setText(tsr.getMachineMaker());
                        activity.machineModel.setText(tsr.getMachineModel());
                        activity.machineSn.setText(tsr.getMachineSn());
                        activity.engineModel.setText(tsr.getEngineModel());
                        activity.engineSn.setText(tsr.getEngineSn());
                    }
                }else{
                    // An empty section does not stop the others. Each empty list raises its own
                    // info dialog, so three empty sections give three dialogs while the remaining
                    // sections still fill.
                    ApiContainer.showTitledDialog(activity, "Info", "Data Unit Tidak Ada !");
                }

                if (dataUnitApplication.size() != 0){
                    for (ClsViewTsr tsr : dataUnitApplication){
                        activity.location.setText(tsr.getLocation());
                        activity.workApplication.setText(tsr.getWorkApplication());
                        activity.enviroCondition.setText(tsr.getEnviroCondition());
                        activity.groundCharacter.setText(tsr.getGroundCharacter());
                        activity.operationCode.setText(tsr.getOperationCode());
                    }
                }else{
                    ApiContainer.showTitledDialog(activity, "Info", "Data Unit Application Tidak Ada !");
                }

                if (dataUnitComponent.size() != 0){
                    for (ClsViewTsr tsr : dataUnitComponent){
                        activity.componentCode.setText(tsr.getComponentCode());
                        activity.componentSection.setText(tsr.getCodeComponentSection());
                        activity.subComponent.setText(tsr.getSubComponent());
                        activity.symptomProblem.setText(tsr.getSymptomProblem());
                    }
                }else{
                    ApiContainer.showTitledDialog(activity, "Info", "Data Unit Component Tidak Ada !");
                }

                if (dataTroubleReport.size() != 0){
                    for (ClsViewTsr tsr : dataTroubleReport){
                        // The dates and the hour meter are passed to setText as the getters return
                        // them. No formatting happens here.
                        activity.troubleDate.setText(tsr.getTroubleDate());
                        activity.correctionDate.setText(tsr.getCorrectionDate());
                        activity.hoursMeter.setText(tsr.getHoursMeter());
                        activity.partNumber.setText(tsr.getPartNumber());
                        activity.partsCausingFailure.setText(tsr.getPartsCausingFailure());
                        // A null getLifetimeSparepart() is shown as empty text.
                        activity.lifetimeSparepart.setText(tsr.getLifetimeSparepart() == null ? "" : tsr.getLifetimeSparepart().toString());
                    }
                }else{
                    ApiContainer.showTitledDialog(activity, "Info", "Data Trouble Report Tidak Ada !");
                }

                if (dataAnalysis.size() != 0){
                    for (ClsViewTsr tsr : dataAnalysis){
                        activity.trouble.setText(tsr.getTrouble());
                        activity.analysis.setText(tsr.getAnalysis());
                        activity.action.setText(tsr.getAction());
                        activity.preventive.setText(tsr.getPreventive());
                        // isControlable shows exactly what getIsControlable() returns.
                        activity.isControlable.setText(tsr.getIsControlable());
                    }
                }else{
                    ApiContainer.showTitledDialog(activity, "Info", "Data Analysis Tidak Ada !");
                }

                if (dataFailure.size() != 0){
                    for (ClsViewTsr tsr : dataFailure){
                        activity.summaryFailure.setText(tsr.getSummaryFailure());
                        activity.diagnosisCode.setText(tsr.getDiagnosisCode());
                        activity.reasonCode.setText(tsr.getReasonCode());
                        activity.actionCode.setText(tsr.getActionCode());
                        activity.specialInstruction.setText(tsr.getSpecialInstruction());
                        activity.failureCode.setText(tsr.getFailureCode());
                        activity.findingCode.setText(tsr.getFindingCode());
                    }
                }else{
                    ApiContainer.showTitledDialog(activity, "Info", "Data Summary Failure Tidak Ada !");
                }

                if (dataPic.size() != 0){
                    for (ClsViewTsr tsr : dataPic){
                        activity.pengawas.setText(tsr.getPengawas());
                        activity.partnerSatu.setText(tsr.getPartnerSatu());
                        activity.partnerDua.setText(tsr.getPartnerDua());
                        activity.partnerTiga.setText(tsr.getPartnerTiga());
                        // A null getManHour() is shown as empty text as well.
                        activity.manHour.setText(tsr.getManHour() == null ? "" : tsr.getManHour().toString());
                    }
                }else{
                    ApiContainer.showTitledDialog(activity, "Info", "Data PIC Tidak Ada !");
                }

                // A new adapter is built on every reply and both kept in activity.sliderAdapter
                // and set on the slider. Any earlier adapter is replaced.
                ImageSliderAdapter adapter = activity.sliderAdapter = new ImageSliderAdapter(activity, dataImages);
                activity.imageSlider.setSliderAdapter(adapter);
                // The indicator is shown only for two or more images, with the WORM animation. One
                // image or none hides it.
                if (dataImages.size() > 1){
                    activity.imageSlider.setIndicatorVisibility(true);
                    activity.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                }else{
                    activity.imageSlider.setIndicatorVisibility(false);
                }
            }
        }else{
            // This is reached for any non-2xx reply. No field is changed and the activity stays
            // open.
            ApiContainer.showTitledDialog(activity, "Info", "Gagal mengambil data. Silahkan coba lagi !");
        }
    }

}
