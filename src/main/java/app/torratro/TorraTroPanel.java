/*
 * Swing panel for choosing a table to be seated at quickly. buildComponents lays out labels, text
 * panes, three drop-downs (game, stakes and seats), a play button and a hidden embedded browser
 * component, all from the layout definitions. It must run before any other method, since those
 * methods use the components it creates. Every button and drop-down action forwards its command
 * string to the ActionHandler. The controller then fills the drop-downs through the set...Options
 * methods, which keep the previous choice where a match exists and enable play only when all three
 * are non-empty. getTorraTroConfig turns the three choices into an array of query conditions.
 */
package app.torratro;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.browser.BrowserComponent;
import app.browser.BrowserView;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import definitions.ConfigDefinitions;
import filter.GameRules;
import filter.GameOption;
import filter.LobbyFilterType;
import app.ui.gameselection.GameSelectionPane;
import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;
import app.poker.query.QueryNodeData;
import app.settings2.ClientSettings;
import app.client2.EdtGuard;
import app.model3.ItemComboBox;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

public class TorraTroPanel extends BasePanel implements ActionListener {

    private ActionHandler actionHandler;
    private JTextArea messageArea;
    private JTextPane descriptionPane;
    private JTextPane rulesPane;
    private JLabel titleLabel;
    private JLabel statusLabel;
    /**
     * Despite its name, this box holds the game drop-down and sends ACTION_FILTER_GAME_UPDATED.
     * buyInBox holds the stakes drop-down and seatsBox the seats drop-down.
     */
    protected ItemComboBox blindsBox;
    protected ItemComboBox buyInBox;
    protected ItemComboBox seatsBox;
    private JButton playNowButton;
    /**
     * Embedded browser component, invisible after build. toggleDialog, showDialogMessage and
     * setDialogVisible work on it.
     */
    private BrowserComponent waitDialog;

    private GameRules gameRules;
    private ClientSettings clientSettings;

    public TorraTroPanel(ActionHandler actionHandler, ComponentBuilder factory, GameRules gameRules, ClientSettings clientSettings)
    {
        super(factory, new DefaultButtonFactory());
        this.actionHandler = actionHandler;
        this.gameRules = gameRules;
        this.clientSettings = clientSettings;
    }

    public void buildComponents(ConfigDefinitions definitions, BrowserView browserView)
    {
        GameSelectionPane selection = definitions.lobbyDefs.lobby.torraTroPane;
        applyLayout(selection);

        messageArea = getComponentBuilder().createReadOnlyTextArea(selection.welcomeText);
        add(messageArea);
        add(getComponentBuilder().createBoxLabel(selection.gameText));
        add(getComponentBuilder().createIconLabel(selection.line));
        titleLabel = getComponentBuilder().createBoxLabel(selection.numberOfPlayersInfoText);
        add(titleLabel);
        statusLabel = getComponentBuilder().createBoxLabel(selection.numberOfPlayersValueText);
        add(statusLabel);
        descriptionPane = getComponentBuilder().createTextPane(selection.gameHelpText);
        // Text from the definitions may hold literal backslash-n pairs. expandNewlines turns them
        // into line breaks, as it does for the next two panes.
        descriptionPane.setText(expandNewlines(descriptionPane.getText()));
        add(descriptionPane);
        add(getComponentBuilder().createBoxLabel(selection.stakesText));
        rulesPane = getComponentBuilder().createTextPane(selection.stakesHelpText);
        rulesPane.setText(expandNewlines(rulesPane.getText()));
        add(rulesPane);
        add(getComponentBuilder().createBoxLabel(selection.seatsText));
        JTextPane p = getComponentBuilder().createTextPane(selection.seatsHelpText);
        p.setText(expandNewlines(p.getText()));
        add(p);

        playNowButton = getComponentBuilder().createButton(selection.sitdownButton);
        playNowButton.addActionListener(this);
        playNowButton.setActionCommand("ACTION_PLAY_NOW_PRESSED");
        // Stays disabled until refreshPlayButton finds items in all three boxes.
        playNowButton.setEnabled(false);
        add(playNowButton);

        blindsBox = getComponentBuilder().createDropDownCombo(selection.gameDropDown);
        blindsBox.addActionListener(this);
        blindsBox.setActionCommand("ACTION_FILTER_GAME_UPDATED");
        add(blindsBox);
        buyInBox = getComponentBuilder().createDropDownCombo(selection.stakesDropDown);
        buyInBox.addActionListener(this);
        buyInBox.setActionCommand("ACTION_FILTER_STAKES_UPDATED");
        add(buyInBox);
        seatsBox = getComponentBuilder().createDropDownCombo(selection.seatsDropDown);
        seatsBox.addActionListener(this);
        seatsBox.setActionCommand("ACTION_FILTER_SEATS_UPDATED");
        add(seatsBox);

        // Placed at the position and size given under selection.crm, then added hidden.
        waitDialog = browserView.createComponent(new Rectangle(selection.crm.position, selection.crm.size));
        waitDialog.getComponent().setVisible(false);
        add(waitDialog.getComponent());
    }

