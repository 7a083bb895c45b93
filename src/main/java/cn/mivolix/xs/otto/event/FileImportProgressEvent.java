/*
 * Event value holding one file path, passed in the constructor.
 */
package cn.mivolix.xs.otto.event;

public class FileImportProgressEvent {

	public String filePath;
	
	public FileImportProgressEvent(String filePath){
		this.filePath = filePath;
	}
	
}
