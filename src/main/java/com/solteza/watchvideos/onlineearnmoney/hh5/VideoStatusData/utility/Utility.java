package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility;

import android.os.Environment;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.CommonUtilities;
import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.ModelVideo;

import java.io.File;

public class Utility {

    /**
     * The file a status video is saved under: in the Edit_Folder_name folder of external storage,
     * which My Videos lists, named after the video's id. Null when there is no video or no
     * writable storage.
     */
    public static File createFile(ModelVideo modelVideo) {
        // The null check comes first, so getId below is never called on a missing video.
        if (modelVideo == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), CommonUtilities.Edit_Folder_name);
        // isDirectory is checked first so an existing folder is left alone. mkdirs also creates
        // missing parents.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        // For example, id 42 gives Status_42.mp4. Saving the same id again overwrites the earlier
        // file.
        return new File(folder, "Status_" + modelVideo.getId() + ".mp4");
    }
}
