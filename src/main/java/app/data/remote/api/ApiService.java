/*
 * Declares the Retrofit service interface the app uses to reach its remote HTTP endpoints.
 * Retrofit builds the implementation from the annotations, so each method here is a request
 * template, not running code. Each method names an HTTP verb and a path that resolves against the
 * configured base URL. It binds its arguments to the Authorization header, the query string, form
 * fields, multipart parts or a serialized body. It returns a Call whose reply the configured
 * converters read into the declared model type. The interface keeps no state and sets no call
 * order of its own, and a returned Call sends nothing until the caller executes or enqueues it.
 */
package app.data.remote.api;

import com.calnovik.general.adro.pandora.model.ClsPandoraProfile;
import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.jiep.app_bigdata.model.ClsUpdate1Pama;
import com.calnovik.general.jiep.atr_pribadi.model.ClsAtrPribadi;
import com.calnovik.general.jiep.atr_pribadi.model.ClsListAtr;
import com.calnovik.general.jiep.attendance_recording.model.ClsMonitoring;
import com.calnovik.general.jiep.attendance_recording.model.ClsPresensiMobile;
import com.calnovik.general.jiep.attendance_recording.model.ClsSubmitAttendancePM;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoApproval;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoApprovalDetail;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoAttendance;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoDataClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoRejected;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReport;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReportDetail;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoSubmit;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoYear;
import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsInfoTunjangan;
import com.calnovik.general.jiep.cnm.model.ClsCnm;
import com.calnovik.general.jiep.cnm.model.ClsCnmMaster;
import com.calnovik.general.jiep.csr.model.ClsActor;
import com.calnovik.general.jiep.csr.model.ClsCSRProfileReturn;
import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.general.jiep.csr.model.ClsCondusivitySubmit;
import com.calnovik.general.jiep.csr.model.ClsDropdownData;
import com.calnovik.general.jiep.csr.model.ClsFilterReturn;
import com.calnovik.general.jiep.csr.model.ClsSubmitTakeUp;
import com.calnovik.general.jiep.cuti_lemon.model.ClsBatalCuti;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiParam;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemoKategoriCuti;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonDetail;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonHeader;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonList;
import com.calnovik.general.jiep.distro.model.ClsDistrictCasing;
import com.calnovik.general.jiep.distro.model.ClsInsertProposal;
import com.calnovik.general.jiep.distro.model.ClsListTyre;
import com.calnovik.general.jiep.distro.model.ClsListWaybill;
import com.calnovik.general.jiep.distro.model.ClsNumberRequest;
import com.calnovik.general.jiep.distro.model.ClsPositionUser;
import com.calnovik.general.jiep.distro.model.ClsProgressTyre;
import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.general.jiep.distro.model.ClsReceiveDetailProposal;
import com.calnovik.general.jiep.distro.model.ClsReceiveSerialNumber;
import com.calnovik.general.jiep.distro.model.ClsStatusReceiveTyre;
import com.calnovik.general.jiep.distro.model.ClsStepTyre;
import com.calnovik.general.jiep.distro.model.ClsStockCasing;
import com.calnovik.general.jiep.distro.model.ClsStockCasingData;
import com.calnovik.general.jiep.flds.model.ClsCnmGLIncident;
import com.calnovik.general.jiep.flds.model.ClsCnmWeekly;
import com.calnovik.general.jiep.flds.model.ClsGoSHData;
import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.general.jiep.flds.model.ClsGoSh;
import com.calnovik.general.jiep.flds.model.ClsGoShRaportGLDetail;
import com.calnovik.general.jiep.flds.model.ClsGoShRaportGLHeader;
import com.calnovik.general.jiep.flds.model.ClsPdcaSh;
import com.calnovik.general.jiep.flds.model.ClsPdcaShSummary;
import com.calnovik.general.jiep.flds.model.ClsSlData;
import com.calnovik.general.jiep.flds.model.ClsSlMaster;
import com.calnovik.general.jiep.her_registrasi.model.ClsGetDataHerRegistrasi;
import com.calnovik.general.jiep.her_registrasi.model.ClsSubmitHer;
import com.calnovik.general.jiep.history_qi.model.ClsCountHistoryQI;
import com.calnovik.general.jiep.history_qi.model.ClsCountProgressQI;
import com.calnovik.general.jiep.history_qi.model.ClsHistoryQI;
import com.calnovik.general.jiep.history_qi.model.ClsProgressQI;
import com.calnovik.general.jiep.history_training.model.ClsHistoryTraining;
import com.calnovik.general.jiep.garlefen.chat.model.Friend;
import com.calnovik.general.jiep.karma.model.ClsDayOfWeek;
import com.calnovik.general.jiep.karma.model.ClsMenuMakan;
import com.calnovik.general.jiep.kpi_online.model.ClsKategoriTahun;
import com.calnovik.general.jiep.lembur.model.ClsHistoryLembur;
import com.calnovik.general.jiep.lembur.model.ClsSKL;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsCompensationDetail;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsDiscrepancyMp;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsGetReport;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboard;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMaster;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMasterEmpCompensation;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsPermissions;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsSubmitEmpComp;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsTrendlinePamaEmco;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsTrendlinePamaManpower;
import com.calnovik.general.jiep.mds_ocr.model.ClsCNCSummary;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailDaily;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailMonthly;
import com.calnovik.general.jiep.media_center.model.ClsMcR;
import com.calnovik.general.jiep.menu_malam.model.ClsDropDownMalem;
import com.calnovik.general.jiep.menu_malam.model.ClsMalem;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsAllImageGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetListUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetMasterUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetGartaVexMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetSingleHeaderUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVexMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResSubmitHeaderGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResSubmitHeaderGartaVexMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResSummaryGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResUnitStandbyDetail;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsSubmitDetailUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsSubmitDetailUnitStandbyMaintenance;
import com.calnovik.general.jiep.moving.model.CLsSubmitAdmpJA;
import com.calnovik.general.jiep.moving.model.ClsPengisianEEP;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpCoaching;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpJa;
import com.calnovik.general.jiep.moving.model.ClsReferenceCoachingProgram;
import com.calnovik.general.jiep.moving.model.ClsRencanaPelatihan;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.general.jiep.moving.model.ClsRisalahResource;
import com.calnovik.general.jiep.moving.model.ClsSubmitAdmpCoaching;
import com.calnovik.general.jiep.moving.model.ClsSubmitCoachingProgram;
import com.calnovik.general.jiep.moving.model.ClsSubmitPengisianEEP;
import com.calnovik.general.jiep.moving.model.ClsSubmitRisalahAction;
import com.calnovik.general.jiep.new_points.model.ClsCreateSS;
import com.calnovik.general.jiep.new_points.model.ClsDataSS;
import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;
import com.calnovik.general.jiep.new_points.model.ClsInputPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsLoadData;
import com.calnovik.general.jiep.new_points.model.ClsResponseNilaiSS;
import com.calnovik.general.jiep.new_points.model.ClsTaskSS;
import com.calnovik.general.jiep.nilai_ippa.model.ClsAchievement;
import com.calnovik.general.jiep.nilai_ippa.model.ClsListNilaiIppa;
import com.calnovik.general.jiep.nilai_ippa.model.ClsNilaiAkhir;
import com.calnovik.general.jiep.nilai_ippa.model.ClsNilaiIppa;
import com.calnovik.general.jiep.nilai_ippa.model.ClsYearMonth;
import com.calnovik.general.jiep.ocel.model.ClsFinishedExamReturn;
import com.calnovik.general.jiep.off_hire.model.ClsFileNoBaR;
import com.calnovik.general.jiep.evvivia_dalvavia.model.ClsEvvivia;
import com.calnovik.general.jiep.pdsh.model.ClsPdshCnm;
import com.calnovik.general.jiep.pdsh.model.ClsPdshMaster;
import com.calnovik.general.jiep.pdsh.model.ClsPdshOjc;
import com.calnovik.general.jiep.pdsh.model.ClsPdshPad;
import com.calnovik.general.jiep.pdsh.model.ClsPdshSl;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianHeader;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianParam;
import com.calnovik.general.jiep.penilaian_presentasi.model.ResponsePenilaian;
import com.calnovik.general.jiep.pertama_online.model.ClsBodyInsertADMP;
import com.calnovik.general.jiep.pertama_online.model.ClsBodyInsertATMP;
import com.calnovik.general.jiep.pertama_online.model.ClsCoachingku;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailAtmpAdmp;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailIdp;
import com.calnovik.general.jiep.pertama_online.model.ClsFaQPertama;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsListADMP;
import com.calnovik.general.jiep.pertama_online.model.ClsListDetailCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsListGe;
import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsListPendaftaran;
import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsPostGE;
import com.calnovik.general.jiep.pertama_online.model.ClsProfile;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceIdp;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceKompetensi;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembahanKeahlian;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembangan;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceTraining;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsReportku;
import com.calnovik.general.jiep.pertama_online.model.ClsSertifikator;
import com.calnovik.general.jiep.pertama_online.model.ClsSubmitCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsTambahIDPRekomendasiKompetensi;
import com.calnovik.general.jiep.pertama_online.model.ClsUpdateCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsUpdatePrasetiaPIC;
import com.calnovik.general.jiep.plan_atmp_admp.model.ClsAtmpAdmp;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDivisi;
import com.calnovik.general.jiep.presensi_mobile.model.ClsEmp;
import com.calnovik.general.jiep.presensi_mobile.model.ClsGetEmployee;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListData;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListEmployee;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListMom;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMee;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsPreviewMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsSubKategori;
import com.calnovik.general.jiep.presensi_mobile.model.DataMom;
import com.calnovik.general.jiep.revisi_absen.model.ClsAttendanceAB;
import com.calnovik.general.jiep.revisi_absen.model.ClsHistoryRevisi;
import com.calnovik.general.jiep.revisi_absen.model.ClsRevisiAbPermission;
import com.calnovik.general.jiep.welneza.model.ClsListPdf;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.general.jiep.smi_sme.model.ClsSSDistrik;
import com.calnovik.general.jiep.smi_sme.model.ClsSmiSme;
import com.calnovik.general.jiep.srgs.model.ClsCreateIndex;
import com.calnovik.general.jiep.srgs.model.ClsDetaiOutList;
import com.calnovik.general.jiep.srgs.model.ClsDetailCeklisIndex;
import com.calnovik.general.jiep.srgs.model.ClsListTransaksi;
import com.calnovik.general.jiep.srgs.model.ClsPostCheckListIndex;
import com.calnovik.general.jiep.srgs.model.ClsResultCekPica;
import com.calnovik.general.jiep.srgs.model.ClsReturnCreateIndex;
import com.calnovik.general.jiep.srgs.model.ClsReturnPostIndex;
import com.calnovik.general.jiep.strategic_management.model.ClsDeptCode;
import com.calnovik.general.jiep.strategic_management.model.ClsKodeMeeting;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetail;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailHistory;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailNotulen;
import com.calnovik.general.jiep.strategic_management.model.ClsMomHeader;
import com.calnovik.general.jiep.strategic_management.model.ClsMomSetting;
import com.calnovik.general.jiep.strategic_management.model.ClsMomSubmit;
import com.calnovik.general.jiep.strategic_management.model.ClsMomWorkflow;
import com.calnovik.general.jiep.strategic_management.model.ClsNotulen;
import com.calnovik.general.jiep.strategic_management.model.ClsPresensi;
import com.calnovik.general.jiep.strategic_management.model.ClsSmMaster;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsCreateGLetter;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsGetDataRS;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsProsedurGletter;
import com.calnovik.general.jiep.surat_tugas.model.ClsDataSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidence;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidenceReturn;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidenceSubmit;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPengeluaran;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPerhitunganPengeluaran;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiSubmit;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiTujuan;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiUlapUpd;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveVia;
import com.calnovik.general.jiep.surat_tugas.model.ClsGetKalkulasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsHistoryZalveVia;
import com.calnovik.general.jiep.surat_tugas.model.ClsKalkulasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsPic;
import com.calnovik.general.jiep.surat_tugas.model.ClsReturnGetAirlines;
import com.calnovik.general.jiep.surat_tugas.model.ClsReturnKTPVisitor;
import com.calnovik.general.jiep.surat_tugas.model.ClsReturnNoKtp;
import com.calnovik.general.jiep.surat_tugas.model.ClsSubmitSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsWilayah;
import com.calnovik.general.jiep.three_ci.model.ClsKontaminasiLoader;
import com.calnovik.general.jiep.three_ci.model.ClsOji;
import com.calnovik.general.jiep.three_ci.model.ClsRdpi;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.general.jiep.three_ci.model.ClsResponseRdpi;
import com.calnovik.general.jiep.three_ci.model.ClsResponseReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.jiep.three_ci.model.ClsTreeCi;
import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.general.jiep.tsmi.model.ClsHistoryTSMIReturn;
import com.calnovik.general.jiep.tsmi.model.ClsInsertDetail;
import com.calnovik.general.jiep.tsmi.model.ClsInsertHeader;
import com.calnovik.general.jiep.tsmi.model.ClsListTSMIReturn;
import com.calnovik.general.jiep.tsmi.model.ClsPending;
import com.calnovik.general.jiep.tsmi.model.ClsTSMIDataMaster;
import com.calnovik.general.jiep.tsmi.model.ClsTSMITahunHistory;
import com.calnovik.general.model.ClsAbsensi;
import com.calnovik.general.model.ClsActionHasil;
import com.calnovik.general.model.ClsApprovalRO;
import com.calnovik.general.model.ClsApprovalSt;
import com.calnovik.general.model.ClsAprovalLembur;
import com.calnovik.general.model.ClsAtrRevisi;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.general.model.ClsCNMListGL;
import com.calnovik.general.model.ClsCPEnvironment;
import com.calnovik.general.model.ClsCPSafety;
import com.calnovik.general.model.ClsCekPoint;
import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ClsDataEvent;
import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.general.model.ClsEvent;
import com.calnovik.general.model.ClsEventDetail;
import com.calnovik.general.model.ClsEventMember;
import com.calnovik.general.model.ClsGetGletter;
import com.calnovik.general.model.ClsHelpDesk;
import com.calnovik.general.model.ClsHistoryJaminanRS;
import com.calnovik.general.model.ClsInfoCuti;
import com.calnovik.general.model.ClsInfoNotification;
import com.calnovik.general.model.ClsInspeksi;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.general.model.ClsJamMengajar;
import com.calnovik.general.model.ClsJaminanRS;
import com.calnovik.general.model.ClsLevelData;
import com.calnovik.general.model.ClsListActionKoord;
import com.calnovik.general.model.ClsMembers;
import com.calnovik.general.model.ClsPersonal;
import com.calnovik.general.model.ClsPicJaminanRS;
import com.calnovik.general.model.ClsPica;
import com.calnovik.general.model.ClsPse;
import com.calnovik.general.model.ClsRedirect;
import com.calnovik.general.model.ClsSSIDe;
import com.calnovik.general.model.ClsSpecialAssignment;
import com.calnovik.general.model.ClsSsLevel;
import com.calnovik.general.model.ClsSsLevelDua;
import com.calnovik.general.model.ResponseData;
import com.calnovik.general.model.ResponseIPPA;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.general.model.ResponseSAP;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.rim.model.ClsRimFilterAppr;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.general.mtbu.wos.model.ClsWosFilterAppr;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.general.tbl_cnc_daily;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_moving_pengajuan_pelatihan;
import com.calnovik.onepama.table.general.tbl_pdsh_cnm;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;
import com.calnovik.onepama.table.general.tbl_t_dci;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_coal;
import com.calnovik.onepama.table.general.tbl_t_fci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;
import com.calnovik.onepama.table.general.tbl_t_pipe;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;
import com.calnovik.onepama.table.general.tbl_t_stockpile;
import com.calnovik.onepama.table.evnetra.tbl_oji;
import com.calnovik.onepama.table.tbl_perf_indicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every method takes the Authorization value as an argument rather than from a shared interceptor,
 * so callers must pass it on each call; a null value makes Retrofit leave the header out. A Call
 * runs only once, and clone() gives a fresh copy for a retry. A non-2xx reply does not throw: the
 * Response carries the status code, body() is null and the server's content sits in errorBody().
 */
public interface ApiService {

    // =========================================================================
    @GET("MobileAppsServices/GetListPosition")
    Call<ClsRedirect.ClsRedirectR> getListPosition(@Header("Authorization") String authorization,
                                                   @Query("page") int nPage,
                                                   @Query("pageSize") int nPageSize,
                                                   @Query("search") String sSearch);

    /**
     * The noi_number query value selects the record, and the reply is read as a list of
     * ClsPersonal. A null sNoiNumber drops the parameter from the URL rather than sending it
     * empty.
     */
    @GET("MobileAppsServices/GetNextPersonApproval")
    Call<List<ClsPersonal>> getNextPersonApproval(@Header("Authorization") String authorization,
                                                  @Query("noi_number") String sNoiNumber);

    // =========================================================================
    // ABOUT ME
    // =========================================================================

    @GET("MobileAppsServices/getAboutMe")
    Call<List<ClsAboutMe>> getAboutMe(@Header("Authorization") String sAuth, @Query("user") String nrp);

    // =========================================================================
    // ATR PRIBADI
    // =========================================================================

    @GET("MobileAppsServices/getATR")
    Call<ClsAtrPribadi> getATR(@Header("Authorization") String sAuth, @Query("user") String nrp);

    /**
     * Sends user and day as query parameters. The wire names come from the annotations, so
     * renaming the Java arguments changes nothing in the request.
     */
    @GET("MobileAppsServices/getATRWeeklyMonthly")
    Call<List<ClsListAtr>> getATRWeeklyMonthly(@Header("Authorization") String sAuth,
                                               @Query("user") String nrp,
                                               @Query("day") String sDay);

    // =========================================================================
    // ANNOUNCEMENT (MEDIA CENTER)
    // =========================================================================

    @GET("ServiceERT/GetMediaCenterCovid")
    Call<ClsMcR> getMediaCenterCovid(@Header("Authorization") String sAuth);

    // =========================================================================
    // ATTENDANCE
    // =========================================================================

    @GET("ServiceGarsato/GetAttendance")
    Call<ClsGarsatoAttendance.ClsGarsatoAttendanceR> getAttendance(@Header("Authorization") String sAuth,
                                                                     @Query("nrp") String nrp);

    // =========================================================================
    // GARSATO
    // =========================================================================

    @POST("ServiceGarsato/SubmitGarsato")
    Call<ReturnValue> submitGarsato(@Header("Authorization") String sAuth,
                                     @Body ClsGarsatoSubmit body);

