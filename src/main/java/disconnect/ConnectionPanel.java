/*
 * High-layer component that pairs a ConnectionModel, which decides visibility and text, with a
 * ConnectionLabel overlay. onActivate copies the model's text into the label, and dispose
 * unsubscribes the model from the table.
 */
package disconnect;

import app.base.BaseComponent;

import app.game2.TableContext;

public class ConnectionPanel extends BaseComponent {

	public ConnectionPanel(TableContext session) {
		super(false, BaseComponent.LAYER_HIGH, session.getResources());
		this.setState(new ConnectionModel(this, session));
		ConnectionLabel winLabel = new ConnectionLabel(session.getComponentBuilder());
		winLabel.bindTable(session.getConfigDefinitions());
		this.setWindow(winLabel);
	}

	@Override
	public void onActivate() {
		((ConnectionLabel) this.getWindow())
				.setText(((ConnectionModel) this.getStateProvider())
						.getStatusText());
	}

	@Override
	public void dispose() {
		((ConnectionModel) this.getStateProvider()).dispose();
	}

}
