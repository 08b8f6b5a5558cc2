/*
 * Runs one HTTP POST on a background thread and delivers the parsed reply on the main thread. A
 * subclass supplies the address, writes the request body into the open output stream, parses the
 * body of a 200 reply, and receives that object, or null, in onFinish. doInBackground stores the
 * HTTP status or a 9001–9005 failure code in mResponseCode. On non-200 replies and failures it
 * also fills message and resultMessage, which onFinish can read to tell why the result is null.
 */
package com.ralrora.mobile.util;

import android.content.Context;
import android.net.Proxy;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;

public abstract class NetTaskParent extends AsyncTask<Void, Integer, Object> {

	// 9000--初始响应码，9001~9005为各类异常对应的响应码
	protected int mResponseCode = 9000;
	/**
	 * 连接超时时间
	 */
	public static final int CONNECT_TIME_OUT = 10000;

    private String    title = "连接日志";
	/**
	 * Server reason phrase for a non-200 reply, or the exception's detail message on failure.
	 */
	protected String message = "";
	protected String resultMessage = "";

    private Context   mContext = null;

    public NetTaskParent(Context context) {

    	this.mContext = context;
	}

	/**
	 * The order is fixed: the POST method and timeouts are set before getOutputStream opens the
	 * connection, and the body is written before getResponseCode sends the request.
	 */
	@Override
	protected Object doInBackground(Void... arg0) {

		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

		// 提交的WEB站点
		String weburl = getWeburl();

		// 数据返回执行结果
		Object dataobj = null;
		URL url;
		InputStream is = null;
		HttpURLConnection conn;
		OutputStream os = null;
		try {
			// 声明请求用的URL
			url = new URL(weburl);

			// 取得连接
			conn = getConnect(url);

			// 连接的时候需要设置输入
			conn.setDoInput(true);
			// 请求需要给予输出
			conn.setDoOutput(true);
			// 请求方式为POST
			conn.setRequestMethod("POST");
			// 请求连接超时时间为10秒
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			// 读数据超时时间为10秒
			conn.setReadTimeout(CONNECT_TIME_OUT);
			// 获得向服务器上传数据的缓冲区流
			os = conn.getOutputStream();

			initRequestBody(os);
			// 获得服务器响应的的数据状态
			mResponseCode = conn.getResponseCode();
			// 已经成功执行
			if (mResponseCode == HttpURLConnection.HTTP_OK) {
				// 获得服务器的响应流
				is = conn.getInputStream();
				// Only a 200 reply is parsed; other statuses leave dataobj null.
				dataobj = parseResponseBody(is);
			} else {
				// Here mResponseCode holds the server's own status, e.g. 404.
				message = conn.getResponseMessage();
				resultMessage = "响应码是:" + mResponseCode + ":" + weburl;
			}
		} catch (ConnectException e) {
			// Catch order matters: ConnectException is a SocketException and all of the first four
			// are IOExceptions, so a refused connection ends as 9001, not 9002 or 9004.
			mResponseCode = 9001;
			e.printStackTrace();
			message = getErrorInfo(e);
			resultMessage = "响应码是:" + mResponseCode + ":" + weburl;
		} catch (SocketException e) {
			mResponseCode = 9002;
			e.printStackTrace();
			message = getErrorInfo(e);
			resultMessage = "响应码是:" + mResponseCode + ":" + weburl;
		} catch (MalformedURLException e) {
			mResponseCode = 9003;
			e.printStackTrace();
			message = getErrorInfo(e);
			resultMessage = "响应码是:" + mResponseCode + ":" + weburl;
		} catch (IOException e) {
			mResponseCode = 9004;
			e.printStackTrace();
			message = getErrorInfo(e);
			resultMessage = "响应码是:" + mResponseCode + ":" + weburl;
		} catch (Exception e) {
			// Runtime exceptions thrown from the subclass hooks end as 9005.
			mResponseCode = 9005;
			e.printStackTrace();
			message = getErrorInfo(e);
			resultMessage = "响应码是:" + mResponseCode + ":" + weburl;
		} finally {
			// Streams are closed even after a failure; a close error is only printed.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return dataobj;
	}

	/*****************************************************************************
	*函 数 名 称：getConnect
	*函 数 描 述：通过代理或者是直接的方法取连接
	*入 口 参 数：URL url -- 请求的URL
	*出 口 参 数：HttpURLConnection -- 返回请求的连接
	*****************************************************************************/
	private HttpURLConnection getConnect(URL url) throws IOException {

		HttpURLConnection conn;

		// 取代理的连接信息
		String netHost = Proxy.getDefaultHost();
		int netPort = Proxy.getDefaultPort();

		// Without a system proxy the host is null or the port is -1, so the connection goes
		// direct.
		if (netHost == null || netPort == -1) 
		{
			// 取得连接
			conn = (HttpURLConnection) url.openConnection();	
		} 
		else 
		{
			// 取代理地址
			InetSocketAddress netSocketAddress = new InetSocketAddress(netHost, netPort);

			// 取代理. The system proxy is an HTTP proxy, for http and https URLs alike.
			java.net.Proxy netProxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, netSocketAddress);

			// 通过代理取连接
			conn = (HttpURLConnection) url.openConnection(netProxy);
		}
		return conn;
	}
	/**
	 *目标的URL地址
	 * @return
	 */
    protected abstract String getWeburl();
    /**
     * 向服务端写入上传数据
     * @param os
     * @throws IOException
     */
	protected abstract void initRequestBody(OutputStream os) throws IOException;
	/**
     * 解析返回的数据
     * @param is
     * @throws IOException
     */
    protected abstract Object parseResponseBody(InputStream is) throws IOException;
 
    /**
     * 对返回的数据进行处理
     * @param result
     */
    protected abstract void onFinish(Object result);

	/**
	 * Runs on the main thread after doInBackground and hands its possibly null result to onFinish.
	 */
	@Override
    protected void onPostExecute(Object result) 
    {
        super.onPostExecute(result);
        //取得数据之后进行处理
        onFinish(result);
    }
    
    /**
     * May return null when the exception has no detail message.
     */
    private String getErrorInfo(Throwable e) 
    {
		return e.getMessage();
	}
}
