/*
 * Builds a popup panel with six image toggle buttons and a hidden none button, all in one
 * ButtonGroup, over a background image that sets the panel's size. Each toggle gets a
 * ClassificationButtonListener, which looks up the toggle's action name in buttonNames and sends
 * it to the ActionHandler given to setListener. That handler must be set before the first press. A
 * transparent overlay on the popup layer catches presses for OutsideClickListener.
 * selectByClassification copies a stored level onto the buttons through setSelected, which fires
 * no mouse listener and so reports no action, and setPosition places the panel using the
 * MenuLayout.
 */
package app.notes2;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.data.TagCardLayout;
import app.graphics.GeometryConverter;
import app.selection.ClassificationSelection;
import app.ui.images.PicSelectorPanel;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ClassificationMenu extends BasePanel  {

	/**
	 * Never added to the panel; selecting it clears the six visible buttons inside the shared
	 * ButtonGroup.
	 */
	JToggleButton noneButton;
	/**
	 * Read directly by ClassificationButtonListener and OutsideClickListener, so it stays null
	 * until setListener is called.
	 */
	ActionHandler listener;
	/**
	 * Maps each toggle button to the action name it reports; for example, the button built from
	 * layout.tag2 maps to "selected_classification_2".
	 */
	Map buttonNames = new HashMap();
	private MenuLayout model;

	public ClassificationMenu(MenuLayout model, ComponentBuilder context) {
		super(context, new DefaultButtonFactory());
		this.model = model;
		buildUi();
		setSmooth(false);
	}

	public void setListener(ActionHandler listener) {
		this.listener = listener;
	}

	private void buildUi() {
		setLayout(new BorderLayout());
		JLayeredPane panel = new JLayeredPane();
		add(panel, BorderLayout.CENTER);
		ButtonGroup menuGroup = new ButtonGroup();
		TagCardLayout layout = model.getClassification();
		
		BufferedImage background = layout.tagBackground.image;
		setBackgroundImage(background);
		// The overlay below copies this size through getSize(), so the panel's size has to be set
		// before the overlay is built.
		setSize(GeometryConverter.imageModelSize((Image) background).toAwtDimension());

		classification0Button = createSelectionButton(menuGroup, layout.tag0, "selected_classification_0");
		panel.add(classification0Button, JLayeredPane.DEFAULT_LAYER );

		classification1Button = createSelectionButton(menuGroup, layout.tag1, "selected_classification_1");
		panel.add(classification1Button, JLayeredPane.DEFAULT_LAYER );

		classification2Button = createSelectionButton(menuGroup, layout.tag2, "selected_classification_2");
		panel.add(classification2Button, JLayeredPane.DEFAULT_LAYER );

		classification3Button = createSelectionButton(menuGroup, layout.tag3, "selected_classification_3");
		panel.add(classification3Button, JLayeredPane.DEFAULT_LAYER );

		classification4Button = createSelectionButton(menuGroup, layout.tag4, "selected_classification_4");
		panel.add(classification4Button, JLayeredPane.DEFAULT_LAYER );

		classification5Button = createSelectionButton(menuGroup, layout.tag5, "selected_classification_5");
		panel.add(classification5Button, JLayeredPane.DEFAULT_LAYER );

		noneButton = new JToggleButton();
		menuGroup.add(noneButton);
		buttonNames.put(noneButton, "selected_hidden");
		// Built from the note text layout and labeled with its string key; its presses go to a
		// NoneButtonListener on this menu.
		JButton closeButton = getComponentBuilder().createButtonAt(layout.noteText, new Point());
		closeButton.setText(layout.noteText.stringKey);
		closeButton.addMouseListener(new NoneButtonListener(this));
		panel.add(getComponentBuilder().createIconLabel(layout.noteIcon), JLayeredPane.DEFAULT_LAYER);
		panel.add(closeButton, JLayeredPane.DEFAULT_LAYER);
				
		// A null-layout, non-opaque panel the size of the menu, placed on the popup layer above
		// every button so it receives presses first.
		JPanel panelWall = new JPanel(null);
		panelWall.setSize(getSize());
		panelWall.setOpaque(false);
		panel.add(panelWall, JLayeredPane.POPUP_LAYER);
		panelWall.addMouseListener(new OutsideClickListener(this, panelWall));
	}

	/**
	 * Adds the button to the group and to buttonNames before attaching its listener, so any press
	 * finds an action name.
	 */
	private JToggleButton createSelectionButton(ButtonGroup menuGroup,
			PicSelectorPanel select, String actionName) {
		JToggleButton button = getComponentBuilder().createPicSelectorButton(select);
		menuGroup.add(button);
		buttonNames.put(button, actionName);
		button.addMouseListener(new ClassificationButtonListener(this, button));	
		return button;
	}

	private JToggleButton classification0Button;

	private JToggleButton classification1Button;

	private JToggleButton classification2Button;

	private JToggleButton classification3Button;

	private JToggleButton classification4Button;

	private JToggleButton classification5Button;
	
	/**
	 * Passes hide2() as the zoom argument to MenuLayout.getPosition for the row at selectedIndex.
	 */
	public void setPosition(int selectedIndex) {
		setLocation(model.getPosition(hide2(), selectedIndex));
	}

	/**
	 * Any value outside 0 to 5, such as the 6 that NoteMenuController stores for no selection,
	 * selects the hidden none button.
	 */
	public void selectByClassification(ClassificationSelection selection) {
		switch (selection.getClassification()) {
			case 0:
				classification0Button.setSelected(true);
				break;
			case 1:
				classification1Button.setSelected(true);
				break;
			case 2:
				classification2Button.setSelected(true);
				break;
			case 3:
				classification3Button.setSelected(true);
				break;	
			case 4:
				classification4Button.setSelected(true);
				break;
			case 5:
				classification5Button.setSelected(true);
				break;
			default:
				noneButton.setSelected(true);
				break;
		
		}
	}

}
