/*
 * Turns a map of query id to query strings into one merged QueryNode tree for ring, quick-seat,
 * tournament or waiting-list views. Each builder reads the monetary, game and betting options
 * through QueryParser, maps range entries to category nodes, and expands them into paths that
 * start at the monetary type. wrapEntries tags each path with its query id, and mergeTrees chains
 * every path under a TOPNODE and folds it into the first tree, sharing equal prefixes and pooling
 * ids on equal leaves. Queries lacking a monetary or game type, or a startup type for tournaments,
 * are logged and skipped.
 */
package app.poker.query;

import app.log.Logger2;
import app.settings2.Sized;
import game.rules.BettingType;
import game.rules.GameType;
import valrinia.SeatingStrategy;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class QueryTreeBuilder {

	private static Logger2 logger = Logger2.getInstance();

	/**
	 * Texas Hold'em queries take small bets and seat categories from their own smallBet and
	 * maxPlayers ranges; other games take every small bet and limit that SmallBetRule lists for
	 * ring, money and game, one path set per limit, ignoring the query's smallBet and bettingType.
	 * Paths run monetary, game, [betting], seat category, small bet.
	 */
	public static QueryNode createRingTree(Map<Integer, String[]> queries) {
		List<ResultHolder> results = new LinkedList<ResultHolder>();
		for(Map.Entry<Integer,String[]> entry : queries.entrySet()) {
			String[] query = entry.getValue();
			QueryNodeData monetaryType = QueryParser.findQueryOption(query,"monetaryType");
			QueryNodeData gameType = QueryParser.findQueryOption(query,"gameType");
			// Calling equals on the constant means a missing gameType does not throw here and
			// falls to the other branch.
			if(QueryNodeData.TEXAS_HOLDEM.equals(gameType)) {
				QueryNodeData bettingType = QueryParser.findQueryOption(query,"bettingType");
				List<QueryNodeData> smallBetOptions = parseSmallBet(query,QueryNodeData.RING,monetaryType,gameType,bettingType);
				List<QueryNodeData> maxPlayerOptions = parseMaxPlayers(query,QueryNodeData.RING,gameType,monetaryType);
				if(QueryParser.allNotNull(monetaryType,gameType)) {
					List<List<QueryNodeData>> paths = QueryTreeBuilder.crossProduct(maxPlayerOptions,smallBetOptions,monetaryType,gameType,bettingType);
					results.addAll(wrapEntries(entry.getKey(),paths));
				}
				else {
					logger.error(String.format("createRingTree: Query malformed, skipping it! query: %s", Arrays.asList(query)));
				}
			}
			else {
				List<SmallBetRule> rules = SmallBetRule.filterByGame(QueryNodeData.RING,monetaryType,gameType);
				List<QueryNodeData> maxPlayerOptions = parseMaxPlayers(query,QueryNodeData.RING,gameType,monetaryType);
				// A set, so a small bet shared by several rules appears once and the product holds
				// no repeated paths.
				Set<QueryNodeData> smallBetLimits = new HashSet<QueryNodeData>();
				for(SmallBetRule rule : rules) {
					smallBetLimits.add(rule.getSmallBet());
				}
				if(QueryParser.allNotNull(monetaryType,gameType)) {
					// The same rule filter runs again; each distinct limit becomes the betting
					// level of its own batch of paths. Example: limits A and B, 2 seat categories
					// and 3 small bets give 2 × 2 × 3 = 12 paths.
					for(QueryNodeData limit : extractValues(SmallBetRule.filterByGame(QueryNodeData.RING,monetaryType,gameType))) {
						List<List<QueryNodeData>> paths = QueryTreeBuilder.crossProduct(maxPlayerOptions,smallBetLimits,monetaryType,gameType,limit);
						results.addAll(wrapEntries(entry.getKey(),paths));
					}
				}
				else {
					logger.error(String.format("createRingTree: Query malformed, skipping it! query: %s", Arrays.asList(query)));
				}
			}
		}
		return mergeTrees(results);
	}

	/**
	 * Collects each rule's limit once; HashSet order is unspecified, so limits are visited in no
	 * fixed order.
	 */
	private static Set<QueryNodeData> extractValues(List<SmallBetRule> findByQuery) {
		Set<QueryNodeData> values = new HashSet<QueryNodeData>();
		for(SmallBetRule rule : findByQuery) {
			values.add(rule.getLimit());
		}
		return values;
	}

	/**
	 * A query passes only if seatingStrategy accepts sized.size(), its operatorGroup and its game
	 * and betting types converted to GameType and BettingType, and, with playMoneyOnly, its
	 * monetary type is PLAY_MONEY. Surviving queries give paths monetary, game, [betting], small
	 * bet, seat category: the last two in the reverse order of createRingTree.
	 */
	public static QueryNode createRingTorraTroTree(Map<Integer, String[]> queries, Sized sized, boolean playMoneyOnly, SeatingStrategy seatingStrategy) {
		List<ResultHolder> results = new LinkedList<ResultHolder>();
		//for every query we get its small bet and max player options as paths, we will extend them by their specific query id
		for(Map.Entry<Integer,String[]> entry : queries.entrySet()) {
			String[] query = entry.getValue();
			QueryNodeData monetaryType = QueryParser.findQueryOption(query,"monetaryType");
			QueryNodeData gameType = QueryParser.findQueryOption(query,"gameType");
			QueryNodeData bettingType = QueryParser.findQueryOption(query,"bettingType");
			String operatorGroup = QueryParser.findValueByKey( query, "operatorGroup" );
			logger.debug("", String.format("Verifying Query[%s]: %s", entry.getKey(), Arrays.asList(query)));
			//first check the strategy settings
			if(!seatingStrategy.matches(sized.size(), operatorGroup, GameType.fromGameType(gameType), BettingType.fromServerType(bettingType))) {
				logger.debug("", String.format("Query[%s] was dropped due to qs filter strategy[%s]: %s",entry.getKey(), seatingStrategy, Arrays.asList(query)));
			}
			else if(!passesMoneyFilter(playMoneyOnly,monetaryType)) {
				logger.debug("", String.format("Query[%s] was dropped due to money type constraints: %s",entry.getKey(), Arrays.asList(query)));
			}
			else {//if passed then we parse the options
				List<QueryNodeData> smallBetOptions = parseSmallBet(query,QueryNodeData.QUICK_SEAT,monetaryType,gameType,bettingType);
				// Passing QUICK_SEAT limits seat categories to the quick-seat rows of
				// TableConfiguration, which accept only an exact count such as 6..6.
				List<QueryNodeData> maxPlayerOptions = parseMaxPlayers(query,QueryNodeData.QUICK_SEAT,gameType,monetaryType);
				if(QueryParser.allNotNull(monetaryType,gameType)) {
					List<List<QueryNodeData>> paths = QueryTreeBuilder.crossProduct(smallBetOptions,maxPlayerOptions,monetaryType,gameType,bettingType);
					results.addAll(wrapEntries(entry.getKey(),paths));
				}
				else {
					logger.error(String.format("createRingTorraTroTree: Query malformed, skipping it! query: %s", Arrays.asList(query)));
				}
			}
		}
		return mergeTrees(results);
	}

	/**
	 * Seat categories come from nrOfEntrants ranges against TOUR rows and buy-ins from buyIn
	 * ranges; combineTourOptions puts the startup type after the monetary type, so paths read
	 * monetary, startup, game, [betting], [buy-in], [seat].
	 */
	public static QueryNode createTourTree(Map<Integer, String[]> queries) {
		List<ResultHolder> results = new LinkedList<ResultHolder>();
		for(Map.Entry<Integer,String[]> entry : queries.entrySet()) {
			String[] query = entry.getValue();
			QueryNodeData monetaryType = QueryParser.findQueryOption(query,"monetaryType");
			QueryNodeData gameType = QueryParser.findQueryOption(query,"gameType");
			QueryNodeData bettingType = QueryParser.findQueryOption(query,"bettingType");
			QueryNodeData startupType = QueryParser.findQueryOption(query,"startupType");
			List<QueryNodeData> maxPlayerOptions = parseNrOfEntrants(query,QueryNodeData.TOUR,gameType,monetaryType);
			List<QueryNodeData> buyInOptions = parseBuyInOptions(query,monetaryType);
			// startupType is required here as well, since it is the second level of every
			// tournament path.
			if(QueryParser.allNotNull(monetaryType,gameType,startupType)) {
				List<List<QueryNodeData>> paths = QueryTreeBuilder.combineTourOptions( monetaryType, startupType, gameType, bettingType, maxPlayerOptions, buyInOptions);
				results.addAll(wrapEntries(entry.getKey(),paths));
			}
			else {
				logger.error(String.format("createTourTree: Query malformed, skipping it! query: %s",Arrays.asList(query)));
			}
		}
		return mergeTrees(results);
	}

	/**
	 * Player options come from nrOfPlayersPerTournament ranges through TournamentSeatRange, which
	 * adds a no-match node instead of returning nothing, so each such range adds at least one
	 * node.
	 */
	public static QueryNode createWaitingListTree(Map<Integer, String[]> queries) {
		List<ResultHolder> results = new LinkedList<ResultHolder>();
		for(Map.Entry<Integer,String[]> entry : queries.entrySet()) {
			String[] query = entry.getValue();
			QueryNodeData monetaryType = QueryParser.findQueryOption(query,"monetaryType");
			QueryNodeData gameType = QueryParser.findQueryOption(query,"gameType");
			QueryNodeData bettingType = QueryParser.findQueryOption(query,"bettingType");
			List<QueryNodeData> playerOptions = parseTournamentPlayerOptions(query);
			List<QueryNodeData> buyInOptions = parseBuyInOptions(query,monetaryType);
			if(QueryParser.allNotNull(monetaryType,gameType)) {
				List<List<QueryNodeData>> paths = QueryTreeBuilder.expandOptions( monetaryType, gameType, bettingType, buyInOptions, playerOptions);
				results.addAll(wrapEntries(entry.getKey(), paths));
			} else {
				logger.error(String.format("createWaitingListTree: Query malformed, skipping it! query: %s",Arrays.asList(query)));
			}
		}
		return mergeTrees(results);
	}

	/**
	 * With playMoneyOnly, any monetary type other than PLAY_MONEY fails, a missing one included;
	 * otherwise every type passes.
	 */
	private static boolean passesMoneyFilter(boolean playMoneyOnly, QueryNodeData queryMoneyType) {
		if(playMoneyOnly) {
			return QueryNodeData.PLAY_MONEY.equals(queryMoneyType);
		}
		return true;
	}

	/**
	 * Each buyIn entry becomes a range; when the next entry is also a buyIn, the two merge into
	 * one range and the second is skipped. So three buyIn entries in a row give ranges (1+2) and
	 * (3), and each range adds the MoneyRange nodes for its bounds and money type.
	 */
	private static List<QueryNodeData> parseBuyInOptions(String[] query, QueryNodeData monetaryType) {
		Pattern pattern = Pattern.compile("buyIn.*");
		List<QueryNodeData> paths = new LinkedList<QueryNodeData>();
		for(int i=0;i<query.length;i++) {
			if(query[i].matches(pattern.pattern())) {
				IntRange range = IntRange.parse(query[i]);
				if(i<query.length-1 && query[i+1].matches(pattern.pattern())) {
					IntRange range2 = IntRange.parse(query[i+1]);
					range.mergeWith(range2);
					i++;//skip next too, it is already merged into this one
				}
				paths.addAll(MoneyRange.dataTypesFor(range.getMin(), range.getMax(),monetaryType));
			}
		}
		return paths;
	}

	/**
	 * Pairs consecutive entries exactly like parseBuyInOptions but maps each range to tournament
	 * seat categories.
	 */
	private static List<QueryNodeData> parseTournamentPlayerOptions(String[] query) {
		Pattern pattern = Pattern.compile("nrOfPlayersPerTournament.*");//important!!!: it is not entrants!
		List<QueryNodeData> paths = new LinkedList<QueryNodeData>();
		for(int i=0;i<query.length;i++) {
			if(query[i].matches(pattern.pattern())) {
				IntRange range = IntRange.parse(query[i]);
				if(i<query.length-1 && query[i+1].matches(pattern.pattern())) {
					IntRange range2 = IntRange.parse(query[i+1]);
					range.mergeWith(range2);
					i++;//skip next too, it is already merged into this one
				}
				paths.addAll(TournamentSeatRange.seatCategoriesFor(range.getMin(), range.getMax()));
			}
		}
		return paths;
	}

	/**
	 * Results are folded in list order: the first tree becomes the root and later ones are
	 * inserted into it, so the merged tree keeps a single TOPNODE. With no results the EMPTY node
	 * is returned.
	 */
	private static QueryNode mergeTrees(List<ResultHolder> results) {
		QueryNode root = QueryNode.EMPTY;
		for(ResultHolder result : results) {
			QueryNode newTree = buildRootedTree(result.count, result.items);
			if(root.equals(QueryNode.EMPTY)) {
				root = newTree;
			}
			else {
				insertBranch(root,newTree);
			}
		}
		return root;
	}

	/**
	 * tries to attach a leaf to the root
	 * @return false if the root is a leaf with other data, true otherwise. if the root
	 * is a leaf with the same data, the ids of the leaf are added to it
	 */
	private static boolean attachLeaf(QueryNode root, QueryNode leaf) {
		if(!leaf.isLeaf()) {
			throw new RuntimeException("NOT LEAF!");
		}
		// Gives the ids to every direct leaf child with equal data. Only if none matched is the
		// leaf added directly under this node.
		if(!root.isLeaf()) {
			boolean attached = false;
			for(QueryNode child : root.getChildren()) {
				// Only leaf children are tried; a non-leaf child with the same data is passed
				// over, and the leaf then lands beside it as a new child.
				boolean childAttached = child.isLeaf() && attachLeaf(child, leaf);
				if(childAttached) {
					attached = true;
				}
			}
			if(attached) {
				return true;
			}
			else {
				root.addChild(leaf);
				return true;
			}
		}
		else {
			if(root.getData().equals(leaf.getData())) {
				if(!root.isLeaf()) {
					throw new RuntimeException("NOT LEAF!");
				}
				// Equal leaves stay one node holding the ids of every query that reached it, e.g.
				// ids 3 and 7 for the same path.
				root.addIds(leaf.getIds());
				return true;
			}
			else {
				return false;
			}
		}
	}


	/**
	 * Pairs every path with the same query id, one holder per path.
	 */
	private static List<ResultHolder> wrapEntries(Integer key, List<List<QueryNodeData>> paths) {
		List<ResultHolder> result = new LinkedList<ResultHolder>();
		for(List<QueryNodeData> path : paths) {
			result.add(new ResultHolder(key,path));
		}
		return result;
	}

	/**
	 * Each buy-in gives one path per entrant category, or one path without a category when there
	 * are none; e.g. 2 buy-ins and 3 categories give 6 paths. buyInOptions must be non-null;
	 * nrOfEntrantsOptions may be null.
	 */
	private static List<List<QueryNodeData>> combineTourOptions(QueryNodeData monetaryType, QueryNodeData startupType, QueryNodeData gameType, QueryNodeData bettingType, List<QueryNodeData> nrOfEntrantsOptions, List<QueryNodeData> buyInOptions) {
		List<List<QueryNodeData>> result = new LinkedList<List<QueryNodeData>>();
		for(QueryNodeData buyInType : buyInOptions) {
			if(nrOfEntrantsOptions == null || nrOfEntrantsOptions.size()==0) {
				List<QueryNodeData> path = new LinkedList<QueryNodeData>();
				path.add(monetaryType);
				path.add(startupType);
				path.add(gameType);
				QueryParser.addIfNotNull(path,bettingType);
				path.add(buyInType);
				result.add(path);
			}
			else {
				for(QueryNodeData seatType : nrOfEntrantsOptions) {
					List<QueryNodeData> path = new LinkedList<QueryNodeData>();
					path.add(monetaryType);
					path.add(startupType);
					path.add(gameType);
					QueryParser.addIfNotNull(path,bettingType);
					path.add(buyInType);
					path.add(seatType);
					result.add(path);
				}
			}
		}
		// Reached only when buyInOptions is empty, since each buy-in adds at least one path; these
		// paths drop the buy-in level.
		if(result.size()==0) {
			if(nrOfEntrantsOptions==null || nrOfEntrantsOptions.size()==0) {
				List<QueryNodeData> path = new LinkedList<QueryNodeData>();
				path.add(monetaryType);
				path.add(startupType);
				path.add(gameType);
				QueryParser.addIfNotNull(path,bettingType);
				result.add(path);
			}
			else {
				for(QueryNodeData seatType : nrOfEntrantsOptions) {
					List<QueryNodeData> path = new LinkedList<QueryNodeData>();
					path.add(monetaryType);
					path.add(startupType);
					path.add(gameType);
					QueryParser.addIfNotNull(path,bettingType);
					path.add(seatType);
					result.add(path);
				}
			}
		}
		return result;
	}

	/**
	 * Makes one path per pair, first option before second, e.g. 2 and 3 options give 6 paths. If
	 * either collection is empty the loop makes nothing, and a single path of monetary, game and
	 * [betting] is returned instead.
	 */
	private static List<List<QueryNodeData>> crossProduct(Collection<QueryNodeData> firstOptions, Collection<QueryNodeData> secondOptions, QueryNodeData monetaryType, QueryNodeData gameType, QueryNodeData bettingType) {
		List<List<QueryNodeData>> results = new LinkedList<List<QueryNodeData>>();
		for(QueryNodeData category : firstOptions) {
			for(QueryNodeData limit : secondOptions) {
				List<QueryNodeData> path = new LinkedList<QueryNodeData>();
				path.add(monetaryType);
				path.add(gameType);
				QueryParser.addIfNotNull(path,bettingType);//ha NULL akkor nem adja hozza
				path.add(category);
				path.add(limit);
				results.add(path);
			}
		}
		if(results.isEmpty()) {
			List<QueryNodeData> path = new LinkedList<QueryNodeData>();
			path.add(monetaryType);
			path.add(gameType);
			QueryParser.addIfNotNull(path,bettingType);//ha NULL akkor nem adja hozza
			results.add(path);
		}
		return results;
	}

	/**
	 * With no buy-ins, addPaths gets a null buy-in, which addIfNotNull drops, so paths lack that
	 * level; otherwise each buy-in is expanded over the player counts. buyInOptions must be
	 * non-null.
	 */
	static List<List<QueryNodeData>> expandOptions(QueryNodeData monetaryType, QueryNodeData gameType, QueryNodeData bettingType, List<QueryNodeData> buyInOptions, List<QueryNodeData> playerCountOptions) {
		List<List<QueryNodeData>> result = new LinkedList<List<QueryNodeData>>();
		if(buyInOptions.size() == 0) {
			addPaths(monetaryType, gameType, bettingType, playerCountOptions, result, null);
		} else {
			for(QueryNodeData buyInType : buyInOptions) {
				addPaths(monetaryType, gameType, bettingType, playerCountOptions, result, buyInType);
			}
		}
		return result;
	}
	
	/**
	 * Appends to result instead of returning: one path per player count, or one path without that
	 * level when the list is null or empty.
	 */
	private static void addPaths(QueryNodeData monetaryType, QueryNodeData gameType, QueryNodeData bettingType, List<QueryNodeData> playerCountOptions, List<List<QueryNodeData>> result, QueryNodeData buyInType) {
		if(playerCountOptions == null || playerCountOptions.size()==0) {
			List<QueryNodeData> path = new LinkedList<QueryNodeData>();
			path.add(monetaryType);
			path.add(gameType);
			QueryParser.addIfNotNull(path,bettingType);
			QueryParser.addIfNotNull(path, buyInType);
			result.add(path);
		}
		else {
			for(QueryNodeData playerCountType : playerCountOptions) {
				List<QueryNodeData> path = new LinkedList<QueryNodeData>();
				path.add(monetaryType);
				path.add(gameType);
				QueryParser.addIfNotNull(path,bettingType);
				QueryParser.addIfNotNull(path, buyInType);
				path.add(playerCountType);
				result.add(path);
			}
		}
	}

	/**
	 * Branches built by buildRootedTree are single chains, so the first child is the only one. The
	 * walk descends while root has a child with equal data and grafts the rest of the chain at the
	 * first node that differs; e.g. existing M→G→X and new M→G→Y end as M→G with children X and Y.
	 * At the leaf, attachLeaf pools ids on a matching leaf.
	 */
	private static void insertBranch(QueryNode root, QueryNode branch) {
		if(branch.isLeaf()) {
			attachLeaf(root,branch);
		}
		else {
			QueryNode child = branch.getChildren().get(0);
			if(!root.hasChildWithData(child)) {
				root.addChild(child);
			}
			else {
				insertBranch(root.getChildByData(child.getData()),child);
			}
		}
	}

	/**
	 * builds a chain of nodes from the path and puts it under a new top node
	 */
	public static QueryNode buildRootedTree(Integer id, List<QueryNodeData> path) {
		QueryNode chainNode = buildChain(id, path);
		QueryNode root = new QueryNode(QueryNodeData.TOPNODE);
		root.addChild(chainNode);
		return root;
	}

	/**
	 * Each call removes the head of path, so the caller's list ends empty and cannot be reused;
	 * path must be non-empty. Only the last element gets the id, so [A,B,C] becomes A→B→C with the
	 * id on C.
	 */
	public static QueryNode buildChain(Integer id, List<QueryNodeData> path) {
		if(path.size()==1) {
			return new QueryNode(id, path.remove(0));
		}
		else {
			QueryNode node = new QueryNode( path.remove(0) );
			node.addChild(buildChain( id, path) );
			return node;
		}
	}

	//finds the seat categories matching the max player ranges of the query
	public static List<QueryNodeData> parseMaxPlayers(String[] query, QueryNodeData tableType, QueryNodeData gameType, QueryNodeData moneyType) {
		Pattern pattern = Pattern.compile("maxPlayers.*");
		List<QueryNodeData> paths = new LinkedList<QueryNodeData>();
		for(int i=0;i<query.length;i++) {
			if(query[i].matches(pattern.pattern())) {
				// Two maxPlayers entries in a row are read as one range and both are consumed; a
				// lone entry is its own range. TableConfiguration may find no category, in which
				// case nothing is added.
				if(i<query.length-1 && query[i+1].matches(pattern.pattern()) ) {
					IntRange range = IntRange.parse(query[i]);
					IntRange range2 = IntRange.parse(query[i+1]);
					range.mergeWith(range2);
					paths.addAll(TableConfiguration.findCategories(tableType, gameType, moneyType, range.getMin(), range.getMax()));
					i++;
				}
				else {
					IntRange range = IntRange.parse(query[i]);
					paths.addAll(TableConfiguration.findCategories(tableType, gameType, moneyType, range.getMin(), range.getMax()));
				}
			}
		}
		return paths;
	}
	
	/**
	 * Same pairing as parseMaxPlayers over nrOfEntrants entries; createTourTree passes TOUR, so
	 * only tournament rows of TableConfiguration can match.
	 */
	public static List<QueryNodeData> parseNrOfEntrants(String[] query, QueryNodeData tableType, QueryNodeData gameType, QueryNodeData moneyType) {
		Pattern pattern = Pattern.compile("nrOfEntrants.*");
		List<QueryNodeData> paths = new LinkedList<QueryNodeData>();
		for(int i=0;i<query.length;i++) {
			if(query[i].matches(pattern.pattern())) {
				if(i<query.length-1 && query[i+1].matches(pattern.pattern()) ) {
					IntRange range = IntRange.parse(query[i]);
					IntRange range2 = IntRange.parse(query[i+1]);
					range.mergeWith(range2);
					paths.addAll(TableConfiguration.findCategories(tableType, gameType, moneyType, range.getMin(), range.getMax()));
					i++;
				}
				else {
					IntRange range = IntRange.parse(query[i]);
					paths.addAll(TableConfiguration.findCategories(tableType, gameType, moneyType, range.getMin(), range.getMax()));
				}
			}
		}
		return paths;
	}

	/**
	 * Same pairing over smallBet entries, each range resolved to small-bet nodes by
	 * SmallBetRule.findSmallBets with the table, money, game and betting types.
	 */
	public static List<QueryNodeData> parseSmallBet(String[] query, QueryNodeData tableType, QueryNodeData moneyType, QueryNodeData gameType, QueryNodeData bettingType) {
		List<QueryNodeData> paths = new LinkedList<QueryNodeData>();
		Pattern pattern = Pattern.compile("smallBet.*");
		for(int i=0;i<query.length;i++) {
			if(query[i].matches(pattern.pattern())) {
				if(i<query.length-1 && query[i+1].matches(pattern.pattern()) ) {
					IntRange range = IntRange.parse(query[i]);
					IntRange range2 = IntRange.parse(query[i+1]);
					range.mergeWith(range2);
					paths.addAll(SmallBetRule.findSmallBets(tableType, moneyType, gameType, bettingType, range.getMin(), range.getMax()));
					i++;
				}
				else {
					IntRange range = IntRange.parse(query[i]);
					paths.addAll(SmallBetRule.findSmallBets(tableType, moneyType, gameType, bettingType, range.getMin(), range.getMax()));
				}
			}
		}
		return paths;
	}

}
