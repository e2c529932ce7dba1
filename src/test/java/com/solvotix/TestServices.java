package com.solvotix;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the system's part for services, which Robolectric doesn't run: each service the app asked
 * to start is created once and gets onStartCommand for every start, and is listed as running
 * (ActivityManager.getRunningServices) until the app stops it.
 */
public final class TestServices {
    private static Application app;
    private static final Map<String, ServiceController<? extends Service>> running = new LinkedHashMap<>();

    private TestServices() {
    }

    /** Runs the starts and stops the app asked for since the last call; returns the number of starts. */
    public static int run() {
        Application current = RuntimeEnvironment.getApplication();
        if (current != app) {
            app = current;
            running.clear();
        }
        for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> c = running.remove(stop.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        int started = 0;
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; started++) {
            String name = start.getComponent().getClassName();
            ServiceController<? extends Service> c = running.get(name);
            if (c == null) {
                try {
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                running.put(name, c);
            }
            c.withIntent(start).startCommand(0, started + 1);
        }
        for (String name : new ArrayList<>(running.keySet())) {
            if (shadowOf(running.get(name).get()).isStoppedBySelf()) {
                running.remove(name).destroy();
            }
        }
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (String name : running.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app.getPackageName(), name);
            infos.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
        return started;
    }
}
