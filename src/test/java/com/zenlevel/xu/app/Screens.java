package com.zenlevel.xu.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.standin.ApiStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import liu.west.com.photopicker.PickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helpers: start screens as the app does, tap and read them, wait for the API stand-in's answers and
 * toasts, draw a screen.
 */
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

    /**
     * The intent as the started screen receives it: Android parcels an intent on its way, so the started screen gets
     * its own copies of the extras (Robolectric hands over the sender's objects themselves).
     */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, delivered(intent)).setup().get();
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown texts under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        visibleTexts(root, out);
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

    public static CustomApplication application() {
        return (CustomApplication) RuntimeEnvironment.getApplication();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run a frame, so lists lay out their new rows. */
    public static void settle() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under the view that shows the text, or null. */
    public static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a finger on the shown text taps: the nearest view from the text up that takes clicks. */
    public static View clickable(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown: " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The row at that position, scrolled into view if need be. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            waitFor("row " + position, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return list.findViewHolderForAdapterPosition(position) != null;
            });
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag on the refresh layout: dy > 0 pulls down, dy < 0 pulls up. */
    public static void drag(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        int step = dy > 0 ? 30 : -30;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + step, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + step + dy / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, y + step + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + step + dy, 0));
    }

    /** How many requests the stand-in has had to the path. */
    public static int count(ApiStandIn standIn, String path) {
        int n = 0;
        for (ApiStandIn.Call call : standIn.calls()) {
            if (call.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Waits until a toast with the text has been shown. */
    public static void waitToast(final String text) throws Exception {
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Runs the photo picker stand-in that the screen started and hands its result back. */
    public static void pick(final Activity screen) throws Exception {
        waitFor("the picker to open", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), started.intent.getComponent().getClassName());
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, started.intent).setup().get();
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Copies a folder of stand-in answers (e.g. stubs/api) into another, replacing what is there. */
    public static void copyTree(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copyTree(file, target);
            } else {
                Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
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
