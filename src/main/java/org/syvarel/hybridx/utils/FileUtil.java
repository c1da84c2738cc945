/*
 * Thin wrappers over the app's internal-storage files: write (overwrite or append), read as UTF-8
 * text, and delete. The public methods reject a null context, a null or blank path, and null data
 * before delegating. Failures are logged rather than thrown and come back as false or an empty
 * string.
 */
package org.syvarel.hybridx.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class FileUtil {
	private static final String TAG = FileUtil.class.getSimpleName();

	/**
	 * mode is passed straight to openFileOutput: MODE_PRIVATE replaces the file and MODE_APPEND
	 * adds to its end. success becomes true only after flush returns.
	 */
	private static boolean writeFile(Context context, String path, String data, int mode) {
		if (context == null) {
			return false;
		}

		boolean success = false;
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;

		try {
			fos = context.openFileOutput(path, mode);
			osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
			osw.write(data);
			osw.flush();
			success = true;
		} catch (Exception exp) {
			Log.e(TAG, Log.getStackTraceString(exp));
		} finally {
			// The writer is closed before the underlying stream. A failure while closing is logged
			// and does not change the returned result.
			try {
				if (osw != null) {
					osw.close();
				}

				if (fos != null) {
					fos.close();
				}
			} catch (Exception exp) {
				Log.e(TAG, Log.getStackTraceString(exp));
			}
		}
		return success;
	}

	public static boolean appendFile(Context context, String path, String data) {
		if (context == null || path == null || path.trim().isEmpty() || data == null) {
			return false;
		}
		return writeFile(context, path, data, Context.MODE_APPEND);
	}

	public static String readFile(Context context, String path) {
		if (context == null ||
			path == null || path.trim().isEmpty()) {
			return "";
		}

		final StringBuilder builder = new StringBuilder();
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		// Reads one char at a time into builder. If an error occurs midway, the text read so far
		// is returned, so an empty result can mean a missing file or an empty one.
		try {
			fis = context.openFileInput(path);
			isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
			br = new BufferedReader(isr);
			int c;
			while ((c = br.read()) != -1) {
				builder.append((char) c);
			}
		} catch (Exception exp) {
			Log.e(TAG, Log.getStackTraceString(exp));
		} finally {
			try {
				if (br != null) {
					br.close();
				}

				if (isr != null) {
					isr.close();
				}

				if (fis != null) {
					fis.close();
				}
			} catch (Exception exp) {
				Log.e(TAG, Log.getStackTraceString(exp));
			}
		}

		return builder.toString();
	}

	public static boolean removeFile(Context context, String path) {
		if (context == null ||
			path == null || path.trim().isEmpty()) {
			return false;
		}
		return context.deleteFile(path);
	}

	public static boolean saveFile(Context context, String path, String data) {
		if (context == null ||
			path == null || path.trim().isEmpty() ||
			data == null) {
			return false;
		}
		return writeFile(context, path, data, Context.MODE_PRIVATE);
	}
}
