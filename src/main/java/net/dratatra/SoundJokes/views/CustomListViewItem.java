/*
 * Holds a sound's name and three flags (liked, playing, popup), all false at construction; the
 * adapter sets the flags from its button handlers and reads them to choose row icons.
 */
package net.dratatra.SoundJokes.views;

public class CustomListViewItem {
	private String name;
	private boolean like;
	private boolean play;
	private boolean popup;

	public CustomListViewItem(String name) {
		this.name = name;

		like = false;
		play = false;
		popup = false;
	}

	public String getName() {
		return name;
	}

	public void setName(String sound_name) {
		this.name = sound_name;
	}

	public boolean isLiked() {
		return like;
	}

	public boolean isPlay() {
		return play;
	}

	public boolean isPopup() {
		return popup;
	}

	public void setLiked(boolean like) {
		this.like = like;
	}

	public void setPlay(boolean play) {
		this.play = play;
	}

	public void setPopup(boolean popup) {
		this.popup = popup;
	}
}
