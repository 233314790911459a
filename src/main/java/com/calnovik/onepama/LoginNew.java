/*
 * Drives the sign-in screen. It collects a username, password and optional captcha, or a biometric
 * confirmation, sends them to the core service and hands each network reply to a callback class
 * that is given this activity. The static helpers reloadCaptcha, login and submitUserInfo take the
 * activity as an argument and work on its public view and state fields, so the same path can be
 * entered from outside the click handlers. Location permission, GPS state and last-known
 * coordinates are gathered during start-up and later sent with the device info. The result for
 * request code 1 either opens MainActivity or, when cancelled, performs a local logout that keeps
 * a fixed set of preference keys and empties each listed Sugar table.
 */
package com.calnovik.onepama;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calnovik.onepama.helper.PamaAppWidget;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsLogin;
import com.calnovik.onepama.model.ClsUserInfo;
import com.calnovik.onepama.service.SocketApp;
import com.calnovik.onepama.table.app.tbl_all_update_news;
import com.calnovik.onepama.table.app.tbl_banner;
import com.calnovik.onepama.table.app.tbl_base_url;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.app.tbl_jkp;
import com.calnovik.onepama.table.app.tbl_latest_news;
import com.calnovik.onepama.table.app.tbl_menu_home;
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

import app.util.ApiContainer;
import app.callbacks.BiometricAuthCallback;
import app.callbacks.CaptchaCallback;
import app.callbacks.EulaDialog;
import app.callbacks.LoginNewCallback;
import app.callbacks.LoginNewSessionCallback;
import app.callbacks.LoginProgressRunnable;
import app.callbacks.PrivacyPolicyDialog;
import app.callbacks.VpnDetector;
import app.notification.ConnectivityReceiver;
import app.notification.FirebaseLogoutTask;
import app.notification.FirebaseSimpleCallback;
import app.notification.LocationReceiver;
import app.notification.ReceiverArgs;
import app.core.ui.widget.GpsChecker;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements both listener interfaces so that SocketApp can call onProviderStateChanged and
 * onNetworkChanged. Registration happens in onResume and is undone in onPause, so these callbacks
 * arrive only while the screen is in the foreground. Most fields are public because the static
 * helpers below read and write them through their activity argument, and that same activity object
 * is handed to every callback class. Renaming or narrowing a field therefore affects more than the
 * methods of this class.
 */
public class LoginNew extends AppCompatActivity implements LocationReceiver.ProviderChangeListener, ConnectivityReceiver.NetworkChangeListener {

    /**
     * Preference store created once in onCreate. Start-up reads the keys eula, pnrp,
     * biometric_login and tooltip_pswwrd from it. Later, login reads pnrp and submitUserInfo reads
     * pid_user and token. The logout branch in onActivityResult builds its own SecurePreferences
     * instance and does not use this field.
     */
    public SecurePreferences prefs;

    /**
     * reloadCaptcha empties captchaKey before each captcha request, and login sends it as it
     * stands, so a login can carry an empty key. latitude and longitude hold text written only by
     * loadLocation. They stay null until it runs with a location permission, and submitUserInfo
     * turns null into "0".
     */
    public String captchaKey, spareString, latitude, longitude;

    /**
     * When captchaRequired is true, the login button also demands captcha text that matches
     * captchaText exactly through String.equals, so case and spacing count. locationPending marks
     * a GPS check that has already been started. While it is set, requestLocationPermission does
     * nothing. loadLocation and the result for request code 101 clear it.
     */
    public boolean captchaRequired = false, locationPending = false;

    /**
     * Built only when the device reports biometric support and the biometric_login preference is
     * on. Otherwise it stays null and the biometrics icon is hidden, so nothing can call
     * authenticate on it.
     */
    public BiometricPrompt biometricPrompt;

    /**
     * Text for the prompt: a title and subtitle from resources, plus a cancel label as the
     * negative button. The biometric library requires a negative button when no device-credential
     * fallback is set, and build() throws without one.
     */
    public BiometricPrompt.PromptInfo biometricPromptInfo;

    /**
     * Shown only while the eula preference reads false. It is made non-cancelable, so the back key
     * and taps outside the dialog do not close it.
     */
    public EulaDialog eulaDialog;

    /**
     * A new PrivacyPolicyDialog is created on each tap of userAgreeText and replaces the previous
     * instance held in this field.
     */
    public PrivacyPolicyDialog loginGuideDialog;

    /**
     * captchaGetLayout is the tap target that asks for a new captcha through reloadCaptcha.
     */
    public LinearLayout captchaLayout, captchaGetLayout;

    /**
     * The text in usernameField is compared with the stored pnrp value at each login. Whether
     * passwordField is masked is controlled by imgTogglePassword. captchaField must equal
     * captchaText when a captcha is required.
     */
    public EditText usernameField, passwordField, captchaField;

    public Button loginButton;

    /**
     * captchaText shows the captcha value that the user has to type. reloadCaptcha empties and
     * hides it while a new captcha is being fetched. The help and forgot-password labels pass
     * their own text on to the screens they open.
     */
    public TextView versionText, captchaText, loginHelpText, forgotPasswordText, userAgreeText;

    /**
     * imgIndicator is reloaded from the API on every resume and on each network change. imgReload
     * is hidden during a captcha reload. imgBiometrics reopens the biometric prompt when tapped.
     */
    public ImageView imgIndicator, imgTogglePassword, imgReload, imgBiometrics;

    /**
     * Spinner that reloadCaptcha makes visible while a captcha request is outstanding.
     */
    public SpinKitView captchaProgress;

    /**
     * Single-thread executor on which BiometricPrompt delivers results to BiometricAuthCallback,
     * so those results do not arrive on the main thread. It is created only together with the
     * prompt and shut down in onDestroy.
     */
    private ExecutorService biometricExecutor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null
        // and the first listener setup fails.
        setContentView(R.layout.activity_login_new);

        // Created before the eula check and the username prefill, both of which read it.
        prefs = new SecurePreferences(this);

        captchaLayout = findViewById(R.id.lnr_captcha);
        captchaGetLayout = findViewById(R.id.lnr_captcha_get);

        LinearLayout passwordLayout = findViewById(R.id.lnr_password);

        usernameField = findViewById(R.id.edt_username);
        passwordField = findViewById(R.id.edt_password);
        captchaField = findViewById(R.id.edt_captcha);

        loginButton = findViewById(R.id.btn_login);

