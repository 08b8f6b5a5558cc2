/*
 * Builds the window for a params by kind and keeps one live instance per kind in static fields.
 * Creating a window first dismisses the previous one of that kind, so at most one of each is up.
 * It returns null for an unknown kind or when a constructor throws, and callers treat null as
 * nothing to show.
 */
package com.ralrora.mobile.popup;

public class PopoupWindowFactory {

	private static PopWindow mPopWindow;
	private static ScrollWindow mScrollWindow;
	private static AnimationWindow mAnimationWindow;

	public static IPopupWindow getWindow(PopWindowParams params) {
		IPopupWindow window = null;

		if (params != null) {
			try {
				switch (params.mPopType) {
				case PopWindowParams.WINDOW_POP:
					
					if (mPopWindow != null) {
						mPopWindow.dismiss();
					}
					
					mPopWindow = new PopWindow(params);
					window = mPopWindow;
					break;
				case PopWindowParams.WINDOW_SCROLL:
					
					if (mScrollWindow != null) {
						mScrollWindow.dismiss();
					}
					
					mScrollWindow = new ScrollWindow(params);
					window = mScrollWindow;
					break;

				case PopWindowParams.WINDOW_ANIMATION:
					
					if (mAnimationWindow != null) {
						mAnimationWindow.dismiss();
					}
					
					mAnimationWindow = new AnimationWindow(params);
					window = mAnimationWindow;
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return window;
	}
}
