/*
 * Converts tournament and player data objects into the client's own model types using static
 * methods. Player tuples become ModelItems holding an id and a nickname. A level structure becomes
 * a LevelSchedule made of converted levels and a level-up rule. Prizes become BuyInOptions with a
 * Credits amount and a list of converted tickets, and each amount is created through the given
 * CreditsFactory. Output lists keep the order of their input.
 */
package app.model.snapshot;

import app.client2.BuyInOptions;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.tournament.Level;
import app.tournament.LevelStructure;
import app.tournament.LevelUpType;
import app.tournament.Prize;
import app.model2.RegisteredPlayerTuple;
import app.tournament.Ticket;
import common.Assert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/*
 * Zet de model classes om naar classes die door de client verwerkt kunnen worden.
 */
public class ModelConverter
	{
/* @static @final @declaration */
	/*------------------------------------------------------------------------------------------------*/
		public static ModelItem convertItem(RegisteredPlayerTuple lpt)
	/*------------------------------------------------------------------------------------------------*/
			{
			// Only the player id and the nickname are carried over.
			return new ModelItem(lpt.getPlayerId(), lpt.getNickname());
			}


	/*------------------------------------------------------------------------------------------------*/
		public static Collection convertItems(Collection models)
	/*------------------------------------------------------------------------------------------------*/
			{
			// A LinkedList keeps the input order. An element that is not a RegisteredPlayerTuple
			// throws ClassCastException.
			Collection result = new LinkedList();
			for (Iterator iter = models.iterator(); iter.hasNext();)
				{
				RegisteredPlayerTuple model = (RegisteredPlayerTuple) iter.next();
				result.add ( ModelConverter.convertItem(model) );
				}
			return result;
			}

	/*------------------------------------------------------------------------------------------------*/
		public static LevelSchedule convertState(LevelStructure state)
	/*------------------------------------------------------------------------------------------------*/
			{
			// Levels and the rule are converted separately; an unknown level-up type code stops
			// the whole conversion with IllegalArgumentException.
			List levels = ModelConverter.convertEntries( state.getLevels());
			LevelUpRule stats = ModelConverter.convertStats(state.getLevelUpRule());
			return new LevelSchedule(levels, stats);
			}

	/*------------------------------------------------------------------------------------------------*/
		private static LevelUpRule convertStats(app.tournament.LevelUpRule stats)
	/*------------------------------------------------------------------------------------------------*/
			{
			int type = convertLevelType(stats.getType());
			Long length = stats.getLength();
			// A missing length becomes 0 so the rule can be built from primitives, and the same
			// applies to the hand count below. For example, a rule with 10 hands and no length
			// yields LevelUpRule(type, 10, 0).
			length = (length != null) ? length : Long.valueOf(0L); //Replace null
			Integer blaat = stats.getHands();
			blaat = (blaat != null) ? blaat : Integer.valueOf(0); //Replace null
			return new LevelUpRule(type, blaat.intValue(), length.longValue());
			}

/*------------------------------------------------------------------------------------------------*/
		private static int convertLevelType(LevelUpType blaat)
/*------------------------------------------------------------------------------------------------*/
			{
				// Codes 0 to 3 map to the same int; any other code throws, with the type named in
				// the message. For example, code 2 returns 2, and code 5 throws.
				if (blaat.getCode() == 3)
					{	return 3; }
				else if (blaat.getCode() == 2)
					{	return 2; }
				else if (blaat.getCode() == 0)
					{	return 0; }
				else if (blaat.getCode() == 1)
					{	return 1; }
				throw new IllegalArgumentException("Could not convert the T_LevelUpType: " + blaat.toString());
			}

	/*------------------------------------------------------------------------------------------------*/
		private static List convertEntries(List entries)
	/*------------------------------------------------------------------------------------------------*/
			{
			List result = new ArrayList();
			for (Iterator iter = entries.iterator(); iter.hasNext();)
				{
				Level blaat = (Level) iter.next();
				result.add ( ModelConverter.convertEntry(blaat));
				}
			return result;
			}
	/*------------------------------------------------------------------------------------------------*/
		private static app.model.Level convertEntry(Level entry)
	/*------------------------------------------------------------------------------------------------*/
			{
			// Only the ante and the small bet of each level are kept.
			return new app.model.Level(entry.getAnte(), entry.getSmallBet());
			}

	/*------------------------------------------------------------------------------------------------*/
		public static List convertTeams(List teams, CreditsFactory factory)
	/*------------------------------------------------------------------------------------------------*/
			{
			List result = new ArrayList();
			for (Iterator iter = teams.iterator(); iter.hasNext();)
				{
				Prize team = (Prize) iter.next();
				result.add ( ModelConverter.convertTeam(team, factory));
				}
			return result;
			}

	/*------------------------------------------------------------------------------------------------*/
		private static BuyInOptions convertTeam(Prize team, CreditsFactory factory)
	/*------------------------------------------------------------------------------------------------*/
			{
			// The factory is checked even when the prize is null.
			Assert.notNull(factory);

			// A null prize produces a null entry in the result list instead of being skipped.
			BuyInOptions result = null;
			if (team != null)
				{
				// The cash value is unboxed directly, so it must not be null.
				Credits opening = factory.create(team.getCashValue().longValue());
				List members = ModelConverter.convertMembers(team.getTickets(), factory);
				result = new BuyInOptions(opening, members);
				}
			return result;
			}
	/*------------------------------------------------------------------------------------------------*/
		private static List convertMembers(List members, CreditsFactory factory)
	/*------------------------------------------------------------------------------------------------*/
			{
			List result = new ArrayList();

			// A null or empty ticket list gives an empty list that is not null, so BuyInOptions
			// always receives a list.
			if (members != null  && members.size() > 0)
				{
				for (Iterator iter = members.iterator(); iter.hasNext();)
					{
					Ticket member = (Ticket) iter.next();
					result.add ( ModelConverter.convertMember(member, factory));
					}
				}
			return result;
			}

	/*------------------------------------------------------------------------------------------------*/
		private static app.ticket.Ticket convertMember(Ticket team, CreditsFactory factory)
	/*------------------------------------------------------------------------------------------------*/
			{
			Credits member = factory.create(team.getValue().longValue());
			// The ticket's type id is unboxed to an int and combined with the description and a
			// Credits value from the factory.
			return new app.ticket.Ticket(team.getType().getId().intValue(), team.getDescription(), member);
			}
	}
