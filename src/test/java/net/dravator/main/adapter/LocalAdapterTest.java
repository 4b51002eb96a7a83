/*
 * Robolectric tests for LocalAdapter's area and app list. The adapter is filled from lenient JSON,
 * and HTTP is routed through the in-process MainService. The tests check the group and child
 * views, a switch to an app using the server's params, and the launch of other apps. A click on an
 * app with isTurn 0 is expected to finish the screen and later restart FragmentHomeActivity, while
 * isTurn 1 is expected to open the app's package or its store URL.
 */
package net.dravator.main.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import net.dravator.d0956.R;
import net.dravator.main.activity.FragmentHomeActivity;
import net.dravator.main.entitiy.LocalItemEntity;
import net.dravator.temp.data.GsonTools;
import net.dravator.temp.data.TempHttpParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.MainService;

@RunWith(RobolectricTestRunner.class)
public class LocalAdapterTest {

    /**
     * A plain Activity whose shadow records the activities it starts and whether it is finishing.
     */
    private Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    private LocalAdapter adapter = new LocalAdapter(screen);

    @BeforeClass
    public static void startServer() throws Exception {
        // The proxy properties send the JDK's plain http connections to MainService whatever host
        // the URL names; start(0) binds a free port, and getPort() reads which one.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + MainService.start(0).getAddress().getPort());
    }

    @Before
    public void setUp() {
        // appConfing is static, so without this reset one test's switch would leak into the next.
        Arrays.fill(TempHttpParams.appConfing, null);
        // One area, 广西, holding four apps: 0 has a name and appSign nanning; 1 has only appSign
        // nowhere; 2 has isTurn 1, com.example.maps and a store URL; 3 has isTurn 1 and
        // net.dravator.d0956, the test's own R package.
        adapter.addAll(new ArrayList<LocalItemEntity>(Arrays.asList(GsonTools.getObject("[{areaName: '广西', appList: ["
                + "{appName: '南宁通', appSign: 'nanning'}, {appSign: 'nowhere'}, {appName: '地图', isTurn: 1,"
                + "bundleAndroid: 'com.example.maps', androidStoreUrl: 'market://maps'}, {isTurn: 1, bundleAndroid: 'net.dravator.d0956'}]}]",
                LocalItemEntity[].class))), true);
    }

    @Test
    public void listsAreasAndTheirApps() {
        // Group 0 is drawn expanded with no convertView, then the same view is rebound collapsed,
        // so icon must change from the open drawable to the close one.
        View area = adapter.getGroupView(0, true, null, null);
        ImageView icon = area.findViewById(R.id.ivLocalAreaIcon);
        assertEquals("广西", ((TextView) area.findViewById(R.id.tvLocalAreaName)).getText().toString());
        assertEquals(R.drawable.local_item_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        adapter.getGroupView(0, false, area, null);
        assertEquals(R.drawable.local_item_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("地图", ((TextView) child(2).findViewById(R.id.tvLocalAppName)).getText().toString());
        adapter.clear();
        assertEquals(0, adapter.getGroupCount());
    }

    @Test
    public void switchesToALocalAppWithItsServerParams() throws Exception {
        // App 0 has isTurn 0, so the screen finishes at once, but the restart comes only after the
        // server reply, hence awaitStart.
        child(0).performClick();
        assertTrue(screen.isFinishing());
        Intent restart = awaitStart();
        assertEquals(FragmentHomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("南宁通", restart.getStringExtra("appName"));
        // The values the stub server sends for appSign nanning, in the adapter's slot order; slots
        // the reply does not fill stay null.
        assertArrayEquals(new String[]{"http://nanning.example/api/", "12", "101300101", "nnmap",
                "http://nanning.example/app", "wxnn", null, null, "http://weibo.example/nn", null,
                "http://nanning.example/reg", "45", "http://nanning.example/about", "1", null, "nnkey"},
                TempHttpParams.appConfing);
    }

    @Test
    public void switchChangesNothingOfflineOrForAnAppTheServerDoesNotKnow() throws Exception {
        // appSign nowhere gets {"data": null}, and app 0 is then clicked with no active network;
        // neither click may start anything or fill appConfing.
        child(1).performClick();
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        child(0).performClick();
        assertNull(awaitStart());
        assertArrayEquals(new String[16], TempHttpParams.appConfing);
    }

    @Test
    public void jumpsToTheInstalledAppElseToItsStorePage() {
        child(2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("market://maps", shadowOf(screen).getNextStartedActivity().getDataString());
        child(3).performClick();
        assertEquals(FragmentHomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private View child(int position) {
        return adapter.getChildView(0, position, false, null, null);
    }

    private Intent awaitStart() throws InterruptedException {
        // Polls up to 40 times, 50 ms apart (about 2 s), running queued main-looper tasks after
        // each sleep; peek leaves the intent in place, and get takes it or gives null if none
        // came.
        for (int i = 0; i < 40 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return shadowOf(screen).getNextStartedActivity();
    }
}
