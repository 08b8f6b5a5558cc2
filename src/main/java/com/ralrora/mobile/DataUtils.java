/*
 * Holds the selected message statically so DetailActivity can read it.
 */
package com.ralrora.mobile;

import com.ralrora.mobile.model.TennisMessageListProto;

public class DataUtils {
	public static TennisMessageListProto.TennisMessageList.TennisMessage selectTennisMessage;
}
