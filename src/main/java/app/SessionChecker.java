/*
 * Decides whether the stored login session has run out by comparing an expiry time kept in the
 * "opage" preferences with the device clock, and when it has, logs the device out locally. The
 * logout path first asks the server through the app service to remove the saved token for this
 * device's ANDROID_ID. It then switches off Firebase Messaging auto-init and starts
 * FirebaseLogoutTask on its own thread, wipes both preference stores, and puts back a fixed set of
 * kept values. After that it empties a long list of Sugar ORM tables, asks the home screen widgets
 * to refresh and shows a warning dialog that cannot be dismissed without pressing Ok. The order
 * matters: the token and the kept values must be read before the stores are cleared, and the kept
 * values must be written back after the clear. Callers build a SessionChecker with a Context and
 * call checkSessionExpired, which returns true only when the logout path ran.
 */
package app;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import app.util.ApiContainer;
import app.notification.FirebaseLogoutTask;
import app.notification.FirebaseSimpleCallback;
import app.notification.ReceiverArgs;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.PamaAppWidget;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_all_update_news;
import com.calnovik.onepama.table.app.tbl_banner;
import com.calnovik.onepama.table.app.tbl_base_url;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.app.tbl_jkp;
import com.calnovik.onepama.table.app.tbl_latest_news;
import com.calnovik.onepama.table.app.tbl_menu_profile;
import com.calnovik.onepama.table.app.tbl_news;
import com.calnovik.onepama.table.app.tbl_video;
import com.calnovik.onepama.table.app.tbl_watch_news;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_dept;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_employee;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_lokasi;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_lokasi_asset;
import com.calnovik.onepama.table.blastmob.tbl_blasting_blaster;
import com.calnovik.onepama.table.blastmob.tbl_blasting_cancel_reason;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;
import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;
import com.calnovik.onepama.table.blastmob.tbl_blasting_gl;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_item;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;
import com.calnovik.onepama.table.blastmob.tbl_blasting_menu;
import com.calnovik.onepama.table.blastmob.tbl_blasting_permission;
import com.calnovik.onepama.table.blastmob.tbl_drill_sounding_reff;
import com.calnovik.onepama.table.blastmob.tbl_drills_baris;
import com.calnovik.onepama.table.blastmob.tbl_drills_detail;
import com.calnovik.onepama.table.blastmob.tbl_drills_header;
import com.calnovik.onepama.table.facheck.tbl_t_facheck;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_ex;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_needcheck;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_v2;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;
import com.calnovik.onepama.table.general.TBL_R_COACHING;
import com.calnovik.onepama.table.general.TBL_R_INSPEKSI;
import com.calnovik.onepama.table.general.TBL_R_MONTHS;
import com.calnovik.onepama.table.general.TBL_R_RECOMANDASI_SANKSI;
import com.calnovik.onepama.table.general.TBL_R_YEARS;
import com.calnovik.onepama.table.general.Tbl_unit_autocomplete_tyre;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;
import com.calnovik.onepama.table.general.distance_tbl_m_lokasi_danger;
import com.calnovik.onepama.table.general.mtbuphdLastResult;
import com.calnovik.onepama.table.general.mtbuphdLastResultcuti;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.calnovik.onepama.table.general.mtbuphdUserHistory;
import com.calnovik.onepama.table.general.si_tbl_m_pekerjaan;
import com.calnovik.onepama.table.general.tbl_Dci;
import com.calnovik.onepama.table.general.tbl_DciMud;
import com.calnovik.onepama.table.general.tbl_DumpingPoint;
import com.calnovik.onepama.table.general.tbl_FciCoal;
import com.calnovik.onepama.table.general.tbl_FciMud;
import com.calnovik.onepama.table.general.tbl_FciOb;
import com.calnovik.onepama.table.general.tbl_FciTopsoil;
import com.calnovik.onepama.table.general.tbl_LandClearing;
import com.calnovik.onepama.table.general.tbl_SoilStockpile;
import com.calnovik.onepama.table.general.tbl_Stockpile;
import com.calnovik.onepama.table.general.tbl_ThreeCi;
import com.calnovik.onepama.table.general.tbl_adago_question;
import com.calnovik.onepama.table.general.tbl_jalvafen_access;
import com.calnovik.onepama.table.general.tbl_asset_calvoto;
import com.calnovik.onepama.table.general.tbl_asset_dept;
import com.calnovik.onepama.table.general.tbl_asset_employee;
import com.calnovik.onepama.table.general.tbl_asset_image;
import com.calnovik.onepama.table.general.tbl_asset_in;
import com.calnovik.onepama.table.general.tbl_zaldara_images;
import com.calnovik.onepama.table.general.tbl_zaldara_kerusakan;
import com.calnovik.onepama.table.general.tbl_zaldara_menu;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_equip;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_submitted;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;
import com.calnovik.onepama.table.general.tbl_zaldara_settingan_unit;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;
import com.calnovik.onepama.table.general.tbl_zaldara_task_status;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;
import com.calnovik.onepama.table.general.tbl_cnc_daily;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;
import com.calnovik.onepama.table.general.tbl_dw_aproval;
import com.calnovik.onepama.table.general.tbl_dw_catatan;
import com.calnovik.onepama.table.general.tbl_dw_create_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_detail_unit;
import com.calnovik.onepama.table.general.tbl_dw_image;
import com.calnovik.onepama.table.general.tbl_dw_iup;
import com.calnovik.onepama.table.general.tbl_dw_iup_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_jenispekerjaan;
import com.calnovik.onepama.table.general.tbl_dw_list_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;
import com.calnovik.onepama.table.general.tbl_dw_location_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_lokasi;
import com.calnovik.onepama.table.general.tbl_dw_save_image;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_save_unit;
import com.calnovik.onepama.table.general.tbl_dw_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_type_work;
import com.calnovik.onepama.table.general.tbl_dw_type_work_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_unit;
import com.calnovik.onepama.table.general.tbl_dw_unit_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_user_menu;
import com.calnovik.onepama.table.general.tbl_dw_vw_egi;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;
import com.calnovik.onepama.table.general.tbl_dw_vw_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_vw_unit;
import com.calnovik.onepama.table.general.tbl_flor_line_pump;
import com.calnovik.onepama.table.general.tbl_flor_pipe;
import com.calnovik.onepama.table.general.tbl_gl_opr;
import com.calnovik.onepama.table.general.tbl_gl_tsmi;
import com.calnovik.onepama.table.general.tbl_haydoc_chat;
import com.calnovik.onepama.table.general.tbl_garlefen_divisi;
import com.calnovik.onepama.table.general.tbl_loading_point_coal;
import com.calnovik.onepama.table.general.tbl_loading_point_ob;
import com.calnovik.onepama.table.general.tbl_m_jalvafen_item_aksesoris;
import com.calnovik.onepama.table.general.tbl_m_area;
import com.calnovik.onepama.table.general.tbl_m_area_copy;
import com.calnovik.onepama.table.general.tbl_m_zaldara_unit;
import com.calnovik.onepama.table.general.tbl_m_karyawan_out;
import com.calnovik.onepama.table.general.tbl_m_user;
import com.calnovik.onepama.table.general.tbl_m_waktu_keluar_karyawan;
import com.calnovik.onepama.table.general.tbl_mds;
import com.calnovik.onepama.table.general.tbl_menu_fp;
import com.calnovik.onepama.table.general.tbl_menu_home_temp;
import com.calnovik.onepama.table.general.tbl_moving_atmp;
import com.calnovik.onepama.table.general.tbl_moving_non_atmp;
import com.calnovik.onepama.table.general.tbl_moving_pengajuan_pelatihan;
import com.calnovik.onepama.table.general.tbl_mtcheck_checklist;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;
import com.calnovik.onepama.table.general.tbl_mtcheck_type;
import com.calnovik.onepama.table.general.tbl_news_cpmd;
import com.calnovik.onepama.table.general.tbl_news_mtbu;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_oji_gl;
import com.calnovik.onepama.table.general.tbl_oji_predikat;
import com.calnovik.onepama.table.general.tbl_operator;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;
import com.calnovik.onepama.table.general.tbl_p2h_lokasi;
import com.calnovik.onepama.table.general.tbl_p2h_menu;
import com.calnovik.onepama.table.general.tbl_p2h_pemeriksaan;
import com.calnovik.onepama.table.general.tbl_p2h_pic_dept;
import com.calnovik.onepama.table.general.tbl_p2h_unit;
import com.calnovik.onepama.table.general.tbl_pdsh_cnm;
import com.calnovik.onepama.table.general.tbl_pdsh_data_emp;
import com.calnovik.onepama.table.general.tbl_pdsh_district;
import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;
import com.calnovik.onepama.table.general.tbl_pdsh_item;
import com.calnovik.onepama.table.general.tbl_pdsh_menu;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;
import com.calnovik.onepama.table.general.tbl_pdsh_sl_rekap;
import com.calnovik.onepama.table.general.tbl_penerbangan_dari;
import com.calnovik.onepama.table.general.tbl_penerbangan_tujuan;
import com.calnovik.onepama.table.general.tbl_pkh;
import com.calnovik.onepama.table.general.tbl_pkh_akses_status;
import com.calnovik.onepama.table.general.tbl_pkh_dumpingan;
import com.calnovik.onepama.table.general.tbl_pkh_item;
import com.calnovik.onepama.table.general.tbl_pkh_kontrol_bahaya;
import com.calnovik.onepama.table.general.tbl_pkh_kontrol_bahaya_in_pelaksana;
import com.calnovik.onepama.table.general.tbl_pkh_lokasi;
import com.calnovik.onepama.table.general.tbl_pkh_no_unit;
import com.calnovik.onepama.table.general.tbl_pkh_pelaksana;
import com.calnovik.onepama.table.general.tbl_pkh_pic_aktivitas;
import com.calnovik.onepama.table.general.tbl_r_detail_keluarga;
import com.calnovik.onepama.table.general.tbl_r_fp_employee;
import com.calnovik.onepama.table.general.tbl_r_fp_object;
import com.calnovik.onepama.table.general.tbl_r_fp_ref_cluster;
import com.calnovik.onepama.table.general.tbl_r_fp_unit;
import com.calnovik.onepama.table.general.tbl_sect_head;
import com.calnovik.onepama.table.general.tbl_sl_cnm_achievement;
import com.calnovik.onepama.table.general.tbl_sl_cnm_gosh;
import com.calnovik.onepama.table.general.tbl_sl_data;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;
import com.calnovik.onepama.table.general.tbl_sl_district;
import com.calnovik.onepama.table.general.tbl_sl_menu;
import com.calnovik.onepama.table.general.tbl_sl_rekap;
import com.calnovik.onepama.table.general.tbl_sosmed;
import com.calnovik.onepama.table.general.tbl_spn_periode_cnm;
import com.calnovik.onepama.table.general.tbl_t_absensi_mobile;
import com.calnovik.onepama.table.general.tbl_t_adago_assessment;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_aksesoris;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_chargingsheet;
import com.calnovik.onepama.table.general.tbl_t_dci;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;
import com.calnovik.onepama.table.general.tbl_t_galrania_session;
import com.calnovik.onepama.table.general.tbl_t_fci_coal;
import com.calnovik.onepama.table.general.tbl_t_fci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;
import com.calnovik.onepama.table.general.tbl_t_fp_komitmen;
import com.calnovik.onepama.table.general.tbl_t_fp_setting_gl;
import com.calnovik.onepama.table.general.tbl_t_haydoc_apotik_order;
import com.calnovik.onepama.table.general.tbl_t_haydoc_resep;
import com.calnovik.onepama.table.general.tbl_t_header;
import com.calnovik.onepama.table.general.tbl_t_hrga_manifest;
import com.calnovik.onepama.table.general.tbl_t_hrga_sc;
import com.calnovik.onepama.table.general.tbl_t_hrga_tiket;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_critical;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_disposal;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_other;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_pit;
import com.calnovik.onepama.table.general.tbl_t_pipe;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;
import com.calnovik.onepama.table.general.tbl_t_stockpile;
import com.calnovik.onepama.table.general.tbl_t_zainops_fatigue_check;
import com.calnovik.onepama.table.general.tbl_team_inspector;
import com.calnovik.onepama.table.general.tbl_vw_hrga_flight;
import com.calnovik.onepama.table.general.tbl_vw_under_pressure;
import com.calnovik.onepama.table.general.tbl_wos_image;
import com.calnovik.onepama.table.general.tsmi_tbl_m_lokasi;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pemeriksaan;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pic;
import com.calnovik.onepama.table.general.tsmi_tbl_m_resiko;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;
import com.calnovik.onepama.table.general.tsmi_tbl_t_image;
import com.calnovik.onepama.table.ids.tbl_lokasi_ph;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_sump_water_balance_mtbu;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_sump_water_balance_mtbu;
import com.calnovik.onepama.table.ids.tbl_vw_summary_sump_water_balance_mtbu;
import com.calnovik.onepama.table.inpro.tbl_inpro_dept;
import com.calnovik.onepama.table.inpro.tbl_inpro_employee;
import com.calnovik.onepama.table.inpro.tbl_inpro_error_code;
import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_nilaimor;
import com.calnovik.onepama.table.inpro.tbl_inpro_operator_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_periode;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_summary_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_totalfault;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;
import com.calnovik.onepama.table.occ.tbl_cluster;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occ_department;
import com.calnovik.onepama.table.occ.tbl_occ_kategori_temuan;
import com.calnovik.onepama.table.occ.tbl_occ_kode_bahaya;
import com.calnovik.onepama.table.occ.tbl_occ_lokasi;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;
import com.calnovik.onepama.table.occ.tbl_occ_problem;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;
import com.calnovik.onepama.table.occ.tbl_occposmap;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_01;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_03;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_07;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_08;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_11;
import com.calnovik.onepama.table.evnetra.tbl_oji;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listaktivitas;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listgl;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;
import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_distrik_active;
import com.calnovik.onepama.table.omp.tbl_r_bays_alloc;
import com.calnovik.onepama.table.omp.tbl_r_mechanic;
import com.calnovik.onepama.table.omp.tbl_r_pos_title_egi;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;
import com.calnovik.onepama.table.omp.tbl_t_activity;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;
import com.calnovik.onepama.table.belnetra.tbl_dckk_unit;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;
import com.calnovik.onepama.table.belnetra.tbl_param_sc;
import com.calnovik.onepama.table.belnetra.tbl_sc_new;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_ach_detail;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_data_emp;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_distrik;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_equipno;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_parameter;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_periode;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_problem;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_problem_equipno;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_trans;
import com.calnovik.onepama.table.phd.PhdROpsi;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdLastResult;
import com.calnovik.onepama.table.phd.phdTransToday;
import com.calnovik.onepama.table.phd.phdTugas;
import com.calnovik.onepama.table.phd.phdUserHistory;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.calnovik.onepama.table.phd.phdUserResult;
import com.calnovik.onepama.table.reids.tbl_reids_input_settling_pond;
import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;
import com.calnovik.onepama.table.rgd.tbl_rgd_gps;
import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_hd;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_pc;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_position;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_periode;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_saverity;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_district;
import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.onepama.table.sap.tbl_sap_hr_followup;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.onepama.table.sap.tbl_sap_jenis_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kategori_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_mapping_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_month;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.onepama.table.sap.tbl_sap_year;
import com.calnovik.onepama.table.tangrat.tangrat_r_data_karyawan;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_master_question;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_answer;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_question;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_r_atasan;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_r_penerbangan;
import com.calnovik.onepama.table.tbl_perf_indicator;
import com.calnovik.onepama.table.tca.Tbl_detail_tyre_dashboard;
import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.table.tca.Tbl_r_info_tyre_check;
import com.calnovik.onepama.table.tca.tbl_m_tca_last_hmkm;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.table.tca.tbl_t_tyre_pressure_duration;
import com.calnovik.onepama.table.tca.tbl_vw_check_pressure_all;
import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.calnovik.onepama.table.tca.tbl_vw_period_end;
import com.calnovik.onepama.table.tca.tca_tbl_image;
import com.calnovik.onepama.table.tca.tca_tbl_r_component;
import com.calnovik.onepama.table.tca.tca_tbl_r_kerusakan;
import com.calnovik.onepama.table.tca.tca_tbl_t_temp_backlog;
import com.calnovik.onepama.table.tca.tca_tbl_t_temp_backlog_detail;
import com.calnovik.onepama.table.tma.tbl_tma_assignment;
import com.calnovik.onepama.table.tma.tbl_tma_delay;
import com.calnovik.onepama.table.tma.tbl_tma_profile;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

