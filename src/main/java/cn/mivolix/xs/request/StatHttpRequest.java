/*
 * Builds a statistics GET request and sends it through the inherited httpGet with the injected
 * AQuery. The request carries a report's type, model, source and index values plus device data.
 * The injected fields must be set through the matching adapter before reportStat is called. enc
 * turns each free-text value into UTF-8 URL encoding.
 */
package cn.mivolix.xs.request;

import android.content.Context;

import cn.mivolix.xs.base.DeviceHelper;
import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.helper.CollectionHelper;

import com.androidquery.AQuery;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

public class StatHttpRequest extends AQueryHttpHandler {
	
	@Inject
	AQuery aQuery;
	
	@Inject
	BaseUrls baseUrls;
	@Inject
	DeviceHelper deviceHelper;
	
	
	/**
	 * 规则：
		一：如果是用户手动搜索，1）用用户输入的名称搜索。2）用对应的sort值搜索
		二：如果是大家都在搜。1）用名称搜索。2）用对应的sort值搜索
	 */
	public static final int SOURCE_1=1;//本地buttons
	public static final int SOURCE_2=2;//服务端返回的搜索列表
	public static final int SOURCE_3=3;//用户手动搜索
	
	public static final  int  MODEL_1=1;	//1:搜索	
	public static final int   MODEL_2=2 ;//2:进入阅读界面 		
	public static final int   MODEL_3=3 ;//3:章节列表	
	public static final int   MODEL_4=4 ;//4:第一频道
	public static final int   MODEL_5=5; //article_id  点阅读
	public static final int   MODEL_6=6; //page_view
	public static final int   MODEL_7=7; //comment_publish
	public static final int   MODEL_8=8; //praise_publish
	
	public static final int   MODEL_61=61; //第二频道 
	public static final int   MODEL_62=62;
	public static final int   MODEL_63=63;
	public static final int   MODEL_64=64;
	
	
	public static final int   MODEL_9=9;//第二频道 article_id 点阅读
	public static final int   MODEL_27=27;//到了尽页时
	
	/**
	 * String.valueOf turns any value, null included, into text first; if the encoding is refused,
	 * the raw text is used instead.
	 */
	private static String enc(Object value){
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
	
	
	/**
	 * Each value is URL-encoded and appended to the query. A null business_id is sent as the text "null".
	 */
	public void reportStat(Context mContext,int type,int model,int source_model,int model_index,String business_id){
		
		// The collect URL is joined straight to "uid=", so it must already end where a query
		// parameter can start; the unique id itself is not encoded.
		String url=baseUrls.getCollectUrl()+"uid="+deviceHelper.getUniqueId();
		
		// The int arguments are appended as plain digits, e.g. type 1 and model 2 give
		// "&type=1&model=2".
		url+="&type="+type;
		url+="&model="+model;
		url+="&source_model="+source_model;
		url+="&model_index="+model_index;
		url+="&business_id="+enc(business_id);
		
		url+="&imei="+enc(CollectionHelper.getInstance(mContext).getDeviceId2());
		url+="&imsi="+enc(CollectionHelper.getInstance(mContext).getSubscriberId2());
		url+="&phoneModel="+enc(CollectionHelper.getInstance(mContext).getDeviceModel());
		url+="&apkVersion="+enc(CollectionHelper.getInstance(mContext).getAppVersion());
		url+="&phoneVersion="+enc(CollectionHelper.getInstance(mContext).getOsVersion());
		
		LogUtils.c(url);
		// Any Exception from the request is printed and swallowed, so a failed report never
		// reaches the caller.
		try {
			httpGet(aQuery,url,-1L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
