// The start command's host (not a test of the app): plays the phone's part under Robolectric.
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solvotix.TestServer;
import com.solvotix.TestServices;
import com.solvotix.common.component.Url;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts stubs/server, launches the launcher activity found through the manifest, lets the looper
 * run, starts each activity and service the app asks for, and for each screen prints its visible
 * texts and saves a screenshot under target/. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() {
        TestServer.start();
        System.out.println("server: " + Url.baseUrl);
    }

    private Activity current;
    private int shots;
    private String last = "";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        long seconds = Long.getLong("start.seconds", 8);
        for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            if (TestServices.run() > 0) System.out.println("service started");
            snapshot();
        }
    }

    /** A new screen: an activity or a fragment resumed, or what the current one shows changed. */
    private void snapshot() {
        try {
            String texts = String.join(" | ", texts());
            if (!texts.equals(last)) {
                last = texts;
                screen();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            current = activity;
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                                snapshot();
                            }
                        }, true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = activity;
            snapshot();
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void screen() throws Exception {
        String name = current.getClass().getSimpleName();
        System.out.println("== screen " + shots + ": " + name);
        for (String t : texts()) System.out.println("   " + t);
        View root = current.getWindow().getDecorView();
        DisplayMetrics metrics = current.getResources().getDisplayMetrics();
        int w = metrics.widthPixels, h = metrics.heightPixels;
        for (View view : roots()) {
            if (view.getWidth() == 0 || view.isLayoutRequested()) {
                int spec = View.MeasureSpec.AT_MOST;
                view.measure(View.MeasureSpec.makeMeasureSpec(w, view == root ? View.MeasureSpec.EXACTLY : spec),
                        View.MeasureSpec.makeMeasureSpec(h, view == root ? View.MeasureSpec.EXACTLY : spec));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View view : roots()) {
            canvas.save();
            if (view != root) canvas.translate((w - view.getWidth()) / 2f, (h - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "screen-" + shots++ + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private List<String> texts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (View view : roots()) collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Every window's root view (the activity's, then dialogs and other windows on top). */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(instance));
        View decor = current.getWindow().getDecorView();
        roots.remove(decor);
        roots.add(0, decor);
        roots.removeIf(v -> v != decor && v.getContext() instanceof Activity && v.getContext() != current);
        return roots;
    }
}
