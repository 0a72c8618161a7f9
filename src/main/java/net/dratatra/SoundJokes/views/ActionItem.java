/*
 * Immutable holder that QuickAction.addActionItem reads to build one popup row, showing the title
 * and icon; the action ID is passed back to the listener when that row is tapped.
 */
package net.dratatra.SoundJokes.views;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction menu: the action ID reported on a tap, plus the title and icon shown.
 */
public class ActionItem {
	private final int actionId;
	private final String title;
	private final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
