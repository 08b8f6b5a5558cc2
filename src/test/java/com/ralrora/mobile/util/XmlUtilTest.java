/*
 * Feeds small XML strings through XmlUtil as a SAX handler and reads its private counters by
 * reflection to check what it recorded. Each parse uses a fresh handler, so no counts carry over
 * between tests.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class XmlUtilTest {

    /**
     * Reads a private int field by name; a renamed field makes this fail with NoSuchFieldException
     * instead of a wrong value.
     */
    private static int field(XmlUtil handler, String name) throws Exception {
        Field field = XmlUtil.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(handler);
    }

    private static XmlUtil parse(String xml) throws Exception {
        XmlUtil handler = new XmlUtil();
        // The handler gets callbacks for every element while the parser walks the UTF-8 bytes.
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
        return handler;
    }

    @Test
    public void recordsVersionAndCountsMenus() throws Exception {
        // Two Menu elements are expected to leave the menu order at 2, while the single SubMenu
        // inside the first Menu is expected to leave the sub-menu order back at -1 after parsing.
        XmlUtil handler = parse("<LauncherMenus version=\"3\"><Menu title=\"a\"><SubMenu title=\"b\"/></Menu><Menu title=\"c\"/></LauncherMenus>");
        assertEquals(3, field(handler, "mMenuVersion"));
        assertEquals(2, field(handler, "mCurrentMenuOrder"));
        assertEquals(-1, field(handler, "mCurrentSubMenuOrder"));
    }

    /**
     * Without a version attribute, reading the version as a number fails, and the test expects
     * that exception to escape the parser unwrapped.
     */
    @Test(expected = NumberFormatException.class)
    public void aMissingVersionEndsTheParse() throws Exception {
        parse("<LauncherMenus><Menu/></LauncherMenus>");
    }
}
