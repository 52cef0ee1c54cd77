package com.branevel.sbzj.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of running the app under Robolectric, as the system does on a device: it starts
 * the activities that the app starts, stops and destroys those that finish, hands their results back,
 * and lets the clock run while the app waits for replies. Used by the start command and the tests.
 */
public class App {

    static {
        // On a device Retrofit finds Android and hands its callbacks to the main thread; its
        // platform is chosen once, from the VM's name.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, App.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Activity requester, Intent intent) {
            this.controller = controller;
            this.requester = requester;
            this.intent = intent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Every intent the app has started, in order, including those no activity of the app answers. */
    public final List<Intent> started = new ArrayList<>();

    public Activity start(Intent intent) {
        launch(intent, null);
        settle();
        return top();
    }

    public Activity start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity on top, or null when the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity requester) {
        started.add(intent);
        if (intent.getComponent() == null) {
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true, App.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        if (requester != null) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), requester, intent));
    }

    /** Runs what is due, starts what the app started and closes what it finished, until nothing changes. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                launch(next, top());
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.controller.get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    private void close(int index) {
        Entry entry = stack.remove(index);
        boolean wasTop = index == stack.size();
        Activity finished = entry.controller.get();
        entry.controller.pause().stop().destroy();
        if (!wasTop || stack.isEmpty()) {
            return;
        }
        Entry below = stack.get(stack.size() - 1);
        if (below.controller.get() == entry.requester) {
            try {
                shadowOf(entry.requester).receiveResult(entry.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result goes back
            }
        }
        below.controller.start().resume();
    }

    /** Lets the clock run with real time until the condition holds; false when it did not in time. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pass(20);
        }
    }

    /** Lets ms of time pass, on the clock and in real time, so replies can arrive. */
    public void pass(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** A finger drawn down the view from its top. */
    public static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 410, 0));
    }

    /** The codes the replacement server has sent to this phone, oldest first. */
    public static List<String> codesSentTo(String phone) {
        List<String> codes = new ArrayList<>();
        try {
            Matcher m = Pattern.compile("(?:SMS|Voice) code for " + Pattern.quote(phone) + ": (\\d+)")
                    .matcher(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.log"))), StandardCharsets.UTF_8));
            while (m.find()) {
                codes.add(m.group(1));
            }
        } catch (IOException | NullPointerException e) {
            // no server log: no codes
        }
        return codes;
    }
}
