/*
 * Builds and starts background tasks that send protobuf requests to a fixed host and parse
 * protobuf replies. Each static factory creates an anonymous NetTask that fills in the
 * NetTaskParent hooks (URL, request body, response parsing, completion), calls execute and returns
 * the task. In onFinish, a null result goes to onError with the HTTP response code and message, a
 * reply whose result code is not "0" goes to onError with the server's code and text, and any
 * other reply goes to the matching success callback.
 */
package com.ralrora.mobile.client;

import android.content.Context;

import com.ralrora.mobile.model.RequestProto;
import com.ralrora.mobile.model.TagListProto;
import com.ralrora.mobile.model.TennisMessageListProto;
import com.ralrora.mobile.util.NetTaskParent;
import com.ralrora.mobile.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class NetClient {
    
    public static final String HOST = "http://www.sample-host.example";
    public static final String TIPS_MSG_NET_ERROR = "tips_msg_net_error";
    public static final String TIPS_MSG_LINK_ERROR = "tips_msg_link_error";
    public static final int CONNECT_TIME_OUT = 10000;
    public static final int NO_NET_ERROR_CODE = 9000;
    
    /**
     * Each constant holds a servlet path that is appended to HOST to form the request URL.
     */
    public static enum LinkUrl{
        GET_MESSAGE("/TennisManager/servlet/GetTennisMessageList"),
        GET_TAG("/TennisManager/servlet/GetTagList");
        
        private String mUrl;
        LinkUrl(String url) {
            mUrl = url;
        }
        
        /**
         * The context argument is ignored, so a cleared context reference in getWeburl still gives
         * a valid URL.
         */
        public String toString(Context ctx){
            return HOST + mUrl;
        }
    }
    
    /**
     * Shared state for both request types: the operation, the listener and the context.
     */
    public static abstract class NetTask extends NetTaskParent {
        protected WeakReference<Context> ctxRef;
        protected WeakReference<INetworkListener> listenerRef;
        /**
         * The strong field keeps the listener reachable for as long as the task is, so listenerRef
         * cannot be cleared before onFinish even for an anonymous listener.
         */
        protected INetworkListener listenerStrongRef;
        protected LinkUrl opCode;
        protected String taskNo;
        /**
         * When true, onFinish delivers no callback at all.
         */
        protected boolean hasReturn;
        protected Context mContext;

        public NetTask(Context ctx, LinkUrl opCode, INetworkListener listener) {
            super(ctx);
            this.ctxRef = new WeakReference<Context>(ctx);
            this.listenerRef = new WeakReference<INetworkListener>(listener);
            this.listenerStrongRef = listener;
            this.opCode = opCode;
            mContext = ctx;
        }

        @Override
        protected String getWeburl() {
            return opCode.toString(ctxRef.get());
        }
    }
    
    /**
     * The parameters are final so the anonymous task can use them when it writes its body.
     */
    public static NetTask getTennisMessageList(Context ctx,INetworkListener listener,final String deviceId,final String type,final int pageNum,final int pageSize) {
        NetTask task = new NetTask(ctx,LinkUrl.GET_MESSAGE,listener) {
            @Override
            protected void initRequestBody(OutputStream os) throws IOException {
                // The request is built when the body is written, so its time field reflects send
                // time rather than creation time.
                RequestProto.Request.newBuilder().setDeviceId(deviceId)
                        .setType(type)
                        .setPageNum(pageNum)
                        .setPageSize(pageSize)
                        .setTime(StringUtil.getDateString(System.currentTimeMillis()))
                        .build()
                        .writeTo(os);
            }
            @Override
            protected Object parseResponseBody(InputStream is) throws IOException {
                return TennisMessageListProto.TennisMessageList.parseFrom(is);
            }
            @Override
            protected void onFinish(Object result) {
                INetworkListener listener = listenerRef.get();
                // A listener that is gone, or a task already marked as returned, gets no callback.
                if (!hasReturn && listener!=null) {
                    if(result==null){
                        listener.onError(opCode, mResponseCode+"", message);
                    }else{
                        TennisMessageListProto.TennisMessageList response = (TennisMessageListProto.TennisMessageList) result;
                        // A result code of "0" marks success; any other value, including an empty
                        // string, is reported as an error.
                        if(!response.getResultCode().equals("0")){
                            listener.onError(opCode, response.getResultCode(), response.getResultMessage());
                        }else{
                            listener.onGetTennisMessageList(opCode,response);
                        }
                    }
                }
            }
        };
        task.execute();
        return task;
    }
    
    public static NetTask getTagList(Context ctx,INetworkListener listener,final String deviceId) {
        NetTask task = new NetTask(ctx,LinkUrl.GET_TAG,listener) {
            @Override
            protected void initRequestBody(OutputStream os) throws IOException {
                // The tag request carries only the device id and time, with no type or paging
                // fields.
                RequestProto.Request.newBuilder().setDeviceId(deviceId).setTime(StringUtil.getDateString(System.currentTimeMillis())).build().writeTo(os);
            }
            @Override
            protected Object parseResponseBody(InputStream is) throws IOException {
                return TagListProto.TagList.parseFrom(is);
            }
            @Override
            protected void onFinish(Object result) {
                INetworkListener listener = listenerRef.get();
                // The outcome follows the same rules as the message list: null result, a non-"0"
                // code, or success.
                if (!hasReturn && listener!=null) {
                    if(result==null){
                        listener.onError(opCode, mResponseCode+"", message);
                    }else{
                        TagListProto.TagList response = (TagListProto.TagList) result;
                        if(!response.getResultCode().equals("0")){
                            listener.onError(opCode, response.getResultCode(), response.getResultMessage());
                        }else{
                            listener.onGetTagList(opCode,response);
                        }
                    }
                }
            }
        };
        task.execute();
        return task;
    }
}