        versionText = findViewById(R.id.tv_version);
        captchaText = findViewById(R.id.tv_captcha);
        loginHelpText = findViewById(R.id.tv_petunjuk_login);
        forgotPasswordText = findViewById(R.id.tv_lupa_password);
        userAgreeText = findViewById(R.id.tv_user_agree);

        imgIndicator = findViewById(R.id.img_indicator);
        imgTogglePassword = findViewById(R.id.img_show_hide_pass);
        imgReload = findViewById(R.id.img_reload);
        imgBiometrics = findViewById(R.id.img_biometrics);

        captchaProgress = findViewById(R.id.prgs_captcha);

        // The shown version is the R.string.version prefix followed by a literal release number.
        // The same release number is also written into the literal that submitUserInfo sends, so
        // both literals need to change together. valueOrNotAvailable receives an empty string as
        // its second argument.
        versionText.setText(ApiContainer.valueOrNotAvailable(getResources().getString(R.string.version) + "6.12.1", ""));

        // Runs on every start while the eula key reads false. The dialog is shown first and then
        // made non-cancelable.
        if (!prefs.getBoolean("eula")) {
            eulaDialog = new EulaDialog(this);
            eulaDialog.show();
            eulaDialog.setCancelable(false);
        }

        // Prefills the last stored pnrp. An empty value leaves the field as the layout defines it.
        // If the user keeps the prefilled name, login finds it equal to pnrp and the cached home
        // menu is kept.
        if (!TextUtils.isEmpty(prefs.getString("pnrp")))
            usernameField.setText(prefs.getString("pnrp"));

        imgTogglePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state doubles as the visibility flag. When selected, the
                // password shows as plain text through HideReturnsTransformationMethod; when
                // unselected, it is masked by PasswordTransformationMethod. Each tap flips both
                // the state and the transformation together, so they stay in step.
                if (imgTogglePassword.isSelected()) {
                    imgTogglePassword.setSelected(false);
                    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    imgTogglePassword.setSelected(true);
                    passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        captchaGetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static helper, so the reload path is the same whether it starts
                // from this tap or from code that only holds the activity.
                LoginNew.reloadCaptcha(LoginNew.this);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errorMessage;
                // The checks run in a fixed order and only the first failure is reported: empty
                // username, empty password, then, only when captchaRequired is set, empty captcha
                // and captcha different from captchaText. For example, with a username filled in
                // and an empty password, the message is please_enter followed by the password
                // field's hint. Values are not trimmed, so a lone space counts as filled and a
                // trailing space makes the captcha differ.
                if (usernameField.getText().toString().isEmpty())
                    errorMessage = new StringBuilder().append(getResources().getString(R.string.please_enter)).append(usernameField.getHint()).toString();
                else if (passwordField.getText().toString().isEmpty())
                    errorMessage = new StringBuilder().append(getResources().getString(R.string.please_enter)).append(passwordField.getHint()).toString();
                else if (captchaRequired && captchaField.getText().toString().isEmpty())
                    errorMessage = new StringBuilder().append(getResources().getString(R.string.please_enter)).append(captchaField.getHint()).toString();
                else if (captchaRequired && !captchaField.getText().toString().equals(captchaText.getText().toString()))
                    errorMessage = getResources().getString(R.string.wrong_captcha);
                else
                    errorMessage = "";

                // An empty message means every check passed, and only then is a password login
                // started with isWithBiometric set to false. A failure is shown through a
                // SnackbarHelper built with the "merah" argument.
                if (!TextUtils.isEmpty(errorMessage))
                    new SnackbarHelper(LoginNew.this, errorMessage, "merah");
                else
                    LoginNew.login(LoginNew.this, false);
            }
        });

        imgBiometrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler is reachable only while the icon is visible. That happens only in
                // the branch that builds biometricPrompt and biometricPromptInfo.
                biometricPrompt.authenticate(biometricPromptInfo);
            }
        });

        loginHelpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help label's current text travels as the "header" extra, so the opened
                // screen receives the same wording as the link that was tapped.
                Intent intent = new Intent(LoginNew.this, PanduanLogin.class);
                intent.putExtra("header", loginHelpText.getText().toString());
                startActivity(intent);
            }
        });

        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the help link: the forgot-password label's text is passed as
                // "header".
                Intent intent = new Intent(LoginNew.this, ForgotPassword.class);
                intent.putExtra("header", forgotPasswordText.getText().toString());
                startActivity(intent);
            }
        });

        userAgreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginGuideDialog = new PrivacyPolicyDialog(LoginNew.this);
                loginGuideDialog.show();
            }
        });

        // Biometric login needs both the device feature and the user's biometric_login opt-in. The
        // logout branch writes that opt-in back after clearing preferences, so it survives a
        // logout.
        if (ApiContainer.hasBiometricFeature(this) && prefs.getBoolean("biometric_login")) {
            biometricExecutor = Executors.newSingleThreadExecutor();
            // The prompt is bound to this activity and to the single-thread executor. Its callback
            // therefore runs on that executor, and any view work done from it must reach the main
            // thread. login already does this for its progress view through runOnUiThread.
            biometricPrompt = new BiometricPrompt(this, biometricExecutor, new BiometricAuthCallback(this));
            biometricPromptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getResources().getString(R.string.biometric_title))
                    .setSubtitle(getResources().getString(R.string.biometric_sub))
                    .setNegativeButtonText(getResources().getString(R.string.cancel))
                    .build();

            // On every onCreate where biometric login is enabled, the prompt opens at once without
            // waiting for a tap. The icon only reopens it after it has been dismissed.
            biometricPrompt.authenticate(biometricPromptInfo);

            imgBiometrics.setVisibility(View.VISIBLE);
        } else
            imgBiometrics.setVisibility(View.GONE);

        PermissionRequester permissionRequester1 = new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true);
        // Permissions are asked in a chain: location first, then the GPS check through
        // requestLocationPermission, then camera, then storage. Each later step runs only when the
        // previous requestPermissions call returns true. A false return stops the chain here. The
        // chain is run again from onRequestPermissionsResult, from onActivityResult with request
        // code 1000, and, for the location step only, from onProviderStateChanged.
        if (permissionRequester1.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            requestLocationPermission();
            PermissionRequester permissionRequester2 = new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true);
            // External storage permissions are requested only on API level 32 (S_V2) and below.
            // Above that level, this step is skipped and the chain ends after camera.
            if (permissionRequester2.requestPermissions(new String[]{Manifest.permission.CAMERA}))
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
                    new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        // Shown once. The tooltip_pswwrd flag is written right after show, so the hint does not
        // return on later starts, and the logout branch writes the flag back so it stays off after
        // a logout.
        if (!prefs.getBoolean("tooltip_pswwrd")) {
            uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder hint = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this);
            // The hint targets the password row by its resource id rather than through the local
            // passwordLayout variable.
            hint.setTarget(R.id.lnr_password);
            hint.setPrimaryText("Fingerprint Login");
            hint.setSecondaryText("Kamu bisa menggunakan fitur Fingerprint dengan Enable Biometric Login di menu Profile 1Pama ");
            hint.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
            hint.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            hint.show();
            prefs.putBoolean2( "tooltip_pswwrd", true);
        }

    }

    /**
     * Puts the captcha area into its loading state and then asks the core service for a new
     * captcha tied to the raw ANDROID_ID. CaptchaCallback receives the activity for the reply.
     * Because captchaKey and captchaText are cleared first, a login started before the reply
     * arrives sends an empty key. With captchaRequired set, it also fails the equality check
     * unless the typed captcha is empty too, which the earlier empty check already rejects.
     */
    public static void reloadCaptcha(LoginNew activity) {
        activity.captchaProgress.setVisibility(View.VISIBLE);
        activity.imgReload.setVisibility(View.GONE);
        activity.captchaText.setVisibility(View.GONE);
        activity.captchaText.setText("");
        activity.captchaKey = "";
        // The raw ANDROID_ID string is sent here, while login sends its hex form, and only in the
        // biometric case.
        ApiContainer.createCoreService().generateCaptcha(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)).enqueue(new CaptchaCallback(activity));
    }

    /**
     * Used by the password button with isWithBiometric false and can be called with true for
     * biometric login. runOnUiThread runs the progress runnable at once when already on the main
     * thread and posts it otherwise. Calling login from a worker thread, such as the biometric
     * executor, therefore still touches views only on the main thread.
     */
    public static void login(LoginNew activity, boolean isWithBiometric) {
        activity.runOnUiThread(new LoginProgressRunnable(activity));

        // When the typed username differs from the stored pnrp, every tbl_menu_home row is deleted
        // before the request is sent, so a different user does not start from the previous user's
        // cached home menu. This table is not in the logout deletion list, so this check is what
        // clears it when the user changes. For example, a stored "A1" and a typed "A1 " with a
        // trailing space count as different.
        if (!activity.usernameField.getText().toString().equals(activity.prefs.getString("pnrp"))) {
            com.orm.SugarRecord.deleteAll(tbl_menu_home.class);
        }

        // ANDROID_ID is hex-encoded here. The result is used only as the password in the biometric
        // case.
        String deviceIdHex = ApiContainer.toHexString(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        ClsLogin cls = new ClsLogin();
        cls.setUsername(activity.usernameField.getText().toString());
        // The two modes differ only in the password and appl fields. A password login sends the
        // typed password and an empty appl. A biometric login sends the hex device id as the
        // password and "finger" as appl.
        cls.setPassword(!isWithBiometric ? activity.passwordField.getText().toString() : deviceIdHex);
        // The captcha key and text are sent in both modes, even when no captcha is required, in
        // which case they may be empty.
        cls.setCaptcha_key(activity.captchaKey);
        cls.setCaptcha(activity.captchaField.getText().toString());
        cls.setAppl(isWithBiometric ? "finger" : "");

        // LoginNewCallback receives the activity and the mode flag, so it can tell a biometric
        // reply from a password reply.
        ApiContainer.createCoreService().login(cls).enqueue(new LoginNewCallback(activity, isWithBiometric));
    }


    /**
     * Reports the app version, device info and last coordinates together with the session token.
     * It reads pid_user and token from prefs, so it has to run after those keys are stored. The
     * progress dialog is opened here, and the reply goes to LoginNewSessionCallback.
     */
    public static void submitUserInfo(LoginNew activity) {
        ApiContainer.showProgress(activity, activity.getResources().getString(R.string.please_wait), activity.getResources().getString(R.string.submit_data));

        ClsUserInfo cls = new ClsUserInfo();
        cls.setPid_user(activity.prefs.getString("pid_user"));
        // Build number and release name as one literal. Keep it in step with the version label set
        // in onCreate.
        cls.setApkversion("147(6.12.1)");
        cls.setDevice_id(ApiContainer.deviceInfo(activity));
        // Coordinates are joined as "latitude,longitude". Null fields, meaning loadLocation never
        // stored a value, become "0,0". If loadLocation ran but found no fix, it stored "0.0",
        // which gives "0.0,0.0". After an exception it stored "0", which gives "0,0". For example,
        // latitude "-1.5" and longitude "116.2" are sent as "-1.5,116.2".
        cls.setDevice_location((activity.latitude != null ? activity.latitude : String.valueOf(0)) + "," + (activity.longitude != null ? activity.longitude : String.valueOf(0)));
        // The token from prefs is the first argument of updateApkVersion, and the built
        // ClsUserInfo is the second.
        ApiContainer.createCoreService().updateApkVersion(activity.prefs.getString("token"), cls).enqueue(new LoginNewSessionCallback(activity));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays mean the permission request was interrupted. Nothing is resumed in
        // that case, and the chain waits for another trigger such as the result for request code
        // 1000 or a provider change.
        if(permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester permissionRequester = new PermissionRequester(this);
            // Only when handleResult returns true is the chain restarted from location. It passes
            // again through every earlier step, in the same order, until one requestPermissions
            // call returns false. This block, the one in onCreate and the one for request code
            // 1000 must stay identical, or the order of requests differs depending on where the
            // chain resumes.
            if (permissionRequester.handleResult(permissions, grantResults)){
                PermissionRequester permissionRequester1 = new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true);
            if (permissionRequester1.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                requestLocationPermission();
                PermissionRequester permissionRequester2 = new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true);
                if (permissionRequester2.requestPermissions(new String[]{Manifest.permission.CAMERA}))
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the result of request code 101, locationPending is cleared first. RESULT_OK loads
        // coordinates. RESULT_CANCELED sets the flag again and calls GpsChecker directly, so the
        // check repeats while provider-change callbacks stay blocked by the flag. Any other result
        // code leaves the flag cleared and loads nothing.
        if (requestCode == 101) {
            locationPending = false;
            if (resultCode == Activity.RESULT_OK)
                loadLocation();
            else if (resultCode == Activity.RESULT_CANCELED) {
                locationPending = true;
                new GpsChecker().check(this);
            }
        }
        else if (requestCode == 1000) {
            PermissionRequester permissionRequester1 = new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true);
            if (permissionRequester1.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                requestLocationPermission();
                PermissionRequester permissionRequester2 = new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true);
                if (permissionRequester2.requestPermissions(new String[]{Manifest.permission.CAMERA}))
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // RESULT_OK for request code 1 opens MainActivity in a fresh task. NEW_TASK together
            // with CLEAR_TASK drops this activity and everything beneath it. Crash reports are
            // then tagged with the stored nrp, and this screen is finished.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // This reads nrp, a different key from pnrp, which holds the username for prefill. The
            // logout branch below loses nrp and keeps pnrp.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(prefs.getString("nrp"));
            startActivity(intent);
            finish();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED)
        {
            // Logout: drop the session and cached data, keeping device-level settings
            SecurePreferences securePreferences = new SecurePreferences(this);
            // Two stores are wiped below: the private "opage" SharedPreferences file and the
            // SecurePreferences store.
            SharedPreferences sharedPreferences = getSharedPreferences("opage", Context.MODE_PRIVATE);

            String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // The token is captured into logoutArgs before the preferences are cleared. If this
            // moved after the clear, the token would be read from an emptied store.
            ReceiverArgs logoutArgs = new ReceiverArgs(this, securePreferences.getString("token"));
            // Asks the app service to drop the push token for this device, identified by the raw
            // ANDROID_ID, and sends the reply to FirebaseSimpleCallback. The call is enqueued, so
            // the local wipe below goes ahead without waiting for it.
            ApiContainer.createAppService().deleteFirebaseToken(logoutArgs.label, deviceID).enqueue(new FirebaseSimpleCallback(logoutArgs));
            ReceiverArgs tokenArgs = new ReceiverArgs();
            // Auto-init is turned off before the logout task starts, so Firebase Messaging does
            // not create a new token on its own after the old one is removed.
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            // FirebaseLogoutTask runs on its own new thread, off the main thread.
            new Thread(new FirebaseLogoutTask(tokenArgs)).start();

            // Every value that should survive logout is read here, before the clear. The 15 keys
            // read are the same 15 written back below. Any key not listed, such as token, pid_user
            // and nrp, is lost.
            String nrp = securePreferences.getString("pnrp");
            boolean biometricLogin = securePreferences.getBoolean("biometric_login");
            boolean eula = securePreferences.getBoolean("eula");
            boolean isSmartClicked = securePreferences.getBoolean("is_smart_clicked");
            boolean tooltip_btn_menu = securePreferences.getBoolean("tooltip_btn_menu");
            boolean tooltip_pswwrd = securePreferences.getBoolean("tooltip_pswwrd");
            boolean filter_prompt = securePreferences.getBoolean("filter_prompt");
            boolean show_prompt = securePreferences.getBoolean("show_prompt");
            boolean show_promptLinear = securePreferences.getBoolean("show_promptLinear");
            boolean tooltip_tab_home = securePreferences.getBoolean("tooltip_tab_home");
            boolean tooltip_qr_vaksin = securePreferences.getBoolean("tooltip_qr_vaksin");
            boolean tooltip_edit_fav = securePreferences.getBoolean("tooltip_edit_fav");
            boolean dark_mode = securePreferences.getBoolean("dark_mode");
            boolean persona_tools = securePreferences.getBoolean("persona_tools");
            boolean is_agincourt = securePreferences.getBoolean("is_agincourt");


            // apply writes to disk in the background, but the in-memory copy of the "opage" file
            // is empty at once.
            sharedPreferences.edit().clear().apply();

            // commit finishes the clear synchronously before the preserved values are written
            // back. It works on the underlying preferences field directly rather than through a
            // SecurePreferences method.
            securePreferences.preferences.edit().clear().commit();

            // Restores the preserved values through putString2 and putBoolean2. A key added to the
            // read list above also has to be added here, or it is read and then dropped.
            securePreferences.putString2( "pnrp", nrp);
            securePreferences.putBoolean2( "biometric_login", biometricLogin);
            securePreferences.putBoolean2( "eula", eula);
            securePreferences.putBoolean2( "is_smart_clicked", isSmartClicked);
            securePreferences.putBoolean2( "tooltip_btn_menu", tooltip_btn_menu);
            securePreferences.putBoolean2( "tooltip_pswwrd", tooltip_pswwrd);
            securePreferences.putBoolean2( "tooltip_tab_home", tooltip_tab_home);
            securePreferences.putBoolean2( "tooltip_qr_vaksin", tooltip_qr_vaksin);
            securePreferences.putBoolean2( "tooltip_edit_fav", tooltip_edit_fav);
            securePreferences.putBoolean2( "filter_prompt", filter_prompt);
            securePreferences.putBoolean2( "show_prompt", show_prompt);
            securePreferences.putBoolean2( "show_promptLinear", show_promptLinear);
            securePreferences.putBoolean2( "dark_mode", dark_mode);
            securePreferences.putBoolean2( "persona_tools", persona_tools);
            securePreferences.putBoolean2( "is_agincourt", is_agincourt);

            // Sugar deleteAll empties the table of the given record class, and these calls run one
            // after another on the main thread. A new Sugar table that holds per-user data has to
            // be added to this list, or its rows stay after logout. tbl_menu_home is not in the
            // list; login clears it when the user changes.
            com.orm.SugarRecord.deleteAll(tbl_banner.class);
            com.orm.SugarRecord.deleteAll(tbl_base_url.class);
            com.orm.SugarRecord.deleteAll(tbl_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_menu_profile.class);
            com.orm.SugarRecord.deleteAll(tbl_news.class);
            com.orm.SugarRecord.deleteAll(tbl_latest_news.class);
            com.orm.SugarRecord.deleteAll(tbl_all_update_news.class);
            com.orm.SugarRecord.deleteAll(tbl_watch_news.class);
            com.orm.SugarRecord.deleteAll(tbl_video.class);
            com.orm.SugarRecord.deleteAll(tbl_jkp.class);

            // Blasting and drilling tables come next, followed by the facheck tables.
            com.orm.SugarRecord.deleteAll(tbl_blasting_blaster.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_cancel_reason.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_detail.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_distrik.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_dpi.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_gl.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_header.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_item.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_iup.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_location_drill.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_location_pit.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_menu.class);
            com.orm.SugarRecord.deleteAll(tbl_blasting_permission.class);
            com.orm.SugarRecord.deleteAll(tbl_drills_baris.class);
            com.orm.SugarRecord.deleteAll(tbl_drills_detail.class);
            com.orm.SugarRecord.deleteAll(tbl_drills_header.class);
            com.orm.SugarRecord.deleteAll(tbl_drill_sounding_reff.class);
            com.orm.SugarRecord.deleteAll(tbl_t_facheck.class);
            com.orm.SugarRecord.deleteAll(tbl_t_facheck_eq.class);
            com.orm.SugarRecord.deleteAll(tbl_t_facheck_ex.class);
            com.orm.SugarRecord.deleteAll(tbl_t_facheck_needcheck.class);
            com.orm.SugarRecord.deleteAll(tbl_t_facheck_v2.class);
            com.orm.SugarRecord.deleteAll(tbl_t_facheck_verftw_v2.class);
            // General-package tables. Each call names one record class and deletes only that
            // class's table.
            com.orm.SugarRecord.deleteAll(zaldara_tbl_t_new_breakdown.class);
            com.orm.SugarRecord.deleteAll(distance_tbl_m_lokasi_danger.class);
            com.orm.SugarRecord.deleteAll(mtbuphdLastResult.class);
            com.orm.SugarRecord.deleteAll(mtbuphdLastResultcuti.class);
            com.orm.SugarRecord.deleteAll(mtbuphdTransToday.class);
            com.orm.SugarRecord.deleteAll(mtbuphdUserHistory.class);
            com.orm.SugarRecord.deleteAll(si_tbl_m_pekerjaan.class);
            com.orm.SugarRecord.deleteAll(tbl_adago_question.class);
            com.orm.SugarRecord.deleteAll(tbl_jalvafen_access.class);
            com.orm.SugarRecord.deleteAll(tbl_asset_calvoto.class);
            com.orm.SugarRecord.deleteAll(tbl_asset_dept.class);
            com.orm.SugarRecord.deleteAll(tbl_asset_employee.class);
            com.orm.SugarRecord.deleteAll(tbl_asset_image.class);
            com.orm.SugarRecord.deleteAll(tbl_asset_in.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_images.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_kerusakan.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_menu.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_part_replace.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_repair_equip.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_repair_submitted.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_repair_task.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_settingan_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_sparepart.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_task_status.class);
            com.orm.SugarRecord.deleteAll(tbl_zaldara_tecnician.class);
            com.orm.SugarRecord.deleteAll(tbl_cnc_daily.class);
            com.orm.SugarRecord.deleteAll(tbl_cnc_monthly.class);
            com.orm.SugarRecord.deleteAll(tbl_cnc_overspeed.class);
            com.orm.SugarRecord.deleteAll(tbl_Dci.class);
            com.orm.SugarRecord.deleteAll(tbl_DciMud.class);
            com.orm.SugarRecord.deleteAll(tbl_galrania_item_qa.class);
            com.orm.SugarRecord.deleteAll(tbl_DumpingPoint.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_aproval.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_catatan.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_create_timesheet.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_detail_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_image.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_iup.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_iup_site_instruction.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_jenispekerjaan.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_list_site_instruction.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_list_tasklist.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_location_site_instruction.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_save_image.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_save_timesheet.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_save_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_timesheet.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_type_work.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_type_work_site_instruction.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_unit_timesheet.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_user_menu.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_vw_egi.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_vw_tasklist.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_vw_timesheet.class);
            com.orm.SugarRecord.deleteAll(tbl_dw_vw_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_FciCoal.class);
            com.orm.SugarRecord.deleteAll(tbl_FciMud.class);
            com.orm.SugarRecord.deleteAll(tbl_FciOb.class);
            com.orm.SugarRecord.deleteAll(tbl_FciTopsoil.class);
            com.orm.SugarRecord.deleteAll(tbl_gl_opr.class);
            com.orm.SugarRecord.deleteAll(tbl_gl_tsmi.class);
            com.orm.SugarRecord.deleteAll(tbl_haydoc_chat.class);
            // Tables from the inpro package.
            com.orm.SugarRecord.deleteAll(tbl_inpro_dept.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_employee.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_error_code.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_followup_fault.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_nilaimor.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_operator_fault.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_periode.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_sum_fault.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_summary_fault.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_totalfault.class);
            com.orm.SugarRecord.deleteAll(tbl_inpro_vhms_fault.class);
            com.orm.SugarRecord.deleteAll(tbl_garlefen_divisi.class);
            com.orm.SugarRecord.deleteAll(tbl_LandClearing.class);
            com.orm.SugarRecord.deleteAll(tbl_loading_point_coal.class);
            com.orm.SugarRecord.deleteAll(tbl_loading_point_ob.class);
            com.orm.SugarRecord.deleteAll(tbl_m_jalvafen_item_aksesoris.class);
            com.orm.SugarRecord.deleteAll(tbl_m_area.class);
            com.orm.SugarRecord.deleteAll(tbl_m_area_copy.class);
            com.orm.SugarRecord.deleteAll(tbl_m_zaldara_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_m_karyawan_out.class);
            com.orm.SugarRecord.deleteAll(tbl_m_user.class);
            com.orm.SugarRecord.deleteAll(tbl_m_waktu_keluar_karyawan.class);
            com.orm.SugarRecord.deleteAll(tbl_mds.class);
            com.orm.SugarRecord.deleteAll(tbl_menu_fp.class);
            com.orm.SugarRecord.deleteAll(tbl_menu_home_temp.class);
            com.orm.SugarRecord.deleteAll(tbl_mtcheck_checklist.class);
            com.orm.SugarRecord.deleteAll(tbl_mtcheck_device.class);
            com.orm.SugarRecord.deleteAll(tbl_mtcheck_image.class);
            com.orm.SugarRecord.deleteAll(tbl_mtcheck_type.class);
            com.orm.SugarRecord.deleteAll(tbl_news_cpmd.class);
            com.orm.SugarRecord.deleteAll(tbl_news_mtbu.class);
            com.orm.SugarRecord.deleteAll(tbl_oji_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_oji_gl.class);
            com.orm.SugarRecord.deleteAll(tbl_oji_predikat.class);
            com.orm.SugarRecord.deleteAll(tbl_operator.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_detail.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_header.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_menu.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_pemeriksaan.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_pic_dept.class);
            com.orm.SugarRecord.deleteAll(tbl_p2h_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_cnm.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_district.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_gl_opr.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_item.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_menu.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_ojc.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_sl.class);
            com.orm.SugarRecord.deleteAll(tbl_pdsh_sl_rekap.class);
            com.orm.SugarRecord.deleteAll(tbl_penerbangan_dari.class);
            com.orm.SugarRecord.deleteAll(tbl_penerbangan_tujuan.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_akses_status.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_dumpingan.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_item.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_kontrol_bahaya.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_kontrol_bahaya_in_pelaksana.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_no_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_pelaksana.class);
            com.orm.SugarRecord.deleteAll(tbl_pkh_pic_aktivitas.class);
            com.orm.SugarRecord.deleteAll(TBL_R_COACHING.class);
            com.orm.SugarRecord.deleteAll(tbl_r_detail_keluarga.class);
            com.orm.SugarRecord.deleteAll(tbl_r_fp_employee.class);
            com.orm.SugarRecord.deleteAll(tbl_r_fp_object.class);
            com.orm.SugarRecord.deleteAll(tbl_r_fp_ref_cluster.class);
            com.orm.SugarRecord.deleteAll(tbl_r_fp_unit.class);
            com.orm.SugarRecord.deleteAll(TBL_R_INSPEKSI.class);
            com.orm.SugarRecord.deleteAll(TBL_R_MONTHS.class);
            com.orm.SugarRecord.deleteAll(TBL_R_RECOMANDASI_SANKSI.class);
            com.orm.SugarRecord.deleteAll(TBL_R_YEARS.class);
            com.orm.SugarRecord.deleteAll(tbl_sect_head.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_cnm_achievement.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_cnm_gosh.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_data.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_district.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_menu.class);
            com.orm.SugarRecord.deleteAll(tbl_sl_rekap.class);
            com.orm.SugarRecord.deleteAll(tbl_SoilStockpile.class);
            com.orm.SugarRecord.deleteAll(tbl_sosmed.class);
            com.orm.SugarRecord.deleteAll(tbl_spn_periode_cnm.class);
            com.orm.SugarRecord.deleteAll(tbl_Stockpile.class);
            com.orm.SugarRecord.deleteAll(tbl_t_absensi_mobile.class);
            com.orm.SugarRecord.deleteAll(tbl_t_adago_assessment.class);
            com.orm.SugarRecord.deleteAll(tbl_t_jalvafen_aksesoris.class);
            com.orm.SugarRecord.deleteAll(tbl_t_jalvafen_chargingsheet.class);
            com.orm.SugarRecord.deleteAll(tbl_t_dci.class);
            com.orm.SugarRecord.deleteAll(tbl_t_dci_mud.class);
            com.orm.SugarRecord.deleteAll(tbl_t_galrania_session.class);
            com.orm.SugarRecord.deleteAll(tbl_t_fci_coal.class);
            com.orm.SugarRecord.deleteAll(tbl_t_fci_mud.class);
            com.orm.SugarRecord.deleteAll(tbl_t_fci_ob.class);
            com.orm.SugarRecord.deleteAll(tbl_t_fci_topsoil.class);
            com.orm.SugarRecord.deleteAll(tbl_t_fp_komitmen.class);
            com.orm.SugarRecord.deleteAll(tbl_t_fp_setting_gl.class);
            com.orm.SugarRecord.deleteAll(tbl_t_haydoc_apotik_order.class);
            com.orm.SugarRecord.deleteAll(tbl_t_haydoc_resep.class);
            com.orm.SugarRecord.deleteAll(tbl_t_header.class);
            com.orm.SugarRecord.deleteAll(tbl_t_hrga_manifest.class);
            com.orm.SugarRecord.deleteAll(tbl_t_hrga_sc.class);
            com.orm.SugarRecord.deleteAll(tbl_t_hrga_tiket.class);
            com.orm.SugarRecord.deleteAll(tbl_t_land_clearing.class);
            com.orm.SugarRecord.deleteAll(tbl_t_p2hlereng_critical.class);
            com.orm.SugarRecord.deleteAll(tbl_t_p2hlereng_disposal.class);
            com.orm.SugarRecord.deleteAll(tbl_t_p2hlereng_other.class);
            com.orm.SugarRecord.deleteAll(tbl_t_p2hlereng_pit.class);
            com.orm.SugarRecord.deleteAll(tbl_t_smart_answer.class);
            com.orm.SugarRecord.deleteAll(tbl_t_soil_stockpile.class);
            com.orm.SugarRecord.deleteAll(tbl_t_stockpile.class);
            com.orm.SugarRecord.deleteAll(tbl_t_zainops_fatigue_check.class);
            com.orm.SugarRecord.deleteAll(tbl_team_inspector.class);
            com.orm.SugarRecord.deleteAll(tbl_ThreeCi.class);
            com.orm.SugarRecord.deleteAll(Tbl_unit_autocomplete_tyre.class);
            com.orm.SugarRecord.deleteAll(tbl_vw_hrga_flight.class);
            com.orm.SugarRecord.deleteAll(tbl_vw_under_pressure.class);
            com.orm.SugarRecord.deleteAll(tbl_wos_image.class);
            com.orm.SugarRecord.deleteAll(tsmi_tbl_m_lokasi.class);
            com.orm.SugarRecord.deleteAll(tsmi_tbl_m_pemeriksaan.class);
            com.orm.SugarRecord.deleteAll(tsmi_tbl_m_pic.class);
            com.orm.SugarRecord.deleteAll(tsmi_tbl_m_resiko.class);
            com.orm.SugarRecord.deleteAll(tsmi_tbl_t_detail.class);
            com.orm.SugarRecord.deleteAll(tsmi_tbl_t_image.class);
            com.orm.SugarRecord.deleteAll(tbl_flor_pipe.class);
            com.orm.SugarRecord.deleteAll(tbl_flor_line_pump.class);
            com.orm.SugarRecord.deleteAll(tbl_t_pipe.class);
            com.orm.SugarRecord.deleteAll(tbl_lokasi_ph.class);
            com.orm.SugarRecord.deleteAll(tbl_t_dewatering_log_sump_water_balance_mtbu.class);
            com.orm.SugarRecord.deleteAll(tbl_t_dewatering_sump_water_balance_mtbu.class);
            com.orm.SugarRecord.deleteAll(tbl_vw_summary_sump_water_balance_mtbu.class);
            // Tables from the occ, ocel_lsp and evnetra packages.
            com.orm.SugarRecord.deleteAll(tbl_occ_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_occ_department.class);
            com.orm.SugarRecord.deleteAll(tbl_occ_kategori_temuan.class);
            com.orm.SugarRecord.deleteAll(tbl_occ_kode_bahaya.class);
            com.orm.SugarRecord.deleteAll(tbl_occ_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_occ_parameter.class);
            com.orm.SugarRecord.deleteAll(tbl_occ_problem.class);
            com.orm.SugarRecord.deleteAll(tbl_occex.class);
            com.orm.SugarRecord.deleteAll(tbl_occgr.class);
            com.orm.SugarRecord.deleteAll(tbl_occhd.class);
            com.orm.SugarRecord.deleteAll(tbl_occposmap.class);
            com.orm.SugarRecord.deleteAll(tbl_occio.class);
            com.orm.SugarRecord.deleteAll(tbl_cluster.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_01.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_03.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_07.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_08.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_09.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_10.class);
            com.orm.SugarRecord.deleteAll(tbl_fr_ia_11.class);
            com.orm.SugarRecord.deleteAll(tbl_oji.class);
            com.orm.SugarRecord.deleteAll(tbl_t_evnetra_listaktivitas.class);
            com.orm.SugarRecord.deleteAll(tbl_t_evnetra_listgl.class);
            com.orm.SugarRecord.deleteAll(tbl_t_evnetra_trans.class);
            com.orm.SugarRecord.deleteAll(tbl_t_evnetra_trans_detail.class);
            // Tables from the omp package.
            com.orm.SugarRecord.deleteAll(tbl_data_employee.class);
            com.orm.SugarRecord.deleteAll(tbl_distrik_active.class);
            com.orm.SugarRecord.deleteAll(tbl_r_bays_alloc.class);
            com.orm.SugarRecord.deleteAll(tbl_r_mechanic.class);
            com.orm.SugarRecord.deleteAll(tbl_r_pos_title_egi.class);
            com.orm.SugarRecord.deleteAll(tbl_r_reason_pending_mobile.class);
            com.orm.SugarRecord.deleteAll(tbl_t_activity.class);
            com.orm.SugarRecord.deleteAll(tbl_t_plant_additional_activity.class);
            com.orm.SugarRecord.deleteAll(tbl_t_plant_fui_dta.class);
            com.orm.SugarRecord.deleteAll(tbl_t_plant_predictive_maintenance.class);
            com.orm.SugarRecord.deleteAll(tbl_t_plant_predictive_maintenance_backlog.class);
            // Tables from the pdca_excon package.
            com.orm.SugarRecord.deleteAll(tbl_pdca_ach_detail.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_area_disposal.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_area_road.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_distrik.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_equipno.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_gl_disposal.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_gl_road.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_parameter.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_periode.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_problem.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_problem_equipno.class);
            com.orm.SugarRecord.deleteAll(tbl_pdca_trans.class);
            // Tables from the phd package, followed by the reids tables.
            com.orm.SugarRecord.deleteAll(phdDept.class);
            com.orm.SugarRecord.deleteAll(phdDistrict.class);
            com.orm.SugarRecord.deleteAll(phdLastResult.class);
            com.orm.SugarRecord.deleteAll(PhdROpsi.class);
            com.orm.SugarRecord.deleteAll(phdTransToday.class);
            com.orm.SugarRecord.deleteAll(phdTugas.class);
            com.orm.SugarRecord.deleteAll(phdUserHistory.class);
            com.orm.SugarRecord.deleteAll(phdUserInfo.class);
            com.orm.SugarRecord.deleteAll(phdUserPrevillage.class);
            com.orm.SugarRecord.deleteAll(phdUserResult.class);
            com.orm.SugarRecord.deleteAll(tbl_reids_input_settling_pond.class);
            com.orm.SugarRecord.deleteAll(tbl_reids_verifikasi_settling_pond.class);
            // Road-maintenance tables.
            com.orm.SugarRecord.deleteAll(tbl_prm_action.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_center_point.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_data_emp.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_egi.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_kerusakan.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_list_district.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_list_position.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_log.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_log_pending.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_pending.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_periode.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_permission.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_road.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_roaster.class);

            com.orm.SugarRecord.deleteAll(tbl_prm_saverity.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_status.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_task.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_track.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_woclass.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_woreference.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_workflow.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_workflow_woclass.class);
            com.orm.SugarRecord.deleteAll(tbl_prm_zoneutm.class);
            // Tables from the sap package.
            com.orm.SugarRecord.deleteAll(tbl_sap.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_district.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_hr.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_hr_followup.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_image.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_jenis_temuan.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_kategori_temuan.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_kode_bahaya.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_mapping_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_month.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_pic_dep.class);
            com.orm.SugarRecord.deleteAll(tbl_sap_year.class);

            // Tables from the tangrat package.
            com.orm.SugarRecord.deleteAll(tangrat_r_data_karyawan.class);
            com.orm.SugarRecord.deleteAll(tangrat_tbl_r_atasan.class);
            com.orm.SugarRecord.deleteAll(tangrat_tbl_r_penerbangan.class);
            com.orm.SugarRecord.deleteAll(tangrat_tbl_get_master_question.class);
            com.orm.SugarRecord.deleteAll(tangrat_tbl_get_ref_answer.class);
            com.orm.SugarRecord.deleteAll(tangrat_tbl_get_ref_question.class);
            // Tyre-related tables from the tca package.
            com.orm.SugarRecord.deleteAll(Tbl_detail_tyre_dashboard.class);
            com.orm.SugarRecord.deleteAll(Tbl_m_period_endtyre.class);
            com.orm.SugarRecord.deleteAll(tbl_m_tca_last_hmkm.class);
            com.orm.SugarRecord.deleteAll(Tbl_m_tyre_backlog.class);
            com.orm.SugarRecord.deleteAll(Tbl_m_tyre_pressure.class);
            com.orm.SugarRecord.deleteAll(Tbl_r_info_tyre_check.class);
            com.orm.SugarRecord.deleteAll(tbl_t_tyre_info.class);
            com.orm.SugarRecord.deleteAll(tbl_vw_check_pressure_all.class);
            com.orm.SugarRecord.deleteAll(tbl_vw_mobile_tyre_list.class);
            com.orm.SugarRecord.deleteAll(tbl_vw_period_end.class);
            com.orm.SugarRecord.deleteAll(tca_tbl_image.class);
            com.orm.SugarRecord.deleteAll(tca_tbl_r_component.class);
            com.orm.SugarRecord.deleteAll(tca_tbl_r_kerusakan.class);
            com.orm.SugarRecord.deleteAll(tca_tbl_t_temp_backlog.class);
            com.orm.SugarRecord.deleteAll(tca_tbl_t_temp_backlog_detail.class);
            com.orm.SugarRecord.deleteAll(tbl_t_tyre_pressure_duration.class);
            // Tables from the tma package, then tbl_perf_indicator.
            com.orm.SugarRecord.deleteAll(tbl_tma_assignment.class);
            com.orm.SugarRecord.deleteAll(tbl_tma_delay.class);
            com.orm.SugarRecord.deleteAll(tbl_tma_profile.class);
            com.orm.SugarRecord.deleteAll(tbl_tma_task.class);
            com.orm.SugarRecord.deleteAll(tbl_tma_task_log.class);
            com.orm.SugarRecord.deleteAll(tbl_vwtyrelocinfo.class);
            com.orm.SugarRecord.deleteAll(tbl_perf_indicator.class);
            // Tables from the rgd package.
            com.orm.SugarRecord.deleteAll(tbl_rgd_gps.class);
            com.orm.SugarRecord.deleteAll(tbl_rgd_ipsmard.class);
            com.orm.SugarRecord.deleteAll(tbl_rgd_vhms_hd.class);
            com.orm.SugarRecord.deleteAll(tbl_rgd_vhms_pc.class);
            // Calvoto and moving tables.
            com.orm.SugarRecord.deleteAll(tbl_calvoto_asset.class);
            com.orm.SugarRecord.deleteAll(tbl_calvoto_asset.class);
            com.orm.SugarRecord.deleteAll(tbl_calvoto_dept.class);
            com.orm.SugarRecord.deleteAll(tbl_calvoto_employee.class);
            com.orm.SugarRecord.deleteAll(tbl_calvoto_image.class);
            com.orm.SugarRecord.deleteAll(tbl_calvoto_lokasi.class);
            com.orm.SugarRecord.deleteAll(tbl_calvoto_lokasi_asset.class);
            com.orm.SugarRecord.deleteAll(tbl_moving_non_atmp.class);
            com.orm.SugarRecord.deleteAll(tbl_moving_atmp.class);
            com.orm.SugarRecord.deleteAll(tbl_moving_pengajuan_pelatihan.class);
            // Tables from the belnetra package.
            com.orm.SugarRecord.deleteAll(tbl_dckk_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_dckk_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_dckk_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_dckk_unit.class);
            com.orm.SugarRecord.deleteAll(tbl_sc_new.class);
            com.orm.SugarRecord.deleteAll(tbl_param_sc.class);
            com.orm.SugarRecord.deleteAll(tbl_input_p2h.class);

            // After the wipe, the ids of every placed PamaAppWidget are collected, and an
            // APPWIDGET_UPDATE broadcast is sent directly to that provider class. With no widgets
            // placed, the array is empty and the broadcast is still sent.
            int[] appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, PamaAppWidget.class));

            Intent i = new Intent(this, PamaAppWidget.class);
            i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The ids travel under the custom "mywidgetproviderwidgetids" key rather than
            // AppWidgetManager.EXTRA_APPWIDGET_IDS, so the provider has to read this key to find
            // them.
            i.putExtra("mywidgetproviderwidgetids", appWidgetIds);
            sendBroadcast(i);
        }
    }

    /**
     * Stores the last known coordinates as text in the latitude and longitude fields. Without
     * either location permission it returns and leaves both fields as they were, possibly null. It
     * reads only a cached fix and does not request a new one, so a device with no cached fix
     * stores 0 for both. Any exception on the way stores "0" for both.
     */
    public final void loadLocation() {
        // Cleared first, so even a call made without permission ends the pending GPS-check state.
        locationPending = false;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                // These locals shadow the fields of the same name, which are reached through this
                // below. langitude holds the longitude.
                double langitude = 0, latitude = 0;
                // An empty Criteria sets no requirement. With enabledOnly set to true,
                // getBestProvider returns some enabled provider, or null when none is enabled.
                Criteria criteria = new Criteria();
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                String provider = locationManager.getBestProvider(criteria, true);
                Location location = null;
                if (provider != null)
                    location = locationManager.getLastKnownLocation(provider);

                // With no provider or no cached fix, both values stay 0.0, and String.valueOf
                // stores them as "0.0".
                if (location != null) {
                    latitude = location.getLatitude();
                    langitude = location.getLongitude();
                }
                this.latitude = String.valueOf(latitude);
                this.longitude = String.valueOf(langitude);
            } catch (Exception ex) {
                this.latitude = String.valueOf(0);
                this.longitude = String.valueOf(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and set back to null in onPause, so provider and network
        // callbacks reach this activity only while it is in the foreground.
        SocketApp.getInstance().setLocationListener(this);
        SocketApp.getInstance().setConnectivityListener(this);
        // The indicator is refreshed on resume because network changes that happen while paused
        // are not delivered to this activity.
        ApiContainer.loadImageFromApi(this, imgIndicator);
        // The VPN check runs on every resume, so it is repeated when the user comes back from
        // another screen or from settings.
        new VpnDetector().blockIfVpn(this);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. Passing null detaches this activity as both
        // listeners.
        SocketApp.getInstance().setLocationListener(null);
        SocketApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The executor exists only when biometric login was set up in onCreate, hence the null
        // check before shutdown.
        if (biometricExecutor != null)
            biometricExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onNetworkChanged() {
        // A network change reloads the indicator image, the same refresh that onResume performs.
        ApiContainer.loadImageFromApi(this, imgIndicator);
    }

    @Override
    public void onProviderStateChanged(boolean enabled) {
        // The enabled flag is not read: any provider change re-runs the location permission step
        // and, when it returns true, requestLocationPermission. That method does nothing while a
        // GPS check is pending. Camera and storage are not requested from here.
        PermissionRequester permissionRequester1 = new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true);
        if (permissionRequester1.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            requestLocationPermission();
        }
    }

    /**
     * Starts the GPS check unless one is already pending. When GpsChecker.check returns true,
     * coordinates are loaded at once. When it returns false, locationPending is set and stays set
     * until loadLocation runs or the result for request code 101 arrives. For example, with GPS
     * off, two provider changes in a row start only one check.
     */
    public final void requestLocationPermission() {
        if (!locationPending) {
            if (new GpsChecker().check(this)) {
                locationPending = false;
                loadLocation();
            } else
                locationPending = true;
        }
    }

}
