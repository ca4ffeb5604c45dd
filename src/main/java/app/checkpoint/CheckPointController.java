/*
 * Mediates between the replay view and a Replayer: it fills the view with its widgets, opens
 * replay files and advances the replay one step at a time. Steps come from the Next button, the
 * speed slider's timer, or an auto-run timer created on the first run request. A StatusUpdater
 * registered at construction updates the status text at check points and at the end, and any
 * failure during a step stops auto-run and is shown in a dialog.
 */
package app.checkpoint;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

class CheckPointController {
	static final Rectangle windowBounds     = new Rectangle(   0,   0, 300, 200);

	static final Rectangle runButtonBounds  = new Rectangle(  20,  10, 150, 30); // x, y, width, height
	static final Rectangle nextButtonBounds = new Rectangle(  20,  50, 100, 30);
	static final Rectangle speedSliderBounds= new Rectangle( 140,  50, 140, 30);
	static final Rectangle statusBounds     = new Rectangle(  20,  90, 150, 30);
	static final Rectangle fileLabelBounds  = new Rectangle(  20, 130, 260, 30);

	final ControlPanel view;

	private String fileName;
	private final Replayer replayer;
	private Timer autoRunTimer;

	public CheckPointController(ControlPanel view, String filename, Replayer replayer) {
		this.fileName = filename;
		this.view = view;
		this.replayer = replayer;

		replayer.addListener(new StatusUpdater(this));
	}

	// --- CheckPointController -----------------------------------

	public void setFileName(String filename) throws IOException {
		// The new name is stored before opening, and an IOException from open goes to the caller,
		// which reports it.
		this.fileName = filename;
		replayer.open(filename);
	}
	
	// --- View ---------------------------------------------------

	void buildView() {
		// Must run before setStatus is used, because the view only creates its status label in
		// addStatusLabel, the last call here.
		view.configure(windowBounds);
		view.addRunButton(runButtonBounds, "Run to Check Point");
		view.addStepButton(nextButtonBounds, "Next");
		view.addSpeedSlider();
		view.addFileButton(fileLabelBounds, "File: " + getFileBaseName());
		view.addStatusLabel(statusBounds, "Status: Normal");
	}

	private String getFileBaseName() {
		String name = fileName;
		// Keeps only the part after the last '/', so 'logs/run/a.rec' shows as 'a.rec'; a name
		// with no '/' is returned unchanged.
		if (name.indexOf('/') >= 0) {
			name = name.substring(name.lastIndexOf('/') + 1);
		}

		return name;
	}

	// --- Actions------------------------------------------------
	public void startRun() {
		view.setStatus("Status: Run To Checkpoint");
		// The timer and its listener are created on the first run and reused afterwards, so the
		// replayer gets one AutoRunListener however often Run is pressed.
		if (autoRunTimer == null) {
			AutoRunListener listener = new AutoRunListener(this);
			// 200 ms between ticks gives five steps per second until the listener stops the timer
			// at a check point or the end.
			autoRunTimer = new Timer(200, listener);
			listener.setTimer(autoRunTimer);
			replayer.addListener(listener);
		}
		Timer timer = autoRunTimer;

		timer.setRepeats(true);
		timer.start();
	}

	public void step() {
		try {
			replayer.readNext();

		} catch (Throwable e) {
			// Stops auto-run so the timer does not keep retrying the failing read every 200 ms.
			if (autoRunTimer != null) {
				autoRunTimer.stop();
			}
			view.setStatus("Error: " + e.getMessage());
			showError(e);
		}
	}

	/**
	 * Prints the full stack trace into a read-only, scrollable 800 by 500 text area and shows it
	 * in a modal error dialog.
	 */
	private void showError(Throwable e) {
		StringWriter swriter = new StringWriter();
		PrintWriter  writer = new PrintWriter(swriter);
		e.printStackTrace(writer);
		
		JTextArea area = new JTextArea();
		area.setEditable(false);
		area.setText(swriter.toString());
		JScrollPane pane = new JScrollPane(area);
		pane.setPreferredSize(new Dimension(800, 500));
		JOptionPane.showMessageDialog(null, pane,
				"Error: " + e.getMessage(),
				JOptionPane.ERROR_MESSAGE);
	}
}
