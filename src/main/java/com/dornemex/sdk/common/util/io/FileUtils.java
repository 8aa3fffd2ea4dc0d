package com.dornemex.sdk.common.util.io;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
	/**
	 * Separates the file extension from the name.
	 * 
	 * @param filepath
	 *            the path
	 * @param separator
	 *            the file separator, for example "."
	 * @return the remaining file path as first element and the file extension
	 *         (starting with the separator) as second element, or null
	 */
	public static String[] separateFileExtension(String filepath, String separator) {
		if (TextUtils.isEmpty(filepath)) {
			return null;
		}
		// A null separator falls back to "."; the last occurrence wins, so "a.tar.gz" splits into
		// "a.tar" and ".gz".
		int lastFileSeparator = filepath.lastIndexOf(separator != null ? separator : ".");
		if (lastFileSeparator == -1) {
			return null;
		}

		String prefix = filepath.substring(0, lastFileSeparator);
		// The separator stays on the postfix; a path ending in the separator gets the separator
		// alone as postfix.
		String postfix = filepath.substring(lastFileSeparator);

		return new String[] { prefix, postfix };
	}

	/**
	 * Returns the different file parts.
	 * 
	 * @see #separateFileExtension(String, String)
	 * @param file
	 *            the file
	 * @return the file parts (prefix + postfix)
	 */
	public static FileParts getFileParts(String file) {
		return getFileParts(file, ".");
	}

	/**
	 * Returns the different file parts.
	 * 
	 * @see #separateFileExtension(String, String)
	 * @param file
	 *            the file
	 * @param separator
	 *            the file separator, for example "."
	 * @return the file parts (prefix + postfix)
	 */
	public static FileParts getFileParts(String file, String separator) {
		String[] parts = separateFileExtension(file, separator);
		// separateFileExtension returns null for an empty path or when no separator is found, so
		// this returns null then too.
		if (parts != null && parts.length == 2) {
			return new FileParts(parts[0], parts[1], separator);
		}
		return null;
	}
	
	/**
	 * 获得文件的创建时间（取自 ls -l 的输出）
	 * @param file
	 * @return ls -l 输出中的日期时间部分，例如 2011-06-09 14:32
	 */
    public static String getBKCreateTime(File file) {
		Process process = null;
		try {
			 
			if(file == null || !file.exists()) {
				return null;
			}
			// Lists the parent directory and picks the line whose last column is exactly the file name.
			process = Runtime.getRuntime().exec(new String[] { "ls", "-l", file.getParent() });
			InputStream is = process.getInputStream();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			String name = " " + file.getName();
			while( (line = reader.readLine()) != null ) {
			    int end = line.length() - name.length();
			    if (line.endsWith(name) && end >= 16) {
			    	
			        // The date-time is taken as the 16 characters just before the space that precedes
			        // the file name.
			        return line.substring( end - 16, end ); // e.g. 2011-06-09 14:32
			    }
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				process.destroy(); // 关闭进程及其输出流
			}
		}
		// Reached when no listed line matches or reading fails.
		return null;
	}
}