/**
 * Holds the Context that every platform call in the check needs: preferences, the content
 * resolver, the widget manager and the dialog. Besides that context, its only state is the
 * SecurePreferences handle that the check creates. A caller can make one instance and call the
 * check as often as needed, because each call reads the stored expiry again and does not depend on
 * an earlier call.
 */
public class SessionChecker {
    /**
     * Used for preferences, the content resolver, the widget broadcast and the dialog. On the
     * expired path it has to be a context that can host a dialog window, such as an Activity,
     * because showing a dialog needs one.
     */
    public final Context context;
    /**
     * Null until checkSessionExpired runs, and replaced by a new SecurePreferences over the same
     * context on every call. The expired path reads the token and the kept values from it, clears
     * its underlying preferences, then writes the kept values back through it. It is public, so
     * the listener that receives this checker can reach it.
     */
    public SecurePreferences securePrefs;

    /**
     * Only stores the context; no preference or table is read or written until checkSessionExpired
     * is called.
     */
    public SessionChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns false, without changing any stored data, while the stored expiry lies in the future
     * or equals the current millisecond. When the expiry is in the past, it runs the whole logout
     * sequence and returns true right after showing the dialog, before the user has pressed Ok.
     * The HardwareIds suppression covers the ANDROID_ID read used for the server-side token
     * removal. An unchecked exception on the logout path is not caught here, so it would leave the
     * later steps undone and the method would not return a value.
     */
    @SuppressLint("HardwareIds")

