/*
 * Downloads an APK from the URL given as the first execute argument and saves it to
 * JzhConstants.PACKAGE_PATH. While it runs, a progress bar in notification 109 is updated, and the
 * package installer is launched once progress reaches 100. doInBackground copies the stream in 1
 * KB chunks and publishes progress in roughly ten-point steps; onProgressUpdate redraws the
 * notification on the main thread. On success it returns "update". On any exception it cancels the
 * notification and returns null, which onPostExecute reports with a toast.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadAsynctask extends AsyncTask<String, Integer, String> {

    /**
     * bytesRead holds the size of the latest read. downcount is the ten-point mark that throttles
     * publishProgress.
     */
    int bytesRead = -1;

    int downcount = 0;

    private Context context;

    private NotificationManager notifManager;

    private Notification notif;

    Dialog pd;

    private int flag;

    /**
     * Private, so outside code must use the full constructor.
     */
    private DownloadAsynctask() {
    }

    public DownloadAsynctask(Context context,
                             NotificationManager notifManager, Notification notif, Dialog pd, int flag) {
        this.context = context;
        this.notifManager = notifManager;
        this.notif = notif;
        this.pd = pd;
        this.flag = flag;
    }

    @Override
    protected String doInBackground(String... params) {
        int count = 0;
        long total = 0;

        try {

            // Only params[0] is used. The connection is opened once to learn the length, and the
            // data is read through a second stream from url.openStream().
            URL url = new URL(params[0]);
            URLConnection conn = url.openConnection();
            conn.connect();

            // getContentLength gives -1 when the server sends no length. The loop then skips
            // progress, and 100 is published once after it.
            int connLength = conn.getContentLength();
            Logs.logI("apk size: " + connLength
                    , null, context);
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            File file = new File(JzhConstants.PACKAGE_PATH);
            // createNewFile leaves an existing file in place, and FileOutputStream then truncates
            // it.
            file.createNewFile();
            OutputStream output = new FileOutputStream(file);

            byte data[] = new byte[1024];

            while ((bytesRead = input.read(data)) != -1) {
                total += bytesRead;
                output.write(data, 0, bytesRead);
                if (connLength <= 0) {
                    continue;
                }

                // Trace for connLength 10000. After 1024 bytes, count is 10 and downcount is 0, so
                // 10 is published and downcount becomes 10. At 2048 bytes, 20 − 10 is not above
                // 10, so nothing is published. At 3072 bytes, 30 − 10 > 10, so 30 is published and
                // downcount becomes 20.
                count = (int) (total * 100 / connLength);
                if (downcount == 0
                        || (total * 100 / connLength - 10 > downcount)) {
                    downcount += 10;
                    publishProgress(count);
                }

                // Makes sure the final 100 reaches onProgressUpdate even when the ten-point rule
                // above skips it.
                if (count > 99) {
                    publishProgress(count);
                }

            }

// close streams
            output.flush();
            output.close();
            input.close();
            // With an unknown length no progress was shown, so 100 is published here to trigger
            // the install step.
            if (connLength <= 0) {
                publishProgress(100);
            }

            // With flag 10 the dialog is left alone. Any other flag dismisses it here on success,
            // and in onPostExecute on failure.
            if (flag != 10) {
                pd.dismiss();
            }
            return "update";
        } catch (MalformedURLException e) {
            Logs.logI(
                    "MalformedURLException..."
                    , null, context);
            // Each failure path removes the progress notification. Returning null below then leads
            // onPostExecute to show the failure toast.
            notifManager.cancel(109);
        } catch (IOException e) {
            Logs.logI("IOException..."
                    , null, context);
            notifManager.cancel(109);
        } catch (Exception e) {
            Logs.logI("Exception..."
                    , null, context);
            notifManager.cancel(109);
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result == null) {
            CommonUtils.myToast(context, "更新失败");
            if (flag != 10) {
                pd.dismiss();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int leng = values[0];
        // values[0] is a percentage against a bar maximum of 100.
        notif.contentView.setProgressBar(R.id.pb_download, 100, leng, false);
        // At 100 the installer opens on the saved APK, and the notification swaps the bar for the
        // install prompt text.
        if (leng >= 100) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(
                            JzhConstants.PACKAGE_PATH)),
                    "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            notif.contentView.setViewVisibility(R.id.pb_download, View.GONE);
            notif.contentView.setViewVisibility(R.id.tv_app_click_install,
                    View.VISIBLE);
            notif.contentView
                    .setTextViewText(
                            R.id.tv_app_click_install,
                            context.getResources().getString(
                                    R.string.app_download_finish_install));
            Logs.logI(JzhConstants.PACKAGE_PATH
                            + " download finish...",
                    null, context);
        }
        // Reposting under id 109 replaces the same notification each time rather than adding a new
        // one.
        notifManager.notify(109, notif);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Logs.logI(JzhConstants.PACKAGE_PATH
                        + " download begin...",
                null, context);
    }
}
