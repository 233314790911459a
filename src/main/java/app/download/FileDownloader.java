package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on a background task and toggles the given button while it runs;
 * the download starts as soon as the object is constructed.
 */
public class FileDownloader {

    public String URL = "";
    public String fileName = "";
    public String directory = "";
    public Context context;
    public Button downloadBtn;

    public FileDownloader(Context context, Button btn, String Url, String name, String dir) {
        this.context = context;
        this.downloadBtn = btn;
        this.URL = Url;
        this.directory = dir;
        this.fileName = name;
        Log.e("Download Task", name);
        // Every field must be set before this call, since the task reads them on its worker
        // thread.
        new DownloadTask().execute();
    }

    /**
     * Inner (non-static) class so it can read the outer URL, directory, context and button.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Void> {

        public File targetFile = null;
        public File dirFile = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Disabling the button here, on the UI thread before the work starts, keeps it from
            // being pressed again until onPostExecute re-enables it.
            downloadBtn.setEnabled(false);
            downloadBtn.setText("Downloading");

        }

        @Override
        public Void doInBackground(Void... arg0) {
            try {
                URL url = new URL(URL);//Create Download URl
                HttpURLConnection c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                c.connect();//connect the URL Connection


                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Download Task", "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                }

                //Get directory if SD card is present
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // dirFile stays null when storage is not mounted, so the exists() check below
                    // throws and the catch reports a failed download.
                    dirFile = new File(directory);
                } else {
                    Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                }

                //If directory is not present create it
                if (!dirFile.exists()) {
                    // mkdir creates only the last path segment; a missing parent leaves the
                    // directory absent and the file creation below fails.
                    dirFile.mkdir();
                    Log.e("Download Task", "Directory Created.");
                }

                targetFile = new File(dirFile, fileName);//Output file inside the directory

                //if File is not present
                if (!targetFile.exists()) {
                    targetFile.createNewFile();//Create new file
                    Log.e("Download Task", "File Created");
                }

                // Opening the stream truncates any existing file of the same name, so a repeated
                // download overwrites it.
                FileOutputStream fos = new FileOutputStream(targetFile);//Get OutputStream for NewFile Location

                InputStream is = c.getInputStream();//Get InputStream for connection

                byte[] buffer = new byte[1024];//Read buffer
                int len1 = 0;//init length
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();
            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                // A null targetFile is the only failure signal onPostExecute reads.
                targetFile = null;
                Log.e("Download Task", "Download Error Exception " + e.getMessage());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Both branches restore the button so it never stays disabled after a run.
                if (targetFile != null) {

                    downloadBtn.setEnabled(true);
                    downloadBtn.setText("Download");

                    Toast.makeText(context, "File berhasil terdownload ../Download/", Toast.LENGTH_SHORT).show();

                } else {

                    downloadBtn.setEnabled(true);
                    downloadBtn.setText("Download");
                    Toast.makeText(context, "Download gagal", Toast.LENGTH_SHORT).show();
                    Log.e("Download Task", "Download Failed");
                }

            } catch (Exception e) {
                e.printStackTrace();

                //Change button text if exception occurs

                downloadBtn.setEnabled(true);
                downloadBtn.setText("Download");
                Toast.makeText(context, "Download gagal", Toast.LENGTH_SHORT).show();
                Log.e("Download Task", "Download Failed with Exception - " + e.getLocalizedMessage());

            }


            super.onPostExecute(result);
        }

    }
}
