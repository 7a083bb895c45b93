/*
 * Holds the device and app details of one start-up report in eleven package-private fields: app
 * key, SIM and phone identifiers, root state, versions, location and model. The constructor fills
 * them, and there are no getters, so only code in this package or reflection can read them.
 */
package cn.mivolix.xs.bean;

public class APPStartPostBean extends Jsonable {

	String app_key;
	String imsi;
	String imei;
	String phone_number;
	boolean is_root;
	String android_version;
	String version;
	String province;
	String city;
	String phone_model;
	String iccid;

	/**
	 * Copies each argument into the same-named field with no checks, so null strings are kept
	 * exactly as given.
	 */
	public APPStartPostBean(String app_key, String imsi, String imei,
							String phone_number, boolean is_root, String android_version,
							String version, String province, String city, String phone_model,
							String iccid) {
		super();
		this.app_key = app_key;
		this.imsi = imsi;
		this.imei = imei;
		this.phone_number = phone_number;
		this.is_root = is_root;
		this.android_version = android_version;
		this.version = version;
		this.province = province;
		this.city = city;
		this.phone_model = phone_model;
		this.iccid = iccid;
	}

}
