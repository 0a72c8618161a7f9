/*
 * Binds each favourites item to a freshly inflated check_list_row: the title from getName, a pause
 * image while isPlay is true and a play image otherwise, and a check box that mirrors the item's
 * selected flag. The adapter holds the same list it gives to ArrayAdapter, so rows always read the
 * caller's live items. Toggling a box writes straight into that item with setSelected, so a later
 * delete of checked favourites sees the change without any call through the adapter.
 */
package net.dratatra.SoundJokes.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.dratatra.SoundJokes.R;

/**
 * Adapter for the favourites: each row shows the name, the play or pause image and a check box
 * bound to the item's selected flag. Row taps go to the list's item-click listener.
 */
public class CheckListViewAdapter extends ArrayAdapter<CheckListViewItem> {
	private final Activity context;
	private final List<CheckListViewItem> list;

	public CheckListViewAdapter(Activity context, List<CheckListViewItem> list) {
		super(context, R.layout.check_list_row, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and the recycled view is discarded, so no old
		// check-box listener can carry over from another position.
		view = inflater.inflate(R.layout.check_list_row, null);

		final CheckListViewItem element = list.get(position);

		((TextView) view.findViewById(R.id.check_item_title)).setText(element.getName());

		// Set play image
		((ImageView) view.findViewById(R.id.check_item_play)).setImageResource(
				element.isPlay() ? R.drawable.ic_action_pause : R.drawable.ic_action_play);

		// Item check box
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_item_check);
		// The box is ticked before the listener is attached, so restoring the saved state does not
		// call setSelected again.
		checkBox.setChecked(element.isSelected());
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				element.setSelected(isChecked);
			}
		});

		return view;
	}
}
