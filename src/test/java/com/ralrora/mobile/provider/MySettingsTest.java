/*
 * Pins the content URIs that MySettings' table classes build: the settings authority, the table
 * path, an optional row id, and the notify query parameter.
 */
package com.ralrora.mobile.provider;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    @Test
    public void tableUrisUseTheSettingsAuthority() {
        // CONTENT_URI carries notify=true, and the no-notification variant carries false.
        assertEquals("content://com.ralrora.mobile.settings/password?notify=true", MySettings.Password.CONTENT_URI.toString());
        assertEquals("false", MySettings.Password.CONTENT_URI_NO_NOTIFICATION.getQueryParameter("notify"));
        // getContentUri(id, notify) adds the id as a path segment before the query. For example, 5
        // with true gives .../password/5?notify=true.
        assertEquals("content://com.ralrora.mobile.settings/password/5?notify=true", MySettings.Password.getContentUri(5, true).toString());
        assertEquals("content://com.ralrora.mobile.settings/appmenu/7?notify=false", MySettings.AppMenu.getContentUri(7, false).toString());
        assertEquals("appmenu", MySettings.AppMenu.CONTENT_URI.getPathSegments().get(0));
        assertEquals("com.ralrora.mobile.settings", MySettings.Languages.CONTENT_URI.getAuthority());
        // getPath leaves out the query, and the Languages table's path segment is "language".
        assertEquals("/language", MySettings.Languages.CONTENT_URI.getPath());
    }
}
