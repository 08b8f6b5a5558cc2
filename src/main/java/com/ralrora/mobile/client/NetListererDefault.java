/*
 * A listener whose callbacks do nothing, so subclasses override only the ones they need and ignore
 * the rest.
 */
package com.ralrora.mobile.client;

import com.ralrora.mobile.model.TagListProto;
import com.ralrora.mobile.model.TennisMessageListProto;

public class NetListererDefault implements INetworkListener {

    @Override
    public void onError(NetClient.LinkUrl opCode, String errorCode, String errorInfo) {}

    @Override
    public void onGetTennisMessageList(NetClient.LinkUrl opCode, TennisMessageListProto.TennisMessageList response) {}

    @Override
    public void onGetTagList(NetClient.LinkUrl opCode, TagListProto.TagList response) {}
}
