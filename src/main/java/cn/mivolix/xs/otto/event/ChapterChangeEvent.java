/*
 * Event value carrying a single chapter number, set at construction.
 */
package cn.mivolix.xs.otto.event;

public class ChapterChangeEvent {
	
	public int chapter;
	
	public ChapterChangeEvent(int chapter){
		this.chapter = chapter;
	}
	
}
