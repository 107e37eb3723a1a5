/*
 * Handles a tap on a notification for a saved video. It closes open system dialogs, rebuilds the
 * local file from the serialized video model, and opens that file in an external viewer app. It
 * then cancels the tapped notification. Action id 6 opens the file as audio, and any other action
 * id opens it as MP4 video.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.ModelVideo;

import java.io.File;

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Key shared with the code that builds this broadcast; if it is absent the id defaults to 0.
     */
    public static final String EXTRA_NOTIFICATION_ID = "id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Collapses the notification shade so the viewer that is launched next can be seen.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        ModelVideo modelVideo = (ModelVideo) intent.getSerializableExtra("model_video");
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        int action_id = intent.getIntExtra("action", 0);

        // If this returns null, nothing is opened and the notification stays visible.
        File file = Utility.createFile(modelVideo);

        if (file != null) {
            Uri uri = Uri.fromFile(file);

            if (action_id == 6) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                viewIntent.setDataAndType(uri, "audio/*");
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK is required because the activity is started from a receiver context
                // rather than an Activity.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                viewIntent.setDataAndType(uri, "video/mp4");
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }
}