    public boolean checkSessionExpired() {
        // Stays false unless the logout branch below runs; it is the method's only result.
        boolean isExpired = false;
        // The private "opage" store holds the expiry string read next. On logout this whole store
        // is cleared and nothing is put back into it, so expired_date is gone after a logout.
        final SharedPreferences settings = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Created before the comparison so the logout branch can read the token and the kept
        // values from it; its preferences field is the store that is cleared with commit further
        // down.
        securePrefs = new SecurePreferences(context);
        // A missing key yields the empty string, which the parse below rejects with a
        // ParseException, leading to the fallback described there.
        String expired_date = settings.getString("expired_date","");

        // Instantiate the SimpleDateFormat with a pattern...
        Date expiredDate = new Date();
        // The pattern uses 24-hour fields and the device's default time zone and locale, so the
        // stored string is read as local wall-clock time. A value written for another zone would
        // shift the comparison by that zone's offset.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing the String
        try {
            // On success, expiredDate takes the parsed instant. DateFormat.parse reads from the
            // start of the text and ignores anything after a matching prefix, so trailing
            // characters do not cause a failure. On a ParseException, as for an empty or malformed
            // string, expiredDate keeps the Date created just above. That Date is taken before
            // currentDate below, so the difference comes out zero or a few milliseconds negative,
            // and only a negative result enters the logout branch.
            expiredDate = formatter.parse(expired_date);
            // Standard output on Android ends up in the log, so this prints the parsed or fallback
            // instant there.
            System.out.println(expiredDate);
        } catch (ParseException e) {
            // The stack trace is the only record of a bad value; execution continues with the
            // fallback Date, not with an early return.
            e.printStackTrace();
        }

        // This second formatter and the string it builds serve logging only. The comparison below
        // uses the milliseconds of currentDate, not tglskrg, so changing this pattern cannot
        // change the result.
        SimpleDateFormat tgl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Created after the parse attempt, so it is never earlier than the fallback expiredDate;
        // the difference below is then at most zero on the fallback path.
        Date currentDate = new Date();
        String tglskrg = tgl.format(currentDate);
        System.out.println("Current Date Time : " + tglskrg);

        // Milliseconds from now until the expiry: positive while the session is still valid,
        // negative once it has passed. For example, an expiry 90 seconds ago gives 0 - 90000 =
        // -90000 and leads into the logout branch, while an expiry 90 seconds ahead gives 90000
        // and does not.
        long selisih = 0;
        // If expiredDate were null, selisih would keep its starting value of 0, which the test
        // below treats as not expired.
        if (expiredDate != null) {
            selisih = expiredDate.getTime() - currentDate.getTime();
        }
        // These three entries are logged at error level on every call, whichever branch follows.
        Log.e("sebelum ", String.valueOf(expiredDate));
        Log.e("saat ini ", String.valueOf(currentDate));
        Log.e("load ", String.valueOf(selisih));

        // The test is strictly below zero, so an expiry equal to the current millisecond still
        // counts as valid. Everything from here to the dialog runs only on the expired side.
        if (selisih < 0) {
            // ANDROID_ID is read through the content resolver and sent along with the
            // token-removal request as this device's identifier; the suppression covers this read.
            @SuppressLint("HardwareIds")
            String imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // The token has to be read here, before the preference clear below, because that clear
            // removes it and it is not among the values put back.
            ReceiverArgs logoutArgs = new ReceiverArgs(context, securePrefs.getString("token"));
            // The removal request is handed to enqueue with FirebaseSimpleCallback rather than
            // waited on. The logout therefore carries on at once, and the reply may arrive after
            // the tables are emptied or after this method has returned.
            ApiContainer.createAppService().deleteFirebaseToken(logoutArgs.label, imei).enqueue(new FirebaseSimpleCallback(logoutArgs));

            // Built with the no-argument constructor, unlike logoutArgs above, and passed only to
            // the task started on the new thread below.
            ReceiverArgs receiverArgs = new ReceiverArgs();
            // Turning off Firebase Messaging auto-init stops the SDK from creating a registration
            // token on its own. The setting is persisted, so it holds across app restarts until
            // something turns it back on.
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            // The task runs on a new plain thread that this method does not join, so it may still
            // be running while the preferences and tables are being cleared and when the dialog
            // appears.
            new Thread(new FirebaseLogoutTask(receiverArgs)).start();

            // Values kept across the preference reset below
            String defaultPNRP = securePrefs.getString("pnrp");
            // Fifteen entries survive the reset: pnrp and the fourteen flags read here. A setting
            // that must outlive a logout needs both a read in this block and a matching write
            // after the clear; any key left out of either is lost, whatever store it lived in.
            boolean biometric_login = securePrefs.getBoolean("biometric_login");
            boolean eula = securePrefs.getBoolean("eula");
            boolean isSmartClicked = securePrefs.getBoolean("is_smart_clicked");
            boolean tooltipBtnMenu = securePrefs.getBoolean("tooltip_btn_menu");
            boolean tooltip_pswwrd = securePrefs.getBoolean("tooltip_pswwrd");
            boolean filterPrompt = securePrefs.getBoolean("filter_prompt");
            boolean showPrompt = securePrefs.getBoolean("show_prompt");
            boolean showPromptLinear = securePrefs.getBoolean("show_promptLinear");
            boolean tooltip_tab_home = securePrefs.getBoolean("tooltip_tab_home");
            boolean tooltip_qr_vaksin = securePrefs.getBoolean("tooltip_qr_vaksin");
            boolean tooltip_edit_fav = securePrefs.getBoolean("tooltip_edit_fav");
            boolean dark_mode = securePrefs.getBoolean("dark_mode");
            boolean persona_tools = securePrefs.getBoolean("persona_tools");
            boolean is_agincourt = securePrefs.getBoolean("is_agincourt");

            // apply() empties the in-memory "opage" map at once and writes the file in the
            // background. Every key there is dropped, with nothing restored into this store
            // afterwards.
            settings.edit().clear().apply();
            // commit() clears the secure store synchronously. This matters because the writes that
            // follow go into the same preferences, so they must come after this clear; if they ran
            // first, this clear would erase them.
            securePrefs.preferences.edit().clear().commit();

            // The writes go into the store that was just emptied, so after this block the kept
            // values are the only ones this method has written back.
            securePrefs.putString2("pnrp", defaultPNRP);
            securePrefs.putBoolean2("biometric_login", biometric_login);
            // biometric_login and eula are restored right after pnrp, with the values read before
            // the clear.
            securePrefs.putBoolean2("eula", eula);

            // Each key string here must match its counterpart in the read block exactly. A
            // mismatch would store the value under a new key and leave the key that the rest of
            // the app reads unset after logout.
            securePrefs.putBoolean2("is_smart_clicked", isSmartClicked);
            securePrefs.putBoolean2("tooltip_btn_menu", tooltipBtnMenu);
            securePrefs.putBoolean2("tooltip_pswwrd", tooltip_pswwrd);
            securePrefs.putBoolean2("tooltip_tab_home", tooltip_tab_home);
            securePrefs.putBoolean2("tooltip_qr_vaksin", tooltip_qr_vaksin);
            securePrefs.putBoolean2("tooltip_edit_fav", tooltip_edit_fav);

            // The three prompt flags follow the same read-then-write pairing as the tooltip flags
            // above; show_promptLinear keeps its mixed case in both places.
            securePrefs.putBoolean2("filter_prompt", filterPrompt);
            securePrefs.putBoolean2("show_prompt", showPrompt);
            securePrefs.putBoolean2("show_promptLinear", showPromptLinear);

            // These are the last three kept entries. Nothing is written to the "opage" store after
            // its clear, so only the secure store carries values across the logout.
            securePrefs.putBoolean2("dark_mode", dark_mode);
            securePrefs.putBoolean2("persona_tools", persona_tools);
            securePrefs.putBoolean2("is_agincourt", is_agincourt);

            // From here on, every listed Sugar ORM table is emptied with deleteAll, one call per
            // table, on the calling thread, and each call finishes before the next starts. So when
            // the widget broadcast is sent, all of them are empty. A table class that is not
            // listed keeps its rows after logout, so a new local table has to be added here, with
            // its import, to be cleared. If any call throws, the exception leaves the method: the
            // later tables stay filled and no dialog appears, though both preference stores have
            // already been cleared.
            SugarRecord.deleteAll(tbl_banner.class);
            SugarRecord.deleteAll(tbl_base_url.class);
            SugarRecord.deleteAll(tbl_data_emp.class);
            SugarRecord.deleteAll(tbl_menu_profile.class);
            SugarRecord.deleteAll(tbl_news.class);
            SugarRecord.deleteAll(tbl_latest_news.class);
            SugarRecord.deleteAll(tbl_all_update_news.class);
            SugarRecord.deleteAll(tbl_watch_news.class);
            SugarRecord.deleteAll(tbl_video.class);
            SugarRecord.deleteAll(tbl_jkp.class);

            // The blasting and drills tables come next. deleteAll removes every row of a table,
            // not only rows tied to the expired user, so anything stored locally in them by any
            // login on this device goes too.
            SugarRecord.deleteAll(tbl_blasting_blaster.class);
            SugarRecord.deleteAll(tbl_blasting_cancel_reason.class);
            SugarRecord.deleteAll(tbl_blasting_data_emp.class);
            SugarRecord.deleteAll(tbl_blasting_detail.class);
            SugarRecord.deleteAll(tbl_blasting_distrik.class);
            SugarRecord.deleteAll(tbl_blasting_dpi.class);
            SugarRecord.deleteAll(tbl_blasting_gl.class);
            SugarRecord.deleteAll(tbl_blasting_header.class);
            SugarRecord.deleteAll(tbl_blasting_item.class);
            SugarRecord.deleteAll(tbl_blasting_iup.class);
            SugarRecord.deleteAll(tbl_blasting_location_drill.class);
            SugarRecord.deleteAll(tbl_blasting_location_pit.class);
            SugarRecord.deleteAll(tbl_blasting_menu.class);
            SugarRecord.deleteAll(tbl_blasting_permission.class);
            SugarRecord.deleteAll(tbl_drills_baris.class);
            SugarRecord.deleteAll(tbl_drills_detail.class);
            SugarRecord.deleteAll(tbl_drills_header.class);
            SugarRecord.deleteAll(tbl_drill_sounding_reff.class);

            // The facheck tables, including the v2 variants, are separate classes, and each gets
            // its own deleteAll; clearing one of them does not empty another.
            SugarRecord.deleteAll(tbl_t_facheck.class);
            SugarRecord.deleteAll(tbl_t_facheck_eq.class);
            SugarRecord.deleteAll(tbl_t_facheck_ex.class);
            SugarRecord.deleteAll(tbl_t_facheck_needcheck.class);
            SugarRecord.deleteAll(tbl_t_facheck_v2.class);
            SugarRecord.deleteAll(tbl_t_facheck_verftw_v2.class);

            // This group takes tables from the general package under several prefixes; the blank
            // lines between groups only group the listing and have no effect on what is deleted or
            // in which order.
            SugarRecord.deleteAll(zaldara_tbl_t_new_breakdown.class);
            SugarRecord.deleteAll(distance_tbl_m_lokasi_danger.class);
            SugarRecord.deleteAll(mtbuphdLastResult.class);
            SugarRecord.deleteAll(mtbuphdLastResultcuti.class);
            SugarRecord.deleteAll(mtbuphdTransToday.class);
            SugarRecord.deleteAll(mtbuphdUserHistory.class);
            SugarRecord.deleteAll(si_tbl_m_pekerjaan.class);

            // The adago, jalvafen and asset tables are emptied here, before the zaldara group.
            SugarRecord.deleteAll(tbl_adago_question.class);
            SugarRecord.deleteAll(tbl_jalvafen_access.class);
            SugarRecord.deleteAll(tbl_asset_calvoto.class);
            SugarRecord.deleteAll(tbl_asset_dept.class);
            SugarRecord.deleteAll(tbl_asset_employee.class);
            SugarRecord.deleteAll(tbl_asset_image.class);
            SugarRecord.deleteAll(tbl_asset_in.class);

            // The zaldara tables are emptied as one group.
            SugarRecord.deleteAll(tbl_zaldara_images.class);
            SugarRecord.deleteAll(tbl_zaldara_kerusakan.class);
            SugarRecord.deleteAll(tbl_zaldara_menu.class);
            SugarRecord.deleteAll(tbl_zaldara_part_replace.class);
            SugarRecord.deleteAll(tbl_zaldara_repair_equip.class);
            SugarRecord.deleteAll(tbl_zaldara_repair_submitted.class);
            SugarRecord.deleteAll(tbl_zaldara_repair_task.class);
            SugarRecord.deleteAll(tbl_zaldara_settingan_unit.class);
            SugarRecord.deleteAll(tbl_zaldara_sparepart.class);
            SugarRecord.deleteAll(tbl_zaldara_task_status.class);
            SugarRecord.deleteAll(tbl_zaldara_tecnician.class);

            // The three cnc tables, daily, monthly and overspeed, are emptied as one set.
            SugarRecord.deleteAll(tbl_cnc_daily.class);
            SugarRecord.deleteAll(tbl_cnc_monthly.class);
            SugarRecord.deleteAll(tbl_cnc_overspeed.class);

            SugarRecord.deleteAll(tbl_Dci.class);
            SugarRecord.deleteAll(tbl_DciMud.class);

            // The dw tables, including the ones whose names contain save and vw, are removed in
            // full; this method makes no distinction between kinds of table.
            SugarRecord.deleteAll(tbl_galrania_item_qa.class);
            SugarRecord.deleteAll(tbl_DumpingPoint.class);
            SugarRecord.deleteAll(tbl_dw_aproval.class);
            SugarRecord.deleteAll(tbl_dw_catatan.class);
            SugarRecord.deleteAll(tbl_dw_create_timesheet.class);
            SugarRecord.deleteAll(tbl_dw_detail_unit.class);
            SugarRecord.deleteAll(tbl_dw_image.class);
            SugarRecord.deleteAll(tbl_dw_iup.class);
            SugarRecord.deleteAll(tbl_dw_iup_site_instruction.class);
            SugarRecord.deleteAll(tbl_dw_jenispekerjaan.class);
            SugarRecord.deleteAll(tbl_dw_list_site_instruction.class);
            SugarRecord.deleteAll(tbl_dw_list_tasklist.class);
            SugarRecord.deleteAll(tbl_dw_location_site_instruction.class);
            SugarRecord.deleteAll(tbl_dw_lokasi.class);
            SugarRecord.deleteAll(tbl_dw_save_image.class);
            SugarRecord.deleteAll(tbl_dw_save_timesheet.class);
            SugarRecord.deleteAll(tbl_dw_save_unit.class);
            SugarRecord.deleteAll(tbl_dw_timesheet.class);
            SugarRecord.deleteAll(tbl_dw_type_work.class);
            SugarRecord.deleteAll(tbl_dw_type_work_site_instruction.class);
            SugarRecord.deleteAll(tbl_dw_unit.class);
            SugarRecord.deleteAll(tbl_dw_unit_timesheet.class);
            SugarRecord.deleteAll(tbl_dw_user_menu.class);
            SugarRecord.deleteAll(tbl_dw_vw_egi.class);
            SugarRecord.deleteAll(tbl_dw_vw_tasklist.class);
            SugarRecord.deleteAll(tbl_dw_vw_timesheet.class);
            SugarRecord.deleteAll(tbl_dw_vw_unit.class);

            // The Fci classes here use mixed-case names, while the tbl_t_fci classes further down
            // are different classes, and both sets are emptied.
            SugarRecord.deleteAll(tbl_FciCoal.class);
            SugarRecord.deleteAll(tbl_FciMud.class);
            SugarRecord.deleteAll(tbl_FciOb.class);

            SugarRecord.deleteAll(tbl_FciTopsoil.class);
            SugarRecord.deleteAll(tbl_gl_opr.class);
            SugarRecord.deleteAll(tbl_gl_tsmi.class);
            SugarRecord.deleteAll(tbl_haydoc_chat.class);
            // The inpro tables come from their own package; the package only affects the import,
            // and deletion works the same for every class.
            SugarRecord.deleteAll(tbl_inpro_dept.class);
            SugarRecord.deleteAll(tbl_inpro_employee.class);
            SugarRecord.deleteAll(tbl_inpro_error_code.class);
            SugarRecord.deleteAll(tbl_inpro_followup_fault.class);
            SugarRecord.deleteAll(tbl_inpro_nilaimor.class);
            SugarRecord.deleteAll(tbl_inpro_operator_fault.class);
            SugarRecord.deleteAll(tbl_inpro_periode.class);
            SugarRecord.deleteAll(tbl_inpro_sum_fault.class);
            SugarRecord.deleteAll(tbl_inpro_summary_fault.class);
            SugarRecord.deleteAll(tbl_inpro_totalfault.class);
            SugarRecord.deleteAll(tbl_inpro_vhms_fault.class);
            SugarRecord.deleteAll(tbl_garlefen_divisi.class);
            SugarRecord.deleteAll(tbl_LandClearing.class);
            SugarRecord.deleteAll(tbl_loading_point_coal.class);
            SugarRecord.deleteAll(tbl_loading_point_ob.class);
            SugarRecord.deleteAll(tbl_m_jalvafen_item_aksesoris.class);
            SugarRecord.deleteAll(tbl_m_area.class);
            SugarRecord.deleteAll(tbl_m_area_copy.class);
            SugarRecord.deleteAll(tbl_m_zaldara_unit.class);
            SugarRecord.deleteAll(tbl_m_karyawan_out.class);
            SugarRecord.deleteAll(tbl_m_user.class);
            SugarRecord.deleteAll(tbl_m_waktu_keluar_karyawan.class);
            SugarRecord.deleteAll(tbl_mds.class);
            SugarRecord.deleteAll(tbl_menu_fp.class);
            SugarRecord.deleteAll(tbl_menu_home_temp.class);
            SugarRecord.deleteAll(tbl_mtcheck_checklist.class);
            SugarRecord.deleteAll(tbl_mtcheck_device.class);
            SugarRecord.deleteAll(tbl_mtcheck_image.class);
            SugarRecord.deleteAll(tbl_mtcheck_type.class);
            SugarRecord.deleteAll(tbl_news_cpmd.class);
            SugarRecord.deleteAll(tbl_news_mtbu.class);
            SugarRecord.deleteAll(tbl_oji_data_emp.class);
            SugarRecord.deleteAll(tbl_oji_gl.class);
            SugarRecord.deleteAll(tbl_oji_predikat.class);
            SugarRecord.deleteAll(tbl_operator.class);
            // The p2h tables are emptied together, header and detail alike, with no filter on
            // their rows.
            SugarRecord.deleteAll(tbl_p2h_detail.class);
            SugarRecord.deleteAll(tbl_p2h_header.class);
            SugarRecord.deleteAll(tbl_p2h_lokasi.class);
            SugarRecord.deleteAll(tbl_p2h_menu.class);
            SugarRecord.deleteAll(tbl_p2h_pemeriksaan.class);
            SugarRecord.deleteAll(tbl_p2h_pic_dept.class);
            SugarRecord.deleteAll(tbl_p2h_unit.class);
            // The pdsh tables are cleared here, and the similarly named sl tables are cleared
            // separately further down.
            SugarRecord.deleteAll(tbl_pdsh_cnm.class);
            SugarRecord.deleteAll(tbl_pdsh_data_emp.class);
            SugarRecord.deleteAll(tbl_pdsh_district.class);
            SugarRecord.deleteAll(tbl_pdsh_gl_opr.class);
            SugarRecord.deleteAll(tbl_pdsh_item.class);
            SugarRecord.deleteAll(tbl_pdsh_menu.class);
            SugarRecord.deleteAll(tbl_pdsh_ojc.class);
            SugarRecord.deleteAll(tbl_pdsh_sl.class);
            SugarRecord.deleteAll(tbl_pdsh_sl_rekap.class);

            // The penerbangan and pkh tables, including the kontrol_bahaya pair, are emptied next.
            SugarRecord.deleteAll(tbl_penerbangan_dari.class);
            SugarRecord.deleteAll(tbl_penerbangan_tujuan.class);
            SugarRecord.deleteAll(tbl_pkh.class);
            SugarRecord.deleteAll(tbl_pkh_akses_status.class);
            SugarRecord.deleteAll(tbl_pkh_dumpingan.class);
            SugarRecord.deleteAll(tbl_pkh_item.class);
            SugarRecord.deleteAll(tbl_pkh_kontrol_bahaya.class);
            SugarRecord.deleteAll(tbl_pkh_kontrol_bahaya_in_pelaksana.class);
            SugarRecord.deleteAll(tbl_pkh_lokasi.class);
            SugarRecord.deleteAll(tbl_pkh_no_unit.class);
            SugarRecord.deleteAll(tbl_pkh_pelaksana.class);
            SugarRecord.deleteAll(tbl_pkh_pic_aktivitas.class);
            // Class names are case-sensitive: TBL_R_COACHING and the other upper-case classes are
            // distinct types and must be listed exactly as declared.
            SugarRecord.deleteAll(TBL_R_COACHING.class);
            SugarRecord.deleteAll(tbl_r_detail_keluarga.class);
            SugarRecord.deleteAll(tbl_r_fp_employee.class);
            SugarRecord.deleteAll(tbl_r_fp_object.class);
            SugarRecord.deleteAll(tbl_r_fp_ref_cluster.class);
            SugarRecord.deleteAll(tbl_r_fp_unit.class);
            SugarRecord.deleteAll(TBL_R_INSPEKSI.class);
            SugarRecord.deleteAll(TBL_R_MONTHS.class);
            SugarRecord.deleteAll(TBL_R_RECOMANDASI_SANKSI.class);
            SugarRecord.deleteAll(TBL_R_YEARS.class);
            SugarRecord.deleteAll(tbl_sect_head.class);
            SugarRecord.deleteAll(tbl_sl_cnm_achievement.class);
            SugarRecord.deleteAll(tbl_sl_cnm_gosh.class);
            SugarRecord.deleteAll(tbl_sl_data.class);
            SugarRecord.deleteAll(tbl_sl_data_emp.class);
            SugarRecord.deleteAll(tbl_sl_district.class);
            SugarRecord.deleteAll(tbl_sl_menu.class);
            SugarRecord.deleteAll(tbl_sl_rekap.class);
            SugarRecord.deleteAll(tbl_SoilStockpile.class);
            SugarRecord.deleteAll(tbl_sosmed.class);
            SugarRecord.deleteAll(tbl_spn_periode_cnm.class);
            SugarRecord.deleteAll(tbl_Stockpile.class);
            // The long run of tbl_t classes clears tables from many prefixes in one stretch, each
            // emptied completely before the next.
            SugarRecord.deleteAll(tbl_t_absensi_mobile.class);
            SugarRecord.deleteAll(tbl_t_adago_assessment.class);
            SugarRecord.deleteAll(tbl_t_jalvafen_aksesoris.class);
            SugarRecord.deleteAll(tbl_t_jalvafen_chargingsheet.class);
            SugarRecord.deleteAll(tbl_t_dci.class);
            SugarRecord.deleteAll(tbl_t_dci_mud.class);
            SugarRecord.deleteAll(tbl_t_galrania_session.class);
            SugarRecord.deleteAll(tbl_t_fci_coal.class);
            SugarRecord.deleteAll(tbl_t_fci_mud.class);
            SugarRecord.deleteAll(tbl_t_fci_ob.class);
            SugarRecord.deleteAll(tbl_t_fci_topsoil.class);
            SugarRecord.deleteAll(tbl_t_fp_komitmen.class);
            SugarRecord.deleteAll(tbl_t_fp_setting_gl.class);
            SugarRecord.deleteAll(tbl_t_haydoc_apotik_order.class);
            SugarRecord.deleteAll(tbl_t_haydoc_resep.class);
            SugarRecord.deleteAll(tbl_t_header.class);
            SugarRecord.deleteAll(tbl_t_hrga_manifest.class);
            SugarRecord.deleteAll(tbl_t_hrga_sc.class);
            SugarRecord.deleteAll(tbl_t_hrga_tiket.class);
            SugarRecord.deleteAll(tbl_t_land_clearing.class);
            SugarRecord.deleteAll(tbl_t_p2hlereng_critical.class);
            SugarRecord.deleteAll(tbl_t_p2hlereng_disposal.class);
            SugarRecord.deleteAll(tbl_t_p2hlereng_other.class);
            SugarRecord.deleteAll(tbl_t_p2hlereng_pit.class);
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            SugarRecord.deleteAll(tbl_t_soil_stockpile.class);
            SugarRecord.deleteAll(tbl_t_stockpile.class);
            SugarRecord.deleteAll(tbl_t_zainops_fatigue_check.class);
            SugarRecord.deleteAll(tbl_team_inspector.class);
            SugarRecord.deleteAll(tbl_ThreeCi.class);
            SugarRecord.deleteAll(Tbl_unit_autocomplete_tyre.class);
            SugarRecord.deleteAll(tbl_vw_hrga_flight.class);
            SugarRecord.deleteAll(tbl_vw_under_pressure.class);
            SugarRecord.deleteAll(tbl_wos_image.class);
            // The six tsmi tables and the flor and pipe tables close the general package list.
            SugarRecord.deleteAll(tsmi_tbl_m_lokasi.class);
            SugarRecord.deleteAll(tsmi_tbl_m_pemeriksaan.class);
            SugarRecord.deleteAll(tsmi_tbl_m_pic.class);
            SugarRecord.deleteAll(tsmi_tbl_m_resiko.class);
            SugarRecord.deleteAll(tsmi_tbl_t_detail.class);
            SugarRecord.deleteAll(tsmi_tbl_t_image.class);
            SugarRecord.deleteAll(tbl_flor_pipe.class);
            SugarRecord.deleteAll(tbl_flor_line_pump.class);
            SugarRecord.deleteAll(tbl_t_pipe.class);

            // The ids tables, covering the sump water balance and the pH locations, are emptied
            // here.
            SugarRecord.deleteAll(tbl_lokasi_ph.class);
            SugarRecord.deleteAll(tbl_t_dewatering_log_sump_water_balance_mtbu.class);
            SugarRecord.deleteAll(tbl_t_dewatering_sump_water_balance_mtbu.class);
            SugarRecord.deleteAll(tbl_vw_summary_sump_water_balance_mtbu.class);
            // The occ tables, including the short-named occex, occgr, occhd, occio and occposmap,
            // plus tbl_cluster, are cleared as a block.
            SugarRecord.deleteAll(tbl_occ_data_emp.class);
            SugarRecord.deleteAll(tbl_occ_department.class);
            SugarRecord.deleteAll(tbl_occ_kategori_temuan.class);
            SugarRecord.deleteAll(tbl_occ_kode_bahaya.class);
            SugarRecord.deleteAll(tbl_occ_lokasi.class);
            SugarRecord.deleteAll(tbl_occ_parameter.class);
            SugarRecord.deleteAll(tbl_occ_problem.class);
            SugarRecord.deleteAll(tbl_occex.class);
            SugarRecord.deleteAll(tbl_occgr.class);
            SugarRecord.deleteAll(tbl_occhd.class);
            SugarRecord.deleteAll(tbl_occposmap.class);
            SugarRecord.deleteAll(tbl_occio.class);
            SugarRecord.deleteAll(tbl_cluster.class);
            // Only the numbered forms imported above are cleared; another form number would need
            // its own import and line here.
            SugarRecord.deleteAll(tbl_fr_ia_01.class);
            SugarRecord.deleteAll(tbl_fr_ia_03.class);
            SugarRecord.deleteAll(tbl_fr_ia_07.class);
            SugarRecord.deleteAll(tbl_fr_ia_08.class);
            SugarRecord.deleteAll(tbl_fr_ia_09.class);
            SugarRecord.deleteAll(tbl_fr_ia_10.class);
            SugarRecord.deleteAll(tbl_fr_ia_11.class);
            // The evnetra tables are emptied as one group.
            SugarRecord.deleteAll(tbl_oji.class);
            SugarRecord.deleteAll(tbl_t_evnetra_listaktivitas.class);
            SugarRecord.deleteAll(tbl_t_evnetra_listgl.class);
            SugarRecord.deleteAll(tbl_t_evnetra_trans.class);
            SugarRecord.deleteAll(tbl_t_evnetra_trans_detail.class);

            // The omp tables, including the plant maintenance and backlog tables, are emptied
            // together.
            SugarRecord.deleteAll(tbl_data_employee.class);
            SugarRecord.deleteAll(tbl_distrik_active.class);
            SugarRecord.deleteAll(tbl_r_bays_alloc.class);
            SugarRecord.deleteAll(tbl_r_mechanic.class);
            SugarRecord.deleteAll(tbl_r_pos_title_egi.class);
            SugarRecord.deleteAll(tbl_r_reason_pending_mobile.class);
            SugarRecord.deleteAll(tbl_t_activity.class);
            SugarRecord.deleteAll(tbl_t_plant_additional_activity.class);
            SugarRecord.deleteAll(tbl_t_plant_fui_dta.class);
            SugarRecord.deleteAll(tbl_t_plant_predictive_maintenance.class);
            SugarRecord.deleteAll(tbl_t_plant_predictive_maintenance_backlog.class);

            // All thirteen pdca tables are removed, the trans table included.
            SugarRecord.deleteAll(tbl_pdca_ach_detail.class);
            SugarRecord.deleteAll(tbl_pdca_area_disposal.class);
            SugarRecord.deleteAll(tbl_pdca_area_road.class);
            SugarRecord.deleteAll(tbl_pdca_data_emp.class);
            SugarRecord.deleteAll(tbl_pdca_distrik.class);
            SugarRecord.deleteAll(tbl_pdca_equipno.class);
            SugarRecord.deleteAll(tbl_pdca_gl_disposal.class);
            SugarRecord.deleteAll(tbl_pdca_gl_road.class);
            SugarRecord.deleteAll(tbl_pdca_parameter.class);
            SugarRecord.deleteAll(tbl_pdca_periode.class);
            SugarRecord.deleteAll(tbl_pdca_problem.class);
            SugarRecord.deleteAll(tbl_pdca_problem_equipno.class);
            SugarRecord.deleteAll(tbl_pdca_trans.class);

            // PhdROpsi begins with a capital letter, unlike its neighbours, and still has to be
            // named exactly as declared.
            SugarRecord.deleteAll(phdDept.class);
            SugarRecord.deleteAll(phdDistrict.class);
            SugarRecord.deleteAll(phdLastResult.class);
            SugarRecord.deleteAll(PhdROpsi.class);
            SugarRecord.deleteAll(phdTransToday.class);
            SugarRecord.deleteAll(phdTugas.class);
            SugarRecord.deleteAll(phdUserHistory.class);
            SugarRecord.deleteAll(phdUserInfo.class);
            SugarRecord.deleteAll(phdUserPrevillage.class);
            SugarRecord.deleteAll(phdUserResult.class);



            // Both reids settling pond tables, input and verification, are emptied.
            SugarRecord.deleteAll(tbl_reids_input_settling_pond.class);
            SugarRecord.deleteAll(tbl_reids_verifikasi_settling_pond.class);

            // The 24 road-maintenance prm tables are emptied here; the pending and log_pending
            // tables are among them, so their rows are deleted like the rest.
            SugarRecord.deleteAll(tbl_prm_action.class);
            SugarRecord.deleteAll(tbl_prm_center_point.class);
            SugarRecord.deleteAll(tbl_prm_data_emp.class);
            SugarRecord.deleteAll(tbl_prm_egi.class);
            SugarRecord.deleteAll(tbl_prm_kerusakan.class);
            SugarRecord.deleteAll(tbl_prm_list_district.class);
            SugarRecord.deleteAll(tbl_prm_list_position.class);
            SugarRecord.deleteAll(tbl_prm_log.class);
            SugarRecord.deleteAll(tbl_prm_log_pending.class);
            SugarRecord.deleteAll(tbl_prm_pending.class);
            SugarRecord.deleteAll(tbl_prm_periode.class);
            SugarRecord.deleteAll(tbl_prm_permission.class);
            SugarRecord.deleteAll(tbl_prm_road.class);
            SugarRecord.deleteAll(tbl_prm_roaster.class);
            SugarRecord.deleteAll(tbl_prm_saverity.class);
            SugarRecord.deleteAll(tbl_prm_status.class);
            SugarRecord.deleteAll(tbl_prm_task.class);
            SugarRecord.deleteAll(tbl_prm_track.class);
            SugarRecord.deleteAll(tbl_prm_unit.class);
            SugarRecord.deleteAll(tbl_prm_woclass.class);
            SugarRecord.deleteAll(tbl_prm_woreference.class);
            SugarRecord.deleteAll(tbl_prm_workflow.class);
            SugarRecord.deleteAll(tbl_prm_workflow_woclass.class);
            SugarRecord.deleteAll(tbl_prm_zoneutm.class);

            // The thirteen sap tables, including images and follow-up, are removed.
            SugarRecord.deleteAll(tbl_sap.class);
            SugarRecord.deleteAll(tbl_sap_district.class);
            SugarRecord.deleteAll(tbl_sap_hr.class);
            SugarRecord.deleteAll(tbl_sap_hr_followup.class);
            SugarRecord.deleteAll(tbl_sap_image.class);
            SugarRecord.deleteAll(tbl_sap_jenis_temuan.class);
            SugarRecord.deleteAll(tbl_sap_kategori_temuan.class);
            SugarRecord.deleteAll(tbl_sap_kode_bahaya.class);
            SugarRecord.deleteAll(tbl_sap_lokasi.class);
            SugarRecord.deleteAll(tbl_sap_mapping_lokasi.class);
            SugarRecord.deleteAll(tbl_sap_month.class);
            SugarRecord.deleteAll(tbl_sap_pic_dep.class);
            SugarRecord.deleteAll(tbl_sap_year.class);

            // The six tangrat tables for employee data, superiors, flights and questions are
            // emptied.
            SugarRecord.deleteAll(tangrat_r_data_karyawan.class);
            SugarRecord.deleteAll(tangrat_tbl_r_atasan.class);
            SugarRecord.deleteAll(tangrat_tbl_r_penerbangan.class);
            SugarRecord.deleteAll(tangrat_tbl_get_master_question.class);
            SugarRecord.deleteAll(tangrat_tbl_get_ref_answer.class);
            SugarRecord.deleteAll(tangrat_tbl_get_ref_question.class);

            // The tca tyre tables are cleared here, including the temp backlog pair.
            SugarRecord.deleteAll(Tbl_detail_tyre_dashboard.class);
            SugarRecord.deleteAll(Tbl_m_period_endtyre.class);
            SugarRecord.deleteAll(tbl_m_tca_last_hmkm.class);
            SugarRecord.deleteAll(Tbl_m_tyre_backlog.class);
            SugarRecord.deleteAll(Tbl_m_tyre_pressure.class);
            SugarRecord.deleteAll(Tbl_r_info_tyre_check.class);
            SugarRecord.deleteAll(tbl_t_tyre_info.class);
            SugarRecord.deleteAll(tbl_vw_check_pressure_all.class);
            SugarRecord.deleteAll(tbl_vw_mobile_tyre_list.class);
            SugarRecord.deleteAll(tbl_vw_period_end.class);
            SugarRecord.deleteAll(tca_tbl_image.class);
            SugarRecord.deleteAll(tca_tbl_r_component.class);
            SugarRecord.deleteAll(tca_tbl_r_kerusakan.class);
            SugarRecord.deleteAll(tca_tbl_t_temp_backlog.class);
            SugarRecord.deleteAll(tca_tbl_t_temp_backlog_detail.class);

            // This tyre pressure duration table sits apart from the tca group above but is cleared
            // all the same.
            SugarRecord.deleteAll(tbl_t_tyre_pressure_duration.class);

            // The five tma tables are emptied next.
            SugarRecord.deleteAll(tbl_tma_assignment.class);
            SugarRecord.deleteAll(tbl_tma_delay.class);
            SugarRecord.deleteAll(tbl_tma_profile.class);
            SugarRecord.deleteAll(tbl_tma_task.class);
            SugarRecord.deleteAll(tbl_tma_task_log.class);

            // These two tables are emptied here, between the tma and rgd groups.
            SugarRecord.deleteAll(tbl_vwtyrelocinfo.class);
            SugarRecord.deleteAll(tbl_perf_indicator.class);

            // The four rgd tables are removed before the calvoto group.
            SugarRecord.deleteAll(tbl_rgd_gps.class);
            SugarRecord.deleteAll(tbl_rgd_ipsmard.class);
            SugarRecord.deleteAll(tbl_rgd_vhms_hd.class);
            SugarRecord.deleteAll(tbl_rgd_vhms_pc.class);

            // The calvoto tables are emptied as one group.
            SugarRecord.deleteAll(tbl_calvoto_asset.class);
            SugarRecord.deleteAll(tbl_calvoto_asset.class);
            SugarRecord.deleteAll(tbl_calvoto_dept.class);
            SugarRecord.deleteAll(tbl_calvoto_employee.class);
            SugarRecord.deleteAll(tbl_calvoto_image.class);
            SugarRecord.deleteAll(tbl_calvoto_lokasi.class);
            SugarRecord.deleteAll(tbl_calvoto_lokasi_asset.class);

            // The three moving tables are emptied together.
            SugarRecord.deleteAll(tbl_moving_non_atmp.class);
            SugarRecord.deleteAll(tbl_moving_atmp.class);
            SugarRecord.deleteAll(tbl_moving_pengajuan_pelatihan.class);

            SugarRecord.deleteAll(tbl_dckk_unit.class);
            SugarRecord.deleteAll(tbl_dckk_unit.class);
            SugarRecord.deleteAll(tbl_dckk_unit.class);
            SugarRecord.deleteAll(tbl_dckk_unit.class);

            // These three are the last tables cleared; the widget refresh is sent only after all
            // of them.
            SugarRecord.deleteAll(tbl_sc_new.class);
            SugarRecord.deleteAll(tbl_param_sc.class);
            SugarRecord.deleteAll(tbl_input_p2h.class);

            // Ask the home screen widgets to refresh
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The ComponentName names the widget provider class, so getAppWidgetIds returns the
            // ids of that provider's placed widgets only. With none placed, the array is empty and
            // the broadcast below is still sent.
            ComponentName thisWidget = new ComponentName(context, PamaAppWidget.class);
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            // The intent targets the widget provider explicitly. The provider gets the widget ids
            // under the custom extra key "mywidgetproviderwidgetids",
            // not under AppWidgetManager.EXTRA_APPWIDGET_IDS, so the provider has to read that
            // key.
            Intent intent = new Intent(context, PamaAppWidget.class);
            // ACTION_APPWIDGET_UPDATE asks the provider to run its update handling. Sending it
            // after the clears means the provider handles the update only once the local data and
            // preferences are already reset.
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra("mywidgetproviderwidgetids", allWidgetIds);
            // sendBroadcast returns at once; the provider receives the update later, on its own.
            context.sendBroadcast(intent);

            // The dialog is built only after all local state is reset. A horizontal button layout
            // is used, but only a positive button is set, so Ok is the single choice.
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.rejected);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            // Not cancelable, so the back key and taps outside leave it open; pressing Ok is the
            // only way out, and that hands control to SessionExpiredListener.
            messageDialog.setCancelable(false);
            messageDialog.setTitle("Warning");
            messageDialog.setMessage("Your login session has expired");
            // The listener receives this SessionChecker, and through it the public context and
            // securePrefs fields.
            messageDialog.setPositiveButton("Ok", new SessionExpiredListener(this));
            // show() returns without waiting for the button, so the method returns true while the
            // dialog is still on screen.
            messageDialog.show();

            // Set only after every logout step above has completed without an exception.
            isExpired = true;

        } else {
            // Reached when selisih is zero or positive; apart from the log entries, no preference
            // or table is changed on this path.
            Log.e("token", "token sudah menggunakan yang terbaru");
        }

        // true only after the full logout sequence; false means every preference and table was
        // left as it was.
        return isExpired;
    }
}
