/*
 * Robolectric tests of the main screen. The first test builds the activity, drains the main looper
 * and checks the tab strip against the pager, then registers an EventBus subscriber around one tab
 * selection to capture what is posted. The second test shows the privacy tip on a first launch and
 * checks that its answer is stored in SPUtils, so a second launch shows nothing. It then clears
 * that store to see the other button finish the activity.
 */
package com.dc.tc101_ancel.mvp.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.SPUtils;
import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.model.Constants;
import com.dc.tc101_ancel.mvp.model.Events;
import com.dc.tc101_ancel.mvp.model.MsgEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static class Subscriber {
        final List<MsgEvent<?>> posted = new ArrayList<>();

        @Subscribe
        public void onMsgEvent(MsgEvent<?> event) {
            posted.add(event);
        }
    }

    @Test
    public void startsWithItsTabsTheLiveCameraFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted main-thread work, so the pager's first fragment is attached and resumed
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.binding.tabLayout;
        assertTrue(tabs.getTabCount() >= 1);
        TextView firstLabel = tabs.getTabAt(0).getCustomView().findViewById(R.id.n7);
        assertEquals(activity.getString(R.string.tab_camera), firstLabel.getText().toString());
        // Each tab maps to one pager page, so the tab count and the adapter's item count must
        // agree.
        assertEquals(tabs.getTabCount(), activity.binding.viewPager.getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isResumed());

        // leaving the camera tab is announced with the tab's position
        Subscriber subscriber = new Subscriber();
        List<MsgEvent<?>> posted = subscriber.posted;
        // Registration brackets only the select call, so posted holds just what that selection
        // sent; unregistering keeps this subscriber off the shared default bus in later tests.
        EventBus.getDefault().register(subscriber);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        EventBus.getDefault().unregister(subscriber);
        assertEquals(Events.TABLE_ITEM_UPDATE, posted.get(0).getType());
        // With four tabs, for example, the last index is 3, and that same number is both the
        // event's data and the pager's current item.
        assertEquals(tabs.getTabCount() - 1, posted.get(0).getData());
        assertEquals(tabs.getTabCount() - 1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void privacyTipIsAskedOnceAndDecliningCloses() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.i6).performClick();
        assertFalse(tip.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean(Constants.FIRST_TIP_PRIVACY));
        first.pause().stop().destroy();

        // After the first instance is torn down and ShadowDialog is reset, any dialog seen next
        // can only come from the second launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The flag stored by the first run is what keeps the tip from showing here.
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the SPUtils store makes the next launch look like a first run again, so the tip
        // returns for the decline path.
        SPUtils.getInstance().clear();
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.M2).performClick();
        assertTrue(declined.isFinishing());
    }
}
