/*
 * Handles the employee-detail response for the QR attendance screen and writes its results
 * straight into that screen's public fields. On success it stores three employee values and reads
 * the wlan0 hardware address. Inside one labelled block it stops the service, clears the exit
 * table, saves a new exit record with a two-minute deadline, and starts the service again. It then
 * draws a QR code from the stored values and the address into the screen's image view. A failed
 * call or an unsuccessful HTTP response hides the loading layout and shows the failed-connection
 * layout instead.
 */
package app.attendance.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.google.zxing.WriterException;
import com.calnovik.general.aria.mesio.activity.MesioServices;
import com.calnovik.general.aria.mesio.activity.QrCodeAttendance;
import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.onepama.table.general.tbl_m_karyawan_out;

import app.text.ViewUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EmpDetailCallback implements Callback<ClsEmpDetail> {
    public final QrCodeAttendance attendance;

    public EmpDetailCallback(QrCodeAttendance attendance) {
        this.attendance = attendance;
    }

    @Override 
    public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
        // Makes the same screen change as the unsuccessful-response branch at the end of
        // onResponse.
        this.attendance.loadingLayout.setVisibility(View.GONE);
        this.attendance.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
        // inspect the response object
        if (response.isSuccessful()) { 
            ClsEmpDetail emp = response.body();
            // Overwrites the screen's fields in place: subtitle takes getNrp, message takes
            // getDstrct_code and status takes getName. These three values later start the QR
            // payload.
            this.attendance.subtitle = emp.getNrp();
            this.attendance.message = emp.getDstrct_code();
            this.attendance.status = emp.getName();


            //region logic macAddress
            String mac = "";
            String interfa = "";
            // Above API level M the interface is matched by the name wlan0. At M and below,
            // interfa stays empty, so only an interface with an empty name would match.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                interfa = "wlan0";
            }
            // without a hardware address the exit record below is skipped
            exitRecord:
            {
                try {
                    List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                    for (NetworkInterface nif : all) {
                        // Interfaces with other names are skipped. The loop keeps going after a
                        // match, so if several matched, the last one's address would be kept.
                        if (!nif.getName().equalsIgnoreCase(interfa)) continue;

                        byte[] macBytes = nif.getHardwareAddress();
                        if (macBytes == null) {
                            // The break leaves the whole labelled block, so the time calculation,
                            // the table reset and the service restart are all skipped, and mac
                            // stays empty.
                            break exitRecord;
                        }

                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two upper-case hex digits and a colon. %X prints a
                            // byte as unsigned, so the bytes 0xAB and 0x0C give "AB:0C:".
                            res1.append(String.format("%02X:", b));
                        }

                        if (res1.length() > 0) {
                            // Removes the trailing colon, so "AB:0C:" becomes "AB:0C". An empty
                            // address array leaves the builder empty and nothing is removed.
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        mac = res1.toString();
                    }
                } catch (Exception ex) {
                    // An exception while listing interfaces is only printed. mac keeps whatever
                    // value it had reached, and the block goes on to the time logic.
                    ex.printStackTrace();
                }

                //endregion

                //region logic: time
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                SimpleDateFormat dateFormatDB = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // dateNow is the string saved below as the record's exit time.
                String dateNow = ViewUtils.formatCurrentDate(dateFormatDB);
                Date date1Now = null;


                try {
                    date1Now = dateFormatDB.parse(dateNow);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                date = new Date();
                Calendar calendar = Calendar.getInstance();
                // The deadline is two minutes after now. Calendar.add carries the overflow, so
                // 23:59:30 becomes 00:01:30 on the following day.
                calendar.add(Calendar.MINUTE, 2);
                Date futureDate = calendar.getTime();


                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strDate = null;


                try {
                    // strDate is saved below as batas_waktu_keluar. If formatting throws, it stays
                    // null.
                    strDate = sdfDate.format(futureDate);
                    Date futureStrDate = sdfDate.parse(strDate);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                //endregion

                SugarRecord.deleteAll(tbl_m_karyawan_out.class);

                // The exit table is cleared just before this line. The service is stopped before a
                // new record is written, and it is started again only when a record is saved.
                this.attendance.stopService(new Intent(this.attendance.getApplicationContext(), MesioServices.class));

                List<tbl_m_karyawan_out> karyawanQrCode = SugarRecord.findWithQuery(tbl_m_karyawan_out.class, "select * from TBLMKARYAWANOUT where statuskeluar = 1");
                // A status-1 record is saved only when the query finds no status-1 row. If one is
                // found, the service stays stopped.
                if (karyawanQrCode.size() == 0) {
                    tbl_m_karyawan_out cls = new tbl_m_karyawan_out();
                    cls.waktu_keluar = dateNow;
                    cls.batas_waktu_keluar = strDate;
                    cls.status_keluar = 1;
                    cls.save();
                    this.attendance.startService(new Intent(this.attendance.getApplicationContext(), MesioServices.class));
                }
            }

            // The payload begins with subtitle, "_", message and "_". appendThree then receives
            // status, another "_" and mac, which is empty when no address was read.
            String text = ViewUtils.appendThree(
                    new StringBuilder().append(this.attendance.subtitle).append("_").append(this.attendance.message).append("_"),
                    this.attendance.status, "_", mac

            );

            MultiFormatWriter writer = new MultiFormatWriter();

            try {
                // Asks for a 700 by 700 QR code. The real width and height are read back from the
                // matrix rather than assumed.
                BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 700, 700);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    // Pixels are stored row by row. With width 700, the module at x=3, y=2 goes to
                    // index 2*700+3 = 1403.
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The stride equals the width, so each stretch of width entries in the array fills
                // one bitmap row.
                bmp.setPixels(pixels, 0, width, 0, 0, width, height);
                this.attendance.qrCodeView.setImageBitmap(bmp);
                this.attendance.loadingLayout.setVisibility(View.GONE);

            } catch (WriterException e) {
                // On a WriterException no image is set, and the loading layout stays visible,
                // because the code that hides it sits inside the try.
                e.printStackTrace();

            }

        } else {
            this.attendance.loadingLayout.setVisibility(View.GONE);
            this.attendance.failedConnectLayout.setVisibility(View.VISIBLE);

        }

    }



}