    /**
     * Posts the ClsGarsatoReClaim object as the serialized body. A null body makes Retrofit throw
     * while building the request, before anything goes out.
     */
    @POST("ServiceGarsato/ReSubmitGarsato")
    Call<ReturnValue> reSubmitGarsato(@Header("Authorization") String sAuth,
                                       @Body ClsGarsatoReClaim cls);

    // =========================================================================
    // LAPORAN
    // =========================================================================

    @GET("ServiceGarsato/GetReportKlaim")
    Call<ClsGarsatoReport.ClsGarsatoReportR> getReportKlaim(@Header("Authorization") String sAuth,
                                                              @Query("tahun") String tahun);

    // =========================================================================
    // APPROVAL
    // =========================================================================

    @GET("ServiceGarsato/GetApprovalGs")
    Call<ClsGarsatoApproval.ClsGarsatoApprovalR> getApprovalGs(@Header("Authorization") String sAuth,
                                                                 @Query("kode_klaim") String kodeKlaim);

    /**
     * Returns one ClsGarsatoApprovalDetail, the same model type that submitApprovalGs and
     * submitRejectGs take as their bodies.
     */
    @GET("ServiceGarsato/GetApprovalGsDetailStr")
    Call<ClsGarsatoApprovalDetail> getApprovalGsDetailStr(@Header("Authorization") String sAuth,
                                                           @Query("pid_pengajuan_klaim") String pidPengajuan);

    /**
     * Posts the whole ClsGarsatoApprovalDetail as the body. submitRejectGs posts the same model
     * type, and the two differ only in the endpoint path.
     */
    @POST("ServiceGarsato/SubmitApprovalGs")
    Call<ReturnValue> submitApprovalGs(@Header("Authorization") String sAuth,
                                       @Body ClsGarsatoApprovalDetail body);

    // =========================================================================
    // DRILLDOWN
    // =========================================================================

    @GET("ServiceGarsato/GetReportKlaimDetail")
    Call<ClsGarsatoReportDetail.ClsGarsatoReportDetailR> getReportKlaimDetail(@Header("Authorization") String sAuth,
                                                                                @Query("periode") String periode);

    // =========================================================================
    // DATA CLAIM
    // =========================================================================

    @GET("ServiceGarsato/GetDataClaim")
    Call<ClsGarsatoDataClaim> getDataClaim(@Header("Authorization") String sAuth);

    // =========================================================================
    // REJECTED / FOUR U PREVIEW
    // =========================================================================

    @GET("ServiceGarsato/GetRejectedClaimStruktural")
    Call<ClsGarsatoRejected> getRejectedClaimStruktural(@Header("Authorization") String sAuth,
                                                         @Query("pid_pengajuan_klaim") String pidPengajuanKlaim);

    // ---- Rejected ----

    @GET("ServiceBakomsel/GetRejectedClaimForm4up")
    Call<ClsGarsatoRejected> getRejectedClaimForm4up(@Header("Authorization") String sAuth,
                                                      @Query("pid_pengajuan_klaim") String pidPengajuanKlaim);

    /**
     * Uses the Oth path, while getApprovalGsDetailStr uses the Str path. Both send
     * pid_pengajuan_klaim and both are read into ClsGarsatoApprovalDetail.
     */
    @GET("ServiceGarsato/GetApprovalGsDetailOth")
    Call<ClsGarsatoApprovalDetail> getApprovalGsDetailOth(@Header("Authorization") String sAuth,
                                                           @Query("pid_pengajuan_klaim") String pidPengajuanKlaim);


    // =========================================================================
    // NEW POINT - CREATE SS
    // =========================================================================

    @GET("ServiceNewPoins/GetLoadData")
    Call<ClsLoadData> GetLoadData(@Header("Authorization") String sAuth);

    /**
     * Takes no query parameters, so the reply depends only on the server and the Authorization
     * value sent.
     */
    @GET("ServiceNewPoins/GetPM")
    Call<ClsEmployeeSS.ClsEmployeeSSR> GetPM(@Header("Authorization") String sAuth);

    /**
     * Same request shape and reply type, ClsEmployeeSS.ClsEmployeeSSR, as GetPM; only the path
     * segment differs.
     */
    @GET("ServiceNewPoins/GetDeptHead")
    Call<ClsEmployeeSS.ClsEmployeeSSR> GetDeptHead(@Header("Authorization") String sAuth);

    /**
     * Another parameterless call read into ClsEmployeeSS.ClsEmployeeSSR. The path is upper-case as
     * written, and Retrofit sends path text without changing its case.
     */
    @GET("ServiceNewPoins/GetMDOFFICER")
    Call<ClsEmployeeSS.ClsEmployeeSSR> GetMDOFFICER(@Header("Authorization") String sAuth);

    /**
     * The path starts with a lower-case letter, unlike its neighbours. It is sent exactly as
     * written.
     */
    @GET("ServiceNewPoins/getSectionByUserLogin")
    Call<ClsEmployeeSS.ClsEmployeeSSR> getSectionByUserLogin(@Header("Authorization") String sAuth);

    /**
     * PostUpdateSS and PostCreateSS take the same ClsCreateSS body type and read the same
     * ReturnValue; only the endpoint they post to differs.
     */
    @POST("ServiceNewPoins/PostUpdateSS")
    Call<ReturnValue> PostUpdateSS(@Header("Authorization") String sAuth, @Body ClsCreateSS body);

    @POST("ServiceNewPoins/PostCreateSS")
    Call<ReturnValue> PostCreateSS(@Header("Authorization") String sAuth, @Body ClsCreateSS body);

