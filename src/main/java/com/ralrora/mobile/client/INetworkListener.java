/*
 * Callbacks through which NetClient tasks report either an error or a parsed response, each tagged
 * with the LinkUrl of the request.
 */
package com.ralrora.mobile.client;

import com.ralrora.mobile.model.TagListProto;
import com.ralrora.mobile.model.TennisMessageListProto;

public interface INetworkListener {
    
    public void onError(NetClient.LinkUrl opCode,String errorCode,String errorInfo);
    
    public void onGetTennisMessageList(NetClient.LinkUrl opCode,TennisMessageListProto.TennisMessageList response);
    
    public void onGetTagList(NetClient.LinkUrl opCode,TagListProto.TagList response);
    
}
