/*
 * Panel with one image button per seat, built from the panes in a SeatPositions. layoutSeats keeps
 * the buttons in pane order, so a button's list index is both the seat number bindSeatClicks
 * reports and the point index used when zooming. setZoom resizes the panel from a fixed base
 * rectangle and moves each button to its scaled point, while setFade scales only buttons that are
 * SkinnedToggleButtons and repaints.
 */
package seat;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.tabs.buttons.SkinnedToggleButton;
import ui.button.ButtonPane;
import lingo.TranslationKey;

import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

public class SeatPanel extends BasePanel {

  private List buttons;
  private SeatPositions positions;

  public SeatPanel(SeatPositions positions, ComponentBuilder parent) {

    super(false, parent, new DefaultButtonFactory());

    this.positions = positions;
    layoutSeats();
  }

  public void bindSeatClicks(ActionHandler handler) {

    int seat = 0;

    for (Iterator it = buttons.iterator(); it.hasNext();) {

      JButton button = (JButton) it.next();

      ActionListener actionListeners[] = button.getActionListeners();

      // Existing listeners are removed first, so binding again replaces the handler instead of
      // firing both.
      for (int i = 0; i < actionListeners.length; i++) {

        button.removeActionListener(actionListeners[i]);
      }

      // Seats are numbered from 0 in the order the buttons were created.
      button.addActionListener(new SeatButtonListener(seat++, handler));
    }
  }

  public void layoutSeats() {

    setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);

    List list = positions.getSeats();

    buttons = new ArrayList();

    for (Iterator it = list.iterator(); it.hasNext();) {

      ButtonPane pane = (ButtonPane) it.next();

      JButton button = getComponentBuilder().createImageButtonFrom(pane.button);
      // Every seat button gets the same translated caption.
      button.setText(translate(TranslationKey.TABLE_DIALOG_SIT_HERE_CAPTION).format());

      button.setLocation(pane.position);

      add(button);
      buttons.add(button);
    }
  }

  public void setFade(double opacity) {

    for (Iterator it = buttons.iterator(); it.hasNext();) {

      JButton button = (JButton) it.next();

      if (button instanceof SkinnedToggleButton) {

        ((SkinnedToggleButton) button).scale((float) opacity);
      }
    }

    repaint();
  }

  @Override
  public void setZoom(double scale) {

    super.setZoom(scale);
    resizeTo(scale);
    placeButtons(scale);
  }

  private void placeButtons(double zoom) {

    int index = 0;

    for (Iterator it = buttons.iterator(); it.hasNext(); ) {

      JButton button = (JButton) it.next();
      // Buttons and positions share indexes, so the button list must not be reordered.
      button.setLocation(positions.pointAt(zoom, index++));
    }

  }

  private void resizeTo(double zoom) {

    Rectangle rectangle = LayoutConstants.WINDOW_BOUNDS_ALT;

    // Width rounds up while height truncates; a base size of 101 at zoom 0.5 gives width 51 but
    // height 50.
    int width = (int) Math.ceil(rectangle.width * zoom);
    int height = (int) (rectangle.height * zoom);

    setBounds(0, 0, width, height);
  }
}
