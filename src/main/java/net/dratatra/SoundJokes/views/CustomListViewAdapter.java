/*
 * Builds one row of the sound list for each CustomListViewItem and connects its three buttons to
 * static state held in SoundJokes. That state is the favourites list and its adapter, the sounds
 * list and its ListView, one shared MediaPlayer with its state fields, and the quick-action popup.
 * Like flips the item's liked flag and adds or removes a favourite with the same name. Play stops
 * whatever is playing and then starts this row's asset, unless this row was the one playing. Each
 * call sets the row icons from the item's flags, so invalidating the list view redraws them.
 */
package net.dratatra.SoundJokes.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.dratatra.SoundJokes.R;
import net.dratatra.SoundJokes.SoundJokes;

public class CustomListViewAdapter extends ArrayAdapter<CustomListViewItem> {
	private final Activity context;
	private final List<CustomListViewItem> list;

	static class ViewHolder {
		protected TextView text;
		protected ImageButton likeBtn;
		protected ImageButton playBtn;
		protected ImageButton popupBtn;
	}

	public CustomListViewAdapter(Activity context, List<CustomListViewItem> list) {
		super(context, R.layout.list_row, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.list_row, null);

		final ViewHolder viewHolder = new ViewHolder();

		// Item title
		viewHolder.text = (TextView) view.findViewById(R.id.item_title);
		// Item like button
		viewHolder.likeBtn = (ImageButton) view.findViewById(R.id.item_like);
		viewHolder.likeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomListViewItem element = (CustomListViewItem) viewHolder.likeBtn.getTag();

				// The flag is flipped first; its new value chooses the branch below.
				element.setLiked(element.isLiked() ? false : true);

				String sound_name = element.getName();

				if (!element.isLiked()) {
					((ImageView) v).setImageResource(R.drawable.ic_action_rate_off);

					// Favourites are matched by name, not by object, and only the first match is
					// removed.
					for (int i = 0; i < SoundJokes.favouriteSoundsArrayList.size(); i++) {
						if (SoundJokes.favouriteSoundsArrayList.get(i).getName().equals(sound_name)) {
							SoundJokes.favouriteSoundsArrayList.remove(i);

							SoundJokes.favouriteSoundsArrayAdapter.notifyDataSetChanged();
							break;
						}
					}
				} else {
					((ImageView) v).setImageResource(R.drawable.ic_action_rate_on);

					if (SoundJokes.favouriteSoundsArrayList != null) {
						boolean wasInList = false;

						// The scan keeps a sound that is liked again from being added twice under
						// the same name.
						for (int i = 0; i < SoundJokes.favouriteSoundsArrayList.size(); i++) {
							if (SoundJokes.favouriteSoundsArrayList.get(i).getName().equals(sound_name)) {
								wasInList = true;
								break;
							}
						}

						if (!wasInList) {
							SoundJokes.favouriteSoundsArrayList.add(new CheckListViewItem(sound_name));

							if (SoundJokes.favouriteSoundsArrayAdapter != null) {
								SoundJokes.favouriteSoundsArrayAdapter.notifyDataSetChanged();
							}
						}

						Toast.makeText(context, "Added to Favorites", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Item play button
		viewHolder.playBtn = (ImageButton) view.findViewById(R.id.item_play);
		viewHolder.playBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 means no row was flagged as playing; the check below uses it to tell a stop
				// tap from a switch tap.
				int play_id = -1;

				// If MediaPlayer state is ON and something is playing
				if (SoundJokes.mediaPlayerState && SoundJokes.mediaPlayerSoundName != "") {
					// Get playing sound ID
					for (int i = 0; i < SoundJokes.soundsArrayList.size(); i++) {
						// Only the first row flagged as playing is cleared, and its index is kept
						// for the comparison below.
						if (SoundJokes.soundsArrayList.get(i).isPlay()) {
							play_id = i;
							SoundJokes.soundsArrayList.get(i).setPlay(false);

							// Refresh ListView elements
							SoundJokes.soundsListView.invalidateViews();

							break;
						}
					}

					// Stop playing sound
					SoundJokes.mediaPlayer.stop();
					// Reset returns the player to idle so that setDataSource can be called again
					// for the next sound.
					SoundJokes.mediaPlayer.reset();

					SoundJokes.mediaPlayerState = false;
					SoundJokes.mediaPlayerSoundName = "";
				}

				// If nothing was playing or another sound was selected
				if (play_id == -1 || play_id != position) {
					String sound_name = SoundJokes.soundsArrayList.get(position).getName();
					int sound_id = SoundJokes.getSoundID(sound_name);

					// Asset names are one higher than the sound ID, so ID 0 gives "n1.mp3" and ID
					// 4 gives "n5.mp3". The ID comes from the name, not from the row position.
					String filename = "n" + (Integer.valueOf(sound_id + 1)).toString() + ".mp3";
					boolean loaded = false;

					try {
						AssetFileDescriptor descriptor = context.getAssets().openFd(filename);

						try {
							SoundJokes.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
						} finally {
							// The descriptor is closed once the data source is set, even if
							// setDataSource throws.
							descriptor.close();
						}
						SoundJokes.mediaPlayer.prepare();

						// This is reached only if opening, setDataSource and prepare all succeed;
						// any exception leaves the player unstarted and the state unchanged.
						loaded = true;
					} catch (Exception e) {
						// Sound file can't be played
					}

					if (loaded) {
						// When sound is completed
						SoundJokes.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								// Uses the position captured when this listener was made, clears
								// that row's flag, and resets the player so the next tap can load
								// a new source.
								SoundJokes.soundsArrayList.get(position).setPlay(false);
								SoundJokes.soundsListView.invalidateViews();

								SoundJokes.mediaPlayer.reset();

								SoundJokes.mediaPlayerState = false;
								SoundJokes.mediaPlayerSoundName = "";
							}
						});

						// Play sound
						SoundJokes.mediaPlayer.start();

						SoundJokes.mediaPlayerState = true;
						SoundJokes.mediaPlayerSoundName = sound_name;

						SoundJokes.soundsArrayList.get(position).setPlay(true);
						SoundJokes.soundsListView.invalidateViews();

						Toast.makeText(context, sound_name, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Item popup button
		viewHolder.popupBtn = (ImageButton) view.findViewById(R.id.item_popup);
		viewHolder.popupBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores the row position for the popup's actions to read.
				SoundJokes.selectedSoundID = position;

				SoundJokes.quickAction.show(v);
			}
		});

		view.setTag(viewHolder);

		// The like listener reads its item through this tag rather than through the position.
		viewHolder.likeBtn.setTag(list.get(position));
		viewHolder.playBtn.setTag(list.get(position));

		viewHolder.text.setText(list.get(position).getName());

		// Set liked image
		if (((CustomListViewItem) viewHolder.likeBtn.getTag()).isLiked()) {
			viewHolder.likeBtn.setImageResource(R.drawable.ic_action_rate_on);
		} else {
			viewHolder.likeBtn.setImageResource(R.drawable.ic_action_rate_off);
		}

		// Set play image
		if (((CustomListViewItem) viewHolder.playBtn.getTag()).isPlay()) {
			viewHolder.playBtn.setImageResource(R.drawable.ic_action_pause);
		} else {
			viewHolder.playBtn.setImageResource(R.drawable.ic_action_play);
		}

		return view;
	}
}
