/*
 * Loads key/value settings from one fixed file path into a single static Properties object on
 * first use, and lets callers read and change entries in memory.
 */
package com.ralrora.mobile.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropUtil {

    private static final String TAG          = "com.ralrora.mobile.util.PropertiesUtility";
    private static Properties   properties   = null;
    private static String       FILE_PATH    = "/data/cache/aaa.prop";

    public static Properties getInstance() {
    	
        // Loading happens once: if the file is missing or unreadable, the empty Properties is
        // still kept, so later calls return it without retrying.
        if (properties == null) {
            properties = new Properties();
            InputStream in = null;

        	File file = new File(FILE_PATH);
            
            // Permission bits are changed through FileUtil.exec before the file is opened.
            String[] args = {"chmod", "604", file.getAbsolutePath()};
            FileUtil.exec(args);
            
            try {
                in = new FileInputStream(file);
                properties.load(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
            	e.printStackTrace();
            } finally {
                try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        return properties;
    }

    /**
     * Reads the static instance, so getInstance must have run first; a missing key returns null,
     * and values are trimmed, e.g. " on " becomes "on".
     */
    public String getValue(String key) {

        String value = null;
        Object obj = properties.get(key);
        if (obj == null) {
            Log.i(TAG, "配置文件中不存在该值");
        } else {
            value = ((String) obj).trim();
        }
        return value;
    }

    public void setValue(String key, String value) {
        if (key != null) {
            properties.setProperty(key, value);
        }
    }
}
