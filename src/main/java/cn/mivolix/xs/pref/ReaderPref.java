/*
 * Declares the reader's stored settings and ad timestamps as annotated getters. The default
 * annotations decide what a read returns before anything has been stored; getters without one read
 * as zero.
 */
package cn.mivolix.xs.pref;

import android.content.pm.ActivityInfo;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface ReaderPref {

	
	@DefaultInt(20)
	int getReaderTextSize();
	
	
	@DefaultString("系统默认")
	String getReaderTextType();
	
	/**
	 * Without a default annotation, this int reads as 0 until it is written.
	 */
	int getReaderBgColor();
	
	@DefaultInt(1)
	int getReaderMode();
	
	/**
	 * 是否第一次使用阅读器?
	 */
	@DefaultBoolean(true)
	boolean isFirstReader();
	
	
	int getReaderBright();
	
	@DefaultInt(2)
	int getReaderAnimation();
	
	@DefaultInt(12)
	int getSpaceVertical(); //间距
	
	/**
	 * 当前页面方向, 横屏或者竖屏
	 */
	@DefaultInt(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
	int getPageOrientation();
	
	/**
	 * 状态栏高度
	 */
	int getStatusBarHeight();
	
	@DefaultLong(-1)
	long getAdSearchPosLastTime();
	
	@DefaultLong(-1)
	long getAdMybookPosLastTime();
	
	@DefaultLong(-1)
	long getAdDetailPosLastTime();
	
	
	/**
	 * This getter and the next have no default annotation, so they read as 0L, unlike the -1 used
	 * by the three timestamps above.
	 */
	long getAdLocalBookPosLastTime();
	
	long getAdReadingBottomLastTime();
	
	
	
	/************
	 * 阅读器一些设置
	 */
	@DefaultLong(-1)
	long getReadOptionScreenOffTime();
	
	@DefaultBoolean(true)
	boolean isReadIsFullScreen();
	
	@DefaultBoolean(true)
	boolean isReadIsVolumn();
	
	@DefaultBoolean(false)
	boolean isReadIsAutoRead();
	/**
	 * 自动翻页速度
	 */
	@DefaultInt(5)
	int getReadAutoSpeed();
	
}
