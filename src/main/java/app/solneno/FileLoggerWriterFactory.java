/*
 * Opens a Writer whose text goes through an anonymous java.util.logging Logger into rotating files
 * under the "solneno" settings directory.
 */
package app.solneno;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import app.settings.SettingsLocations;

public class FileLoggerWriterFactory implements WriterFactory {

	private int limit;
	private int count;

	public FileLoggerWriterFactory(int limit, int count) {
		this.limit = limit;
		this.count = count;
	}

	public Writer open() throws IOException {
		Logger logger = Logger.getAnonymousLogger();
		// Keeps records away from parent handlers such as the console, so text reaches only the
		// file handler.
		logger.setUseParentHandlers(false);

		String path = SettingsLocations.getSettingsPath("solneno");
		File dir = new File(path);

		String fileName = dir.getAbsolutePath() + "/" + "solneno" + "%g.txt";
		// limit is the byte size of each file and count is the number of files in rotation,
		// numbered through %g; with count 3 the names run from solneno0.txt to solneno2.txt. false
		// means existing files are overwritten, not appended to.
		FileHandler fileHandler = new FileHandler(fileName, limit, count, false);
		fileHandler.setFormatter(new LogMessageFormatter());
		logger.addHandler(fileHandler);
		return new LoggerWriter(logger);
	}
}
