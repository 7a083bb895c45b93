/*
 * Static helpers for local files: they read and write whole text files as UTF-8, create parent
 * folders, sum and delete directory trees, and turn a byte count into a readable size. writeFile
 * calls createParentDirs before opening its stream, and the tree walks recurse into sub-folders.
 * The I/O methods catch their own exceptions and print the stack trace rather than throw.
 */
package cn.mivolix.xs.base;

import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class FileUtils {

	/**
	 * Returns null when the path is not an existing regular file or reading fails; lines are
	 * joined with no separator, so "a\nb" comes back as "ab".
	 */
	public static String readFile(String path) {
		String content = null;
		StringBuffer sb = new StringBuffer();
		try {
			File file = new File(path);
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				InputStreamReader isr = new InputStreamReader(
						new FileInputStream(file), "UTF-8");
				BufferedReader br = new BufferedReader(isr);
				try {
					String lineTxt = null;
					while ((lineTxt = br.readLine()) != null) {
						sb.append(lineTxt);
					}
				} finally {
					isr.close();
				}

			} else {
				return null;
			}
		} catch (Exception e) {
			System.out.println("error");
			e.printStackTrace();
			return null;
		}
		content = new String(sb);
		return content;
	}

	/**
	 * Overwrites the file from the start and returns filePath on success or null on any failure;
	 * content must not be null.
	 */
	public static String writeFile(String content, String filePath) {
		String value = content.toString();
		try {
			createParentDirs(filePath);
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			OutputStreamWriter osw = new OutputStreamWriter(
					new FileOutputStream(file), "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			try {
				bw.write(value);
			} finally {
				bw.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			filePath = null;
		}
		return filePath;

	}

	public static void createParentDirs(String filePath) {
		// Everything before the last "/" is the folder, e.g. "/data/x/y.txt" gives "/data/x"; a
		// path with no "/" makes substring throw.
		String fileParent = filePath.substring(0, filePath.lastIndexOf("/"));
		File fileDir = new File(fileParent);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}

	}

	public static long getFolderSize(File file) {
		long size = 0;
		try {
			// If listFiles returns null, the exception is caught and the total so far is returned.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);

				} else {
					size = size + fileList[i].length();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	public static void deleteRecursively(String path, boolean deleteSelf) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File dir = new File(path);
			if (dir.isDirectory()) {
				File[] files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					// Children are always deleted with deleteSelf true; a folder is removed only
					// once listFiles shows it empty, so a child that fails to delete keeps its
					// parent.
					deleteRecursively(files[i].getAbsolutePath(), true);
				}
			}
			if (deleteSelf) {
				if (!dir.isDirectory()) {
					dir.delete();
				} else {
					if (dir.listFiles().length == 0) {
						dir.delete();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void deleteFile(String filePath) {
		File file = new File(filePath);
		if (file != null && file.exists()) {
			file.delete();
		}
		LogUtils.c("删除了文件" + filePath);
	}

	/**
	 * Divides by 1024 per step and stops at the first unit where the value is at least 1: 1536
	 * gives 1.5, rounded half-up to "1.50KB", while 500 gives "500.0Byte(s)" because the double is
	 * appended directly.
	 */
	public static String formatSize(double size) {
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return size + "Byte(s)";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}

}
