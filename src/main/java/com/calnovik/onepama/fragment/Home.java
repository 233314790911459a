/*
 * Builds the home screen: a collapsing header with the profile picture and a banner slider, a grid
 * of menu shortcuts, a row of new menus, highlight cards, videos and a paged news list, all inside
 * one NestedScrollView. Each section is drawn from local SugarRecord tables when a sync timestamp
 * exists in SecurePreferences. Otherwise it is fetched from the core service, and the callbacks
 * rewrite those tables and redraw through setData, setMenu and setNews. News paging state lives
 * both in fields and in preferences, so a recreated fragment continues after the cached pages. The
 * logout dialog wipes preferences except a kept set of keys, empties the listed tables, signals
 * the home widget and restarts at Login.
 */
package com.calnovik.onepama.fragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orm.SugarRecord;
import com.calnovik.onepama.AllNews;
import com.calnovik.onepama.AllVideo;
import com.calnovik.onepama.Login;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.More;
import com.calnovik.onepama.News;
import com.calnovik.onepama.R;
import com.calnovik.onepama.SeeAllBanner;
import com.calnovik.onepama.adapter.AdapterBanner;
import com.calnovik.onepama.adapter.AdapterHighlight;
import com.calnovik.onepama.adapter.AdapterMenuHome;
import com.calnovik.onepama.adapter.AdapterNews;
import com.calnovik.onepama.adapter.AdapterVideo;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.custom_library.SliderView;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.PamaAppWidget;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHighlight;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.model.ClsNews;
import com.calnovik.onepama.model.ClsNotification;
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.view.ViewCompat;

import com.smarteist.autoimageslider.SliderAnimations;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.callbacks.ServerConfig;
import app.notification.ConnectivityReceiver;
import app.notification.FirebaseLogoutTask;
import app.notification.FirebaseSimpleCallback;
import app.notification.ReceiverArgs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Fragment that also acts as a connectivity listener: onResume registers it with SocketApp and
 * each network change reloads the indicator image. All view fields are assigned in onCreateView,
 * so they can only be used between that call and onDestroyView, and every callback here assumes
 * the fragment is still attached when it touches them.
 */
public class Home extends Fragment implements ConnectivityReceiver.NetworkChangeListener {

    /**
     * First page index for news requests. loadNews always restarts from it, so a refresh or a
     * retry from the failure panel never continues a half-loaded sequence.
     */
    public static final int pageStart = 1;

    /**
     * Shimmer placeholder shown only while loadNews waits for the first page; both of that
     * request's callbacks hide it before anything else.
     */
    public ShimmerFrameLayout shmrf_news;

    /**
     * Section containers toggled between VISIBLE and GONE by the load methods. lnr_prgs_master,
     * lnr_failed_connect and cdl_master form the state of the whole page, while lnr_news,
     * lnr_failed_news, lnr_video and lnr_highlight each cover one section.
     */
    public LinearLayout lnr_search, lnr_info, lnr_prgs_master, lnr_news, lnr_video, lnr_failed_news, lnr_highlight, lnr_failed_connect, view_smart_no_data;
    public TextView tv_info, tv_info_desc, tv_fav_menu, tv_search, tv_see_all, tv_all_video, tv_semua_berita, tv_baru_menu, tv_failed_desc, tv_failed_code;
    public SwitchCompat sw_setting_menu;
    public Button btn_try_again;
    public NestedScrollView nscrl_body;
    public CoordinatorLayout cdl_master;

    /**
     * Guard against overlapping page requests. It is set before every news request and cleared
     * only after a successful response, so the scroll listener cannot start a second request while
     * one is pending or after one has failed.
     */
    public boolean isLoading = false;
    /**
     * True once the server reports no further pages, or when the local news cache is empty. While
     * it is true the scroll listener requests nothing and no loading footer is added.
     */
    public boolean isLastPage = false;
    /**
     * Page most recently requested. The scroll listener advances it by one before calling
     * loadNextNews, while the retry listener calls loadNextNews with it unchanged, so the failed
     * page is asked for again. Example: after page 1 has loaded, reaching the bottom sets it to 2
     * and requests page 2.
     */
    public int currentPage = pageStart;
    /**
     * Number of news items requested per page. It is passed with currentPage to every getNews
     * call.
     */
    public int pageSize = 10;

    public ImageView img_indicator, img_profile_icon, img_log_out;
    public CircleImageView cv_profile;
    /**
     * Lists behind the adapters. setData, setMenu, setNews and getHighlight assign new list
     * objects rather than change the old ones, so each builds a new adapter afterwards. loadNews
     * is the exception: it clears and refills list_news in place.
     */
    public List<tbl_banner> list_banner = new ArrayList<>();
    public List<tbl_menu_home> list_menu_home = new ArrayList<>();
    public List<tbl_menu_home> list_baru_menu = new ArrayList<>();
    public List<tbl_video> list_video = new ArrayList<>();
    public List<ClsNotification.Data> list_highlight = new ArrayList<>();
    public List<tbl_news> list_news = new ArrayList<>();

    /**
     * Banner slider. setData gives it a new adapter every time home data is drawn and restarts its
     * auto cycle.
     */
    public SliderView sldrv_info;

    public AdapterBanner adapterBanner;
    public AdapterMenuHome adapterMenuHome;
    public AdapterMenuHome adapterBaruMenu;
    public AdapterVideo adapterVideo;
    public AdapterHighlight adapterHighlight;
    public AdapterNews adapterNews;

