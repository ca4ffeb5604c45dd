/*
 * Hides a GameWindow while a view is open and shows it when the view closes. It listens to the
 * controller for one LobbyId, starts hidden, and stops listening on dispose.
 */
package app.ui.window;

import app.client2.LobbyModels;

import app.lobby5.LobbyId;

import lingo.MessageProvider;

import app.base.BaseComponent;

import app.events5.ViewChangeListener;

public class ToggleWindow extends BaseComponent implements ViewChangeListener {
	
	private final LobbyModels controller;
	private final LobbyId host;

	public ToggleWindow(LobbyModels controller, LobbyId host, GameWindow window, MessageProvider l10n) {
		super(false, BaseComponent.LAYER_HIGH, l10n);
		this.controller = controller;
		this.host = host;
		setWindow(window);
		((GameWindow)getWindow()).setVisible(false);
		// Registration comes last, after the window is set and hidden, so callbacks find it in
		// place.
		register();
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Unregistering stops the controller from calling back into this disposed component.
		unregister();
	}	
	
	@Override
	public void onOpen() {
		((GameWindow)getWindow()).setVisible(false);
	}

	@Override
	public void onClose() {
		((GameWindow)getWindow()).setVisible(true);
	}	
	
	private void unregister() {
		controller.removeViewListener(host, this);
	}

	private void register() {
		controller.addViewListener(host, this);
	}
}
