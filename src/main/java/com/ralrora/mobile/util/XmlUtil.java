/*
 * SAX handler for a launcher menu document that reads the version attribute of the LauncherMenus
 * root and numbers Menu elements in document order. startDocument sets the menu counter to 0, and
 * each Menu start adds one, so the first Menu is 1. Each Menu start also resets the sub-menu
 * counter to 0, and the end of a Menu sets it to -1, marking that no Menu is open. The other
 * callbacks only delegate to DefaultHandler.
 */
package com.ralrora.mobile.util;

import android.content.Intent;
import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlUtil extends DefaultHandler {

    /**
     * Element names matched against the tag name computed in startElement and endElement.
     */
    private static final String TAG_LAUNCHERMENUS    = "LauncherMenus";
    private static final String TAG_MENU             = "Menu";
    private static final String TAG_SUBMENU          = "SubMenu";
    private static final String TAG_PARAM            = "param";
    private static final String TAG_LANGUAGE         = "Language";

    /**
     * Attribute names of a Menu element.
     */
    private static final String ATTR_MENU_TITLE      = "title";
    private static final String ATTR_MENU_VISGODVB   = "isGoDVB";
    private static final String ATTR_MENU_URI        = "uri";
    private static final String ATTR_MENU_ACTION     = "action";
    private static final String ATTR_MENU_CATEGORY   = "category";
    private static final String ATTR_MENU_TYPE       = "menuType";
    private static final String ATTR_MENU_ICONNAME   = "iconName";
    private static final String ATTR_MENU_ACTIVITYNAME  = "activityName";
    private static final String ATTR_MENU_PACKAGENAME  = "packageName";
    private static final String ATTR_MENU_LAUNCHPWD   = "launchPwd";
    private static final String ATTR_MENU_ICONFOCUSNAME = "iconFocusName";
    private static final String ATTR_MENU_FLAG         = "flag";
    
    /**
     * Attribute names of a SubMenu element.
     */
    private static final String ATTR_SUBMENU_TITLE      = "title";
    private static final String ATTR_SUBMENU_ISGODVB    = "isGoDVB";
    private static final String ATTR_SUBMENU_URI        = "uri";
    private static final String ATTR_SUBMENU_ACTION     = "action";
    private static final String ATTR_SUBMENU_CATEGORY   = "category";
    private static final String ATTR_SUBMENU_ICON_NAME   = "iconName";
    private static final String ATTR_SUBMENU_ICONFOCUSNAME = "iconFocusName";
    private static final String ATTR_SUBMENU_PACKAGENAME  = "packageName";
    private static final String ATTR_SUBMENU_ACTIVITYNAME  = "activityName";
    private static final String ATTR_SUBMENU_LAUNCHPWD  = "launchPwd";
    private static final String ATTR_SUBMENU_FLAG       = "flag";
    
    private static final String ATTR_LAUNCHERMENUS_VERSION           = "version";
    
    /**
     * Attribute names of a param element.
     */
    private static final String ATTR_PARAM_KEY        = "key";
    private static final String ATTR_PARAM_TYPE       = "type";
    private static final String ATTR_PARAM_VALUE      = "value";
    
    /**
     * Attribute names of a Language element.
     */
    private static final String ATTR_LANGUAGE_NAME  = "name";
    private static final String ATTR_LANGUAGE_KEY   = "key";

    /**
     * Version taken from the root element's version attribute; stays 0 if no LauncherMenus element
     * is seen.
     */
    private int                 mMenuVersion;
    /**
     * Order of the last Menu started: -1 before parsing, 0 after startDocument, then 1, 2 and so
     * on for each Menu.
     */
    private int                 mCurrentMenuOrder    = -1;
    /**
     * Position inside the current Menu: 0 from its start tag, -1 outside any Menu.
     */
    private int                 mCurrentSubMenuOrder = -1;

    private String                      currentParentTag = null;

    private String                      currentTag = null;

    private static final String TAG        = "XmlHandler";

    /** 当前快捷方式的Intent */
    private Intent mCurrentShortcutIntent;

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // localName is empty when the parser is not namespace aware, so the qualified name is used
        // instead.
        String tagName = localName.length() != 0 ? localName : qName;
        Log.i(TAG, "MenuInitXmlHandler endElement()  tagName = " + tagName);
        // Closing a Menu marks that no Menu is open by resetting the sub-menu counter.
        if (tagName.equals(TAG_MENU)) {
            mCurrentSubMenuOrder = -1;
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        Log.i(TAG, "MenuInitXmlHandler startDocument()");
        mCurrentMenuOrder = 0;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(namespaceUri, localName, qName, attributes);
        String tagName = localName.length() != 0 ? localName : qName;
        
        Log.i(TAG, "MenuInitXmlHandler startElement()  tagName = " + tagName);
        if (tagName.equals(TAG_LAUNCHERMENUS)) {
            String versionatt = attributes.getValue(ATTR_LAUNCHERMENUS_VERSION);
            // Integer.parseInt throws NumberFormatException if the attribute is missing or not a
            // decimal number, and that exception propagates out of the handler.
            mMenuVersion = Integer.parseInt(versionatt);
            Log.i(TAG, "MenuInitXmlHandler startElement()  version = " + versionatt);
        } else if (tagName.equals(TAG_MENU)) {
            // E.g. three Menu elements give orders 1, 2 and 3; only start tags count, so nesting
            // does not change the numbering.
            mCurrentMenuOrder += 1;
            mCurrentSubMenuOrder = 0;
        }
    }
}
