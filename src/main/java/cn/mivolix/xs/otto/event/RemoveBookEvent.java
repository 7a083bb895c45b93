/*
 * Event value holding one book id, given at construction.
 */
package cn.mivolix.xs.otto.event;

public class RemoveBookEvent {
	
	public long bookId;
	
	public RemoveBookEvent(long bookId){
		this.bookId = bookId;
	}
	
}