    public RecyclerView rv_menu, rv_baru_menu, rv_video, rv_highlight, rv_news;

    /**
     * csr_master is the pull-to-refresh container. It is enabled or disabled by the app bar offset
     * listener and stopped by both getData callbacks.
     */
    public AppBarLayout app_bar;
    public CustomSwipeToRefresh csr_master;
    public SecurePreferences pref;
    /**
     * Latches for the status bar style in the offset listener. After the first offset event
     * exactly one of them is 1, so window flags are rewritten only when the header crosses between
     * collapsed and expanded, not on every pixel of scrolling.
     */
    public int set_status_bar1 = 0;
    public int set_status_bar2 = 0;

    /**
     * Kept so that setAdapterNews and onDestroyView can detach the previous scroll listener.
     * Without it each rebuild would stack another listener, and several listeners would each
     * advance currentPage on a single scroll to the bottom.
     */
    private ViewTreeObserver.OnScrollChangedListener newsScrollListener;

    /**
     * Empty public constructor, needed because Android recreates fragments through a no-argument
     * constructor after configuration changes or process death.
     */
    public Home() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // transparent status bar drawn over the header
        FragmentActivity activity = getActivity();
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        // setSystemUiVisibility replaces the whole flag set instead of adding to it, so after the
        // second call only LAYOUT_FULLSCREEN remains in effect.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

        // Holds the token, the sync stamps and the paging keys read throughout the class. It has
        // to exist before any load method below runs.
        pref = new SecurePreferences(getActivity());

        // View lookups must all finish before the listeners and load calls below, because those
        // callbacks use these fields directly.
        lnr_prgs_master = view.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        lnr_search = view.findViewById(R.id.lnr_search);
        lnr_info = view.findViewById(R.id.lnr_info);
        lnr_highlight = view.findViewById(R.id.lnr_highlight);
        lnr_video = view.findViewById(R.id.lnr_video);
        lnr_news = view.findViewById(R.id.lnr_news);
        lnr_failed_news = view.findViewById(R.id.lnr_failed_news);
        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        tv_see_all = view.findViewById(R.id.tv_see_all);
        tv_all_video = view.findViewById(R.id.tv_all_video);
        tv_search = view.findViewById(R.id.tv_search);
        tv_info = view.findViewById(R.id.tv_info);
        tv_info_desc = view.findViewById(R.id.tv_info_desc);
        tv_fav_menu = view.findViewById(R.id.tv_fav_menu);
        tv_baru_menu = view.findViewById(R.id.tv_baru_menu);
        tv_semua_berita = view.findViewById(R.id.tv_semua_berita);
        btn_try_again = view.findViewById(R.id.btn_try_again);
        csr_master = view.findViewById(R.id.csr_master);
        cdl_master = view.findViewById(R.id.cdl_master);
        app_bar = view.findViewById(R.id.app_bar);
        sldrv_info = view.findViewById(R.id.sldrv_info);
        cv_profile = view.findViewById(R.id.cv_profile);
        img_profile_icon = view.findViewById(R.id.img_profile_icon);
        img_indicator = view.findViewById(R.id.img_indicator);
        img_log_out = view.findViewById(R.id.img_log_out);
        rv_menu = view.findViewById(R.id.rv_menu);
        rv_highlight = view.findViewById(R.id.rv_highlight);
        rv_video = view.findViewById(R.id.rv_video);
        rv_news = view.findViewById(R.id.rv_news);
        rv_baru_menu = view.findViewById(R.id.rv_baru_menu);
        shmrf_news = view.findViewById(R.id.shmrf_news);
        nscrl_body = view.findViewById(R.id.nscrl_body);
        sw_setting_menu = view.findViewById(R.id.sw_setting_menu);
        view_smart_no_data = view.findViewById(R.id.view_smart_no_data);

        // The RecyclerViews sit inside nscrl_body, so their nested scrolling is turned off and the
        // outer NestedScrollView does all scrolling. The bottom detection in setAdapterNews reads
        // only nscrl_body's scroll position, so news paging depends on this.
        rv_menu.setNestedScrollingEnabled(false);
        rv_highlight.setNestedScrollingEnabled(false);
        rv_video.setNestedScrollingEnabled(false);
        rv_news.setNestedScrollingEnabled(false);
        rv_baru_menu.setNestedScrollingEnabled(false);
        ViewCompat.c(rv_news, false);

