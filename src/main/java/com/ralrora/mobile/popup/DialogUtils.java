/*
 * Builds the app's small custom dialogs and toast from fixed layouts under the ProgressDialog
 * theme. Each factory method returns one of the nested dialog classes, and all of them extend
 * CommonDialog, so show() and dismiss() only log exceptions instead of throwing them. Each
 * subclass removes the title bar, sets its layout and fills the message view in its constructor.
 * The button dialogs also attach the caller's listeners, and the single-button dialog can close
 * itself after a delay.
 */
package com.ralrora.mobile.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrora.mobile.R;

public class DialogUtils {
    
    public static Dialog createShowDialog(Context ctx, String title, String msg, String bt, OnClickListener listener) {
        return new CommonConfirmDialog(ctx, title, msg);
    }
    
    /**
     * 创建一个通用化对话框
     * 
     * @param ctx 父窗口的context
     * @param title
     * @param msg
     * @param bt 界面上按钮的提示文字
     * @param listener 相应的事件
     * @param dismiss 消息框多久自动消失。（dismiss <= 0，不自动消失；dismiss >0，dismiss毫秒后自动消失）
     * @return
     */
    public static Dialog createConfirmDialog(Context ctx, String title, String msg, String bt, OnClickListener listener, long dismiss) {
        return new CommonYesDialog(ctx, title, msg, bt, listener,dismiss);
    }

    /**
     * The yes listener runs for btn_yes and the no listener for btn_no; neither click closes the
     * dialog by itself, so the listeners must dismiss it when that is wanted.
     */
    public static Dialog createYesOrNoDialog(Context ctx, String title, String msg, String btYes, OnClickListener listenerYes, String btNo, OnClickListener listenerNo){
        return new CommonYesOrNoDialog(ctx, title, msg, btYes, listenerYes, btNo, listenerNo);
    }
    
    public static Dialog createProgressDialog(Context ctx, String msg){
        return new CommonProgressDialog(ctx, msg);
    }
    
    
    /**
     * Base for every dialog here: show and dismiss catch any exception and only print its stack
     * trace, so a call at a bad moment does not reach the caller.
     */
    public static class CommonDialog extends Dialog {

        public CommonDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void dismiss() {
            try{
                super.dismiss();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void show() {
            try{
                super.show();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        
    }
    
    public static class CommonConfirmDialog extends CommonDialog {

        public CommonConfirmDialog(Context ctx, String title, String msg) {
            super(ctx, R.style.ProgressDialog);
            
            // requestWindowFeature must run before setContentView, or the platform throws; every
            // subclass keeps this same order.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_prompt_dialog);
            
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(msg);
        }
        
    }
    
    public static class CommonYesOrNoDialog extends CommonDialog{
        public CommonYesOrNoDialog(Context ctx, String title, String msg, String yesBtName, final View.OnClickListener listenerYes, String noBtName, View.OnClickListener listenerNo){
            super(ctx, R.style.ProgressDialog);
            
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.yes_no_dialog);
            
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(msg);
            
            final Button btYes = (Button)findViewById(R.id.btn_yes);
            btYes.setText(yesBtName);
            btYes.setOnClickListener(listenerYes);
            
            final Button btNo = (Button)findViewById(R.id.btn_no);
            btNo.setText(noBtName);
            btNo.setOnClickListener(listenerNo);
            

            // Only btn_yes has a focus listener, and it colours both buttons: when yes gains focus
            // it takes the focus colour and no turns white, and when yes loses focus the colours
            // swap, which assumes focus moved to no.
            btYes.setOnFocusChangeListener(new OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        btYes.setTextColor(ctx.getResources().getColor(R.color.dlg_bt_focus));
                        btNo.setTextColor(Color.WHITE);
                    }else{
                        btYes.setTextColor(Color.WHITE);
                        btNo.setTextColor(ctx.getResources().getColor(R.color.dlg_bt_focus));
                    }
                }
                
            });
        }
    }

    /**
     * dismissTime > 0 时，dismissTime 毫秒后对话框自动消失
     */
    public static class CommonYesDialog extends CommonDialog{
        public CommonYesDialog(Context ctx, String title, String msg, String yesBtName, final View.OnClickListener listenerYes, long dismissTime){
            super(ctx, R.style.ProgressDialog);
            
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.yes_dialog);
            
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(msg);
            
            final Button btYes = (Button)findViewById(R.id.btn_yes);
            btYes.setText(yesBtName);
            btYes.setOnClickListener(listenerYes);
            
            // A dismissTime of zero or less leaves the dialog open until the caller closes it.
            // With 3000, it closes about three seconds after construction, since the timer starts
            // here and not in show(). The Handler binds to the current thread's looper, so this
            // constructor must run on a looper thread.
            if(dismissTime > 0){
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        dismiss();
                        super.handleMessage(msg);
                    }
                }.sendEmptyMessageDelayed(0, dismissTime);
            }
        }
    }
    
    
    public static class CommonProgressDialog extends CommonDialog {

        public CommonProgressDialog(Context ctx, String msg) {
            super(ctx, R.style.ProgressDialog);
            
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_progressbar);
            
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(msg);
        }
        
    }
    
    /**
     * dismiss goes to Toast.setDuration, which takes Toast.LENGTH_SHORT or LENGTH_LONG rather than
     * milliseconds; the caller still has to call show().
     */
    public static Toast makeToast(Context ctx, String msg, int dismiss) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.toast_layout, null);
        
        TextView textv = (TextView)view.findViewById(R.id.message);
        textv.setText(msg);
        
        Toast toast = new Toast(ctx);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(dismiss);
        
        return toast;
    }
}