    private String expandNewlines(String s) {
        if (s == null)
            return "";
        // The regex matches a backslash followed by n, not a newline. Example: the six characters
        // a, backslash, n, b become "a", a line break, then "b". Null becomes an empty string.
        return s.replaceAll("\\\\n", "\n");
    }

    public void actionPerformed(ActionEvent event) {
        // Each button and box has its own command string, so one handler method serves all four.
        actionHandler.onAction(event.getActionCommand());
    }

    public void setMessage(String message) {
        messageArea.setText(message);
    }

    public void setStatus(String status) {
        statusLabel.setText(status);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public void setDescription(String description) {
        descriptionPane.setText(expandNewlines(description));
    }

    public void setRules(String rules) {
        rulesPane.setText(expandNewlines(rules));
    }

    public GameOption getSelectedBlinds() {
        Object item = blindsBox.getSelectedItem();
        // The instanceof test already fails for null. Any item that is not a GameOption gives
        // null.
        if (item == null || !(item instanceof GameOption))
            return null;
        return (GameOption)item;
    }

    public GameOption getSelectedBuyIn() {
        Object item = buyInBox.getSelectedItem();
        if (item == null || !(item instanceof GameOption))
            return null;
        return (GameOption)item;
    }

    public GameOption getSelectedSeats() {
        Object item = seatsBox.getSelectedItem();
        if (item == null || !(item instanceof GameOption))
            return null;
        return (GameOption)item;
    }

    public void setBlindsOptions(List options) {
        fillBox(blindsBox, options);
    }

    public void setBuyInOptions(List options) {
        fillBox(buyInBox, options);
    }

    public void setSeatOptions(List options) {
        // Seats are filled through fillBoxWithDefault, with the client's default ratio used when
        // the old choice has no match.
        fillBoxWithDefault(seatsBox, options, clientSettings.getDefaultRatio());
    }

    public QueryNodeData[] getTorraTroConfig() {
        GameOption game = (GameOption)blindsBox.getSelectedItem();
        GameOption stakes = (GameOption)buyInBox.getSelectedItem();
        GameOption seats = (GameOption)seatsBox.getSelectedItem();
        // If any box has no selection, an empty array is returned instead of a partial one.
        if (game == null || stakes == null || seats == null)
            return new QueryNodeData[0];
        else
        {
            QueryNodeData moneyType = QueryNodeData.REAL_MONEY;
            // The stakes option decides the money type. If any of the three play-money stake
            // filters contains it, the type is PLAY_MONEY; otherwise it is REAL_MONEY.
            if (getGameRules().getFilter(LobbyFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES).containsOption(stakes) ||
                    getGameRules().getFilter(LobbyFilterType.QS_PM_ALL_NO_LIMIT_STAKES).containsOption(stakes) ||
                    getGameRules().getFilter(LobbyFilterType.QS_PM_ALL_POT_LIMIT_STAKES).containsOption(stakes))
            {
                moneyType = QueryNodeData.PLAY_MONEY;
            }

            // Order: QUICK_SEAT, money type, the game option's limit type and game type, then the
            // stakes and seats options' game types. This is the same array type that
            // SeatRangeRules.matches scans.
            return new QueryNodeData[]{
                    QueryNodeData.QUICK_SEAT, moneyType, game.getLimitType(),
                    game.getGameType(), stakes.getGameType(), seats.getGameType()
            };
        }
    }

    private void applyLayout(GameSelectionPane selection) {
        // The width is capped at LayoutConstants.TABLE_BOUNDS.width; the height is taken from the
        // image as it is.
        Rectangle r = GeometryConverter.imageRectangleOf(selection.background);
        if (r.width > LayoutConstants.TABLE_BOUNDS.width)
            r.width = LayoutConstants.TABLE_BOUNDS.width;
        setBounds(r);
        setLocation(selection.getX(), selection.getY());
        setBackgroundImage(selection.background.image);
        setOpaque(true);
    }

    public void fillBox(ItemComboBox box, List list) {
        // The selection is read before clearItems, so the old choice can be found again among the
        // new items.
        GameOption initiallySelected = (GameOption) box.getSelectedItem();
        box.clearItems();
        for (GameOption option : (List<GameOption>) list) {
            box.addItemKeepingListeners(option);
        }
        GameOption toBeSelected = findMatchingOption(box, initiallySelected);
        // Without a match, the box keeps whatever selection it has after the adds.
        if (toBeSelected != null) {
            box.selectItem(toBeSelected);
        }
        box.repaint();
        refreshPlayButton();
    }

    /**
     * Looks for the item with the same variant through findItem first. Failing that, it returns
     * the first item for which option.matches is true, or null when option is null or nothing
     * matches.
     */
    GameOption findMatchingOption(ItemComboBox box, GameOption option) {
        if (option == null) {
            return null;
        }
        GameOption found = box.findItem(option.getVariant());
        if (found != null) {
            return found;
        }
        for (int i = 0; i < box.getItemCount(); i++) {
            GameOption itemAt = (GameOption)box.getItemAt(i);
            if (option.matches(itemAt)) {
                return itemAt;
            }
        }
        return null;
    }

    void fillBoxWithDefault(ItemComboBox box, List list, double ratio) {
        GameOption initiallySelected = (GameOption) box.getSelectedItem();
        box.clearItems();
        for (GameOption option : (List<GameOption>) list) {
            box.addItemKeepingListeners(option);
        }
        GameOption toBeSelected = findMatchingOption(box, initiallySelected);
        if (toBeSelected == null) {
            // Only when the old choice has no match does TableSizeUtil.findClosestTable pick an
            // option from the new list using the ratio.
            toBeSelected = TableSizeUtil.findClosestTable(list, ratio);
        }
        box.selectItem(toBeSelected);
        box.repaint();
        refreshPlayButton();
    }

    void refreshPlayButton() {
        // Enabled only when all three boxes have at least one item. Whether anything is selected
        // is not checked.
        playNowButton.setEnabled(blindsBox.getItemCount() != 0 &&
                seatsBox.getItemCount() != 0 &&
                buyInBox.getItemCount() != 0);
        playNowButton.repaint();
    }

    /**
     * The first call, before a page has loaded, navigates to the address. Later calls only show
     * the component.
     */
    public void toggleDialog(String address) {
        EdtGuard.checkEdt();
        if (!waitDialog.isLoaded()) {
            waitDialog.navigate(address);
        } else {
            waitDialog.show();
        }
    }

    private GameRules getGameRules() {
        return gameRules;
    }

    public void setDialogVisible(boolean visible) {
        waitDialog.setActive(visible);
    }

    public List getSelectedOptions() {
        // Always three entries, in the order blinds, buy-in, seats. An entry is null when that box
        // has no GameOption selected.
        List list = new LinkedList();
        list.add(getSelectedBlinds());
        list.add(getSelectedBuyIn());
        list.add(getSelectedSeats());

        return list;
    }

    public void setSelectedOptions(GameOption blinds, GameOption buyIn, GameOption seats) {
        blindsBox.selectItem(blinds);
        buyInBox.selectItem(buyIn);
        seatsBox.selectItem(seats);
    }

    public void showDialogMessage(String message) {
        // The HTML is loaded first so that the message is in place when the component is shown.
        waitDialog.loadHtml(message);
        waitDialog.show();
    }

    public void hideDialog() {
        waitDialog.show();
    }

}
