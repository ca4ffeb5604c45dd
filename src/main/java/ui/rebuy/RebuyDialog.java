/*
 * Shows the tournament rebuy button at a table seat: it owns a RebuyPanel that holds the rebuy
 * state and caption, and on activation it copies that state onto its window. Any action on it is
 * forwarded to the table controller.
 */
package ui.rebuy;

import R.ButtonPanel;
import R.SeatPanelBase;
import app.game2.TableContext;
import app.table2.TableController;
import app.tabs.keys.ButtonSkin;

public class RebuyDialog extends SeatPanelBase {
	/* ----------------------------------------------- *\
	|						Globals						|
	\* ----------------------------------------------- */
	private TableController controller;
	private RebuyPanel panel;
	/* ----------------------------------------------- *\
	|						REBUYDIALOG()				|
	\* ----------------------------------------------- */
	public RebuyDialog( TableController controller, TableContext context, ButtonSkin skin ) {
		super( skin, context.getComponentBuilder() );
		this.controller = controller;
		// The dialog passes itself as the panel's visibility listener and starts it with an empty
		// caption; the panel sets the real caption in updateRebuy.
		panel = new RebuyPanel( this, "", context );
		setState( panel );
	}
	/* ----------------------------------------------- *\
	|					RESETSTATE()					|
	\* ----------------------------------------------- */
	@Override
	public void resetState() {
		getWindow().getContainer().setVisible( false );
	}
	/* ----------------------------------------------- *\
	|					ONACTIVATE()					|
	\* ----------------------------------------------- */
	@Override
	public void onActivate() {
		// Container visibility follows rebuyAllowed, while the button's enabled flag follows the
		// panel's separate visible flag, so the button can be shown but disabled.
		if( panel.getRebuyAllowed() ) {
			getWindow().getContainer().setVisible( true );
		}
		else {
			getWindow().getContainer().setVisible( false );
		}
		( ( ButtonPanel )getWindow() ).setLabel( panel.getCaption() );
		( ( ButtonPanel )getWindow() ).setButtonEnabled( panel.getVisible() );
	}
	/* ----------------------------------------------- *\
	|						ONCLICK()					|
	\* ----------------------------------------------- */
	@Override
	public void onAction( String name ) {
		// The action name is ignored; every action toggles the controller's sit-out control.
		controller.toggleSitOutControl();
	}
}
