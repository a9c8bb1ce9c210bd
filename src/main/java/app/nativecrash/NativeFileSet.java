/*
 * Files belonging to one native crash session, one getter for each kind of file.
 */
package app.nativecrash;

import java.io.File;

public interface NativeFileSet {
	File getBinaryImagesFile();

	File getMetadataFile();

	File getSessionFile();

	File getAppFile();

	File getDeviceFile();

	File getUserFile();
}
