/*
 * A combo box of GameOption items whose programmatic changes can skip action listeners: each such
 * method removes every listener, makes its change, then adds them back in the same order. It also
 * stores a selected value apart from the shown selection, which addItems sets to the first item
 * added.
 */
package app.model3;

import app.gfx.TextRenderer;

import filter.GameOption;
import filter.LobbyFilterType;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;

public class ItemComboBox extends ConfigurableComboBox {
	
	private Object selected;

  public ItemComboBox(ComboBoxConfig config) {
    super(config);
  }

  @Override
  protected void paintComponent(Graphics g) {
    // Assumes the painting context is a Graphics2D; the quality hints are set before the default
    // painting uses it.
    Graphics2D gfx = (Graphics2D) g;
    TextRenderer.applyQualityHints(gfx);
    super.paintComponent(gfx);
  }
  
	public void setSelected(Object selected) {
		this.selected = selected;
	}
	
	public Object getSelected() {
		return selected;
	}

  /**
	 * Clear the items in the comboBox keeping the listeners
	 */
	public void clearItems() {
		ActionListener[] listeners = detachListeners();
		removeAllItems();
		reattachListeners(listeners);
	}
	
	/**
	 * Add the item keeping the listeners
	 */
	public void addItemKeepingListeners(GameOption item) {
		ActionListener[] listeners = detachListeners();
		addItem(item);
		reattachListeners(listeners);
	}
	
	/**
	 * Select the item keeping the listeners
	 */
	public void selectItem(GameOption item) {
	  ActionListener[] listeners = detachListeners();
	  setSelectedItem(item);
	  reattachListeners(listeners);
	}

	private void reattachListeners(ActionListener[] listeners) {
		for (ActionListener listener : listeners) {
			addActionListener(listener);
		}
	}

	private ActionListener[] detachListeners() {
		ActionListener[] listeners = getActionListeners();
		for (ActionListener listener : listeners) {
			removeActionListener(listener);
		}
		return listeners;
	}
	
	public GameOption findItem(LobbyFilterType varianType) {
		GameOption item;
		for (int i = 0; i < this.getItemCount(); i++) {
			// Every item must be a GameOption or the cast throws; the first one whose variant
			// equals the type wins, and null means no match.
			item = (GameOption) this.getItemAt(i);
			if (item.getVariant().equals(varianType))
				return item;
		}
		return null;
	}

	public void addItems(GameOption... items) {
		boolean first = false;
		for (GameOption new_item : items) {
			// Uses plain addItem, so registered listeners are notified here.
			addItem(new_item);
			if (!first) {
				setSelected(new_item);
				first = true;
			}
		}
		
	}

}
