package com.calnovik.onepama.fragment;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.onepama.AllUpdateNews;
import com.calnovik.onepama.AllVideo;
import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.More;
import com.calnovik.onepama.R;
import com.calnovik.onepama.SeeAllBanner;
import com.calnovik.onepama.UpdateNews;
import com.calnovik.onepama.adapter.AdapterBanner;
import com.calnovik.onepama.adapter.AdapterHighlight;
import com.calnovik.onepama.adapter.AdapterMenuHome;
import com.calnovik.onepama.adapter.AdapterUpdateNews;
import com.calnovik.onepama.adapter.AdapterVideo;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.smarteist.autoimageslider.SliderView;
import com.calnovik.onepama.helper.AuthMSAzureActivity;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.PamaAppWidget;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsCategoryNews;
import com.calnovik.onepama.model.ClsHighlight;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.model.ClsNotification;
import com.calnovik.onepama.model.ClsPesona;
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

import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.notification.ConnectivityReceiver;
import app.notification.FirebaseLogoutTask;
import app.notification.FirebaseSimpleCallback;
import app.notification.ReceiverArgs;
import app.callbacks.ServerConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the connectivity listener that onResume registers with SocketApp, so
 * onNetworkChanged reloads the status indicator. It is also the DraggableListener handed to the
 * DraggableView built in setDraggble, so onPositionChanged updates the arrow icon when the event
 * button moves.
 */
public class HomeNew extends Fragment implements ConnectivityReceiver.NetworkChangeListener, DraggableListener
{
    /**
     * Each placeholder is paired with one of the three menu grids in setMenu. A placeholder
     * becomes visible only when its list has no rows, and the matching RecyclerView is hidden in
     * the same step, so exactly one of each pair is showing.
     */
    public View view_no_data_menu_baru, view_no_data_menu_favorit, view_no_data_menu_sering;
    /**
     * The fetch callbacks toggle these section containers. lnr_prgs_master and lnr_failed_connect
     * frame the getData request. lnr_highlight, lnr_video and lnr_news hide when their lists are
     * empty. lnr_failed_news is also the tap target that reruns loadNews. lnr_persona is shown
     * only when the cached tbl_jkp row is flagged as a mechanic.
     */
    public LinearLayout lnr_failed_connect, lnr_highlight, lnr_video, lnr_news, lnr_failed_news, lnr_prgs_master, lnr_persona, lnr_search, lnr_info, lnr_operator;
    /**
     * onCreateView turns off nested scrolling on each of these lists, so the enclosing nscrl_body
     * does all the scrolling and the news paging listener can detect when its content reaches the
     * bottom.
     */
    public RecyclerView rv_menu_sering, rv_menu_baru, rv_menu_favorit, rv_video, rv_highlight;
    public NestedScrollView nscrl_body;
    /**
     * img_log_out opens the logout confirmation, and its tint switches between white and
     * R.color.icon1 as the app bar collapses. img_indicator is reloaded through
     * ApiContainer.loadImageFromApi on every resume and network change. iv_navigation is the arrow
     * that tucks the draggable event button half off-screen or brings it back.
     */
    public ImageView img_log_out, img_indicator,iv_navigation;
    /**
     * The shimmer placeholder is shown while loadNews waits for page one and is hidden in both the
     * response callback and the failure callback.
     */
    public ShimmerFrameLayout shmrf_news;
    /**
     * getData resets tv_failed_desc to the default failure text before each request, because a
     * status-false response overwrites it with the server's remarks. tv_failed_code is filled
     * through ApiContainer.setErrorCode in every failure branch.
     */
    public TextView tv_failed_desc,tv_info, tv_info_desc, tv_all_video, tvMonthlyFPI, tvMonthlyJKP, tv_failed_code, tv_see_all, tv_semua_berita, tv_search,tv_total_jkp;
    /**
     * Holds the token, the sync timestamps, the news paging state and the one-time tooltip flags.
     * It is created in onCreateView, so no method that reads it may run before that point.
     */
    public SecurePreferences pref;
    /**
     * token is read once in onCreateView, while each request reads the "token" key again. navEvent
     * holds the address returned by getConfig and is handed to ModuleLauncher when rl_persona is
     * tapped; it stays null until that request succeeds with a non-empty URL.
     */
    public String token, navEvent;
    public Button btn_try_again;
    /**
     * getData hides this main container while its request runs and shows it again only after a
     * status-true response has been saved and drawn.
     */
    public CoordinatorLayout cdl_master;
    public CardView cv_info;
    /**
     * There is one expandable block per tab. highLightCurrentTab expands the block for the chosen
     * position and collapses the other two, so at most one menu grid is open at a time.
     */
    public ExpandableLayout exp_menu_favorit, exp_menu_sering, exp_menu_baru;
    public SliderView sldrv_info;
    public ImageView img_profile_icon, ivEvent;
    /**
     * setMenu builds these adapters again from fresh lists on every call and never reuses one, so
     * any state held inside an adapter lasts only until the next setMenu call.
     */
    public AdapterMenuHome adapterMenuFavorit, adapterMenuSering, adapterMenuBaru;
    public AdapterBanner adapterBanner;
    public AdapterVideo adapterVideo;
    /**
     * The highlight delete listener and readHighlight's success callback both reach the adapter
     * through this field, so each acts on whichever adapter the latest getHighlight response
     * installed.
     */
    public AdapterHighlight adapterHighlight;
    /**
     * cv_profile and img_profile_icon are shown one at a time. setData shows the circular image
     * when the cached employee row has a non-empty picture address, and the plain icon otherwise.
     */
    public CircleImageView cv_profile;
    /**
     * Filled from tbl_jkp's prosentase cast to int, so a fractional value such as 87.6 shows as
     * 87.
     */
    public ProgressBar pg_total_jkp;
    /**
     * Set to true before any news request and back to false only after a successful page. The
     * scroll listener therefore cannot start a second request while one is in flight, nor after a
     * failed page until a retry succeeds.
     */
    public boolean isLoading = false;
    /**
     * Copied from the server's isLastPage on every successful page and persisted under
     * "is_last_page". setNews also forces it to true when the local table is empty, and the scroll
     * listener does nothing while it is true.
     */
    public boolean isLastPage = false;
    public static int REQUEST_MS_AUTH = 1;
    /**
     * currentPage is the 1-based news page last requested: loadNews resets it to 1, the scroll
     * listener raises it before calling loadNextNews, and onCreateView restores it from
     * "current_page_news". pos_tab is the selected menu tab, 0 to 2 in the order setTab adds the
     * tabs.
     */
    public int currentPage = 1, pos_tab = 0;
    /**
     * The number of items asked for in each getCategoryNews request; both loadNews and
     * loadNextNews pass it together with currentPage.
     */
    public final int pageSize = 10;
    /**
     * The floating event button that DraggableView moves. getEventDraggble decides whether it is
     * visible, and its x position picks the state that the iv_navigation click handler toggles.
     */
    public RelativeLayout rl_persona;
    public static final int pageStart = 1;
    /**
     * fb_up appears as soon as the app bar collapses at all and hides again at offset zero.
     * Tapping it scrolls the body to the top and re-expands the bar.
     */
    public FloatingActionButton fb_up;
    public AppBarLayout app_bar;
    /**
     * The app bar offset listener disables this swipe-to-refresh wrapper while the bar is partly
     * collapsed, so a pull gesture there scrolls the content instead of refreshing.
     */
    public CustomSwipeToRefresh csr_master;
    public TabLayout tabl_master;
    public Toolbar toolbar;
    /**
     * setDraggble creates this in STICKY_X mode. disableDrag and enableDrag are always toggled
     * together with rl_persona's clickability, so a half-hidden button can neither be dragged nor
     * tapped.
     */
    public DraggableView<RelativeLayout> buttonDraggable;

    /**
     * The framework recreates fragments through a public no-argument constructor, so all setup
     * belongs in onCreateView and the lifecycle methods, not here.
     */
    public HomeNew()
    {

    }

