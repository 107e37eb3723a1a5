/*
 * Finds the launcher activity in the manifest, starts it through its full lifecycle, and lays out
 * its window at a fixed 480x800 size. It then walks the view tree to print visible text and draws
 * the same tree into a bitmap that is written out as a PNG. The measure and layout calls must run
 * before both printing and drawing.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this machine: Robolectric is the host. It creates the Application named in the
 * manifest, starts the launcher activity, prints the texts the screen shows and saves a screenshot
 * to target/screenshot.png. Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // which would make the next statement throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start and resume and makes the window visible, so the views exist
        // before they are measured.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        // The size matches the bitmap below, so the drawing covers it exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // ARGB_8888 takes four bytes per pixel: 480 * 800 * 4 = 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first, parent before children, in child order.
     */
    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE hides its whole subtree, even children that are
        // themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText also match; empty text prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
