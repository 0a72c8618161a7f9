/*
 * Robolectric tests that launch the SoundJokes activity and drive it through taps on list rows,
 * popup rows, tabs and buttons. They check the player, the favourites list, ringtone inserts,
 * saved preferences and started intents. start() clears the activity's static fields, makes every
 * shadow media player report a 200 ms sound, and then launches. row, tap and image scroll to a
 * row, click its buttons, and read which drawable resource an ImageView shows. Tests that relaunch
 * first call pause().stop().destroy() and null the favourites list, so that onCreate rebuilds it
 * from preferences.
 */
package net.dratatra.SoundJokes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.dratatra.SoundJokes.views.CheckListViewItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, driven through the activity and its own views as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class SoundJokesTest {
	/**
	 * Replaced on every launch(), so after a relaunch both fields refer to the new instance.
	 */
	private ActivityController<SoundJokes> controller;
	private SoundJokes activity;

	@Before
	public void start() {
		// The lists and player state are static, so each test starts as a fresh process would.
		SoundJokes.favouriteSoundsArrayList = null;
		SoundJokes.mediaPlayerState = false;
		SoundJokes.mediaPlayerSoundName = "";
		SoundJokes.selectedSoundID = -1;
		// The host's decoder: every sound lasts 200 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		launch();
	}

	private void launch() {
		// setup() runs create, start, resume and makes the activity visible, so lists and tabs are
		// laid out before any assertion.
		controller = Robolectric.buildActivity(SoundJokes.class).setup();
		activity = controller.get();
	}

	private View row(int listId, int position) {
		ListView list = activity.findViewById(listId);
		// Scrolling to the position and idling the main looper lay the row out. A ListView holds
		// only its visible rows, so the child index is the position minus the first visible one;
		// position 26 with 20 rows visible above it gives child 6.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private void tap(int position, int buttonId) {
		// Always acts on the sounds list, so positions are sound IDs in list order.
		row(R.id.topicsListView, position).findViewById(buttonId).performClick();
	}

	private int image(View row, int imageId) {
		// getCreatedFromResId gives the resource the drawable was loaded from, which lets checks
		// compare against R.drawable IDs.
		return shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	private List<String> favourites() {
		List<String> names = new ArrayList<>();
		// Reads the activity's static list directly, so it sees adds and deletes without going
		// through any adapter.
		for (CheckListViewItem item : SoundJokes.favouriteSoundsArrayList) {
			names.add(item.getName());
		}
		return names;
	}

	private Intent started() {
		// Each call takes the next queued intent and removes it, so consecutive calls return
		// intents in the order they were started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTopBarTabsSoundsAndRunsAdAndAnalytics() {
		TabHost tabHost = activity.findViewById(android.R.id.tabhost);
		assertEquals("tab1", tabHost.getCurrentTabTag());
		TextView tab2 = shadowOf(shadowOf(tabHost).getSpecByTag("tab2")).getIndicatorAsView().findViewById(R.id.tabIndicatorTextView);
		assertEquals("Favorites", tab2.getText().toString());
		// All 79 sounds are listed and the favourites list starts empty because start() cleared
		// it.
		assertEquals(79, ((ListView) activity.findViewById(R.id.topicsListView)).getAdapter().getCount());
		assertEquals(0, ((ListView) activity.findViewById(R.id.myDietsListView)).getAdapter().getCount());
		// The interstitial logs "show" only when the activity asks for it, so this proves the ad
		// was shown on start.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.startsWith("show")));
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg.startsWith("onStartSession"));

		// Pausing and stopping the activity must end the analytics session, so the last agent log
		// is an end.
		controller.pause().stop();
		List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("FlurryAgent");
		assertTrue(analytics.get(analytics.size() - 1).msg.startsWith("onEndSession"));
	}

	@Test
	public void playButtonPlaysStopsSwitchesAndResetsOnCompletion() {
		tap(0, R.id.item_play);
		assertTrue(SoundJokes.mediaPlayer.isPlaying());
		assertEquals("Babbling 1", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_action_pause, image(row(R.id.topicsListView, 0), R.id.item_play));

		// A second tap on the playing row stops it rather than restarting it.
		tap(0, R.id.item_play);
		assertFalse(SoundJokes.mediaPlayer.isPlaying());
		assertEquals(R.drawable.ic_action_play, image(row(R.id.topicsListView, 0), R.id.item_play));

		tap(0, R.id.item_play);
		// Starting another row switches the sound: the name changes and only the new row shows the
		// pause image.
		tap(5, R.id.item_play);
		assertEquals("Smoking", SoundJokes.mediaPlayerSoundName);
		assertEquals(R.drawable.ic_action_play, image(row(R.id.topicsListView, 0), R.id.item_play));
		assertEquals(R.drawable.ic_action_pause, image(row(R.id.topicsListView, 5), R.id.item_play));

		// Idling 300 ms passes the 200 ms sound length, so the completion callback runs and resets
		// both the state and the icon.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(SoundJokes.mediaPlayerState);
		assertEquals(R.drawable.ic_action_play, image(row(R.id.topicsListView, 5), R.id.item_play));
	}

	@Test
	public void leavingStopsOnlyAPlayingPlayerAndTheNextInstancePlays() {
		// A device's player may not be stopped unless it plays; ASSERT makes such a call throw here.
		shadowOf(SoundJokes.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		// The first instance is destroyed without having played; with ASSERT, an illegal stop
		// would throw here.
		controller.pause().stop().destroy();

		launch();
		tap(0, R.id.item_play);
		controller.pause().stop().destroy();
		launch();
		// ASSERT is set on whatever player SoundJokes.mediaPlayer holds after this launch, so the
		// tap below fails the test if it makes a call that is invalid in that player's state.
		shadowOf(SoundJokes.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		tap(5, R.id.item_play);
		assertTrue(SoundJokes.mediaPlayer.isPlaying());
	}

	@Test
	public void likeButtonAddsOnceAndUnlikeRemoves() {
		tap(5, R.id.item_like);
		assertEquals(R.drawable.ic_action_rate_on, image(row(R.id.topicsListView, 5), R.id.item_like));
		assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("Smoking"), favourites());

		tap(5, R.id.item_like);
		assertEquals(R.drawable.ic_action_rate_off, image(row(R.id.topicsListView, 5), R.id.item_like));
		assertEquals(List.of(), favourites());

		// Liking again after an unlike adds the sound back as a single entry.
		tap(5, R.id.item_like);
		assertEquals(List.of("Smoking"), favourites());
	}

	// The row's popup button, then a tap on the item at that position
	private PopupWindow quickAction(int position, int item) {
		tap(position, R.id.item_popup);
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		((ViewGroup) popup.getContentView()).getChildAt(item).performClick();
		return popup;
	}

	@Test
	public void quickActionShowsFourItemsAndAddsToFavouritesOnce() {
		tap(1, R.id.item_popup);
		ViewGroup items = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		String[] titles = {"Add to favorites", "Phone ringtone...", "Notification ringtone...", "Alarm ringtone..."};
		assertEquals(titles.length, items.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) items.getChildAt(i).findViewById(R.id.action_title)).getText().toString());
		}

		PopupWindow popup = quickAction(1, 0);
		// Choosing an action dismisses the popup.
		assertFalse(popup.isShowing());
		// Adding the same sound a second time through the menu leaves one entry.
		quickAction(1, 0);
		assertEquals(R.drawable.ic_action_rate_on, image(row(R.id.topicsListView, 1), R.id.item_like));
		assertEquals(List.of("Babbling 2"), favourites());
	}

	private byte[] asset(String name) throws Exception {
		try (InputStream in = activity.getAssets().open(name)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void quickActionRingtonesCopyRegisterAndSetTheirOwnType() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		String[] names = {"Clear throat 1", "Clear throat 2", "Cough 1"};
		String[] files = {"Clearthroat1.mp3", "Clearthroat2.mp3", "Cough1.mp3"};

		List<Uri> set = new ArrayList<>();
		for (int i = 0; i < types.length; i++) {
			// Rows 16 to 18 pair with menu rows 1 to 3 (phone, notification, alarm). The asset
			// number is the list position plus one: row 16, "Clear throat 1", must copy n17.mp3 to
			// SoundJokes/Clearthroat1.mp3 on external storage.
			quickAction(16 + i, 1 + i);
			File copy = new File(new File(Environment.getExternalStorageDirectory(), "SoundJokes"), files[i]);
			assertArrayEquals(asset("n" + (17 + i) + ".mp3"), Files.readAllBytes(copy.toPath()));

			List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
			// Only the newest insert belongs to this iteration; earlier ones come from previous
			// sounds.
			ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
			assertEquals(names[i], insert.getContentValues().getAsString(MediaStore.Audio.Media.TITLE));
			assertEquals(copy.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
			assertEquals("Sound Jokes", insert.getContentValues().getAsString(MediaStore.Audio.Media.ARTIST));
			assertEquals(names[i] + " is set as your default ringtone.", ShadowToast.getTextOfLatestToast());

			// Each branch sets its own type to the entry it registered, a new one each time.
			Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]);
			// The default URI must be a child of the collection the entry was inserted into, that
			// is, the insert URI followed by the new row's ID.
			assertTrue(uri.toString().startsWith(insert.getUri() + "/"));
			assertFalse(set.contains(uri));
			set.add(uri);
		}
	}

	@Test
	public void quickActionRingtoneWithoutExternalStorageCopiesToFilesDir() throws Exception {
		// External storage is never set to mounted here, so the activity reports that and copies
		// into its private files directory, setting the plain file URI as the ringtone.
		quickAction(16, 1);
		assertTrue(ShadowToast.showedToast("SD card is not mounted"));
		File copy = new File(activity.getFilesDir(), "Clearthroat1.mp3");
		assertArrayEquals(asset("n17.mp3"), Files.readAllBytes(copy.toPath()));
		assertEquals(Uri.fromFile(copy), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}

	@Test
	public void favouriteRowsPlayStopAndCheckedOnesAreDeleted() {
		// Liking rows 0 to 2 makes them favourites 0 to 2 in the same order.
		for (int position = 0; position < 3; position++) {
			tap(position, R.id.item_like);
		}
		ListView list = activity.findViewById(R.id.myDietsListView);
		// A click on a favourites row toggles play for that sound, just as the play button does in
		// the sounds list.
		list.performItemClick(row(R.id.myDietsListView, 1), 1, 1);
		assertEquals("Babbling 2", SoundJokes.mediaPlayerSoundName);
		assertTrue(SoundJokes.mediaPlayer.isPlaying());
		assertEquals(R.drawable.ic_action_pause, image(row(R.id.myDietsListView, 1), R.id.check_item_play));
		list.performItemClick(row(R.id.myDietsListView, 1), 1, 1);
		assertFalse(SoundJokes.mediaPlayer.isPlaying());
		assertEquals(R.drawable.ic_action_play, image(row(R.id.myDietsListView, 1), R.id.check_item_play));

		row(R.id.myDietsListView, 0).findViewById(R.id.check_item_check).performClick();
		row(R.id.myDietsListView, 2).findViewById(R.id.check_item_check).performClick();
		// Delete removes every checked favourite and clears the like icon on the matching sound
		// rows, keeping only the unchecked Babbling 2.
		activity.findViewById(R.id.tab2_deleteButton).performClick();
		assertEquals(List.of("Babbling 2"), favourites());
		assertEquals(R.drawable.ic_action_rate_off, image(row(R.id.topicsListView, 0), R.id.item_like));
		assertEquals(R.drawable.ic_action_rate_off, image(row(R.id.topicsListView, 2), R.id.item_like));
		assertEquals(R.drawable.ic_action_rate_on, image(row(R.id.topicsListView, 1), R.id.item_like));

		// The last favourite is deleted while it plays, then its sound ends.
		list.performItemClick(row(R.id.myDietsListView, 0), 0, 0);
		row(R.id.myDietsListView, 0).findViewById(R.id.check_item_check).performClick();
		activity.findViewById(R.id.tab2_deleteButton).performClick();
		// The player still finishes after its row is gone, and completion must still reset the
		// state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(SoundJokes.mediaPlayerState);
	}

	@Test
	public void favouritesAreSavedOnDestroyAndRestoredLiked() {
		tap(5, R.id.item_like);
		tap(26, R.id.item_like);
		controller.pause().stop().destroy();
		// Favourites are saved on destroy as their sound IDs in list order: Smoking is 5 and Fart
		// 1 is 26.
		assertEquals("[5,26]", activity.getPreferences(Context.MODE_PRIVATE).getString("favorites", null));

		SoundJokes.favouriteSoundsArrayList = null;
		launch();
		assertEquals(List.of("Smoking", "Fart 1"), favourites());
		assertEquals(R.drawable.ic_action_rate_on, image(row(R.id.topicsListView, 26), R.id.item_like));
		assertEquals(2, ((ListView) activity.findViewById(R.id.myDietsListView)).getAdapter().getCount());
	}

	@Test
	public void restoreSkipsUnknownIdsAndEmptyLists() {
		controller.pause().stop().destroy();
		// 9966 is the ID getSoundID gives a name not in the list (see the last test), so a stored
		// 9966 must be skipped while 26 is restored.
		activity.getPreferences(Context.MODE_PRIVATE).edit().putString("favorites", "[9966,26]").commit();
		SoundJokes.favouriteSoundsArrayList = null;
		launch();
		assertEquals(List.of("Fart 1"), favourites());

		controller.pause().stop().destroy();
		// An empty stored array must give an empty favourites list, not an error.
		activity.getPreferences(Context.MODE_PRIVATE).edit().putString("favorites", "[]").commit();
		SoundJokes.favouriteSoundsArrayList = null;
		launch();
		assertEquals(List.of(), favourites());
	}

	@Test
	public void aboutDialogOpensMoreAppsAndSite() {
		activity.findViewById(R.id.about_btn).performClick();
		assertEquals(activity.getString(R.string.about_title), shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.moreBtn).performClick();
		// started() takes intents in order, so the first is the more-apps link and the second is
		// the site link.
		assertEquals(Uri.parse(activity.getString(R.string.about_moreapps_url)), started().getData());
		ShadowDialog.getLatestDialog().findViewById(R.id.about_logo).performClick();
		assertEquals(Uri.parse(activity.getString(R.string.about_site_url)), started().getData());
	}

	@Test
	public void shareOpensChooserForPlainTextMessage() {
		activity.findViewById(R.id.topShareBtn).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(activity.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the message and the app URL joined with no separator.
		assertEquals(activity.getString(R.string.share_message) + activity.getString(R.string.app_url), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensAppUrl() {
		activity.findViewById(R.id.topRateBtn).performClick();
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.app_url)), rate.getData());
	}

	// Sound IDs: the list order, the names and the asset numbers must agree.
	@Test
	public void soundIdsAndNamesAreInverseOverTheList() {
		assertEquals(79, SoundJokes.soundsArrayList.size());
		for (int id = 0; id < SoundJokes.soundsArrayList.size(); id++) {
			String name = SoundJokes.soundsArrayList.get(id).getName();
			assertEquals(name, SoundJokes.getSoundNameByID(id));
			assertEquals(id, SoundJokes.getSoundID(name));
		}
		// Names not in the list map to 9966, and IDs outside 0 to 78 map to an empty name.
		assertEquals(9966, SoundJokes.getSoundID("Babbling"));
		assertEquals("", SoundJokes.getSoundNameByID(79));
		assertEquals("", SoundJokes.getSoundNameByID(-1));
	}
}
