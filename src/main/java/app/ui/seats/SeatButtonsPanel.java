package app.ui.seats;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.records.SeatIndex;
import app.table.seats.SeatLayout;
import app.ui.ButtonPanelLoader;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;

/**
 * The Class SeatButtonsPanel.
 */
public class SeatButtonsPanel extends BasePanel implements ActionListener {

	/** The Constant SIT_DOWN_. */
	private static final String SIT_DOWN_ = "SIT_DOWN_";

	/** The seat buttons. */
	private final Map seatButtons;

	/** The listeners. */
	List listeners = new LinkedList();

	/**
	 * Constructor.
	 * 
	 * @param builder the builder
	 * @param seatsConfig the seats config
	 */
	public SeatButtonsPanel(ComponentBuilder builder, SeatLayout seatsConfig) {
		super(builder);

		seatButtons = new HashMap();
		// The panel size comes from the background image and its position from the seat layout.
		// For example, a 600x400 image at (10, 20) gives bounds (10, 20, 600, 400).
		BufferedImage img = seatsConfig.background.image;
		Rectangle bounds = new Rectangle(seatsConfig.getX(), seatsConfig.getY(),
				img.getWidth(), img.getHeight());

		addSeatButtons(builder, seatsConfig.sitDownButtons);

		setBounds(bounds);
		setOpaque(false);
		setVisible(true);
	}

	/**
	 * Adds the seat buttons.
	 * 
	 * @param builder the builder
	 * @param buttonsConfig the buttons config
	 */
	private void addSeatButtons(ComponentBuilder builder, List buttonsConfig) {

		// The list order of sitDownButtons defines seat numbering. Entry i is keyed by
		// SeatIndex.ofIndex(i) and fires "SIT_DOWN_" + i, which SeatPresenter must have
		// registered.
		for (int i = 0; i < buttonsConfig.size(); i++) {
			JButton button = createSeatButton(builder, i, (ButtonPanelLoader) buttonsConfig.get(i));
			seatButtons.put(SeatIndex.ofIndex(i), button);
			add(button);
		}
	}

	/**
	 * Creates a new seat button.
	 * 
	 * @param builder the builder
	 * @param i the i
	 * @param uiSeatPositionConfig the ui seat position config
	 * @return the j button
	 */
	private JButton createSeatButton(ComponentBuilder builder, int i,
			ButtonPanelLoader uiSeatPositionConfig) {

		JButton button = builder.createFramedButton(uiSeatPositionConfig.button);
		button.setLocation(uiSeatPositionConfig.position);
		// Hidden until showOccupiedSeats lists this seat.
		button.setVisible(false);
		// For example, index 3 fires the command "SIT_DOWN_3".
		button.setActionCommand(SIT_DOWN_ + i);
		button.addActionListener(this);
		return button;
	}

	/**
	 * Show occupied seats.
	 * 
	 * @param occupied the occupied
	 */
	public void showOccupiedSeats(@SuppressWarnings("rawtypes") List occupied) {
		// Every seat starts as hidden, and listed seats are then removed from that set. An empty
		// list hides all buttons.
		List hidden = new ArrayList();
		hidden.addAll(seatButtons.keySet());
		for (Iterator iterator = occupied.iterator(); iterator.hasNext();) {
			SeatIndex seatIndex = (SeatIndex) iterator.next();
			// A listed seat with no button here gives null, and the next line throws
			// NullPointerException.
			JButton btn = (JButton) seatButtons.get(seatIndex);
			btn.setVisible(true);
			hidden.remove(seatIndex);
		}
		for (Iterator iterator = hidden.iterator(); iterator.hasNext();) {
			SeatIndex seatIndex = (SeatIndex) iterator.next();
			JButton btn = (JButton) seatButtons.get(seatIndex);
			btn.setVisible(false);
		}

	}

	public void addListener(ActionHandler listener) {
		listeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Every registered handler receives the command string, in the order it was added.
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ActionHandler type = (ActionHandler) iterator.next();
			type.onAction(e.getActionCommand());
		}
	}

}
