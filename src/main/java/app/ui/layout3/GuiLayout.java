/*
 * Holds layout objects for the interface's panels and dialogs, all built by load from one XML
 * element. load visits a fixed list of child tags in order, creates a fresh object for each and
 * lets it parse its own subtree, so one call rebuilds every field. The child types use differing
 * entry points (loadLayout, load, loadTags, populate, readAttributes), so adding a part means
 * calling whichever method its class provides.
 */
package app.ui.layout3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;

import ui.extras.ExtraContentPanel;
import app.ui.cursor.CursorPanel;
import app.ui.listheader.ListHeaderLayout;
import ui.tags.TagGroup;
import dialog.layout.DialogLayout;
import app.skin.placeholder.PlaceholderSkin;
import app.ui.scrollbar.TopViewLayout;
import ui.popup3.AlertDialogPane;
import app.ui.message.MessageDialogLayout;
import app.layout.DisconnectedLobbyLayout;
import ui.dialog.ReconnectDialog;
import app.ui.disconnect.DisconnectedDialog;
import app.ui.system.SystemMessageDialog;
import app.table.attention.AttentionPanel;
import app.tournament3.TournamentLayout;
import statusxml.StatusProgressHandler;

import org.w3c.dom.Element;

public class GuiLayout {
	
	public ExtraContentPanel uiRoot;
	public CursorPanel misc;
	public ListHeaderLayout tableList;
	public TagGroup playerCategories;
	public DialogLayout depositDialog;
	public PlaceholderSkin tourInfo;
	public TopViewLayout verticalScrollbar;
	public MessageDialogLayout messageDialog;
	public AlertDialogPane generalErrorDialog;
	/**
	 * A DisconnectedLobbyLayout, a different type from the DisconnectedDialog held in
	 * tourGoneDialog.
	 */
	public DisconnectedLobbyLayout disconnectedDialog;
	public ReconnectDialog reconnectDialog;
	/**
	 * Same class as the disconnected dialog widget, so its tag needs background, title, text and
	 * leaveButton children.
	 */
	public DisconnectedDialog tourGoneDialog;
	public SystemMessageDialog systemMessageDialog;
	public AttentionPanel titleBar;
	public TournamentLayout tourEssentialsPane;
	public StatusProgressHandler loadingDialog;
	/** The slide-out toggle of the tournament panel at the table. */
	public app.skin.SkinLayout toggleLayout;
	
	public void load(AttributeParser loader, Element xml) {
		XmlElementReader reader = new XmlElementReader(xml);
		//Root panel.
		{
			// Tag names mix cases (UI, PlayerCategories, DepositDialog and TourInfo, the rest
			// lowercase first), and each must match the XML exactly.
			Element ele = reader.getChild("UI");
			uiRoot = new ExtraContentPanel();
			// The root panel is read through loadLayout rather than load.
			uiRoot.loadLayout(loader, ele);
		}
		// Misc panel.
		{
			Element ele = reader.getChild("misc");
			misc = new CursorPanel();
			misc.load(loader, ele);
		}
		// Table list.
		{
			Element ele = reader.getChild("tableList");
			tableList = new ListHeaderLayout();
			tableList.load(loader, ele);
		}
		// PlayerCategories
		{
			Element ele = reader.getChild("PlayerCategories");
			playerCategories = new TagGroup();
			// Player categories go through loadTags, the only part here that uses that method.
			playerCategories.loadTags(loader, ele);
		}
		// Deposit
		{
			Element ele = reader.getChild("DepositDialog");
			depositDialog = new DialogLayout();
			depositDialog.populate(loader, ele);
		}
		//Tourney info
		{
			Element ele = reader.getChild("TourInfo");
			tourInfo = new PlaceholderSkin();
			tourInfo.load(loader, ele);
		}
		{
			Element ele = reader.getChild("verticalScrollbar");
			verticalScrollbar = new TopViewLayout();
			verticalScrollbar.readAttributes(loader, ele);
		}
		{
			Element ele = reader.getChild("messageDialog");
			messageDialog = new MessageDialogLayout();
			messageDialog.readAttributes(loader, ele);
		}	
		{
			Element ele = reader.getChild("generalErrorDialog");
			generalErrorDialog = new AlertDialogPane();
			generalErrorDialog.readAttributes(loader, ele);
		}	
		{
			Element ele = reader.getChild("disconnectedDialog");
			disconnectedDialog = new DisconnectedLobbyLayout();
			disconnectedDialog.readAttributes(loader, ele);
		}	
		{
			Element ele = reader.getChild("reconnectDialog");
			reconnectDialog = new ReconnectDialog();
			reconnectDialog.readAttributes(loader, ele);
		}
		{
			Element ele = reader.getChild("tourGoneDialog");
			tourGoneDialog = new DisconnectedDialog();
			// DisconnectedDialog.readAttributes reads its own base attributes before its four
			// children.
			tourGoneDialog.readAttributes(loader, ele);
		}		
		{
			Element ele = reader.getChild("systemMessageDialog");
			systemMessageDialog = new SystemMessageDialog();
			systemMessageDialog.readAttributes(loader, ele);
		}		
		{
			Element ele = reader.getChild("titleBar");
			titleBar = new AttentionPanel();
			titleBar.readAttributes(loader, ele);
		}	
		{
			Element ele = reader.getChild("tourEssentialsPane");
			tourEssentialsPane = new TournamentLayout();
			tourEssentialsPane.readAttributes(loader, ele);
		}	
		{
			Element ele = reader.getChild("loadingDialog");
			loadingDialog = new StatusProgressHandler();
			loadingDialog.readAttributes(loader, ele);
		}	
		{
			Element ele = reader.getChild("toggleLayout");
			toggleLayout = new app.skin.SkinLayout();
			// Last part read; SkinLayout is named fully qualified because it is not imported.
			toggleLayout.load(loader, ele);
		}
	}
}
