/*
 * Checks how ImageViewPagerAdapter sizes its pages, using blank PNG files of chosen sizes written
 * to a temporary folder. Each show() makes a fresh activity and pager and waits until every page
 * has a drawable. With screen width w, a 2w by w picture gives a page w wide and w/2 high, and a
 * pager just as tall. A 4w by w picture expects a page 2w/5 high. For a pair whose heights scale
 * to about w/2 and 3w, the pager is w tall.
 */
package com.branevel.sbzj.liwushuo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.branevel.sbzj.host.App;
import com.branevel.sbzj.liwushuo.utils.UIScreen;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewPagerAdapterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String picture(int width, int height) throws Exception {
        // Named by size, since newFile throws when a name is reused within one test.
        File file = folder.newFile(width + "x" + height + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /** Shows the pictures in a pager and returns the pager once every page has its picture. */
    private ViewPager show(App app, String... pictures) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new ImageViewPagerAdapter<String>(activity, new ArrayList<>(Arrays.asList(pictures))));
        app.settle();
        // Also waits on the page count, because with no pages yet the drawable loop passes
        // trivially.
        assertTrue(app.waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return pager.getChildCount() == pictures.length;
        }, 10000));
        return pager;
    }

    @Test
    public void pagesTakeTheTallestPictureScaledToTheScreenWidthAtMost() throws Exception {
        App app = new App();
        // The screen width is a static field that must already be set by this point.
        int width = UIScreen.screenWidth;
        assertTrue(width > 0);
        ViewPager wide = show(app, picture(width * 2, width));
        assertEquals(width, wide.getChildAt(0).getLayoutParams().width);
        assertEquals(width / 2, wide.getChildAt(0).getLayoutParams().height);
        assertEquals(width / 2, wide.getLayoutParams().height);

        ViewPager banner = show(app, picture(width * 4, width));
        assertEquals(width * 2 / 5, banner.getChildAt(0).getLayoutParams().height);

        ViewPager tall = show(app, picture(width * 2, width + 2), picture(width, width * 3));
        assertEquals(width, tall.getLayoutParams().height);
    }
}
