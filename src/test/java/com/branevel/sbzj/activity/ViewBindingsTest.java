/*
 * Checks the generated view bindings of three activities and a shop fragment. Every declared View
 * field must be filled, every view with a click listener must reach its handler, and unbinding
 * must clear the fields exactly once. The recording subclasses push each clicked id onto a shared
 * static list, so the expected number of clickable views must also equal the number of recorded
 * clicks.
 */
package com.branevel.sbzj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.branevel.sbzj.R;
import com.branevel.sbzj.fragments.ShopFragment;
import com.branevel.sbzj.fragments.ShopFragment_ViewBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /**
     * Static so the recording subclasses can reach it; because all tests share it, each check
     * clears it first.
     */
    static final List<Integer> clicks = new ArrayList<>();

    /**
     * Its handler takes no view, so it records tv_left; this screen is expected to have exactly
     * one clickable view.
     */
    public static class RecordingPdd extends PddActivity {
        @Override
        public void onViewClicked() {
            clicks.add(R.id.tv_left);
            super.onViewClicked();
        }
    }

    public static class RecordingJdDetails extends JdDetailsActivity {
        @Override
        public void onViewClicked(View view) {
            clicks.add(view.getId());
            super.onViewClicked(view);
        }
    }

    public static class RecordingPddDetails extends PddDetailsActivity {
        @Override
        public void onViewClicked(View view) {
            clicks.add(view.getId());
            super.onViewClicked(view);
        }
    }

    /**
     * Doesn't call super, so only the binding's click routing is exercised.
     */
    public static class RecordingShop extends ShopFragment {
        @Override
        public void onViewClicked(View view) {
            clicks.add(view.getId());
        }
    }

    /** The View fields that cls declares, read from target. */
    private static List<Object> viewFields(Class<?> cls, Object target) throws Exception {
        List<Object> values = new ArrayList<>();
        // getDeclaredFields covers only cls itself. That is why callers pass the screen class and
        // not the recording subclass, which declares no views.
        for (Field field : cls.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                values.add(field.get(target));
            }
        }
        return values;
    }

    /** Clicks every view under root that has a click listener, the back view last; returns how many. */
    private static int clickAll(View root, List<View> found) {
        // Walks depth-first, adding a parent before its children. It only collects views, and the
        // count it returns is the whole size of found.
        if (root.hasOnClickListeners()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickAll(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found.size();
    }

    private static void clickEach(List<View> views) {
        // List.sort is stable and false orders before true, so tv_left views move to the end while
        // the rest keep tree order. After all clicks, the activity is expected to be finishing.
        views.sort((a, b) -> Boolean.compare(a.getId() == R.id.tv_left, b.getId() == R.id.tv_left));
        for (View view : views) {
            view.performClick();
            // Runs the main-looper work posted by each click before the next click.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void checkBindingsAndUnbind(Class<?> cls, Object target, Unbinder unbinder) throws Exception {
        for (Object value : viewFields(cls, target)) {
            assertNotNull(value);
        }
        // After unbind every field must be null, and a second unbind must throw
        // IllegalStateException.
        unbinder.unbind();
        for (Object value : viewFields(cls, target)) {
            assertNull(value);
        }
        try {
            unbinder.unbind();
            fail("second unbind");
        } catch (IllegalStateException expected) {
            // bindings already cleared
        }
    }

    private void checkActivity(Class<? extends android.app.Activity> recording, Class<?> screen, int clickViews) throws Exception {
        clicks.clear();
        android.app.Activity activity = Robolectric.setupActivity(recording);
        List<View> clickable = new ArrayList<>();
        assertEquals(clickViews, clickAll(activity.findViewById(android.R.id.content), clickable));
        clickEach(clickable);
        assertEquals(clickViews, clicks.size());
        assertTrue(activity.isFinishing());
        // Makes a second binding through the constructor of the generated <screen>_ViewBinding
        // class that takes the screen, only to get an Unbinder for the checks.
        Unbinder unbinder = (Unbinder) Class.forName(screen.getName() + "_ViewBinding").getConstructor(screen).newInstance(activity);
        checkBindingsAndUnbind(screen, activity, unbinder);
    }

    @Test
    public void activitiesBindEveryFieldAndClick() throws Exception {
        checkActivity(RecordingPdd.class, PddActivity.class, 1);
        checkActivity(RecordingJdDetails.class, JdDetailsActivity.class, 15);
        checkActivity(RecordingPddDetails.class, PddDetailsActivity.class, 15);
    }

    @Test
    public void shopFragmentBindsEveryFieldAndClick() throws Exception {
        clicks.clear();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ShopFragment shop = new RecordingShop();
        // commitNow attaches the fragment at once, so its view exists for the walk.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        List<View> clickable = new ArrayList<>();
        assertEquals(5, clickAll(shop.getView(), clickable));
        clickEach(clickable);
        assertEquals(5, clicks.size());
        checkBindingsAndUnbind(ShopFragment.class, shop, new ShopFragment_ViewBinding(shop, shop.getView()));
    }
}
