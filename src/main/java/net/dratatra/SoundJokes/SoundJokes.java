/*
 * Runs a two-tab sound board. The first tab lists a fixed catalog of 79 sounds, and a long-press
 * style quick-action menu either likes the sound selected by selectedSoundID or copies its asset
 * to storage and sets it as the default phone ringtone, notification or alarm sound. The second
 * tab lists the liked sounds, plays them through one static MediaPlayer, and lets checked rows be
 * deleted. A sound's catalog index is its id throughout: getSoundNameByID and getSoundID translate
 * between index and name, and the asset file is "n" followed by index plus one. Favourites persist
 * as a bracketed, comma-separated list of ids in the activity's preferences. They are restored
 * during onCreate after the catalog exists and saved in onDestroy. Most state is static, so it
 * outlives one instance of the activity, and onCreate and onDestroy both manage the shared player
 * and its flags.
 */
package net.dratatra.SoundJokes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.dratatra.SoundJokes.views.ActionItem;
import net.dratatra.SoundJokes.views.CheckListViewAdapter;
import net.dratatra.SoundJokes.views.CheckListViewItem;
import net.dratatra.SoundJokes.views.CustomListViewAdapter;
import net.dratatra.SoundJokes.views.CustomListViewItem;
import net.dratatra.SoundJokes.views.QuickAction;

public class SoundJokes extends Activity {
	
	/**
	 * Rows of the favourites tab. It stays null until restoreUserFavorites finds saved ids or
	 * onCreate creates an empty list, and the like action, the delete button and saveUserFavorites
	 * all read or change this same list object.
	 */
	public static ArrayList<CheckListViewItem> favouriteSoundsArrayList = null;
	public static ArrayAdapter<CheckListViewItem> favouriteSoundsArrayAdapter = null;
	/**
	 * Catalog rows in id order: the row at index i has the name getSoundNameByID(i), and its audio
	 * is the asset "n" + (i + 1) + ".mp3", so index 5 is "Smoking" in n6.mp3.
	 */
	public static ArrayList<CustomListViewItem> soundsArrayList;
	public static ArrayAdapter<CustomListViewItem> soundsArrayAdapter;
	public static ListView soundsListView;
	public static ListView favouriteSoundsListView;
	
	/**
	 * One player shared by every instance. onCreate releases any player left by an earlier
	 * instance and creates a new one, and the favourites click handler reuses it for each sound.
	 */
	public static MediaPlayer mediaPlayer = null;
	/**
	 * True from start until completion, a stop in the click handler, or onDestroy. onDestroy
	 * relies on it, because stop is only called while a sound is playing.
	 */
	public static boolean mediaPlayerState = false;
	/**
	 * Name of the sound now playing, or empty while idle; it is set and cleared together with
	 * mediaPlayerState.
	 */
	public static String mediaPlayerSoundName = "";
	
	public static QuickAction quickAction;
	/**
	 * Catalog index the quick-action menu works on. Each action branch checks for -1 before using
	 * it, and within this class it is only ever given its initial value.
	 */
	public static int selectedSoundID = -1;

	/**
	 * Action ids given to the four ActionItems and compared in the quick-action handler. Only
	 * their distinctness matters.
	 */
	private static final int ID_LIKE            = 1;
	private static final int ID_RINGTONE_PHONE  = 2;
	private static final int ID_RINGTONE_NOTIFY = 3;
	private static final int ID_RINGTONE_ALARM  = 4;	
	/**
	 * Reassigned by every loadSettings and saveSettings call instead of being set once.
	 */
	private SharedPreferences settings;
		
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order: ad request, header buttons, tabs, catalog list,
        // quick-action menu, restoring favourites, favourites list and handlers, and finally the
        // player.
        super.onCreate(savedInstanceState);
        
		this.setContentView(R.layout.main_screen);
		
