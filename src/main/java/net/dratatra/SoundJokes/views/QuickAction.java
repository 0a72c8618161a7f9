/*
 * Builds a vertical LinearLayout inside a focusable, dark grey PopupWindow that wraps its content.
 * Each addActionItem call inflates one row into that layout and fixes the row's index when it is
 * added. show drops the popup below the anchor. A tap calls the listener and then dismisses the
 * popup, so a listener must be set before any row can be tapped.
 */
package net.dratatra.SoundJokes.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.dratatra.SoundJokes.R;

/**
 * Popup menu anchored to a view, listing its action items in the order they were added. A tap on
 * an item reports its position and action ID to the listener, then closes the popup.
 */
public class QuickAction {
	private final Context context;
	private final LinearLayout track;
	private final PopupWindow window;
	private OnActionItemClickListener listener;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public QuickAction(Context context) {
		this.context = context;

		track = new LinearLayout(context);
		track.setOrientation(LinearLayout.VERTICAL);

		// The last argument makes the window focusable, so it takes key input such as back while
		// it is shown.
		window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// On older Android releases a PopupWindow closes on outside touches only when it has a
		// background drawable.
		window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
	}

	public void addActionItem(final ActionItem action) {
		// The index is the child count before this row is added, so rows are numbered from 0 in
		// the order they are added; with three rows already present, the next one gets 3.
		final int pos = track.getChildCount();

		// The row is inflated against track for its layout params but not attached here; addView
		// at the end attaches it once it is fully set up.
		View item = LayoutInflater.from(context).inflate(R.layout.quick_action_item, track, false);
		((ImageView) item.findViewById(R.id.action_icon)).setImageDrawable(action.getIcon());
		((TextView) item.findViewById(R.id.action_title)).setText(action.getTitle());

		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so it still sees the popup as showing.
				listener.onItemClick(QuickAction.this, pos, action.getActionId());
				window.dismiss();
			}
		});

		track.addView(item);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
