/*
 * Launches the app under Robolectric with native graphics, against an ApiStandIn server that
 * answers from the files in stubs/api. The test waits until the home feed list holds more than one
 * item. It then prints the requests the server logged, the texts on screen and the path of the
 * saved screenshot. The server is started once in @BeforeClass, before the launch, and stopped in
 * @AfterClass.
 */
package com.zenlevel.xu.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (README: mvn -q test -Dtest=StartApp): the API stand-in, the launcher activity as
 * Android does, the hand-over to MainActivity; prints the texts on screen and writes
 * target/screenshots/start.png. Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ApiStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The chained calls start the server on the stub directory and then call setAppProperties;
        // the instance is kept so the test can read its request log and stop it at the end.
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
        System.out.println("API stand-in: " + standIn.baseUrl());
        System.out.println("Android SDK (Robolectric): " + android.os.Build.VERSION.SDK_INT);
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void start() throws Exception {
        final Activity main = Screens.launch();
        System.out.println("screen: " + main.getClass().getName());
        // The condition stays false while the list is missing, has no adapter yet, or holds at
        // most one item.
        Screens.waitFor("the home feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.recycler_view);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
            }
        });
        System.out.println("requests to the API stand-in:");
        // calls() is read only after the wait, so the printed log covers the requests made while
        // starting up and loading the feed.
        for (ApiStandIn.Call call : standIn.calls()) {
            System.out.println("  " + call);
        }
        System.out.println("visible texts:");
        for (String text : Screens.texts(main)) {
            System.out.println("  " + text);
        }
        // The relative path resolves against the working directory of the test run.
        File png = new File("target/screenshots/start.png");
        Screens.screenshot(main, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
