/*
 * Wraps an Android SharedPreferences file so that every key name is stored AES-encrypted in ECB
 * mode and every string value AES-encrypted in CBC mode, both as Base64 text, while booleans keep
 * plain values under encrypted names. The constructors choose the file and a passphrase.
 * initCiphers hashes that passphrase into one AES key shared by all three Cipher objects. encrypt
 * is the one path each read, write, remove and contains call uses to map a plain key to its stored
 * name. getString also runs a one-time logout: reading "token" after the stored expiry unregisters
 * the device, clears two preference files except a kept set of flags, wipes many local tables and
 * refreshes the home-screen widget.
 */
package com.calnovik.onepama.helper;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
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

import app.base.data.tables.TableHelper;
import app.notification.FirebaseLogoutTask;
import app.notification.FirebaseSimpleCallback;
import app.notification.ReceiverArgs;
import app.auth.account.WidgetRefreshTask;
import app.util.ApiContainer;
import com.orm.SugarRecord;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance builds its own three Cipher objects from its passphrase. Two instances opened on
 * the same file name therefore compute identical stored key names and can read each other's
 * entries. Instances built with different names use different keys, so their stored names and
 * ciphertexts do not match.
 */
public class SecurePreferences {
   /**
    * ECB encryptor used only to turn plain key names into stored names. It takes no IV, so the
    * same key name always encrypts to the same Base64 string. That repeatability is what lets
    * contains, getString and remove2 find an entry that putString2 or putBoolean2 wrote earlier.
    */
   public final Cipher keyCipher;
   /**
    * Final and set to true by both constructors, so for every instance built here each key name
    * goes through keyCipher before it touches the file.
    */
   public final boolean encrypted;
   /**
    * The backing file, opened in MODE_PRIVATE. It is public, and the logout path in getString
    * clears another instance's file directly through this field, below the key-encryption layer.
    */
   public final SharedPreferences preferences;
   /**
    * CBC encryptor for string values, initialised in initCiphers with the fixed IV. After each
    * doFinal a Cipher returns to its initialised state, so this one object is reused for every
    * value without calling init again.
    */
   public final Cipher encryptCipher;
   /**
    * Mirror of encryptCipher with the same key and IV, used only by getString. A value encrypted
    * under a different passphrase, for example by an instance opened on another file name, will
    * not decrypt correctly here.
    */
   public final Cipher decryptCipher;
    /**
     * Kept for the logout path in getString, which needs it to open the default and "opage" files,
     * read the device id, send the widget broadcast and build WidgetRefreshTask.
     */
    public Context context;

    /**
     * Unchecked wrapper for cipher setup, encoding and doFinal failures. Callers need not declare
     * checked exceptions, and the underlying exception stays available as the cause.
     */
    public static class SecurePreferencesException extends RuntimeException {
      public SecurePreferencesException(Throwable e) {
         super(e);
      }
   }

   /**
    * Opens the default "onepama" file with a fixed passphrase. The logout path in getString builds
    * instances through this constructor. If its passphrase changes, every key name written before
    * maps to a different stored name and reads back as absent.
    */
   public SecurePreferences(Context context) {
       try {
           this.context = context;

           // The three Cipher objects must exist before initCiphers runs, because it reads
           // encryptCipher's block size to size the IV and then initialises all three.
           this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
           this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
           this.keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
           // The key passed here alone decides the AES key. Stored names and values stay readable
           // only while it is unchanged.
           this.initCiphers("1pamasecreatekey00112299883737546");

           // MODE_PRIVATE limits the file to this app. The file is opened after the ciphers, so a
           // cipher failure throws before any file is touched.
           this.preferences = context.getSharedPreferences("onepama", Context.MODE_PRIVATE);
           this.encrypted = true;
       } catch (GeneralSecurityException e) {
           // Both checked failure types are rethrown unchecked, so a failing construction never
           // returns a half-initialised object whose final fields are unset.
           throw new SecurePreferencesException(e);
       } catch (UnsupportedEncodingException e) {
           throw new SecurePreferencesException(e);
       }
   }

