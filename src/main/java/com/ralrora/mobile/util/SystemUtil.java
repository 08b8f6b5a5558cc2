package com.ralrora.mobile.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SystemUtil {
	
	/**
	 * Both strings must match "yyyy-MM-dd HH:mm:ss", or a ParseException propagates. Returns true
	 * only when the current time lies strictly between start and end.
	 */
	public static boolean compareDate(String startDate, String endDate) throws Exception
	{
		//时间格式化
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//开始时间
		Date sDate = df.parse(startDate);
		//结束时间
		Date eDate = df.parse(endDate);
		//系统当前时间
		Date cDate = new Date(System.currentTimeMillis());
		//当前时间与开始时间之差
		long sTime = cDate.getTime() - sDate.getTime();
		//结束时间与当前时间之差
		long eTime = eDate.getTime() - cDate.getTime();
		if(sTime > 0 && eTime > 0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the package of the top activity in the most recent task, or null when no task is
	 * reported. On newer platform versions getRunningTasks may report only this app's own tasks.
	 */
	public static String getOnLineTopPackageName(Context context)
	{
	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
	    if(rti.size()>0){
	        return rti.get(0).topActivity.getPackageName();
	    } else {
	        return null;
	    }
	}
	/*****************************************************************************
	*函 数 名 称：startActivityByPackage
	*函 数 描 述：根据包名将应用启动起来
	*入 口 参 数：context -- 上下文
	*			 packName -- 包名
	*出 口 参 数：true--启动成功
	*			 false--启动失败
	*****************************************************************************/
	public static boolean startActivityByPackage(Context context, String packName) 
	{
		boolean result = false;
	    try {
	        // Finds the launcher activities of the given package. Sorting by display label keeps
	        // the choice stable when there are several, and the first one is started.
	        Intent intent = new Intent(Intent.ACTION_MAIN, null);
	        intent.addCategory(Intent.CATEGORY_LAUNCHER);
	        intent.setPackage(packName);
	        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);

	        Collections.sort(list, new ResolveInfo.DisplayNameComparator(context.getPackageManager()));
	        
	        if (list != null && list.size() > 0) {
	            ResolveInfo bestMatch = list.get(0);

	            ComponentName cn = new ComponentName(bestMatch.activityInfo.applicationInfo.packageName,
	            		bestMatch.activityInfo.name);
	            intent.setComponent(cn);
	            // NEW_TASK lets a non-Activity context start it. RESET_TASK_IF_NEEDED brings an
	            // existing task forward the way a launcher tap does.
	            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);

	            context.startActivity(intent);
	    	    result = true;
	        }
	    } catch (Exception ex) {
	        // Any failure, such as no launchable activity, gives false.
	        return false;
	    }
	    return result;
    }
/******************************************************************
*函 数 名 称：getDeviceId
*函 数 描 述：取设备的Id号（当前固定返回空字符串）
*入 口 参 数：Context ctx--上下文
*出 口 参 数：设备的Id号
*******************************************************************/
	public static String getDeviceId(Context ctx) {
		return "";
	}
	/*****************************************************************************
	*函 数 名 称：callCmd
	*函 数 描 述：用于CMD执行系统命令,并返回相应内容
	*入 口 参 数：String cmd   -- 执行命令
	*			 String filter-- 过滤字符串
	*出 口 参 数：命令输出中第一行包含filter的内容，没有时为null
	*****************************************************************************/
	public static String callCmd(String cmd,String filter) { 
		
        // Returns the first output line containing filter, or null if the output ends without one.
        // It stays "" only if exec or reading throws.
        String result = "";
        String line = "";
        try {

        	Process proc = Runtime.getRuntime().exec(cmd);
        	InputStreamReader is = new InputStreamReader(proc.getInputStream());
        	BufferedReader br = new BufferedReader(is);
        	
        	// Reads only standard output. readLine blocks until the process writes a line or
        	// closes its output.
        	while ((line = br.readLine ()) != null && line.contains(filter)== false) {
        	    result +=line;
        	}
        	result=line;
        	// The rest of the output is not needed, so the reader and the process are closed.
        	br.close();
        	proc.destroy();
        } catch(Exception e) {
        	e.printStackTrace();
        }
        return result;
    }
	
}
