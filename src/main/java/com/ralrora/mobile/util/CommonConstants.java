/*
 * Holds the property key LogUtil reads to choose its log level.
 */
package com.ralrora.mobile.util;

public class CommonConstants {
	public static final String LOG_LEVEL = "log_level";

}