        // The listener below receives the app bar's vertical offset: 0 when fully expanded, and
        // more negative as the header collapses.
        app_bar.a(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only at offset 0. On a partly collapsed header a
                // downward drag therefore expands the header instead of starting a refresh.
                csr_master.setEnabled(verticalOffset == 0);
                // header fully collapsed: white status bar, otherwise transparent
                if (Math.min(Math.abs(Long.valueOf(verticalOffset)), appBarLayout.getTotalScrollRange() - 190) == appBarLayout.getTotalScrollRange() - 190) {
                    // The enclosing test holds once the offset's size reaches totalScrollRange
                    // minus 190. Example: a range of 500 gives a threshold of 310; offset -320
                    // gives min(320, 310) = 310, so this branch runs, while offset -100 gives 100
                    // and the transparent branch runs. set_status_bar1 lets this branch do its
                    // window work once per crossing.
                    if (set_status_bar1 == 0) {
                        set_status_bar1 = 1;
                        set_status_bar2 = 0;
                        FragmentActivity activity = getActivity();
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        // On API 23 and above LIGHT_STATUS_BAR makes the status icons dark, so
                        // they stay readable on the white bar set just after. Older versions fall
                        // to the final branch and keep only LAYOUT_FULLSCREEN.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));
                    }
                } else {
                    // Expanded side. The latch pair flips, and the window returns to the
                    // transparent, fullscreen layout set at creation, so the header image again
                    // shows beneath the status bar.
                    if (set_status_bar2 == 0) {
                        set_status_bar2 = 1;
                        set_status_bar1 = 0;
                        FragmentActivity activity = getActivity();
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
                    }
                }
            }
        });

        // Restores paging from the previous session, so the footer decision below and the next
        // scroll request continue after the cached list. Example: a stored page of "3" with
        // is_last_page false means the next scroll to the bottom requests page 4. The stored text
        // must parse as an integer; "1" is passed as the alternative.
        currentPage = Integer.parseInt(ApiContainer.valueOrNotAvailable(pref.getString("current_page_news"), "1"));
        isLastPage = pref.getBoolean("is_last_page");
        // The news adapter is created before either branch below, because the loadNews callback
        // and addLoadingFooter both use adapterNews.
        setAdapterNews();

        // A non-empty sync_home stamp means an earlier getData succeeded, so the tables hold home
        // data and are drawn without a request. Otherwise a fetch runs, and its success writes the
        // stamp.
        if (!TextUtils.isEmpty(pref.getString("sync_home"))) {
            setData();
        } else {
            getData();
        }

        // News follows the same pattern with sync_news. When drawing from cache, the loading
        // footer is added only while more pages exist. setNews sets isLastPage true when the table
        // is empty, and that keeps the footer out.
        if (!TextUtils.isEmpty(pref.getString("sync_news"))) {
            setNews();
            if (!isLastPage) {
                adapterNews.addLoadingFooter();
            }
        } else {
            loadNews();
        }

        // Retrying after a failed home load repeats only getData. News and highlights have their
        // own failure handling.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });


        ApiContainer.setRefreshColors(csr_master);
        // One pull refreshes all three remote sections at once. getData stops the spinner in both
        // of its callbacks, loadNews resets paging to page one, and getHighlight rebuilds the
        // cards.
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                loadNews();
                getHighlight();
            }
        });

        // Tapping the news failure panel restarts news from page one, not from the page that
        // failed.
        lnr_failed_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNews();
            }
        });

        // The search bar opens More with force_search set to true.
        lnr_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), More.class);
                intent.putExtra("force_search", true);
                startActivity(intent);
            }
        });

        // Logout first asks for confirmation through a yes/no dialog. Everything below runs only
        // in the dialog's confirm callback.
        img_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showYesNoDialog(getActivity(),
                        getResources().getString(R.string.confirmation),
                        getResources().getString(R.string.logout_app),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The context comes from getActivity when the user confirms, and
                                // the rest of the callback depends on it being non-null.
                                Context context = getActivity();
                                SecurePreferences pref = new SecurePreferences(context);
                                SharedPreferences opage = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
                                // The device is unregistered with the current token and ANDROID_ID
                                // before preferences are wiped, since the token is one of the
                                // values cleared below.
                                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                                ReceiverArgs args = new ReceiverArgs(context, pref.getString("token"));
                                ApiContainer.createAppService().unregisterDevice(args.token, android_id).a(new FirebaseSimpleCallback(args));
                                // FirebaseLogoutTask runs on its own thread with a new
                                // ReceiverArgs, so its work does not hold up the rest of this
                                // callback on the main thread.
                                ReceiverArgs args1 = new ReceiverArgs();
                                FirebaseMessaging.g().f_4.a(false);
                                new Thread(new FirebaseLogoutTask(args1)).start();
                                // Values meant to survive logout are read before the wipe, because
                                // after the clear they can no longer be read. Each of the fifteen
                                // keys read here is written back below, so adding a key means
                                // changing both places.
                                String pnrp = pref.getString("pnrp");
                                boolean biometric_login = pref.getBoolean("biometric_login");
                                boolean eula = pref.getBoolean("eula");
                                boolean is_smart_clicked = pref.getBoolean("is_smart_clicked");
                                boolean tooltip_btn_menu = pref.getBoolean("tooltip_btn_menu");
                                boolean tooltip_pswwrd = pref.getBoolean("tooltip_pswwrd");
                                boolean filter_prompt = pref.getBoolean("filter_prompt");
                                boolean show_prompt = pref.getBoolean("show_prompt");
                                boolean show_promptLinear = pref.getBoolean("show_promptLinear");
                                boolean tooltip_tab_home = pref.getBoolean("tooltip_tab_home");
                                boolean tooltip_qr_vaksin = pref.getBoolean("tooltip_qr_vaksin");
                                boolean tooltip_edit_fav = pref.getBoolean("tooltip_edit_fav");
                                boolean dark_mode = pref.getBoolean("dark_mode");
                                boolean persona_tools = pref.getBoolean("persona_tools");
                                boolean is_agincourt = pref.getBoolean("is_agincourt");

                                // Both preference files are emptied: opage with apply, the secure
                                // store with commit. commit writes synchronously before the kept
                                // keys are put back.
                                opage.edit().clear().apply();
                                pref.sharedPreferences.edit().clear().commit();

                                // Writes the saved values into the now empty secure store. Any key
                                // left out here is lost on logout.
                                pref.putString2("pnrp", pnrp);
                                pref.putBoolean2("biometric_login", biometric_login);
                                pref.putBoolean2("eula", eula);
                                pref.putBoolean2("is_smart_clicked", is_smart_clicked);
                                pref.putBoolean2("tooltip_btn_menu", tooltip_btn_menu);
                                pref.putBoolean2("tooltip_pswwrd", tooltip_pswwrd);
                                pref.putBoolean2("tooltip_tab_home", tooltip_tab_home);
                                pref.putBoolean2("tooltip_qr_vaksin", tooltip_qr_vaksin);
                                pref.putBoolean2("tooltip_edit_fav", tooltip_edit_fav);
                                pref.putBoolean2("filter_prompt", filter_prompt);
                                pref.putBoolean2("show_prompt", show_prompt);
                                pref.putBoolean2("show_promptLinear", show_promptLinear);
                                pref.putBoolean2("dark_mode", dark_mode);
                                pref.putBoolean2("persona_tools", persona_tools);
                                pref.putBoolean2("is_agincourt", is_agincourt);

                                //TBL_APP
                                SugarRecord.deleteAll(tbl_banner.class);
                                // Each deleteAll empties one SugarRecord table. A table that is
                                // not listed in this sequence keeps its rows after logout, so a
                                // new table has to be added here to be cleared.
                                SugarRecord.deleteAll(tbl_base_url.class);
                                SugarRecord.deleteAll(tbl_data_emp.class);
                                SugarRecord.deleteAll(tbl_menu_profile.class);
                                SugarRecord.deleteAll(tbl_news.class);
                                SugarRecord.deleteAll(tbl_latest_news.class);
                                SugarRecord.deleteAll(tbl_all_update_news.class);
                                SugarRecord.deleteAll(tbl_watch_news.class);
                                SugarRecord.deleteAll(tbl_video.class);
                                SugarRecord.deleteAll(tbl_jkp.class);

                                //TBL_BLASTMOB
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

                                //TBL_FACHECK
                                SugarRecord.deleteAll(tbl_t_facheck.class);
                                SugarRecord.deleteAll(tbl_t_facheck_eq.class);
                                SugarRecord.deleteAll(tbl_t_facheck_ex.class);
                                SugarRecord.deleteAll(tbl_t_facheck_needcheck.class);
                                SugarRecord.deleteAll(tbl_t_facheck_v2.class);
                                SugarRecord.deleteAll(tbl_t_facheck_verftw_v2.class);

                                //TBL_GENERAL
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

                                // Sends an update broadcast to PamaAppWidget with the ids of all
                                // its placed instances, so they are told to update after the wipe.
                                // The ids travel under the extra name mywidgetproviderwidgetids,
                                // so the provider has to read that same name.
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, PamaAppWidget.class));
                                Intent intent = new Intent(context, PamaAppWidget.class);
                                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                intent.putExtra("mywidgetproviderwidgetids", ids);
                                context.sendBroadcast(intent);

                                // Login opens as the root of a new task. CLEAR_TASK removes the
                                // old back stack, so Back cannot return to screens from the
                                // logged-out session. setFlags first replaces any flags and
                                // addFlags then adds the task flags. finish runs before
                                // startActivity while getActivity is still valid.
                                Intent i = new Intent(getActivity(), Login.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getActivity().finish();
                                startActivity(i);
                            }
                        });
            }
        });

        lnr_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Section links open the full banner, video and news screens, each with a header extra
        // holding its title.
        tv_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SeeAllBanner.class);
                intent.putExtra("header", "Semua Banner");
                startActivity(intent);
            }
        });

        tv_all_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllVideo.class);
                intent.putExtra("header", "Semua Video");
                startActivity(intent);
            }
        });

        tv_semua_berita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllNews.class);
                intent.putExtra("header", "Semua Berita");
                startActivity(intent);
            }
        });

        // The switch state is written to is_smart_clicked before setMenu runs, because setMenu
        // reads that key as well as the switch.
        sw_setting_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref.putBoolean2("is_smart_clicked", sw_setting_menu.isChecked());
                setMenu();
            }
        });

        // The search bar shows the stored search_info text, with R.string.search passed as the
        // alternative.
        tv_search.setText(ApiContainer.valueOrNotAvailable(pref.getString("search_info"), getResources().getString(R.string.search)));

        // Highlights use a horizontal list. The layout manager is set once here, while
        // getHighlight replaces the adapter on each call.
        rv_highlight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        getHighlight();

        return view;
    }

    @Override
    public void onNetworkChanged() {
        // Called through ConnectivityReceiver after onResume has registered this fragment. It
        // reloads img_indicator with the same helper onResume uses.
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is repeated on every resume, so this fragment is again the listener
        // whenever it comes back to the foreground.
        SocketApp.getInstance().setConnectivityListener(this);
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
        // The menu grid is rebuilt on every resume when home data exists, so changes made to
        // tblmenuhome while away from this screen show up.
        if (!TextUtils.isEmpty(pref.getString("sync_home"))) {
            setMenu();
        }

        // The switch is synced from the stored choice after setMenu. setChecked does not fire the
        // click listener, so this neither writes the preference back nor rebuilds the menu.
        sw_setting_menu.setChecked(pref.getBoolean("is_smart_clicked"));
    }

    @Override
    public void onDestroyView() {
        // The scroll listener sits on nscrl_body's ViewTreeObserver and refers to this fragment's
        // fields. It is removed before the view is torn down so it cannot run against destroyed
        // views.
        if (newsScrollListener != null) {
            nscrl_body.getViewTreeObserver().removeOnScrollChangedListener(newsScrollListener);
        }
        super.onDestroyView();
    }

    /**
     * Loads news page one and replaces both the shown list and the cached table. isLoading is set
     * first so the scroll listener stays idle during the request, and the shimmer replaces both
     * the list and the failure panel while it runs.
     */
    private void loadNews() {
        isLoading = true;
        currentPage = pageStart;
        shmrf_news.setVisibility(View.VISIBLE);
        lnr_failed_news.setVisibility(View.GONE);
        lnr_news.setVisibility(View.GONE);
        ApiContainer.createCoreService().getNews(pref.getString("token"), currentPage, pageSize, "").a(new Callback<ClsNews>() {
            @Override
            public void onFailure(Call<ClsNews> call, Throwable t) {
                // On a network failure the shimmer gives way to the failure panel, whose tap calls
                // loadNews again. isLoading stays true, so scrolling does not request more.
                shmrf_news.setVisibility(View.GONE);
                lnr_failed_news.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsNews> call, Response<ClsNews> response) {
                shmrf_news.setVisibility(View.GONE);
                // result is the parsed ClsNews. The list is touched only when the response passes
                // its check, result is present and its status flag is true; every other outcome
                // shows the failure panel.
                ClsNews result = response.b;
                if (response.b() && result != null) {
                    if (result.isStatus()) {
                        // An empty first page changes nothing visible: the shimmer is already
                        // hidden, lnr_news stays hidden and isLoading stays true, so the section
                        // shows neither news nor the failure panel.
                        if (result.getListData().size() > 0) {
                            lnr_news.setVisibility(View.VISIBLE);

                            // The server's last-page flag decides whether the footer is added
                            // below and whether the scroll listener will ask for page 2.
                            isLastPage = result.isLastPage();
                            isLoading = false;

                            // Paging state and the time of this sync are saved, so the next
                            // onCreateView can draw from cache and continue at the page the server
                            // reports.
                            pref.putString2("current_page_news", String.valueOf(result.getCurrentPage()));
                            pref.putBoolean2("is_last_page", result.isLastPage());
                            pref.putString2("sync_news", DateFormatter.getCurrentDateTime());

                            // The list is refilled in place, so the current adapter keeps working
                            // with the same list object. isLoadingAdded is reset by hand before
                            // the footer is added again below.
                            list_news.clear();
                            list_news.addAll(result.getListData());
                            adapterNews.isLoadingAdded = false;
                            adapterNews.notifyDataSetChanged();

                            // The cached table is replaced by this first page only. loadNextNews
                            // later appends further pages to it.
                            SugarRecord.deleteAll(tbl_news.class);
                            SugarRecord.saveInTx(result.getListData());

                            // The footer marks that more pages exist. It is added after the list
                            // is refilled so that it stays at the end.
                            if (!isLastPage) {
                                adapterNews.addLoadingFooter();
                            }

                        }
                    } else {
                        lnr_failed_news.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnr_failed_news.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches home data and rewrites the home tables. While it runs only the progress view is
     * visible: content and failure views are hidden and the failure text is reset to its default,
     * so an earlier server remark does not remain.
     */
    private void getData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        cdl_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        ((MainActivity) getActivity()).d.setVisibility(View.GONE);

        // Snapshot of often-opened menus, limited to those opened more than 4 times and to the top
        // 11, taken before the request. The success path deletes tblmenuhome, and without this
        // snapshot the local open counts would be lost.
        final List list_current_menu_home = SugarRecord.findWithQuery(tbl_menu_home.class, "Select * from tblmenuhome where countopen > 4 order by countopen desc LIMIT 11");

        ApiContainer.createCoreService().getHome(pref.getString("token")).a(new Callback<ClsHome>() {
            @Override
            public void onFailure(Call<ClsHome> call, Throwable t) {
                // On a network failure the progress view and the refresh spinner stop, and the
                // failure panel shows with code 522 passed to setErrorCode. cdl_master stays
                // hidden until a later success.
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(getActivity(), 522, tv_failed_code);
            }

            @Override
            public void onResponse(Call<ClsHome> call, Response<ClsHome> response) {
                // Both stop calls come before the checks, so the spinner ends no matter which
                // outcome follows.
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                ClsHome result = response.b;
                if (response.b() && result != null) {
                    if (result.isStatus()) {

                        // Each table is emptied and then refilled from the response, so rows the
                        // server no longer sends disappear. data_emp is a single record saved
                        // directly, and setData reads only its first row.
                        SugarRecord.deleteAll(tbl_data_emp.class);
                        result.getData_emp().save();

                        SugarRecord.deleteAll(tbl_banner.class);
                        SugarRecord.saveInTx(result.getBanner());

                        SugarRecord.deleteAll(tbl_video.class);
                        SugarRecord.saveInTx(result.getVideo());

                        SugarRecord.deleteAll(tbl_base_url.class);
                        SugarRecord.saveInTx(result.getBase_url());

                        // For each menu from the server, the open count from the snapshot is
                        // copied onto the item with the same appl_id, so usage ranking survives
                        // the refresh. Example: a menu opened 7 times locally keeps 7 even if the
                        // server sends 0. Items outside the snapshot keep whatever count the
                        // server sent.
                        SugarRecord.deleteAll(tbl_menu_home.class);
                        for (tbl_menu_home item : result.getMenu()) {
                            if (list_current_menu_home.size() > 0) {
                                for (tbl_menu_home item_home : (List<tbl_menu_home>) list_current_menu_home) {
                                    if (item.getAppl_id().equals(item_home.getAppl_id())) {
                                        item.setCount_open(item_home.getCount_open());
                                    }
                                }
                            }

                            // Only menus with is_android equal to 1 are saved. All others never
                            // reach tblmenuhome, so setMenu and the smart ranking cannot show
                            // them.
                            if (item.getIs_android() == 1) {
                                item.save();
                            }
                        }

                        // The sections are redrawn from the fresh tables and the content is
                        // revealed. sync_home is stamped last, so a failure earlier in this block
                        // leaves the next creation fetching again.
                        setData();
                        setMenu();
                        cdl_master.setVisibility(View.VISIBLE);

                        pref.putString2("sync_home", DateFormatter.getCurrentDateTime());
                    } else {
                        // When the status flag is false, the server's remarks replace the default
                        // failure text and code 500 is passed to setErrorCode. The tables are left
                        // untouched.
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        ApiContainer.setErrorCode(getActivity(), 500, tv_failed_code);
                    }
                } else {
                    // When the response fails its check or has no result, the failure panel shows
                    // with a code taken from the response.
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(getActivity(), response.a.d, tv_failed_code);
                }
            }
        });

    }

    /**
     * Fetches highlight cards. Every failure path hides the section, so it appears only when at
     * least one card arrives. The previous adapter is replaced only on success.
     */
    private void getHighlight() {
        ApiContainer.createCoreService().getHighlight(pref.getString("token")).a(new Callback<ClsHighlight>() {
            @Override
            public void onFailure(Call<ClsHighlight> call, Throwable t) {
                lnr_highlight.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsHighlight> call, Response<ClsHighlight> response) {
                ClsHighlight result = response.b;
                if (response.b() && result != null) {
                    if (result.isStatus()) {
                        list_highlight = new ArrayList<>();
                        list_highlight = result.getData();
                        // A successful status with an empty list also hides the section, in the
                        // final else.
                        if (list_highlight.size() > 0) {

                            lnr_highlight.setVisibility(View.VISIBLE);
                            // A new adapter is built for each load, and the click and delete
                            // listeners attach to that adapter, not to the one replaced.
                            adapterHighlight = new AdapterHighlight(getActivity(), list_highlight);
                            rv_highlight.setAdapter(adapterHighlight);
                            adapterHighlight.notifyDataSetChanged();

                            adapterHighlight.setItemListener(new AdapterItemClickListener() {
                                @Override
                                public void onItemClick(final Object object) {
                                    final ClsNotification.Data item_cls = (ClsNotification.Data) object;
                                    // ModuleLauncher gets the card's click_action. Cards with an
                                    // empty action do nothing when tapped.
                                    if (!TextUtils.isEmpty(item_cls.getClick_action())) {
                                        new ModuleLauncher(getActivity(), item_cls.getClick_action());
                                    }
                                }
                            });

                            adapterHighlight.seDeleteListener(new AdapterHighlight.AdapterDeleteListener() {
                                @Override
                                public void onItemClick(Object object, int pos) {
                                    // Delete acts only on unread cards, those with read_status 0.
                                    // It reports the read to the server, removes the card locally
                                    // without waiting for the reply, and signals the removal plus
                                    // a range change so later cards get correct positions.
                                    // Example: removing index 1 of 4 signals removal at 1 and then
                                    // a change over the 3 that remain. Cards with any other status
                                    // ignore the delete.
                                    ClsNotification.Data item = (ClsNotification.Data) object;
                                    if (item.getRead_status() == 0) {
                                        readHighlight(item);
                                        list_highlight.remove(pos);
                                        adapterHighlight.notifyItemRemoved(pos);
                                        adapterHighlight.notifyItemRangeChanged(pos, list_highlight.size());
                                        // After the last card is removed the whole section is
                                        // hidden instead of showing an empty strip.
                                        if (list_highlight.size() <= 0) {
                                            lnr_highlight.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });

                        } else {
                            lnr_highlight.setVisibility(View.GONE);
                        }
                    } else {
                        lnr_highlight.setVisibility(View.GONE);
                    }
                } else {
                    lnr_highlight.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends the read mark for one card. The card has already been removed locally, so a failure is
     * ignored and success only refreshes the adapter.
     */
    private void readHighlight(final ClsNotification.Data notif_pesan) {
        ApiContainer.createCoreService().readHighlight(pref.getString("token"), notif_pesan).a(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                ClsReturnValue result = response.b;
                if (response.b() && result != null && result.isStatus()) {
                    adapterHighlight.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {

            }
        });
    }

    /**
     * Draws the profile picture, banners and videos from the tables. It returns early when the
     * fragment is detached, because network callbacks can arrive after the fragment has left its
     * activity.
     */
    private void setData() {
        if (getActivity() == null) {
            return;
        }
        String url_photo;
        // Only the first tbl_data_emp row is used. When there is no row, or its picture URL is
        // blank, the placeholder icon shows instead of the circular image.
        List<tbl_data_emp> list_data_emp = SugarRecord.listAll(tbl_data_emp.class);
        if (list_data_emp.size() > 0) {
            tbl_data_emp data_emp = list_data_emp.get(0);
            url_photo = ApiContainer.nullToBlank(data_emp.getProfile_picture());
        } else {
            url_photo = "";
        }

        if (!TextUtils.isEmpty(url_photo)) {
            cv_profile.setVisibility(View.VISIBLE);
            img_profile_icon.setVisibility(View.GONE);
            androidx.appcompat.app.AppCompatDelegate.a(true);
            // The picture is loaded into cv_profile. An ObjectKey built from the stored
            // sign_profile_picture is part of the request; Glide uses such keys to tell cached
            // entries apart, so a new stored value is treated as a different image.
            com.bumptech.glide.Glide.a(getActivity())
                    .a(url_photo)
                    .b(R.color.white)
                    .a(R.drawable.bg_circle_default_picture)
                    .c()
                    .a(new com.bumptech.glide.signature.ObjectKey(pref.getString("sign_profile_picture")))
                    .a(cv_profile);
        } else {
            cv_profile.setVisibility(View.GONE);
            img_profile_icon.setVisibility(View.VISIBLE);
        }

        // Banners are every row of tbl_banner in table order, wrapped in a new adapter each time.
        list_banner = new ArrayList<>();
        list_banner = SugarRecord.listAll(tbl_banner.class);
        adapterBanner = new AdapterBanner(getActivity(), list_banner);
        adapterBanner.notifyDataSetChanged();

        // The slider gets the new adapter and then starts auto cycling every 4 seconds. Its
        // indicator and animation settings are reapplied on every call.
        sldrv_info.setSliderAdapter(adapterBanner);
        sldrv_info.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.DROP);
        sldrv_info.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sldrv_info.setAutoCycleDirection(0);
        sldrv_info.setIndicatorMargins(16, 0, 0, 32);
        sldrv_info.setScrollTimeInSec(4); //set scroll delay in seconds
        sldrv_info.startAutoCycle();

        list_video = new ArrayList<>();
        // At most 5 video rows are read. The section is hidden when the query returns none, and
        // otherwise a new horizontal adapter is set.
        list_video = SugarRecord.findWithQuery(tbl_video.class, "Select * from tblvideo desc LIMIT 5");
        if (list_video.size() > 0) {
            lnr_video.setVisibility(View.VISIBLE);
            adapterVideo = new AdapterVideo(getActivity(), list_video);
            rv_video.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_video.setAdapter(adapterVideo);
            adapterVideo.notifyDataSetChanged();
        } else {
            lnr_video.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shortcut grid and the new-menu row from tblmenuhome. It returns early when the
     * fragment is detached, since it uses getActivity for adapters and the package name.
     */
    private void setMenu() {
        if (getActivity() == null) {
            return;
        }

        list_menu_home = new ArrayList<>();
        // Smart mode is on when either the switch or the stored flag is set. It lists up to 12
        // menus opened more than 4 times, most opened first, and an empty result swaps the grid
        // for view_smart_no_data. Otherwise favourites are listed, new ones first and then by
        // name, and the grid always shows.
        if (sw_setting_menu.isChecked() || pref.getBoolean("is_smart_clicked")) {
            tv_fav_menu.setText("Yang sering kamu lihat");
            list_menu_home.addAll(SugarRecord.findWithQuery(tbl_menu_home.class, "Select * from tblmenuhome where countopen > 4 order by countopen desc LIMIT 12"));
            if (list_menu_home.size() < 1) {
                rv_menu.setVisibility(View.GONE);
                view_smart_no_data.setVisibility(View.VISIBLE);
            } else {
                rv_menu.setVisibility(View.VISIBLE);
                view_smart_no_data.setVisibility(View.GONE);
            }
        } else {
            tv_fav_menu.setText("Favorit kamu");
            list_menu_home.addAll(SugarRecord.findWithQuery(tbl_menu_home.class, "select * from tblmenuhome where favorit = 1 order by isnew desc, applname asc"));
            rv_menu.setVisibility(View.VISIBLE);
            view_smart_no_data.setVisibility(View.GONE);
        }

        // The count of new menus that are not favourites decides the visibility of MainActivity's
        // d and the is_new_more mark on the extra New Menu entry.
        List list_baru = SugarRecord.findWithQuery(tbl_menu_home.class, "select * from tblmenuhome where isnew = 1 and favorit = 0");
        if (list_baru.size() > 0) {
            ((MainActivity) getActivity()).d.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).d.setVisibility(View.GONE);
        }

        // A New Menu entry pointing at the app's More screen is built on every call. It is never
        // saved and is always appended as the last cell of the new-menu row.
        tbl_menu_home item_baru = new tbl_menu_home();
        item_baru.setClass_name(getActivity().getPackageName() + ".More");
        item_baru.setClass_name_new(getActivity().getPackageName() + ".More");
        item_baru.setClass_name_ng(getActivity().getPackageName() + ".More#is_new~1");
        item_baru.setAppl_name("New Menu");
        item_baru.setIcon_ng(ServerConfig.fileBaseUrl + "Icon_1PamaNG/ichn_new_menu.png");

        if (list_baru.size() > 0) {
            item_baru.setIs_new_more(1);
        }

        // Column rule: fewer than 4 items get one column each, exactly 6 get 3 columns in two
        // rows, and any other count gets 4. Examples: 2 gives 2, 5 gives 4, 6 gives 3, 12 gives 4.
        // The initial 3 is always overwritten, and with an empty list the grid keeps its previous
        // adapter.
        int colCount = 3;
        colCount = list_menu_home.size() < 4 ? list_menu_home.size() : list_menu_home.size() == 6 ? 3 : 4;
        if (list_menu_home.size() > 0) {
            rv_menu.setLayoutManager(new GridLayoutManager(getActivity(), colCount));
            rv_menu.setAdapter(adapterMenuHome = new AdapterMenuHome(getActivity(), list_menu_home, 0));
            adapterMenuHome.notifyDataSetChanged();
        }

        // Up to 3 new menus sorted by name, plus the New Menu entry, give 1 to 4 cells, so the
        // same rule yields that many columns. With no new menus there is a single column holding
        // only New Menu.
        list_baru_menu = new ArrayList<>();
        List<tbl_menu_home> list_home = SugarRecord.findWithQuery(tbl_menu_home.class, "Select * from tblmenuhome where isnew = 1 order by applname asc LIMIT 3");
        list_baru_menu.addAll(list_home);
        list_baru_menu.add(item_baru);

        colCount = list_baru_menu.size() < 4 ? list_baru_menu.size() : list_baru_menu.size() == 6 ? 3 : 4;
        rv_baru_menu.setLayoutManager(new GridLayoutManager(getActivity(), colCount));
        rv_baru_menu.setAdapter(adapterBaruMenu = new AdapterMenuHome(getActivity(), list_baru_menu, 0));
        adapterBaruMenu.notifyDataSetChanged();
    }

    /**
     * Draws the news section from the cached table. An empty cache hides the section and sets
     * isLastPage, so neither the footer nor scroll paging starts until loadNews runs.
     */
    private void setNews() {
        list_news = new ArrayList<>();
        list_news = SugarRecord.listAll(tbl_news.class);
        if (list_news.size() > 0) {
            lnr_news.setVisibility(View.VISIBLE);
            // setAdapterNews runs again because list_news now refers to a new list object.
            setAdapterNews();
        } else {
            lnr_news.setVisibility(View.GONE);
            isLastPage = true;
        }
    }

    /**
     * Builds a new AdapterNews over list_news with tap and retry listeners and replaces the
     * bottom-scroll listener. It is called in onCreateView and again from setNews, so it must stay
     * safe to call more than once.
     */
    private void setAdapterNews() {

        // Create a Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_news.setLayoutManager(layoutManager);
        adapterNews = new AdapterNews(getActivity(), list_news);

        adapterNews.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(final Object object) {
                final tbl_news item_click = (tbl_news) object;
                Intent intent = new Intent(getActivity(), News.class);
                // The tapped tbl_news row is passed to News as the data_object extra.
                intent.putExtra("data_object", item_click);
                startActivity(intent);
            }
        });

        adapterNews.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                // Retry reuses currentPage unchanged, so the page that failed is requested again
                // rather than the next one.
                loadNextNews();
            }
        });

        rv_news.setAdapter(adapterNews);

        // load the next page once the body is scrolled to the very bottom
        if (newsScrollListener != null) {
            // The old listener is removed before the new one is added, so exactly one listener
            // advances currentPage.
            nscrl_body.getViewTreeObserver().removeOnScrollChangedListener(newsScrollListener);
        }
        newsScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // diff is the bottom of nscrl_body's last child minus the visible bottom edge,
                // which is height plus scrollY. Example: child bottom 3000, height 1200 and
                // scrollY 1800 give 0 and start a load; scrollY 1790 gives 10 and nothing happens.
                // Only an exact 0 counts.
                View view = (View) nscrl_body.getChildAt(nscrl_body.getChildCount() - 1);
                int diff = (view.getBottom() - (nscrl_body.getHeight() + nscrl_body.getScrollY()));
                if (diff == 0) {
                    if (isLastPage == false) {
                        if (isLoading == false) {
                            // isLoading is set here, before the request is made, so further scroll
                            // events arriving in between cannot advance currentPage a second time.
                            isLoading = true;
                            currentPage += 1;
                            loadNextNews();
                        }
                    }
                }
            }
        };
        nscrl_body.getViewTreeObserver().addOnScrollChangedListener(newsScrollListener);

    }

    /**
     * Requests currentPage and appends it to the list. isLoading is set again because the retry
     * path calls this without going through the scroll guard. After a failure isLoading stays
     * true, so only a successful retry makes scrolling request pages again.
     */
    private void loadNextNews() {
        isLoading = true;
        ApiContainer.createCoreService().getNews(pref.getString("token"), currentPage, pageSize, "").a(new Callback<ClsNews>() {
            @Override
            public void onFailure(Call<ClsNews> call, Throwable t) {
                // On a network failure the adapter's retry row shows the default failure text, and
                // its retry calls this method again.
                adapterNews.showRetry(true, getResources().getString(R.string.failed_desc));
            }

            @Override
            public void onResponse(Call<ClsNews> call, Response<ClsNews> response) {
                ClsNews result = response.b;
                if (response.b() && result != null) {
                    if (result.isStatus()) {
                        // The server's flag is stored first, so the footer decision below uses
                        // this page's answer.
                        isLastPage = result.isLastPage();

                        // The footer is removed before appending, so new items follow the last
                        // real item, and it is added back at the end only if more pages remain.
                        adapterNews.removeLoadingFooter();
                        isLoading = false;

                        // The stored page and flag advance with each page, so a recreated fragment
                        // resumes after the last page loaded here.
                        pref.putString2("current_page_news", String.valueOf(result.getCurrentPage()));
                        pref.putBoolean2("is_last_page", result.isLastPage());
                        adapterNews.addAll(result.getListData());

                        // Rows are saved without deleting earlier ones, so the cache grows page by
                        // page until the next loadNews replaces it with page one.
                        SugarRecord.saveInTx(result.getListData());

                        if (!isLastPage) {
                            adapterNews.addLoadingFooter();
                        }

                    } else {
                        // A false status shows the retry row with the server's remarks. A response
                        // that fails its check, or has no result, shows it with the bad gateway
                        // text.
                        adapterNews.showRetry(true, result.getRemarks());
                    }
                } else {
                    adapterNews.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }
        });
    }

}
