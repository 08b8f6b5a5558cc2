/*
 * Sends PopWindowParams.ACTION broadcasts carrying a JSON "data" extra with type, title and body.
 * It then looks for the popups among every root view registered with WindowManagerGlobal. The
 * types "popup", "scroll" and "animation" each show one window at a time and queue the next. The
 * tests advance the main looper's clock, or send a back key, to watch the queue drain. The server
 * rule runs because the tests build MainActivity.
 */
package com.ralrora.mobile.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrora.mobile.MainActivity;
import com.ralrora.mobile.R;
import com.ralrora.mobile.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopWindowReceiverTest {

    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    private MainActivity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh MainActivity that has been created, started and resumed.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void push(String type, String title, String body) throws Exception {
        // Body holds either the message text or, for a page, its URL.
        String data = new JSONObject().put("type", type).put("title", title).put("body", body).toString();
        activity.sendBroadcast(new Intent(PopWindowParams.ACTION).putExtra("data", data));
        // Idling after the broadcast lets the receiver run and add its window before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in a shown window other than the activity's own. */
    private static View shown(int id) {
        // Returns the first shown match in the order of the window roots, or null if no root has a
        // visible view with this id.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void popupShowsTextThenQueuedWebPageAfterBack() throws Exception {
        push("popup", "公告", "今晚直播决赛");
        TextView message = (TextView) shown(R.id.message);
        assertEquals("今晚直播决赛", message.getText().toString());
        // The title is found next to the message, through the message view's parent.
        assertEquals("公告", ((TextView) ((View) message.getParent()).findViewById(R.id.title)).getText().toString());

        push("popup", "网页", "http://h.example/notice.html");
        // The second waits until the first is closed with the back key.
        assertEquals("今晚直播决赛", ((TextView) shown(R.id.message)).getText().toString());
        // Only an ACTION_UP back key is sent, and it is enough to close the first popup.
        message.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(R.id.message));
        // Once the text popup is gone, the queued URL opens in a WebView, and the shadow records
        // the URL it loaded.
        WebView web = (WebView) shown(R.id.webview);
        assertEquals("http://h.example/notice.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void scrollBannerRunsAcrossThenTheQueuedOneShows() throws Exception {
        push("scroll", "比分", "第一条");
        push("scroll", "比分", "第二条");
        AutoScrollTextView first = (AutoScrollTextView) shown(R.id.scroll_msg);
        // The banner shows the title and the body joined by a colon.
        assertEquals("比分:第一条", first.getText().toString());
        // The first runs until its text has passed the left edge, then the second takes its place.
        for (int i = 0; i < 60 && first.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("比分:第二条", ((TextView) shown(R.id.scroll_msg)).getText().toString());
    }

    @Test
    public void cornerWindowClosesAfterItsDurationThenTheQueuedOneShows() throws Exception {
        // An empty title still shows the body in the message view.
        push("animation", "", "第一条");
        push("animation", "", "第二条");
        assertEquals("第一条", ((TextView) shown(R.id.message)).getText().toString());
        // Each corner window lasts 5000 ms: after 5 s the second has replaced the first, and after
        // 10 s nothing is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("第二条", ((TextView) shown(R.id.message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shown(R.id.message));
    }

    @Test
    public void aRefusedWindowLetsTheNextPopupShowAndASecureAddressOpensAsAPage() throws Exception {
        // The shadow of the application's base context allows the window service that the popup
        // code obtains to be replaced.
        ShadowContextImpl application = Shadow.extract(activity.getApplication().getBaseContext());
        Object windowManager = activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // This proxy WindowManager throws BadTokenException on every call, so adding the first
        // popup's window fails.
        application.setSystemService(Context.WINDOW_SERVICE, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WindowManager.class}, (proxy, method, args) -> {
                    throw new WindowManager.BadTokenException("permission denied for window type 2002");
                }));
        push("popup", "公告", "今晚直播决赛");
        // The real window manager is restored before the next push. The next popup must still
        // appear, which shows that a refused window does not block the queue.
        application.setSystemService(Context.WINDOW_SERVICE, windowManager);
        assertNull(shown(R.id.message));
        push("popup", "网页", "https://h.example/notice.html");
        // An https body also opens as a page in the WebView.
        assertEquals("https://h.example/notice.html", shadowOf((WebView) shown(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void cornerWindowShownTwiceStillCloses() {
        // The params are built by hand: layout, animation style, duration, message, position and
        // size. This skips the broadcast and the JSON parsing.
        PopWindowParams params = new PopWindowParams();
        params.mActivity = activity;
        params.mParams.put(PopWindowParams.PARAMS_KEY_LAYOUT, R.layout.layout_shadow_window);
        params.mParams.put(PopWindowParams.PARAMS_KEY_ANIMATION_STYLE, R.style.animation_window_style);
        params.mParams.put(PopWindowParams.PARAMS_KEY_DURATION, 5000);
        params.mParams.put(PopWindowParams.PARAMS_KEY_MSG, "角落");
        params.mParams.put(PopWindowParams.PARAMS_KEY_POSX, 20);
        params.mParams.put(PopWindowParams.PARAMS_KEY_POSY, 10);
        params.mParams.put(PopWindowParams.PARAMS_KEY_WIDTH, 360);
        params.mParams.put(PopWindowParams.PARAMS_KEY_HEIGHT, 300);
        AnimationWindow window = new AnimationWindow(params);
        window.show();
        // show is called twice on the same window, yet a single dismiss must leave no message view
        // shown.
        window.show();
        assertEquals("角落", ((TextView) shown(R.id.message)).getText().toString());
        window.dismiss();
        assertNull(shown(R.id.message));
    }

    @Test
    public void unknownTypeAndBadJsonShowNothing() throws Exception {
        // An unknown type and malformed JSON are both ignored, so neither a message nor a scroll
        // view appears.
        push("banner", "t", "b");
        activity.sendBroadcast(new Intent(PopWindowParams.ACTION).putExtra("data", "{not json"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(R.id.message));
        assertTrue(shown(R.id.scroll_msg) == null);
    }
}
