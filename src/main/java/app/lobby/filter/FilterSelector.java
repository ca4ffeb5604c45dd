/*
 * Holds the options, the preselected option, the drop-down layout and the name of one lobby
 * filter, and turns them into a NamedComboBox on demand. Each call to build creates a new combo
 * box with every option in list order, the given listener attached and the selection stored at
 * that moment applied. setSelected therefore affects only combo boxes built after it.
 */
package app.lobby.filter;

import app.action2.PersistableListener;
import app.context.ComponentBuilder;
import ui.dropdown.DropDownPane;
import filter.GameOption;
import app.model3.ItemComboBox;
import app.model3.NamedComboBox;

import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

public class FilterSelector {

    private final List items;
    private final DropDownPane parameter;
    private final String name;
    private final ComponentBuilder factory;
    private GameOption selected;

    public FilterSelector(List items, GameOption selected, DropDownPane parameter, String name, ComponentBuilder factory) {
        this.items = items;
        this.selected = selected;
        this.parameter = parameter;
        this.name = name;
        this.factory = factory;
    }

    public NamedComboBox build(ActionListener listener,  String screenData, PersistableListener persistableListener) {
        NamedComboBox comboBox = factory.createComboBox(parameter, qualifyName(screenData), persistableListener);
        addItems(comboBox, getItems());
        comboBox.addActionListener(listener);
        comboBox.setSelected((Object) selected);
        return comboBox;
    }

    /**
     * Example: screenData "lobby" with name "buyin" gives "lobby.buyin", the name handed to the
     * factory along with the persistence listener.
     */
    private String qualifyName(String screenData) {
        return screenData + "." + name;
    }

    /**
     * Every element must be a GameOption, otherwise the cast throws ClassCastException. An empty
     * list leaves the combo box without items.
     */
    private void addItems(ItemComboBox game, List items) {
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            GameOption option = (GameOption) iterator.next();
            game.addItem(option);
        }
    }

    public void setSelected(GameOption selected) {
        this.selected = selected;
    }

    public List getItems() {
        return items;
    }

}
