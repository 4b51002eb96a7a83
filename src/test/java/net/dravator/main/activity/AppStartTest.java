/*
 * Starts FragmentHomeActivity with appName 南宁通 and checks that the title shows it. It also checks
 * that UIApplication.application is the running application, which holds only after
 * UIApplication.onCreate has run for it.
 */
package net.dravator.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import net.dravator.temp.application.UIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsTitledWithTheGivenAppName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class)
                .putExtra("appName", "南宁通");
        // setup() takes the activity through create, start and resume.
        FragmentHomeActivity home = Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), UIApplication.application);
        assertEquals("南宁通", home.getTitle().toString());
    }
}
