/*
 * Sets up log4j through LogConfigurator so that it writes a size-rotated log file in the directory
 * that ExternalStorageHelper reports. The path is worked out when configure runs, not at
 * construction. Any exception during setup is printed and swallowed, so the caller is never told
 * that logging failed.
 */
package cn.mivolix.xs.log;

import android.content.Context;

import cn.mivolix.xs.base.ExternalStorageHelper;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

public class MainLog4jIniter implements Log4jIniter {

	public static final String LOG_PATTERN = "%d - [%-6p-%c] - %m%n";
	public static final String LOG_FILE_NAME = "main.log";
	/**
	 * 1024 * 1024 = 1,048,576 bytes, the size a log file may reach before it rolls over.
	 */
	public static final long MAX_FILE_SIZE = 1024 * 1024;
	public static final int MAX_BACKUP_FILES = 2;
	
	
	ExternalStorageHelper storageHelper;
	
	public MainLog4jIniter(Context context) {
		storageHelper = new ExternalStorageHelper(context);
	}
	
	public String getLogFilePath(){
		return new File(storageHelper.getExternalDir(null), LOG_FILE_NAME).getAbsolutePath();
	}
	
	@Override
	public void configure(Level level) {
		try {
			final LogConfigurator logConfigurator = new LogConfigurator();
			logConfigurator.setFileName(getLogFilePath());
			logConfigurator.setFilePattern(LOG_PATTERN);
			logConfigurator.setMaxBackupSize(MAX_BACKUP_FILES);
			logConfigurator.setMaxFileSize(MAX_FILE_SIZE);
			// A null level falls back to ALL, so the root logger filters nothing.
			if(level != null){
				logConfigurator.setRootLevel(level);
			}else {
				logConfigurator.setRootLevel(Level.ALL);
			}
			logConfigurator.setLevel("org.apache", Level.ALL);
			logConfigurator.configure();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
