/*
 * Declares one hook that sets up log4j at a given threshold level.
 */
package cn.mivolix.xs.log;

import org.apache.log4j.Level;

public interface Log4jIniter {

	public void configure(Level level);
	
}
