package com.ralrora.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>Description: 字符串工具类<p>
 */
public class StringUtil {
    /**
     * 格式化阿拉伯数字
     * 
     * @param number 待格式化的数字
     * @return 格式化后的字符串number
     */
    public static String formatNumber(int number) {
        // Pads 0 to 99 to three digits, so 7 becomes "007" and 42 becomes "042". Values of 100 or
        // more and negatives are left unpadded.
        String strNumber;
        if (0 <= number && 10 > number) {
            strNumber = String.format("00%d", number);
        } else if (10 <= number && 100 > number) {
            strNumber = String.format("0%d", number);
        } else {
            strNumber = String.format("%d", number);
        }
        return strNumber;
    }
    /*****************************************************************************
	*函 数 名 称：getDateString
	*函 数 描 述：取format格式的时间字符串
	*入 口 参 数：long time - 长格式时间
	*出 口 参 数：String - 时间字符串
	*****************************************************************************/
	public static String getDateString(long time) {

		// A new formatter is made per call because SimpleDateFormat is not thread-safe. The result
		// is 14 digits, year through second, in the default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(new Date(time));
	}
}
