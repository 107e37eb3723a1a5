package com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils;

import java.io.File;
import java.util.ArrayList;

public class CommonUtilities {

    // Key of the chosen loan entry, set by the screen that opens a loan guide or detail screen.
    public static String loanKey = "";

    // Paths of the files in the download folder, filled by listAllImages.
    public static ArrayList<String> downloadedFiles = new ArrayList<>();

    // Folder, under the external storage root, that DisplayActivity downloads videos into.
    public static String Edit_Folder_name = "Fullscreen Video";

    /**
     * Adds the path of every file in the folder to downloadedFiles, newest name first. A missing
     * folder adds nothing.
     */
    public static void listAllImages(File filepath) {
        // listFiles returns null when the path is missing or not a folder.
        File[] files = filepath.listFiles();
        if (files == null) {
            return;
        }
        // Walks backwards, so entries come in the reverse of listFiles order. Nothing is cleared
        // first, so a second call adds every path again.
        for (int i = files.length - 1; i >= 0; i--) {
            if (files[i].isFile()) {
                downloadedFiles.add(files[i].getAbsolutePath());
            }
        }
    }
}
