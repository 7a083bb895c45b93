package cn.mivolix.xs.bean;

/**
 * One user action sent to the action log: who, what, on which target and page, and for how long.
 */
public class UserHaveCollect extends Jsonable {

	String osId;
	String uid;
	String opName;
	String opTarget;
	String page;
	long duration;

	public UserHaveCollect(String osId, String uid, String opName, String opTarget, String page, long duration) {
		super();
		this.osId = osId;
		this.uid = uid;
		this.opName = opName;
		this.opTarget = opTarget;
		this.page = page;
		this.duration = duration;
	}

}
