/*
 * Fetches a URL to a local file with one HTTP request, bounded by NetTaskParent's timeout for both
 * connecting and reading. FileUtil copies the body into a ".part" sibling first.
 */
package com.ralrora.mobile.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

    /**
     * Downloads url into the file at path. Returns true only when the whole body is saved; on any
     * failure the partial file is deleted and false is returned. The body is written beside the
     * file and renamed to it when whole, since CacheUtil takes an existing file as cached.
     */
    public static boolean saveUrlContent(String url, String path) {
        File file = new File(path + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(NetTaskParent.CONNECT_TIME_OUT);
            conn.setReadTimeout(NetTaskParent.CONNECT_TIME_OUT);
            // Any status other than 200 writes nothing and falls through to the delete and false.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                long length = conn.getContentLengthLong();
                InputStream is = conn.getInputStream();
                try {
                    file.createNewFile();
                    // A known Content-Length must equal the bytes written, so a truncated body is
                    // rejected. A length of -1 means unknown, and then only the copy result
                    // counts.
                    if (FileUtil.copyInputstreamToFile(is, file) && (length < 0 || file.length() == length)
                            && file.renameTo(new File(path))) {
                        return true;
                    }
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached on every failure path, including a non-200 status, an IOException or a failed
        // rename. The file may never have been created here.
        file.delete();
        return false;
    }
}