   /**
    * Opens a file named by sharedPrefName and derives its passphrase by appending a fixed suffix
    * to that name, so each file name yields its own AES key. For example, instances built with "a"
    * and with "b" store the same plain key under two different encrypted names, and neither can
    * decrypt the other's values.
    */
   public SecurePreferences(Context context, String sharedPrefName) {
       try {
           this.context = context;
           // Only the passphrase gets the suffix. The file itself is opened below under the bare
           // sharedPrefName.
           String realKey = sharedPrefName + "BestSecreateKEY123098forever@80%7$##*";

           this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
           this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
           this.keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
           // Same order as the other constructor: the ciphers are created first, then initialised
           // with the derived key, then the file is opened.
           this.initCiphers(realKey);

           this.preferences = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
           this.encrypted = true;
       } catch (GeneralSecurityException e) {
           throw new SecurePreferencesException(e);
       } catch (UnsupportedEncodingException e) {
           throw new SecurePreferencesException(e);
       }
   }

   /**
    * Stores value encrypted under the encrypted key name. A null value removes the entry instead,
    * so a later getString returns "" and contains returns false. An empty string is stored as a
    * real entry: "" pads to one 16-byte block and is saved as a 24-character Base64 string, so
    * contains then returns true.
    */
   public void putString2(String key, String value) {
      if(value == null) {
         // commit writes synchronously and returns a success flag that is ignored here, so a
         // failed write is silent to the caller.
         this.preferences.edit().remove(encrypted?this.encrypt(key, this.keyCipher):key).commit();
      } else {
         // Key and value use different ciphers. The key cipher needs no IV, so lookups can
         // recompute the same stored name, while the value goes through the CBC cipher set up in
         // initCiphers.
         String encryptedKey = encrypted?encrypt(key, this.keyCipher):key;
         String encryptedValue = this.encrypt(value, this.encryptCipher);
         // Each call opens its own editor and commits, so storing several entries costs one
         // synchronous disk write per entry.
         this.preferences.edit().putString(encryptedKey, encryptedValue).commit();

      }
   }

