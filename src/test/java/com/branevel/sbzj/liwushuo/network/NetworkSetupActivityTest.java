/*
 * Checks one thing: the network setup screen, once created, shows the no-internet message in its
 * navigation title view.
 */
package com.branevel.sbzj.liwushuo.network;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.branevel.sbzj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkSetupActivityTest {

    @Test
    public void titleBarSaysThereIsNoInternet() {
        // setupActivity takes the activity through creation to resume.
        NetworkSetupActivity activity = Robolectric.setupActivity(NetworkSetupActivity.class);
        assertEquals("未连接到互联网", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
    }
}
