/*
 * Shows an end user license agreement in a dialog with no title bar and records whether the user
 * accepts it. onCreate inflates the layout, finds the text view and both buttons, and fills the
 * text view from one HTML string. Reject closes the Activity that hosts the dialog, so the screen
 * behind it goes away too. Approve stores true under the "eula" preference key and only then
 * closes the dialog. Both click handlers use fields that onCreate assigns, so they work only after
 * the dialog has been created, which Dialog.show() does on first display.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

/**
 * The class writes the "eula" value but never reads it. Since setCancelable is not called, the
 * dialog keeps Dialog's default of being cancelable: pressing back closes it without running
 * either handler, nothing is stored and the hosting Activity stays open.
 */
public class EulaDialog extends Dialog {
    // Layout Elements
    public TextView bodyText;
    /**
     * Both buttons stay null until onCreate finds them in the inflated layout.
     */
    public Button rejectButton, approveButton;

    // Application Preferences
    public SecurePreferences prefs;

    /**
     * Kept apart from getContext() because Dialog wraps the context it is given in a theme
     * wrapper, so getContext() does not return the caller's object. The reject handler casts this
     * field to Activity; a Context that is not an Activity makes that click throw
     * ClassCastException.
     */
    public Context context;

    /**
     * The same context becomes the dialog's parent context through super and, through the field,
     * the Activity that reject finishes.
     */
    public EulaDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window refuses feature requests once
        // content has been added; swapping these two lines throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The lookups below depend on this inflation; before it, findViewById would return null.
        setContentView(R.layout.activity_dialog_eula);

        // A new instance is made each time onCreate runs, and the approve handler reads this field
        // when clicked, so it uses the instance made for the current window.
        prefs = new SecurePreferences(getContext());

