/*
 * Stand-in for the game server's lobby contents (no server is available): the tables and
 * tournaments of each lobby, read from a small text file, and their encoding as the property
 * bundles of the lobby update message 22 (app/protocol/ProtocolReader.readPlayerInfo/readActionInfo,
 * app/interest/PropertyValue: 1 bool u8, 2 byte u8, 4 int, 5 long, 6 UTF, 7 u16 n x property).
 */
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LobbyData {

	/** Bundle orders of ProtocolReader.readStreet: 11 add, 27 remove, 43 update. */
	static final int ADD = 11;
	static final int REMOVE = 27;
	static final int UPDATE = 43;

	static final class Prop {
		final int key;
		final int type;
		final Object value;

		Prop(int key, int type, Object value) {
			this.key = key;
			this.type = type;
			this.value = value;
		}

		void write(Wire.Out out) {
			out.i32(key).u8(type);
			switch (type) {
			case 1:
				out.u8(((Boolean) value).booleanValue() ? 1 : 0);
				break;
			case 2:
				out.u8(((Number) value).intValue());
				break;
			case 3:
			case 5:
				out.i64(((Number) value).longValue());
				break;
			case 4:
				out.i32(((Number) value).intValue());
				break;
			case 6:
				out.utf((String) value);
				break;
			case 7:
				List children = (List) value;
				out.u16(children.size());
				for (Iterator i = children.iterator(); i.hasNext();) {
					((Prop) i.next()).write(out);
				}
				break;
			default:
				out.blob((byte[]) value);
			}
		}
	}

	static final class Node {
		final String lobby;
		final int id;
		final Map props = new LinkedHashMap();
		/** The numbers as the data file gave them, before any change at run time. */
		private final Map initial = new LinkedHashMap();

		Node(String lobby, int id) {
			this.lobby = lobby;
			this.id = id;
		}

		Prop get(int key) {
			return (Prop) props.get(Integer.valueOf(key));
		}

		String text(int key, String fallback) {
			Prop p = get(key);
			return p == null ? fallback : String.valueOf(p.value);
		}

		long number(int key, long fallback) {
			Prop p = get(key);
			return p == null || !(p.value instanceof Number) ? fallback : ((Number) p.value).longValue();
		}

		synchronized void put(Prop p) {
			props.put(Integer.valueOf(p.key), p);
			if (!initial.containsKey(Integer.valueOf(p.key))) {
				initial.put(Integer.valueOf(p.key), p.value);
			}
		}

		long initial(int key) {
			Object v = initial.get(Integer.valueOf(key));
			return v instanceof Number ? ((Number) v).longValue() : 0;
		}

		/** Bundle = int node, u8 order, u8 has props, [u16 n x prop]. */
		synchronized void writeBundle(Wire.Out out, int order) {
			out.i32(id).u8(order);
			if (order == REMOVE || props.isEmpty()) {
				out.u8(0);
				return;
			}
			out.u8(1).u16(props.size());
			for (Iterator i = props.values().iterator(); i.hasNext();) {
				((Prop) i.next()).write(out);
			}
		}
	}

	/**
	 * A lobby query of the metadata (204 -> 205): an id, the "key=value" strings the client's
	 * app/poker/query/QueryTreeBuilder reads, and the nodes it selects (answered on 18 with that id).
	 */
	static final class Query {
		final int id;
		final List strings;
		final List nodes = new ArrayList();

		Query(int id, List strings) {
			this.id = id;
			this.strings = strings;
		}
	}

	/** game/rules/GameType.fromByte and BettingType.fromIndex, by their server numbers. */
	private static final String[] GAMES = {"TEXAS_HOLDEM", "FIVE_CARD_DRAW", "OMAHA_HI", "OMAHA_HI_LO",
			"SEVEN_CARD_STUD", "SEVEN_CARD_STUD_HI_LO", "RAZZ"};
	private static final String[] BETTINGS = {"LIMIT", "NO_LIMIT", "POT_LIMIT"};

	/** Lobby code to its nodes, in file order. */
	private final Map lobbies = new LinkedHashMap();
	private final Map byId = new LinkedHashMap();
	/** Lobby code to its queries, made on the first metadata request; ids are unique over all lobbies. */
	private final Map queries = new LinkedHashMap();
	private int nextQueryId = 1;

	static LobbyData load(File file) throws IOException {
		LobbyData data = new LobbyData();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			String line;
			int lineNo = 0;
			while ((line = in.readLine()) != null) {
				lineNo++;
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] head = line.split("\\s+", 3);
				if (head.length < 2) {
					throw new IOException(file + ":" + lineNo + ": expected <lobby> <node id> <props>");
				}
				Node node = new Node(head[0], Integer.parseInt(head[1]));
				if (head.length == 3) {
					for (Iterator i = splitTop(head[2], '|').iterator(); i.hasNext();) {
						String item = ((String) i.next()).trim();
						if (item.length() > 0) {
							node.put(parseProp(item, file + ":" + lineNo));
						}
					}
				}
				data.add(node);
			}
		} finally {
			in.close();
		}
		// Query ids are made at load, in the order the client asks for metadata, so a restarted
		// server keeps them: a client that logs in again after a reconnect reuses the ids it has.
		String[] order = {"poker5-lobby", "ring5-quick-seat", "sng-lobby", "tour-lobby"};
		for (int i = 0; i < order.length; i++) {
			data.queries(order[i]);
		}
		return data;
	}

	private void add(Node node) {
		List list = (List) lobbies.get(node.lobby);
		if (list == null) {
			list = new ArrayList();
			lobbies.put(node.lobby, list);
		}
		list.add(node);
		byId.put(Integer.valueOf(node.id), node);
	}

	/** The nodes of a lobby; the quick-seat lobby shows the cash tables when it has none of its own. */
	List nodes(String lobby) {
		List list = (List) lobbies.get(lobby);
		if (list == null && "ring5-quick-seat".equals(lobby)) {
			list = (List) lobbies.get("poker5-lobby");
		}
		return list == null ? new ArrayList() : list;
	}

	Node node(int id) {
		return (Node) byId.get(Integer.valueOf(id));
	}

	/**
	 * The queries of a lobby: its nodes grouped by the strings that describe them (money, game,
	 * betting, seats, stakes or buy-in as the data file first gave them), one query per group.
	 */
	synchronized List queries(String lobby) {
		List list = (List) queries.get(lobby);
		if (list != null) {
			return list;
		}
		list = new ArrayList();
		Map byStrings = new LinkedHashMap();
		List nodes = new ArrayList(nodes(lobby));
		if ("tour-lobby".equals(lobby)) { // a sit-and-go's tournament has its query here, and is listed once it starts (list)
			nodes.addAll(nodes("sng-tour"));
		}
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Node node = (Node) i.next();
			List strings = describe(node);
			Query query = (Query) byStrings.get(strings);
			if (query == null) {
				query = new Query(nextQueryId++, strings);
				byStrings.put(strings, query);
				list.add(query);
			}
			if (!"sng-tour".equals(node.lobby)) {
				query.nodes.add(node);
			}
		}
		queries.put(lobby, list);
		return list;
	}

	/** A sit-and-go's tournament (sng-tour) that starts is listed in the tournament lobby's query of its strings. */
	synchronized void list(Node tour) {
		List strings = describe(tour);
		for (Iterator i = queries("tour-lobby").iterator(); i.hasNext();) {
			Query query = (Query) i.next();
			if (query.strings.equals(strings) && !query.nodes.contains(tour)) {
				query.nodes.add(tour);
			}
		}
	}

	/**
	 * The next run of a sit-and-go whose tournament (sng-tour node) already started: a tournament of
	 * its own under the next free id, as the data file gave the first one, with its own reference
	 * (5001) and its table (id * 100 + 1).
	 */
	synchronized Node nextRun(Node tour) {
		int id = tour.id + 1;
		while (byId.containsKey(Integer.valueOf(id)) || byId.containsKey(Integer.valueOf(id * 100 + 1))) {
			id++;
		}
		Node run = copy(tour, id);
		run.put(new Prop(5001, 6, "SNG-" + id));
		add(run);
		Node table = node(tour.id * 100 + 1);
		if (table != null) {
			add(copy(table, id * 100 + 1));
		}
		return run;
	}

	/** The node under another id, with its properties as the data file gave them. */
	private static Node copy(Node from, int id) {
		Node to = new Node(from.lobby, id);
		for (Iterator i = from.props.values().iterator(); i.hasNext();) {
			Prop p = (Prop) i.next();
			to.put(new Prop(p.key, p.type, from.initial.get(Integer.valueOf(p.key))));
		}
		return to;
	}

	/** The query of a lobby with the id, or null. */
	Query query(String lobby, int id) {
		for (Iterator i = queries(lobby).iterator(); i.hasNext();) {
			Query query = (Query) i.next();
			if (query.id == id) {
				return query;
			}
		}
		return null;
	}

	/**
	 * Metadata blob (app/game/ApplicationProxy.decodeQueries): u16 count, then per query an int id,
	 * a u16 count and that many UTF strings.
	 */
	byte[] metadata(String lobby) {
		List list = queries(lobby);
		Wire.Out out = new Wire.Out().u16(list.size());
		for (Iterator i = list.iterator(); i.hasNext();) {
			Query query = (Query) i.next();
			out.i32(query.id).u16(query.strings.size());
			for (Iterator j = query.strings.iterator(); j.hasNext();) {
				out.utf((String) j.next());
			}
		}
		return out.bytes();
	}

	/**
	 * The strings QueryTreeBuilder looks up: createRingTree (monetaryType, gameType, bettingType,
	 * maxPlayers, smallBet = big blind), createTourTree (and startupType, nrOfEntrants, buyIn),
	 * createWaitingListTree (nrOfPlayersPerTournament, buyIn).
	 */
	private static List describe(Node node) {
		List s = new ArrayList();
		if ("tour-lobby".equals(node.lobby) || "sng-tour".equals(node.lobby)) {
			s.add("monetaryType=" + (node.initial(6010) == 0 ? "RM" : "PM"));
			s.add("startupType=" + (node.initial(6020) == 0 ? "SNG" : "SCHEDULED"));
			s.add("gameType=" + name(GAMES, node.initial(6005)));
			s.add("bettingType=" + name(BETTINGS, node.initial(6006)));
			addNumber(s, node, "buyIn=", 6007);
			addNumber(s, node, "nrOfEntrants=", 6013);
		} else if ("sng-lobby".equals(node.lobby)) {
			s.add("monetaryType=" + (node.initial(1010) == 0 ? "RM" : "PM"));
			s.add("gameType=" + name(GAMES, node.initial(1001)));
			s.add("bettingType=" + name(BETTINGS, node.initial(1002)));
			addNumber(s, node, "buyIn=", 1003);
			addNumber(s, node, "nrOfPlayersPerTournament=", 1009);
		} else {
			s.add("monetaryType=" + (node.initial(1001) == 0 ? "RM" : "PM"));
			s.add("gameType=" + node.text(1003, GAMES[0]));
			s.add("bettingType=" + name(BETTINGS, node.initial(1004)));
			addNumber(s, node, "maxPlayers=", 1006);
			addNumber(s, node, "smallBet=", 2005);
		}
		return s;
	}

	private static void addNumber(List strings, Node node, String key, int prop) {
		if (node.get(prop) != null) {
			strings.add(key + node.initial(prop));
		}
	}

	private static String name(String[] names, long index) {
		return index >= 0 && index < names.length ? names[(int) index] : String.valueOf(index);
	}

	/** key=type:value, type b y f i l s c; c takes [k=t:v, k=t:v]. */
	static Prop parseProp(String item, String where) throws IOException {
		int eq = item.indexOf('=');
		int colon = item.indexOf(':', eq + 1);
		if (eq < 0 || colon < 0) {
			throw new IOException(where + ": bad property '" + item + "'");
		}
		int key = Integer.parseInt(item.substring(0, eq).trim());
		String type = item.substring(eq + 1, colon).trim();
		String value = item.substring(colon + 1).trim();
		try {
			if (type.equals("b")) {
				return new Prop(key, 1, Boolean.valueOf(value.equals("1") || value.equalsIgnoreCase("true")));
			} else if (type.equals("y")) {
				return new Prop(key, 2, Integer.valueOf(value));
			} else if (type.equals("f")) {
				return new Prop(key, 3, Long.valueOf(longValue(value)));
			} else if (type.equals("i")) {
				return new Prop(key, 4, Integer.valueOf(value));
			} else if (type.equals("l")) {
				return new Prop(key, 5, Long.valueOf(longValue(value)));
			} else if (type.equals("s")) {
				return new Prop(key, 6, value);
			} else if (type.equals("c")) {
				if (!value.startsWith("[") || !value.endsWith("]")) {
					throw new IOException(where + ": composite must be [..] in '" + item + "'");
				}
				List children = new ArrayList();
				for (Iterator i = splitTop(value.substring(1, value.length() - 1), ',').iterator(); i.hasNext();) {
					String c = ((String) i.next()).trim();
					if (c.length() > 0) {
						children.add(parseProp(c, where));
					}
				}
				return new Prop(key, 7, children);
			}
		} catch (NumberFormatException e) {
			throw new IOException(where + ": bad number in '" + item + "'");
		}
		throw new IOException(where + ": unknown type '" + type + "' in '" + item + "'");
	}

	/** A number, or now+N: N milliseconds after the moment the data is loaded. */
	private static long longValue(String value) {
		if (value.startsWith("now")) {
			String rest = value.substring(3).trim();
			return System.currentTimeMillis() + (rest.length() == 0 ? 0L : Long.parseLong(rest.replace("+", "")));
		}
		return Long.parseLong(value);
	}

	/** Splits on sep outside of [ ] brackets. */
	private static List splitTop(String s, char sep) {
		List parts = new ArrayList();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '[') {
				depth++;
			} else if (c == ']') {
				depth--;
			} else if (c == sep && depth == 0) {
				parts.add(s.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(s.substring(start));
		return parts;
	}
}
