/*
 * Launches whatever activity the manifest declares as launcher, found through the package manager
 * rather than by naming a class. It runs that activity through setup, prints its class, the two
 * tab titles with the current one marked, and the number of sounds listed, then destroys it.
 */
package net.dratatra.SoundJokes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric is the app's host here. Run by the README's start command, not by the
 * tests (its name matches none of surefire's default patterns). It starts the manifest's launcher
 * activity, prints what the main screen shows, and finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest must declare a main launcher activity; otherwise this is null and the next
		// line throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

		// The launch intent is passed on, so the activity's getIntent() sees the same intent a
		// home-screen start would give it.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		Activity activity = controller.get();
		System.out.println("Started " + launcher.getName());

		TabHost tabHost = activity.findViewById(android.R.id.tabhost);
		for (String tag : new String[] {"tab1", "tab2"}) {
			TextView title = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getIndicatorAsView().findViewById(R.id.tabIndicatorTextView);
			// Prints, for example, "Tab tab2: Favorites", adding " (shown)" only for the current
			// tab, which is tab1 after launch.
			System.out.println("Tab " + tag + ": " + title.getText() + (tag.equals(tabHost.getCurrentTabTag()) ? " (shown)" : ""));
		}
		ListView sounds = activity.findViewById(R.id.topicsListView);
		System.out.println("Sounds listed: " + sounds.getAdapter().getCount());

		// Tearing down runs onPause, onStop and onDestroy, so the end-of-session and save steps
		// also run.
		controller.pause().stop().destroy();
	}
}
