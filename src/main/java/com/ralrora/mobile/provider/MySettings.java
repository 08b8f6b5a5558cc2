package com.ralrora.mobile.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Column names and content URIs for the "com.ralrora.mobile.settings" provider.
 */
public class MySettings {
	/**
	 * Columns shared by the Password and AppMenu tables. The _id and _count columns come from
	 * BaseColumns.
	 */
	interface BaseLauncherColumns extends BaseColumns {
		public static final int MENUTYPE_INVALID = -1;

		public static final int NOPARENT = -1;

		public static final String MENUTYPE = "menuType";

		// 0,应用；1，快捷键
		public static final String ITEM_TYPE = "itemType";
		public static final int ITEM_TYPE_APPLICATION = 0;
		public static final int ITEM_TYPE_SHORTCUT = 1;
		// 子菜单
		public static final String PARENTITEM = "parentItem";

		public static final String APPNAME = "appName";
		/**
		 * 0:res 1:bitmap
		 */
		public static final String ICON_TYPE = "iconType";
		public static final int ICON_TYPE_RESOURCE = 0;
		public static final int ICON_TYPE_BITMAP = 1;
		/**
		 * Intent : 启动
		 */
		public static final String INTENT = "intent";
		public static final String ITEMORDER = "itemOrder";
		/**
		 * 默认图片
		 */
		public static final String ICON = "icon";
		/** 焦点图片 */
		public static final String ICONFOCUS = "iconFocus";
		public static final String ICON_RESOURCE = "iconResource";
		public static final String ICON_RESOURCE_FOCUS = "iconResourceFocus";
		public static final String ICON_PACKAGE = "iconPackage";
		/**
		 * 启动密码
		 */
		public static final String LAUNCHPWD = "launchpwd";
		/**
		 * 是否跳转到DVB
		 */
		public static final String ISGOTODVB = "isGotoDVB";

	}

	/**
	 * The two table URIs differ only in the notify query parameter.
	 */
	public static final class Password implements BaseLauncherColumns {
		/**
		 * The content:// style URL for this table
		 */
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ "com.ralrora.mobile.settings" + "/password?notify=true");
		/**
		 * The content:// style URL for this table
		 */
		public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri
				.parse("content://" + "com.ralrora.mobile.settings"
						+ "/password?notify=false");

		/**
		 * The content:// style URL for a given row, identified by its id.
		 * 
		 * @param id
		 *            The row id.
		 * @param notify
		 *            True to send a notification is the content changes.
		 * 
		 * @return The unique content URL for the specified row.
		 */
		public static Uri getContentUri(long id, boolean notify) {
			return Uri.parse("content://" + "com.ralrora.mobile.settings"
					+ "/password/" + id + "?notify=" + notify);
		}

		public static final String PASSWORD = "password";
	}

	public static final class AppMenu implements BaseLauncherColumns {
		/**
		 * The content:// style URL for this table
		 */
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ "com.ralrora.mobile.settings" + "/appmenu?notify=true");

		/**
		 * The content:// style URL for this table
		 */
		public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri
				.parse("content://" + "com.ralrora.mobile.settings"
						+ "/appmenu?notify=false");

		/**
		 * The content:// style URL for a given row, identified by its id.
		 * 
		 * @param id
		 *            The row id.
		 * @param notify
		 *            True to send a notification is the content changes.
		 * 
		 * @return The unique content URL for the specified row.
		 */
		public static Uri getContentUri(long id, boolean notify) {
			return Uri.parse("content://" + "com.ralrora.mobile.settings"
					+ "/appmenu/" + id + "?notify=" + notify);
		}

		public static final String DISPLAY_MODE = "displayMode";

		public static final String URI = "uri";

		public static final String CONTAINER = "container";
		public static final int CONTAINER_DESKTOP = -100;
		public static final int CONTAINER_HOTSEAT = -101;

		/**
		 * Continues the ITEM_TYPE values, after application (0) and shortcut (1). It is defined
		 * only for the app menu.
		 */
		public static final int ITEM_TYPE_FOLDER = 2;
	}

	/**
	 * Does not implement BaseLauncherColumns, so it declares its own "_id" column. Its URI carries
	 * no notify parameter.
	 */
	public static final class Languages {

		/**
		 * The content:// style URL for this table
		 */
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ "com.ralrora.mobile.settings" + "/language");

		public static final String LANGUAGE_ID = "_id";

		// 语言名称
		public static final String LANGUAGE_TITLE = "languageTitle";

		// 语言标示
		public static final String LANGUAGE_KEY = "languageKey";

		public static final String LANGUAGE_TIPS = "languageTips";
	}

	public static final class CommonApp {
		/**
		 * Uses another provider's authority. It is kept as a raw string, not a Uri.
		 */
		public static final String COMMONAPP_URI_STRING = "content://novel.supertv.appmng.authority/application/limit";

		public static final String APP_NAME = "appname";
		public static final String APP_PACKAGENAME = "pkgname";
		public static final String APP_COUNT = "counts";
		public static final String APP_STATUS = "status";
	}

}
