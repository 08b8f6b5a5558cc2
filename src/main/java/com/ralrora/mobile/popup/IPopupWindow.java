/*
 * Common contract for every popup kind: show puts the window up, and dismiss takes it down.
 */
package com.ralrora.mobile.popup;

public interface IPopupWindow {
	public void show();
	public void dismiss();
}
