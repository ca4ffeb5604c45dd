/*
 * A named combo box that persists its choice as a LobbyFilterType value under its name. setValue
 * only records the matching item as the stored selection; refresh then reports the box to the
 * controller and shows that stored item without firing action listeners.
 */
package app.model3;

import app.action2.ActionSlot;
import app.action2.Persistable;
import app.action2.PersistableListener;
import app.tabs.buttons.ActionDispatchListener;

import filter.GameOption;
import filter.LobbyFilterType;

public class NamedComboBox extends ItemComboBox implements Persistable, Refreshable {
	
	private String name;
  private PersistableListener controller;

	public NamedComboBox(ComboBoxConfig config, String name, PersistableListener controller) {
		super(config);
		this.name = name;
		this.controller = controller;
	}

  public String getKey() {
		return name;
	}

	public String getValue() {
	  // Assumes an item is selected; the stored value is the variant's string form.
	  GameOption o = (GameOption) this.getSelectedItem();
	  return o.getVariant().getValue();
	}
	
	@Override
  public boolean isValid(String value) {
		return value != null && LobbyFilterType.fromValue(value) != null;
	}

	@Override
  public void onLoginStateChanged(ActionSlot slot) {
		addActionListener(new ActionDispatchListener(this, slot));
	}
	
	@Override
  public void setValue(String value) {
    LobbyFilterType newOption = LobbyFilterType.fromValue(value);
    // Unknown values and variants absent from the list are ignored, leaving the stored selection
    // unchanged.
    if (newOption == null) {
      return;
    }
    GameOption gameOption = findItem(newOption);
    if (gameOption == null) {
      return;
    }
    setSelected(gameOption);
	}
	
  @Override
  public void refresh() {
    controller.onUpdate(this);
    this.selectItem((GameOption)getSelected());
  }

  public String toString() {
    return "<ComboBox, name:"+name+">";
  }
  
}
