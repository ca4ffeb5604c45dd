/*
 * Appends each finished hand's text to one file per tournament under the "solneno/Tournaments"
 * settings directory, handing the file work to an executor. A failure inside AppendFileTask calls
 * disable, and after that new writes get a NoOpWriteTask instead.
 */
package app.solneno;

import java.io.File;
import java.util.concurrent.Executor;

import app.settings.SettingsLocations;

import bo.SolneNo;

public class TournamentSolneNoWriter implements SolneNoSink {

	private String suffix;
	private boolean useSuffix;
	private final Executor executor;
	/**
	 * Starts true; disable sets it to false and nothing here sets it back.
	 */
	private boolean enabled;

	/**
	 * The useSuffix flag decides whether the suffix is added to file names.
	 */
	public TournamentSolneNoWriter(String suffix, boolean useSuffix, Executor executor) {
		this.suffix = suffix;
		this.useSuffix = useSuffix;
		this.executor = executor;
		this.enabled = true;
	}

	@Override
	public void write(SolneNo h) {
		String solneNo = h.getBuffer().toString();
		String tournamentReference = h.getTournamentReference();
		File file = new File(SettingsLocations.getSettingsPath("solneno/Tournaments") + "/" + fileName(tournamentReference));
		// getBytes encodes with the platform default charset.
		executor.execute(createWriteTask(file, solneNo.getBytes()));
	}

	String fileName(String tournamentReference) {
		StringBuilder fileName = new StringBuilder();
		fileName.append(tournamentReference);

		// With tournament reference "T1" and suffix "abc", the name is "T1-abc.txt" when useSuffix
		// is true and "T1.txt" otherwise.
		if (useSuffix) {
			fileName.append('-');
			fileName.append(suffix);
		}

		fileName.append(".txt");

		return fileName.toString();
	}

	WriteTask createWriteTask(File file, byte[] solneNo) {
		// Checked when the task is created, not when it runs, so tasks queued before a failure
		// still attempt their writes.
		if (isEnabled()) {
			return new AppendFileTask(this, file, solneNo);
		} else {
			return new NoOpWriteTask(this);
		}
	}

	private boolean isEnabled() {
		return enabled;
	}

	void disable() {
		enabled = false;
	}

}
