/*
 * Loads the default pipeline with the English message set and default settings, then follows the
 * resulting ConfigDefinitions tree down to leaf skin elements, asserting that each one is present.
 * The checks reach the running and finished tournament panels, the players and tables lists, the
 * scheduled-tournament filter bar, the common table-list icons and the lobby's crm colour.
 * initialize must come before load, and the model is read only after load.
 */
package app.lobby2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;

import org.junit.Test;

import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
import definitions.ConfigDefinitions;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;
import ui.tourhud.TourHudLayout;

/**
 * The tournament-tab panels (TourInfoPanel, TourDetailsPanel, TourLabelPanel, the players and
 * tables lists) and the scheduled-tournament filter bars read their skin from the lobby tree of
 * the shipped flattened-config.xml; every element they reach must be there after a load.
 */
public class TournamentLobbySkinTest {

	@Test
	public void shippedSkinHoldsWhatTheTournamentPanelsRead() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		ConfigDefinitions defs = pipeline.getModel();

		// The checks go down to images, texts and sizes, so a missing leaf fails its own
		// assertion. A missing element higher up throws NullPointerException on the way down, and
		// that fails the test as well.
		ui.tournament.TournamentLayout essentials = defs.lobbyDefs.lobby.tournamentsPane.specificTour.essentials;
		TourHudLayout hud = essentials.runningPanel;
		assertNotNull(hud.background.image);
		assertNotNull(hud.nextLevelInfoBackground.normalLeft);
		assertNotNull(hud.levelInfoBackground.normalImage);
		assertNotNull(hud.currentLevelInfo.blindsText);
		assertNotNull(hud.nextLevelInfo.levelHeader);
		assertNotNull(hud.verticalSeparatorNext.image);
		assertNotNull(hud.animatedTimer.size);
		assertNotNull(hud.breakBackground.image);
		assertNotNull(hud.userInfo.position);
		assertNotNull(essentials.prizeInfoView);
		assertNotNull(essentials.finishedPanel.playerWinnerIcon.image);
		assertNotNull(essentials.finishedPanel.gameOverText);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.specificTour.background.image);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.specificTour.tourPlayers.ammsInfo.defaultText);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.specificTour.tourTables.tableListBounds.size);
		assertNotNull(defs.commonDefs.tourEssentialsPane.prizeInfo);

		// The scheduled-tournament filter bar: the hide-running checkbox and the buy-in,
		// betting-type and type filters, plus the tournaments pane's background.
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.publicPane.hideRunningCheckbox);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.publicPane.buyIn);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.publicPane.bettingType);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.publicPane.type);
		assertNotNull(defs.lobbyDefs.lobby.tournamentsPane.background.image);

		// Shared table-list icons, the player categories and the lobby's crm fill colour.
		assertNotNull(defs.commonDefs.tableList.iconCell.playerNote.image);
		assertNotNull(defs.commonDefs.tableList.iconCell.starPlayerSelected.image);
		assertNotNull(defs.commonDefs.playerCategories);
		assertNotNull(defs.lobbyDefs.lobby.crm.fillColor);
	}
}
