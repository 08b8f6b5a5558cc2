/*
 * Opens a video player for one message item. The item arrives as protobuf bytes in the "content"
 * extra, is parsed, and its content string is used as the video URI. A missing or unparsable extra
 * finishes the activity before any view is added. Otherwise a ResizeVideoView filling the layout's
 * linear container is given a MediaController, started at once and marked as playing.
 */
package com.ralrora.mobile;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.MessageItem;
import com.ralrora.mobile.view.ResizeVideoView;

/**
 * Plays the video item handed over in the "content" extra, encoded as DetailActivity does.
 */
public class MovieActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        byte[] content = getIntent().getByteArrayExtra("content");
        MessageItem item = null;
        try {
            item = content == null ? null : MessageItem.parseFrom(content);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        if (item == null) {
            finish();
            return;
        }
        ResizeVideoView videoView = new ResizeVideoView(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout1);
        layout.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(item.getContent()));
        videoView.start();
        // Records the state on the view itself, so getPlayStatus reads PLAYING right after start.
        videoView.setPlayStatus(ResizeVideoView.PLAYING);
    }

    @Override
    public String getPageName() {
        return "MovieActivity";
    }
}