        // These IDs must exist in activity_dialog_eula; a missing ID yields null, and the
        // setOnClickListener calls below then throw NullPointerException.
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);

        // The same holds for the body view, whose setText follows at once.
        bodyText = findViewById(R.id.body);
        bodyText.setText(Html.fromHtml(
                "<h1>1Cts Mobile Apps</h1>\n" +
                "<h1>Copyright (c) 2018 PT Contoh Sentosa</h1>\n" +
                "\n" +

                "<p>\n" +
                "*** PERJANJIAN LISENSI PENGGUNA AKHIR 1CTS ***  \n" +
                "</p>\n" +
                "\n" +

                "<p>\n" +
                "PERHATIAN: HARAP BACA PERJANJIAN INI DENGAN SEKSAMA SEBELUM MENGGUNAKAN PERANGKAT LUNAK INI\n" +
                "</p>\n" +
                "\n" +

                "<h2>1. LISENSI</h2>\n" +
                "\n" +

                "<p>\n" +
                "Dengan mengunduh, membuka paket file, menginstal, dan/atau menggunakan Aplikasi Seluler 1CTS (1CTS), Anda setuju bahwa Perjanjian Lisensi Pengguna Akhir (EULA) ini adalah kontrak yang mengikat secara hukum dan valid dan setuju untuk terikat olehnya. Anda setuju untuk mematuhi Undang-undang Hak Kekayaan Intelektual dan semua syarat dan ketentuan EULA ini.\n" +
                "</p>\n" +
                "\n" +

                "<p>\n" +
                "Kecuali jika Anda memiliki perjanjian lisensi berbeda yang ditandatangani oleh PT Contoh Sentosa (CTS), jika Anda menggunakan 1CTS menunjukkan bahwa Anda mengerti dan setuju dengan EULA ini.\n" +
                "</p>\n" +
                "\n" +

                "<p>\n" +
                "Tunduk pada ketentuan Perjanjian ini, CTS memberi Anda lisensi terbatas, non-eksklusif, tidak dapat dialihkan, tanpa hak sub-lisensi, untuk menggunakan 1CTS sesuai dengan Perjanjian ini dan perjanjian tertulis lainnya dengan CTS. CTS tidak memindahkan hak milik 1CTS kepada Anda; lisensi yang diberikan kepada Anda bukanlah penjualan atau pemberian. Perjanjian ini merupakan perjanjian hukum yang mengikat antara CTS dan pengguna 1CTS.\n" +
                "</p>\n" +
                "\n" +

                "<p>\n" +
                "Jika Anda tidak setuju untuk terikat dengan perjanjian ini, hapus 1CTS dari perangkat Anda sekarang dan, jika memungkinkan, segera kembalikan ke CTS melalui surat, bentuk salinan apa pun dari 1CTS dan dokumentasi serta kemasan terkait yang Anda miliki. \n" +
                "</p>\n" +

                " \n" +
                "<h2>2. DISTRIBUSI</h2>\n" +
                "\n" +

                "<p>\n" +
                "Aplikasi Seluler 1CTS (1CTS) dan lisensi yang diberikan di sini tidak boleh disalin, dibagikan, didistribusikan, dijual kembali, ditawarkan untuk dijual kembali, ditransfer atau disublisensikan secara keseluruhan atau sebagian kecuali Anda dapat membuat satu salinan hanya untuk tujuan arsip. PT Contoh Sentosa (CTS) memegang semua saluran distribusi. Untuk informasi tentang pendistribusian atau redistribusi 1CTS, hubungi Divisi CIS Kantor Pusat CTS di Jl. Contoh Raya No. 1. Kawasan Contoh, Indonesia 00000. Telp: +6200 0000000.\n" +
                "</p>\n" +

                " \n" +
                "<h2>3. PERSETUJUAN PENGGUNA</h2>\n" +
                "\n" +

                "<h3>3.1. Penggunaan</h3>\n" +
                "\n" +

                "<p>\n" +
                "Lisensi Anda untuk menggunakan 1CTS terbatas pada Anda dengan menggunakan kredensial sah Anda yang diberikan oleh CTS.\n" +
                "</p>\n" +
                "\n" +

                "<h3>3.2. Batasan Penggunaan</h3>\n" +
                "\n" +

                "<p>\n" +
                "Anda harus menggunakan 1CTS sesuai dengan semua hukum yang berlaku dan bukan untuk tujuan yang melanggar hukum. Tanpa membatasi ketentuan di atas, penggunaan, tampilan atau distribusi 1CTS bersama dengan materi yang bersifat pornografi, rasis, vulgar, cabul, memfitnah, memfitnah, kasar, mempromosikan kebencian, mendiskriminasi atau menampilkan prasangka berdasarkan agama, warisan etnis, ras, orientasi seksual atau usia sangat dilarang.\n" +
                "</p>\n" +
                "\n" +

                "<p>\n" +
                "Jika ada orang selain Anda sendiri yang menggunakan 1CTS yang terdaftar atas nama Anda, terlepas dari apakah itu pada waktu yang sama atau waktu yang berbeda, dan terbukti melanggar perjanjian ini, maka Anda bertanggung jawab atas pelanggaran tersebut!  \n" +
                "</p>\n" +
                "\n" +

                "<h3>3.3. Pembatasan Hak Cipta</h3>\n" +
                "\n" +

                "<p>\n" +
                "Perangkat Lunak ini berisi materi berhak cipta, rahasia dagang, dan materi kepemilikan lainnya. Anda tidak boleh, dan tidak boleh mencoba, memodifikasi, merekayasa balik, membongkar, atau mendekompilasi 1CTS. Anda juga tidak dapat membuat karya turunan atau karya lain yang didasarkan pada atau berasal dari 1CTS secara keseluruhan atau sebagian.\n" +
                "</p>\n" +

                "  \n" +
                "</p>\n" +
                "Nama, logo, dan file grafik CTS yang mewakili 1CTS tidak boleh digunakan dengan cara apa pun untuk mempromosikan produk yang dikembangkan dengan 1CTS. CTS memiliki kepemilikan tunggal dan eksklusif atas semua hak, kepemilikan, dan kepentingan dalam dan pada 1CTS dan semua hak Kekayaan Intelektual yang terkait dengannya.\n" +
                "</p>\n" +

                "\n" +
                "</p>\n" +
                "Undang-undang hak cipta dan ketentuan perjanjian hak cipta internasional melindungi semua bagian dari Aplikasi, produk dan layanan 1Cts Mobile. Tidak ada program, kode, bagian, gambar, sampel audio, atau teks yang boleh disalin atau digunakan dengan cara apa pun oleh pengguna kecuali sebagaimana dimaksud dalam batas-batas program pengguna tunggal. Semua hak yang tidak secara tegas diberikan di bawah ini dilindungi oleh CTS. \n" +
                "</p>\n" +
                "\n" +

                "<h3>3.4. Batasan Tanggung Jawab</h3>\n" +
                "\n" +

                "<p>\n" +
                "Anda akan mengganti rugi, membebaskan, dan membela CTS, karyawan, agen, dan distributornya dari setiap dan semua klaim, proses, permintaan, dan biaya yang timbul dari atau dengan cara apa pun terkait dengan penggunaan Perangkat Lunak CTS oleh Anda.\n" +
                "</p>\n" +
                "\n" +

                "<p>\n" +
                "Dalam keadaan apa pun (termasuk, tanpa batasan, jika terjadi kelalaian) CTS, karyawan, agen, atau distributornya tidak akan bertanggung jawab atas segala kerusakan konsekuensial, insidental, tidak langsung, khusus, atau hukuman apa pun (termasuk, tanpa batasan, ganti rugi karena kehilangan keuntungan, kehilangan penggunaan, gangguan bisnis, kehilangan informasi atau data, atau kerugian uang), sehubungan dengan atau timbul dari atau terkait dengan EULA ini, 1CTS atau penggunaan atau ketidakmampuan untuk menggunakan 1CTS atau pemberian, kinerja atau penggunaan hal-hal lain di bawah ini baik berdasarkan kontrak, wanprestasi atau teori lain termasuk kelalaian.\n" +
                "</p>\n" +
                "\n" +

                "<p> \n" +
                "Seluruh tanggung jawab CTS, tanpa pengecualian, terbatas pada penggantian biaya pembelian Perangkat Lunak oleh pelanggan (maksimum menjadi lebih rendah dari jumlah yang Anda bayarkan dan harga eceran yang disarankan sebagaimana tercantum oleh CTS) sebagai imbalan atas pengembalian produk. , semua salinan, dokumen dan manual pendaftaran, dan semua materi yang merupakan pengalihan lisensi dari pelanggan kembali ke CTS.\n" +
                "</p>\n" +

                "  \n" +
                "<h3>3.5. Jaminan</h3>\n" +
                "\n" +

                "<p>\n" +
                "Kecuali secara tegas dinyatakan secara tertulis, CTS tidak membuat pernyataan atau jaminan sehubungan dengan Perangkat Lunak ini dan secara tegas mengecualikan semua jaminan lain, tersurat maupun tersirat, lisan atau tertulis, termasuk, tanpa batasan, jaminan tersirat apa pun tentang kualitas atau kesesuaian yang dapat diperdagangkan untuk tujuan tertentu.\n" +
                "</p>\n" +
                "\n" +

                "<h3>3.6. Peraturan Pemerintah</h3>\n" +
                "\n" +

                "<p>\n" +
                "EULA ini diatur oleh hukum Indonesia yang berlaku di dalamnya. Dengan ini Anda setuju untuk hadir dan tunduk pada yurisdiksi non-eksklusif pengadilan Indonesia karenanya. Jika ada ketentuan yang dianggap melanggar hukum, batal, atau tidak dapat dilaksanakan, maka ketentuan tersebut akan dianggap dapat dipisahkan dari Lisensi ini dan tidak memengaruhi validitas dan keberlakuan ketentuan lainnya.\n" +
                "</p>\n" +
                "\n" +

                "<h3>3.7. Penghentian</h3>\n" +
                "\n" +

                "<p>\n" +
                "Kegagalan untuk mematuhi syarat dan ketentuan Perjanjian ini akan mengakibatkan penghentian lisensi ini secara otomatis segera. Setelah penghentian lisensi yang diberikan di sini karena alasan apa pun, Anda setuju untuk segera menghentikan penggunaan 1CTS dan memusnahkan semua salinan 1CTS yang disediakan berdasarkan EULA ini. Kewajiban keuangan yang Anda tanggung akan tetap berlaku setelah lisensi ini kedaluwarsa atau dihentikan.\n" +
                "</p>\n" +
                "\n" +

                "<h2>4. PENOLAKAN JAMINAN</h2>\n" +
                "\n" +

                "<p>\n" +
                "PERANGKAT LUNAK INI DAN FILE YANG MENYERTAI DIDISTRIBUSIKAN \u2018APA ADANYA\u2019 DAN TANPA JAMINAN TERKAIT KINERJA ATAU JAMINAN LAIN APA PUN, BAIK TERSURAT MAUPUN TERSIRAT. PENOLAKAN INI MENGENAI SEMUA FILE YANG DIHASILKAN DAN JUGA DIEDIT OLEH 1CTS.\n" +
                "</p>\n" +
                "\n" +
                
                "<h2>5. PERSETUJUAN PENGGUNAAN DATA</h2>\n" +
                "Anda setuju bahwa CTS dapat mengumpulkan dan menggunakan informasi yang dikumpulkan dengan cara apa pun sebagai bagian dari layanan dukungan produk yang diberikan kepada Anda, jika ada, terkait dengan 1CTS. CTS juga dapat menggunakan informasi ini untuk memberikan pemberitahuan kepada Anda yang mungkin berguna atau menarik bagi Anda.\n" +
                "</p>\n" +
                "\n" +
                
                "<h2>6. PEMBERIAN IJIN PERANGKAT</h2>\n" +
                "Untuk mendukung sepenuhnya berfungsinya 1CTS menunjang pekerjaan, Anda memahami dan setuju bahwa 1CTS dapat: mengakses memori perangkat untuk menyimpan dan membaca gambar, mengakses sensor posisi lokasi, mengakses alat pemanggil telepon perangkat, dan mengakses untuk menggunakan kamera perangkat, dengan batasan penggunaan sebagai berikut:\n" +
                "\n" +
                "<p>\n" +
                "6.1. Akses foto, media, dan file di perangkat Anda: Untuk digunakan di aplikasi tertentu yang perlu mengupload foto dan/atau video dari Galeri Anda. Contoh: SAP, OMP, PRM, dll. CTS TIDAK AKAN mengekspos foto/media/file apapun di luar perangkat tanpa izin Anda."+
                "</p>\n" +
                "</p>\n" +
                "<p>\n" +
                "6.2. Akses lokasi perangkat ini: Mengizinkan 1CTS untuk mendapatkan lokasi Anda saat ini HANYA KETIKA Anda menggunakan aplikasi tertentu yang diperlukan untuk mencatat posisi Anda. Contoh: Pencatatan Kehadiran, Presensi Mobile, SAP, dll. Kami AKAN SECARA OTOMATIS MENONAKTIFKAN fungsi ini setelah Anda selesai menggunakan aplikasi."+
                "</p>\n" +
                "</p>\n" +
                "<p>\n" +
                "6.3. Melakukan dan mengelola panggilan telepon: Memungkinkan Anda melakukan panggilan dengan mengklik nomor telepon mana pun di dalam 1CTS. Contoh: Media Center COVID, Surat Jaminan RS, HayDoc, dll. CTS TIDAK AKAN menyimpan kontak atau melakukan panggilan tanpa persetujuan Anda."+
                "</p>\n" +
                "</p>\n" +
                "<p>\n" +
                "6.4. Ambil gambar dan rekam video: Untuk digunakan pada aplikasi tertentu yang diperlukan untuk mengambil foto dan / atau merekam video. Contoh: SAP, OMP, PRM, dll."+
                "</p>\n" +
                ""
        ));

        // Rejecting neither dismisses the dialog nor writes a preference; it finishes the hosting
        // Activity, and the dialog window goes with it, so the stored "eula" value keeps whatever
        // it held before.
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        // The flag is written before the dialog is closed, so any dismiss listener a caller sets
        // runs after the value has been stored.
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "eula" with the value true is the only data this dialog saves; how it is
                // stored is up to SecurePreferences.putBoolean2.
                prefs.putBoolean2("eula", true);
                // Unlike the reject path, this leaves the hosting Activity running.
                dismiss();
            }
        });
    }
}
