/*
 * Loads a ticket's details from one server reply that carries separate lists for the ticket, unit
 * application, unit component, trouble report, analysis, failure summary, people in charge and
 * images. Each list is copied into its own group of the activity's views. An empty list shows an
 * info dialog without stopping the other groups. The loading dialog is dismissed first on both
 * success and failure, and the image list ends up in a slider adapter stored on the activity.
 */
package app.tsr.callback;

import android.util.Log;

import com.calnovik.tsrmobile.activity.TsrTicketDetailActivity;
import com.calnovik.tsrmobile.helper.ClsApprovalHelper;
import com.calnovik.tsrmobile.models.ClsViewTsr;

import app.ticket.ImageSliderAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Bound to one detail activity; the callback writes only into that activity's views, dialogs and
 * slider.
 */
public class TsrTicketCallback implements Callback<ClsApprovalHelper> {
  public final TsrTicketDetailActivity activity;

  public TsrTicketCallback(TsrTicketDetailActivity activity) {
    this.activity = activity;
  }

  //Fills the ticket detail views with the data coming from the response
  @Override
  public void onResponse(Call<ClsApprovalHelper> call, Response<ClsApprovalHelper> response) {
    activity.loadingDialog.dismiss();

    // The remark is logged only when a body exists; String.valueOf turns a null remark into the
    // text null instead of throwing.
    if (response.body() != null) {
      Log.d("GetTicket", String.valueOf(response.body().getRemark()));
    }

    // isSuccessful checks only that the HTTP code is 200 to 299; a reply whose status is false
    // shows no message and leaves the views unchanged.
    if (response.isSuccessful()) {
      if (response.body().getStatus()) {

        List<ClsViewTsr> viewTicket = response.body().getViewTicket();
        List<ClsViewTsr> viewUnit = response.body().getViewUnitApplication();
        List<ClsViewTsr> viewUnitComponent = response.body().getViewUnitComponent();
        List<ClsViewTsr> viewTroubleReport = response.body().getViewTroubleReport();
        List<ClsViewTsr> viewAnalysis = response.body().getViewAnalysis();
        List<ClsViewTsr> viewFailureSummary = response.body().getViewFailureSummary();
        List<ClsViewTsr> viewPic = response.body().getViewPic();
        // The image list is raw-typed and passed unchanged to the slider adapter.
        List imageSlide = response.body().getTsrImage();

        // Each list is looped over, so with several entries every one is written in turn and the
        // last one's values stay visible; two ticket entries, for example, leave the second
        // creator shown.
        if (viewTicket.size() != 0) {
          for (ClsViewTsr tsr : viewTicket) {
            activity.creatorView.setText(tsr.getCreatedBy());
            activity.codeNumberView.setText(tsr.getCodeNumber());
            activity.machineMakerView.setText(tsr.getMachineMaker());
            activity.machineModelView.setText(tsr.getMachineModel());
            activity.machineSnView.setText(tsr.getMachineSn());
            activity.engineModelView.setText(tsr.getEngineModel());
            activity.engineSnView.setText(tsr.getEngineSn());
          }
        } else {
          // Each empty group calls showTitledDialog separately, so several empty lists mean
          // several dialog calls within one response.
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Tidak Ada !");
        }

        if (viewUnit.size() != 0) {
          for (ClsViewTsr tsr : viewUnit) {
            activity.locationView.setText(tsr.getLocation());
            activity.workApplicationView.setText(tsr.getWorkApplication());
            activity.enviroConditionView.setText(tsr.getEnviroCondition());
            activity.groundCharacterView.setText(tsr.getGroundCharacter());
            activity.operationView.setText(tsr.getOperationCode());
          }
        } else {
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Application Tidak Ada !");
        }

        if (viewUnitComponent.size() != 0) {
          for (ClsViewTsr tsr : viewUnitComponent) {
            activity.componentCodeView.setText(tsr.getComponentCode());
            // The section view shows the section code, not a description.
            activity.componentSectionView.setText(tsr.getCodeComponentSection());
            activity.subComponentView.setText(tsr.getSubComponent());
            activity.symptomProblemView.setText(tsr.getSymptomProblem());
          }
        } else {
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Component Tidak Ada !");
        }

        if (viewTroubleReport.size() != 0) {
          for (ClsViewTsr tsr : viewTroubleReport) {
            activity.troubleDateView.setText(tsr.getTroubleDate());
            activity.correctionDateView.setText(tsr.getCorrectionDate());
            activity.hourMeterView.setText(tsr.getHoursMeter());
            activity.partsNumberView.setText(tsr.getPartNumber());
            activity.partsCausingFailureView.setText(tsr.getPartsCausingFailure());
            // The lifetime value is not text, so it is converted with toString; a null value here
            // is shown as empty text.
            activity.lifetimeSparepartView.setText(tsr.getLifetimeSparepart() == null ? "" : tsr.getLifetimeSparepart().toString());
          }
        } else {
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Component Tidak Ada !");
        }

        if (viewAnalysis.size() != 0) {
          for (ClsViewTsr tsr : viewAnalysis) {
            activity.troubleView.setText(tsr.getTrouble());
            activity.analysisView.setText(tsr.getAnalysis());
            activity.actionView.setText(tsr.getAction());
            activity.preventiveView.setText(tsr.getPreventive());
            activity.isControllableView.setText(tsr.getIsControlable());
          }
        } else {
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Component Tidak Ada !");
        }

        if (viewFailureSummary.size() != 0) {
          for (ClsViewTsr tsr : viewFailureSummary) {
            activity.summaryFailureView.setText(tsr.getSummaryFailure());
            activity.diagnosisView.setText(tsr.getDiagnosisCode());
            activity.reasonView.setText(tsr.getReasonCode());
            activity.actionCodeView.setText(tsr.getActionCode());
            activity.specialInstructionView.setText(tsr.getSpecialInstruction());
            activity.failureView.setText(tsr.getFailureCode());
            activity.findingView.setText(tsr.getFindingCode());
          }
        } else {
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Component Tidak Ada !");
        }

        if (viewPic.size() != 0) {
          for (ClsViewTsr tsr : viewPic) {
            activity.supervisorView.setText(tsr.getPengawas());
            activity.partnerOneView.setText(tsr.getPartnerSatu());
            activity.partnerTwoView.setText(tsr.getPartnerDua());
            activity.partnerThreeView.setText(tsr.getPartnerTiga());
            // The man hour value is converted the same way and is also shown as empty text if it is null.
            activity.manHourView.setText(tsr.getManHour() == null ? "" : tsr.getManHour().toString());
          }
        } else {
          ApiContainer.showTitledDialog(activity, "Info", "Data Unit Component Tidak Ada !");
        }

        // The chained assignment stores the new adapter both in the activity's detailAdapter field
        // and in the local used for the slider.
        ImageSliderAdapter adapter = activity.detailAdapter = new ImageSliderAdapter(activity, imageSlide);
        activity.imageSlider.setSliderAdapter(adapter);
        // The indicator is only shown when there is more than one image
        if (imageSlide.size() > 1) {
          activity.imageSlider.setIndicatorVisibility(true);
          activity.imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
        } else {
          // With zero or one image the indicator is hidden; an empty image list still gets an
          // adapter.
          activity.imageSlider.setIndicatorVisibility(false);
        }
      }
    } else {
      // Reached for any non-2xx HTTP code, and no view is changed on this path.
      ApiContainer.showTitledDialog(activity, "Info", "Gagal mengambil data. Silahkan coba lagi !");
    }
  }

  @Override
  public void onFailure(Call<ClsApprovalHelper> call, Throwable throwable) {
    activity.loadingDialog.dismiss();
    // The throwable is logged under the same GetTicket tag as the remark before the generic
    // message is shown.
    Log.d("GetTicket", throwable.toString());
    ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
  }
}
