/*
 * Drives DialogUtils' factory methods on a plain Robolectric Activity and reads the built views by
 * id. It checks message text and button labels, click callbacks, the confirm dialog's timed close,
 * the colour swap between the yes and no buttons when focus changes, and the toast's custom view.
 */
package com.ralrora.mobile.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrora.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * JUnit creates a new test instance for each method, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Assumes the dialog's content has a TextView with this id. Otherwise it throws.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmAndProgressDialogsShowTheirMessage() {
        // The last argument is null, and the dialog must still build and show.
        Dialog confirm = DialogUtils.createShowDialog(activity, "标题", "已保存", "好", null);
        confirm.show();
        assertTrue(confirm.isShowing());
        assertEquals("已保存", text(confirm, R.id.message));
        Dialog progress = DialogUtils.createProgressDialog(activity, "加载中");
        progress.show();
        assertEquals("加载中", text(progress, R.id.message));
    }

    @Test
    public void yesDialogRunsItsButtonAndClosesItselfAfterTheDelay() {
        List<String> clicks = new ArrayList<String>();
        Dialog dialog = DialogUtils.createConfirmDialog(activity, "标题", "确认删除", "确定", v -> clicks.add("yes"), 3000);
        dialog.show();
        assertEquals("确认删除", text(dialog, R.id.message));
        Button yes = dialog.findViewById(R.id.btn_yes);
        assertEquals("确定", yes.getText().toString());
        yes.performClick();
        assertEquals(List.of("yes"), clicks);
        // The close delay is 3000 ms. Show and click happen at the same simulated time, so 2900 ms
        // later the dialog is still showing, and after a further 200 ms (3100 ms in total) it is
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());

        // A delay of 0 means no timed close: the dialog is still showing after 60 simulated
        // seconds.
        Dialog stays = DialogUtils.createConfirmDialog(activity, "标题", "提示", "确定", null, 0);
        stays.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(stays.isShowing());
    }

    @Test
    public void yesNoDialogRunsBothButtonsAndColoursTheFocusedOne() {
        List<String> clicks = new ArrayList<String>();
        Dialog dialog = DialogUtils.createYesOrNoDialog(activity, "标题", "退出吗", "是", v -> clicks.add("yes"), "否", v -> clicks.add("no"));
        dialog.show();
        assertEquals("退出吗", text(dialog, R.id.message));
        Button yes = dialog.findViewById(R.id.btn_yes);
        Button no = dialog.findViewById(R.id.btn_no);
        assertEquals("是", yes.getText().toString());
        assertEquals("否", no.getText().toString());
        yes.performClick();
        no.performClick();
        assertEquals(List.of("yes", "no"), clicks);
        // The colour resource is resolved through the activity's resources, so the comparison uses
        // the same int the dialog applies.
        int focus = activity.getResources().getColor(R.color.dlg_bt_focus);
        // The focus listener is called directly instead of moving real focus. Gaining focus gives
        // yes the focus colour and leaves no white, and losing it swaps them, so exactly one
        // button carries the focus colour.
        yes.getOnFocusChangeListener().onFocusChange(yes, true);
        assertEquals(focus, yes.getCurrentTextColor());
        assertEquals(Color.WHITE, no.getCurrentTextColor());
        yes.getOnFocusChangeListener().onFocusChange(yes, false);
        assertEquals(Color.WHITE, yes.getCurrentTextColor());
        assertEquals(focus, no.getCurrentTextColor());
    }

    @Test
    public void toastShowsItsMessage() {
        // ShadowToast keeps the most recently shown toast, and the message is read from the custom
        // view's message id.
        DialogUtils.makeToast(activity, "网络不可用", Toast.LENGTH_LONG).show();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("网络不可用", ((TextView) toast.getView().findViewById(R.id.message)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }
}
