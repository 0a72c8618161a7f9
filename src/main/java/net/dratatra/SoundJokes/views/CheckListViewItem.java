/*
 * Adds the check-box state to a sound row; CheckListViewAdapter reads it to tick the box and
 * writes it on every toggle.
 */
package net.dratatra.SoundJokes.views;

/**
 * One favourites row: a sound row with a check box, whose selected flag starts false.
 */
public class CheckListViewItem extends CustomListViewItem {
	private boolean selected;

	public CheckListViewItem(String name) {
		super(name);

		selected = false;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
