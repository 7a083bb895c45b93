/*
 * Declares one int preference, adSplashType, which reads as -1 while never stored.
 */
package cn.mivolix.xs.pref;

import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface OtherPref {

	
	@DefaultInt(-1)
	int getAdSplashType();
	
	
	
}
