/*
 * Inflates every file in src/main/res/layout with the app's AppTheme, finding each resource id by
 * reflection on R.layout from the file name. Failures are collected rather than thrown, so one run
 * reports every broken layout. Requiring more than 100 files keeps a wrong or empty folder from
 * passing.
 */
package com.zenlevel.xu.res;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenlevel.xu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates with the app's theme, custom views included. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module
        // folder; otherwise list() gives null and the loop throws.
        String[] files = new File("src/main/res/layout").list();
        List<String> failed = new ArrayList<>();
        for (String file : files) {
            // Strips the extension, so item.xml gives item, the R.layout field name; a name with
            // no dot makes substring throw outside the try.
            String name = file.substring(0, file.lastIndexOf('.'));
            try {
                // A fresh FrameLayout parent gives the root real layout params, and a file with no
                // R.layout field fails in getField and is recorded like an inflation error.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), true);
            } catch (Exception e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(files.length > 100);
        System.out.println("inflated " + files.length + " layouts on Android SDK " + android.os.Build.VERSION.SDK_INT);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
