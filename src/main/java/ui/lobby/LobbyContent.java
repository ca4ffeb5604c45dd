/*
 * Empty BaseController subclass that LobbyTableView installs as its state object.
 */
package ui.lobby;

import app.base.BaseController;

public class LobbyContent extends BaseController {}