		//checking whether the network is up or not
		if (isNetworkAvailable() == true) {
			// The interstitial is requested only when isNetworkAvailable reports a network. It is
			// shown as soon as it loads, and a failed load is ignored, so the screen works without
			// an ad.
			final InterstitialAd interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.app_ads_admob_id));
			
			interstitialAd.setAdListener(new AdListener(){
				public void onAdLoaded() {
			        if (interstitialAd.isLoaded()) {
			            interstitialAd.show();
			        }
				}

				public void onAdFailedToLoad(int errorCode) {	}
			});
			
			// Registering the emulator as a test device makes runs there receive test ads instead
			// of live ones.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			interstitialAd.loadAd(adRequest);		
		}
		
		//Button click for About Window
		ImageButton aboutIMGButton = (ImageButton) findViewById(R.id.about_btn);
		
		//Listening for click	
		aboutIMGButton.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
				// A new dialog is built on every tap. Its two buttons open URLs taken from string
				// resources in a viewer chosen by the system.
				final Dialog dialog = new Dialog(SoundJokes.this);
				dialog.setContentView(R.layout.about);
		        dialog.setCancelable(true);
		        dialog.setTitle(getResources().getString(R.string.about_title));
		     
		        // MORE button function...
		        Button btnMoreApps = (Button) dialog.findViewById(R.id.moreBtn);
		        // if button is clicked, open the more apps url...
		        btnMoreApps.setOnClickListener(new View.OnClickListener() {
                    @Override
                        public void onClick(View v) {
				        String rate_url = getResources().getString(R.string.about_moreapps_url);
			        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rate_url)));
                    }
        		});	        
		        
	        	// LOGOTYPE button function...
	        	ImageButton btnLogo = (ImageButton) dialog.findViewById(R.id.about_logo);
	        	// if button is clicked, open the site url...
	        	btnLogo.setOnClickListener(new View.OnClickListener() {
	        		@Override
	        		public void onClick(View v) {
	        			String url = getResources().getString(R.string.about_site_url);
	        			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	        		}
	        	});
	        	dialog.show();
            }	
		});		

        //Button click for Share Window
		ImageButton shareIMGButton = (ImageButton) findViewById(R.id.topShareBtn);
		
        //Listening for click	
		shareIMGButton.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
				// Opens the system share chooser; share_wnd builds the text.
				share_wnd();
            }
		});
		
		ImageButton rateIMGButton = (ImageButton) findViewById(R.id.topRateBtn);
		
		rateIMGButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        // Opens the app_url resource, the same URL that share_wnd appends to the share
		        // message.
		        String rate_url = getResources().getString(R.string.app_url);
	        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rate_url)));
		    }			
		});		
		
		TabHost tabHost=(TabHost)findViewById(android.R.id.tabhost);
        // setup must run before any addTab when the TabHost is found by id rather than hosted by a
        // TabActivity.
        tabHost.setup();        
               
        LayoutInflater inflater = LayoutInflater.from(this);
		
        // Both tabs inflate the same indicator layout and only change its text. The tab contents
        // are the existing child views tab1 and tab2 of main_screen.
        TabHost.TabSpec tabSpec=tabHost.newTabSpec("tab1");
        View tab_header_view1 = inflater.inflate(R.layout.tab_indicator, null);
        TextView tv1 = (TextView) tab_header_view1.findViewById(R.id.tabIndicatorTextView);
        tv1.setText(getString(R.string.tab1_title));
        tabSpec.setIndicator(tab_header_view1);
        tabSpec.setContent(R.id.tab1);
		tabHost.addTab(tabSpec);
        
        tabSpec=tabHost.newTabSpec("tab2");
        View tab_header_view2 = inflater.inflate(R.layout.tab_indicator, null);
        TextView tv2 = (TextView) tab_header_view2.findViewById(R.id.tabIndicatorTextView);
        tv2.setText(getString(R.string.tab2_title));
        tabSpec.setIndicator(tab_header_view2);
        tabSpec.setContent(R.id.tab2);
        tabHost.addTab(tabSpec);

        tabHost.setCurrentTabByTag("tab1");
        
        // Double-brace initialisation: an anonymous ArrayList subclass fills itself in its
        // initialiser. The order must match getSoundID and getSoundNameByID, because a row's
        // position is used as its id everywhere.
        soundsArrayList = new ArrayList<CustomListViewItem>(){{
			add(new CustomListViewItem("Babbling 1"));			add(new CustomListViewItem("Babbling 2"));
			add(new CustomListViewItem("Babbling 3"));			add(new CustomListViewItem("Babbling 4"));
			add(new CustomListViewItem("Babbling 5"));			add(new CustomListViewItem("Smoking"));
			add(new CustomListViewItem("Burp 1"));				add(new CustomListViewItem("Burp 2"));
			add(new CustomListViewItem("Burp 3"));				add(new CustomListViewItem("Burp 4"));
			add(new CustomListViewItem("Burp 5"));				add(new CustomListViewItem("Burp 6"));
			add(new CustomListViewItem("Burp 7"));				add(new CustomListViewItem("Burp 8"));
			add(new CustomListViewItem("Burp 9"));				add(new CustomListViewItem("Burp 10"));
			add(new CustomListViewItem("Clear throat 1"));		add(new CustomListViewItem("Clear throat 2"));
			add(new CustomListViewItem("Cough 1"));				add(new CustomListViewItem("Cough 2"));
			add(new CustomListViewItem("Cough 3"));				add(new CustomListViewItem("Cough 4"));
			add(new CustomListViewItem("Fight 1"));				add(new CustomListViewItem("Fight 2"));
			add(new CustomListViewItem("Fight 3"));				add(new CustomListViewItem("Fight 4"));
			add(new CustomListViewItem("Fart 1"));				add(new CustomListViewItem("Fart 2"));
			add(new CustomListViewItem("Fart 3"));				add(new CustomListViewItem("Fart 4"));
			add(new CustomListViewItem("Fart 5"));				add(new CustomListViewItem("Fart 6"));
			add(new CustomListViewItem("Fart 7"));				add(new CustomListViewItem("Fart 8"));
			add(new CustomListViewItem("Fart 9"));				add(new CustomListViewItem("Fart 10"));
			add(new CustomListViewItem("Fart 11"));				add(new CustomListViewItem("Fart 12"));
			add(new CustomListViewItem("Fart 13"));				add(new CustomListViewItem("Fart 14"));
			add(new CustomListViewItem("Fart 15"));				add(new CustomListViewItem("Fart 16"));
			add(new CustomListViewItem("Fart 17"));				add(new CustomListViewItem("Fart 18"));
			add(new CustomListViewItem("Fart 19"));				add(new CustomListViewItem("Fart 20"));
			add(new CustomListViewItem("Drink through a straw 1")); add(new CustomListViewItem("Drink through a straw 2")); 
			add(new CustomListViewItem("Drink through a straw 3"));	add(new CustomListViewItem("Gargling 1"));
			add(new CustomListViewItem("Gargling 2"));			add(new CustomListViewItem("Gargling 3"));
			add(new CustomListViewItem("Snore 1"));				add(new CustomListViewItem("Snore 2"));
			add(new CustomListViewItem("Snore 3"));				add(new CustomListViewItem("Snore 4"));
			add(new CustomListViewItem("Snore 5"));				add(new CustomListViewItem("Snore 6"));
			add(new CustomListViewItem("Snore 7"));				add(new CustomListViewItem("Sneeze 1"));
			add(new CustomListViewItem("Sneeze 2"));			add(new CustomListViewItem("Sneeze 3"));
			add(new CustomListViewItem("Sneeze 4"));			add(new CustomListViewItem("Spit 1"));
			add(new CustomListViewItem("Spit 2"));				add(new CustomListViewItem("Spit 3"));
			add(new CustomListViewItem("Urinate 1"));			add(new CustomListViewItem("Urinate 2"));
			add(new CustomListViewItem("Urinate 3"));			add(new CustomListViewItem("Urinate 4"));
			add(new CustomListViewItem("Whistle 1"));			add(new CustomListViewItem("Whistle 2"));
			add(new CustomListViewItem("Wipe 1"));				add(new CustomListViewItem("Wipe 2"));
			add(new CustomListViewItem("Wipe 3"));				add(new CustomListViewItem("Yawning 1"));
			add(new CustomListViewItem("Yawning 2"));			add(new CustomListViewItem("Yawning 3"));
			add(new CustomListViewItem("Yawning 4"));			
		}};
		
		// The adapter wraps this same list, so setLiked changes on its rows only need
		// invalidateViews to show.
		soundsArrayAdapter = new CustomListViewAdapter(SoundJokes.this, soundsArrayList);
        soundsListView = (ListView) findViewById(R.id.topicsListView);
        soundsListView.setTextFilterEnabled(true);
        soundsListView.setItemsCanFocus(false);
        soundsListView.setAdapter(soundsArrayAdapter);
        
        /* 
		 *   create Quick Action menu
		*/

		final ActionItem aiAddToFavorites = new ActionItem(ID_LIKE, "Add to favorites", getResources().getDrawable(R.drawable.ic_action_ringtone_like));
		final ActionItem aiSetPhoneRingtone = new ActionItem(ID_RINGTONE_PHONE, "Phone ringtone...", getResources().getDrawable(R.drawable.ic_action_ringtone_phone));
		final ActionItem aiSetNotificationRingtone = new ActionItem(ID_RINGTONE_NOTIFY, "Notification ringtone...", getResources().getDrawable(R.drawable.ic_action_ringtone_notify));
		final ActionItem aiSetAlarmRingtone  = new ActionItem(ID_RINGTONE_ALARM, "Alarm ringtone...", getResources().getDrawable(R.drawable.ic_action_ringtone_alarm));


		//create QuickAction.
		quickAction = new QuickAction(this);
		
		//handle clicks on the QuickAction items
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			// Dispatches on actionId. The like branch updates the two lists. The three ringtone
			// branches run identical steps: open asset, copy to a file, register it, set the
			// system default. They differ only in the RingtoneManager type they pass.
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				// Set when a favourite with the selected sound's name is found, so the like branch
				// appends a row only when the scan finds no match.
				boolean is_like_exists = false;
				if(actionId == ID_LIKE && selectedSoundID != -1) {

					// Marks the catalog row as liked and redraws it, even when the sound is
					// already a favourite.
					soundsArrayList.get(selectedSoundID).setLiked(true);
					soundsListView.invalidateViews();

					for(int i = 0; i < favouriteSoundsArrayList.size(); i++) {
						if(favouriteSoundsArrayList.get(i).getName() == getSoundNameByID(selectedSoundID)) {
							is_like_exists = true;
							break;
						}
					}

					if(is_like_exists == false) {
						favouriteSoundsArrayList.add(new CheckListViewItem(getSoundNameByID(selectedSoundID)));
						// The favourites adapter is created further down in onCreate. The null
						// check lets this branch run without it and still update the list.
						if(favouriteSoundsArrayAdapter != null) {
							favouriteSoundsArrayAdapter.notifyDataSetChanged();
						}
					}

					Toast.makeText(SoundJokes.this, "Added to Favorites", Toast.LENGTH_SHORT).show();
				} else
				if(actionId == ID_RINGTONE_PHONE && selectedSoundID != -1) {
					// Always 0 in this branch, so the condition before opening the output stream
					// is true each time.
					int result = 0;
					FileOutputStream fos = null;
					// The copy is named after the sound with all whitespace removed, for example
					// "Burp 10" becomes "Burp10.mp3". The asset itself is chosen by id, so id 15
					// reads "n16.mp3".
					String filename = getSoundNameByID(selectedSoundID) + ".mp3";

					filename = filename.replaceAll("\\s","");
					AssetFileDescriptor file = null;
					try {

						// openFd needs the asset stored uncompressed. If it throws, file stays
						// null and the branch ends after logging.
						file = getBaseContext().getResources().getAssets().openFd("n" + Integer.valueOf(selectedSoundID + 1).toString() + ".mp3");

					} catch (IOException e) {
						Log.d("app", "Asset loading fail" + e.getMessage());
					}
					if (file != null) {
						File sdFile;
						// With external storage mounted, the copy goes into a folder named by the
						// app_folder resource under its root, created when missing. Otherwise a
						// toast is shown and the app's private files directory is used.
						if (isSDCardAvailable()) {

							File sdCard = Environment.getExternalStorageDirectory();
							File myDir = new File(sdCard, getString(R.string.app_folder));

							if (!myDir.exists()) {
								myDir.mkdirs();
							}
							sdFile = new File(myDir, filename);

						} else {
							Toast.makeText(getApplicationContext(), "SD card is not mounted", Toast.LENGTH_SHORT).show();
							File myDir = getBaseContext().getFilesDir();
							sdFile = new File(myDir, filename);
						}

						// delete the file if it's exists
						if (sdFile.exists()) {
							sdFile.delete();
						}

						// create the new file
						try {
							sdFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}

						// read bytes from file and write them to sdFile
						try {
							// Copies in 1 KB chunks until read returns -1. A 2500-byte asset is
							// written as 1024, 1024 and 452 bytes.
							byte[] readData = new byte[1024];
							FileInputStream fis = file.createInputStream();
							int i = fis.read(readData);

							if (result == 0) {
								fos = new FileOutputStream(sdFile);
							}
							while (i != -1) {
								fos.write(readData, 0, i);
								i = fis.read(readData);
							}
							fos.flush();
							fos.close();
							fis.close();
						} catch (IOException io) {
							Log.e("app", io.getMessage());
						}

						// Builds the MediaStore row for the copy. SIZE is read after the copy, so
						// it reflects the written bytes. The row is flagged as ringtone,
						// notification and alarm but not music, with the app name as artist.
						String path = sdFile.getAbsolutePath();
						ContentValues values = new ContentValues();
						values.put(MediaStore.MediaColumns.DATA, path);
						values.put(MediaStore.Audio.Media.TITLE, getSoundNameByID(selectedSoundID));
						values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
						values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
						values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
						values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
						values.put(MediaStore.Audio.Media.IS_ALARM, true);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);

						//
						// Insert it into the database
						//
						Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
						// Any row already recorded for this absolute path is removed first, so
						// setting the same sound again replaces its entry instead of adding
						// another.
						getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"", null);

						Uri newUri;
						// Only a copy on external storage is inserted into MediaStore. The
						// private-directory fallback gives the system a file Uri to the copy, with
						// the path built from getFilesDir and the same whitespace-free filename.
						if (isSDCardAvailable()) {
							newUri = getContentResolver().insert(uri, values);
						} else {
							String file_path = getFilesDir().getAbsolutePath() + "/" + filename;
							newUri = Uri.fromFile(new File(file_path));
						}

						// Writing the system default can throw, for example without permission to
						// change system settings. The error is logged and the user is told the
						// sound was not set.
						try {
							// TYPE_RINGTONE makes the new Uri the default for incoming calls.
							RingtoneManager.setActualDefaultRingtoneUri(
									getBaseContext(), RingtoneManager.TYPE_RINGTONE , newUri);
							Toast.makeText(getApplicationContext(), getSoundNameByID(selectedSoundID) +
									" is set as your default ringtone.", Toast.LENGTH_SHORT).show();
						}
						catch (Throwable e) {
							Log.d("app", "catch exception");
							Toast.makeText(getApplicationContext(), getSoundNameByID(selectedSoundID) +
									" could not be set as your default ringtone.", Toast.LENGTH_SHORT).show();
						}

					}

				} else if(actionId == ID_RINGTONE_ALARM && selectedSoundID != -1) {
					// Alarm branch. Its steps are the same as the phone branch, from asset id to
					// MediaStore row, and only the RingtoneManager type at the end differs.
					int result = 0;
					FileOutputStream fos = null;
					String filename = getSoundNameByID(selectedSoundID) + ".mp3";

					filename = filename.replaceAll("\\s","");
					AssetFileDescriptor file = null;
					try {

						// Same id-to-asset rule as above: selectedSoundID 52 opens "n53.mp3".
						file = getBaseContext().getResources().getAssets().openFd("n" + Integer.valueOf(selectedSoundID + 1).toString() + ".mp3");

					} catch (IOException e) {
						Log.d("app", "Asset loading fail" + e.getMessage());
					}

					if (file != null) {
						File sdFile;
						// Same storage choice as the phone branch: an app_folder folder on mounted
						// external storage, otherwise the private files directory.
						if (isSDCardAvailable()) {

							File sdCard = Environment.getExternalStorageDirectory();
							File myDir = new File(sdCard, getString(R.string.app_folder));

							if (!myDir.exists()) {
								myDir.mkdirs();
							}
							sdFile = new File(myDir, filename);
						} else {
							Toast.makeText(getApplicationContext(), "SD card is not mounted", Toast.LENGTH_SHORT).show();
							File myDir = getBaseContext().getFilesDir();
							sdFile = new File(myDir, filename);
						}

						// delete the file if it's exists
						if (sdFile.exists()) {
							sdFile.delete();
						}

						// create the new file
						try {
							sdFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}

						// read bytes from file and write them to sdFile
						try {
							// Same 1 KB chunked copy as the phone branch.
							byte[] readData = new byte[1024];
							FileInputStream fis = file.createInputStream();
							int i = fis.read(readData);

							if (result == 0) {
								fos = new FileOutputStream(sdFile);
							}
							while (i != -1) {
								fos.write(readData, 0, i);
								i = fis.read(readData);
							}
							fos.flush();
							fos.close();
							fis.close();
						} catch (IOException io) {
							Log.e("app", io.getMessage());
						}

						String path = sdFile.getAbsolutePath();
						ContentValues values = new ContentValues();
						values.put(MediaStore.MediaColumns.DATA, path);
						values.put(MediaStore.Audio.Media.TITLE, getSoundNameByID(selectedSoundID));
						values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
						values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
						values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
						values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
						values.put(MediaStore.Audio.Media.IS_ALARM, true);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);

						//
						// Insert it into the database
						//
						Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
						// Removes an earlier row for this path before inserting the new one.
						getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"", null);

						Uri newUri;
						if (isSDCardAvailable()) {
							newUri = getContentResolver().insert(uri, values);
						} else {
							String file_path = getFilesDir().getAbsolutePath() + "/" + filename;
							newUri = Uri.fromFile(new File(file_path));
						}

						// As in the phone branch, a failure to write the system default is caught,
						// logged and reported by toast.
						try {
							// TYPE_ALARM changes the default alarm sound. The toast text is shared
							// with the phone branch.
							RingtoneManager.setActualDefaultRingtoneUri(
									getBaseContext(), RingtoneManager.TYPE_ALARM, newUri);
							Toast.makeText(getApplicationContext(), getSoundNameByID(selectedSoundID) +
									" is set as your default ringtone.", Toast.LENGTH_SHORT).show();
						}
						catch (Throwable e) {
							Log.d("app", "catch exception");
							Toast.makeText(getApplicationContext(), getSoundNameByID(selectedSoundID) +
									" could not be set as your default ringtone.", Toast.LENGTH_SHORT).show();
						}

					}

				} else if(actionId == ID_RINGTONE_NOTIFY && selectedSoundID != -1) {
					// Notification branch. It runs the same copy-and-register steps and passes
					// TYPE_NOTIFICATION at the end.
					int result = 0;
					FileOutputStream fos = null;
					String filename = getSoundNameByID(selectedSoundID) + ".mp3";

					filename = filename.replaceAll("\\s","");
					AssetFileDescriptor file = null;
					try {

						// Asset chosen by id plus one, as in the other two branches.
						file = getBaseContext().getResources().getAssets().openFd("n" + Integer.valueOf(selectedSoundID + 1).toString() + ".mp3");

					} catch (IOException e) {
						Log.d("app", "Asset loading fail" + e.getMessage());
					}

					if (file != null) {
						File sdFile;
						// Same storage choice as the other branches.
						if (isSDCardAvailable()) {

							File sdCard = Environment.getExternalStorageDirectory();
							File myDir = new File(sdCard, getString(R.string.app_folder));

							if (!myDir.exists()) {
								myDir.mkdirs();
							}
							sdFile = new File(myDir, filename);
						} else {
							Toast.makeText(getApplicationContext(), "SD card is not mounted", Toast.LENGTH_SHORT).show();
							File myDir = getBaseContext().getFilesDir();
							sdFile = new File(myDir, filename);
						}

						// delete the file if it's exists
						if (sdFile.exists()) {
							sdFile.delete();
						}

						// create the new file
						try {
							sdFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}

						// read bytes from file and write them to sdFile
						try {
							// Same 1 KB chunked copy as the other branches.
							byte[] readData = new byte[1024];
							FileInputStream fis = file.createInputStream();
							int i = fis.read(readData);

							if (result == 0) {
								fos = new FileOutputStream(sdFile);
							}
							while (i != -1) {
								fos.write(readData, 0, i);
								i = fis.read(readData);
							}
							fos.flush();
							fos.close();
							fis.close();
						} catch (IOException io) {
							Log.e("app", io.getMessage());
						}

						String path = sdFile.getAbsolutePath();
						ContentValues values = new ContentValues();
						values.put(MediaStore.MediaColumns.DATA, path);
						values.put(MediaStore.Audio.Media.TITLE, getSoundNameByID(selectedSoundID));
						values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
						values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
						values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
						values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
						values.put(MediaStore.Audio.Media.IS_ALARM, true);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);

						//
						// Insert it into the database
						//
						Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
						// Clears any existing row for this path before inserting.
						getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"", null);

						Uri newUri;
						if (isSDCardAvailable()) {
							newUri = getContentResolver().insert(uri, values);
						} else {
							String file_path = getFilesDir().getAbsolutePath() + "/" + filename;
							newUri = Uri.fromFile(new File(file_path));
						}

						try {
							// TYPE_NOTIFICATION changes the default notification sound.
							RingtoneManager.setActualDefaultRingtoneUri(
									getBaseContext(), RingtoneManager.TYPE_NOTIFICATION , newUri);
							Toast.makeText(getApplicationContext(), getSoundNameByID(selectedSoundID) +
									" is set as your default ringtone.", Toast.LENGTH_SHORT).show();
						}
						catch (Throwable e) {
							Log.d("app", "catch exception");
							Toast.makeText(getApplicationContext(), getSoundNameByID(selectedSoundID) +
									" could not be set as your default ringtone.", Toast.LENGTH_SHORT).show();
						}

					}					
				}
			}
		});


		//Quick Action: add action items to QuickAction
		quickAction.addActionItem(aiAddToFavorites);
		// Items are added after the listener is registered. The handler tells them apart by
		// actionId.
		quickAction.addActionItem(aiSetPhoneRingtone);
		quickAction.addActionItem(aiSetNotificationRingtone);
		quickAction.addActionItem(aiSetAlarmRingtone);

		// Needs soundsArrayList and soundsListView already set, because it marks restored rows
		// liked and redraws the catalog. It replaces favouriteSoundsArrayList only when the saved
		// string holds ids.
		restoreUserFavorites();
		
		// When nothing was restored, an existing static list from an earlier instance is kept.
		// Only when the list is still null is a new empty list created, so the adapter below never
		// wraps null.
		if(favouriteSoundsArrayList == null) {
			favouriteSoundsArrayList = new ArrayList<CheckListViewItem>();
		}
		
		// The adapter wraps the same list object the like branch and the delete button change, so
		// notifyDataSetChanged is enough for it to show their edits.
		favouriteSoundsArrayAdapter = new CheckListViewAdapter(SoundJokes.this, favouriteSoundsArrayList);
		favouriteSoundsListView = (ListView) findViewById(R.id.myDietsListView);
		favouriteSoundsListView.setTextFilterEnabled(true);
		favouriteSoundsListView.setItemsCanFocus(false);
		favouriteSoundsListView.setAdapter(favouriteSoundsArrayAdapter);
		
		favouriteSoundsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Toggles playback. If a sound is playing, the row flagged as playing is cleared and
			// the player is stopped and reset. The tapped row is then started unless it is the row
			// just stopped. For example, with row 2 playing, tapping row 2 only stops it, and
			// tapping row 4 stops row 2 and starts row 4.
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position,
					long id) {
				
					// Position of the row that was playing, or -1 when nothing was playing or no
					// row carried the play flag.
					int play_id = -1;					
					
					if(SoundJokes.mediaPlayerState && SoundJokes.mediaPlayerSoundName != "") {
						for(int i = 0; i < SoundJokes.favouriteSoundsArrayList.size(); i++) {
							if(SoundJokes.favouriteSoundsArrayList.get(i).isPlay() == true) {
								play_id = i;

								SoundJokes.favouriteSoundsArrayList.get(i).setPlay(false);
								SoundJokes.favouriteSoundsListView.invalidateViews();
								break;
							}
						}
						// stop then reset returns the player to the idle state, which
						// setDataSource below requires.
						SoundJokes.mediaPlayer.stop();
						SoundJokes.mediaPlayer.reset();
						SoundJokes.mediaPlayerState = false;
						SoundJokes.mediaPlayerSoundName = "";
					}
					
					// start the tapped sound unless it was the one just stopped
					if(play_id == -1 || play_id != position) {
						String sound_name = SoundJokes.favouriteSoundsArrayList.get(position).getName();
						// Name to id to asset: "Snore 1" gives id 52 and the file "n53.mp3".
						int sound_id = getSoundID(sound_name);
						String filename = "n" + Integer.valueOf(sound_id + 1).toString() + ".mp3";
												
						// Stays false if opening the asset, setDataSource or prepare throws. The
						// exception is swallowed, so nothing plays and no toast appears.
						boolean _ready = false;
						
						try {
							AssetFileDescriptor descriptor = SoundJokes.this.getAssets().openFd(filename);
							try {
								SoundJokes.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
							} finally {
								// The descriptor can be closed once setDataSource has returned;
								// the finally block closes it even if setDataSource throws.
								descriptor.close();
							}
							SoundJokes.mediaPlayer.prepare();
							_ready = true;
						}
						catch (Exception e) {}
						
						if(_ready == true) {
							// The row is kept, not its position, since favourites can be deleted
							// while it plays.
							final CheckListViewItem playing = SoundJokes.favouriteSoundsArrayList.get(position);
							// A new completion listener is set for each start and replaces the
							// previous one. On completion it clears the row's flag, resets the
							// player to idle and clears the shared state, which is the state the
							// next tap expects.
							SoundJokes.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	
								@Override
								public void onCompletion(MediaPlayer player) {
									playing.setPlay(false);
									SoundJokes.favouriteSoundsListView.invalidateViews();
									player.reset();
									SoundJokes.mediaPlayerState = false;
									SoundJokes.mediaPlayerSoundName = "";
								}
							});
	
							SoundJokes.mediaPlayer.start();
							SoundJokes.mediaPlayerState = true;
							SoundJokes.mediaPlayerSoundName = sound_name;
							// The row is flagged after start so the adapter can draw it as
							// playing.
							SoundJokes.favouriteSoundsArrayList.get(position).setPlay(true);
							SoundJokes.favouriteSoundsListView.invalidateViews();
							Toast.makeText(SoundJokes.this, sound_name, Toast.LENGTH_SHORT).show();
						}
					}
			}
		});

		Button delBtn = (Button) findViewById(R.id.tab2_deleteButton);
		// Deletes every checked favourite and un-likes its catalog row, then refreshes both lists.
		delBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks from the end so removing index i does not shift rows not yet visited. With
				// rows 1 and 2 checked out of 0 to 3, row 2 is removed first and then row 1.
				for(int i = favouriteSoundsArrayList.size() - 1; i >= 0; i--) {
					if(favouriteSoundsArrayList.get(i).isSelected() == true) {
						String curr_name = favouriteSoundsArrayList.get(i).getName();
						int curr_id = getSoundID(curr_name);
						if(curr_id != 9966) { // 9966 marks an unknown sound name
							// Clears the liked mark on the catalog row with this id, so the first
							// tab no longer shows it as a favourite.
							soundsArrayList.get(curr_id).setLiked(false);
						}

						favouriteSoundsArrayList.remove(i);
					}
				}
				
				soundsListView.invalidateViews();
				// The favourites list changed in size, so its adapter is notified; the catalog
				// only changed row state, so invalidateViews is used for it.
				favouriteSoundsArrayAdapter.notifyDataSetChanged();
				
			}
		});
		
		// Created last in onCreate. The playback handlers above use it only on a tap, which comes
		// after onCreate returns. The player an earlier instance left is released here, not in its
		// onDestroy, which can come after this instance has started.
		if(mediaPlayer != null) {
			// Release frees the native resources of the old player before the static field is
			// pointed at a new one.
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }	

	@Override
	protected void onStart() {
		super.onStart();
		// Location reporting is turned off before the analytics session starts. The session is
		// opened in onStart and closed in onStop, so the calls stay paired.
		FlurryAgent.setReportLocation(false);
		FlurryAgent.onStartSession(this, getResources().getString(R.string.app_analytics_flurry_id));
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onDestroy() {
		// Favourites are saved before the player is touched, from the static list that every
		// instance shares.
		saveUserFavorites();
		// The player is static and shared. Stopping and resetting it here ends playback when this
		// instance goes away. stop is only valid while a sound plays, and the flags are cleared so
		// the next instance does not stop its own idle player.
		if(mediaPlayerState) {
			mediaPlayer.stop();
		}
		mediaPlayer.reset();
		mediaPlayerState = false;
		mediaPlayerSoundName = "";
		super.onDestroy();
	}	
	
	private boolean isNetworkAvailable() {
		// Checks only that the system reports an active network. It does not check whether that
		// network is connected.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null; 
	}
	private boolean isSDCardAvailable() {
		// MEDIA_MOUNTED means external storage is present and writable. Any other state, including
		// read-only, sends the ringtone branches to the private files directory.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

    public void share_wnd() {    	
		// The message is the share_message text directly followed by the app_url resource, with
		// nothing added between them.
		String share_title = getResources().getString(R.string.share_title);
		String share_message = getResources().getString(R.string.share_message) + getResources().getString(R.string.app_url);
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, share_title);
		intent.putExtra(Intent.EXTRA_TEXT, share_message);
		startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
	}
	
	// ===========================================================================	
	//
	//   load and save user favourites
	// 
	// ===========================================================================
	void restoreUserFavorites() {
		// The stored form is "[id,id,...]". For example, "[6,52]" becomes "6,52", then ids 6 and
		// 52, and rows "Burp 1" and "Snore 1". A missing key gives "", and that or "[]" is shorter
		// than 3, so nothing is restored.
		String favorites = loadSettings("favorites");
		
		if(favorites.length() >= 3) {
			// Drops the first and last characters, which saveUserFavorites writes as the brackets.
			favorites = favorites.substring(1, favorites.length() - 1);
		
			if(favorites.length() != 0) {	
				String [] favoritesIDs = favorites.split(",");
								
				// A fresh list replaces any list left by an earlier instance, so restored
				// favourites are not added twice.
				favouriteSoundsArrayList = new ArrayList<CheckListViewItem>();
				for (int i = 0; i < favoritesIDs.length; i++) {
					// saveUserFavorites writes ids with no spaces, which parseInt needs here.
					int curr_id = Integer.parseInt(favoritesIDs[i]);
					if(curr_id != 9966) { // 9966 marks an unknown sound name
						String curr_name = getSoundNameByID(curr_id);
						favouriteSoundsArrayList.add(new CheckListViewItem(curr_name));
						// The id indexes the catalog directly, so it must lie between 0 and 78.
						soundsArrayList.get(curr_id).setLiked(true);
					}
				}
				
				soundsListView.invalidateViews();
								
			}
		}
	}
    
	/**
	 * Saves favourites as ids rather than names. Each row's name goes through getSoundID, and the
	 * ids are joined with commas inside brackets, so "Burp 1" and "Snore 1" give "[6,52]". An
	 * empty list gives "[]", and an unknown name is written as 9966, which restore skips.
	 */
	void saveUserFavorites() {
		String favorites = "[";
				
		if(!favouriteSoundsArrayList.isEmpty()) {
			for(int i = 0; i < favouriteSoundsArrayList.size(); i++) {
				
	    		String curr_itemname = favouriteSoundsArrayList.get(i).getName();
	    		int curr_id =  getSoundID(curr_itemname);			
	    		favorites += Integer.valueOf(curr_id).toString();
	    		// A comma follows every id except the last, so the string ends "52]" and not
	    		// "52,]".
	    		if(i != favouriteSoundsArrayList.size() - 1) {
	    			favorites += ",";
	    		}
	    	}
		}
		
		favorites += "]";
		
		saveSettings("favorites", favorites);
	} 

	void saveSettings(String key, String value) {

		// getPreferences returns this activity's own private preferences file. commit writes it
		// synchronously, and its boolean result is not checked.
		settings = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor mEditor = settings.edit();
		mEditor.putString(key, value);
		mEditor.commit();
	}

	String loadSettings(String key) {
		settings = this.getPreferences(MODE_PRIVATE);
		// Returns "" when the key was never saved; restoreUserFavorites treats that as having no
		// favourites.
		return settings.getString(key, "");
	} 
	
    // get Sound ID by Sound Name
	public static int getSoundID(String name) {
    	// A linear chain of equals tests, the inverse of getSoundNameByID for ids 0 to 78. The
    	// names must match the catalog exactly, including case and spaces, and a null name throws
    	// because equals is called on it.
    	return (name.equals("Babbling 1") ? 0	
    		:	name.equals("Babbling 2") ? 1	
    		:	name.equals("Babbling 3") ? 2	
    		:	name.equals("Babbling 4") ? 3 	
    		:	name.equals("Babbling 5") ? 4 	
    		:	name.equals("Smoking") ? 5 		
    		:	name.equals("Burp 1") ? 6 		
    		:	name.equals("Burp 2") ? 7 		
    		:	name.equals("Burp 3") ? 8 		
    		:	name.equals("Burp 4") ? 9 		
    		:	name.equals("Burp 5") ? 10 		
    		:	name.equals("Burp 6") ? 11 		
    		:	name.equals("Burp 7") ? 12 		
    		:	name.equals("Burp 8") ? 13 		
    		:	name.equals("Burp 9") ? 14 		
    		:	name.equals("Burp 10") ? 15 	
    		:	name.equals("Clear throat 1") ? 16	
    		:	name.equals("Clear throat 2") ? 17	
    		:	name.equals("Cough 1") ? 18 		
    		:	name.equals("Cough 2") ? 19 		
    		:	name.equals("Cough 3") ? 20 		
    		:	name.equals("Cough 4") ? 21 		
    		:	name.equals("Fight 1") ? 22 		
    		:	name.equals("Fight 2") ? 23 		
    		:	name.equals("Fight 3") ? 24 		
    		:	name.equals("Fight 4") ? 25 		
    		:	name.equals("Fart 1") ? 26 		
    		:	name.equals("Fart 2") ? 27 		
    		:	name.equals("Fart 3") ? 28 		
    		:	name.equals("Fart 4") ? 29 		
    		:	name.equals("Fart 5") ? 30 		
    		:	name.equals("Fart 6") ? 31 		
    		:	name.equals("Fart 7") ? 32 		
    		:	name.equals("Fart 8") ? 33 		
    		:	name.equals("Fart 9") ? 34 		
    		:	name.equals("Fart 10") ? 35 	
    		:	name.equals("Fart 11") ? 36 	
    		:	name.equals("Fart 12") ? 37 	
    		:	name.equals("Fart 13") ? 38 	
    		:	name.equals("Fart 14") ? 39 	
    		:	name.equals("Fart 15") ? 40 	
    		:	name.equals("Fart 16") ? 41 	
    		:	name.equals("Fart 17") ? 42 	
    		:	name.equals("Fart 18") ? 43 	
    		:	name.equals("Fart 19") ? 44 	
    		:	name.equals("Fart 20") ? 45 	
    		:	name.equals("Drink through a straw 1") ? 46 
    		:	name.equals("Drink through a straw 2") ? 47 
    		:	name.equals("Drink through a straw 3") ? 48 
    		:	name.equals("Gargling 1") ? 49 
    		:	name.equals("Gargling 2") ? 50 
    		:	name.equals("Gargling 3") ? 51 
    		:	name.equals("Snore 1") ? 52 	
    		:	name.equals("Snore 2") ? 53 	
    		:	name.equals("Snore 3") ? 54 	
    		:	name.equals("Snore 4") ? 55 	
    		:	name.equals("Snore 5") ? 56 	
    		:	name.equals("Snore 6") ? 57 	
    		:	name.equals("Snore 7") ? 58 	
    		:	name.equals("Sneeze 1") ? 59 	
    		:	name.equals("Sneeze 2") ? 60 	
    		:	name.equals("Sneeze 3") ? 61 	
    		:	name.equals("Sneeze 4") ? 62 	
    		:	name.equals("Spit 1") ? 63 		
    		:	name.equals("Spit 2") ? 64 		
    		:	name.equals("Spit 3") ? 65	 	
    		:	name.equals("Urinate 1") ? 66 	
    		:	name.equals("Urinate 2") ? 67 	
    		:	name.equals("Urinate 3") ? 68 	
    		:	name.equals("Urinate 4") ? 69 	
    		:	name.equals("Whistle 1") ? 70 	
    		:	name.equals("Whistle 2") ? 71 	
    		:	name.equals("Wipe 1") ? 72 		
    		:	name.equals("Wipe 2") ? 73 		
    		:	name.equals("Wipe 3") ? 74 		
    		:	name.equals("Yawning 1") ? 75 	
    		:	name.equals("Yawning 2") ? 76 	
    		:	name.equals("Yawning 3") ? 77 	
    		:	name.equals("Yawning 4") ? 78	 	
    		:	9966);
    }

	// get Sound (full) Name by Sound ID
    public static String getSoundNameByID(int id) {
    	// Returns the catalog name for ids 0 to 78 and "" for any other id. The order must stay
    	// aligned with soundsArrayList and getSoundID, since the id is also the row index and
    	// picks the asset file.
    	return (id == 0 ? "Babbling 1" 					//for id =  0 sound id is n1.mp3
		:	id == 1 ?	"Babbling 2" 					//for id =  1  n2.mp3  
		:	id == 2 ?	"Babbling 3" 					//for id =  2  n3.mp3
		:	id == 3 ? 	"Babbling 4" 					//for id =  3  n4.mp3 
		:	id == 4 ? 	"Babbling 5" 					//for id =  4  n5.mp3 
		:	id == 5 ? 	"Smoking" 						//for id =  5  n6.mp3 
		:	id == 6 ? 	"Burp 1" 						//for id =  6  n7.mp3 
		:	id == 7 ? 	"Burp 2" 						//for id =  7  n8.mp3 
		:	id == 8 ? 	"Burp 3" 						//for id =  8  n9.mp3 
		:	id == 9 ? 	"Burp 4" 						//for id =  9  n10.mp3
		:	id == 10 ? 	"Burp 5" 						//for id =  10 n11.mp3
		:	id == 11 ? 	"Burp 6" 						//for id =  11 n12.mp3
		:	id == 12 ? 	"Burp 7" 						//for id =  12 n13.mp3
		:	id == 13 ? 	"Burp 8" 						//for id =  13 n14.mp3
		:	id == 14 ? 	"Burp 9" 						//for id =  14 n15.mp3
		:	id == 15 ? 	"Burp 10" 						//for id =  15 n16.mp3
		:	id == 16 ? 	"Clear throat 1" 				//for id =  16 n17.mp3
		:	id == 17 ? 	"Clear throat 2" 				//for id =  17 n18.mp3
		:	id == 18 ? 	"Cough 1" 						//for id =  18 n19.mp3
		:	id == 19 ? 	"Cough 2" 						//for id =  19 n20.mp3
		:	id == 20 ? 	"Cough 3" 						//for id =  20 n21.mp3
		:	id == 21 ? 	"Cough 4" 						//for id =  21 n22.mp3
		:	id == 22 ? 	"Fight 1" 						//for id =  22 n23.mp3
		:	id == 23 ? 	"Fight 2" 						//for id =  23 n24.mp3
		:	id == 24 ? 	"Fight 3" 						//for id =  24 n25.mp3
		:	id == 25 ? 	"Fight 4" 						//for id =  25 n26.mp3
		:	id == 26 ? 	"Fart 1" 						//for id =  26 n27.mp3
		:	id == 27 ? 	"Fart 2" 						//for id =  27 n28.mp3
		:	id == 28 ? 	"Fart 3" 						//for id =  28 n29.mp3
		:	id == 29 ? 	"Fart 4" 						//for id =  29 n30.mp3
		:	id == 30 ? 	"Fart 5" 						//for id =  30 n31.mp3
		:	id == 31 ? 	"Fart 6" 						//for id =  31 n32.mp3
		:	id == 32 ? 	"Fart 7" 						//for id =  32 n33.mp3
		:	id == 33 ? 	"Fart 8" 						//for id =  33 n34.mp3
		:	id == 34 ? 	"Fart 9" 						//for id =  34 n35.mp3
		:	id == 35 ? 	"Fart 10" 						//for id =  35 n36.mp3
		:	id == 36 ? 	"Fart 11" 						//for id =  36 n37.mp3
		:	id == 37 ? 	"Fart 12" 						//for id =  37 n38.mp3
		:	id == 38 ? 	"Fart 13" 						//for id =  38 n39.mp3
		:	id == 39 ? 	"Fart 14" 						//for id =  39 n40.mp3
		:	id == 40 ? 	"Fart 15" 						//for id =  40 n41.mp3
		:	id == 41 ? 	"Fart 16" 						//for id =  41 n42.mp3
		:	id == 42 ? 	"Fart 17" 						//for id =  42 n43.mp3
		:	id == 43 ? 	"Fart 18" 						//for id =  43 n44.mp3
		:	id == 44 ? 	"Fart 19" 						//for id =  44 n45.mp3
		:	id == 45 ? 	"Fart 20" 						//for id =  45 n46.mp3
		:	id == 46 ? 	"Drink through a straw 1" 		//for id =  46 n47.mp3
		:	id == 47 ? 	"Drink through a straw 2" 		//for id =  47 n48.mp3
		:	id == 48 ? 	"Drink through a straw 3" 		//for id =  48 n49.mp3
		:	id == 49 ? 	"Gargling 1" 					//for id =  49 n50.mp3
		:	id == 50 ? 	"Gargling 2" 					//for id =  50 n51.mp3
		:	id == 51 ? 	"Gargling 3" 					//for id =  51 n52.mp3
		:	id == 52 ? 	"Snore 1" 						//for id =  52 n53.mp3
		:	id == 53 ? 	"Snore 2" 						//for id =  53 n54.mp3
		:	id == 54 ? 	"Snore 3" 						//for id =  54 n55.mp3
		:	id == 55 ? 	"Snore 4" 						//for id =  55 n56.mp3
		:	id == 56 ? 	"Snore 5" 						//for id =  56 n57.mp3
		:	id == 57 ? 	"Snore 6" 						//for id =  57 n58.mp3
		:	id == 58 ? 	"Snore 7" 						//for id =  58 n59.mp3
		:	id == 59 ? 	"Sneeze 1" 						//for id =  59 n60.mp3
		:	id == 60 ? 	"Sneeze 2" 						//for id =  60 n61.mp3
		:	id == 61 ? 	"Sneeze 3" 						//for id =  61 n62.mp3
		:	id == 62 ? 	"Sneeze 4" 						//for id =  62 n63.mp3
		:	id == 63 ? 	"Spit 1" 						//for id =  63 n64.mp3
		:	id == 64 ? 	"Spit 2" 						//for id =  64 n65.mp3
		:	id == 65 ? 	"Spit 3" 						//for id =  65 n66.mp3
		:	id == 66 ? 	"Urinate 1" 					//for id =  66 n67.mp3
		:	id == 67 ? 	"Urinate 2" 					//for id =  67 n68.mp3
		:	id == 68 ? 	"Urinate 3" 					//for id =  68 n69.mp3
		:	id == 69 ? 	"Urinate 4" 					//for id =  69 n70.mp3
		:	id == 70 ? 	"Whistle 1" 					//for id =  70 n71.mp3
		:	id == 71 ? 	"Whistle 2" 					//for id =  71 n72.mp3
		:	id == 72 ? 	"Wipe 1" 						//for id =  72 n73.mp3
		:	id == 73 ? 	"Wipe 2" 						//for id =  73 n74.mp3
		:	id == 74 ? 	"Wipe 3" 						//for id =  74 n75.mp3
		:	id == 75 ? 	"Yawning 1" 					//for id =  75 n76.mp3
		:	id == 76 ? 	"Yawning 2"						//for id =  76 n77.mp3
		:	id == 77 ? 	"Yawning 3" 					//for id =  77 n78.mp3
		:	id == 78 ? 	"Yawning 4" 					//for id =  78 n79.mp3
		:	"");
    }   	
	// ===========================================================================	
}