   /**
    * Returns the decrypted string for key, or "" when no entry exists. The stored Base64 text is
    * decoded and decrypted with decryptCipher. A value that fails to decrypt throws
    * SecurePreferencesException. A key written by putBoolean2 makes preferences.getString throw
    * ClassCastException, since SharedPreferences checks the stored type.
    */
   public String getString(String key) {
       // The encrypted name is computed here for contains and again on the next read. Both give
       // the same string because keyCipher has no IV.
       String val = encrypted ? this.encrypt(key, this.keyCipher) : key;
      if(this.preferences.contains(val)) {
         // encryptedValue still holds Base64 ciphertext. The token branch below only tests it for
         // emptiness, and decryption happens after that branch.
         String encryptedValue = preferences.getString(encrypted ? this.encrypt(key, this.keyCipher) : key, "");
           // Reading the token once the session has expired logs the user out a single time:
           // the device is unregistered, stored data is cleared and the widgets are refreshed.
           if (key.equals("token")) {
               // Only a non-empty stored ciphertext goes on to the expiry check. Every other key
               // skips straight to decryption.
               if (!TextUtils.isEmpty(encryptedValue)) {
                   // check_expired is read raw from this instance's own file under its encrypted
                   // name, so the value is still ciphertext and only its emptiness matters. Once
                   // set, it stops the expiry check on later token reads from that file.
                   String check_expired = encrypted ? this.encrypt("check_expired", this.keyCipher) : "check_expired";
                   String get_check_expired = this.preferences.getString(check_expired, "");
                   if (TextUtils.isEmpty(get_check_expired)) {
                       // haydocPref always opens the default file, whichever file this instance
                       // uses, so expired_date and the second check_expired come from there.
                       // Reading "expired_date" calls getString with a key other than "token", so
                       // it does not re-enter this branch.
                       SecurePreferences haydocPref = new SecurePreferences(context);
                       String expired_date = haydocPref.getString("expired_date");
                       // Logs the raw expiry text. An absent entry comes back from getString as ""
                       // and is logged as an empty message.
                       android.util.Log.d("CheckExpired", expired_date);
                       Date date_expired = null;
                       // With no stored expiry nothing below runs, and the token is decrypted and
                       // returned as usual.
                       if (!TextUtils.isEmpty(expired_date)) {
                           // The stored text must follow this exact pattern, with a 24-hour hour
                           // field. Locale.ENGLISH keeps parsing independent of the device locale.
                           // SimpleDateFormat keeps internal state, so a fresh one per call avoids
                           // sharing it between threads.
                           DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                           try {
                               date_expired = dateFormat.parse(expired_date);
                           } catch (ParseException e1) {
                               e1.printStackTrace();
                           }

                           Date currentTime = new Date();
                           boolean isExpired = false;

                           // isExpired becomes true only when the expiry lies strictly after now,
                           // so the block below runs when the expiry is at or before the current
                           // time. Example: an expiry one hour ago gives date_expired.getTime()
                           // smaller than currentTime.getTime(), isExpired stays false, and logout
                           // proceeds. An expiry one hour ahead sets isExpired and skips it.
                           if (date_expired.getTime() > currentTime.getTime()) {
                               isExpired = true;
                           }

                           if (!isExpired) {
                               // Second guard, read decrypted from the default file. It stays
                               // empty until the line below writes "1".
                               String get_check_expired2 = haydocPref.getString("check_expired");
                               if (TextUtils.isEmpty(get_check_expired2)) {
                                   // Writing check_expired before anything else is what keeps this
                                   // block from running twice. The nested
                                   // securePreferences.getString("token") call below reads the
                                   // same default file with the same key cipher, finds
                                   // check_expired non-empty at the outer check, and goes straight
                                   // to decryption instead of starting logout again.
                                   haydocPref.putString2("check_expired", "1");

                                   // A separate default-file instance. Its preferences field is
                                   // what gets cleared and refilled below, and it supplies the
                                   // token label for the deletion request.
                                   SecurePreferences securePreferences = new SecurePreferences(context);
                                   // "opage" is opened as a plain, unencrypted preferences file
                                   // and is wiped below together with the encrypted default file.
                                   SharedPreferences pref = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
                                   // ANDROID_ID and the label built from the current token are the
                                   // two arguments of the deleteFirebaseToken request below.
                                   String android_id = Settings.Secure.getString(context.getContentResolver(),
                                           Settings.Secure.ANDROID_ID);
                                   // The token is read here, before the files are cleared. After
                                   // the clear, token no longer exists and this value would be
                                   // lost.
                                   ReceiverArgs receiverArgs2 = new ReceiverArgs(context, securePreferences.getString("token"));
                                   // The request is handed to enqueue with a
                                   // FirebaseSimpleCallback, so the outcome arrives through that
                                   // callback rather than here, and this method goes on without
                                   // waiting for it.
                                   ApiContainer.createAppService().deleteFirebaseToken(receiverArgs2.label, android_id)
                                           .enqueue(new FirebaseSimpleCallback(receiverArgs2));

                                   ReceiverArgs rcvArgs = new ReceiverArgs();
                                   // setAutoInitEnabled(false) stops Firebase Messaging from
                                   // generating a new registration token on its own. Firebase
                                   // persists this setting across app restarts, so it stays off
                                   // until something re-enables it.
                                   FirebaseMessaging.getInstance().setAutoInitEnabled(false);
                                   // FirebaseLogoutTask runs on a new thread with a fresh
                                   // ReceiverArgs, so its work stays off the thread that called
                                   // getString.
                                   new Thread(new FirebaseLogoutTask(rcvArgs)).start();
                                   // These reads must happen before the two clear calls below, or
                                   // the values would be gone. A missing pnrp reads as "" and each
                                   // missing flag as false, via the early-return paths of
                                   // getString and getBoolean.
                                   String pnrp = securePreferences.getString("pnrp");
                                   boolean biometric_login = securePreferences.getBoolean("biometric_login");
                                   boolean eula = securePreferences.getBoolean("eula");
                                   boolean is_smart_clicked = securePreferences.getBoolean("is_smart_clicked");
                                   boolean tooltipBtnMenu = securePreferences.getBoolean("tooltip_btn_menu");
                                   boolean tooltipPswwrd = securePreferences.getBoolean("tooltip_pswwrd");
                                   boolean filter_prompt = securePreferences.getBoolean("filter_prompt");
                                   boolean show_prompt = securePreferences.getBoolean("show_prompt");
                                   boolean show_promptLinear = securePreferences.getBoolean("show_promptLinear");
                                   boolean tooltipTabHome = securePreferences.getBoolean("tooltip_tab_home");
                                   boolean tooltipQrVaksin = securePreferences.getBoolean("tooltip_qr_vaksin");
                                   boolean tooltipEditFav = securePreferences.getBoolean("tooltip_edit_fav");
                                   boolean dark_mode = securePreferences.getBoolean("dark_mode");
                                   boolean persona_tools = securePreferences.getBoolean("persona_tools");
                                   boolean is_agincourt = securePreferences.getBoolean("is_agincourt");

                                   // apply clears "opage" asynchronously, while commit clears the
                                   // default file synchronously. Clearing the default file also
                                   // removes token, expired_date and the check_expired flag
                                   // written above. Later token reads then find no entry and
                                   // return "" without reaching the expiry check.
                                   pref.edit().clear().apply();
                                   securePreferences.preferences.edit().clear().commit();

                                   // Restoring writes every saved entry back explicitly, so a flag
                                   // that was absent before now exists with value false. A missing
                                   // pnrp comes back as an encrypted empty string, which contains
                                   // reports as present. Only the keys listed here survive the
                                   // logout.
                                   securePreferences.putString2("pnrp", pnrp);
                                   securePreferences.putBoolean2("biometric_login", biometric_login);
                                   securePreferences.putBoolean2("eula", eula);
                                   securePreferences.putBoolean2("is_smart_clicked", is_smart_clicked);
                                   securePreferences.putBoolean2("tooltip_btn_menu", tooltipBtnMenu);
                                   securePreferences.putBoolean2("tooltip_pswwrd", tooltipPswwrd);
                                   securePreferences.putBoolean2("tooltip_tab_home", tooltipTabHome);
                                   securePreferences.putBoolean2("tooltip_qr_vaksin", tooltipQrVaksin);
                                   securePreferences.putBoolean2("tooltip_edit_fav", tooltipEditFav);
                                   securePreferences.putBoolean2("filter_prompt", filter_prompt);
                                   securePreferences.putBoolean2("show_prompt", show_prompt);
                                   securePreferences.putBoolean2("show_promptLinear", show_promptLinear);
                                   securePreferences.putBoolean2("dark_mode", dark_mode);
                                   securePreferences.putBoolean2("persona_tools", persona_tools);
                                   securePreferences.putBoolean2("is_agincourt", is_agincourt);

                                   // Sugar ORM's deleteAll removes every row of the table mapped
                                   // to the given class. These calls run one after another on the
                                   // calling thread before the widget refresh starts.
                                   SugarRecord.deleteAll(tbl_banner.class);
                                   SugarRecord.deleteAll(tbl_base_url.class);
                                   SugarRecord.deleteAll(tbl_data_emp.class);
                                   SugarRecord.deleteAll(tbl_menu_profile.class);
                                   SugarRecord.deleteAll(tbl_news.class);
                                   SugarRecord.deleteAll(tbl_latest_news.class);
                                   SugarRecord.deleteAll(tbl_all_update_news.class);
                                   SugarRecord.deleteAll(tbl_watch_news.class);
                                   SugarRecord.deleteAll(tbl_video.class);

                                   // Nothing in this block reads these tables before deleting, so
                                   // their rows are gone once each call returns.
                                   SugarRecord.deleteAll(tbl_jkp.class);

                                   // Each deleteAll is independent and none reads another table,
                                   // so the order of these calls within the block has no effect on
                                   // the result.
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

                                   // Classes from several packages are mixed in this run. A table
                                   // class appears in this logout path only if it is named in one
                                   // of these deleteAll calls or in the two registerTables lists.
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
                                   // This group of table classes goes to
                                   // TableHelper.registerTables instead of SugarRecord.deleteAll.
                                   // The classes are split over two calls, and the SugarRecord
                                   // deletions resume after the second call returns.
                                   TableHelper.registerTables(
                                           tbl_inpro_dept.class,
                                           tbl_inpro_employee.class,
                                           tbl_inpro_error_code.class,
                                           tbl_inpro_followup_fault.class,
                                           tbl_inpro_nilaimor.class,
                                           tbl_inpro_operator_fault.class,
                                           tbl_inpro_periode.class,
                                           tbl_inpro_sum_fault.class,
                                           tbl_inpro_summary_fault.class,
                                           tbl_inpro_totalfault.class,
                                           tbl_inpro_vhms_fault.class,
                                           tbl_garlefen_divisi.class,
                                           tbl_LandClearing.class,
                                           tbl_loading_point_coal.class,
                                           tbl_loading_point_ob.class,
                                           tbl_m_jalvafen_item_aksesoris.class,
                                           tbl_m_area.class,
                                           tbl_m_area_copy.class,
                                           tbl_m_zaldara_unit.class,
                                           tbl_m_karyawan_out.class,
                                           tbl_m_user.class,
                                           tbl_m_waktu_keluar_karyawan.class,
                                           tbl_mds.class,
                                           tbl_menu_fp.class,
                                           tbl_menu_home_temp.class,
                                           tbl_mtcheck_checklist.class,
                                           tbl_mtcheck_device.class,
                                           tbl_mtcheck_image.class,
                                           tbl_mtcheck_type.class,
                                           tbl_news_cpmd.class,
                                           tbl_news_mtbu.class,
                                           tbl_oji_data_emp.class,
                                           tbl_oji_gl.class,
                                           tbl_oji_predikat.class,
                                           tbl_operator.class,
                                           tbl_p2h_detail.class,
                                           tbl_p2h_header.class,
                                           tbl_p2h_lokasi.class,
                                           tbl_p2h_menu.class,
                                           tbl_p2h_pemeriksaan.class,
                                           tbl_p2h_pic_dept.class,
                                           tbl_p2h_unit.class,
                                           tbl_pdsh_cnm.class,
                                           tbl_pdsh_data_emp.class,
                                           tbl_pdsh_district.class,
                                           tbl_pdsh_gl_opr.class,
                                           tbl_pdsh_item.class,
                                           tbl_pdsh_menu.class,
                                           tbl_pdsh_ojc.class,
                                           tbl_pdsh_sl.class,
                                           tbl_pdsh_sl_rekap.class,
                                           tbl_penerbangan_dari.class,
                                           tbl_penerbangan_tujuan.class,
                                           tbl_pkh.class,
                                           tbl_pkh_akses_status.class,
                                           tbl_pkh_dumpingan.class,
                                           tbl_pkh_item.class,
                                           tbl_pkh_kontrol_bahaya.class,
                                           tbl_pkh_kontrol_bahaya_in_pelaksana.class,
                                           tbl_pkh_lokasi.class,
                                           tbl_pkh_no_unit.class,
                                           tbl_pkh_pelaksana.class,
                                           tbl_pkh_pic_aktivitas.class,
                                           TBL_R_COACHING.class,
                                           tbl_r_detail_keluarga.class,
                                           tbl_r_fp_employee.class,
                                           tbl_r_fp_object.class,
                                           tbl_r_fp_ref_cluster.class,
                                           tbl_r_fp_unit.class,
                                           TBL_R_INSPEKSI.class,
                                           TBL_R_MONTHS.class,
                                           TBL_R_RECOMANDASI_SANKSI.class,
                                           TBL_R_YEARS.class,
                                           tbl_sect_head.class,
                                           tbl_sl_cnm_achievement.class,
                                           tbl_sl_cnm_gosh.class,
                                           tbl_sl_data.class,
                                           tbl_sl_data_emp.class,
                                           tbl_sl_district.class,
                                           tbl_sl_menu.class,
                                           tbl_sl_rekap.class,
                                           tbl_SoilStockpile.class,
                                           tbl_sosmed.class,
                                           tbl_spn_periode_cnm.class,
                                           tbl_Stockpile.class,
                                           tbl_t_absensi_mobile.class,
                                           tbl_t_adago_assessment.class,
                                           tbl_t_jalvafen_aksesoris.class,
                                           tbl_t_jalvafen_chargingsheet.class,
                                           tbl_t_dci.class,
                                           tbl_t_dci_mud.class,
                                           tbl_t_galrania_session.class,
                                           tbl_t_fci_coal.class,
                                           tbl_t_fci_mud.class,
                                           tbl_t_fci_ob.class,
                                           tbl_t_fci_topsoil.class,
                                           tbl_t_fp_komitmen.class,
                                           tbl_t_fp_setting_gl.class,
                                           tbl_t_haydoc_apotik_order.class
                                   );
                                   // Continues the list from the previous call with the next group
                                   // of table classes, handled after the first group.
                                   TableHelper.registerTables(
                                           tbl_t_haydoc_resep.class,
                                           tbl_t_header.class,
                                           tbl_t_hrga_manifest.class,
                                           tbl_t_hrga_sc.class,
                                           tbl_t_hrga_tiket.class,
                                           tbl_t_land_clearing.class,
                                           tbl_t_p2hlereng_critical.class,
                                           tbl_t_p2hlereng_disposal.class,
                                           tbl_t_p2hlereng_other.class,
                                           tbl_t_p2hlereng_pit.class,
                                           tbl_t_smart_answer.class,
                                           tbl_t_soil_stockpile.class,
                                           tbl_t_stockpile.class,
                                           tbl_t_zainops_fatigue_check.class,
                                           tbl_team_inspector.class,
                                           tbl_ThreeCi.class,
                                           Tbl_unit_autocomplete_tyre.class,
                                           tbl_vw_hrga_flight.class,
                                           tbl_vw_under_pressure.class,
                                           tbl_wos_image.class,
                                           tsmi_tbl_m_lokasi.class,
                                           tsmi_tbl_m_pemeriksaan.class,
                                           tsmi_tbl_m_pic.class,
                                           tsmi_tbl_m_resiko.class,
                                           tsmi_tbl_t_detail.class,
                                           tsmi_tbl_t_image.class,
                                           tbl_flor_pipe.class,
                                           tbl_flor_line_pump.class,
                                           tbl_t_pipe.class,
                                           tbl_lokasi_ph.class,
                                           tbl_t_dewatering_log_sump_water_balance_mtbu.class,
                                           tbl_t_dewatering_sump_water_balance_mtbu.class,
                                           tbl_vw_summary_sump_water_balance_mtbu.class,
                                           tbl_occ_data_emp.class,
                                           tbl_occ_department.class,
                                           tbl_occ_kategori_temuan.class,
                                           tbl_occ_kode_bahaya.class,
                                           tbl_occ_lokasi.class,
                                           tbl_occ_parameter.class,
                                           tbl_occ_problem.class,
                                           tbl_occex.class,
                                           tbl_occgr.class,
                                           tbl_occhd.class,
                                           tbl_occposmap.class,
                                           tbl_occio.class,
                                           tbl_cluster.class,
                                           tbl_fr_ia_01.class,
                                           tbl_fr_ia_03.class,
                                           tbl_fr_ia_07.class,
                                           tbl_fr_ia_08.class,
                                           tbl_fr_ia_09.class,
                                           tbl_fr_ia_10.class,
                                           tbl_fr_ia_11.class,
                                           tbl_oji.class,
                                           tbl_t_evnetra_listaktivitas.class,
                                           tbl_t_evnetra_listgl.class,
                                           tbl_t_evnetra_trans.class,
                                           tbl_t_evnetra_trans_detail.class,
                                           tbl_data_employee.class,
                                           tbl_distrik_active.class,
                                           tbl_r_bays_alloc.class,
                                           tbl_r_mechanic.class,
                                           tbl_r_pos_title_egi.class,
                                           tbl_r_reason_pending_mobile.class,
                                           tbl_t_activity.class,
                                           tbl_t_plant_additional_activity.class,
                                           tbl_t_plant_fui_dta.class,
                                           tbl_t_plant_predictive_maintenance.class,
                                           tbl_t_plant_predictive_maintenance_backlog.class,
                                           tbl_pdca_ach_detail.class,
                                           tbl_pdca_area_disposal.class,
                                           tbl_pdca_area_road.class,
                                           tbl_pdca_data_emp.class,
                                           tbl_pdca_distrik.class,
                                           tbl_pdca_equipno.class,
                                           tbl_pdca_gl_disposal.class,
                                           tbl_pdca_gl_road.class,
                                           tbl_pdca_parameter.class,
                                           tbl_pdca_periode.class,
                                           tbl_pdca_problem.class,
                                           tbl_pdca_problem_equipno.class,
                                           tbl_pdca_trans.class,
                                           phdDept.class,
                                           phdDistrict.class,
                                           phdLastResult.class,
                                           PhdROpsi.class,
                                           phdTransToday.class,
                                           phdTugas.class,
                                           phdUserHistory.class,
                                           phdUserInfo.class,
                                           phdUserPrevillage.class,
                                           phdUserResult.class,
                                           tbl_reids_input_settling_pond.class,
                                           tbl_reids_verifikasi_settling_pond.class,
                                           tbl_prm_action.class,
                                           tbl_prm_center_point.class,
                                           tbl_prm_data_emp.class,
                                           tbl_prm_egi.class,
                                           tbl_prm_kerusakan.class
                                   );
                                   // Deletion through SugarRecord.deleteAll resumes here for the
                                   // remaining table classes, starting with the road-maintenance
                                   // group and continuing through the other packages.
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

                                   // Looks up every placed instance of PamaAppWidget. ids is an
                                   // empty array when no widget is on the home screen, and the
                                   // broadcast below is still sent.
                                   AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                                   int[] ids = appWidgetManager2.getAppWidgetIds(new ComponentName(context, PamaAppWidget.class));
                                   // An explicit intent aimed at the widget provider class, so
                                   // only that receiver gets this update action.
                                   Intent intent = new Intent(context, PamaAppWidget.class);
                                   intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                   // The ids travel under the custom extra name
                                   // "mywidgetproviderwidgetids", not
                                   // AppWidgetManager.EXTRA_APPWIDGET_IDS, so the receiver must
                                   // read this exact name.
                                   intent.putExtra("mywidgetproviderwidgetids", ids);
                                   context.sendBroadcast(intent);

                                   // new Handler() binds to the calling thread's Looper. A token
                                   // read that reaches this point must therefore happen on a
                                   // thread with a Looper, such as the main thread; on a thread
                                   // without one, the constructor throws.
                                   android.os.Handler handler = new android.os.Handler();
                                   // WidgetRefreshTask runs about 100 ms later on that Looper,
                                   // after the broadcast above has been sent. It receives
                                   // haydocPref, whose file was just cleared and refilled with the
                                   // kept flags.
                                   handler.postDelayed(new WidgetRefreshTask(context, haydocPref), 100);
                               }
                           }
                       }
                       // Logged whenever this instance's check_expired was empty, whether or not
                       // the logout block actually ran.
                       Log.d("CheckExpired", "true");
                   }
               }
           }

           // Decoding uses the same NO_WRAP flag as encrypt. The ciphertext read before the logout
           // block is still decrypted and returned, so the call that triggers logout hands back
           // the old token even though the file no longer holds it.
           byte[] encryptedBytes = Base64.decode(encryptedValue, Base64.NO_WRAP);
           byte[] decryptedBytes = null;
           try {
               // decryptCipher returns to its initialised state after doFinal, so each call
               // decrypts independently. A wrong key or corrupted text typically fails the PKCS5
               // padding check and is rethrown as SecurePreferencesException.
               decryptedBytes = this.decryptCipher.doFinal(encryptedBytes);
           } catch (Exception e1) {
               throw new SecurePreferencesException(e1);
           }
           try {
               // UTF-8 matches the encoding encrypt uses, so the bytes decode back to the original
               // string.
               return new String(decryptedBytes, "UTF-8");
           } catch (UnsupportedEncodingException e1) {
               throw new SecurePreferencesException(e1);
           }

      } else  {
          // A missing key yields "" rather than null, so this method cannot tell an absent entry
          // from a stored empty string; contains tells them apart.
          return "";
      }

   }
   