    /**
     * The body is an untyped map, so field names and value types come entirely from what the
     * caller puts in it. The converter writes each entry, and a key left out of the map is simply
     * absent from the request.
     */
    @POST("ServiceNewPoins/PostRutinSS")
    Call<ReturnValue> PostRutinSS(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Unlike the other NewPoins posts, the reply is read into ClsResponseNilaiSS rather than the
     * shared ReturnValue. The ClsInputPenilaian body carries the inputs.
     */
    @POST("ServiceNewPoins/PerhitunganNilai")
    Call<ClsResponseNilaiSS> PerhitunganNilai(@Header("Authorization") String sAuth, @Body ClsInputPenilaian body);

    /**
     * Posts a ClsTaskSS as the body and reads back the common ReturnValue.
     */
    @POST("ServiceNewPoins/PostSubmitApprovalSS")
    Call<ReturnValue> PostSubmitApprovalSS(@Header("Authorization") String sAuth, @Body ClsTaskSS body);

    // =========================================================================
    // NEW POINT - LIST SS
    // =========================================================================

    @GET("ServiceNewPoins/GetDetailDocument")
    Call<ClsDataSS.ClsDataSST> GetDetailDocument(@Header("Authorization") String sAuth,
                                                 @Query("no_ss") String noSS);

    // =========================================================================
    // NEW POINT - ACHIEVEMENT
    // =========================================================================

    @GET("ServiceNewPoins/GetCounterProgressQi")
    Call<ClsCountProgressQI> getCounterProgressQi(@Header("Authorization") String sAuth);

    /**
     * Paged fetch in which page and pageSize go out as decimal query values. For example, page 2
     * with pageSize 20 becomes ?page=2&pageSize=20.
     */
    @GET("ServiceNewPoins/GetProgressQi")
    Call<ClsProgressQI> getProgressQi(@Header("Authorization") String sAuth,
                                      @Query("page") int nPage,
                                      @Query("pageSize") int nPageSize);

    /**
     * Parameterless counter call under ServiceNewPoins, read into ClsCountHistoryQI.
     */
    @GET("ServiceNewPoins/GetCounterHistoryQi")
    Call<ClsCountHistoryQI> getCounterHistoryQi(@Header("Authorization") String sAuth);

    /**
     * Sits under MobileAppsServices rather than ServiceNewPoins like the calls around it. Its page
     * and pageSize are ints, so both are always sent.
     */
    @GET("MobileAppsServices/getHistoryQI_paging")
    Call<ClsHistoryQI> getHistoryQi(@Header("Authorization") String sAuth,
                                    @Query("page") int nPage,
                                    @Query("pageSize") int nPageSize);

    // =========================================================================
    // GARLEFEN BOOK
    // =========================================================================

    @GET("ServiceGarlefen/GetMenuEResources")
    Call<ClsGarlefen.Response> getMenuEResources(@Header("Authorization") String sAuth);

    /**
     * Parameterless, and read through the same ClsGarlefen.Response model as the other Garlefen
     * menu calls.
     */
    @GET("ServiceGarlefen/GetMenuILearning")
    Call<ClsGarlefen.Response> getMenuILearning(@Header("Authorization") String sAuth);

    /**
     * divCode goes out as divCode and the int nValue as filter; for example, 1 sends filter=1. A
     * null divCode omits that parameter, while filter is always present.
     */
    @GET("ServiceGarlefen/GetMenuKMDatabase")
    Call<ClsGarlefen.Response> getMenuKMDatabase(@Header("Authorization") String sAuth, @Query("divCode") String divCode, @Query("filter") int nValue);

    /**
     * The Java argument sKategori is sent under the query name kategori, and the reply is read
     * into ResponseP2H.
     */
    @GET("ServiceSHE/getMasterPemeriksaan")
    Call<ResponseP2H> getP2HMaster(@Header("Authorization") String sAuth, @Query("kategori") String sKategori);

    /**
     * Takes two independent query values, jenis and distrik. Either one passed as null is left out
     * of the URL.
     */
    @GET("ServiceSHE/getMasterData")
    Call<ResponseP2H> getP2HMasterData(@Header("Authorization") String sAuth, @Query("jenis") String jenis, @Query("distrik") String distrik);

    /**
     * History lookup keyed only by the nrp query value.
     */
    @GET("ServiceSHE/getHistory")
    Call<ResponseP2H> getP2HHistory(@Header("Authorization") String sAuth, @Query("nrp") String sNrp);

    /**
     * Unlike the GET calls around it, this POST carries its filters in a map body, so the server
     * sees them as body fields, not query parameters.
     */
    @POST("ServiceSHE/getReportUnit")
    Call<ResponseP2H> getReportUnit(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Sends unit and distrik as query values to ServiceSHE/checkPermission and reads the shared
     * ResponseP2H.
     */
    @GET("ServiceSHE/checkPermission")
    Call<ResponseP2H> checkPermissionHelpDesk(@Header("Authorization") String sAuth, @Query("unit") String sUnit, @Query("distrik") String distrik);

    /**
     * The static Content-Type header replaces whatever media type the converter gives the body, so
     * the map goes out labelled exactly application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceSHE/syncItem")
    Call<ResponseP2H> syncItem(@Header("Authorization") String sAuth, @Body Map<String, Object> body);

    /**
     * Same body and reply types as syncItem but posted to syncItem2. Choosing between the two is
     * only a matter of which path is hit.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceSHE/syncItem2")
    Call<ResponseP2H> syncItem2(@Header("Authorization") String sAuth, @Body Map<String, Object> body);

    /**
     * Sends two separate values, nrp and user, as query parameters.
     */
    @GET("ServiceSHE/getMappingVersa")
    Call<ResponseP2H> getMappingVersa(@Header("Authorization") String sAuth, @Query("nrp") String sNrp, @Query("user") String sUser);

    /**
     * A POST with no body: the nrp travels in the query string under the name sNrp, and the reply
     * is read into ReturnValue.
     */
    @POST("MobileAppsServices/GetItemApproval")
    Call<ReturnValue> getItemApproval(@Header("Authorization") String sAuth, @Query("sNrp") String sNrp);

    /**
     * The reply model is ClsGarlefen.ResponseWriteLogAkses, not the ClsGarlefen.Response used by
     * the menu calls, so callers must read that type.
     */
    @POST("ServiceGarlefen/WriteLogAkses")
    Call<ClsGarlefen.ResponseWriteLogAkses> writeLogAkses(@Header("Authorization") String sAuth, @Body Map<String, Object> body);

    // EResource
    @GET("ServiceGarlefen/GetVideoByDiv")
    Call<ClsGarlefen.Response> getVideoByDiv(@Header("Authorization") String sAuth, @Query("div") String sDiv);

    /**
     * The reply is read into Friend, a model imported from the chat package.
     */
    @GET("ServiceGarlefen/IsPICCategory")
    Call<Friend> isPICCategory(@Header("Authorization") String sAuth);

    /**
     * Needs nothing beyond the Authorization header.
     */
    @GET("ServiceGarlefen/GetMenuHome")
    Call<ClsGarlefen.Response> getMenuHome(@Header("Authorization") String sAuth);

    /**
     * A GET that carries four query values: pid, pidAttachment, nrp and title. Retrofit
     * percent-encodes each value, so spaces or symbols in title reach the server encoded.
     */
    @GET("ServiceGarlefen/UpdateView")
    Call<ClsGarlefen.Response> UpdateView(@Header("Authorization") String sAuth, @Query("pid") String pid, @Query("pidAttachment") String pidAttachment,
                                       @Query("nrp") String nrp, @Query("title") String title);

    /**
     * Takes a single pid query value and reads the shared ClsGarlefen.Response.
     */
    @GET("ServiceGarlefen/GetSubjectKnowledge")
    Call<ClsGarlefen.Response> getSubjectKnowledge(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Same single pid parameter and reply model as getSubjectKnowledge, on its own path.
     */
    @GET("ServiceGarlefen/GetDetailKnowledge")
    Call<ClsGarlefen.Response> getDetailKnowledge(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Again one pid query value, read into ClsGarlefen.Response.
     */
    @GET("ServiceGarlefen/GetSubCritical")
    Call<ClsGarlefen.Response> getSubCritical(@Header("Authorization") String sAuth, @Query("pid") String pid);


    // JAMINAN KESEHATAN
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/CreateJaminanRS")
    Call<ClsJaminanRS> createJaminanRS(@Header("Authorization") String sAuth, @Body ClsJaminanRS body);

    /**
     * Posts a ClsCreateGLetter and reads back ReturnValue. It sets no static Content-Type header,
     * unlike createJaminanRS above, so the converter's own media type is used.
     */
    @POST("MobileAppsServices/CreateGLetter")
    Call<ReturnValue> CreateGLetter(@Header("Authorization") String sAuth, @Body ClsCreateGLetter body);

    /**
     * The Java argument nrp goes out under the query name user; the reply is a list of
     * ClsDataGetGLetter.
     */
    @GET("MobileAppsServices/getListGLetter")
    Call<List<ClsDataGetGLetter>> getListGletter(@Header("Authorization") String sAuth, @Query("user") String nrp);

    /**
     * Parameterless read into ClsProsedurGletter.
     */
    @GET("MobileAppsServices/getProsedurGLetter")
    Call<ClsProsedurGletter> getProsedurGLetter(@Header("Authorization") String sAuth);

    /**
     * Sends the nrp argument as user and reads ClsPicJaminanRS.
     */
    @GET("MobileAppsServices/getPICJaminanRS")
    Call<ClsPicJaminanRS> getPicJaminanRS(@Header("Authorization") String sAuth, @Query("user") String nrp);

    /**
     * Two query values, user and pid, read into ClsGetGletter.
     */
    @GET("MobileAppsServices/getGLetter")
    Call<ClsGetGletter> getGLetter(@Header("Authorization") String sAuth, @Query("user") String nrp, @Query("pid") String pid);

    /**
     * Posts a ClsActionHasil, a model from the general package rather than a GLetter-specific one,
     * and reads ReturnValue.
     */
    @POST("MobileAppsServices/RevisiGLetter")
    Call<ReturnValue> RevisiGletter(@Header("Authorization") String sAuth, @Body ClsActionHasil body);

    /**
     * The path getDataKeluarga is read into ClsGetDataRS, with the nrp argument sent as user.
     */
    @GET("MobileAppsServices/getDataKeluarga")
    Call<ClsGetDataRS> getDataRS(@Header("Authorization") String sAuth, @Query("user") String nrp);

    /**
     * Returns a list of ClsHistoryJaminanRS for the user query value.
     */
    @GET("MobileAppsServices/getListJaminanRS")
    Call<List<ClsHistoryJaminanRS>> getListJaminanRS(@Header("Authorization") String sAuth, @Query("user") String nrp);

    // PSE
    @FormUrlEncoded
    @POST("ServicePse/SearchingData")
    Call<ClsPse.ClsResponse> SearchingData(@Header("Authorization") String sAuth, @Field("skip") int skip, @Field("keyword") String key,
                                           @Field("filter") String filter, @Field("filter2") String filter2, @Field("div") String div);

    @FormUrlEncoded
    @POST("ServicePse/SearchingDataBook")
    Call<ClsPse.ClsResponse> SearchingDataBook(@Header("Authorization") String sAuth, @Field("skip") int skip, @Field("keyword") String key, @Field("filter") String filter, @Field("filter2") String filter2, @Field("div") String div);

    /**
     * Same five form fields as the other ServicePse searches, posted to the podcast path.
     */
    @FormUrlEncoded
    @POST("ServicePse/SearchingDataPodcast")
    Call<ClsPse.ClsResponse> SearchingDataPodcast(@Header("Authorization") String sAuth, @Field("skip") int skip, @Field("keyword") String key,
                                                  @Field("filter") String filter, @Field("filter2") String filter2, @Field("div") String div);

    /**
     * Same form fields and ClsPse.ClsResponse reply, posted to the image search path.
     */
    @FormUrlEncoded
    @POST("ServicePse/SearchingDataImage")
    Call<ClsPse.ClsResponse> SearchingDataImage(@Header("Authorization") String sAuth, @Field("skip") int skip, @Field("keyword") String key,
                                                @Field("filter") String filter, @Field("filter2") String filter2, @Field("div") String div);

    /**
     * Same form fields and reply model again, on the video search path.
     */
    @FormUrlEncoded
    @POST("ServicePse/SearchingDataVideo")
    Call<ClsPse.ClsResponse> SearchingDataVideo(@Header("Authorization") String sAuth, @Field("skip") int skip, @Field("keyword") String key,
                                                @Field("filter") String filter, @Field("filter2") String filter2, @Field("div") String div);

    /**
     * A GET with no query and no form body, unlike the search posts around it.
     */
    @GET("ServicePse/GetHeadLineNews")
    Call<ClsPse.ClsResponse> getHeadlineNews(@Header("Authorization") String sAuth);

    @FormUrlEncoded
    @POST("ServicePse/InsertLogSearch")
    Call<ClsPse.ClsResponse> insertSearchKeyword(@Header("Authorization") String sAuth, @Field("keyword") String key);

    /**
     * Although it reads history, it is a POST with keyword as a form field rather than a query
     * value.
     */
    @FormUrlEncoded
    @POST("ServicePse/GetHistorySearch")
    Call<ClsPse.ClsResponse> getSearchHistory(@Header("Authorization") String sAuth, @Field("keyword") String key);

    /**
     * Takes the same single keyword field as insertSearchKeyword and getSearchHistory.
     */
    @FormUrlEncoded
    @POST("ServicePse/DeleteHistorySearch")
    Call<ClsPse.ClsResponse> deleteSearchHistory(@Header("Authorization") String sAuth, @Field("keyword") String key);

    /**
     * Two form fields, app_file and nama_file; a null one is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("ServicePse/InsertSaveLogAkses")
    Call<ClsPse.ClsResponse> insertSaveLogAkses(@Header("Authorization") String sAuth, @Field("app_file") String app_file, @Field("nama_file") String nama_file);

    // ser cec
    @GET("ServiceWelneza/getWelneza")
    Call<ClsWelneza.ResponseWelneza> getWelnezaArea(@Header("Authorization") String sAuth, @Query("nrp") String nrp);

    /**
     * Same nrp query and ClsWelneza.ResponseWelneza model as getWelnezaArea, on a different path.
     */
    @GET("ServiceWelneza/getWelnezaPersonal")
    Call<ClsWelneza.ResponseWelneza> getWelnezaPersonal(@Header("Authorization") String sAuth, @Query("nrp") String nrp);

    /**
     * Parameterless, sharing the ClsWelneza.ResponseWelneza reply model.
     */
    @GET("ServiceWelneza/getKategori")
    Call<ClsWelneza.ResponseWelneza> getKategoriSert(@Header("Authorization") String sAuth);

    /**
     * Booleans are written as true or false. For example, jobsite true and negeri false send
     * ?is_jobsite=true&is_negeri=false, and as primitives both are always present.
     */
    @GET("ServiceZalveVia/GetWilayah")
    Call<List<ClsWilayah>> getWilayah(@Header("Authorization") String Auth, @Query("is_jobsite") boolean jobsite, @Query("is_negeri") boolean negeri);

    /**
     * district goes out as one query value, and a null value omits it.
     */
    @GET("ServiceZalveVia/GetPIC")
    Call<List<ClsPic>> getPIC(@Header("Authorization") String Auth, @Query("district") String district);

    /**
     * Parameterless call that reads the wrapper ClsReturnGetAirlines rather than a bare list.
     */
    @GET("ServiceZalveVia/GetAirlines")
    Call<ClsReturnGetAirlines> getAirlines(@Header("Authorization") String Auth);

    /**
     * A POST that carries its inputs in a ClsGetKalkulasi body and reads the reply into
     * ClsKalkulasi. Nothing in this interface computes the result.
     */
    @POST("ServiceZalveVia/GetKalkulasi")
    Call<ClsKalkulasi> getKalkulasi(@Header("Authorization") String Auth, @Body ClsGetKalkulasi body);

    /**
     * Parameterless read into ClsReturnNoKtp.
     */
    @GET("ServiceZalveVia/GetNoKTP")
    Call<ClsReturnNoKtp> getNoKtp(@Header("Authorization") String Auth);

    /**
     * Posts the ClsSubmitSt body and reads the shared ReturnValue.
     */
    @POST("ServiceZalveVia/SubmitZalveVia")
    Call<ReturnValue> submitZalveVia(@Header("Authorization") String Auth, @Body ClsSubmitSt body);

    /**
     * The path is GetHistorySTNew and the nrp argument goes out as user; the reply is a list of
     * ClsHistoryZalveVia.
     */
    @GET("ServiceZalveVia/GetHistorySTNew")
    Call<List<ClsHistoryZalveVia>> getHistoryZalveVia(@Header("Authorization") String Auth, @Query("user") String nrp);

    /**
     * Single id query value, read into ClsDetailZalveVia.
     */
    @GET("ServiceZalveVia/GetDetailZalveVia")
    Call<ClsDetailZalveVia> getDetailZalveVia(@Header("Authorization") String Auth, @Query("id") String id);

    /**
     * Sends user as a query value and reads ClsDataSt.
     */
    @GET("ServiceZalveVia/GetDataST")
    Call<ClsDataSt> getDataST(@Header("Authorization") String Auth, @Query("user") String user);

    // Approval ST
    @GET("ServiceZalveVia/GetDetailApprST")
    Call<List<ClsApprovalSt>> getDetailApprovalZalveVia(@Header("Authorization") String Auth, @Query("user") String nrp, @Query("s_id_doc") String docId);

    /**
     * Forces Content-Type to application/json for the ClsSubmitAttendancePM body.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceAttendance/SubmitAttendance")
    Call<ReturnValue> SubmitAbsensi(@Header("Authorization") String Auth, @Body ClsSubmitAttendancePM body);

    /**
     * Parameterless read into ClsPresensiMobile.
     */
    @GET("ServiceAttendance/GetDataMasterAtt")
    Call<ClsPresensiMobile> GetDataMasterAtt(@Header("Authorization") String Auth);

    /**
     * The body is a free-form HashMap, so the keys the server expects are not checked at compile
     * time. The reply is ClsMonitoring.ResponseSubmit.
     */
    @POST("ServiceAttendance/SubmitDailyMonitoring")
    Call<ClsMonitoring.ResponseSubmit> SubmitDailyMonitoring(@Header("Authorization") String Auth, @Body HashMap<String, Object> body);

    // TELEKONFERENSI - Presensi Mobile
    @GET("ServiceMeeting/GetSubKategoriAgendaMeetingNew")
    Call<ClsSubKategori.ClsSubKategoriR> getSubKategoriAgendaMeeting(@Header("Authorization") String Auth,
                                                                     @Query("kategory_desc") String kategory_desc,
                                                                     @Query("div_code") String div_code);

    /**
     * user and timezone both go out as plain strings; the timezone's format is whatever the caller
     * passes.
     */
    @GET("ServiceMeeting/GetListMeetingNew")
    Call<ClsMeeting.ClsMeetingR> getListMeeting(@Header("Authorization") String Auth,
                                                @Query("user") String user,
                                                @Query("timezone") String timezone);

    /**
     * Posts a ClsMeeting body, the same type family that getListMeeting reads as
     * ClsMeeting.ClsMeetingR.
     */
    @POST("ServiceMeeting/CreateMeeting")
    Call<ReturnValue> createMeeting(@Header("Authorization") String Auth, @Body ClsMeeting body);

    /**
     * Single user query value, read into ClsGetEmployee.
     */
    @GET("ServiceMeeting/GetDataEmployee")
    Call<ClsGetEmployee> getDataEmployee(@Header("Authorization") String Auth,
                                         @Query("user") String user);

    /**
     * years and months are ints sent in decimal; for example, months 3 sends months=3. dstrct_code
     * is a string and drops out when null.
     */
    @GET("ServiceMeeting/GetDashboardSMISME")
    Call<ClsSmiSme.ClsSmiSmeR> getDashboardSMISME(@Header("Authorization") String Auth,
                                                  @Query("dstrct_code") String dstrct_code,
                                                  @Query("years") int years,
                                                  @Query("months") int months);



    /**
     * Single pid_detail query value, read into the nested ClsMee.Sync model.
     */
    @GET("ServiceMeeting/GetMee")
    Call<ClsMee.Sync> getMee(@Header("Authorization") String Auth, @Query("pid_detail") String pid_detail);

    /**
     * Posts a list body, so several ClsMee records travel in one request.
     */
    @POST("ServiceMeeting/SubmitMee")
    Call<ReturnValue> submitMee(@Header("Authorization") String Auth,
                                          @Body List<ClsMee> body);


    /**
     * Parameterless read into ClsFilterReturn.
     */
    @GET("ServiceCSR/getDropdownFilter")
    Call<ClsFilterReturn> getDropdownFilter(@Header("Authorization") String Auth);

    /**
     * The query name here is lower-case sdistrik, while getTaskList and getRelatedIssueByDistrict
     * send sDistrik. The server reads the exact name.
     */
    @GET("ServiceCSR/getDropdownWithoutDependency")
    Call<ClsDropdownData> getDropdownWithoutDependency(@Header("Authorization") String Auth, @Query("sdistrik") String sdistrik);

    /**
     * Five filter values, each a separate query parameter. Any passed as null is dropped from the
     * URL, which leaves that filter unset.
     */
    @GET("ServiceCSR/getListResultFilter")
    Call<ClsCSRReturn> getDropdownResultFilter(
            @Header("Authorization") String Auth,
            @Query("distrik") String distrik,
            @Query("ring") String ring,
            @Query("issue") String issue,
            @Query("code") String code,
            @Query("status") String status
    );

    /**
     * Combines a query parameter, sGpId, with a ClsSubmitTakeUp body in one POST.
     */
    @POST("ServiceCSR/takeupCondusivity")
    Call<ReturnValue> takeupCondusivity(
            @Header("Authorization") String Auth,
            @Query("sGpId") String sGpId,
            @Body ClsSubmitTakeUp body
    );

    /**
     * The Java method submitCondusivityUpdate posts to the path submitCondusivityUpdate2.
     */
    @POST("ServiceCSR/submitCondusivityUpdate2")
    Call<ReturnValue> submitCondusivityUpdate(
            @Header("Authorization") String Auth,
            @Body ClsCondusivitySubmit body
    );

    /**
     * Sends sDistrik and sGpId, with the upper-case letter after s, as query values and reads
     * ClsCSRReturn.
     */
    @GET("ServiceCSR/getTaskList")
    Call<ClsCSRReturn> getTaskList(
            @Header("Authorization") String Auth,
            @Query("sDistrik") String sDistrik,
            @Query("sGpId") String sGpId
    );

    /**
     * The argument named sGpId is sent under the query name pid_stake_holder.
     */
    @GET("ServiceCSR/getListActor")
    Call<ClsActor> getListActor(
            @Header("Authorization") String Auth,
            @Query("pid_stake_holder") String sGpId
    );

    /**
     * Parameterless read into ClsCSRProfileReturn.
     */
    @GET("ServiceCSR/getListProfile")
    Call<ClsCSRProfileReturn> getListProfileCondusivity(
            @Header("Authorization") String Auth
    );

    /**
     * One sDistrik query value, read into the same ClsCSRReturn model as getTaskList.
     */
    @GET("ServiceCSR/getRelatedIssueByDistrict")
    Call<ClsCSRReturn> getRelatedIssueByDistrict(
            @Header("Authorization") String Auth,
            @Query("sDistrik") String sDistrik
    );


    /**
     * Single pid_meeting query value; the reply is ClsEmp.ClsEmpR, the same type getEditorMeeting
     * reads.
     */
    @GET("ServiceMeeting/GetReviewerMeeting")
    Call<ClsEmp.ClsEmpR> getReviewerMeeting(@Header("Authorization") String Auth,@Query("pid_meeting") String pid_meeting);

    /**
     * Parameterless, sharing ClsEmp.ClsEmpR with getReviewerMeeting.
     */
    @GET("ServiceMeeting/GetEditorMeeting")
    Call<ClsEmp.ClsEmpR> getEditorMeeting(@Header("Authorization") String Auth);

    /**
     * Parameterless read into ClsDivisi.ClsReturnDivisi.
     */
    @GET("ServiceMeeting/GetDivisi")
    Call<ClsDivisi.ClsReturnDivisi> getDivisi(@Header("Authorization") String Auth);

    /**
     * Returns a bare list of ClsListData, not a wrapper model.
     */
    @GET("ServiceMeeting/GetKategoryMeetingNew")
    Call<List<ClsListData>> getKategoryMeeting(@Header("Authorization") String Auth);

    /**
     * Sends six values: two ids, page and pageSize in decimal, and the Java argument keyword under
     * the name search.
     */
    @GET("ServiceMeeting/GetListUserCheckIn")
    Call<ClsPreviewMeeting> getListUserCheckIn(@Header("Authorization") String Auth,
                                               @Query("pid_meeting") String pid_meeting,
                                               @Query("pid_detail") String pid_detail,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize,
                                               @Query("search") String keyword);

    /**
     * Posts a list of ClsAbsen, while updateDeleteCheckInMeeting posts a single ClsAbsen.
     */
    @POST("ServiceMeeting/CheckInMeeting")
    Call<ReturnValue> CheckInMeeting(@Header("Authorization") String Auth, @Body List<ClsAbsen> body);

    /**
     * Takes the same two ids as getListUserCheckIn, without the paging values, and reads the same
     * ClsPreviewMeeting.
     */
    @GET("ServiceMeeting/GetMeetingDetailNew")
    Call<ClsPreviewMeeting> GetMeetingDetailNew(@Header("Authorization") String Auth,
                                                @Query("pid_meeting") String pid_meeting,
                                                @Query("pid_detail") String pid_detail);

    /**
     * Single ClsAbsen body to the UpdateDeleteCheckInMeeting path.
     */
    @POST("ServiceMeeting/UpdateDeleteCheckInMeeting")
    Call<ReturnValue> updateDeleteCheckInMeeting(@Header("Authorization") String Auth, @Body ClsAbsen cls);

    /**
     * Posts a ClsDetailMeeting, the element type that getListMeetingDetail returns in its list.
     */
    @POST("ServiceMeeting/CreateMeetingDetail")
    Call<ReturnValue> CreateMeetingDetail(@Header("Authorization") String Auth, @Body ClsDetailMeeting body);

    // CREATE MOM
    @GET("ServiceMeeting/GetListMeetingDetail")
    Call<List<ClsDetailMeeting>> getListMeetingDetail(@Header("Authorization") String Auth,
                                                      @Query("user") String user,
                                                      @Query("pid_meeting") String pid_meeting);

    /**
     * The body type is DataMom, and the reply is the shared ReturnValue.
     */
    @POST("ServiceMeeting/SubmitMOMDetailMobile")
    Call<ReturnValue> submitMOMMobile(@Header("Authorization") String Auth, @Body DataMom body);

    /**
     * Paged employee search in which page, pageSize and search map one-to-one to query values.
     */
    @GET("ServiceMeeting/GetEmployeeNonom")
    Call<ClsListEmployee> getEmployeeNonom(@Header("Authorization") String Auth,
                                           @Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("search") String search);

    /**
     * Single pid_detail query value, read into ClsListMom.
     */
    @GET("ServiceMeeting/GetMOMDetailMobile")
    Call<ClsListMom> GetMOMDetailMobile(@Header("Authorization") String Auth,
                                        @Query("pid_detail") String pid_detail);

    /**
     * The path is GetDstrctCode, and the reply is ClsSSDistrik, a model from the smi_sme package.
     */
    @GET("ServiceMeeting/GetDstrctCode")
    Call<ClsSSDistrik> getDstrctMeeting(@Header("Authorization") String Auth
    );

    // =========================================================================
    // DAILY ACTIVITY
    // =========================================================================

    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetReportIPPA")
    Call<ResponseData> getReportIPPA(@Header("Authorization") String sAuth, @Query("year") String sYear, @Query("month") String sMonth, @Query("nrp") String sNrp, @Query("distrik") String sDistrik);

    // GARSATO BIGDATA
    @GET("ServiceGarsato/GetDataMaster")
    Call<ClsGarsatoDataClaim> getGarsatoDataMaster(@Header("Authorization") String sAuth);

    // IPPA additional
    @POST("MobileAppsServices/GetKategoriTahunNow")
    Call<ClsKategoriTahun> getKategoriTahunNow(@Header("Authorization") String sAuth);


    /**
     * Returns a list of ClsAtmpAdmp; the sNrp argument goes out as user.
     */
    @GET("MobileAppsServices/getAtmpAdmp")
    Call<List<ClsAtmpAdmp>> getAtmpAdmp(@Header("Authorization") String sAuth, @Query("user") String sNrp);


    /**
     * The path ocel/get_finished_exam is outside the Service* naming used elsewhere, but it
     * resolves against the same base URL.
     */
    @GET("ocel/get_finished_exam")
    Call<ClsFinishedExamReturn> getFinishedExam(@Header("Authorization") String Auth);

    /**
     * Two id query values, pid_event and pid_detail, read into ClsEventDetail.
     */
    @GET("ServicePica/GetDataEvent")
    Call<ClsEventDetail> getEvent(@Header("Authorization") String Auth,
                                  @Query("pid_event") String pid_event,
                                  @Query("pid_detail") String pid_detail);

    /**
     * Posts a ClsDataEvent, the same type that getPicaDataEmployee reads.
     */
    @POST("ServicePica/SubmitEventOnline")
    Call<ReturnValue> SubmitEventOnline(@Header("Authorization") String Auth,
                                        @Body ClsDataEvent body);


    /**
     * Returns a list of ClsDataEvent keyed by user.
     */
    @GET("ServicePica/GetListEvent")
    Call<List<ClsDataEvent>> getListEvent(@Header("Authorization") String Auth,
                                          @Query("user") String user);

    /**
     * user and pid_event go out as query values, and the reply is a list of ClsDetailEvent.
     */
    @GET("ServicePica/GetListEventDetail")
    Call<List<ClsDetailEvent>> getListEventDetail(@Header("Authorization") String Auth,
                                                  @Query("user") String user,
                                                  @Query("pid_event") String pid_event);

    /**
     * Posts a single ClsDetailEvent, the element type of getListEventDetail.
     */
    @POST("ServicePica/UpdateEventMOM")
    Call<ReturnValue> UpdateEventMOM(@Header("Authorization") String Auth,
                                     @Body ClsDetailEvent body);

    /**
     * Posts a ClsEvent and reads ReturnValue.
     */
    @POST("ServicePica/CreateEvent")
    Call<ReturnValue> CreateEvent(@Header("Authorization") String Auth,
                                  @Body ClsEvent body);

    /**
     * Posts a ClsEventMember, a different body type from SubmitEventMemberByOne's ClsMembers.
     */
    @POST("ServicePica/CreateEventMember")
    Call<ReturnValue> CreateEventMember(@Header("Authorization") String Auth,
                                        @Body ClsEventMember body);

    /**
     * Posts a single ClsMembers, the element type that getListMember and getPicaEmployee return.
     */
    @POST("ServicePica/SubmitEventMemberByOne")
    Call<ReturnValue> SubmitEventMemberByOne(@Header("Authorization") String Auth,
                                             @Body ClsMembers body);

    /**
     * Posts a ClsPica body.
     */
    @POST("ServicePica/CreateEventPica")
    Call<ReturnValue> CreateEventPica(@Header("Authorization") String Auth,
                                      @Body ClsPica body);

    /**
     * pid_event and keyword go out as query values; a null keyword is left out.
     */
    @GET("ServicePica/GetListMember")
    Call<List<ClsMembers>> getListMember(@Header("Authorization") String Auth,
                                         @Query("pid_event") String pid_event,
                                         @Query("keyword") String keyword);

    /**
     * Single keyword query value, read into a list of ClsMembers.
     */
    @GET("ServicePica/GetEmployee")
    Call<List<ClsMembers>> getPicaEmployee(@Header("Authorization") String Auth,
                                           @Query("keyword") String keyword);

    /**
     * One user query value; the reply is a single ClsDataEvent rather than a list.
     */
    @GET("ServicePica/GetDataEmployee")
    Call<ClsDataEvent> getPicaDataEmployee(@Header("Authorization") String Auth,
                                           @Query("user") String user);


    // KPI - ADDITIONAL
    @POST("MobileAppsServices/GetKeyPerformanceIndicator")
    Call<ReturnValue> GetKeyPerformanceIndicator(@Header("Authorization") String sAuth, @Query("sDistrict") String sDistrict, @Query("sProfile") String sProfile);

    // CYSAVIA
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetCountTask")
    Call<ResponseData> getCountTask(@Header("Authorization") String sAuth, @Query("nrp") String sNrp);

    /**
     * A POST with no body: the nrp travels in the query string and the reply is ResponseSAP.
     */
    @POST("SAP/GetAll")
    Call<ResponseSAP> GetSAPMobile(@Header("Authorization") String sAuth, @Query("nrp") String sNrp);

    /**
     * Sends the nrp under the query name sNrp, with no body.
     */
    @POST("MobileAppsServices/GetUserProfile")
    Call<ReturnValue> GetUserProfile(@Header("Authorization") String sAuth, @Query("sNrp") String sNrp);

    /**
     * The argument named sUserID is sent as trayek_id.
     */
    @POST("ServiceTransman/post_departure_bus")
    Call<ReturnValue> postDepartureBus(@Header("Authorization") String sAuth, @Query("trayek_id") String sUserID);

    /**
     * RevisiSSL3, UpdateSSL3 and TolakSSL3 share one shape: user in the query string and a
     * ClsLevelData body. Only the path differs.
     */
    @POST("MobileAppsServices/RevisiSSL3")
    Call<ReturnValue> revisiSSL3(@Header("Authorization") String sAuth, @Query("user") String nrp,  @Body ClsLevelData cls);

    /**
     * Same shape as revisiSSL3, on the UpdateSSL3 path.
     */
    @POST("MobileAppsServices/UpdateSSL3")
    Call<ReturnValue> updateSSL3(@Header("Authorization") String sAuth, @Query("user") String nrp, @Body ClsLevelData cls);

    /**
     * Same shape again, on the TolakSSL3 path.
     */
    @POST("MobileAppsServices/TolakSSL3")
    Call<ReturnValue> tolakSSL3(@Header("Authorization") String sAuth, @Query("user") String nrp, @Body ClsLevelData cls);

    /**
     * A GET named GetOutstanding in Java that reads the shared ReturnValue.
     */
    @GET("MobileAppsServices/getOutstanding")
    Call<ReturnValue> GetOutstanding(@Header("Authorization") String sAuth, @Query("user") String nrp);

    /**
     * Posts a ClsCekPoint body, with the user in the query string.
     */
    @POST("MobileAppsServices/CekPoin")
    Call<ReturnValue> cekPoin(@Header("Authorization") String sAuth, @Query("user") String nrp, @Body ClsCekPoint cls);

    /**
     * Two query values, user and ssid, read into ClsSsLevel.
     */
    @GET("MobileAppsServices/getSS")
    Call<ClsSsLevel> GetSS(@Header("Authorization") String sAuth, @Query("user") String nrp, @Query("ssid") String ssid);

    /**
     * Calls getNilaiIPPA2, not the getNilaiIPPA path used by getNilaiIppaByUser. It adds month and
     * year and reads a list of ClsListNilaiIppa.
     */
    @GET("MobileAppsServices/getNilaiIPPA2")
    Call<List<ClsListNilaiIppa>> getNilaiIPPA(@Header("Authorization") String sAuth, @Query("user") String nrp, @Query("month") String month, @Query("year") String year);

    /**
     * user and pid_ippa go out as query values, and the reply is ClsAchievement.
     */
    @GET("MobileAppsServices/getNilaiIPPADetailAch")
    Call<ClsAchievement> getNilaiIPPADetailAch(@Header("Authorization") String sAuth, @Query("user") String nrp, @Query("pid_ippa") String pid);

    /**
     * Same two query names as getNilaiIPPADetailAch, read into ClsNilaiAkhir.
     */
    @GET("MobileAppsServices/getNilaiIPPADetailNA")
    Call<ClsNilaiAkhir> getNilaiIPPADetailNA(@Header("Authorization") String sAuth, @Query("user") String nrp, @Query("pid_ippa") String pid);

    // Lembur
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/CreateSKL")
    Call<ReturnValue> CreateSKL(@Header("Authorization") String sAuth, @Body ClsSKL cls);

    /**
     * Posts ClsAprovalLembur, the same type that GetDetailSKL returns, as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/ApproveSKL")
    Call<ReturnValue> ApproveSKL(@Header("Authorization") String sAuth, @Body ClsAprovalLembur cls);

    /**
     * Single id_doc query value, read into ClsAprovalLembur.
     */
    @GET("MobileAppsServices/GetDetailSKL")
    Call<ClsAprovalLembur> GetDetailSKL(@Header("Authorization") String sAuth, @Query("id_doc") String id_doc);

    /**
     * One user query value, read into ClsHistoryLembur.
     */
    @GET("MobileAppsServices/getHistorySKL")
    Call<ClsHistoryLembur> getHistorySKL(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * Parameterless; the reply is the nested ClsSKL.ClsPengganti model.
     */
    @GET("MobileAppsServices/CheckPenggantiLibur")
    Call<ClsSKL.ClsPengganti> checkPenggantiLibur(@Header("Authorization") String sAuth);

    // Cuti
    @GET("MobileAppsServices/getKategoriCuti")
    Call<List<ClsLemoKategoriCuti>> getKategoriCuti(@Header("Authorization") String sAuth, @Query("no_form") String no_form);

    /**
     * Reads a list of ClsCutiDetail for one no_form value.
     */
    @GET("MobileAppsServices/getDetailCuti")
    Call<List<ClsCutiDetail>> getDetailCuti(@Header("Authorization") String sAuth, @Query("no_form") String no_form);

    /**
     * Deletes by posting a whole ClsCutiDetail body rather than an id in the query string.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/DeleteDetailCuti")
    Call<ReturnValue> DeleteDetailCuti(@Header("Authorization") String sAuth, @Body ClsCutiDetail cls);

    /**
     * SendSingleCuti posts ClsCutiParam, while SendMultipleCuti posts ClsLemonDetail.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/SendSingleCuti")
    Call<ReturnValue> SendSingleCuti(@Header("Authorization") String sAuth, @Body ClsCutiParam cls);

    /**
     * Posts a ClsLemonDetail, the same body type that KirimCuti and DeleteCuti take.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/SendMultipleCuti")
    Call<ReturnValue> SendMultipleCuti(@Header("Authorization") String sAuth, @Body ClsLemonDetail cls);

    /**
     * Posts a ClsLemonHeader as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/CreateCuti")
    Call<ReturnValue> CreateCuti(@Header("Authorization") String sAuth, @Body ClsLemonHeader cls);

    /**
     * The path getHeaderCuti is read into a list of ClsLemonDetail.
     */
    @GET("MobileAppsServices/getHeaderCuti")
    Call<List<ClsLemonDetail>> getHeaderCuti(@Header("Authorization") String sAuth, @Query("no_form") String no_form);

    /**
     * Posts one ClsCutiDetail, the same body type as DeleteDetailCuti.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/CreateDetailCuti")
    Call<ReturnValue> CreateDetailCuti(@Header("Authorization") String sAuth, @Body ClsCutiDetail cls);

    /**
     * Posts a ClsLemonDetail and reads ReturnValue.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/KirimCuti")
    Call<ReturnValue> KirimCuti(@Header("Authorization") String sAuth, @Body ClsLemonDetail cls);

    /**
     * Deletes by posting a full ClsLemonDetail body.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/DeleteCuti")
    Call<ReturnValue> DeleteCuti(@Header("Authorization") String sAuth, @Body ClsLemonDetail cls);

    /**
     * The sUserID argument goes out as user, and the reply is ClsInfoCuti.
     */
    @GET("MobileAppsServices/getSisaCuti")
    Call<ClsInfoCuti> getSisaCuti(@Header("Authorization") String sAuth, @Query("user") String sUserID);

    /**
     * Whether the user may file a leave form now (status, remarks) and the remaining leave (sisa_cuti).
     */
    @GET("MobileAppsServices/ValidateCuti")
    Call<ReturnValue> validateCuti(@Header("Authorization") String sAuth, @Query("user") String sUserID);

    /**
     * Single no_form query value, read into a list of ClsCutiDetail.
     */
    @GET("MobileAppsServices/getDetailBatalCutiTemp")
    Call<List<ClsCutiDetail>> getDetailBatalCutiTemp(@Header("Authorization") String sAuth, @Query("no_form") String no_form);

    /**
     * Posts a list of ClsBatalCuti as one JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/CreateDetailBatalCuti")
    Call<ReturnValue> CreateDetailBatalCuti(@Header("Authorization") String sAuth, @Body List<ClsBatalCuti> cls);

    // Profile
    @GET("ServiceGarlefen/GetMenuProfile")
    Call<ClsGarlefen.Response> getMenuProfile(@Header("Authorization") String sAuth);

    /**
     * The sNrp argument goes out as user, and the reply is a list of ClsLemonList.
     */
    @GET("MobileAppsServices/getListAllCutibyNRP")
    Call<List<ClsLemonList>> getListAllCutibyNRP(@Header("Authorization") String sAuth, @Query("user") String sNrp);

    // Strategic Management
    @GET("ServiceStrategicManagement/GetMOMHeader")
    Call<ClsMomHeader.GetData> GetMOMHeader(@Header("Authorization") String sAuth, @Query("dstrct_code") String sDstrct, @Query("periode") String sPeriode);

    /**
     * Single mom_header_pid query value, read into ClsMomDetail.GetData.
     */
    @GET("ServiceStrategicManagement/GetMOMDetail")
    Call<ClsMomDetail.GetData> GetMOMDetail(@Header("Authorization") String sAuth, @Query("mom_header_pid") String sMomHeaderPid);

    /**
     * Parameterless read into ClsKodeMeeting.GetData.
     */
    @GET("ServiceStrategicManagement/GetMOMType")
    Call<ClsKodeMeeting.GetData> GetMOMType(@Header("Authorization") String sAuth);

    /**
     * One dstrct_code query value, read into ClsDeptCode.GetData.
     */
    @GET("ServiceStrategicManagement/GetDeptCode")
    Call<ClsDeptCode.GetData> GetDeptCode(@Header("Authorization") String sAuth, @Query("dstrct_code") String sDstrctCode);

    /**
     * level is an int written in decimal; the three string values each drop out when null.
     */
    @GET("ServiceStrategicManagement/GetMOMSetting")
    Call<ClsMomSetting.GetData> GetMOMSetting(@Header("Authorization") String sAuth,
                                              @Query("level") int iLevel,
                                              @Query("type_code") String sType,
                                              @Query("dept_code") String sDept,
                                              @Query("dstrct_code") String sDstrct);

    /**
     * Posts a ClsMomSubmit body.
     */
    @POST("ServiceStrategicManagement/SubmitMOM")
    Call<ReturnValue> SubmitMOM(@Header("Authorization") String sAuth, @Body ClsMomSubmit body);

    /**
     * Parameterless read into ClsMomDetail.GetDataMomOutstanding.
     */
    @GET("ServiceStrategicManagement/GetMOMOutstanding")
    Call<ClsMomDetail.GetDataMomOutstanding> GetMOMOutstanding(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsMomDetailNotulen.ClsDataMomOutstandingNotulen.
     */
    @GET("ServiceStrategicManagement/GetMOMOutstandingNotulen")
    Call<ClsMomDetailNotulen.ClsDataMomOutstandingNotulen> GetMOMOutstandingNotulen(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsMomWorkflow.GetDataMaster.
     */
    @GET("ServiceStrategicManagement/GetMasterMOMOutstanding")
    Call<ClsMomWorkflow.GetDataMaster> GetMasterMOMOutstanding(@Header("Authorization") String sAuth);

    /**
     * Single mom_detail_pid query value.
     */
    @GET("ServiceStrategicManagement/GetMOMDetailHistory")
    Call<ClsMomDetailHistory.GetData> GetMOMDetailHistory(@Header("Authorization") String sAuth, @Query("mom_detail_pid") String sMomDetailPid);

    /**
     * Posts a ClsMomDetail to SubmitFollowUpMOMOutstanding.
     */
    @POST("ServiceStrategicManagement/SubmitFollowUpMOMOutstanding")
    Call<ReturnValue> SubmitFollowUpMOMOutstanding(@Header("Authorization") String sAuth, @Body ClsMomDetail body);

    /**
     * GetNotulen and GetPIC both read ClsNotulen. This one adds dept_code alongside dstrct_code.
     */
    @GET("ServiceStrategicManagement/GetNotulen")
    Call<ClsNotulen> GetNotulen(@Header("Authorization") String sAuth, @Query("dept_code") String dept, @Query("dstrct_code") String dstrct);

    /**
     * Sends only dstrct_code and reads the same ClsNotulen model as GetNotulen.
     */
    @GET("ServiceStrategicManagement/GetPIC")
    Call<ClsNotulen> GetPIC(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrct);

    /**
     * The path carries the _new suffix, and the reply is ClsSmMaster.
     */
    @GET("ServiceStrategicManagement/GetMasterSMISME_new")
    Call<ClsSmMaster> GetMasterSMISME(@Header("Authorization") String sAuth);

    /**
     * periode and dstrct_code go out as query values.
     */
    @GET("ServiceStrategicManagement/GetPresensiMobile")
    Call<ClsPresensi.GetData> GetPresensiMobile(@Header("Authorization") String sAuth, @Query("periode") String sPeriode, @Query("dstrct_code") String sDstrct);

    /**
     * Posts to the same SubmitFollowUpMOMOutstanding path as SubmitFollowUpMOMOutstanding but with
     * a ClsMomDetailNotulen body, so the server receives whichever shape the caller chose.
     */
    @POST("ServiceStrategicManagement/SubmitFollowUpMOMOutstanding")
    Call<ReturnValue> SubmitFollowUpMOMOutstandingNotulen(@Header("Authorization") String sAuth, @Body ClsMomDetailNotulen body);

    // =========================================================================

    @GET("MobileAppsServices/getTunjangan")
    Call<ClsInfoTunjangan> getInfoTunjangan(@Header("Authorization") String sAuth, @Query("user") String sNrp);

    /**
     * The argument named sKategori is sent under the query name date.
     */
    @GET("MobileAppsServices/getDailyMenu")
    Call<List<ClsMenuMakan>> getDailyMenu(@Header("Authorization") String sAuth,
                                          @Query("user") String sNrpUser,
                                          @Query("date") String sKategori);

    /**
     * The path getUUCutiMelahirkan is read into ClsInfoNotification.
     */
    @GET("MobileAppsServices/getUUCutiMelahirkan")
    Call<ClsInfoNotification> getMelahirkan(@Header("Authorization") String sAuth, @Query("user") String sNrp);

    /**
     * A POST with no body: the user travels as a query value.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/GetDropDown")
    Call<ClsDropDownMalem> GetDropDown(@Header("Authorization") String sAuth, @Query("user") String sNrp);

    /**
     * Combines a list body of ClsMalem with a user query value. Retrofit puts the query into the
     * URL whatever the argument order.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/InsertMalem")
    Call<ReturnValue> InsertMalem(@Header("Authorization") String sAuth, @Body List<ClsMalem> cls, @Query("user") String sNrp);

    /**
     * A POST read into a list of ClsMalem; user and date travel in the query string.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/GetListMalem")
    Call<List<ClsMalem>> GetListMalem(@Header("Authorization") String sAuth, @Query("user") String sNrp, @Query("date") String sDate);



    // Kontaminasi Hauler
    @GET("ServiceNewUFC/GetKontaminasiHauler")
    Call<ClsResponseKontaminasi> getKontaminasiHauler(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("shift") int shift, @Query("dstrct_code") String sDstrct);

    // Kontaminasi Hauler Input
    @GET("ServiceNewUFC/GetKontaminasiHaulerInput")
    Call<ClsResponseKontaminasi> getKontaminasiHaulerInput(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("shift") int shift, @Query("dstrct_code") String sDstrct, @Query("cn") String sNRP);

    // Kontaminasi Loader
    @GET("ServiceNewUFC/GetKontaminasiLoader")
    Call<ClsResponseKontaminasi> getKontaminasiLoader(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("shift") int shift, @Query("dstrct_code") String sDstrct);

    // Kontaminasi Loader Input
    @GET("ServiceNewUFC/GetKontaminasiLoaderInput")
    Call<ClsResponseKontaminasi> getKontaminasiLoaderInput(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("shift") int shift, @Query("dstrct_code") String sDstrct, @Query("cn") String sNRP);

    // Kontaminasi Support
    @GET("ServiceNewUFC/GetKontaminasiSupport")
    Call<ClsResponseKontaminasi> getKontaminasiSupport(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("shift") int shift, @Query("dstrct_code") String sDstrct);

    // Kontaminasi Support Input
    @GET("ServiceNewUFC/GetKontaminasiSupportInput")
    Call<ClsResponseKontaminasi> getKontaminasiSupportInput(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("shift") int shift, @Query("dstrct_code") String sDstrct, @Query("cn") String sNRP);

    // Submit Kontaminasi Hauler
    @POST("ServiceNewUFC/SubmitKontaminasiHauler")
    Call<ClsResponseKontaminasi> submitKontaminasiHauler(@Header("Authorization") String sAuth, @Body ClsKontaminasiLoader.ClsKontaminasiHaulerInput body);

    // Submit Kontaminasi Loader
    @POST("ServiceNewUFC/SubmitKontaminasiLoader")
    Call<ClsResponseKontaminasi> submitKontaminasiLoader(@Header("Authorization") String sAuth, @Body ClsKontaminasiLoader.ClsKontaminasiLoaderInput body);

    // Submit Kontaminasi Support
    @POST("ServiceNewUFC/SubmitKontaminasiSupport")
    Call<ClsResponseKontaminasi> submitKontaminasiSupport(@Header("Authorization") String sAuth, @Body ClsKontaminasiLoader.ClsKontaminasiSupportInput body);

    // GL Instructor Period
    @GET("ServiceNewUFC/GetGLInstructorPeriod")
    Call<ClsResponseReportNilai> getGLInstructorPeriod(@Header("Authorization") String sAuth, @Query("profile") String sProfile, @Query("period") String sPeriod, @Query("dstrct_code") String sDstrct);

    /**
     * Parameterless call to the _new master path, read into ClsTreeCi.
     */
    @GET("ServiceNewUFC/GetMasterNewUFC_new")
    Call<ClsTreeCi> getMasterNewUFC(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsResponseReportNilai, the same model the GL instructor call uses.
     */
    @GET("ServiceNewUFC/GetMasterFlor")
    Call<ClsResponseReportNilai> getMasterFlor(@Header("Authorization") String sAuth);

    /**
     * period, dstrct_code and nrp go out as query values; a null one is omitted.
     */
    @GET("ServiceNewUFC/GetLembarPenilaian")
    Call<ClsResponseReportNilai> getLembarPenilaian(@Header("Authorization") String sAuth, @Query("period") String sPeriod, @Query("dstrct_code") String sDstrct, @Query("nrp") String sNRP);

    // RDPI
    // Get RDPI
    @GET("ServiceNewUFC/GetRdpi")
    Call<ClsResponseRdpi> getRdpi(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("dstrct_code") String sDstrct);

    // Get RDPI Input
    @GET("ServiceNewUFC/GetRdpiInput")
    Call<ClsResponseRdpi> getRdpiInput(@Header("Authorization") String sAuth, @Query("tanggal") String sDate, @Query("dstrct_code") String sDstrct, @Query("kode_jalan") String sKode);

    // Submit RDPI
    @POST("ServiceNewUFC/SubmitRdpi")
    Call<ClsResponseRdpi> submitRdpi(@Header("Authorization") String sAuth, @Body ClsRdpi.ClsRdpiInput body);


    // Karma

    @GET("MobileAppsServices/getDayOfWeek")
    Call<ClsDayOfWeek> getDayOfWeek(@Header("Authorization") String sAuth, @Query("user") String day);

    /*
    Revisi Absen & ATR
     */
    @GET("MobileAppsServices/getListAttendanceAB")
    Call<List<ClsAttendanceAB>> getListAttendanceAB(@Header("Authorization") String sConfigAuth,
                                                    @Query("user") String user);

    /**
     * Parameterless read into a list of ClsRevisiAbPermission.
     */
    @GET("MobileAppsServices/getRevisiPermission")
    Call<List<ClsRevisiAbPermission>> getRevisiPermission(@Header("Authorization") String sConfigAuth);

    /**
     * Posts a ClsAtrRevisi body.
     */
    @POST("MobileAppsServices/CreateAtrRevisi")
    Call<ReturnValue> CreateAtrRevisi(@Header("Authorization") String sConfigAuth, @Body ClsAtrRevisi body);

    /**
     * One user query value, read into ClsHistoryRevisi.
     */
    @GET("MobileAppsServices/getRevisiTAHistory")
    Call<ClsHistoryRevisi> getRevisiTAHistory(@Header("Authorization") String sConfigAuth,
                                              @Query("user") String user);

    // DASBOARD REPORTING
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEmployee")
    Call<ResponseData> getEmployee(@Header("Authorization") String sAuth, @Query("nrp") String sNrp, @Query("distrik") String sDistrik);

    /**
     * The argument viv is sent under divisi, and the path is under FLSHE rather than CYSAVIA.
     */
    @Headers("Content-Type: application/json")
    @POST("FLSHE/GetListIPPADistrik2")
    Call<ResponseData> getListIppaDistrik2(@Header("Authorization") String sAuth, @Query("year") String syear, @Query("month") String sMonth, @Query("distrik") String sDistrik, @Query("divisi") String viv);

    /**
     * Seven query values, with date, year and month as separate strings; act goes out as activity.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListEmpBawahan")
    Call<ResponseData> getListEmpbwh(@Header("Authorization") String sAuth, @Query("date") String sdate, @Query("year") String syear, @Query("month") String sMonth,
                                     @Query("distrik") String sDistrik, @Query("activity") String act, @Query("atasan") String atasan, @Query("target") String target);

    /**
     * Adds through a map body; deleteUserMimp takes the same body type.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/AddUserMobile")
    Call<ResponseData> addUserMimp(@Header("Authorization") String sAuth, @Body Map<String, Object> body);

    /**
     * A POST with distrik in the query string and no body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetUserMobile")
    Call<ResponseData> getListMimp(@Header("Authorization") String sAuth, @Query("distrik") String sDistrik);

    /**
     * Map body, like addUserMimp, read into ResponseData.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/DeleteUserMobile")
    Call<ResponseData> deleteUserMimp(@Header("Authorization") String sAuth, @Body Map<String, Object> body);

    /**
     * The Java argument sMont goes out as month.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEmployeeBawahan")
    Call<ResponseData> getEmployeeBawahan(@Header("Authorization") String sAuth, @Query("year") String sYear, @Query("month") String sMont, @Query("nrp") String sNrp, @Query("distrik") String sDistrik);

    /**
     * The reply is read into ResponseIPPA, unlike the ResponseData used by most CYSAVIA calls.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListPosisi")
    Call<ResponseIPPA> getListPosisi(@Header("Authorization") String sAuth, @Query("profile") String profile);

    /**
     * Fetches by pid through a POST that has no body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEditCAO")
    Call<ResponseData> getEditCao(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Carries both a ClsCAO body and a gp query value.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/DeleteCAO")
    Call<ResponseData> deleteCao(@Header("Authorization") String sAuth, @Body ClsCAO body, @Query("gp") String gp);

    /**
     * Posts a ClsCAO body; saveCaoAtasan posts the same type to SaveCAOAtasan.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveCAO")
    Call<ResponseData> saveCao(@Header("Authorization") String sAuth, @Body ClsCAO body);

    /**
     * Five query values; year and month are strings, so no number formatting happens here.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListCAO")
    Call<ResponseData> getListCao(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("distrik") String distrik, @Query("nrp") String nrp, @Query("gp") String gp);

    /**
     * Six query values, including pos; a null one is left out of the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/ValidateCPEnvironment")
    Call<ResponseData> validateCPEnvironment(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("nrp") String nrp, @Query("distrik") String distrik, @Query("pos") String pos);

    /**
     * Posts a ClsDailyActivity to the SaveVerifikasiDaily path.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveVerifikasiDaily")
    Call<ResponseData> saveDailyValidation(@Header("Authorization") String sAuth, @Body ClsDailyActivity body);


    /**
     * One nrp query value, read into ResponseData.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListValidasiDaily")
    Call<ResponseData> getListValidDaily(@Header("Authorization") String sAuth, @Query("nrp") String nrp);

    /**
     * Deletes by pid sent in the query string, with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/DeleteActivity")
    Call<ResponseData> deleteActivity(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * year, month and nrp go out as query values.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListAbsensi")
    Call<ResponseData> getListAbsensi(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("nrp") String nrp);

    /**
     * Same six query names as validateCPEnvironment, on the ValidateCPSafety path.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/ValidateCPSafety")
    Call<ResponseData> validateCPSafety(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("nrp") String nrp, @Query("distrik") String distrik, @Query("pos") String pos);

    /**
     * The Java name updateCPEnvironment posts a ClsCPEnvironment to SaveCPEnvironment.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveCPEnvironment")
    Call<ResponseData> updateCPEnvironment(@Header("Authorization") String sAuth, @Body ClsCPEnvironment body);

    /**
     * Same five query names as getListCao, read into ResponseData.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListCPEnvironment")
    Call<ResponseData> getListCPEnv(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("distrik") String distrik, @Query("nrp") String nrp, @Query("gp") String gp);


    /**
     * Posts a ClsCPSafety to SaveCPSafety.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveCPSafety")
    Call<ResponseData> updateCPSafety(@Header("Authorization") String sAuth, @Body ClsCPSafety body);

    /**
     * Same five query names as getListCPEnv.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListCPSafety")
    Call<ResponseData> getListCPSafety(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("distrik") String distrik, @Query("nrp") String nrp, @Query("gp") String gp);

    /**
     * The argument named type is sent as GPID, in upper case.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/ProcessDaily")
    Call<ResponseData> processDaily(@Header("Authorization") String sAuth, @Query("distrik") String distrik, @Query("nrp") String nrp, @Query("GPID") String type, @Query("date") String date);

    /**
     * year, month and nrp go out as query values.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListIPPABawahan")
    Call<ResponseData> getListIPPABawahan(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("nrp") String nrp);

    /**
     * val goes out as activity and value as target, next to pid; the list body carries the
     * ClsDailyActivity rows.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveSettingDaily")
    Call<ResponseData> saveSetting(@Header("Authorization") String sAuth, @Query("pid") String pid, @Query("activity") String val, @Query("target") String value, @Body List<ClsDailyActivity> body);

    /**
     * date, nrp and distrik go out as query values; the Java sDate maps to date.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListActivity")
    Call<ResponseData> getListDaily(@Header("Authorization") String sAuth, @Query("date") String sDate, @Query("nrp") String nrp, @Query("distrik") String distrik);

    /**
     * Posts one ClsDailyActivity to SaveActivity.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveActivity")
    Call<ResponseData> saveDaily(@Header("Authorization") String sAuth, @Body ClsDailyActivity body);

    /**
     * Same body type as saveDaily, posted to SaveAdditionalActivity.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveAdditionalActivity")
    Call<ResponseData> saveAdditionalDaily(@Header("Authorization") String sAuth, @Body ClsDailyActivity body);

    /**
     * kategory is an int sent in decimal; for example, 2 sends kategory=2.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetReview")
    Call<ResponseData> getReview(@Header("Authorization") String sAuth, @Query("nrp") String nrp, @Query("kategory") int kategory);

    /**
     * One nrp query value.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetCountReview")
    Call<ResponseData> getCountReview(@Header("Authorization") String sAuth, @Query("nrp") String nrp);

    /**
     * date, nrp and distrik as query values, read into ResponseData.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListPengisianDaily")
    Call<ResponseData> getListPengisianDaily(@Header("Authorization") String sAuth, @Query("date") String sDate, @Query("nrp") String sNrp, @Query("distrik") String sDistrik);

    /**
     * Single pid query value, with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListPengisianDailyDetail")
    Call<ResponseData> detailPengisianDaily(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Posts a list of ClsAbsensi as one body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveAbsensi")
    Call<ResponseData> saveAbsensi(@Header("Authorization") String sAuth, @Body List<ClsAbsensi> body);

    /**
     * year, month and nrp as query values, with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/ProcessAbsensi")
    Call<ResponseData> processAbsensi(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("nrp") String nrp);

    /**
     * nrp and distrik as query values.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEmployeeIR")
    Call<ResponseData> getEmployeeIR(@Header("Authorization") String sAuth, @Query("nrp") String nrp, @Query("distrik") String distrik);

    /**
     * year, month, distrik and nrp as query values.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListJamMengajar")
    Call<ResponseData> getListJamMengajar(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("distrik") String distrik, @Query("nrp") String nrp);

    /**
     * Single pid query value.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEditJamMengajar")
    Call<ResponseData> getEditJamMengajar(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Posts a ClsJamMengajar body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveJamMengajar")
    Call<ResponseData> saveJamMengajar(@Header("Authorization") String sAuth, @Body ClsJamMengajar body);

    /**
     * Deletes by posting the full ClsJamMengajar body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/DeleteJamMengajar")
    Call<ResponseData> deleteJamMengajar(@Header("Authorization") String sAuth, @Body ClsJamMengajar body);

    /**
     * Five query values, gp included.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListInspeksi")
    Call<ResponseData> getListInspeksi(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("distrik") String distrik, @Query("nrp") String nrp, @Query("gp") String gp);

    /**
     * Single pid query value.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEditInspeksi")
    Call<ResponseData> getEditInspeksi(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Posts a ClsInspeksi body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveInspeksi")
    Call<ResponseData> saveInspeksi(@Header("Authorization") String sAuth, @Body ClsInspeksi body);

    /**
     * Same ClsInspeksi body type as saveInspeksi, posted to SaveInspeksiAtasan.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveInspeksiAtasan")
    Call<ResponseData> saveInspeksiAtasan(@Header("Authorization") String sAuth, @Body ClsInspeksi body);

    /**
     * Carries a ClsInspeksi body plus a gp query value, like deleteCao.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/DeleteInspeksi")
    Call<ResponseData> deleteInspeksi(@Header("Authorization") String sAuth, @Body ClsInspeksi body, @Query("gp") String gp);

    /**
     * year, month, distrik and nrp as query values.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetListSpecialAssignment")
    Call<ResponseData> getListSA(@Header("Authorization") String sAuth, @Query("year") String year, @Query("month") String month, @Query("distrik") String distrik, @Query("nrp") String nrp);

    /**
     * Single pid query value.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEditSpecialAssignment")
    Call<ResponseData> getEditSA(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * Posts a ClsSpecialAssignment body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveSpecialAssignment")
    Call<ResponseData> SaveSpecialAssignment(@Header("Authorization") String sAuth, @Body ClsSpecialAssignment body);

    /**
     * Deletes by posting the whole ClsSpecialAssignment, without the gp value that deleteCao and
     * deleteInspeksi send.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/DeleteSpecialAssignment")
    Call<ResponseData> deleteSA(@Header("Authorization") String sAuth, @Body ClsSpecialAssignment body);

    /**
     * The body is a tbl_moving_pengajuan_pelatihan table row, and the reply is ClsResultPelatihan.
     */
    @POST("ServiceMoving/submitMoving")
    Call<ClsResultPelatihan> SubmitMoving(@Header("Authorization") String sAuth, @Body tbl_moving_pengajuan_pelatihan cls);

    //ICoaching
    @GET("ServicePertama/GetADMP")
    Call<ClsDetailAtmpAdmp> getADMP(@Header("Authorization") String sAuth, @Query("pid_eki_tenaga_ahli_detail") String pid);

    /**
     * The reply is ClsReturnValue, from a different package than the ReturnValue most calls use,
     * so callers must read the matching type.
     */
    @POST("ServicePertama/UpdateADMP")
    Call<ClsReturnValue> UpdateADMP(@Header("Authorization") String sAuth, @Body ClsBodyInsertADMP body);

    /**
     * Single pid_eki_tenaga_ahli_detail query value, read into ClsDetailAtmpAdmp like getADMP.
     */
    @GET("ServicePertama/GetATMP")
    Call<ClsDetailAtmpAdmp> getATMP(@Header("Authorization") String sAuth, @Query("pid_eki_tenaga_ahli_detail") String pid);

    /**
     * Posts a ClsBodyInsertATMP, the same body type that InsertATMP sends.
     */
    @POST("ServicePertama/UpdateATMP")
    Call<ClsReturnValue> UpdateATMP(@Header("Authorization") String sAuth, @Body ClsBodyInsertATMP body);

    //Gosh
    @GET("ServiceGoSH/GetListGoSH")
    Call<ClsGoSHData> getListGoSH(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrct_code, @Query("id_period") String id_period);

    /**
     * Three query values: dstrct_code, periode and nrp_gl.
     */
    @GET("ServiceGoSH/GetRaportGLDetail")
    Call<ClsGoShRaportGLDetail.ClsRaportDetail> getRaportGLDetail(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrct_code, @Query("periode") String periode, @Query("nrp_gl") String nrp_gl);

    /**
     * dstrct_code and periode as query values.
     */
    @GET("ServiceGoSH/GetRaportGLHeader")
    Call<ClsGoShRaportGLHeader.ClsRaportHeader> getRaportGLHeader(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrct_code, @Query("periode") String periode);

    /**
     * Posts the nested syncData type and reads back the outer ClsGoSh model.
     */
    @POST("ServiceGoSH/SyncCnMGoSH")
    Call<ClsGoSh> syncCnMGoSH(@Header("Authorization") String sAuth, @Body ClsGoSh.syncData body);

    /**
     * Same sync shape as syncCnMGoSH, using ClsCnmGLIncident types.
     */
    @POST("ServiceGoSH/SyncCnMGLIncident")
    Call<ClsCnmGLIncident> syncCnMGLIncident(@Header("Authorization") String sAuth, @Body ClsCnmGLIncident.syncData body);

    /**
     * Same sync shape with ClsCnmWeekly types.
     */
    @POST("ServiceGoSH/SyncCnMWeekly")
    Call<ClsCnmWeekly> syncCnMWeekly(@Header("Authorization") String sAuth, @Body ClsCnmWeekly.syncData body);

    /**
     * gosh_nrp and id_period as query values.
     */
    @GET("ServiceGoSH/GetMappingGoSH")
    Call<ClsGoSHGL.ClsGoSHMapping> getMappingGoSHApi(@Header("Authorization") String sAuth, @Query("gosh_nrp") String gosh_nrp, @Query("id_period") String id_period);

    /**
     * Posts a single ClsGoSHGL.
     */
    @POST("ServiceGoSH/DeleteMappingGoSH")
    Call<ReturnValue> DeleteMappingGoSH(@Header("Authorization") String sAuth, @Body ClsGoSHGL body);

    /**
     * Posts the whole mapping list in one body; DeleteMappingGoSH posts a single ClsGoSHGL.
     */
    @POST("ServiceGoSH/SubmitMappingGoSH")
    Call<ReturnValue> SubmitMappingGoSH(@Header("Authorization") String sAuth, @Body List<ClsGoSHGL> body);

    //Safety Leadership
    @GET("ServiceSafetyLeadership/GetMasterSafetyLeadership_new")
    Call<ClsSlMaster> GetMasterSafetyLeadership(@Header("Authorization") String sAuth);

    /**
     * Posts ClsSlData.syncData and reads ClsSlData.
     */
    @POST("ServiceSafetyLeadership/SyncSafetyLeadership")
    Call<ClsSlData> syncSafetyLeadership(@Header("Authorization") String sAuth, @Body ClsSlData.syncData body);

    /**
     * status_pica joins the district and date range; any null value is left out of the URL.
     */
    @GET("ServiceSafetyLeadership/GetPDCA_SH")
    Call<ClsPdcaSh.ClsPdcaShR> getPDCA_SH(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrct_code,
                                          @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("status_pica") String status_pica);

    /**
     * Same district and date range as getPDCA_SH, without status_pica.
     */
    @GET("ServiceSafetyLeadership/GetPDCA_SH_Summary")
    Call<ClsPdcaShSummary.ClsPdcaShSummaryR> getPDCA_SH_Summary(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrct_code,
                                                                @Query("start_date") String start_date, @Query("end_date") String end_date);

    /**
     * Posts a ClsPdshSh body; the reply is ClsReturnValue, not ReturnValue.
     */
    @POST("ServiceSafetyLeadership/SubmitPDCA_SH")
    Call<ClsReturnValue> SubmitPDCA_SH(@Header("Authorization") String sAuth, @Body ClsPdcaSh cls);

    //ICoachingPertama Online
    @GET("ServicePertama/GetReference")
    Call<ClsReferenceIdp> getReferenceIdp(@Header("Authorization") String sAuth, @Query("pid_kompetensi_non_teknikal") String pid);

    /**
     * Parameterless read into ClsSertifikator.
     */
    @GET("ServicePertama/GetAllSertifikator")
    Call<ClsSertifikator> getAllSertifikator(@Header("Authorization") String sAuth);

    /**
     * Map body, so the field names come from the caller.
     */
    @POST("ServicePertama/submitIDP")
    Call<ClsReturnValue> submitIDP(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Parameterless read into ClsIdpNonTeknikal.
     */
    @GET("ServicePertama/GetListSubOrdinat")
    Call<ClsIdpNonTeknikal> getListSubOrdinat(@Header("Authorization") String sAuth);

    /**
     * Deletes through two query values, with no body.
     */
    @POST("ServicePertama/DeleteIDPTrainingByPid")
    Call<ClsReturnValue> DeleteIDPTrainingByPid(@Header("Authorization") String sAuth, @Query("pid_idp_training") String pid_training, @Query("pid_idp_tenaga_ahli") String pid_ahli);

    /**
     * Map body posted to TambahIDPTraining.
     */
    @POST("ServicePertama/TambahIDPTraining")
    Call<ClsReturnValue> TambahIDPTraining(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * tahun is an int sent in decimal, next to the nrp string.
     */
    @GET("ServicePertama/GetDetail")
    Call<ClsDetailIdp> getDetail(@Header("Authorization") String sAuth, @Query("nrp") String nrp, @Query("tahun") int tahun);

    /**
     * Map body, read into ClsReturnValue.
     */
    @POST("ServicePertama/TambahMetodePengembanganLain")
    Call<ClsReturnValue> TambahMetodePengembanganLain(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * The query names are upper-case, PID_IDP_PENGEMBANGAN_LAIN and PID_IDP_TENAGA_AHLI, unlike
     * the lower-case ones in DeleteIDPTrainingByPid.
     */
    @POST("ServicePertama/DeleteMetodePengembanganLain")
    Call<ClsReturnValue> DeleteMetodePengembanganLain(@Header("Authorization") String sAuth, @Query("PID_IDP_PENGEMBANGAN_LAIN") String pid, @Query("PID_IDP_TENAGA_AHLI") String pid1);

    /**
     * Deletes by posting a map body rather than query values.
     */
    @POST("ServicePertama/DeleteIDPGe")
    Call<ClsReturnValue> DeleteIDPGe(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);


    /**
     * The argument id goes out under PID_IDP_TENAGA_AHLI.
     */
    @GET("ServicePertama/GetListCNC")
    Call<ClsListDetailCnc> getListCNC(@Header("Authorization") String sAuth, @Query("PID_IDP_TENAGA_AHLI") String id);

    /**
     * Map body posted to DeleteCnc.
     */
    @POST("ServicePertama/DeleteCnc")
    Call<ClsReturnValue> DeleteCnc(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Posts a ClsSubmitCnc body.
     */
    @POST("ServicePertama/InsertCnc")
    Call<ClsReturnValue> InsertCnc(@Header("Authorization") String sAuth, @Body ClsSubmitCnc body);

    /**
     * Parameterless read into ClsReportku.
     */
    @GET("ServicePertama/GetRaportTenagaAhli")
    Call<ClsReportku> getRaportTenagaAhli(@Header("Authorization") String sAuth);

    /**
     * Posts a ClsUpdateCnc body.
     */
    @POST("ServicePertama/UpdateCnc")
    Call<ClsReturnValue> UpdateCnc(@Header("Authorization") String sAuth, @Body ClsUpdateCnc body);

    // CIRCEL GE
    @POST("ServicePertama/InsertIdpGEDetail")
    Call<ReturnValue> InsertIdpGEDetail(@Header("Authorization") String sAuth, @Body ClsPostGE body);

    /**
     * Parameterless read into ClsListGe.
     */
    @GET("ServicePertama/GetListGE")
    Call<ClsListGe> getListGE(@Header("Authorization") String sAuth);

    // KOMPETENSI NON TEK
    @GET("ServicePertama/GetDeskripsiTraining")
    Call<ClsReferenceTraining> getDeskripsiTraining(@Header("Authorization") String sAuth, @Query("pid_kompetensi") String id);

    /**
     * Three query values: PID_KEAHLIAN is upper-case while nrp and div_code are lower-case, and
     * the argument divcode maps to div_code.
     */
    @GET("ServicePertama/GetReferenceRekomendasiKompetensi")
    Call<ClsReferenceKompetensi> getReferenceRekomendasiKompetensi(@Header("Authorization") String sAuth, @Query("nrp") String nrp, @Query("PID_KEAHLIAN") String pid_keahlian, @Query("div_code") String divcode);

    //TEKNIKAL
    @GET("ServicePertama/GetListRekomendasiIdpTeknikalByKeahlian")
    Call<ClsGetDetailTeknikal> getListRekomendasiIdpTeknikalByKeahlian(@Header("Authorization") String sAuth, @Query("pid_idp_tenaga_ahli") String nrp, @Query("pid_keahlian") String pid_keahlian);

    /**
     * Posts a ClsTambahIDPRekomendasiKompetensi body.
     */
    @POST("ServicePertama/TambahIDPRekomendasiKompetensi")
    Call<ClsReturnValue> TambahIDPRekomendasiKompetensi(@Header("Authorization") String sAuth, @Body ClsTambahIDPRekomendasiKompetensi body);

    /**
     * Deletes by posting a map body.
     */
    @POST("ServicePertama/DeleteIDPRekomendasiKompetensi")
    Call<ClsReturnValue> deleteRekomendasiKompetensi(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Parameterless read into ClsListIdpTeknikal.
     */
    @GET("ServicePertama/GetListIdpTeknikal")
    Call<ClsListIdpTeknikal> getListRekomendasiIdpTeknikal(@Header("Authorization") String sAuth);

    // IDP VALIDATION

    @GET("ServicePertama/GetPrasetiaHeaderReadPIC")
    Call<ClsListPendaftaran> getPrasetiaHeaderReadPIC(@Header("Authorization") String sAuth);

    /**
     * Posts a ClsUpdatePrasetiaPIC body.
     */
    @POST("ServicePertama/UpdatePrasetiaPIC")
    Call<ClsReturnValue> UpdatePrasetiaPIC(@Header("Authorization") String sAuth, @Body ClsUpdatePrasetiaPIC body);

    /**
     * tahun is a String here, whereas getDetail sends tahun as an int.
     */
    @GET("ServicePertama/GetPlanAtmpAdmp")
    Call<ClsListADMP> GetPlanAtmpAdmp(@Header("Authorization") String sAuth, @Query("tahun") String tahun);

    /**
     * Posts the ClsBodyInsertADMP body type that UpdateADMP also takes.
     */
    @POST("ServicePertama/insertADMP")
    Call<ClsReturnValue> insertADMP(@Header("Authorization") String sAuth, @Body ClsBodyInsertADMP body);

    /**
     * Posts the ClsBodyInsertATMP body type that UpdateATMP also takes.
     */
    @POST("ServicePertama/insertATMP")
    Call<ClsReturnValue> InsertATMP(@Header("Authorization") String sAuth, @Body ClsBodyInsertATMP body);

    /**
     * Deletes by the pid_idp query value, with no body.
     */
    @POST("ServicePertama/DeleteADMP")
    Call<ClsReturnValue> DeleteADMP(@Header("Authorization") String sAuth, @Query("pid_idp") String pid);

    /**
     * Parameterless read into ClsProfile.
     */
    @GET("ServicePertama/GetMappingProfileMenu")
    Call<ClsProfile> getMappingProfileMenu(@Header("Authorization") String sAuth);

    /**
     * Same shape as DeleteADMP, on the DeleteATMP path.
     */
    @POST("ServicePertama/DeleteATMP")
    Call<ClsReturnValue> DeleteATMP(@Header("Authorization") String sAuth, @Query("pid_idp") String pid);

    /**
     * The Java name insertHeader posts to insertHeaderNew.
     */
    @POST("ServiceTSMI/insertHeaderNew")
    Call<ReturnValue> insertHeader(@Header("Authorization") String sAuth, @Body ClsInsertHeader body);

    /**
     * A list body of ClsInsertDetail rows sent in one request.
     */
    @POST("ServiceTSMI/insertListDetail")
    Call<ReturnValue> insertListDetail(@Header("Authorization") String sAuth, @Body List<ClsInsertDetail> body);

    /**
     * Posts a ClsPending body.
     */
    @POST("ServiceTSMI/insertPending")
    Call<ReturnValue> insertPending(@Header("Authorization") String sAuth, @Body ClsPending body);

    // Pertama Online - references
    @GET("ServicePertama/GetFaq")
    Call<ClsFaQPertama> getFaq(@Header("Authorization") String sAuth);

    /**
     * pid_idp_tenaga_ahli and pid_idp_rekomendasi_kompetensi as query values, read into
     * ClsGetDetailTeknikal.
     */
    @GET("ServicePertama/GetDetailIdpTeknikal")
    Call<ClsGetDetailTeknikal> getDetailIdpTeknikal(@Header("Authorization") String sAuth, @Query("pid_idp_tenaga_ahli") String pidTenagaAhli, @Query("pid_idp_rekomendasi_kompetensi") String pidRekomendasiKompetensi);

    // Same endpoint as getListRekomendasiIdpTeknikalByKeahlian, read into a different model
    @GET("ServicePertama/GetListRekomendasiIdpTeknikalByKeahlian")
    Call<ClsRekomedasiTeknikal> getRekomendasiTeknikalByKeahlian(@Header("Authorization") String sAuth, @Query("pid_idp_tenaga_ahli") String pidTenagaAhli, @Query("pid_keahlian") String pidKeahlian);

    /**
     * Parameterless read into ClsReferencePengembangan.
     */
    @GET("ServicePertama/GetReferenceMetodePengembangan")
    Call<ClsReferencePengembangan> getReferenceMetodePengembangan(@Header("Authorization") String sAuth);

    /**
     * One nrp query value.
     */
    @GET("ServicePertama/GetListSubOrdinatCNC")
    Call<ClsListSubOrdinatCnc> getListSubOrdinatCnc(@Header("Authorization") String sAuth, @Query("nrp") String nrp);

    /**
     * The argument divCode goes out as div_code.
     */
    @GET("ServicePertama/GetReferencePengembanganKeahlian")
    Call<ClsReferencePengembahanKeahlian> getReferencePengembanganKeahlian(@Header("Authorization") String sAuth, @Query("div_code") String divCode);

    /**
     * Parameterless read into ClsCoachingku.
     */
    @GET("ServicePertama/GetDataCoaching")
    Call<ClsCoachingku> getDataCoaching(@Header("Authorization") String sAuth);

    // Moving
    @GET("ServiceMoving/getReferenceADMPCoaching")
    Call<ClsReferenceAdmpCoaching> getReferenceAdmpCoaching(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsReferenceAdmpJa.
     */
    @GET("ServiceMoving/getReferenceADMPJA")
    Call<ClsReferenceAdmpJa> getReferenceAdmpJa(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsRisalahResource.
     */
    @GET("ServiceMoving/getRisalahPelatihan")
    Call<ClsRisalahResource> getRisalahPelatihan(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsRencanaPelatihan.
     */
    @GET("ServiceMoving/getReference")
    Call<ClsRencanaPelatihan> getReferenceMoving(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsPengisianEEP.
     */
    @GET("ServiceMoving/getDataRegistrasiTraining")
    Call<ClsPengisianEEP> getDataRegistrasiTraining(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsReferenceCoachingProgram.
     */
    @GET("ServiceMoving/getReferenceCoachingProgram")
    Call<ClsReferenceCoachingProgram> getReferenceCoachingProgram(@Header("Authorization") String sAuth);

    /**
     * Posts a CLsSubmitAdmpJA body; every ServiceMoving submit reads ClsResultPelatihan.
     */
    @POST("ServiceMoving/submitADMPJA")
    Call<ClsResultPelatihan> submitAdmpJa(@Header("Authorization") String sAuth, @Body CLsSubmitAdmpJA body);

    /**
     * Posts a ClsSubmitAdmpCoaching body.
     */
    @POST("ServiceMoving/submitADMPCoaching")
    Call<ClsResultPelatihan> submitAdmpCoaching(@Header("Authorization") String sAuth, @Body ClsSubmitAdmpCoaching body);

    /**
     * Posts a ClsSubmitCoachingProgram body.
     */
    @POST("ServiceMoving/submitCoachingProgram")
    Call<ClsResultPelatihan> submitCoachingProgram(@Header("Authorization") String sAuth, @Body ClsSubmitCoachingProgram body);

    /**
     * Posts a ClsSubmitPengisianEEP body.
     */
    @POST("ServiceMoving/submitPengisianEEP")
    Call<ClsResultPelatihan> submitPengisianEEP(@Header("Authorization") String sAuth, @Body ClsSubmitPengisianEEP body);

    /**
     * Posts a ClsSubmitRisalahAction body.
     */
    @POST("ServiceMoving/submitRisalah")
    Call<ClsResultPelatihan> submitRisalah(@Header("Authorization") String sAuth, @Body ClsSubmitRisalahAction body);

    // Garsato
    @POST("ServiceGarsato/SubmitRejectGs")
    Call<ReturnValue> submitRejectGs(@Header("Authorization") String sAuth, @Body ClsGarsatoApprovalDetail body);

    /**
     * The year list for the Garsato report filters comes from here.
     */
    @GET("ServiceGarsato/GetYearPeriod")
    Call<ClsGarsatoYear.ClsGarsatoYearR> getYearPeriod(@Header("Authorization") String sAuth);

    // Manpower Monitoring
    @GET("ServiceManpowerMonitoring/GetEmpCompensationDetail")
    Call<ClsCompensationDetail> getEmpCompensationDetail(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    /**
     * periode and dstrct_code sit in different argument orders across these calls, but Retrofit
     * sends them by name, so order in the signature does not matter on the wire.
     */
    @GET("ServiceManpowerMonitoring/GetRank")
    Call<ClsHcMetricsDashboardMain.Return> getRank(@Header("Authorization") String sAuth, @Query("periode") String periode, @Query("dstrct_code") String dstrctCode);

    /**
     * dstrct_code and periode, read into ClsHcMetricsDashboard.ClsDashboard.
     */
    @GET("ServiceManpowerMonitoring/GetHcMetricsDashboard")
    Call<ClsHcMetricsDashboard.ClsDashboard> getHcMetricsDashboard(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    /**
     * Same two query values, read into ClsGetReport.
     */
    @GET("ServiceManpowerMonitoring/GetEmpCompensationReport")
    Call<ClsGetReport> getEmpCompensationReport(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    /**
     * Posts a ClsSubmitEmpComp body.
     */
    @POST("ServiceManpowerMonitoring/SubmitEmpCompensation")
    Call<ReturnValue> submitEmpCompensation(@Header("Authorization") String sAuth, @Body ClsSubmitEmpComp body);

    /**
     * periode and dstrct_code, read into ClsTrendlinePamaManpower.Return.
     */
    @GET("ServiceManpowerMonitoring/GetTrendlineManpower")
    Call<ClsTrendlinePamaManpower.Return> getTrendlineManpower(@Header("Authorization") String sAuth, @Query("periode") String periode, @Query("dstrct_code") String dstrctCode);

    /**
     * Reply is the nested ClsDiscrepancyMp.ClsGetDisManpowerDashboard.
     */
    @GET("ServiceManpowerMonitoring/GetDisManpowerDashboard")
    Call<ClsDiscrepancyMp.ClsGetDisManpowerDashboard> getDisManpowerDashboard(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    /**
     * One doc_status query value.
     */
    @GET("ServiceManpowerMonitoring/GetPositionPermission")
    Call<ClsPermissions> getPositionPermission(@Header("Authorization") String sAuth, @Query("doc_status") String docStatus);

    /**
     * Same two query values as getDisManpowerDashboard, read into the detail nested type.
     */
    @GET("ServiceManpowerMonitoring/GetDisManpowerDetail")
    Call<ClsDiscrepancyMp.ClsGetDisManpowerDetail> getDisManpowerDetail(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    /**
     * Parameterless call to the _new master path.
     */
    @GET("ServiceManpowerMonitoring/GetMasterManpower_new")
    Call<ClsMaster> getMasterManpower(@Header("Authorization") String sAuth);

    /**
     * Same query names as getTrendlineManpower, read into ClsTrendlinePamaEmco.Return.
     */
    @GET("ServiceManpowerMonitoring/GetTrendlineEmco")
    Call<ClsTrendlinePamaEmco.Return> getTrendlineEmco(@Header("Authorization") String sAuth, @Query("periode") String periode, @Query("dstrct_code") String dstrctCode);

    /**
     * dstrct_code and periode, read into ClsMasterEmpCompensation.
     */
    @GET("ServiceManpowerMonitoring/GetMasterEmpCompensation")
    Call<ClsMasterEmpCompensation> getMasterEmpCompensation(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    // SRGS
    @POST("ServiceFlus/PostAddSRGSIndexDetail")
    Call<ClsReturnValue> postAddSrgsIndexDetail(@Header("Authorization") String sAuth, @Body List<ClsPostCheckListIndex> body);

    // Same endpoint as postAddSrgsIndexDetail, read into a different model
    @POST("ServiceFlus/PostAddSRGSIndexDetail")
    Call<ClsReturnPostIndex> postAddSrgsIndexDetailWithResult(@Header("Authorization") String sAuth, @Body List<ClsPostCheckListIndex> body);

    /**
     * One spid_index query value.
     */
    @GET("ServiceFlus/GetListOutCloseDetail")
    Call<ClsDetaiOutList> getListOutCloseDetail(@Header("Authorization") String sAuth, @Query("spid_index") String spidIndex);

    /**
     * spid_item and sjawaban as query values.
     */
    @GET("ServiceFlus/GetCheckIsPica")
    Call<ClsResultCekPica> getCheckIsPica(@Header("Authorization") String sAuth, @Query("spid_item") String spidItem, @Query("sjawaban") String sJawaban);

    /**
     * sstatus is an int; for example, 0 sends sstatus=0.
     */
    @GET("ServiceFlus/GetListIndexOutClose")
    Call<ClsListTransaksi> getListIndexOutClose(@Header("Authorization") String sAuth, @Query("sstatus") int status);

    /**
     * Map body, read into ClsReturnCreateIndex.
     */
    @POST("ServiceFlus/PostAddSRGSIndex")
    Call<ClsReturnCreateIndex> postAddSrgsIndex(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * One spid_kategori query value.
     */
    @GET("ServiceFlus/GetDataCreateIndex")
    Call<ClsCreateIndex> getDataCreateIndex(@Header("Authorization") String sAuth, @Query("spid_kategori") String spidKategori);

    /**
     * Three query values, with sPeriode sent as speriode.
     */
    @GET("ServiceFlus/GetDataChecklistIndex")
    Call<ClsDetailCeklisIndex> getDataChecklistIndex(@Header("Authorization") String sAuth, @Query("spid_kategori") String spidKategori, @Query("speriode") String sPeriode, @Query("spid_index") String spidIndex);

    // Unit Standby
    @GET("ServiceUnitStandby/GetHistoryUnitStanbyHeader")
    Call<ClsGetGartaVex> getHistoryUnitStandbyHeader(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * One pid_header query value.
     */
    @GET("ServiceUnitStandby/GetUnitStanbyDetailMaintenance")
    Call<ClsResUnitStandbyDetail> getUnitStandbyDetailMaintenance(@Header("Authorization") String sAuth, @Query("pid_header") String pidHeader);

    /**
     * One cn_unit query value, read into ClsGetMasterUnitStandby.
     */
    @GET("ServiceUnitStandby/GetMasterUnitStandby2")
    Call<ClsGetMasterUnitStandby> getMasterUnitStandby(@Header("Authorization") String sAuth, @Query("cn_unit") String cnUnit);

    /**
     * One distrik query value.
     */
    @GET("ServiceUnitStandby/GetSummaryUnitStanbyMaintenance")
    Call<ClsResSummaryGartaVex> getSummaryUnitStandbyMaintenance(@Header("Authorization") String sAuth, @Query("distrik") String distrik);

    /**
     * Paged list with four filter values; any null filter drops out of the URL.
     */
    @GET("ServiceUnitStandby/GetListUnitStandby")
    Call<ClsGetListUnitStandby> getListUnitStandby(@Header("Authorization") String sAuth, @Query("page") int page, @Query("pageSize") int pageSize,
                                                   @Query("search") String search, @Query("equip_class") String equipClass,
                                                   @Query("site") String site, @Query("egi") String egi);

    /**
     * Posts ClsListGartaVex and reads ClsResSubmitHeaderGartaVex.
     */
    @POST("ServiceUnitStandby/SubmitUnitStandbyHeader")
    Call<ClsResSubmitHeaderGartaVex> submitUnitStandbyHeader(@Header("Authorization") String sAuth, @Body ClsListGartaVex body);

    /**
     * The maintenance variant posts ClsListGartaVexMaintenance and reads its own reply type.
     */
    @POST("ServiceUnitStandby/SubmitUnitStandbyMaintenanceHeader")
    Call<ClsResSubmitHeaderGartaVexMaintenance> submitUnitStandbyMaintenanceHeader(@Header("Authorization") String sAuth, @Body ClsListGartaVexMaintenance body);

    /**
     * Posts a ClsListUnitStandby body.
     */
    @POST("ServiceUnitStandby/SubmitCnUnit")
    Call<ReturnValue> submitCnUnit(@Header("Authorization") String sAuth, @Body ClsListUnitStandby body);

    /**
     * Posts ClsSubmitDetailUnitStandby.
     */
    @POST("ServiceUnitStandby/SubmitUnitStandbyDetail")
    Call<ReturnValue> submitUnitStandbyDetail(@Header("Authorization") String sAuth, @Body ClsSubmitDetailUnitStandby body);

    /**
     * Posts ClsSubmitDetailUnitStandbyMaintenance.
     */
    @POST("ServiceUnitStandby/SubmitUnitStandbyMaintenanceDetail")
    Call<ReturnValue> submitUnitStandbyMaintenanceDetail(@Header("Authorization") String sAuth, @Body ClsSubmitDetailUnitStandbyMaintenance body);

    /**
     * A POST used for a read, taking a map body and returning ClsAllImageGartaVex.
     */
    @POST("ServiceUnitStandby/GetPreviewUnitStandby")
    Call<ClsAllImageGartaVex> getPreviewUnitStandby(@Header("Authorization") String sAuth, @Body Map<String, Object> body);

    /**
     * One cn_unit query value, read into a single-header model.
     */
    @GET("ServiceUnitStandby/GetUnitStandbyHeader")
    Call<ClsGetSingleHeaderUnitStandby> getUnitStandbyHeader(@Header("Authorization") String sAuth, @Query("cn_unit") String cnUnit);

    /**
     * One user query value, read into ClsGetGartaVexMaintenance.
     */
    @GET("ServiceUnitStandby/GetHistoryUnitStanbyMaintenanceHeader")
    Call<ClsGetGartaVexMaintenance> getHistoryUnitStandbyMaintenanceHeader(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * Deletes by pid_header in the query string; the POST has no body.
     */
    @POST("ServiceUnitStandby/DeleteUnitStandby")
    Call<ReturnValue> deleteUnitStandby(@Header("Authorization") String sAuth, @Query("pid_header") String pidHeader);

    /**
     * Same shape as deleteUnitStandby, on the maintenance path.
     */
    @POST("ServiceUnitStandby/DeleteUnitStandbyMaintenance")
    Call<ReturnValue> deleteUnitStandbyMaintenance(@Header("Authorization") String sAuth, @Query("pid_header") String pidHeader);

    /**
     * Deletes by cn_unit in the query string.
     */
    @POST("ServiceUnitStandby/DeleteCnUnit")
    Call<ReturnValue> deleteCnUnit(@Header("Authorization") String sAuth, @Query("cn_unit") String cnUnit);

    // PDSH
    @GET("ServicePDSH/GetPAD")
    Call<ClsPdshPad.ClsGetPad> getPad(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode);

    /**
     * Posts ClsPdshCnm.Sync and reads ClsPdshCnm.ReturnSync.
     */
    @POST("ServicePDSH/SyncCnM_DHtoSH")
    Call<ClsPdshCnm.ReturnSync> syncCnmDhToSh(@Header("Authorization") String sAuth, @Body ClsPdshCnm.Sync body);

    /**
     * Same sync shape with ClsPdshOjc types.
     */
    @POST("ServicePDSH/SyncOjcSh")
    Call<ClsPdshOjc.ReturnSync> syncOjcSh(@Header("Authorization") String sAuth, @Body ClsPdshOjc.Sync body);

    /**
     * Same sync shape with ClsPdshSl types.
     */
    @POST("ServicePDSH/SyncSafetyLeadershipSH")
    Call<ClsPdshSl.ReturnSync> syncSafetyLeadershipSh(@Header("Authorization") String sAuth, @Body ClsPdshSl.Sync body);

    /**
     * Submits one tbl_pdsh_cnm table row as the body.
     */
    @POST("ServicePDSH/SubmitCnM_DHtoSH")
    Call<ClsPdshCnm.ReturnSubmit> submitCnmDhToSh(@Header("Authorization") String sAuth, @Body tbl_pdsh_cnm body);

    /**
     * Submits one tbl_pdsh_ojc row.
     */
    @POST("ServicePDSH/SubmitOjcSh")
    Call<ClsPdshOjc.ReturnSubmit> submitOjcSh(@Header("Authorization") String sAuth, @Body tbl_pdsh_ojc body);

    /**
     * Submits one tbl_pdsh_sl row.
     */
    @POST("ServicePDSH/SubmitSafetyLeadershipSH")
    Call<ClsPdshSl.ReturnSubmit> submitSafetyLeadershipSh(@Header("Authorization") String sAuth, @Body tbl_pdsh_sl body);

    /**
     * One dstrct_code query value.
     */
    @GET("ServicePDSH/GetMasterOjcSh")
    Call<ClsPdshOjc.Master> getMasterOjcSh(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode);

    /**
     * dstrct_code, periode and sh_nrp as query values.
     */
    @GET("ServicePDSH/GetPADDetail")
    Call<ClsPdshPad.ClsGetPadDetail> getPadDetail(@Header("Authorization") String sAuth, @Query("dstrct_code") String dstrctCode, @Query("periode") String periode, @Query("sh_nrp") String shNrp);

    /**
     * Parameterless call to the _new master path.
     */
    @GET("ServicePDSH/GetMasterPDSH_new")
    Call<ClsPdshMaster> getMasterPdsh(@Header("Authorization") String sAuth);

    // New UFC sync
    @POST("ServiceNewUFC/SyncFciTopsoil")
    Call<ClsReturnSubmit> syncFciTopsoil(@Header("Authorization") String sAuth, @Body List<tbl_t_fci_topsoil> body);

    /**
     * Despite the Get in its name, it posts a single tbl_t_pipe row as the body.
     */
    @POST("ServiceNewUFC/GetMonthlyValue")
    Call<ClsReturnSubmit> getMonthlyValue(@Header("Authorization") String sAuth, @Body tbl_t_pipe body);

    /**
     * Posts a list of tbl_t_dci rows in one request.
     */
    @POST("ServiceNewUFC/SyncDci")
    Call<ClsReturnSubmit> syncDci(@Header("Authorization") String sAuth, @Body List<tbl_t_dci> body);

    /**
     * Posts a list of tbl_t_stockpile rows.
     */
    @POST("ServiceNewUFC/SyncStockpile")
    Call<ClsReturnSubmit> syncStockpile(@Header("Authorization") String sAuth, @Body List<tbl_t_stockpile> body);

    /**
     * Posts a list of tbl_t_fci_ob rows.
     */
    @POST("ServiceNewUFC/SyncFciOb")
    Call<ClsReturnSubmit> syncFciOb(@Header("Authorization") String sAuth, @Body List<tbl_t_fci_ob> body);

    /**
     * Posts a list of tbl_t_pipe rows.
     */
    @POST("ServiceNewUFC/SyncPipe")
    Call<ClsReturnSubmit> syncPipe(@Header("Authorization") String sAuth, @Body List<tbl_t_pipe> body);

    /**
     * Posts a list of tbl_t_fci_coal rows.
     */
    @POST("ServiceNewUFC/SyncFciCoal")
    Call<ClsReturnSubmit> syncFciCoal(@Header("Authorization") String sAuth, @Body List<tbl_t_fci_coal> body);

    /**
     * Posts a list of tbl_t_fci_mud rows.
     */
    @POST("ServiceNewUFC/SyncFciMud")
    Call<ClsReturnSubmit> syncFciMud(@Header("Authorization") String sAuth, @Body List<tbl_t_fci_mud> body);

    /**
     * Posts a list of tbl_t_dci_mud rows.
     */
    @POST("ServiceNewUFC/SyncDciMud")
    Call<ClsReturnSubmit> syncDciMud(@Header("Authorization") String sAuth, @Body List<tbl_t_dci_mud> body);

    /**
     * Posts a list of tbl_t_soil_stockpile rows.
     */
    @POST("ServiceNewUFC/SyncSoilStockpile")
    Call<ClsReturnSubmit> syncSoilStockpile(@Header("Authorization") String sAuth, @Body List<tbl_t_soil_stockpile> body);

    /**
     * Posts a list of tbl_t_land_clearing rows.
     */
    @POST("ServiceNewUFC/SyncLandClearing")
    Call<ClsReturnSubmit> syncLandClearing(@Header("Authorization") String sAuth, @Body List<tbl_t_land_clearing> body);

    // Flor
    @POST("MobileAppsServices/CreateFlorLandClearingCondition")
    Call<ClsReturnSubmit> createFlorLandClearingCondition(@Header("Authorization") String sAuth, @Body List<tbl_t_land_clearing> body);

    /**
     * The Flor create calls take the same list types as the matching ServiceNewUFC sync calls and
     * read the same ClsReturnSubmit.
     */
    @POST("MobileAppsServices/CreateFlorFciMud")
    Call<ClsReturnSubmit> createFlorFciMud(@Header("Authorization") String sAuth, @Body List<tbl_t_fci_mud> body);

    /**
     * Same list type as syncStockpile.
     */
    @POST("MobileAppsServices/CreateFlorStockpileCondition")
    Call<ClsReturnSubmit> createFlorStockpileCondition(@Header("Authorization") String sAuth, @Body List<tbl_t_stockpile> body);

    /**
     * Same list type as syncFciOb.
     */
    @POST("MobileAppsServices/CreateFlorFciOb")
    Call<ClsReturnSubmit> createFlorFciOb(@Header("Authorization") String sAuth, @Body List<tbl_t_fci_ob> body);

    /**
     * Same list type as syncSoilStockpile.
     */
    @POST("MobileAppsServices/CreateFlorSoilStockpileCondition")
    Call<ClsReturnSubmit> createFlorSoilStockpileCondition(@Header("Authorization") String sAuth, @Body List<tbl_t_soil_stockpile> body);

    // OJI
    @POST("ServiceOJI/SyncOJI")
    Call<ClsOji> syncOji(@Header("Authorization") String sAuth, @Body List<tbl_oji> body);

    // Mobile Apps Services
    @GET("MobileAppsServices/getSSDetailIde")
    Call<List<ClsSSIDe>> getSSDetailIde(@Header("Authorization") String sAuth, @Query("ssid") String ssid);

    /**
     * One user query value, read into ClsYearMonth.
     */
    @GET("MobileAppsServices/getYearMonth")
    Call<ClsYearMonth> getYearMonth(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * Parameterless; the reply is a list of ClsUpdate1Pama.
     */
    @GET("MobileAppsServices/GetBigdataApp")
    Call<List<ClsUpdate1Pama>> getBigdataApp(@Header("Authorization") String sAuth);

    /**
     * One user query value, read into a list of ClsPenilaianHeader.
     */
    @GET("MobileAppsServices/getUserPresentasi")
    Call<List<ClsPenilaianHeader>> getUserPresentasi(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * Posts a ClsSubmitHer body.
     */
    @POST("MobileAppsServices/SubmitHerRegistration")
    Call<ReturnValue> submitHerRegistration(@Header("Authorization") String sAuth, @Body ClsSubmitHer body);

    /**
     * Posts a ClsPenilaianParam as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/SubmitPenilaianDetail")
    Call<ReturnValue> submitPenilaianDetail(@Header("Authorization") String sAuth, @Body ClsPenilaianParam body);

    /**
     * Posts a ClsDetailTask as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("MobileAppsServices/ActionApprove")
    Call<ReturnValue> actionApprove(@Header("Authorization") String sAuth, @Body ClsDetailTask body);

    /**
     * Posts ClsSsLevelDua, the same body type as updateSSL2, with user in the query string.
     */
    @POST("MobileAppsServices/UpdateSSL3R")
    Call<ReturnValue> updateSSL3R(@Header("Authorization") String sAuth, @Query("user") String nrp, @Body ClsSsLevelDua cls);

    /**
     * Posts ClsLevelData like updateSSL3, with user in the query string.
     */
    @POST("MobileAppsServices/UpdateSSL4")
    Call<ReturnValue> updateSSL4(@Header("Authorization") String sAuth, @Query("user") String nrp, @Body ClsLevelData cls);

    /**
     * Same shape as updateSSL3R, on the UpdateSSL2 path.
     */
    @POST("MobileAppsServices/UpdateSSL2")
    Call<ReturnValue> updateSSL2(@Header("Authorization") String sAuth, @Query("user") String nrp, @Body ClsSsLevelDua cls);

    /**
     * The list body of tbl_perf_indicator rows goes with sDistrik and sPosisi query values.
     */
    @POST("MobileAppsServices/SubmitPerformanceIndicator")
    Call<ReturnValue> submitPerformanceIndicator(@Header("Authorization") String sAuth, @Body List<tbl_perf_indicator> body,
                                                 @Query("sDistrik") String sDistrik, @Query("sPosisi") String sPosisi);

    /**
     * approval is an int; for example, 1 sends approval=1 next to nrp.
     */
    @POST("MobileAppsServices/SubmitApprovalBOD")
    Call<ReturnValue> submitApprovalBOD(@Header("Authorization") String sAuth, @Query("nrp") String nrp, @Query("approval") int approval);

    /**
     * One user query value, read into a list of ClsHistoryTraining.
     */
    @GET("MobileAppsServices/getHistoryTraining")
    Call<List<ClsHistoryTraining>> getHistoryTraining(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * user and pid query values, read into ResponsePenilaian.
     */
    @GET("MobileAppsServices/getPenilaian")
    Call<ResponsePenilaian> getPenilaian(@Header("Authorization") String sAuth, @Query("user") String user, @Query("pid") String pid);

    /**
     * One user query value.
     */
    @GET("MobileAppsServices/getHerRegistration")
    Call<ClsGetDataHerRegistrasi> getHerRegistration(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * Calls the getNilaiIPPA path with only user; getNilaiIPPA in Java reaches getNilaiIPPA2
     * instead.
     */
    @GET("MobileAppsServices/getNilaiIPPA")
    Call<List<ClsNilaiIppa>> getNilaiIppaByUser(@Header("Authorization") String sAuth, @Query("user") String nrp);

    /**
     * One user query value, read into ClsEmpDetail.
     */
    @GET("MobileAppsServices/getEmpDetail")
    Call<ClsEmpDetail> getEmpDetail(@Header("Authorization") String sAuth, @Query("user") String user);

    // Deklarasi
    @GET("ServiceDeklarasi/GetEvidence")
    Call<List<ClsDeklarasiEvidence>> getEvidence(@Header("Authorization") String sAuth, @Query("pid_doc") String pidDoc);

    /**
     * One id query value, read into ClsDeklarasi.
     */
    @GET("ServiceDeklarasi/GetDataDeklarasi")
    Call<ClsDeklarasi> getDataDeklarasi(@Header("Authorization") String sAuth, @Query("id") String id);

    /**
     * Deletes by posting the full ClsDeklarasiEvidence body.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/DeleteEvidence")
    Call<ReturnValue> deleteEvidence(@Header("Authorization") String sAuth, @Body ClsDeklarasiEvidence body);

    /**
     * Posts a ClsDeklarasiEvidenceSubmit, a different type from the ClsDeklarasiEvidence that
     * getEvidence returns.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/SaveEvidence")
    Call<ReturnValue> saveEvidence(@Header("Authorization") String sAuth, @Body ClsDeklarasiEvidenceSubmit body);

    /**
     * Deletes by posting a ClsDeklarasiPengeluaran.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/DeletePengeluaran")
    Call<ReturnValue> deletePengeluaran(@Header("Authorization") String sAuth, @Body ClsDeklarasiPengeluaran body);

    /**
     * Posts a ClsDeklarasiSubmit.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/SubmitDocument")
    Call<ReturnValue> submitDocument(@Header("Authorization") String sAuth, @Body ClsDeklarasiSubmit body);

    /**
     * Posts a ClsDeklarasiTujuan; deleteTujuan posts the same type.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/SaveTujuan")
    Call<ReturnValue> saveTujuan(@Header("Authorization") String sAuth, @Body ClsDeklarasiTujuan body);

    /**
     * Posts a ClsDeklarasiUlapUpd; deleteUlap posts the same type.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/SaveULAP")
    Call<ReturnValue> saveUlap(@Header("Authorization") String sAuth, @Body ClsDeklarasiUlapUpd body);

    /**
     * ulap and upd are ints written in decimal, gol is a string, and pid_doc selects the document.
     */
    @GET("ServiceDeklarasi/GetPerhitunganPengeluaran")
    Call<List<ClsDeklarasiPerhitunganPengeluaran>> getPerhitunganPengeluaran(@Header("Authorization") String sAuth, @Query("pid_doc") String pidDoc,
                                                                             @Query("gol") String gol, @Query("ulap") int ulap, @Query("upd") int upd);

    /**
     * Multipart: each MultipartBody.Part in the list carries its own name and headers, and the
     * list order becomes the part order in the body.
     */
    @Multipart
    @POST("ServiceDeklarasi/SendFileEvidence")
    Call<ClsDeklarasiEvidenceReturn> sendFileEvidence(@Header("Authorization") String sAuth, @Part List<MultipartBody.Part> parts);

    /**
     * Posts a ClsDeklarasiPengeluaran, the element type of getPengeluaran.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/SavePengeluaran")
    Call<ReturnValue> savePengeluaran(@Header("Authorization") String sAuth, @Body ClsDeklarasiPengeluaran body);

    /**
     * Deletes by posting the full ClsDeklarasiTujuan.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/DeleteTujuan")
    Call<ReturnValue> deleteTujuan(@Header("Authorization") String sAuth, @Body ClsDeklarasiTujuan body);

    /**
     * Deletes by posting the full ClsDeklarasiUlapUpd.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceDeklarasi/DeleteULAP")
    Call<ReturnValue> deleteUlap(@Header("Authorization") String sAuth, @Body ClsDeklarasiUlapUpd body);

    /**
     * The reply is read as a bare String, so a converter that yields String must be registered.
     * jml_hari is an int sent in decimal.
     */
    @GET("ServiceDeklarasi/GetJmlNominal")
    Call<String> getJmlNominal(@Header("Authorization") String sAuth, @Query("pid_doc") String pidDoc, @Query("jml_hari") int jmlHari, @Query("ulap_upd") String ulapUpd);

    /**
     * One pid_doc query value, read into a list.
     */
    @GET("ServiceDeklarasi/GetPengeluaran")
    Call<List<ClsDeklarasiPengeluaran>> getPengeluaran(@Header("Authorization") String sAuth, @Query("pid_doc") String pidDoc);

    /**
     * One pid_doc query value, read into a list of ClsDeklarasiUlapUpd.
     */
    @GET("ServiceDeklarasi/GetULAPUPD")
    Call<List<ClsDeklarasiUlapUpd>> getUlapUpd(@Header("Authorization") String sAuth, @Query("pid_doc") String pidDoc);

    // Surat Tugas
    @Multipart
    @POST("api/ServiceZalveVia/UploadKTPVisitor")
    Call<ClsReturnKTPVisitor> uploadKtpVisitor(@Header("Authorization") String sAuth, @Part List<MultipartBody.Part> parts);

    // TSMI
    @POST("ServiceTSMI/deleteTSMI")
    Call<ReturnValue> deleteTsmi(@Header("Authorization") String sAuth, @Query("id_tsmi") String idTsmi);

    /**
     * One keyword query value, read into a list of ClsEmployee.
     */
    @GET("ServiceTSMI/GetDataGL")
    Call<List<ClsEmployee>> getDataGL(@Header("Authorization") String sAuth, @Query("keyword") String keyword);

    /**
     * Parameterless read into ClsTSMITahunHistory.
     */
    @GET("ServiceTSMI/GetTahunHistory")
    Call<ClsTSMITahunHistory> getTahunHistory(@Header("Authorization") String sAuth);

    /**
     * Same keyword query and list type as getDataGL, on ServiceTSMI/GetEmployee.
     */
    @GET("ServiceTSMI/GetEmployee")
    Call<List<ClsEmployee>> getTsmiEmployee(@Header("Authorization") String sAuth, @Query("keyword") String keyword);

    /**
     * Parameterless read into ClsTSMIDataMaster.
     */
    @GET("ServiceTSMI/getAllDataMaster")
    Call<ClsTSMIDataMaster> getAllDataMaster(@Header("Authorization") String sAuth);

    /**
     * Parameterless read into ClsListTSMIReturn.
     */
    @GET("ServiceTSMI/GetListTSMI")
    Call<ClsListTSMIReturn> getListTsmi(@Header("Authorization") String sAuth);

    /**
     * One period query value.
     */
    @GET("ServiceTSMI/GetHistoryTSMI")
    Call<ClsHistoryTSMIReturn> getHistoryTsmi(@Header("Authorization") String sAuth, @Query("period") String period);

    // CYSAVIA
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetEmployeeCAO")
    Call<ResponseData> getEmployeeCAO(@Header("Authorization") String sAuth, @Query("nrp") String nrp, @Query("distrik") String distrik);

    /**
     * A POST with nrp in the query string and no body.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/GetAll")
    Call<ResponseData> getAllCysavia(@Header("Authorization") String sAuth, @Query("nrp") String sNrp);

    /**
     * Posts a ClsCAO to SaveCAOAtasan, the same body type as saveCao.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveCAOAtasan")
    Call<ResponseData> saveCaoAtasan(@Header("Authorization") String sAuth, @Body ClsCAO body);

    /**
     * Carries a ClsDailyActivity body plus a gp query value.
     */
    @Headers("Content-Type: application/json")
    @POST("CYSAVIA/SaveDailyDetail")
    Call<ResponseData> saveDailyDetail(@Header("Authorization") String sAuth, @Body ClsDailyActivity body, @Query("gp") String gp);

    // PRM
    @GET("ServicePRM/GetDataMaster")
    Call<ClsDataMaster> GetDataMaster(@Header("Authorization") String sAuth);

    // Pica
    @GET("ServicePica/GetDistrict")
    Call<List<String>> GetDistrict(@Header("Authorization") String sAuth);

    /**
     * Posts a single ClsDetailEvent to SubmitEventDetail.
     */
    @POST("ServicePica/SubmitEventDetail")
    Call<ReturnValue> submitEventDetail(@Header("Authorization") String sAuth, @Body ClsDetailEvent body);

    // CNM
    @GET("ServiceCNM/GetMasterCnm")
    Call<ClsCnmMaster> getMasterCnm(@Header("Authorization") String sAuth);

    /**
     * Posts a ClsCnm and reads back the same ClsCnm type.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceCNM/SyncCncEnchNew")
    Call<ClsCnm> syncCncEnchNew(@Header("Authorization") String sAuth, @Body ClsCnm body);

    /**
     * Three query values, read into a list of ClsCNMListGL.
     */
    @GET("ServiceCNM/getSummaryCncDailyDetail")
    Call<List<ClsCNMListGL>> getSummaryCncDailyDetail(@Header("Authorization") String sAuth, @Query("periode") String periode,
                                                      @Query("dstrct_code") String dstrctCode, @Query("dept_code") String deptCode);

    /**
     * periode and dstrct_code, read into ClsCNCSummary.
     */
    @GET("ServiceCNM/getSummaryCnc")
    Call<ClsCNCSummary> getSummaryCnc(@Header("Authorization") String sAuth, @Query("periode") String periode, @Query("dstrct_code") String dstrctCode);

    /**
     * Posts a list of tbl_cnm_blank rows as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceCNM/SubmitCncBlank")
    Call<ReturnValue> submitCncBlank(@Header("Authorization") String sAuth, @Body List<tbl_cnm_blank> body);

    /**
     * Posts a list of tbl_cnc_overspeed rows.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceCNM/SubmitCncSpeed")
    Call<ReturnValue> submitCncSpeed(@Header("Authorization") String sAuth, @Body List<tbl_cnc_overspeed> body);

    /**
     * Five query values; a null gl_nrp or status is dropped from the URL.
     */
    @GET("ServiceCNM/getSummaryCncMonthlyDetailOpr")
    Call<List<ClsDetailMonthly>> getSummaryCncMonthlyDetailOpr(@Header("Authorization") String sAuth, @Query("periode") String periode,
                                                               @Query("dstrct_code") String dstrctCode, @Query("dept_code") String deptCode,
                                                               @Query("gl_nrp") String glNrp, @Query("status") String status);

    /**
     * Same five query names as the monthly call, read into a list of ClsDetailDaily.
     */
    @GET("ServiceCNM/getSummaryCncDailyDetailOpr")
    Call<List<ClsDetailDaily>> getSummaryCncDailyDetailOpr(@Header("Authorization") String sAuth, @Query("periode") String periode,
                                                           @Query("dstrct_code") String dstrctCode, @Query("dept_code") String deptCode,
                                                           @Query("gl_nrp") String glNrp, @Query("status") String status);

    /**
     * Same three query names as getSummaryCncDailyDetail, read into a list of ClsCNMListGL.
     */
    @GET("ServiceCNM/getSummaryCncMonthlyDetail")
    Call<List<ClsCNMListGL>> getSummaryCncMonthlyDetail(@Header("Authorization") String sAuth, @Query("periode") String periode,
                                                        @Query("dstrct_code") String dstrctCode, @Query("dept_code") String deptCode);

    /**
     * Posts a list of tbl_cnc_monthly rows, with no static Content-Type header.
     */
    @POST("ServiceCNM/SubmitCncEnch")
    Call<ReturnValue> submitCncEnch(@Header("Authorization") String sAuth, @Body List<tbl_cnc_monthly> body);

    /**
     * Posts a list of tbl_cnc_daily rows as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceCNM/SubmitCncMtdEnch")
    Call<ReturnValue> submitCncMtdEnch(@Header("Authorization") String sAuth, @Body List<tbl_cnc_daily> body);

    // ZentaNor
    @GET("ServiceZentaNor/getFilterMappingGlLoader")
    Call<ClsWosFilterAppr> getFilterMappingGlLoaderWos(@Header("Authorization") String sAuth, @Query("user") String user);

    // Same endpoint as getFilterMappingGlLoaderWos, read into a different model
    @GET("ServiceZentaNor/getFilterMappingGlLoader")
    Call<ClsRimFilterAppr> getFilterMappingGlLoaderRim(@Header("Authorization") String sAuth, @Query("user") String user);

    /**
     * Four query values, with the argument equipNo sent as equip_no.
     */
    @GET("ServiceZentaNor/getListMappingGlLoader")
    Call<List<ClsListActionKoord>> getListMappingGlLoader(@Header("Authorization") String sAuth, @Query("user") String user,
                                                          @Query("district") String district, @Query("shift") String shift,
                                                          @Query("equip_no") String equipNo);

    // Evvivia Dalvavia
    @GET("ServiceEvviviaDalvavia/GetMasterEvvivia")
    Call<ClsEvvivia> getMasterEvvivia(@Header("Authorization") String sAuth);

    /**
     * A POST that carries nothing but the Authorization header.
     */
    @POST("ServiceEvviviaDalvavia/SubmitEvvivia")
    Call<ReturnValue> submitEvvivia(@Header("Authorization") String sAuth);

    // Distro
    @GET("ServiceDistro/getListProposal")
    Call<ClsProposalRequest.ProposalRequestR> getListProposal(@Header("Authorization") String sAuth, @Query("status") int status, @Query("district") String district);

    /**
     * Posts a ClsInsertProposal body.
     */
    @POST("ServiceDistro/submitProposal")
    Call<ReturnValue> submitProposal(@Header("Authorization") String sAuth, @Body ClsInsertProposal body);

    /**
     * Posts a ClsReceiveSerialNumber body.
     */
    @POST("ServiceDistro/insertReceivedSerialNumber")
    Call<ReturnValue> insertReceivedSerialNumber(@Header("Authorization") String sAuth, @Body ClsReceiveSerialNumber body);

    /**
     * Posts a ClsStockCasingData body.
     */
    @POST("ServiceDistro/insertStockCasing")
    Call<ReturnValue> insertStockCasing(@Header("Authorization") String sAuth, @Body ClsStockCasingData body);

    /**
     * One district query value.
     */
    @GET("ServiceDistro/getRequestNumberDistrict")
    Call<ClsNumberRequest> getRequestNumberDistrict(@Header("Authorization") String sAuth, @Query("district") String district);

    /**
     * The detail rows of a proposal (ProposeTyreRepairActivity.submitDetailPropose).
     */
    @POST("ServiceDistro/submitProposalDetail")
    Call<ReturnValue> submitProposalDetail(@Header("Authorization") String sAuth, @Body List<ClsProposalDetail> details);

    /**
     * pid and waybill travel in the query string; there is no body.
     */
    @POST("ServiceDistro/updateWaybillTyre")
    Call<ReturnValue> updateWaybillTyre(@Header("Authorization") String sAuth, @Query("pid") String pid, @Query("waybill") String waybill);

    /**
     * One district query value, read into ClsProposalDetail.ProposalRequestDetailR.
     */
    @GET("ServiceDistro/getAllTyre")
    Call<ClsProposalDetail.ProposalRequestDetailR> getAllTyre(@Header("Authorization") String sAuth, @Query("district") String district);

    /**
     * Parameterless read into ClsStockCasing.ClsStockCasingR.
     */
    @GET("ServiceDistro/getStockCasing")
    Call<ClsStockCasing.ClsStockCasingR> getStockCasing(@Header("Authorization") String sAuth);

    /**
     * One serial query value.
     */
    @GET("ServiceDistro/getTyreProcess")
    Call<ClsStepTyre.ClsStepTyreR> getTyreProcess(@Header("Authorization") String sAuth, @Query("serial") String serial);

    /**
     * One waybill query value.
     */
    @GET("ServiceDistro/getNoWaybill")
    Call<ClsListWaybill> getNoWaybill(@Header("Authorization") String sAuth, @Query("waybill") String waybill);

    /**
     * One pid query value.
     */
    @GET("ServiceDistro/getTyrePersentase")
    Call<ClsProgressTyre.ClsProgressTyreR> getTyrePersentase(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * One pid query value, read into the same type as getAllTyre.
     */
    @GET("ServiceDistro/getProposal")
    Call<ClsProposalDetail.ProposalRequestDetailR> getProposal(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * status is an int sent in decimal next to pid; there is no body.
     */
    @POST("ServiceDistro/updateStatusRequest")
    Call<ReturnValue> updateStatusRequest(@Header("Authorization") String sAuth, @Query("pid") String pid, @Query("status") int status);

    /**
     * One district query value, read into the same type as getListProposal.
     */
    @GET("ServiceDistro/getListReceiveProposal")
    Call<ClsProposalRequest.ProposalRequestR> getListReceiveProposal(@Header("Authorization") String sAuth, @Query("district") String district);

    /**
     * One serial query value.
     */
    @GET("ServiceDistro/getItemTyre")
    Call<ClsListTyre.ListTyreR> getItemTyre(@Header("Authorization") String sAuth, @Query("serial") String serial);

    /**
     * One pid query value.
     */
    @GET("ServiceDistro/getDetailReceiveProposal")
    Call<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> getDetailReceiveProposal(@Header("Authorization") String sAuth, @Query("pid") String pid);

    /**
     * One nrp query value.
     */
    @GET("ServiceDistro/getPositionUser")
    Call<ClsPositionUser.ClsPositionUserR> getPositionUser(@Header("Authorization") String sAuth, @Query("nrp") String nrp);

    /**
     * One serial query value.
     */
    @GET("ServiceDistro/getTyreStatusReceive")
    Call<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> getTyreStatusReceive(@Header("Authorization") String sAuth, @Query("serial") String serial);

    /**
     * One district query value.
     */
    @GET("ServiceDistro/getStockCasingByDistrict")
    Call<ClsDistrictCasing> getStockCasingByDistrict(@Header("Authorization") String sAuth, @Query("district") String district);

    // Off Hire
    @Multipart
    @POST("ServiceFenteVia/UploadFenteViaCsv")
    Call<ClsFileNoBaR> uploadFenteViaCsv(@Header("Authorization") String sAuth, @Query("session") String session, @Part List<MultipartBody.Part> parts);

    // Help Desk
    @Headers("Content-Type: application/json")
    @POST("ServiceHelpDesk/GetListTiketNew2")
    Call<ClsHelpDesk.ResponseHelpDesk> getListTiket(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * A map body plus an int profile query value.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceHelpDesk/TakeUpTiket")
    Call<ClsHelpDesk.ResponseHelpDesk> takeUpTiket(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body, @Query("profile") int profile);

    /**
     * kategori, usecase and distrik as query values.
     */
    @GET("ServiceHelpDesk/GetProfileGroup")
    Call<ClsHelpDesk.ResponseHelpDesk> getProfileGroup(@Header("Authorization") String sAuth, @Query("kategori") String kategori,
                                                       @Query("usecase") String usecase, @Query("distrik") String distrik);

    /**
     * Map body, read into ClsHelpDesk.ResponseHelpDesk.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceHelpDesk/SubmitDone")
    Call<ClsHelpDesk.ResponseHelpDesk> submitDone(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Parameterless read into ClsHelpDesk.ResponseHelpDesk.
     */
    @GET("ServiceHelpDesk/GetProfile")
    Call<ClsHelpDesk.ResponseHelpDesk> getHelpDeskProfile(@Header("Authorization") String sAuth);

    /**
     * Map body posted to SubmitTakeUpNew.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceHelpDesk/SubmitTakeUpNew")
    Call<ClsHelpDesk.ResponseHelpDesk> submitTakeUpNew(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    /**
     * Map body posted to SubmitTiket.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceHelpDesk/SubmitTiket")
    Call<ClsHelpDesk.ResponseHelpDesk> submitTiket(@Header("Authorization") String sAuth, @Body HashMap<String, Object> body);

    // Supplier
    @POST("ServiceSupplier/SubmitApprovalRO")
    Call<ClsApprovalRO.ClsResponse> submitApprovalRO(@Header("Authorization") String sAuth, @Body List<String> body,
                                                     @Query("status") int status, @Query("remark") String remark);

    /**
     * Parameterless read into ClsApprovalRO.ClsResponse.
     */
    @GET("ServiceSupplier/GetApprovalRO")
    Call<ClsApprovalRO.ClsResponse> getApprovalRO(@Header("Authorization") String sAuth);

    // Welneza
    @POST("ServiceWelneza/uploadSertifikat")
    Call<ClsWelneza.ResponseWelneza> uploadSertifikat(@Header("Authorization") String sAuth, @Body Map<String, Object> body, @Query("mode") String mode);

    /**
     * A POST with no body to a snake-case path.
     */
    @POST("ServiceSertifikatDigital/get_list_sertifikat")
    Call<ClsListPdf> getListSertifikat(@Header("Authorization") String sAuth);

    /**
     * The employee (name, NRP, district) whose leave request PandoraCreateCuman files.
     */
    @GET("ServicePandora/GetCluster")
    Call<ClsPandoraProfile> getCluster(@Header("Authorization") String sAuth, @Query("pid") String pid);

}