    /**
     * Fetches the home payload. On a status-true response it replaces the cached employee, banner,
     * video, base URL, tbl_jkp and menu tables, then draws them through setData and setMenu. Any
     * other outcome leaves the cached tables untouched and shows the failure panel with a code.
     */
    private void getData()
    {
        // Shows the full-screen progress and hides both the error panel and the content, so a
        // retry from btn_try_again starts from the same screen state as the first load.
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        cdl_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        ((MainActivity) getActivity()).newBadge.setVisibility(View.GONE);

        // ambil menu yang dibuka lebih dari 4 kali agar jumlah bukanya tetap tersimpan
        String CQ = "Select * from tblmenuhome where countopen > 4 order by countopen desc LIMIT 11";
        // These rows are read before the request is sent because the success path wipes
        // tbl_menu_home, and they are the only source for carrying each menu's open count into the
        // new rows. Only up to 11 rows with a count above 4 are captured, so every other menu
        // keeps the count the server sends.
        final List<tbl_menu_home> menu_home = SugarRecord.findWithQuery(tbl_menu_home.class, CQ);

        // The call is asynchronous and its callbacks run later, on the main thread under
        // Retrofit's Android default. They can therefore touch views directly; setData and setMenu
        // return early when getActivity() is null by then.
        ApiContainer.createCoreService().getHome(pref.getString("token")).enqueue(new Callback<ClsHome>()
        {
            @Override
            public void onResponse(Call<ClsHome> call, Response<ClsHome> response)
            {
                // The progress panel and the swipe indicator are cleared before any branch, so
                // every response ends the loading state whatever its outcome.
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);

                ClsHome data = response.body();
                // A non-2xx status and a missing body take the same outer else path, which reports
                // response.code().
                if (response.isSuccessful() && data != null)
                {
                    // status false means the server refused a well-formed response. The cache
                    // stays untouched, and the server's remarks replace the default message.
                    if (data.isStatus())
                    {
                        // Each cached table is cleared and then refilled from the payload.
                        // tbl_data_emp and tbl_jkp hold single objects saved directly, while the
                        // list-valued tables are written with saveInTx, one transaction per table.
                        SugarRecord.deleteAll(tbl_data_emp.class);
                        data.getData_emp().save();
                        SugarRecord.deleteAll(tbl_banner.class);
                        SugarRecord.saveInTx(data.getBanner());
                        SugarRecord.deleteAll(tbl_video.class);
                        SugarRecord.saveInTx(data.getVideo());
                        SugarRecord.deleteAll(tbl_base_url.class);
                        SugarRecord.saveInTx(data.getBase_url());
                        SugarRecord.deleteAll(tbl_jkp.class);
                        data.getJkp().save();

                        // The old menu rows were already copied into menu_home, so deleting them
                        // here does not lose their open counts.
                        SugarRecord.deleteAll(tbl_menu_home.class);
                        // For each server menu, the inner loop looks for a saved row with the same
                        // appl_id and copies its count_open. For example, if the old row for
                        // appl_id "X" had count 7, the new row is written with 7; a menu absent
                        // from menu_home keeps the server's value.
                        for (tbl_menu_home menu : data.getMenu())
                        {
                            if (menu_home.size() > 0)
                            {
                                for (tbl_menu_home c : menu_home)
                                {
                                    if (menu.getAppl_id().equals(c.getAppl_id()))
                                    {
                                        menu.setCount_open(c.getCount_open());
                                    }
                                }
                            }

                            // Only rows with is_android == 1 are saved, so menus with any other
                            // value never reach the setMenu queries.
                            if (menu.getIs_android() == 1)
                            {
                                menu.save();
                            }
                        }

                        // Both methods read back from the tables just written rather than from
                        // data, so the screen shows exactly what the cache now holds.
                        setData();
                        setMenu();

                        cdl_master.setVisibility(View.VISIBLE);
                        // Recording the sync time makes later onCreateView calls draw from cache
                        // instead of fetching, and makes onResume rebuild the menus. Logout clears
                        // this key because it is not on the list of kept preferences.
                        pref.putString2("sync_home", DateFormatter.getCurrentDateTime());
                    }
                    else
                    {
                        // For a status-false reply, the error panel shows the server's remarks and
                        // setErrorCode gets a fixed 500, because the HTTP status itself was
                        // successful.
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(data.getRemarks()));
                        ApiContainer.setErrorCode(getActivity(), 500, tv_failed_code);
                    }
                }
                else
                {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    // The real HTTP status is passed on here, so a 401 or a 404 is shown as that
                    // code.
                    ApiContainer.setErrorCode(getActivity(), response.code(), tv_failed_code);
                }
            }

            @Override
            public void onFailure(Call<ClsHome> call, Throwable t)
            {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                // Retrofit calls onFailure for transport errors and for exceptions while building
                // the request or reading the response. None of these carries an HTTP status, so a
                // fixed 522 is shown instead.
                ApiContainer.setErrorCode(getActivity(), 522, tv_failed_code);
            }
        });
    }

    /**
     * Fetches the event configuration. A status-true response with a non-empty URL shows
     * rl_persona with the returned icon and stores the URL in navEvent. Every other outcome hides
     * the button, so a refresh can both reveal it and remove it.
     */
    private void getEventDraggble()
    {
        ApiContainer.createCoreService().getConfig(pref.getString("token")).enqueue(new Callback<ClsPesona>()
        {
            @Override
            public void onResponse(@NonNull Call<ClsPesona> call, @NonNull Response<ClsPesona> response)
            {
                ClsPesona data = response.body();
                if (response.isSuccessful() && data != null)
                {
                    if (data.isStatus())
                    {

                        // An empty URL counts as having no event, so the button is hidden even
                        // though the request succeeded.
                        if (!data.getUrl().isEmpty()){
                            navEvent = data.getUrl();
                            rl_persona.setVisibility(View.VISIBLE);
                            // Glide.with(HomeNew.this) ties the load to the fragment's lifecycle,
                            // so the request is dropped if the fragment stops first. The
                            // cross-fade transition is set on the same builder before into()
                            // starts the load.
                            RequestBuilder<Drawable> request = Glide.with(HomeNew.this).load(data.getIcon());
                            request.transition(DrawableTransitionOptions.withCrossFade());
                            request.into(ivEvent);

                            // promptPersona writes "persona_tools" as true, and logout keeps that
                            // key, so the tap-target prompt appears once and does not come back
                            // after signing in again.
                            if (!pref.getBoolean("persona_tools")){
                                promptPersona();
                            }
                        } else {
                            rl_persona.setVisibility(View.GONE);
                        }


                    }
                    else {
                        rl_persona.setVisibility(View.GONE);
                    }
                }
                else {
                    rl_persona.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsPesona> call, @NonNull Throwable t)
            {
                rl_persona.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads highlight notifications into the horizontal rv_highlight. Tapping an item runs its
     * click_action through ModuleLauncher. The delete action marks an unread item as read on the
     * server and removes it from the local list at once, without waiting for the reply.
     */
    private void getHighlight()
    {
        ApiContainer.createCoreService().getHighlight(pref.getString("token")).enqueue(new Callback<ClsHighlight>()
        {
            @Override
            public void onResponse(@NonNull Call<ClsHighlight> call, @NonNull Response<ClsHighlight> response)
            {
                ClsHighlight data = response.body();
                if (response.isSuccessful() && data != null)
                {
                    if (data.isStatus())
                    {
                        // list_highlight becomes the server list, and the adapter built below
                        // holds that same list object. The removals made in the delete listener
                        // therefore change what the adapter shows.
                        list_highlight = new ArrayList<>();
                        list_highlight = data.getData();
                        if (list_highlight.size() > 0)
                        {
                            lnr_highlight.setVisibility(View.VISIBLE);
                            // A new adapter is created on every successful call, so a refresh
                            // discards any removals held by the previous adapter and shows the
                            // server's current list.
                            adapterHighlight = new AdapterHighlight(getActivity(), list_highlight);
                            rv_highlight.setAdapter(adapterHighlight);
                            adapterHighlight.notifyDataSetChanged();
                            adapterHighlight.setItemListener(new AdapterItemClickListener()
                            {
                                @Override
                                public void onItemClick(Object object)
                                {
                                    ClsNotification.Data notification = (ClsNotification.Data) object;
                                    // An item with an empty click_action does nothing when tapped.
                                    if (!TextUtils.isEmpty(notification.getClick_action()))
                                    {
                                        new ModuleLauncher(getActivity(), notification.getClick_action());
                                    }
                                }
                            });
                            adapterHighlight.seDeleteListener(new AdapterHighlight.AdapterDeleteListener()
                            {
                                @Override
                                public void onItemClick(Object object, int pos)
                                {
                                    ClsNotification.Data notification = (ClsNotification.Data) object;
                                    // Only unread items, read_status 0, react to delete; tapping
                                    // delete on an item already read leaves it in place and sends
                                    // nothing.
                                    if (notification.getRead_status() == 0){
                                        readHighlight(notification);
                                        // The item is removed from the list first and the adapter
                                        // is notified after, which keeps the two in step. For
                                        // example, removing position 1 from four items leaves
                                        // three and calls notifyItemRangeChanged(1, 3), which
                                        // rebinds the items that slid up so their stored positions
                                        // are current.
                                        list_highlight.remove(pos);
                                        adapterHighlight.notifyItemRemoved(pos);
                                        adapterHighlight.notifyItemRangeChanged(pos, list_highlight.size());
                                        // When the last item is removed, the whole section is
                                        // hidden rather than left empty.
                                        if (list_highlight.size() <= 0){
                                            lnr_highlight.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                        else
                        {
                            // An empty list hides the section, just as a failed or status-false
                            // response does in the branches below.
                            lnr_highlight.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        lnr_highlight.setVisibility(View.GONE);
                    }
                }
                else
                {
                    lnr_highlight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsHighlight> call, @NonNull Throwable t)
            {
                lnr_highlight.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds every tab's custom view in its unselected form, then gives the chosen tab the
     * selected form and selects it. It then expands the grid for that position: 0 favourites, 1
     * new menus, 2 frequently opened.
     */
    private void highLightCurrentTab(int position)
    {
        for (int i = 0; i < tabl_master.getTabCount(); i++)
        {
            TabLayout.Tab tab = tabl_master.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(getTabView(i));
        }
        TabLayout.Tab tab1 = tabl_master.getTabAt(position);
        tab1.setCustomView(null);
        tab1.setCustomView(getSelectedTabView(position));
        // Selecting a tab that is already selected makes TabLayout call onTabReselected, which
        // setTab leaves empty, so calling select() from inside onTabSelected does not recurse.
        tab1.select();

        // A position outside 0 to 2 still restyles the tab views but leaves every expandable block
        // as it was.
        if (position == 0){
            // setExpanded(true, true) opens the matching block with animation, and the other two
            // are collapsed in the same call, so only one grid is ever left open.
            exp_menu_favorit.setExpanded(true, true);
            exp_menu_baru.collapse();
            exp_menu_sering.collapse();
        }
        else if (position == 1){
            exp_menu_favorit.collapse();
            exp_menu_baru.setExpanded(true, true);
            exp_menu_sering.collapse();
        }
        else if (position == 2){
            exp_menu_favorit.collapse();
            exp_menu_baru.collapse();
            exp_menu_sering.setExpanded(true, true);
        }
    }

    /**
     * Loads news page one from scratch. It resets currentPage, shows the shimmer, rewrites
     * tbl_all_update_news from the response and rebuilds the list through setNews, adding a
     * loading footer when the server reports more pages.
     */
    private void loadNews()
    {
        // isLoading is raised before the request, so the scroll listener, which checks it, cannot
        // start loadNextNews while this first page is pending.
        isLoading = true;
        currentPage = 1;

        shmrf_news.setVisibility(View.VISIBLE);
        lnr_failed_news.setVisibility(View.GONE);
        lnr_news.setVisibility(View.GONE);

        ApiContainer.createCoreService().getCategoryNews(pref.getString("token"), currentPage, pageSize, "").enqueue(new Callback<ClsCategoryNews>()
        {
            @Override
            public void onResponse(@NonNull Call<ClsCategoryNews> call, @NonNull Response<ClsCategoryNews> response)
            {
                shmrf_news.setVisibility(View.GONE);

                ClsCategoryNews data = response.body();
                if (response.isSuccessful() && data != null)
                {
                    if (data.isStatus())
                    {
                        // With zero items nothing is saved or shown: the section stays hidden,
                        // isLoading stays true and the table keeps its old rows.
                        if (data.getListData().size() > 0)
                        {
                            lnr_news.setVisibility(View.VISIBLE);
                            isLastPage = data.isLastPage();
                            isLoading = false;

                            // The page number and the last-page flag are persisted so the next
                            // onCreateView continues paging from here instead of from page 1.
                            pref.putString2("current_page_news", String.valueOf(data.getCurrentPage()));
                            pref.putBoolean2("is_last_page", data.isLastPage());


                            // Marks the cached news as fresh for onCreateView. onResume blanks
                            // this key, so the cache is used on the next view creation only if a
                            // news response arrived after the most recent resume.
                            pref.putString2("sync_news", DateFormatter.getCurrentDateTime());
                            // list_news is refilled and the current adapter is refreshed right
                            // away, although setNews below replaces both the list and the adapter
                            // from the table.
                            list_news.clear();
                            list_news.addAll(data.getListData());
                            adapterUpdateNews.isLoadingAdded = false;
                            adapterUpdateNews.notifyDataSetChanged();

                            // The table is cleared before the loop, so the pid lookup inside it
                            // finds only rows saved earlier in this same loop; an article repeated
                            // within the response is stored once.
                            SugarRecord.deleteAll(tbl_all_update_news.class);
                            for (int i = 0; i < data.getListData().size(); i++){
                                // The pid is bound through the ? placeholder as a string instead
                                // of being joined into the SQL text.
                                String CQ = "SELECT * FROM tblallupdatenews WHERE pid = ?";
                                List<tbl_all_update_news> news = SugarRecord.findWithQuery(tbl_all_update_news.class, CQ, String.valueOf(data.getListData().get(i).getPid()));
                                if (news.size() == 0){
                                    // Each field is copied one by one from the response item into
                                    // a new table row. A field added to the model has to be copied
                                    // here and in loadNextNews, or it will be missing from the
                                    // cached articles.
                                    tbl_all_update_news article = new tbl_all_update_news();
                                    article.setPid(data.getListData().get(i).getPid());
                                    article.setJudul(data.getListData().get(i).getJudul());
                                    article.setFile_img(data.getListData().get(i).getFile_img());
                                    article.setCaption_img(data.getListData().get(i).getCaption_img());
                                    article.setBody(data.getListData().get(i).getBody());
                                    article.setBody_plain(data.getListData().get(i).getBody_plain());
                                    article.setCreated_by(data.getListData().get(i).getCreated_by());
                                    article.setNama(data.getListData().get(i).getNama());
                                    article.setCreated_date(data.getListData().get(i).getCreated_date());
                                    article.setIcon(data.getListData().get(i).getIcon());
                                    article.setNews_link(data.getListData().get(i).getNews_link());
                                    article.setNews_link_value(data.getListData().get(i).getNews_link_value());
                                    article.setHead(data.getListData().get(i).getHead());
                                    article.setFlag(data.getListData().get(i).getFlag());
                                    article.setPath_pdf(data.getListData().get(i).getPath_pdf());
                                    article.setCategory(data.getListData().get(i).getCategory());
                                    article.setCategory(data.getListData().get(i).getCategory());
                                    article.setDistrik(data.getListData().get(i).getDistrik());
                                    article.setRead_count(data.getListData().get(i).getRead_count());
                                    article.setDownload_count(data.getListData().get(i).getDownload_count());
                                    article.setComment_count(data.getListData().get(i).getComment_count());

                                    // The row is appended to the current adapter and saved;
                                    // saveInTx with a single record wraps that one insert in its
                                    // own transaction.
                                    adapterUpdateNews.add(article);
                                    SugarRecord.saveInTx(article);
                                }
                            }

                            // setNews re-reads the whole table sorted by createddate, builds a new
                            // adapter and re-registers the scroll listener, so the order shown
                            // comes from the table, not from the response.
                            setNews();

                            // The footer is added after setNews because setNews creates the
                            // adapter that has to carry it; a footer added earlier would sit on
                            // the adapter that is thrown away.
                            if (!isLastPage)
                            {
                                adapterUpdateNews.addLoadingFooter();
                            }


                        }
                    }
                    else
                    {
                        // A status-false or failed response shows lnr_failed_news, whose click
                        // listener calls loadNews again. isLoading stays true, so the scroll
                        // trigger stays off until a later page succeeds.
                        lnr_failed_news.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    lnr_failed_news.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsCategoryNews> call, @NonNull Throwable t)
            {
                shmrf_news.setVisibility(View.GONE);
                lnr_failed_news.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests the page that currentPage already points to, which the scroll listener has raised.
     * This method neither resets nor raises the counter, so the adapter's retry row asks for the
     * same page again after a failure.
     */
    private void loadNextNews()
    {
        isLoading = true;

        ApiContainer.createCoreService().getCategoryNews(pref.getString("token"), currentPage, pageSize, "").enqueue(new Callback<ClsCategoryNews>()
        {
            @Override
            public void onResponse(@NonNull Call<ClsCategoryNews> call, @NonNull Response<ClsCategoryNews> response)
            {
                ClsCategoryNews data = response.body();
                if (response.isSuccessful() && data != null)
                {
                    if (data.isStatus())
                    {
                        // The loading footer is removed before the new items are added, so it does
                        // not end up between the old page and the new one.
                        isLastPage = data.isLastPage();
                        adapterUpdateNews.removeLoadingFooter();
                        isLoading = false;

                        pref.putString2("current_page_news", String.valueOf(data.getCurrentPage()));
                        pref.putBoolean2("is_last_page", data.isLastPage());

                        // The page's items are appended to the current adapter first; the loop
                        // below then saves those not yet in the table.
                        adapterUpdateNews.addAll(data.getListData());

                        // tbl_all_update_news is not cleared here, so the pid lookup skips
                        // articles cached from earlier pages or earlier sessions, and only unseen
                        // pids are inserted.
                        for (int i = 0; i < data.getListData().size(); i++){
                            String CQ = "SELECT * FROM tblallupdatenews WHERE pid = ?";
                            List<tbl_all_update_news> news = SugarRecord.findWithQuery(tbl_all_update_news.class, CQ, String.valueOf(data.getListData().get(i).getPid()));
                            if (news.size() == 0){
                                tbl_all_update_news article = new tbl_all_update_news();
                                article.setPid(data.getListData().get(i).getPid());
                                article.setJudul(data.getListData().get(i).getJudul());
                                article.setFile_img(data.getListData().get(i).getFile_img());
                                article.setCaption_img(data.getListData().get(i).getCaption_img());
                                article.setBody(data.getListData().get(i).getBody());
                                article.setBody_plain(data.getListData().get(i).getBody_plain());
                                article.setCreated_by(data.getListData().get(i).getCreated_by());
                                article.setNama(data.getListData().get(i).getNama());
                                article.setCreated_date(data.getListData().get(i).getCreated_date());
                                article.setIcon(data.getListData().get(i).getIcon());
                                article.setNews_link(data.getListData().get(i).getNews_link());
                                article.setNews_link_value(data.getListData().get(i).getNews_link_value());
                                article.setHead(data.getListData().get(i).getHead());
                                article.setFlag(data.getListData().get(i).getFlag());
                                article.setPath_pdf(data.getListData().get(i).getPath_pdf());
                                article.setCategory(data.getListData().get(i).getCategory());
                                article.setCategory(data.getListData().get(i).getCategory());
                                article.setDistrik(data.getListData().get(i).getDistrik());
                                article.setRead_count(data.getListData().get(i).getRead_count());
                                article.setDownload_count(data.getListData().get(i).getDownload_count());
                                article.setComment_count(data.getListData().get(i).getComment_count());

                                adapterUpdateNews.add(article);
                                SugarRecord.saveInTx(article);
                            }
                        }

                        // setNews then swaps in an adapter built from the entire table sorted by
                        // createddate, so the order shown follows the dates, not the order the
                        // pages arrived in.
                        setNews();

                        // A new footer marks that another page can be loaded. When isLastPage is
                        // true no footer is added and the scroll listener stops requesting.
                        if (!isLastPage)
                        {
                            adapterUpdateNews.addLoadingFooter();
                        }
                    }
                    else
                    {
                        // On status false the adapter shows a retry row with the server's remarks.
                        // isLoading stays true, so scrolling cannot start another request until
                        // the retry runs loadNextNews.
                        adapterUpdateNews.showRetry(true, data.getRemarks());
                    }
                }
                else
                {
                    // Non-2xx responses and missing bodies both show the bad-gateway string in the
                    // retry row, whatever the actual status was.
                    adapterUpdateNews.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsCategoryNews> call, @NonNull Throwable t)
            {
                // A transport failure shows the generic failure text, and currentPage keeps the
                // number of the failed page for the retry.
                adapterUpdateNews.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }

    /**
     * setAdapterNews replaces rv_news's adapter and adapterUpdateNews together. Other methods
     * reach the list only through adapterUpdateNews, so they must not run before onCreateView's
     * first setAdapterNews call.
     */
    public RecyclerView rv_news;
    public AdapterUpdateNews adapterUpdateNews;
    /**
     * Kept so the previous listener can be removed before a new one is added, and again when the
     * view is destroyed.
     */
    private ViewTreeObserver.OnScrollChangedListener newsScrollListener;
    /**
     * Builds a new news adapter over list_news each time it is called, and replaces the page's
     * scroll listener.
     */
    private void setAdapterNews()
    {
        // A new layout manager comes with every new adapter, because setNews calls this method
        // after each page.
        rv_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterUpdateNews = new AdapterUpdateNews(getActivity(), list_news);
        adapterUpdateNews.setItemListener(new AdapterItemClickListener()
        {
            @Override
            public void onItemClick(Object object)
            {
                // The tapped cached row is passed whole to UpdateNews under the "data_object"
                // extra.
                tbl_all_update_news news = (tbl_all_update_news) object;
                Intent a = new Intent(getActivity(), UpdateNews.class);
                a.putExtra("data_object", news);
                startActivity(a);
            }
        });
        adapterUpdateNews.setRetryListener(new AdapterRetryListener()
        {
            @Override
            public void onRetry()
            {
                // The retry re-sends the page that currentPage points to, which is the page that
                // failed.
                loadNextNews();
            }
        });
        rv_news.setAdapter(adapterUpdateNews);

        // Without this removal, every setNews call, which happens after each page, would stack
        // another listener on nscrl_body, and all of them would run on every scroll.
        if (newsScrollListener != null)
        {
            nscrl_body.getViewTreeObserver().removeOnScrollChangedListener(newsScrollListener);
        }
        newsScrollListener = new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                // The scroll view's last child is its content, and that child's bottom edge is
                // compared with the visible bottom to detect the end of the list.
                View view = nscrl_body.getChildAt(nscrl_body.getChildCount() - 1);

                // diff is the content's bottom minus the bottom of the visible area in scroll
                // coordinates. For example, a content bottom of 3000, a height of 1800 and scrollY
                // 1200 give 0 and trigger a load, while scrollY 1190 gives 10 and does nothing;
                // only an exact 0 counts.
                int diff = (view.getBottom() - (nscrl_body.getHeight() + nscrl_body
                        .getScrollY()));
                // Once isLastPage is true, reaching the bottom does nothing.
                if (diff == 0 && !isLastPage)
                {
                    if (!isLoading)
                    {
                        // isLoading is set and currentPage raised before the request, so repeated
                        // scroll callbacks at the bottom are skipped until the page returns; for
                        // example, a list on page 2 asks for page 3.
                        isLoading = true;
                        currentPage += 1;
                        loadNextNews();
                    }
                }
            }
        };
        nscrl_body.getViewTreeObserver().addOnScrollChangedListener(newsScrollListener);
    }

    @Override
    public void onDestroyView()
    {
        // The listener sits on the scroll view's ViewTreeObserver and refers back to this
        // fragment; removing it here stops scroll callbacks once the view is gone.
        if (newsScrollListener != null)
        {
            nscrl_body.getViewTreeObserver().removeOnScrollChangedListener(newsScrollListener);
        }
        super.onDestroyView();
    }

    private void setData()
    {
        // Returns when the fragment has no activity, which can happen when getData's callback
        // arrives after the fragment has been detached.
        if (getActivity() == null){
            return;
        }

        // Only the first employee row is used. With no row the picture address stays "" and the
        // plain icon is shown.
        List<tbl_data_emp> data_emps = SugarRecord.listAll(tbl_data_emp.class);
        String profile_picture = "";
        if (data_emps.size() > 0)
        {
            profile_picture = ApiContainer.nullToBlank(data_emps.get(0).getProfile_picture());
        }

        if (!TextUtils.isEmpty(profile_picture))
        {
            cv_profile.setVisibility(View.VISIBLE);
            img_profile_icon.setVisibility(View.GONE);

            // Turns on AppCompat's process-wide support for vector drawables from resources before
            // Glide loads the placeholder and error drawables.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // The "sign_profile_picture" value becomes part of Glide's cache key, so changing that
            // preference forces a fresh download even when the picture URL is unchanged.
            Glide.with(getActivity())
                    .load(profile_picture)
                    .placeholder(R.color.white)
                    .error(R.drawable.bg_circle_default_picture)
                    .centerCrop()
                    .signature(new ObjectKey(pref.getString("sign_profile_picture")))
                    .into(cv_profile);
        }
        else
        {
            cv_profile.setVisibility(View.GONE);
            img_profile_icon.setVisibility(View.VISIBLE);
        }

        // A new list and a new adapter are built from tbl_banner on every call. The slider cycles
        // through the banners automatically, moving on every 4 seconds.
        list_banner = new ArrayList<>();
        list_banner.addAll(SugarRecord.listAll(tbl_banner.class));
        adapterBanner = new AdapterBanner(getActivity(),list_banner);
        adapterBanner.notifyDataSetChanged();
        sldrv_info.setSliderAdapter(adapterBanner);
        sldrv_info.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
        sldrv_info.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sldrv_info.setAutoCycleDirection(0);
        sldrv_info.setIndicatorMargins(16, 0, 0, 32);
        sldrv_info.setScrollTimeInSec(4);
        // startAutoCycle runs after the adapter, animations and timing are set, so cycling starts
        // with the new banners.
        sldrv_info.startAutoCycle();

        list_video = new ArrayList<>();
        // At most five rows are read, and an empty result hides the whole video section.
        String CQ = "Select * from tblvideo desc LIMIT 5";
        list_video = SugarRecord.findWithQuery(tbl_video.class, CQ);
        if (list_video.size() > 0)
        {
            lnr_video.setVisibility(View.VISIBLE);
            adapterVideo = new AdapterVideo(getActivity(), list_video);
            // The video row scrolls horizontally and gets a new layout manager and adapter on
            // every call.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rv_video.setLayoutManager(linearLayoutManager);
            rv_video.setAdapter(adapterVideo);
            adapterVideo.notifyDataSetChanged();
        }
        else
        {
            lnr_video.setVisibility(View.GONE);
        }

        // Only the first tbl_jkp row counts. With no row at all, lnr_persona keeps whatever
        // visibility it already had.
        tbl_jkp jkp = Select.from(tbl_jkp.class).first();
        if (jkp != null)
        {
            if (jkp.isIs_mechanic())
            {
                lnr_persona.setVisibility(View.VISIBLE);
                // The progress takes prosentase truncated to int, and the label appends " Jam" to
                // total_jkp; for example, 87.6 and 120 give progress 87 and the text "120 Jam".
                pg_total_jkp.setProgress((int) jkp.getProsentase());
                tv_total_jkp.setText(jkp.getTotal_jkp() + " Jam");
            }
            else
            {
                lnr_persona.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps rl_persona in a DraggableView that sticks to a side edge, places it three quarters of
     * the way down its parent after a delay, and wires iv_navigation to tuck the button half
     * off-screen or bring it back.
     */
    private void setDraggble(){

        iv_navigation.setBackgroundResource(R.drawable.next);
        // The fragment is passed in as the DraggableListener, so position changes reach
        // onPositionChanged, which keeps the arrow icon in step with the edge the button rests on.
        buttonDraggable = new DraggableView<>(rl_persona, DraggableView.Mode.STICKY_X, true, this);
        // The one-second delay lets layout finish, because the parent's height is 0 before the
        // first layout pass. The y value is computed in integer order: a height of 1600 gives 1600
        // * 3 / 4 = 1200, and 1601 gives 4803 / 4 = 1200. Handler() with no arguments uses the
        // looper of the main thread that runs onViewCreated.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                View parent = (View) rl_persona.getParent();
                int parentHeight = parent.getHeight();

                buttonDraggable.setViewPosition(rl_persona.getX(), parentHeight * 3/4);
            }
        }, 1000);

        // The button has four states, picked by its x position: docked left (x 0), tucked left (x
        // below 0), docked right (x equal to parent width minus button width) and tucked right
        // (its right edge past the parent). Each tap moves it to the paired state, swaps the arrow
        // icon and toggles dragging and clicking.
        iv_navigation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                View parent;
                int sisiRight, sisiLeft;
                // The parent width and the button width are read at tap time, so the cases follow
                // the current layout. getX() is a float compared exactly, so a button resting
                // anywhere that matches none of the four cases ignores the tap.
                parent = (View) rl_persona.getParent();
                sisiRight = parent.getWidth();
                sisiLeft = rl_persona.getWidth();
                // Docked left: the button moves to minus half its width (a 200-pixel button goes
                // to x -100), the x < 0 case below matches on the next tap, and drag and click are
                // switched off so only the arrow still responds.
                if (rl_persona.getX() == 0){
                    buttonDraggable.setViewPosition(rl_persona.getWidth()/2 * -1, rl_persona.getY());
                    iv_navigation.setBackgroundResource(R.drawable.next);

                    buttonDraggable.disableDrag();
                    rl_persona.setClickable(false);
                }
                else if (rl_persona.getX() < 0){
                    buttonDraggable.setViewPosition(0, rl_persona.getY());
                    iv_navigation.setBackgroundResource(R.drawable.previous);

                    buttonDraggable.enableDrag();
                    rl_persona.setClickable(true);
                }
                else if ((sisiRight - sisiLeft) == rl_persona.getX()){
                    buttonDraggable.setViewPosition(sisiRight - sisiLeft/2, rl_persona.getY());
                    iv_navigation.setBackgroundResource(R.drawable.previous);

                    // The arrow's alignment rule is swapped from end to start, so the arrow sits
                    // on the half of the button that is still on screen.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_navigation.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    iv_navigation.setLayoutParams(layoutParams);

                    buttonDraggable.disableDrag();
                    rl_persona.setClickable(false);
                }
                else if (rl_persona.getX() + sisiLeft > sisiRight){
                    buttonDraggable.setViewPosition((sisiRight - sisiLeft), rl_persona.getY());
                    iv_navigation.setBackgroundResource(R.drawable.next);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_navigation.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    iv_navigation.setLayoutParams(layoutParams);

                    buttonDraggable.enableDrag();
                    rl_persona.setClickable(true);
                }
            }
        });
    }

    /**
     * Rebuilds the three menu grids from tbl_menu_home: favourites plus a "Lihat Semua" entry, new
     * menus plus a "New Menu" entry, and menus opened more than four times. It also toggles
     * MainActivity's badge for new menus that are not favourites, and asks the widgets to update.
     */
    private void setMenu()
    {
        if (getActivity() == null){
            return;
        }

        list_menu_favorit = new ArrayList<>();

        // Favourites put new menus first (isnew desc), then sort by name. LIMIT 11 plus the entry
        // appended below caps the grid at 12 cells, which is three full rows of four.
        String CQ = "select * from tblmenuhome where favorit = 1 order by isnew desc, applname asc LIMIT 11";
        list_menu_favorit.addAll(SugarRecord.findWithQuery(tbl_menu_home.class, CQ));

        // An in-memory row that is never saved: all three class names point to the More screen
        // under the app's package name, and the icon address is built on ServerConfig.fileBaseUrl.
        tbl_menu_home home = new tbl_menu_home();
        home.setClass_name(getActivity().getPackageName()+".More");
        home.setClass_name_new(getActivity().getPackageName()+".More");
        home.setClass_name_ng(getActivity().getPackageName()+".More");
        home.setAppl_name("Lihat Semua");
        home.setIcon_ng(ServerConfig.fileBaseUrl + "Icon_1PamaNG/ich_more.png");
        list_menu_favorit.add(home);

        // Finds new menus that are not favourites. A non-empty result shows the badge on
        // MainActivity and also marks the "New Menu" entry below through setIs_new_more(1).
        String CQCNL = "select * from tblmenuhome where isnew = 1 and favorit = 0";
        List<tbl_menu_home> menu_home = SugarRecord.findWithQuery(tbl_menu_home.class, CQCNL);
        if (menu_home.size() > 0){
            ((MainActivity)getActivity()).newBadge.setVisibility(View.VISIBLE);
        }
        else {
            ((MainActivity)getActivity()).newBadge.setVisibility(View.GONE);
        }

        // Span rule: fewer than four items use one column per item so the single row is full,
        // exactly six use three columns for two even rows, and any other count uses four. For
        // example, 3 items give 3 columns, 6 give 3, and 9 give 4 (rows of 4, 4 and 1).
        int span_size = 4;
        if (list_menu_favorit.size() < 4){
            span_size = list_menu_favorit.size();
        }
        else if (list_menu_favorit.size() == 6){
            span_size = 3;
        }

        if (list_menu_favorit.size() > 0)
        {
            rv_menu_favorit.setVisibility(View.VISIBLE);
            view_no_data_menu_favorit.setVisibility(View.GONE);

            // A new GridLayoutManager is set on every call because the span can change between
            // calls; all three grids pass 0 as the adapter's third argument.
            rv_menu_favorit.setLayoutManager(new GridLayoutManager(getActivity(), span_size));
            adapterMenuFavorit = new AdapterMenuHome(getActivity(), list_menu_favorit,0);
            rv_menu_favorit.setAdapter(adapterMenuFavorit);
            adapterMenuFavorit.notifyDataSetChanged();
        }
        else
        {
            rv_menu_favorit.setVisibility(View.GONE);
            view_no_data_menu_favorit.setVisibility(View.VISIBLE);
        }

        list_menu_baru = new ArrayList<>();
        // New menus put non-favourites first, since favorit 0 sorts before 1, then sort by name,
        // with at most 11 rows before the "New Menu" entry is appended.
        String CQN = "select * from tblmenuhome where isnew = 1 order by favorit, applname asc LIMIT 11";
        list_menu_baru.addAll(SugarRecord.findWithQuery(tbl_menu_home.class, CQN));

        tbl_menu_home home2 = new tbl_menu_home();
        home2.setClass_name(getActivity().getPackageName()+".More");
        home2.setClass_name_new(getActivity().getPackageName()+".More");
        // This entry differs from the favourites one only in class_name_ng, which carries the
        // suffix "#is_new~1", and in its name and icon.
        home2.setClass_name_ng(getActivity().getPackageName()+".More#is_new~1");
        home2.setAppl_name("New Menu");
        home2.setIcon_ng(ServerConfig.fileBaseUrl + "Icon_1PamaNG/ichn_new_menu.png");
        if (menu_home.size() > 0){
            home2.setIs_new_more(1);
        }
        list_menu_baru.add(home2);

        // The same span rule as the favourites grid, counted over the new menus including the
        // appended entry.
        int span_size2 = 4;
        if (list_menu_baru.size() < 4){
            span_size2 = list_menu_baru.size();
        }
        else if (list_menu_baru.size() == 6){
            span_size2 = 3;
        }

        if (list_menu_baru.size() > 0)
        {
            rv_menu_baru.setVisibility(View.VISIBLE);
            view_no_data_menu_baru.setVisibility(View.GONE);
            rv_menu_baru.setLayoutManager(new GridLayoutManager(getActivity(), span_size2));
            adapterMenuBaru = new AdapterMenuHome(getActivity(), list_menu_baru,0);
            rv_menu_baru.setAdapter(adapterMenuBaru);
            adapterMenuBaru.notifyDataSetChanged();
        }
        else
        {
            rv_menu_baru.setVisibility(View.GONE);
            view_no_data_menu_baru.setVisibility(View.VISIBLE);
        }

        list_menu_sering = new ArrayList<>();
        // The frequent list gets no appended entry, so it is the only grid whose query alone
        // decides whether it is empty. Its limit of 12 equals the other grids' 11 rows plus their
        // extra entry.
        String CQA = "select * from tblmenuhome where countopen > 4 order by countopen desc LIMIT 12";
        list_menu_sering.addAll(SugarRecord.findWithQuery(tbl_menu_home.class, CQA));
        // The same span rule again. With zero rows the span value goes unused, because the empty
        // branch below hides the grid instead.
        int span_size3 = 4;
        if (list_menu_sering.size() < 4){
            span_size3 = list_menu_sering.size();
        }
        else if (list_menu_sering.size() == 6){
            span_size3 = 3;
        }

        if (list_menu_sering.size() > 0)
        {
            rv_menu_sering.setVisibility(View.VISIBLE);
            view_no_data_menu_sering.setVisibility(View.GONE);
            rv_menu_sering.setLayoutManager(new GridLayoutManager(getActivity(), span_size3));
            adapterMenuBaru = new AdapterMenuHome(getActivity(), list_menu_sering,0);
            rv_menu_sering.setAdapter(adapterMenuBaru);
            adapterMenuBaru.notifyDataSetChanged();
        }
        else
        {
            rv_menu_sering.setVisibility(View.GONE);
            view_no_data_menu_sering.setVisibility(View.VISIBLE);
        }

        // The home-screen widgets are asked to update after every menu rebuild, including the
        // rebuild that onResume triggers.
        updateMyWidgets(getActivity());
    }

    /**
     * Replaces list_news with every cached article sorted by createddate, newest first, and builds
     * a new adapter over it. An empty table hides the section and sets isLastPage, so reaching the
     * bottom requests nothing.
     */
    private void setNews()
    {
        list_news = new ArrayList<>();
        String CQ = "SELECT * FROM tblallupdatenews ORDER BY createddate DESC";
        list_news = SugarRecord.findWithQuery(tbl_all_update_news.class, CQ);
        if (list_news.size() > 0)
        {
            lnr_news.setVisibility(View.VISIBLE);
            // setAdapterNews runs only for a non-empty list, so with an empty table the previous
            // adapter and scroll listener stay in place.
            setAdapterNews();
        }
        else
        {
            lnr_news.setVisibility(View.GONE);
            isLastPage = true;
        }
    }

    /**
     * These lists back the adapters. setData, setMenu, setNews and getHighlight each assign a new
     * list and then build a new adapter over it, so an adapter never keeps pointing at a list that
     * has been replaced.
     */
    public List<tbl_banner> list_banner = new ArrayList<>();
    public List<tbl_menu_home> list_menu_favorit = new ArrayList<>();
    public List<tbl_menu_home> list_menu_baru = new ArrayList<>();
    public List<tbl_menu_home> list_menu_sering = new ArrayList<>();
    public List<tbl_video> list_video = new ArrayList<>();
    public List<ClsNotification.Data> list_highlight = new ArrayList<>();
    /**
     * setAdapterNews hands list_news to AdapterUpdateNews. The clear and addAll in loadNews affect
     * that adapter only until setNews swaps in a new list.
     */
    public List<tbl_all_update_news> list_news = new ArrayList<>();

    /**
     * Starts AuthMSAzureActivity through startForResult with the "status" extra set to 2, then
     * finishes the host activity straight away. The logout itself runs in startForResult's
     * callback when the result is RESULT_OK.
     */
    private void Msa()
    {
        Intent a = new Intent(getActivity(), AuthMSAzureActivity.class);
        a.putExtra("status", 2);
        startForResult.launch(a, null);
        getActivity().finish();
    }


    /**
     * Shows a tap-target prompt over the tab strip and records "tooltip_tab_home" immediately, so
     * onCreateView will not show the prompt again; logout keeps this flag.
     */
    private void promptTabMenu(View v)
    {
        uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions<uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder> prompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(getActivity());
        // The target is looked up in the fragment's own inflated view, which is why onCreateView
        // passes that view in.
        prompt.setTarget(v.findViewById(R.id.tabl_master));
        prompt.setPrimaryText("Tampilan Baru");
        prompt.setSecondaryText("Akses menu favorite, menu terbaru dan menu yg sering kamu lihat di sini.");
        prompt.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        prompt.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
        prompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
        prompt.show();
        // The flag is written when the prompt opens, not when it is dismissed, so leaving the
        // screen mid-prompt still counts as seen.
        pref.putBoolean2("tooltip_tab_home", true);
    }

    /**
     * Targets R.id.img_more by id rather than through a passed view. The prompt is shown on the
     * first tab selection and records "tooltip_btn_menu", a key that logout keeps.
     */
    private void promptAllMenu()
    {
        uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions<uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder> prompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(getActivity());
        prompt.setTarget(R.id.img_more);
        prompt.setPrimaryText("Daftar Menu");
        prompt.setSecondaryText("Kamu bisa lihat semua menu SiteHub di sini.");
        prompt.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        prompt.show();
        pref.putBoolean2("tooltip_btn_menu", true);
    }

    /**
     * Targets the event button by its id R.id.rl_pesona. getEventDraggble shows it only while
     * "persona_tools" is false, and this method sets that key at once.
     */
    private void promptPersona()
    {
        uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions<uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder> prompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(getActivity());
        prompt.setTarget(R.id.rl_pesona);
        prompt.setPrimaryText("Fitur Baru!! Persona");
        prompt.setSecondaryText(" Kamu bisa lihat achievement mu disini. Tetap semangat jadi yang terbaik!!!");
        prompt.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        prompt.show();
        pref.putBoolean2("persona_tools", true);
    }

    /**
     * Collects the ids of every placed instance of the widget provider and broadcasts
     * ACTION_APPWIDGET_UPDATE to that provider class. The ids travel under the key
     * "mywidgetproviderwidgetids" rather than AppWidgetManager.EXTRA_APPWIDGET_IDS, so the
     * provider has to read that key. Being static, it needs only a Context.
     */
    public static void updateMyWidgets(Context context) {
        AppWidgetManager m = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, PamaAppWidget.class);
        int[] widId = m.getAppWidgetIds(thisWidget);

        Intent i = new Intent(context, PamaAppWidget.class);
        i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        i.putExtra("mywidgetproviderwidgetids", widId);
        // With no widget placed, getAppWidgetIds returns an empty array and the broadcast is still
        // sent.
        context.sendBroadcast(i);
    }

    /**
     * Called when the DraggableView moves the button. It only changes the arrow icon: "previous"
     * at the left edge, "next" at the right edge, and no change anywhere in between.
     */
    @Override
    public void onPositionChanged(View v)
    {
        View parent;
        int sisiRight, sisiLeft;
        parent = (View) v.getParent();
        sisiRight = parent.getWidth();
        sisiLeft = v.getWidth();
        // The same exact float comparisons as in the click handler, so only a button resting
        // exactly on an edge changes the icon.
        if (v.getX() == 0){
            iv_navigation.setBackgroundResource(R.drawable.previous);
        }
        else if ((sisiRight - sisiLeft) == v.getX()){
            iv_navigation.setBackgroundResource(R.drawable.next);
        }
    }

    /**
     * Reloads the connectivity indicator whenever SocketApp reports a network change; onResume
     * registers this fragment as SocketApp's listener.
     */
    @Override
    public void onNetworkChanged()
    {
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
    }

    /**
     * On every resume the fragment registers again as the connectivity listener and refreshes the
     * indicator. If home data has been synced, it also rebuilds the menus from cache, so open
     * counts and favourites changed on other screens show on return. Finally it blanks four sync
     * keys.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        SocketApp.getInstance().setConnectivityListener(this);
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);

        if (!TextUtils.isEmpty(pref.getString("sync_home"))){
            // Only setMenu runs here; banners, videos, highlights and news are not redrawn on
            // resume.
            setMenu();
        }

        // With "sync_news" blank, the next onCreateView calls loadNews unless a news response
        // arrives after this point. The other three keys are not read anywhere in this class.
        pref.putString2("sync_news", "");
        pref.putString2("sync_update_latest_news", "");
        pref.putString2("sync_update_category_news", "");
        pref.putString2("sync_update_watch", "");
    }

    /**
     * setDraggble needs rl_persona and iv_navigation, which onCreateView binds, so it runs here
     * once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setDraggble();
    }

    /**
     * Binds the views, sets up the transparent status bar, the app bar behaviour, the paging state
     * and the listeners, then draws from cache or fetches. pref must exist before anything reads
     * it, and setAdapterNews must run before setNews, loadNews or addLoadingFooter touch
     * adapterUpdateNews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_home_new, container, false);

        FragmentActivity activity = getActivity();
        // Lets the content draw behind a transparent status bar; the app bar offset listener
        // re-applies these window settings as the bar collapses and expands.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

        // Created before any view lookup, since the token, the paging state and the sync keys are
        // all read from it further down.
        pref = new SecurePreferences(getActivity());

        // Every field bound from here on is used by later methods and callbacks, which is why
        // those calls all come after the lookups.
        lnr_prgs_master = view.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        lnr_search = view.findViewById(R.id.lnr_search);
        lnr_info = view.findViewById(R.id.lnr_info);
        lnr_highlight = view.findViewById(R.id.lnr_highlight);
        lnr_video = view.findViewById(R.id.lnr_video);
        lnr_news = view.findViewById(R.id.lnr_news);
        lnr_failed_news = view.findViewById(R.id.lnr_failed_news);
        lnr_persona = view.findViewById(R.id.lnr_persona);


        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        tv_see_all = view.findViewById(R.id.tv_see_all);
        tv_all_video = view.findViewById(R.id.tv_all_video);
        tv_search = view.findViewById(R.id.tv_search);
        tv_info = view.findViewById(R.id.tv_info);
        tv_info_desc = view.findViewById(R.id.tv_info_desc);
        tv_semua_berita = view.findViewById(R.id.tv_semua_berita);
        tv_total_jkp = view.findViewById(R.id.tv_total_jkp);

        exp_menu_baru = view.findViewById(R.id.exp_menu_baru);
        exp_menu_favorit = view.findViewById(R.id.exp_menu_favorit);
        exp_menu_sering = view.findViewById(R.id.exp_menu_sering);

        btn_try_again = view.findViewById(R.id.btn_try_again);
        csr_master = view.findViewById(R.id.csr_master);
        cdl_master = view.findViewById(R.id.cdl_master);
        app_bar = view.findViewById(R.id.app_bar);
        sldrv_info = view.findViewById(R.id.sldrv_info);

        cv_profile = view.findViewById(R.id.cv_profile);
        img_profile_icon = view.findViewById(R.id.img_profile_icon);
        img_indicator = view.findViewById(R.id.img_indicator);
        img_log_out = view.findViewById(R.id.img_log_out);

        rv_menu_baru = view.findViewById(R.id.rv_menu_baru);
        rv_menu_favorit = view.findViewById(R.id.rv_menu_favorit);
        rv_menu_sering = view.findViewById(R.id.rv_menu_sering);
        rv_highlight = view.findViewById(R.id.rv_highlight);
        rv_video = view.findViewById(R.id.rv_video);
        rv_news = view.findViewById(R.id.rv_news);
        cv_info = view.findViewById(R.id.cv_info);

        view_no_data_menu_baru = view.findViewById(R.id.view_no_data_menu_baru);
        view_no_data_menu_favorit = view.findViewById(R.id.view_no_data_menu_favorit);
        view_no_data_menu_sering = view.findViewById(R.id.view_no_data_menu_sering);

        shmrf_news = view.findViewById(R.id.shmrf_news);

        nscrl_body = view.findViewById(R.id.nscrl_body);
        fb_up = view.findViewById(R.id.fb_up);
        tabl_master = view.findViewById(R.id.tabl_master);
        toolbar = view.findViewById(R.id.toolbar);

        pg_total_jkp = view.findViewById(R.id.pg_total_jkp);

        // With nested scrolling off, the lists do not scroll on their own and the outer nscrl_body
        // moves as one piece, which the news paging listener depends on.
        rv_menu_baru.setNestedScrollingEnabled(false);
        rv_menu_favorit.setNestedScrollingEnabled(false);
        rv_menu_sering.setNestedScrollingEnabled(false);
        rv_highlight.setNestedScrollingEnabled(false);
        rv_video.setNestedScrollingEnabled(false);
        rv_news.setNestedScrollingEnabled(false);

        // The field is bound to the id R.id.rl_pesona, the same id that promptPersona targets.
        rl_persona = view.findViewById(R.id.rl_pesona);
        ivEvent = view.findViewById(R.id.iv_test);
        iv_navigation = view.findViewById(R.id.iv_navigation);

        ViewCompat.setNestedScrollingEnabled(rv_news, false);

        token = pref.getString("token");

        try
        {
            int statusBarHeight = 0;
            // The height comes from the platform's "status_bar_height" dimension. When it is
            // found, the toolbar gets that height plus 32 pixels of top padding and 32 of bottom
            // padding; for example, 72 gives 104 on top. A missing resource leaves the padding as
            // it was.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0)
            {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            if (statusBarHeight > 0){
                toolbar.setPadding(0, statusBarHeight + 32, 0, 32);
            }
        }
        catch (Exception e)
        {
            // Any exception while reading the dimension is rethrown unchecked, so view creation
            // stops there instead of going on.
            throw new RuntimeException(e);
        }

        // Scrolls the body to the top and re-expands the app bar, which brings the offset back to
        // 0, where the listener below hides this button again.
        fb_up.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                nscrl_body.fullScroll(View.FOCUS_UP);
                nscrl_body.smoothScrollTo(0, 0);
                app_bar.setExpanded(true);
            }
        });
        // Receives the app bar's vertical offset, which is 0 when fully expanded and negative as
        // the bar collapses. From it the listener drives the scroll-up button, swipe-to-refresh,
        // the toolbar tint, the status bar style and the event button.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // The visibility checks make show and hide fire once per change of state rather
                // than on every offset callback.
                if ((verticalOffset != 0) && (fb_up.getVisibility() != View.VISIBLE))
                {
                    fb_up.show();
                    // Swipe-to-refresh is off while the bar is collapsed and comes back on at
                    // offset 0.
                    csr_master.setEnabled(false);
                }
                else if (verticalOffset == 0 && (fb_up.getVisibility() == View.VISIBLE))
                {
                    fb_up.hide();
                    csr_master.setEnabled(true);
                }


                int scrollRange = appBarLayout.getTotalScrollRange();
                // percentage is the collapsed fraction: an offset of -100 on a 400 range gives
                // 0.25 and a toolbar alpha of (int) 63.75 = 63, so the toolbar fades from
                // transparent to opaque white.
                float percentage = ((float) Math.abs(verticalOffset) / (float) scrollRange);
                toolbar.setBackgroundColor(Color.argb((int) (255 * percentage), 255, 255, 255));
                // From 20% collapsed onward the status bar gets dark icons on API 23 and above,
                // and the log-out icon is tinted R.color.icon1. With "dark_mode" set, the toolbar
                // background becomes R.color.white.
                if (percentage >= (0.2f))
                {
                    FragmentActivity activity = getActivity();
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23
                        // (Build.VERSION_CODES.M), so the version is checked before it is set.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    else
                    {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }

                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

                    if (pref.getBoolean("dark_mode")){
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    img_log_out.setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon1), PorterDuff.Mode.SRC_IN);

                    // Collapsing past 20% tucks the event button if it rests exactly on an edge,
                    // with the same moves as the docked-left and docked-right cases of the arrow's
                    // click handler. Once tucked, its x matches neither case, so later offset
                    // callbacks leave it alone.
                    View parent;
                    int sisiRight, sisiLeft;
                    parent = (View) rl_persona.getParent();
                    sisiRight = parent.getWidth();
                    sisiLeft = rl_persona.getWidth();
                    if (rl_persona.getX() == 0){
                        buttonDraggable.setViewPosition(rl_persona.getWidth()/2 * -1, rl_persona.getY());
                        iv_navigation.setBackgroundResource(R.drawable.next);

                        buttonDraggable.disableDrag();
                        rl_persona.setClickable(false);
                    }
                    else if ((sisiRight - sisiLeft) == rl_persona.getX()){
                        buttonDraggable.setViewPosition(sisiRight - sisiLeft/2, rl_persona.getY());
                        iv_navigation.setBackgroundResource(R.drawable.previous);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_navigation.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                        iv_navigation.setLayoutParams(layoutParams);

                        buttonDraggable.disableDrag();
                        rl_persona.setClickable(false);
                    }
                }
                else if (percentage < (0.2f))
                {
                    // Below 20% the light-status-bar flag is dropped and the log-out icon returns
                    // to white. The event button is not brought back here; it stays tucked until
                    // the arrow is tapped.
                    FragmentActivity activity = getActivity();
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

                    img_log_out.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_IN);
                }

            }
        });

        // Restores the news page counter, using "1" when the key is empty, and the last-page flag,
        // so a cached list continues paging where it stopped.
        currentPage = Integer.parseInt(ApiContainer.valueOrNotAvailable(pref.getString("current_page_news"), "1"));
        isLastPage = pref.getBoolean("is_last_page");

        // Must come before setNews and loadNews, since both reach adapterUpdateNews and the cached
        // branch below calls addLoadingFooter on it.
        setAdapterNews();

        // With a sync timestamp, setData draws from cache and no home request is sent. Highlights
        // and the event button are fetched further down in either case.
        if (!TextUtils.isEmpty(pref.getString("sync_home")))
        {
            setData();
        }
        else
        {
            getData();
        }

        // With cached news the table is drawn, and a footer is added unless the restored
        // isLastPage says the end was already reached.
        if (!TextUtils.isEmpty(pref.getString("sync_news")))
        {
            setNews();

            if (!isLastPage)
            {
                adapterUpdateNews.addLoadingFooter();
            }
        }
        else
        {
            loadNews();
        }

        // Runs on first use only; promptTabMenu writes the flag itself.
        if (!pref.getBoolean("tooltip_tab_home"))
        {
            promptTabMenu(view);
        }



        // Retries the home request and blanks "sync_news"; this button does not reload the news
        // itself.
        btn_try_again.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getData();

                pref.putString2("sync_news", "");
            }
        });

        ApiContainer.setRefreshColors(csr_master);
        // Pull-to-refresh reruns all four fetches at once. loadNews restarts the news at page 1,
        // and each fetch updates its own section whatever the other results are.
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getData();
                loadNews();
                getHighlight();
                getEventDraggble();

                pref.putString2("sync_news", "");
            }
        });

        // The failed-news panel is its own retry button.
        lnr_failed_news.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                loadNews();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the More screen with "force_search" set to true.
                Intent a = new Intent(getActivity(), More.class);
                a.putExtra("force_search", true);
                startActivity(a);
            }
        });

        // Logout asks for confirmation first. With "isMfa" set it goes through Msa and
        // AuthMSAzureActivity; otherwise the local logout below runs inline.
        img_log_out.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ApiContainer.showYesNoDialog(getActivity(), getResources().getString(R.string.confirmation), getResources().getString(R.string.logout_app), new SweetAlertDialog.OnSweetClickListener()
                {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog)
                    {
                        if (pref.getBoolean("isMfa"))
                        {
                            Msa();
                        }
                        else
                        {
                            // A local SecurePreferences shadows the field for the rest of this
                            // block; the field is used again only as HomeNew.this.pref when the
                            // login screen is chosen.
                            Context act = getActivity();

                            SecurePreferences pref = new SecurePreferences(act);

                            SharedPreferences opage = act.getSharedPreferences("opage", Context.MODE_PRIVATE);

                            // The device's ANDROID_ID is sent with deleteFirebaseToken. The call
                            // is enqueued, and logout goes on without waiting for its answer.
                            String UID = Settings.Secure.getString(act.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            ReceiverArgs args = new ReceiverArgs(act, pref.getString("token"));
                            ApiContainer.createAppService().deleteFirebaseToken(args.label, UID).enqueue(new FirebaseSimpleCallback(args));

                            ReceiverArgs complete_args = new ReceiverArgs();
                            // Turning auto-init off stops Firebase Messaging from generating a new
                            // token on its own. FirebaseLogoutTask runs on a separate thread so
                            // this click handler does not block on it.
                            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
                            Thread t = new Thread(new FirebaseLogoutTask(complete_args));
                            t.start();

                            // Values to keep are read before the stores are cleared. A key missing
                            // from these reads and the puts below is lost at logout, and the same
                            // list appears again in startForResult's callback.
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

                            // "opage" is cleared with apply, which writes in the background, while
                            // the secure store uses commit, so its clear is written before the
                            // kept keys are put back.
                            opage.edit().clear().apply();
                            pref.preferences.edit().clear().commit();

                            // The kept keys are written back one by one. "sync_home", "sync_news",
                            // the token and the paging keys are not among them, so the next login
                            // starts with fresh requests.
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

                            // Removes the cached home data. tbl_menu_home is not in this list, so
                            // its menu rows stay until the next successful getData replaces them.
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

                            // From here on, each module's cached tables are emptied in turn. A
                            // table added to any module needs a matching deleteAll here and in
                            // startForResult's callback if it is to be cleared by both logout
                            // paths.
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

                            // deleteAll removes every row of one table and reads nothing, so the
                            // order of these calls does not change the result.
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

                            // The same widget refresh as updateMyWidgets, written inline with act
                            // as the Context.
                            AppWidgetManager m = AppWidgetManager.getInstance(act);
                            ComponentName thisWidget = new ComponentName(act, PamaAppWidget.class);
                            int[] widId = m.getAppWidgetIds(thisWidget);

                            Intent i = new Intent(act, PamaAppWidget.class);
                            i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            i.putExtra("mywidgetproviderwidgetids", widId);

                            act.sendBroadcast(i);

                            Intent a = null;
                            // "is_agincourt" was written back above, so the login screen matches
                            // the value held before logout: LoginAgincourt when it is true,
                            // LoginNew otherwise.
                            if (HomeNew.this.pref.getBoolean("is_agincourt"))
                            {
                                a = new Intent(getActivity(), LoginAgincourt.class);
                            }
                            else
                            {
                                a = new Intent(getActivity(), LoginNew.class);
                            }

                            // The final flags are CLEAR_TOP, NEW_TASK and CLEAR_TASK. NEW_TASK
                            // with CLEAR_TASK empties the task, so Back from the login screen
                            // cannot return to this home screen.
                            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(a);
                            // The host activity is finished after the login screen has been
                            // started.
                            getActivity().finish();
                        }
                    }
                });
            }
        });

        lnr_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });

        // These three links open full-list screens and pass each one's title in the "header"
        // extra.
        tv_see_all.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getActivity(), SeeAllBanner.class);
                i.putExtra("header", "Semua Banner");
                startActivity(i);
            }
        });

        tv_all_video.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getActivity(), AllVideo.class);
                i.putExtra("header", "Semua Video");
                startActivity(i);
            }
        });

        tv_semua_berita.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getActivity(), AllUpdateNews.class);
                i.putExtra("header", "Semua Berita");
                startActivity(i);
            }
        });

        lnr_persona.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens a fixed report address through ModuleLauncher, independent of navEvent and
                // of the event configuration.
                new ModuleLauncher(getContext(), "https://reports.example/DashboardPersona#header~Persona");
            }
        });

        // The highlight list's layout manager is set once here, before getHighlight, because
        // getHighlight only swaps adapters.
        rv_highlight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        getHighlight();

        // setTab expands and collapses exp_menu_*, so it runs after those views are bound;
        // getEventDraggble then decides whether rl_persona is shown.
        setTab();
        getEventDraggble();

        rl_persona.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Uses whatever navEvent holds at tap time, which is the URL from the most recent
                // successful getEventDraggble.
                new ModuleLauncher(getActivity(), navEvent);
            }
        });

        return view;
    }

    /**
     * Registered as a field initializer, since registerForActivityResult has to be called before
     * the fragment reaches the created state; Msa launches through it. On RESULT_OK the callback
     * repeats the local logout sequence, and any other result code does nothing.
     */
    public ActivityResultLauncher<Intent> startForResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>()
            {
                @Override
                public void onActivityResult(ActivityResult result)
                {
                    if (result.getResultCode() == Activity.RESULT_OK)
                    {
                        // The whole sequence sits in one try block, so an exception at any step
                        // logs its message and skips every remaining step, including the jump to
                        // the login screen.
                        try
                        {
                            Context act = getActivity();

                            SecurePreferences pref = new SecurePreferences(act);

                            // The same preference handling as the logout button: the kept values
                            // are read, both stores are cleared, and the kept values are restored.
                            SharedPreferences opage = act.getSharedPreferences("opage", Context.MODE_PRIVATE);

                            String UID = Settings.Secure.getString(act.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            ReceiverArgs args = new ReceiverArgs(act, pref.getString("token"));
                            ApiContainer.createAppService().deleteFirebaseToken(args.label, UID).enqueue(new FirebaseSimpleCallback(args));

                            ReceiverArgs complete_args = new ReceiverArgs();
                            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
                            Thread t = new Thread(new FirebaseLogoutTask(complete_args));
                            t.start();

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

                            opage.edit().clear().apply();
                            // commit finishes the clear before the kept values below are written
                            // back into the same store.
                            pref.preferences.edit().clear().commit();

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

                            // This table list matches the one in the logout button; a table added
                            // to one list has to be added to the other for both logout paths to
                            // clear it.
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

                            // The same widget refresh as updateMyWidgets, written inline with act
                            // as the Context.
                            AppWidgetManager m = AppWidgetManager.getInstance(act);
                            ComponentName thisWidget = new ComponentName(act, PamaAppWidget.class);
                            int[] widId = m.getAppWidgetIds(thisWidget);

                            Intent i = new Intent(act, PamaAppWidget.class);
                            i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            i.putExtra("mywidgetproviderwidgetids", widId);

                            act.sendBroadcast(i);

                            Intent a = null;
                            if (HomeNew.this.pref.getBoolean("is_agincourt"))
                            {
                                a = new Intent(getActivity(), LoginAgincourt.class);
                            }
                            else
                            {
                                a = new Intent(getActivity(), LoginNew.class);
                            }

                            // The same flags as in the logout button, so the login screen starts a
                            // fresh task with nothing behind it.
                            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getActivity().finish();
                            startActivity(a);
                        }
                        catch (Exception e)
                        {
                            // Only the exception's localized message is logged, under the tag
                            // "TAG".
                            Log.d("TAG", e.getLocalizedMessage() + "");
                        }

                    }

                }
            });

    /**
     * Inflates the unselected tab layout with a null parent, so the root's XML layout params are
     * not applied, and copies the tab's own text into it.
     */
    public View getTabView(int position)
    {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tv_indicator, null);
        TextView tv = v.findViewById(R.id.tv_tab);
        tv.setText(tabl_master.getTabAt(position).getText());

        return v;
    }

    /**
     * The selected variant uses a separate layout, tv_indicator2, and forces the text colour to
     * R.color.text1.
     */
    public View getSelectedTabView(int position)
    {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tv_indicator2, null);
        TextView tv = v.findViewById(R.id.tv_tab);
        tv.setText(tabl_master.getTabAt(position).getText());
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text1));

        return v;
    }

    /**
     * Adds the three tabs in the order highLightCurrentTab maps to grids (0 "Favorit", 1
     * "Terbaru", 2 "Sering dilihat"), highlights pos_tab, then starts listening for selections.
     */
    private void setTab()
    {
        tabl_master.addTab(tabl_master.newTab().setText("Favorit"));
        tabl_master.addTab(tabl_master.newTab().setText("Terbaru"));
        tabl_master.addTab(tabl_master.newTab().setText("Sering dilihat"));
        // Runs before addOnTabSelectedListener, so this first select() reaches no listener and the
        // all-menu prompt check does not run at startup.
        highLightCurrentTab(pos_tab);
        tabl_master.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // The position is read back from the TabLayout and stored in pos_tab before the
                // tabs are restyled.
                pos_tab = tabl_master.getSelectedTabPosition();
                highLightCurrentTab(pos_tab);

                // The all-menu prompt shows on tab selections until "tooltip_btn_menu" is set,
                // which promptAllMenu does as soon as it opens.
                if (!pref.getBoolean("tooltip_btn_menu")){
                    promptAllMenu();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    /**
     * Posts the notification to submitReadNotifMessage and, on a status-true reply, refreshes
     * adapterHighlight, whose item the delete listener has already removed. A failed or
     * status-false reply is ignored.
     */
    private void readHighlight(ClsNotification.Data data){
        ApiContainer.createCoreService().submitReadNotifMessage(pref.getString("token"), data).enqueue(new Callback<ClsReturnValue>()
        {
            @Override
            public void onResponse(@NonNull Call<ClsReturnValue> call, @NonNull Response<ClsReturnValue> response)
            {
                // This local data shadows the method's parameter inside the callback; it holds the
                // server's reply, not the notification that was sent.
                ClsReturnValue data = response.body();
                if (response.isSuccessful() && data != null)
                {
                    if (data.isStatus())
                    {
                        adapterHighlight.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsReturnValue> call, @NonNull Throwable t)
            {

            }
        });
    }
}