   /**
    * Booleans keep a plain value under an encrypted key name, and a missing entry gives false. If
    * the key holds a string written by putString2, SharedPreferences.getBoolean throws
    * ClassCastException. The key is encrypted twice here, and both passes give the same name.
    */
   public boolean getBoolean(String key) {
      if(this.preferences.contains(encrypted?this.encrypt(key, this.keyCipher):key)) {
         return this.preferences.getBoolean(encrypted?this.encrypt(key, this.keyCipher):key, false);
      }

      return false;
   }

   
   /**
    * Only the key is encrypted; the boolean is stored as-is. Like putString2, it opens its own
    * editor and commits synchronously, ignoring the result.
    */
   public void putBoolean2(String key, boolean value) {
       this.preferences.edit().putBoolean(encrypted?this.encrypt(key, this.keyCipher):key, value).commit();
   }
   
   /**
    * Removes by recomputing the encrypted name, so it works for string and boolean entries alike.
    * Removing an absent key commits an edit that changes nothing.
    */
   public void remove2(String key) {
      this.preferences.edit().remove(this.encrypted?this.encrypt(key, this.keyCipher):key).commit();
   }
   
   /**
    * True for any entry under the encrypted name, including a stored empty string or a boolean
    * false, which getString and getBoolean would report the same way as an absent key.
    */
   public boolean contains(String key) {
      return this.preferences.contains(this.encrypted?this.encrypt(key, this.keyCipher):key);
   }
   
