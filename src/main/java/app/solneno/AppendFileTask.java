/*
 * Appends one byte array to a file for its TournamentSolneNoWriter owner; a failure to open or
 * write disables the owner, so later writes become no-op tasks.
 */
package app.solneno;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.Logger2;

class AppendFileTask implements WriteTask {

	final TournamentSolneNoWriter owner;

	private File file;
	private byte[] bytes;

	public AppendFileTask(TournamentSolneNoWriter owner, File file, byte[] bytes) {
		this.owner = owner;
		this.file = file;
		this.bytes = bytes;
	}

	public void run() {
		FileOutputStream fileOutputStream = null;
		try {
			// true opens the file in append mode and creates it if it is missing, so each hand is
			// added after the earlier ones.
			fileOutputStream = new FileOutputStream(file, true);
			fileOutputStream.write(bytes);
		} catch (FileNotFoundException e) {
			owner.disable();
		} catch (IOException e) {
			owner.disable();
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
				// A close failure is only logged and does not disable the owner.
				Logger2.getInstance().error(this, "Cannot close stream");
			}
		}
	}
}
