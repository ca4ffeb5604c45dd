/*
 * Builds a ClassificationMenu for either the normal table or the plates table from TableLayout
 * data. For each seat index it combines the small, normal and large menu positions into a
 * ClassificationPosition keyed by that index. The first normal-size entry supplies the menu's look
 * for every seat.
 */
package app.notes2;

import app.context.ComponentBuilder;
import app.data.TagCardLayout;
import app.layout3.ClassificationPosition;
import app.menu.model.TableLayout;
import app.table2.TableLayoutFactory;

import java.util.HashMap;
import java.util.Map;

public class MenuFactory extends TableLayoutFactory  {

	private TableLayout context;
	private ComponentBuilder parentContext;

	public MenuFactory(TableLayout context, ComponentBuilder parentContext) {
		this.context = context;
		this.parentContext = parentContext;
	}

	@Override
	protected ClassificationMenu createNormalLayout() {
		Map positions = new HashMap();
		for (int i = 0; i < context.playerNotesMenues.size(); i++) {
			positions.put(i, new ClassificationPosition(((TagCardLayout) context.playerNotesMenuesSmall.get(i)).position,
				((TagCardLayout) context.playerNotesMenues.get(i)).position,
				((TagCardLayout) context.playerNotesMenuesLarge.get(i)).position));
		}
		// Only the position varies per seat. An empty playerNotesMenues list makes get(0) throw.
		MenuLayout model = new MenuLayout((TagCardLayout) context.playerNotesMenues.get(0), positions);
		return new ClassificationMenu(model, parentContext);
	}
	
	@Override
	protected ClassificationMenu createPlatesLayout() {
		Map positions = new HashMap();
		// The loop count comes from playerNotesMenues, so each plates list must have at least that
		// many entries or get throws.
		for (int i = 0; i < context.playerNotesMenues.size(); i++) {
			positions.put(i, new ClassificationPosition(((TagCardLayout) context.platesTableSmall.playerNotesMenus.get(i)).position,
				((TagCardLayout) context.platesTable.playerNotesMenus.get(i)).position,
				((TagCardLayout) context.platesTableLarge.playerNotesMenus.get(i)).position));
		}
		MenuLayout model = new MenuLayout((TagCardLayout) context.platesTable.playerNotesMenus.get(0), positions);
		return new ClassificationMenu(model, parentContext);
	}
}