   /**
    * Shared by key names (with keyCipher) and string values (with encryptCipher). Example: "token"
    * is 5 UTF-8 bytes; PKCS5 pads it to one 16-byte block, and Base64 turns 16 bytes into 24
    * characters. A 16-byte input gets a whole extra padding block: 32 bytes, then 44 characters.
    */
   public String encrypt(String value, Cipher cipher) {
      byte[] valueBytes;
      try {
         valueBytes = value.getBytes("UTF-8");
      } catch (UnsupportedEncodingException encodingException) {
         // Rethrown unchecked so getString, putString2 and the boolean methods can call this
         // without declaring checked exceptions.
         throw new SecurePreferencesException(encodingException);
      }
      byte[] encryptedBytes;
      try {
         // Cipher objects are not synchronized. Concurrent calls on one instance can interleave
         // inside doFinal, so threads that share an instance must take turns.
         encryptedBytes = cipher.doFinal(valueBytes);
      } catch (Exception cipherException) {
         throw new SecurePreferencesException(cipherException);
      }
      // NO_WRAP keeps the result on one line with no trailing newline, so each encryption of the
      // same key name yields exactly the same text to match as a preference key.
      return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
   }
   
   /**
    * Derives one AES key from secureKey and initialises all three ciphers with it. Both
    * constructors call it only after the Cipher objects exist, because it reads encryptCipher's
    * block size.
    */
   public void initCiphers(String secureKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
      byte[] iv = new byte[this.encryptCipher.getBlockSize()];
      // The IV is the first block-size bytes of a fixed literal, 16 for AES, so the literal must
      // be at least that long or arraycopy throws. getBytes uses the platform default charset,
      // which on Android is UTF-8.
      System.arraycopy("hjfkjkduiyrffljuuuctgcrk789@aofshaufidadgfgas".getBytes(), 0, iv, 0, this.encryptCipher.getBlockSize());
      IvParameterSpec ivParamsSpec = new IvParameterSpec(iv);
      MessageDigest digester = MessageDigest.getInstance("SHA-256");
      digester.reset();
      // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the passphrase length. A
      // short file name plus the suffix and the longer default passphrase both hash to a 32-byte
      // key.
      byte[] keyBytes = digester.digest(secureKey.getBytes("UTF-8"));
      SecretKeySpec key = new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
      // Both CBC ciphers share key and IV, so whatever encryptCipher produces, decryptCipher can
      // reverse.
      this.encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivParamsSpec);
      this.decryptCipher.init(Cipher.DECRYPT_MODE, key, ivParamsSpec);
      // keyCipher uses the same key in ECB mode with no IV, which makes each key-name encryption
      // repeatable across calls and across instances built with the same passphrase.
      this.keyCipher.init(Cipher.ENCRYPT_MODE, key);
   }
}
