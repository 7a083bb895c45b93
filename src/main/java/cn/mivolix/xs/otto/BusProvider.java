/*
 * Holds one lazily created Otto Bus, reached through getInstance. The bus uses ThreadEnforcer.ANY,
 * so it accepts posts and registrations from any thread.
 */
package cn.mivolix.xs.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class BusProvider {

	public static BusProvider instance;
	
	public static BusProvider getInstance(){
		if(instance == null){
			instance = new BusProvider();
		}
		return instance;
	}
	
	private Bus bus;
	
	public BusProvider(){
		bus = new Bus(ThreadEnforcer.ANY);
	}
	
	public Bus getBus(){
		return bus;
	}
	
}
