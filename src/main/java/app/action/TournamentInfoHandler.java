/*
 * Copies a tournament's static settings from a static-state message onto its Tournament2. A
 * credits factory is first built from the message's currency code and monetary type and stored.
 * Names, game and betting type, money amounts, player count, timestamps, level schedule, break
 * rule, rebuy and addon settings are then written. Money values use that factory, while the
 * starting stack uses the factory the tournament returns. Missing optional values become zero
 * amounts or zero timestamps, or are skipped.
 */
package app.action;

import app.client2.GameModel;
import app.client2.PaymentMethod;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.i18n.Wallet;
import app.model.LevelSchedule;
import app.protocol.messages.StaticStateIndication;
import app.tournament.AddonSettings;
import app.tournament.BreakRule;
import app.tournament.ChipStackTopUpConfiguration;
import app.tournament.Level;
import app.tournament.LevelStructure;
import app.tournament.LevelUpRule;
import app.tournament.LevelUpType;
import app.tournament.RebuySettings;
import app.tournament.TourStaticState;
import common.Assert;
import game.rules.AddonInfo;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.RebuyInfo;
import time.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Information about a tournament.
 */
public class TournamentInfoHandler extends TournamentHandlerBase {

    /**
     * Set at the start of execute; the apply and build helpers read it, so they only work after
     * that point.
     */
    private Tournament2 tableView;
    private TourStaticState info;
    private StaticStateIndication message;

    public TournamentInfoHandler(StaticStateIndication message,GameModel model) {
        super(model);
        this.message = message;
        // The static state is taken once in the constructor, and execute and its helpers all read
        // this reference.
        this.info = message.getStaticState();
    }

    @Override
    public void execute() {
        // A null currency code fails the assertion before anything on the tournament changes.
        Assert.requireTrue(info.getCurrencyCode() != null, "Must have a currency code so we can format accordingly");
        tableView = getTournamentTable(message);
        CurrencyType currencyType = CurrencyType.fromCode(info.getCurrencyCode());
        MonetaryType monetaryType = MonetaryType.fromTourId(info.getMonetaryType().getCode());
        CreditsFactory theCredits = new CreditsFactory(monetaryType, currencyType);
        // The factory is stored before the helpers below read getSettingsPolicy for their wallet.
        tableView.setSettingsPolicy(theCredits);

        tableView.setName(info.getTournamentReference().getReference());

        // Starting-stack chips use the tournament's own factory, while buy-in, fee and cash
        // amounts use the one built above.
        CreditsFactory inChips = tableView.getTournamentBuilder();

        tableView.setDescriptionText(info.getName());
        tableView.setTableLabel(info.getAbout());
        tableView.setRebuyCount(info.getMaxEntrants());
        // Both code values are narrowed to a byte before conversion.
        tableView.setGameState(GameType.fromByte((byte) info.getGameType().getCode()));
        tableView.setBettingType(BettingType.fromTourCode((byte) info.getBettingType().getValue()));
        tableView.setEntryFee(theCredits.create(info.getBuyIn()));
        tableView.setInitialStack(inChips.create(info.getStartingStack()));
        tableView.setAddonPrice(theCredits.create(info.getFee()));
        tableView.setLocked(info.getPasswordProtected());

        // Monetary code 0 counts as real money; any other code counts as play money.
        boolean realMoney = info.getMonetaryType().getCode() == 0;
        // A null or non-positive value leaves the player count unchanged.
        boolean waitingList = (info.getCalneZoId() != null) && (info.getCalneZoId() > 0);
        if (waitingList) {
            tableView.setPlayerCount(info.getCalneZoId());
        }

        tableView.setCurrency(realMoney ? MonetaryType.REAL_MONEY : MonetaryType.PLAY_MONEY);

        applySchedule(info.getLevelStructure());
        tableView.setPrizeMode(PaymentMethod.fromCode(info.getPaymentType()));

        // A missing ticket type is stored as 0.
        int newStuff = info.getTicketType() == null ? 0 : info.getTicketType().getId();
        tableView.setTicketType(newStuff);

        Long addedCash = info.getAddedCash();
        // Absent added or guaranteed cash becomes Credits.ZERO rather than null.
        if (addedCash == null)
            tableView.setRebuyAmount(Credits.ZERO);
        else
            tableView.setRebuyAmount(theCredits.create(addedCash));

        Long guaranteedCash = info.getGuaranteedCash();
        if (guaranteedCash == null)
            tableView.setAddonCost(Credits.ZERO);
        else
            tableView.setAddonCost(theCredits.create(guaranteedCash));

        // Missing times become a Timestamp of 0 rather than null, so every timestamp setter
        // receives an object.
        if (info.getScheduledStartTime() == null)
            tableView.setStartingChips(new Timestamp(0L));
        else
            tableView.setStartingChips(new Timestamp(info.getScheduledStartTime()));

        Long startTime = info.getOpenForRegistrationTime();
        Long endTime = info.getRegistrationCloseTime();

        if (startTime == null)
            tableView.setChipsRebuy(new Timestamp(0));
        else
            tableView.setChipsRebuy(new Timestamp(startTime));

        // The else branch reads getRegistrationCloseTime again; this is the same value already
        // checked as endTime.
        if (endTime == null)
            tableView.setChipsAddon(new Timestamp(0));
        else
            tableView.setChipsAddon(new Timestamp(info.getRegistrationCloseTime()));

        // Each of these helpers returns early on a null section, leaving the tournament's existing
        // settings for that part in place.
        applyLevel(info.getBreakRule());
        applyPrizes(info);
        applyBlinds(info);

        tableView.setRunning(info.getPayoutImmediately());
    }

