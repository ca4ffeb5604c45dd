/*
 * Swing implementation of the replay control view. Its constructor creates the
 * CheckPointController with itself as the view, and the controller's buildView calls back the add
 * methods to place the run and Next buttons, the speed slider, the file button and the status
 * label. Run and file clicks return through actionPerformed, the Next button through
 * StepClickListener and the slider through SpeedSliderListener, and all of them act through the
 * controller.
 */
package app.checkpoint;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;

import app.log.Logger2;

public class CheckPointPanel extends JPanel
		implements ControlPanel, ActionListener {

	final CheckPointController controller;
	private JButton runButton;
	private JLabel statusLabel;
	private JButton fileButton;
	private String filePath;

	public CheckPointPanel(String filePath, Replayer reader) {
		this.controller = new CheckPointController(this, filePath, reader);
		this.filePath = filePath;
		// buildView calls back configure and the add methods; runButton, fileButton and
		// statusLabel stay null until it has run.
		controller.buildView();
	}

	public void configure(Rectangle bounds) {
		setBounds(bounds);
		setLayout(null);
	}

	public void addRunButton(Rectangle bounds, String caption) {
		runButton = new JButton(caption);
		runButton.setBounds(bounds);
		runButton.setVisible(true);
		runButton.addActionListener(this);
		add(runButton);
	}

	public void addStepButton(Rectangle bounds, String caption) {
		JButton button = new JButton(caption);
		button.setBounds(bounds);
		button.setVisible(true);
		// A mouse listener instead of an action listener lets StepClickListener tell the left
		// button from the others.
		button.addMouseListener(new StepClickListener(this));
		add(button);
	}

	public void addSpeedSlider() {
		// Range 0 to 40 starting at 0, so the slider-driven timer is off until the user moves the
		// slider.
		JSlider slider = new JSlider(JSlider.HORIZONTAL, 0, 40, 0);
		slider.setBounds(CheckPointController.speedSliderBounds);
		slider.setVisible(true);
		slider.setMajorTickSpacing(10);
		slider.setPaintTicks(true);
		slider.setToolTipText("Runs between 0 and 40 messages per second.");
		slider.addChangeListener(new SpeedSliderListener(this));
		add(slider);
	}

	public void addFileButton(Rectangle bounds, String caption) {
		fileButton = new JButton(caption);
		fileButton.setBounds(bounds);
		fileButton.setVisible(true);
		fileButton.addActionListener(this);
		add(fileButton);
	}

	public void addStatusLabel(Rectangle bounds, String caption) {
		statusLabel = new JLabel(caption);
		statusLabel.setBounds(bounds);
		statusLabel.setVisible(true);
		add(statusLabel);
	}

	public void setStatus(String text) {
		// statusLabel exists only after addStatusLabel, so calling this earlier throws a
		// NullPointerException.
		statusLabel.setText(text);
	}

	// --- Callbacks ----------------------------------------------
	public void actionPerformed(ActionEvent event) {
		// Both buttons share this listener, so the event source decides which action runs.
		if (event.getSource() == runButton) {
			// run to the next check point
			controller.startRun();

		} else if(event.getSource() == fileButton) {
			// run the file-open dialog
			File file = new File(filePath);
			// The chooser starts browsing from the current file's location.
			JFileChooser fc = new JFileChooser(file);
			int option = fc.showOpenDialog(this);
			if (option == JFileChooser.APPROVE_OPTION) {
				File newFile = fc.getSelectedFile();
				try {
					// Path and label are updated only after the controller has opened the file; if
					// opening fails, both keep their old values and the error is logged and shown.
					controller.setFileName(newFile.getPath());
					this.filePath = newFile.getPath();
					fileButton.setText("File: " + newFile.getName());

				} catch (IOException e) {
					Logger2.getInstance().error(this, "Could not read a file opened from a file-dialog: " + newFile.getPath());
					JOptionPane.showMessageDialog(this, "Could not read the file: " + newFile.getPath(),
							"File error", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
}
