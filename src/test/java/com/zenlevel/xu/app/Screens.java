package com.zenlevel.xu.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: start screens as the app does, wait for the API stand-in's answers, read and draw a screen. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (background requests answer on their own threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Starts the app as a launcher does: the MAIN/LAUNCHER activity that the manifest names, then the
     * screen that it hands over to (WelcomeActivity starts MainActivity after its delay).
     */
    public static Activity launch() throws Exception {
        // ButterKnife turns clicks off for one frame after a click and turns them on again from a task on the main
        // looper; a test that ends right after a click leaves that task unrun, and the next app start begins with
        // clicks on, as a fresh process does.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        ActivityInfo info = found.get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
        final Activity welcome = Robolectric.buildActivity(cls, launch).setup().get();
        final Intent[] next = new Intent[1];
        waitFor("the launcher to hand over", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the start-up permission prompt (AndPermission's screen) is left unanswered
                Intent started;
                while ((started = shadowOf(welcome).getNextStartedActivity()) != null) {
                    if (!started.getComponent().getClassName().startsWith("com.yanzhenjie.permission.")) {
                        next[0] = started;
                        return true;
                    }
                }
                return false;
            }
        });
        Class<?> target = Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(target.asSubclass(Activity.class), next[0]).setup().get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void visibleTexts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                visibleTexts(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the decor view into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