    /**
     * Copies addon settings from the top-up configuration and timing fields onto the tournament's
     * AddonInfo. Both money values use the wallet of the stored settings policy.
     */
    private void applyBlinds(TourStaticState info) {
        AddonSettings setup = info.getAddonSettings();
        if (setup == null) {
            return;
        }

        AddonInfo policy = tableView.getAddonPolicy();
        Wallet wallet = tableView.getSettingsPolicy().getCreditsType();
        // Fee and prize-pool amounts become Credits; the chip amount, time period and start time
        // pass through as Long values.
        Credits cost = new Credits(setup.chipStackTopUpConfiguration.fee, wallet);
        Credits addReward = new Credits(setup.chipStackTopUpConfiguration.amountAddedToPrizePool, wallet);
        Long stackAmount = setup.chipStackTopUpConfiguration.amountAddedToChipStack;
        Long limit = setup.addonTimePeriod;
        Long start = setup.addonStartTime;

        policy.setStartType(cost);
        policy.setEndType(addReward);
        policy.setPeriodTime(stackAmount);
        policy.setTimeLeft(limit);
        policy.setTimeUsed(start);
    }

    /**
     * Copies rebuy settings onto the tournament's RebuyInfo, with money values in the stored
     * settings policy's wallet.
     */
    private void applyPrizes(TourStaticState info) {
        RebuySettings rebuy = info.getRebuySettings();
        if (rebuy == null) {
            return;
        }
        RebuyInfo policy = tableView.getRebuyPolicy();
        Wallet wallet = tableView.getSettingsPolicy().getCreditsType();

        // Only the first top-up configuration is read. At least one must be present, since get(0)
        // throws IndexOutOfBoundsException on an empty list.
        ChipStackTopUpConfiguration config = (ChipStackTopUpConfiguration) rebuy.chipStackTopUpConfigurations.get(0);

        Credits cost = new Credits(config.fee, wallet);
        Credits addReward = new Credits(config.amountAddedToPrizePool, wallet);
        Long stackAmount = config.amountAddedToChipStack;
        Long limit = rebuy.chipStackLimitForSpontaneousRebuy;
        Boolean noChipStack = rebuy.noStackLimitForSpontaneousRebuy;
        Integer maxPossibleRebuys = rebuy.maxNumberOfRebuys;
        Long beginChipStack = rebuy.rebuyTimePeriod;

        policy.setRebuyCost(cost);
        policy.setRebuyLimit(addReward);
        policy.setTimestamp(stackAmount);
        policy.setTimeLimit(limit);
        policy.setRebuyAllowed(noChipStack);
        policy.setRebuysLeft(maxPossibleRebuys);
        policy.setQuota(beginChipStack);
    }

    /**
     * Converts the break rule with a ModelConverter built on the game model and stores it as the
     * break schedule.
     */
    private void applyLevel(BreakRule blind) {
        if (blind == null) {
            return;
        }

        app.client2.BreakRule status = new ModelConverter(getGameContext()).convertBreakRule(blind);
        tableView.setBreakSchedule(status);
    }

    private void applySchedule(LevelStructure structure) {
        if (structure == null) {
            return;
        }
        LevelSchedule situation = buildSchedule(structure);
        tableView.setBlindSchedule(situation);
    }

    /**
     * Pairs the converted levels with the converted level-up rule.
     */
    private LevelSchedule buildSchedule(LevelStructure structure) {
        List blindSchema = convertSchedule(structure.getLevels());
        app.model.LevelUpRule rule = buildBlindInfo(structure.getLevelUpRule());
        return new LevelSchedule(blindSchema, rule);
    }

    /**
     * Null length and hand counts default to 0. For example, a rule with only 10 hands becomes
     * type, 10 hands, length 0.
     */
    private app.model.LevelUpRule buildBlindInfo(app.tournament.LevelUpRule trigger) {
        int type = convertLevelType(trigger.getType());
        Long duration = trigger.getLength();
        if (duration == null)
            duration = 0L;
        Integer elimination = trigger.getHands();
        if (elimination == null)
            elimination = 0;
        return new app.model.LevelUpRule(type, elimination, duration);
    }

    /**
     * Passes codes 0 to 3 through unchanged. Any other code throws IllegalArgumentException, which
     * stops execute after the earlier fields are already set.
     */
    private int convertLevelType(LevelUpType method) {
        if (method.getCode() == 3)
            return 3;
        if (method.getCode() == 2)
            return 2;
        if (method.getCode() == 0)
            return 0;
        if (method.getCode() == 1)
            return 1;
        throw new IllegalArgumentException("Could not convert the T_LevelUpType: " + method.toString());
    }

    /**
     * Keeps level order; each model level takes only the ante and the small bet.
     */
    private List convertSchedule(List prizes) {
        List out = new ArrayList();
        for (Level level : (List<Level>) prizes) {
            out.add(convertPrize(level));
        }
        return out;
    }

    private app.model.Level convertPrize(Level level) {
        return new app.model.Level(level.getAnte(), level.getSmallBet());
    }
}
