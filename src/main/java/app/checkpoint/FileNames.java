/*
 * Splits a file name at its first dot: 'a.tar.gz' gives 'a' and '.tar.gz', while '.rc' or 'a' keep
 * the whole name with an empty extension.
 */
package app.checkpoint;

public class FileNames {

	static String getBaseName(String fileName) {
		int in = fileName.indexOf('.');
		if (in > 0) {
			return fileName.substring(0, in);
		}
		return fileName;
	}

	static String getExtension(String fileName) {
		int in = fileName.indexOf('.');
		if (in > 0) {
			return fileName.substring(in, fileName.length());
		}
		return "";
	}
}
