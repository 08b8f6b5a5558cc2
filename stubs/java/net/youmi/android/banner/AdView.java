// Stand-in for the ad service's banner, which no registry here serves: it logs its creation and
// shows a plain grey placeholder banner.
package net.youmi.android.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AdSize size) {
        super(context);
        Log.i("AdView", "AdView " + context + " " + size);
        // Fixed text stands in; the library's banner loads its ad online.
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
