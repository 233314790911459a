/*
 * Hosts the signed-in home screen. A bottom navigation bar swaps four reused tab fragments into
 * one container, and each tab switch and each resume refreshes the tasklist and notification
 * badges from the core service. onCreate picks the first tab from the "notif" extra and may force
 * a password change. It also runs biometric enrolment or a server status check, requests ads,
 * walks a chained permission prompt, turns Firebase messaging on and routes https deep links. Play
 * in-app updates are followed by a listener registered on each resume. A result callback
 * registered in the constructor signs the user out: it keeps a fixed set of preference keys,
 * empties the local tables and refreshes the home-screen widget.
 */
package com.calnovik.onepama;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.calnovik.onepama.fragment.HomeNew;
import com.calnovik.onepama.fragment.NotificationNew;
import com.calnovik.onepama.fragment.Profile;
import com.calnovik.onepama.fragment.Tasklist;
import com.calnovik.onepama.helper.PamaAppWidget;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBadgeCount;
import com.calnovik.onepama.model.ClsReturnValue;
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
import app.callbacks.AdsCallback;
import app.callbacks.BiometricButtonClickListener;
import app.callbacks.BiometricErrorCallback;
import app.callbacks.BiometricLoginCallback;
import app.callbacks.BiometricOptOutListener;
import app.callbacks.BiometricStatusCallback;
import app.callbacks.FirebaseTokenListener;
import app.callbacks.VpnDetector;
import app.auth.account.DeepLinkRouter;
import app.auth.account.PermissionRequester;
import app.notification.FirebaseLogoutTask;
import app.notification.FirebaseSimpleCallback;
import app.notification.ReceiverArgs;
import cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps its state in public fields, so code that is handed the activity, as
 * changeFingerprintDevice is, can read preferences and dialogs directly. The no-argument
 * constructor further down registers the sign-out result callback before any lifecycle method
 * runs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Assigned at the top of onCreate and read by the startup, biometric and badge code. It is
     * null until then, so nothing that touches it may run earlier. The sign-out callback opens its
     * own SecurePreferences instance instead of using this field.
     */
    public SecurePreferences preferences;
    /**
     * Each tab fragment is built once, when the activity object is built, and reused on every
     * switch. setFragment hands the same object to replace, so fields the fragment keeps survive
     * tab changes while its view is rebuilt.
     */
    public HomeNew homeFragment = new HomeNew();
    public Tasklist tasklistFragment = new Tasklist();
    public NotificationNew notificationFragment = new NotificationNew();
    public Profile profileFragment = new Profile();

    /**
     * Bound in onCreate. Its selection listener is the only place the tab fragments are swapped,
     * and its two badges are driven by updateBadgeCounts.
     */
    public BottomNavigationView bottomMenu;
    public ImageView moreImage;
    public View newBadge;

    /**
     * Both badges are created hidden in onCreate. updateBadgeCounts shows them when positive
     * counts arrive and removes them from the menu when the counts are zero.
     */
    public com.google.android.material.badge.BadgeDrawable tasklistBadge;
    public com.google.android.material.badge.BadgeDrawable notificationBadge;

    /**
     * Holds the "notif" extra as returned by ApiContainer.nullToBlank. "1" opens the tasklist tab,
     * "2" the notification tab, and any other value the home tab.
     */
    public String notifType;
    public boolean firstLaunch = true;

    public Dialog dialog;
    /**
     * Set only when onCreate shows the enrolment prompt. It stays null on devices without the
     * biometric feature and once "biometric_login" exists, which is why enableBiometric checks for
     * null before dismissing it.
     */
    public Dialog biometricDialog;

    /**
     * The order of steps matters here. The layout is inflated before any findViewById, preferences
     * are created before they are read, and appUpdateManager exists before onResume registers
     * updateListener on it. The navigation listener is installed before setSelectedItemId, because
     * that call fires it to load the first fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created here rather than in onResume, because onResume assumes it is ready and registers
        // the install listener on it on every resume.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        preferences = new SecurePreferences(this);
        // The value drives the initial tab choice below. equals is called on whatever nullToBlank
        // returns, so that value must never be null.
        notifType = ApiContainer.nullToBlank(getIntent().getStringExtra("notif"));

        bottomMenu = findViewById(R.id.bottom_menu);
        moreImage = findViewById(R.id.img_more);
        newBadge = findViewById(R.id.v_new);

        // Rewritten with the current timestamp on every onCreate, so any reader of
        // sign_profile_picture sees the time of the latest creation of this activity rather than a
        // fixed value.
        preferences.putString2("sign_profile_picture", ApiContainer.currentTimestamp());

        // The tasklist badge carries a number. With a maximum of three characters, the Material
        // badge caps what it prints: a count of 150 is drawn as 99+, while 42 is drawn as 42. It
        // stays hidden until a positive count arrives.
        tasklistBadge = bottomMenu.getOrCreateBadge(R.id.tasklist);
        tasklistBadge.setVisible(false,false);
        tasklistBadge.setMaxCharacterCount(3);
        tasklistBadge.setBackgroundColor(getResources().getColor(R.color.merah));

        // The notification badge is never given a number. When updateBadgeCounts makes it visible,
        // it shows as a plain red dot rather than a count.
        notificationBadge = bottomMenu.getOrCreateBadge(R.id.notification);
        notificationBadge.setVisible(false,false);
        notificationBadge.setBackgroundColor(getResources().getColor(R.color.merah));

        // The overflow image opens the More screen on top of this one. MainActivity is not
        // finished, so its current tab is still there when the user comes back.
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, More.class));
            }
        });

        // Each of the four known tab ids swaps in its fragment and then refreshes both badges, so
        // every tab switch costs one getBadgeCount request. Returning true for every id, including
        // one that matches no case, tells the view to mark the tapped item as selected.
        bottomMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.profile:
                        setFragment(profileFragment);
                        updateBadgeCounts();
                        break;
                    case R.id.tasklist:
                        setFragment(tasklistFragment);
                        updateBadgeCounts();
                        break;
                    case R.id.notification:
                        setFragment(notificationFragment);
                        updateBadgeCounts();
                        break;
                    case R.id.home:
                        setFragment(homeFragment);
                        updateBadgeCounts();
                        break;
                }

                return true;
            }
        });

        // setSelectedItemId fires the listener above, so this both picks the tab and loads its
        // fragment and a badge refresh. Example: an intent with notif "2" opens the notification
        // tab, while a blank or other value falls through to home.
        if (notifType.equals("1")) {
            bottomMenu.setSelectedItemId(R.id.tasklist);
        } else if (notifType.equals("2")) {
            bottomMenu.setSelectedItemId(R.id.notification);
        } else {
            bottomMenu.setSelectedItemId(R.id.home);
        }

        // When the stored isPassword flag is true, ChangePassword is pushed with header "Change
        // Password" and activity extra 1. MainActivity is not finished, so it stays underneath and
        // resumes when that screen closes.
        if (preferences.getBoolean("isPassword")) {
            Intent intent = new Intent(this, ChangePassword.class);
            intent.putExtra("header", "Change Password");
            intent.putExtra("activity", 1);
            startActivity(intent);
        }

        // biometric prompt
        if(!preferences.contains("biometric_login")) {
            // contains, not the stored value, decides the branch. Once enableBiometric or
            // disableBiometric has written the key, true or false, later starts skip this prompt
            // and run the server status check instead. Devices for which hasBiometricFeature
            // reports false get neither.
            if(ApiContainer.hasBiometricFeature((Context) this)) {
                // The dialog is not cancelable, so back presses and outside taps do not close it.
                // Only the Enable and Later buttons can move on from it; each is wired to a
                // listener class that is given this activity.
                biometricDialog = new Dialog(this);
                biometricDialog.setCancelable(false);
                biometricDialog.setContentView(R.layout.wnd_biometric);
                ((Button) biometricDialog.findViewById(R.id.btnEnable)).setOnClickListener(new BiometricButtonClickListener(this));
                ((Button) biometricDialog.findViewById(R.id.btnLater)).setOnClickListener(new BiometricOptOutListener(this));
                biometricDialog.show();
            }
        } else {
            // The device identifier sent to the server is the hex form of
            // Settings.Secure.ANDROID_ID made by ApiContainer.toHexString. enableBiometric and
            // changeFingerprintDevice compute it the same way, so all three requests name the
            // device identically.
            final String fingerprintId = ApiContainer.toHexString(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            HashMap<String, Object> params = new HashMap<>();
            params.put("pid_user", preferences.getString("pid_user"));
            params.put("fingerprint_id", fingerprintId);
            // The status request is queued with enqueue, so onCreate carries on without waiting.
            // BiometricStatusCallback, given this activity, handles the reply.
            ApiContainer.createCoreService().checkFingerprint(preferences.getString("token"), params).enqueue(new BiometricStatusCallback(this));
        }

        // Ads are requested only while the stored boolean read here is false. The reply goes to
        // AdsCallback together with this activity.
        if (!preferences.getBoolean("")) {
            ApiContainer.createCoreService().getAds(preferences.getString("token")).enqueue(new AdsCallback(this));
        }

        // Permissions are asked as a chain: each later checkPermissions call runs only when the
        // earlier one returns true. From TIRAMISU up, the chain starts with POST_NOTIFICATIONS;
        // below it, the chain starts with fine and coarse location. onActivityResult and
        // onRequestPermissionsResult repeat the same chain so it can continue after each answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (new PermissionRequester(this, R.drawable.ic_notification_permission, "ingin mengakses notifikasi untuk fungsional 1Pama App. Apakah anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS})) {
                // The camera check runs whenever the notification check passes, because it is the
                // left operand of &&. The storage request after it also needs SDK_INT to be at
                // most S_V2.
                if (new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.CAMERA}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        } else {
            // Below TIRAMISU, the chain begins with fine and coarse location requested together in
            // one call, with a rationale text that describes the coordinate data taken.
            if (new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true).checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                // In this branch SDK_INT is below TIRAMISU, so the S_V2 bound always holds. The
                // storage request here therefore depends only on the camera check returning true.
                if (new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.CAMERA}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        }

        // Auto-init is switched back on at every creation, because the sign-out callback turns it
        // off before leaving this screen.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // token listener bound to this activity's lifecycle
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        // FirebaseTokenListener receives the token once getToken succeeds. Because the activity is
        // passed to addOnSuccessListener, the listener is removed when the activity stops, so a
        // token that arrives after that is not delivered to it.
        FirebaseTokenListener tokenListener = new FirebaseTokenListener(this);
        tokenTask.addOnSuccessListener(this, tokenListener);

        Intent intent = getIntent();
        // Deep links are handled only when the launching intent carries data whose full string
        // contains https. Other data is ignored.
        if (intent.getData() != null) {
            if ((intent.getData().toString().contains("https"))) {
                // A blank stored token sends the user to LoginNew and finishes this activity. The
                // link is dropped, not kept for after login.
                if(!preferences.getString("token").isEmpty()) {
                    Uri data = intent.getData();
                    // appid links look up the home menu rows whose applid equals the appid query
                    // parameter and route to the class name of the first row. A matching row must
                    // therefore exist.
                    if (data.toString().contains("appid")) {
                        List<tbl_menu_home> menuHomeList = SugarRecord.findWithQuery(tbl_menu_home.class, "Select * from tblmenuhome where applid = ?", data.getQueryParameter("appid"));
                        new DeepLinkRouter(this, menuHomeList.get(0).getClass_name_ng());
                    } else if (data.toString().contains("launcher")) {
                        String type = data.getQueryParameter("launcher");
                        String[] dataParts = data.toString().split("#");

                        // When the launcher value itself contains https, the router gets the third
                        // #-part, then a blank string, then the second part. The URI must
                        // therefore have at least three #-separated parts.
                        if (type.contains("https")) {
                            new DeepLinkRouter(this, dataParts[2], "", dataParts[1]);
                        } else if (dataParts.length == 3) {
                            new DeepLinkRouter(this, type.concat("").concat(dataParts[1]).concat("#").concat(dataParts[2]));
                        } else {
                            new DeepLinkRouter(this, type.concat("").concat(dataParts[1]));
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginNew.class));
                    finish();
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground. It refreshes the badges, builds a biometric prompt,
     * registers the update listener, installs any update that has finished downloading, and runs
     * the VPN check.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBadgeCounts();
        // A new single-thread executor and a new BiometricErrorCallback are created on each resume
        // and passed to a BiometricPrompt built with this activity. The prompt object itself is
        // not kept in a field.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        BiometricErrorCallback callback = new BiometricErrorCallback(this);
        // hands the executor and callback to the biometric view model
        new androidx.biometric.BiometricPrompt(this, executor, callback);

        // Registered on every resume with the same updateListener instance. It is unregistered
        // only when an install reaches the downloaded state inside InstallStateListener.
        appUpdateManager.registerListener(updateListener);

        // This query covers a download that finished while the activity was away, when the
        // listener may not have seen it. completeUpdate then installs the update and restarts the
        // app. The success listener is set to run on the main thread.
        com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        com.google.android.play.core.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> onAppUpdateInfo = appUpdateInfo -> {
            // 11 = update downloaded
            if (appUpdateInfo.installStatus() == 11) {
                appUpdateManager.completeUpdate();
            }
        };
        appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, onAppUpdateInfo);

        // The VPN check comes last in onResume and is repeated every time the user returns to this
        // screen.
        new VpnDetector().blockIfVpn(this);
    }

    /**
     * Registers this device for biometric login. It sends the user's pid, the hex ANDROID_ID and a
     * JSON device description to getFingerprintAccess. A plain success stores biometric_login
     * true, an option reply moves to the device-change confirmation, and failures offer a retry
     * that calls this method again.
     */
    public void enableBiometric() {
        String fingerprintId = ApiContainer.toHexString(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // The wait dialog is closed through ApiContainer.progressDialog in both callbacks. Each
        // dismiss is wrapped in try, so a missing or detached dialog does not stop the reply from
        // being handled.
        ApiContainer.showWaitDialog(this, "Enabling feature...");

        // The device description is a HashMap turned into JSON by Gson, so its key order is not
        // fixed. It holds active true, Build.FINGERPRINT, Build.MODEL, Build.BRAND and the OS
        // release under one more key, and is sent as one string field.
        HashMap<String, Object> device = new HashMap<>();
        device.put("active", true);
        device.put("fingerprint", Build.FINGERPRINT);
        device.put("device", Build.MODEL);
        device.put("brand", Build.BRAND);
        device.put("", Build.VERSION.RELEASE);
        String deviceJson = new Gson().toJson(device);

        HashMap<String, Object> params = new HashMap<>();
        params.put("pid_user", preferences.getString("pid_user"));
        params.put("fingerprint_id", fingerprintId);
        params.put("fingerprint_device", deviceJson);
        // The call carries the stored token plus the three parameters. The reply is a
        // ClsReturnValue whose status, option flag and remarks decide the outcome below.
        ApiContainer.createCoreService().getFingerprintAccess(preferences.getString("token"), params).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) {

                }

                ApiContainer.showLostDialog(MainActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        enableBiometric();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) {

                }

                // Retrofit gives a null body for non-2xx replies. A failed isSuccessful check and
                // a null body both lead to the retry dialog in the outer else.
                ClsReturnValue returnValue = response.body();

                if(response.isSuccessful() && returnValue != null) {
                    if(returnValue.isStatus()) {
                        // An option reply comes with remarks that need the user's confirmation.
                        // The enrolment dialog closes, and accepting the oops dialog calls
                        // changeFingerprintDevice with this activity. biometric_login is not
                        // written on this path.
                        if(returnValue.isOption()) {
                            if(biometricDialog != null)
                                biometricDialog.dismiss();
                            ApiContainer.showOopsDialog(MainActivity.this, returnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    changeFingerprintDevice(MainActivity.this);
                                }
                            });
                        } else {
                            // Only a plain success writes biometric_login true. From then on,
                            // onCreate's contains check is true, so startup runs the server status
                            // check instead of the prompt.
                            preferences.putBoolean2("biometric_login", true);
                            if(biometricDialog != null)
                                biometricDialog.dismiss();
                        }
                    } else {
                        // A false status shows the server remarks as an error and leaves the
                        // enrolment dialog open, so the user can press Enable again or choose
                        // Later.
                        ApiContainer.showErrorDialog(MainActivity.this, returnValue.getRemarks());
                    }
                } else {
                    // A non-2xx reply or an empty body is handled like a lost connection and
                    // offers the same retry through enableBiometric.
                    ApiContainer.showLostDialog(MainActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            enableBiometric();
                        }
                    });
                }
            }
        });
    }

    /**
     * Static so that the oops-dialog listener in enableBiometric, and any code holding the
     * activity, can call it. It reads preferences through the activity's public field and builds
     * the same id and device JSON as enableBiometric, but sends them to updateFingerprint.
     * BiometricLoginCallback, given the activity, handles the reply.
     */
    public static void changeFingerprintDevice(MainActivity activity) {
        String fingerprintId = ApiContainer.toHexString(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

        ApiContainer.showWaitDialog(activity, "Change fingerprint device...");

        HashMap<String, Object> device = new HashMap<>();
        device.put("active", true);
        device.put("fingerprint", Build.FINGERPRINT);
        device.put("device", Build.MODEL);
        device.put("brand", Build.BRAND);
        device.put("", Build.VERSION.RELEASE);
        String deviceJson = new Gson().toJson(device);

        HashMap<String, Object> params = new HashMap<>();
        params.put("pid_user", activity.preferences.getString("pid_user"));
        params.put("fingerprint_id", fingerprintId);
        params.put("fingerprint_device", deviceJson);
        ApiContainer.createCoreService().updateFingerprint(activity.preferences.getString("token"), params).enqueue(new BiometricLoginCallback(activity));
    }

    /**
     * Removes the biometric registration for the user's pid. No device id is sent. Success writes
     * biometric_login false, a false status shows the remarks, and transport failures or empty
     * replies retry by calling this method again.
     */
    public void disableBiometric() {
        ApiContainer.showWaitDialog(this, "Disabling feature...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("pid_user", preferences.getString("pid_user"));
        ApiContainer.createCoreService().removeFingerprint(preferences.getString("token"), params).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) {

                }

                ApiContainer.showLostDialog(MainActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        disableBiometric();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) {

                }

                ClsReturnValue returnValue = response.body();

                if(response.isSuccessful() && returnValue != null) {
                    if(returnValue.isStatus()) {
                        // false is written rather than the key being removed. The key still
                        // exists, so onCreate does not show the enrolment prompt again and runs
                        // the server status check on the next start.
                        preferences.putBoolean2("biometric_login", false);
                    } else {
                        ApiContainer.showErrorDialog(MainActivity.this, returnValue.getRemarks());
                    }
                } else {
                    ApiContainer.showLostDialog(MainActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            disableBiometric();
                        }
                    });
                }
            }
        });
    }

    /**
     * super runs first, so fragments still receive their results. Only request code 1000 is
     * handled here: for it, the same permission chain as in onCreate starts again from its first
     * permission.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (new PermissionRequester(this, R.drawable.ic_notification_permission, "ingin mengakses notifikasi untuk fungsional 1Pama App. Apakah anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS})) {
                    if (new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.CAMERA}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                if (new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true).checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    if (new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.CAMERA}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            }
        }
    }

    /**
     * super is called first. The chain restarts only when both arrays are non-empty and
     * isAllGranted reports every permission in this answer as granted. A refusal, or an
     * interrupted request that returns empty arrays, stops the chain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissions.length > 0 && grantResults.length > 0) {
            if (new PermissionRequester(this).isAllGranted(permissions, grantResults)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (new PermissionRequester(this, R.drawable.ic_notification_permission, "ingin mengakses notifikasi untuk fungsional 1Pama App. Apakah anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS})) {
                        if (new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.CAMERA}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }
                } else {
                    if (new PermissionRequester(this, R.drawable.ic_location_permission, "akan mengambil koordinat lokasi device, yang akan digunakan untuk fungsional 1Pama App. Data yang diambil adalah koordinat langitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", true).checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                        if (new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "akan mengakses kamera untuk mengambil gambar, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.CAMERA}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            new PermissionRequester(this, R.drawable.ic_storage_permission, "akan mengakses media penyimpanan eksternal untuk mengambil file dan menyimpan file, yang akan digunakan untuk fungsional 1Pama App. Apakah Anda Setuju ?", true).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the whole back stack first: popBackStackImmediate with a null name and
     * POP_BACK_STACK_INCLUSIVE pops every entry synchronously. The replace is then added as a
     * single entry, so the stack never holds more than one. Example: switching home, then profile,
     * then tasklist leaves one entry, for tasklist.
     */
    public void setFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment is in frame_layout, so only one tab fragment is
        // attached at a time. commit is asynchronous, so the new fragment appears after the
        // current main-thread work finishes.
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Calls getBadgeCount with the stored token and applies the reply to both bottom-bar badges
     * and the launcher icon. It is called on each resume and each tab switch, so several requests
     * can be in flight at once, and the last reply to arrive sets the final state.
     */
    public void updateBadgeCounts() {
        ApiContainer.createCoreService().getBadgeCount(preferences.getString("token")).enqueue(new Callback<ClsBadgeCount>() {
            @Override
            public void onResponse(Call<ClsBadgeCount> call, Response<ClsBadgeCount> response) {
                ClsBadgeCount body = response.body();
                if(response.isSuccessful() && body != null) {
                    // A positive need-action count shows the number on the tasklist badge and then
                    // pushes the same count to the launcher.
                    if(body.getNeedActionCount() > 0) {
                        tasklistBadge.setVisible(true, false);
                        tasklistBadge.setNumber(body.getNeedActionCount());
                        int needActionCount = body.getNeedActionCount();
                        // launcher badge: notification broadcast on Android 8+ or when the badger fails
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On Android 8 and up, the count goes out as an opage.NOTIFICATION
                            // broadcast from SocketApp's app context. Example: a count of 4
                            // carries the message "You have 4 Tasklist" and the count extra 4.
                            SocketApp app = SocketApp.getInstance();
                            Intent intent = new Intent();
                            intent.putExtra("message", "You have " + needActionCount + " Tasklist");
                            intent.putExtra("count", needActionCount);
                            intent.setAction("opage.NOTIFICATION");
                            app.appContext.sendBroadcast(intent);
                        } else if (!me.leolin.shortcutbadger.ShortcutBadger.applyCount(MainActivity.this, needActionCount)) {
                            SocketApp app = SocketApp.getInstance();
                            Intent intent = new Intent();
                            intent.putExtra("message", "You have " + needActionCount + " Tasklist");
                            intent.putExtra("count", needActionCount);
                            intent.setAction("opage.NOTIFICATION");
                            app.appContext.sendBroadcast(intent);
                        }
                    } else {
                        // A zero count removes the tasklist badge from the menu and resets the
                        // launcher count to 0 through ShortcutBadger. Its return value is ignored
                        // here, so no broadcast follows.
                        bottomMenu.removeBadge(R.id.tasklist);
                        me.leolin.shortcutbadger.ShortcutBadger.applyCount(MainActivity.this, 0);
                    }

                    // The notification badge only switches between a dot and removal. The actual
                    // notification count is never displayed.
                    if(body.getNotifCount() > 0) notificationBadge.setVisible(true, false);
                    else bottomMenu.removeBadge(R.id.notification);
                }
            }

            // Failures are ignored, so the badges keep whatever state the last successful reply
            // left.
            @Override
            public void onFailure(Call<ClsBadgeCount> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the default back behaviour. super is never called, so back never pops the single
     * fragment entry; only confirming the yes/no dialog finishes the activity.
     */
    @Override
    public void onBackPressed() {
        ApiContainer.showYesNoDialog(this, getResources().getString(R.string.confirmation), getResources().getString(R.string.close_app), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                finish();
            }
        });
    }

    // in-app update
    public AppUpdateManager appUpdateManager;
    /**
     * A single instance for the activity's whole life, so the unregisterListener call in
     * InstallStateListener removes the same listener object that onResume registered.
     */
    public InstallStateListener updateListener = new InstallStateListener();

    /**
     * Inner rather than static, because it uses the activity's appUpdateManager and updateListener
     * fields.
     */
    public class InstallStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
        @Override
        public void onStateUpdate(com.google.android.play.core.install.InstallState installState) {
            int installStatus = installState.installStatus();
            // 2 = downloading, 11 = downloaded
            if(installStatus == 2)
                ;
            else if(installStatus == 11) {
                appUpdateManager.completeUpdate();
                appUpdateManager.unregisterListener(updateListener);
            }
        }
    }

    /**
     * Registers the sign-out result callback while the activity object is being built. AndroidX
     * requires such registration before the activity is created, so it cannot wait until onCreate.
     */
    public MainActivity() {
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
            @Override
            public void onActivityResult(androidx.activity.result.ActivityResult result) {
                // RESULT_OK signs out fully and opens the login screen. Any other result runs the
                // same cleanup, including the widget refresh, but does not start the login screen
                // or finish this activity.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // A fresh SecurePreferences and the raw "opage" SharedPreferences are
                        // opened here. The local preferences variable hides the activity's field
                        // of the same name for the rest of this block.
                        Context secureContext = MainActivity.this;

                        SecurePreferences preferences = new SecurePreferences(secureContext);
                        SharedPreferences sharedPreferences = secureContext.getSharedPreferences("opage", Context.MODE_PRIVATE);

                        String androidId = Settings.Secure.getString(secureContext.getContentResolver(), Settings.Secure.ANDROID_ID);

                        // The server is asked to drop the Firebase token tied to this ANDROID_ID,
                        // using receiverArgs.label built from the stored token. This happens
                        // before the stores are cleared, so the stored token can still be read.
                        ReceiverArgs receiverArgs = new ReceiverArgs(secureContext, preferences.getString("token"));
                        ApiContainer.createAppService().deleteFirebaseToken(receiverArgs.label, androidId).enqueue(new FirebaseSimpleCallback(receiverArgs));

                        ReceiverArgs receiverArgs1 = new ReceiverArgs();
                        // Auto-init is turned off, and FirebaseLogoutTask runs on its own thread,
                        // so its work stays off the thread delivering this result. onCreate turns
                        // auto-init back on at the next start.
                        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
                        new Thread(new FirebaseLogoutTask(receiverArgs1)).start();

                        // Snapshot of the keys that survive sign-out, taken before the stores are
                        // cleared. Each value read here is written back below under the same key,
                        // so keeping one more key needs both a read here and a write there.
                        String host = preferences.getString("");
                        boolean bio = preferences.getBoolean("biometric_login");
                        boolean eula = preferences.getBoolean("eula");
                        boolean isSmartClicked = preferences.getBoolean("is_smart_clicked");
                        boolean tooltipBtnMenu = preferences.getBoolean("tooltip_btn_menu");
                        boolean isPassword = preferences.getBoolean("");
                        boolean filterPrompt = preferences.getBoolean("filter_prompt");
                        boolean showPrompt = preferences.getBoolean("show_prompt");
                        boolean showPromptLinear = preferences.getBoolean("show_promptLinear");
                        boolean tooltipTabHome = preferences.getBoolean("tooltip_tab_home");
                        boolean tooltipQrVaksin = preferences.getBoolean("tooltip_qr_vaksin");
                        boolean tooltipEditFav = preferences.getBoolean("tooltip_edit_fav");
                        boolean isNightMode = preferences.getBoolean("dark_mode");
                        boolean isPersonaTool = preferences.getBoolean("persona_tools");
                        boolean isAgincourt = preferences.getBoolean("is_agincourt");

                        // The "opage" store is cleared with apply, which writes in the background.
                        // The secure store is cleared with commit, which writes synchronously, so
                        // the writes that follow land on an already empty store.
                        sharedPreferences.edit().clear().apply();
                        preferences.preferences.edit().clear().commit();

                        // The snapshot is written back key by key through putString2 and
                        // putBoolean2. A flag that was absent before comes back as whatever
                        // getBoolean returned for it.
                        preferences.putString2("", host);
                        preferences.putBoolean2("biometric_login", bio);
                        preferences.putBoolean2("eula", eula);
                        preferences.putBoolean2("is_smart_clicked", isSmartClicked);
                        preferences.putBoolean2("tooltip_btn_menu", tooltipBtnMenu);
                        preferences.putBoolean2("", isPassword);
                        preferences.putBoolean2("tooltip_tab_home", tooltipTabHome);
                        preferences.putBoolean2("tooltip_qr_vaksin", tooltipQrVaksin);
                        preferences.putBoolean2("tooltip_edit_fav", tooltipEditFav);
                        preferences.putBoolean2("filter_prompt", filterPrompt);
                        preferences.putBoolean2("show_prompt", showPrompt);
                        preferences.putBoolean2("show_promptLinear", showPromptLinear);
                        preferences.putBoolean2("dark_mode", isNightMode);
                        preferences.putBoolean2("persona_tools", isPersonaTool);

                        // is_agincourt has to be written back before the login screen choice
                        // further down reads it.
                        preferences.putBoolean2("is_agincourt", isAgincourt);

                        // From here on, each listed table is emptied with SugarRecord.deleteAll,
                        // which removes the rows but keeps the table so a later sign-in can fill
                        // it again. The deletes run one after another on the thread delivering the
                        // result. An exception in any of them jumps to the catch, skipping the
                        // remaining deletes, the widget refresh and the login navigation.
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
                        // The tbl_blasting_* and tbl_drills_* groups and tbl_drill_sounding_reff
                        // are emptied next. Whatever rows they hold, synced or not, are gone after
                        // these calls.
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
                        SugarRecord.deleteAll(tbl_t_facheck.class);
                        SugarRecord.deleteAll(tbl_t_facheck_eq.class);
                        SugarRecord.deleteAll(tbl_t_facheck_ex.class);
                        SugarRecord.deleteAll(tbl_t_facheck_needcheck.class);
                        SugarRecord.deleteAll(tbl_t_facheck_v2.class);
                        SugarRecord.deleteAll(tbl_t_facheck_verftw_v2.class);
                        SugarRecord.deleteAll(zaldara_tbl_t_new_breakdown.class);
                        SugarRecord.deleteAll(distance_tbl_m_lokasi_danger.class);
                        SugarRecord.deleteAll(mtbuphdLastResult.class);
                        SugarRecord.deleteAll(mtbuphdLastResultcuti.class);
                        SugarRecord.deleteAll(mtbuphdTransToday.class);
                        SugarRecord.deleteAll(mtbuphdUserHistory.class);
                        SugarRecord.deleteAll(si_tbl_m_pekerjaan.class);
                        SugarRecord.deleteAll(tbl_adago_question.class);
                        SugarRecord.deleteAll(tbl_jalvafen_access.class);
                        SugarRecord.deleteAll(tbl_asset_calvoto.class);
                        SugarRecord.deleteAll(tbl_asset_dept.class);
                        SugarRecord.deleteAll(tbl_asset_employee.class);
                        SugarRecord.deleteAll(tbl_asset_image.class);
                        SugarRecord.deleteAll(tbl_asset_in.class);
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
                        SugarRecord.deleteAll(tbl_cnc_daily.class);
                        SugarRecord.deleteAll(tbl_cnc_monthly.class);
                        SugarRecord.deleteAll(tbl_cnc_overspeed.class);
                        SugarRecord.deleteAll(tbl_Dci.class);
                        SugarRecord.deleteAll(tbl_DciMud.class);
                        SugarRecord.deleteAll(tbl_galrania_item_qa.class);
                        SugarRecord.deleteAll(tbl_DumpingPoint.class);
                        // The tbl_dw_* tables, including the tbl_dw_save_* ones, are cleared as a
                        // block. Any local rows in them are not sent anywhere before deletion.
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
                        SugarRecord.deleteAll(tbl_FciCoal.class);
                        SugarRecord.deleteAll(tbl_FciMud.class);
                        SugarRecord.deleteAll(tbl_FciOb.class);
                        SugarRecord.deleteAll(tbl_FciTopsoil.class);
                        SugarRecord.deleteAll(tbl_gl_opr.class);
                        SugarRecord.deleteAll(tbl_gl_tsmi.class);
                        SugarRecord.deleteAll(tbl_haydoc_chat.class);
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
                        // tbl_p2h_* and tbl_pdsh_* follow. SugarRecord maps each class to its own
                        // table, so tables that share a prefix still need one call each.
                        SugarRecord.deleteAll(tbl_p2h_detail.class);
                        SugarRecord.deleteAll(tbl_p2h_header.class);
                        SugarRecord.deleteAll(tbl_p2h_lokasi.class);
                        SugarRecord.deleteAll(tbl_p2h_menu.class);
                        SugarRecord.deleteAll(tbl_p2h_pemeriksaan.class);
                        SugarRecord.deleteAll(tbl_p2h_pic_dept.class);
                        SugarRecord.deleteAll(tbl_p2h_unit.class);
                        SugarRecord.deleteAll(tbl_pdsh_cnm.class);
                        SugarRecord.deleteAll(tbl_pdsh_data_emp.class);
                        SugarRecord.deleteAll(tbl_pdsh_district.class);
                        SugarRecord.deleteAll(tbl_pdsh_gl_opr.class);
                        SugarRecord.deleteAll(tbl_pdsh_item.class);
                        SugarRecord.deleteAll(tbl_pdsh_menu.class);
                        SugarRecord.deleteAll(tbl_pdsh_ojc.class);
                        SugarRecord.deleteAll(tbl_pdsh_sl.class);
                        SugarRecord.deleteAll(tbl_pdsh_sl_rekap.class);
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
                        // The tbl_t_* tables from several modules are cleared here in one run. A
                        // new table class added to the app is emptied on sign-out only if a call
                        // for it is added to this list and to the matching list in the other
                        // branch.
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
                        SugarRecord.deleteAll(tsmi_tbl_m_lokasi.class);
                        SugarRecord.deleteAll(tsmi_tbl_m_pemeriksaan.class);
                        SugarRecord.deleteAll(tsmi_tbl_m_pic.class);
                        SugarRecord.deleteAll(tsmi_tbl_m_resiko.class);
                        SugarRecord.deleteAll(tsmi_tbl_t_detail.class);
                        SugarRecord.deleteAll(tsmi_tbl_t_image.class);
                        SugarRecord.deleteAll(tbl_flor_pipe.class);
                        SugarRecord.deleteAll(tbl_flor_line_pump.class);
                        SugarRecord.deleteAll(tbl_t_pipe.class);
                        SugarRecord.deleteAll(tbl_lokasi_ph.class);
                        SugarRecord.deleteAll(tbl_t_dewatering_log_sump_water_balance_mtbu.class);
                        SugarRecord.deleteAll(tbl_t_dewatering_sump_water_balance_mtbu.class);
                        SugarRecord.deleteAll(tbl_vw_summary_sump_water_balance_mtbu.class);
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
                        SugarRecord.deleteAll(tbl_fr_ia_01.class);
                        SugarRecord.deleteAll(tbl_fr_ia_03.class);
                        SugarRecord.deleteAll(tbl_fr_ia_07.class);
                        SugarRecord.deleteAll(tbl_fr_ia_08.class);
                        SugarRecord.deleteAll(tbl_fr_ia_09.class);
                        SugarRecord.deleteAll(tbl_fr_ia_10.class);
                        SugarRecord.deleteAll(tbl_fr_ia_11.class);
                        SugarRecord.deleteAll(tbl_oji.class);
                        SugarRecord.deleteAll(tbl_t_evnetra_listaktivitas.class);
                        SugarRecord.deleteAll(tbl_t_evnetra_listgl.class);
                        SugarRecord.deleteAll(tbl_t_evnetra_trans.class);
                        SugarRecord.deleteAll(tbl_t_evnetra_trans_detail.class);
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
                        // The phd* classes from the table.phd package, including PhdROpsi with its
                        // capital P, are emptied like the rest. Each class is named exactly as
                        // declared.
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
                        SugarRecord.deleteAll(tbl_reids_input_settling_pond.class);
                        SugarRecord.deleteAll(tbl_reids_verifikasi_settling_pond.class);
                        // The tbl_prm_* road_maintenance tables are cleared in one stretch,
                        // including the tbl_prm_log and tbl_prm_pending tables.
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
                        SugarRecord.deleteAll(tangrat_r_data_karyawan.class);
                        SugarRecord.deleteAll(tangrat_tbl_r_atasan.class);
                        SugarRecord.deleteAll(tangrat_tbl_r_penerbangan.class);
                        SugarRecord.deleteAll(tangrat_tbl_get_master_question.class);
                        SugarRecord.deleteAll(tangrat_tbl_get_ref_answer.class);
                        SugarRecord.deleteAll(tangrat_tbl_get_ref_question.class);
                        // The table.tca classes mix Tbl_ and tbl_ prefixes. Each call uses the
                        // class as declared, so the casing here must match the class name.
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
                        SugarRecord.deleteAll(tbl_t_tyre_pressure_duration.class);
                        SugarRecord.deleteAll(tbl_tma_assignment.class);
                        SugarRecord.deleteAll(tbl_tma_delay.class);
                        SugarRecord.deleteAll(tbl_tma_profile.class);
                        SugarRecord.deleteAll(tbl_tma_task.class);
                        SugarRecord.deleteAll(tbl_tma_task_log.class);
                        SugarRecord.deleteAll(tbl_vwtyrelocinfo.class);
                        SugarRecord.deleteAll(tbl_perf_indicator.class);
                        SugarRecord.deleteAll(tbl_rgd_gps.class);
                        SugarRecord.deleteAll(tbl_rgd_ipsmard.class);
                        SugarRecord.deleteAll(tbl_rgd_vhms_hd.class);
                        SugarRecord.deleteAll(tbl_rgd_vhms_pc.class);
                        SugarRecord.deleteAll(tbl_calvoto_asset.class);
                        SugarRecord.deleteAll(tbl_calvoto_asset.class);
                        SugarRecord.deleteAll(tbl_calvoto_dept.class);
                        SugarRecord.deleteAll(tbl_calvoto_employee.class);
                        SugarRecord.deleteAll(tbl_calvoto_image.class);
                        SugarRecord.deleteAll(tbl_calvoto_lokasi.class);
                        SugarRecord.deleteAll(tbl_calvoto_lokasi_asset.class);
                        SugarRecord.deleteAll(tbl_moving_non_atmp.class);
                        SugarRecord.deleteAll(tbl_moving_atmp.class);
                        SugarRecord.deleteAll(tbl_moving_pengajuan_pelatihan.class);
                        SugarRecord.deleteAll(tbl_dckk_unit.class);
                        SugarRecord.deleteAll(tbl_dckk_unit.class);
                        SugarRecord.deleteAll(tbl_dckk_unit.class);
                        SugarRecord.deleteAll(tbl_dckk_unit.class);
                        SugarRecord.deleteAll(tbl_sc_new.class);
                        SugarRecord.deleteAll(tbl_param_sc.class);
                        SugarRecord.deleteAll(tbl_input_p2h.class);

                        // After the tables are emptied, every PamaAppWidget instance is told to
                        // update. The ids come from AppWidgetManager and travel under the extra
                        // key mywidgetproviderwidgetids, so PamaAppWidget has to read that key to
                        // find them.
                        int[] ids = AppWidgetManager.getInstance(secureContext)
                                .getAppWidgetIds(new ComponentName(secureContext, PamaAppWidget.class));
                        Intent intent = new Intent(secureContext, PamaAppWidget.class);
                        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        intent.putExtra("mywidgetproviderwidgetids", ids);
                        secureContext.sendBroadcast(intent);

                        // The login screen is chosen from is_agincourt, read through the
                        // activity's own preferences field rather than the local instance:
                        // LoginAgincourt when true, LoginNew otherwise.
                        Intent loginIntent;
                        if (MainActivity.this.preferences.getBoolean("is_agincourt")) {
                            loginIntent = new Intent(MainActivity.this, LoginAgincourt.class);
                        } else {
                            loginIntent = new Intent(MainActivity.this, LoginNew.class);
                        }

                        // setFlags followed by addFlags leaves CLEAR_TOP, NEW_TASK and CLEAR_TASK
                        // all set. NEW_TASK with CLEAR_TASK clears the existing task, so the login
                        // screen becomes the only activity and back cannot return to the cleared
                        // screens.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(loginIntent);
                        // finish is also called, so this activity does not stay alive while the
                        // task is being cleared.
                        finish();
                    } catch (Exception e) {
                        // Any exception above is only logged under tag TAG with its localized
                        // message. The steps after the failing one do not run, and the user stays
                        // on this screen.
                        Log.d("TAG", "" + e.getLocalizedMessage());
                    }
                } else {
                    // For results other than RESULT_OK the same cleanup runs, but outside any try
                    // block. An exception here escapes the callback instead of being logged.
                    Context secureContext = MainActivity.this;

                    SecurePreferences preferences = new SecurePreferences(secureContext);
                    SharedPreferences sharedPreferences = secureContext.getSharedPreferences("opage", Context.MODE_PRIVATE);

                    String androidId = Settings.Secure.getString(secureContext.getContentResolver(), Settings.Secure.ANDROID_ID);

                    // The Firebase token deletion is sent in this branch too, again before the
                    // stored token is cleared.
                    ReceiverArgs receiverArgs = new ReceiverArgs(secureContext, preferences.getString("token"));
                    ApiContainer.createAppService().deleteFirebaseToken(receiverArgs.label, androidId).enqueue(new FirebaseSimpleCallback(receiverArgs));

                    ReceiverArgs receiverArgs1 = new ReceiverArgs();
                    FirebaseMessaging.getInstance().setAutoInitEnabled(false);
                    new Thread(new FirebaseLogoutTask(receiverArgs1)).start();

                    // The same fifteen kept values are snapshotted and written back around the
                    // clear. This list has to stay in step with the RESULT_OK branch, or a key
                    // would survive only one kind of result.
                    String host = preferences.getString("");
                    boolean bio = preferences.getBoolean("biometric_login");
                    boolean eula = preferences.getBoolean("eula");
                    boolean isSmartClicked = preferences.getBoolean("is_smart_clicked");
                    boolean tooltipBtnMenu = preferences.getBoolean("tooltip_btn_menu");
                    boolean isPassword = preferences.getBoolean("");
                    boolean filterPrompt = preferences.getBoolean("filter_prompt");
                    boolean showPrompt = preferences.getBoolean("show_prompt");
                    boolean showPromptLinear = preferences.getBoolean("show_promptLinear");
                    boolean tooltipTabHome = preferences.getBoolean("tooltip_tab_home");
                    boolean tooltipQrVaksin = preferences.getBoolean("tooltip_qr_vaksin");
                    boolean tooltipEditFav = preferences.getBoolean("tooltip_edit_fav");
                    boolean isNightMode = preferences.getBoolean("dark_mode");
                    boolean isPersonaTool = preferences.getBoolean("persona_tools");
                    boolean isAgincourt = preferences.getBoolean("is_agincourt");

                    // Clearing works as in the RESULT_OK branch: apply for the "opage" store and
                    // commit for the secure store, followed by the writes that restore the kept
                    // keys.
                    sharedPreferences.edit().clear().apply();
                    preferences.preferences.edit().clear().commit();

                    preferences.putString2("", host);
                    preferences.putBoolean2("biometric_login", bio);
                    preferences.putBoolean2("eula", eula);
                    preferences.putBoolean2("is_smart_clicked", isSmartClicked);
                    preferences.putBoolean2("tooltip_btn_menu", tooltipBtnMenu);
                    preferences.putBoolean2("", isPassword);
                    preferences.putBoolean2("tooltip_tab_home", tooltipTabHome);
                    preferences.putBoolean2("tooltip_qr_vaksin", tooltipQrVaksin);
                    preferences.putBoolean2("tooltip_edit_fav", tooltipEditFav);
                    preferences.putBoolean2("filter_prompt", filterPrompt);
                    preferences.putBoolean2("show_prompt", showPrompt);
                    preferences.putBoolean2("show_promptLinear", showPromptLinear);
                    preferences.putBoolean2("dark_mode", isNightMode);
                    preferences.putBoolean2("persona_tools", isPersonaTool);

                    preferences.putBoolean2("is_agincourt", isAgincourt);

                    // The same table list is emptied here. A table added only to the RESULT_OK
                    // list would keep its rows after this kind of result.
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
                    SugarRecord.deleteAll(tbl_t_facheck.class);
                    SugarRecord.deleteAll(tbl_t_facheck_eq.class);
                    SugarRecord.deleteAll(tbl_t_facheck_ex.class);
                    SugarRecord.deleteAll(tbl_t_facheck_needcheck.class);
                    SugarRecord.deleteAll(tbl_t_facheck_v2.class);
                    SugarRecord.deleteAll(tbl_t_facheck_verftw_v2.class);
                    SugarRecord.deleteAll(zaldara_tbl_t_new_breakdown.class);
                    SugarRecord.deleteAll(distance_tbl_m_lokasi_danger.class);
                    SugarRecord.deleteAll(mtbuphdLastResult.class);
                    SugarRecord.deleteAll(mtbuphdLastResultcuti.class);
                    SugarRecord.deleteAll(mtbuphdTransToday.class);
                    SugarRecord.deleteAll(mtbuphdUserHistory.class);
                    SugarRecord.deleteAll(si_tbl_m_pekerjaan.class);
                    SugarRecord.deleteAll(tbl_adago_question.class);
                    SugarRecord.deleteAll(tbl_jalvafen_access.class);
                    SugarRecord.deleteAll(tbl_asset_calvoto.class);
                    SugarRecord.deleteAll(tbl_asset_dept.class);
                    SugarRecord.deleteAll(tbl_asset_employee.class);
                    SugarRecord.deleteAll(tbl_asset_image.class);
                    SugarRecord.deleteAll(tbl_asset_in.class);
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
                    SugarRecord.deleteAll(tbl_cnc_daily.class);
                    SugarRecord.deleteAll(tbl_cnc_monthly.class);
                    SugarRecord.deleteAll(tbl_cnc_overspeed.class);
                    // tbl_Dci, tbl_DciMud and the other mixed-case classes need their exact class
                    // names. The calls are otherwise identical to the RESULT_OK list.
                    SugarRecord.deleteAll(tbl_Dci.class);
                    SugarRecord.deleteAll(tbl_DciMud.class);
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
                    SugarRecord.deleteAll(tbl_FciCoal.class);
                    SugarRecord.deleteAll(tbl_FciMud.class);
                    SugarRecord.deleteAll(tbl_FciOb.class);
                    SugarRecord.deleteAll(tbl_FciTopsoil.class);
                    SugarRecord.deleteAll(tbl_gl_opr.class);
                    SugarRecord.deleteAll(tbl_gl_tsmi.class);
                    SugarRecord.deleteAll(tbl_haydoc_chat.class);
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
                    SugarRecord.deleteAll(tbl_p2h_detail.class);
                    SugarRecord.deleteAll(tbl_p2h_header.class);
                    SugarRecord.deleteAll(tbl_p2h_lokasi.class);
                    SugarRecord.deleteAll(tbl_p2h_menu.class);
                    SugarRecord.deleteAll(tbl_p2h_pemeriksaan.class);
                    SugarRecord.deleteAll(tbl_p2h_pic_dept.class);
                    SugarRecord.deleteAll(tbl_p2h_unit.class);
                    SugarRecord.deleteAll(tbl_pdsh_cnm.class);
                    SugarRecord.deleteAll(tbl_pdsh_data_emp.class);
                    SugarRecord.deleteAll(tbl_pdsh_district.class);
                    SugarRecord.deleteAll(tbl_pdsh_gl_opr.class);
                    SugarRecord.deleteAll(tbl_pdsh_item.class);
                    SugarRecord.deleteAll(tbl_pdsh_menu.class);
                    SugarRecord.deleteAll(tbl_pdsh_ojc.class);
                    SugarRecord.deleteAll(tbl_pdsh_sl.class);
                    SugarRecord.deleteAll(tbl_pdsh_sl_rekap.class);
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
                    SugarRecord.deleteAll(tsmi_tbl_m_lokasi.class);
                    SugarRecord.deleteAll(tsmi_tbl_m_pemeriksaan.class);
                    SugarRecord.deleteAll(tsmi_tbl_m_pic.class);
                    SugarRecord.deleteAll(tsmi_tbl_m_resiko.class);
                    SugarRecord.deleteAll(tsmi_tbl_t_detail.class);
                    SugarRecord.deleteAll(tsmi_tbl_t_image.class);
                    SugarRecord.deleteAll(tbl_flor_pipe.class);
                    SugarRecord.deleteAll(tbl_flor_line_pump.class);
                    SugarRecord.deleteAll(tbl_t_pipe.class);
                    SugarRecord.deleteAll(tbl_lokasi_ph.class);
                    SugarRecord.deleteAll(tbl_t_dewatering_log_sump_water_balance_mtbu.class);
                    SugarRecord.deleteAll(tbl_t_dewatering_sump_water_balance_mtbu.class);
                    SugarRecord.deleteAll(tbl_vw_summary_sump_water_balance_mtbu.class);
                    // The table.occ and table.ocel_lsp classes follow in the same order as in the
                    // RESULT_OK branch, so the two lists can be compared line by line.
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
                    SugarRecord.deleteAll(tbl_fr_ia_01.class);
                    SugarRecord.deleteAll(tbl_fr_ia_03.class);
                    SugarRecord.deleteAll(tbl_fr_ia_07.class);
                    SugarRecord.deleteAll(tbl_fr_ia_08.class);
                    SugarRecord.deleteAll(tbl_fr_ia_09.class);
                    SugarRecord.deleteAll(tbl_fr_ia_10.class);
                    SugarRecord.deleteAll(tbl_fr_ia_11.class);
                    SugarRecord.deleteAll(tbl_oji.class);
                    SugarRecord.deleteAll(tbl_t_evnetra_listaktivitas.class);
                    SugarRecord.deleteAll(tbl_t_evnetra_listgl.class);
                    SugarRecord.deleteAll(tbl_t_evnetra_trans.class);
                    SugarRecord.deleteAll(tbl_t_evnetra_trans_detail.class);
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
                    SugarRecord.deleteAll(tbl_reids_input_settling_pond.class);
                    SugarRecord.deleteAll(tbl_reids_verifikasi_settling_pond.class);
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
                    // The table.sap classes are cleared next, with tbl_sap itself first and then
                    // its reference tables.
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
                    SugarRecord.deleteAll(tangrat_r_data_karyawan.class);
                    SugarRecord.deleteAll(tangrat_tbl_r_atasan.class);
                    SugarRecord.deleteAll(tangrat_tbl_r_penerbangan.class);
                    SugarRecord.deleteAll(tangrat_tbl_get_master_question.class);
                    SugarRecord.deleteAll(tangrat_tbl_get_ref_answer.class);
                    SugarRecord.deleteAll(tangrat_tbl_get_ref_question.class);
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
                    SugarRecord.deleteAll(tbl_t_tyre_pressure_duration.class);
                    SugarRecord.deleteAll(tbl_tma_assignment.class);
                    SugarRecord.deleteAll(tbl_tma_delay.class);
                    SugarRecord.deleteAll(tbl_tma_profile.class);
                    SugarRecord.deleteAll(tbl_tma_task.class);
                    SugarRecord.deleteAll(tbl_tma_task_log.class);
                    SugarRecord.deleteAll(tbl_vwtyrelocinfo.class);
                    SugarRecord.deleteAll(tbl_perf_indicator.class);
                    SugarRecord.deleteAll(tbl_rgd_gps.class);
                    SugarRecord.deleteAll(tbl_rgd_ipsmard.class);
                    SugarRecord.deleteAll(tbl_rgd_vhms_hd.class);
                    SugarRecord.deleteAll(tbl_rgd_vhms_pc.class);
                    SugarRecord.deleteAll(tbl_calvoto_asset.class);
                    SugarRecord.deleteAll(tbl_calvoto_asset.class);
                    SugarRecord.deleteAll(tbl_calvoto_dept.class);
                    SugarRecord.deleteAll(tbl_calvoto_employee.class);
                    SugarRecord.deleteAll(tbl_calvoto_image.class);
                    SugarRecord.deleteAll(tbl_calvoto_lokasi.class);
                    SugarRecord.deleteAll(tbl_calvoto_lokasi_asset.class);
                    SugarRecord.deleteAll(tbl_moving_non_atmp.class);
                    SugarRecord.deleteAll(tbl_moving_atmp.class);
                    SugarRecord.deleteAll(tbl_moving_pengajuan_pelatihan.class);
                    SugarRecord.deleteAll(tbl_dckk_unit.class);
                    SugarRecord.deleteAll(tbl_dckk_unit.class);
                    SugarRecord.deleteAll(tbl_dckk_unit.class);
                    SugarRecord.deleteAll(tbl_dckk_unit.class);
                    SugarRecord.deleteAll(tbl_sc_new.class);
                    SugarRecord.deleteAll(tbl_param_sc.class);
                    SugarRecord.deleteAll(tbl_input_p2h.class);

                    // The widget refresh is the last step of this branch. No login screen is
                    // started and the activity is not finished, so the user stays on MainActivity
                    // with cleared preferences and tables.
                    int[] ids = AppWidgetManager.getInstance(secureContext)
                            .getAppWidgetIds(new ComponentName(secureContext, PamaAppWidget.class));
                    Intent intent = new Intent(secureContext, PamaAppWidget.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    intent.putExtra("mywidgetproviderwidgetids", ids);
                    secureContext.sendBroadcast(intent);
                }
            }
        });
    }
}
