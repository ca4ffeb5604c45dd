/*
 * Converts objects between tournament, protocol and client model forms. Prizes and their tickets
 * become BuyInOptions with Credits built by the caller's factory. Break rules are mapped by type
 * code, and protocol cards become a CardList. In the other direction, a CardList is packed into
 * one-byte protocol cards, and player-entrant tuples are resolved to Tournament objects through
 * the GameModel given at construction. The methods are independent and need no call order; all
 * lists are raw, so an element of the wrong type fails with ClassCastException at its cast.
 */
package app.convert2;

import app.card.CardList;

import app.client2.BuyInOptions;
import app.client2.GameModel;
import app.client2.Tournament;

import app.convert.CardConverter;

import app.i18n.Credits;
import app.i18n.CreditsFactory;

import app.tournament.PlayerEntrantTuple;
import app.tournament.Prize;
import app.tournament.Ticket;

import common.Assert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ModelConverter {

    /**
     * Read only by convertBreak(PlayerEntrantTuple); the other conversions work without it.
     */
    private GameModel client;

    public ModelConverter(GameModel client) {
        this.client = client;
    }

    /**
     * Output keeps input order and size: a null element becomes BuyInOptions.EMPTY instead of
     * being skipped.
     */
    public List convertLines(List aElements, CreditsFactory creditsFactory) {
        List converterResult = new ArrayList();
        for (int i = 0; i < aElements.size(); i++) {
            converterResult.add(convertLine((Prize) aElements.get(i), creditsFactory));
        }
        return converterResult;
    }

    public BuyInOptions convertLine(Prize from, CreditsFactory creditsFactory) {

        // Checked even when from is null, so a null factory fails regardless of the prize.
        Assert.notNull(creditsFactory);

        // A null prize returns the shared EMPTY instance; otherwise the cash value becomes the
        // main Credits and the tickets become part prizes.
        BuyInOptions result = BuyInOptions.EMPTY;
        if (from != null) {
            Credits mainPrize = creditsFactory.create(from.getCashValue().longValue());
            List partPrizes = convertParts(from.getTickets(), creditsFactory);
            result = new BuyInOptions(mainPrize, partPrizes);
        }
        return result;
    }

    /**
     * A null or empty ticket list yields a new empty list, never null; every element must be a
     * tournament Ticket.
     */
    private List convertParts(List list, CreditsFactory creditsFactory) {
        List result = new ArrayList();
        if (list != null && list.size() > 0) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Ticket part = (Ticket) iter.next();
                result.add(convertPart(part, creditsFactory));
            }
        }
        return result;
    }

    /**
     * from must be non-null because it is dereferenced directly. The ticket value becomes Credits
     * through the factory, and the type's id is unboxed to an int.
     */
    protected app.ticket.Ticket convertPart(Ticket from, CreditsFactory creditsFactory) {
        Credits value = creditsFactory.create(from.getValue().longValue());
        int type = from.getType().getId().intValue();
        return new app.ticket.Ticket(type, from.getDescription(), value);
    }

    /**
     * Only codes 0 and 1 are accepted, and each passes through unchanged. Any other code throws a
     * RuntimeException naming the type.
     */
    public app.client2.BreakRule convertBreakRule(app.tournament.BreakRule from) {
        int type;
        if (from.getType().getCode() == 0) {
            type = 0;
        } else if (from.getType().getCode() == 1) {
            type = 1;
        } else {
            throw new RuntimeException("Unknown break rule type: " + from.getType());
        }
        return new app.client2.BreakRule(type, from.getLength(), from.getPlayLength());
    }

    /**
     * A single CardConverter converts every card in order, into a list presized to the input size.
     */
    public CardList toTextBlock(List aCards) {
        List cards = new ArrayList(aCards.size());
        CardConverter converter = new CardConverter();
        for (Iterator iter = aCards.iterator(); iter.hasNext();) {
            poker.protocol.Card card = (poker.protocol.Card) iter.next();
            cards.add(converter.convertCard(card));
        }
        return new CardList(cards);
    }

    public List convertBreak(CardList aCards) {
        LinkedList result = new LinkedList();
        app.card.Card[] cards = aCards.toArray();
        for (int i = 0; i < cards.length; i++) {
            app.card.Card card = cards[i];
            // Packs a card into one byte as 4 × rank order + suit index; for example, rank order
            // 12 with suit index 3 gives 4 × 12 + 3 = 51. Distinct cards get distinct codes only
            // while suit indices stay within 0 to 3.
            byte code = (byte) (4 * card.getRank().getOrder()
                    + card.getSuit().getIndex());
            result.addLast(new poker.protocol.Card(Byte.valueOf(code)));
        }
        return result;
    }

    /**
     * A null list gives an empty list, and a null element adds a null entry.
     */
    public List convertBreakList(List list) {
        List result = new ArrayList();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PlayerEntrantTuple playerEntrant = (PlayerEntrantTuple) list.get(i);
                result.add(convertBreak(playerEntrant));
            }
        }

        return result;
    }

    /**
     * A null tuple returns null without touching the model. Otherwise the tournament is looked up
     * by the player id and nickname.
     */
    public Tournament convertBreak(PlayerEntrantTuple from) {
        Tournament tournament = null;
        if (from != null) {
            tournament = client.getTournament(from.getPlayerId().intValue(), from.getNickname());
        }
        return tournament;
    }
}
