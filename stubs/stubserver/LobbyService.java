/*
 * Stand-in for the game server's lobby and game-container cluster (no server is available). It
 * reads the generic client messages (net/alvotec/PacketWriter: u8 tag + fields) and answers in the
 * layouts of protocol/unmarshal/MessageUnmarshaller: lobby node lookup 181 -> 182, join lobby 23 ->
 * 35, query interest 18 -> 22, node interest 20 -> 22, deregister 25, metadata 204 -> 205, game
 * container lookup 16 -> 17, container info 193 -> 194 or 195, join container 32 -> 33, container data 2
 * <-> 2, leave 42 -> 56, joined containers 201 -> 202. A tournament may be served by a partition
 * node of its own (9002, read by the stand-in only) that goes down 9003 ms after the client first
 * joins it and stays down 9004 ms: its containers close, the client hears the node is lost (GFP 5)
 * and its lookups (17 code 2) and joins (55) fail until the node is up again.
 */
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LobbyService implements Connection.ServiceHandler {

	/** A container the client joined: a cash table or a tournament / sit-and-go lobby. */
	interface Container {
		void onJoined();

		void onData(byte[] message) throws IOException;

		void onLeft();
	}

	private static final String[] LOBBIES = {"poker5-lobby", "ring5-quick-seat", "sng-lobby", "tour-lobby"};

	private static final class Interest {
		final int lobbyInst;
		final int interestId;
		final int reqId;
		final int nodeId;

		Interest(int lobbyInst, int interestId, int reqId, int nodeId) {
			this.lobbyInst = lobbyInst;
			this.interestId = interestId;
			this.reqId = reqId;
			this.nodeId = nodeId;
		}
	}

	final Connection connection;
	final String service;
	/** Lobby instance id to lobby code. */
	private final Map lobbies = new LinkedHashMap();
	private int nextLobbyInst = 1;
	private final List interests = new ArrayList();
	/** Game container id to its container. */
	private final Map containers = new LinkedHashMap();
	/** Partition node to the times it goes down and comes up again. */
	private final Map outages = new HashMap();

	LobbyService(Connection connection, String service) {
		this.connection = connection;
		this.service = service;
	}

	public void onMessage(int node, byte[] payload) throws IOException {
		Wire.In in = new Wire.In(payload);
		int tag = in.u8();
		switch (tag) {
		case 181: { // lobby node lookup: UTF lobby, int reqId
			String lobby = in.readUTF();
			int reqId = in.readInt();
			if (isLobby(lobby)) {
				send(new Wire.Out().u8(182).utf(lobby).i32(Connection.NODE).i32(reqId));
			} else {
				connection.log("unknown lobby " + lobby);
				send(new Wire.Out().u8(183).utf(lobby).i32(0).i32(reqId));
			}
			break;
		}
		case 23: { // join lobby: UTF lobby, u16 n x int interests, int joinReqId
			String lobby = in.readUTF();
			int n = in.u16();
			for (int i = 0; i < n; i++) {
				in.readInt();
			}
			int joinReqId = in.readInt();
			if (!isLobby(lobby)) {
				send(new Wire.Out().u8(37).utf(lobby).i32(1).i32(joinReqId));
				break;
			}
			int inst = nextLobbyInst++;
			lobbies.put(Integer.valueOf(inst), lobby);
			connection.log("joined lobby " + lobby + " as " + inst);
			send(new Wire.Out().u8(35).i32(inst).utf(lobby).i32(joinReqId));
			// A server broadcast after the first lobby join (61: int key, UTF text, u8 0 = no game
			// container), only when given as a JVM property, e.g. -DSYSTEM_MESSAGE="Restart at 23:00".
			if (System.getProperty("SYSTEM_MESSAGE") != null && inst == 1) {
				send(new Wire.Out().u8(61).i32(1).utf(System.getProperty("SYSTEM_MESSAGE")).u8(0));
			}
			break;
		}
		case 18: { // query interest: int inst, int queryId, int reqId, int capacity, u8 f, [u16 n x int keys]
			int inst = in.readInt();
			int interestId = in.readInt();
			int reqId = in.readInt();
			int capacity = in.readInt();
			readKeys(in);
			String lobby = (String) lobbies.get(Integer.valueOf(inst));
			if (lobby == null) {
				send(new Wire.Out().u8(19).i32(inst).i32(reqId).i32(1));
				break;
			}
			LobbyData.Query query = connection.server.lobbyData.query(lobby, interestId);
			if (query == null) {
				connection.log("lobby " + lobby + " has no query " + interestId);
				send(new Wire.Out().u8(19).i32(inst).i32(reqId).i32(2));
				break;
			}
			interests.add(new Interest(inst, interestId, reqId, -1));
			List nodes = query.nodes;
			int count = capacity > 0 ? Math.min(capacity, nodes.size()) : nodes.size();
			Wire.Out out = new Wire.Out().u8(22).i32(inst).i32(reqId).u16(count);
			for (int i = 0; i < count; i++) {
				((LobbyData.Node) nodes.get(i)).writeBundle(out, LobbyData.ADD);
			}
			connection.log("lobby " + lobby + ": " + count + " nodes for query " + interestId);
			send(out);
			break;
		}
		case 20: { // interest at node: int inst, int interestId, int reqId, u8 f, [long], int node, u8 t, [keys]
			int inst = in.readInt();
			int interestId = in.readInt();
			int reqId = in.readInt();
			if (in.u8() != 0) {
				in.readLong();
			}
			int nodeId = in.readInt();
			readKeys(in);
			LobbyData.Node data = connection.server.lobbyData.node(nodeId);
			if (!lobbies.containsKey(Integer.valueOf(inst)) || data == null) {
				send(new Wire.Out().u8(19).i32(inst).i32(reqId).i32(data == null ? 2 : 1));
				break;
			}
			interests.add(new Interest(inst, interestId, reqId, nodeId));
			Wire.Out out = new Wire.Out().u8(22).i32(inst).i32(reqId).u16(1);
			data.writeBundle(out, LobbyData.ADD);
			send(out);
			break;
		}
		case 25: { // deregister: int inst, int interestId
			int inst = in.readInt();
			int interestId = in.readInt();
			for (Iterator i = interests.iterator(); i.hasNext();) {
				Interest interest = (Interest) i.next();
				if (interest.lobbyInst == inst && interest.interestId == interestId) {
					i.remove();
				}
			}
			break;
		}
		case 204: { // lobby metadata: UTF owner (the lobby), UTF name, int reqId -> 205 its queries
			String owner = in.readUTF();
			String name = in.readUTF();
			int reqId = in.readInt();
			if (!isLobby(owner)) {
				send(new Wire.Out().u8(206).utf(owner).utf(name).i32(1).i32(reqId));
				break;
			}
			byte[] metadata = connection.server.lobbyData.metadata(owner);
			connection.log("metadata of " + owner + ": " + connection.server.lobbyData.queries(owner).size() + " queries");
			send(new Wire.Out().u8(205).utf(owner).utf(name).blob(metadata).i32(reqId));
			break;
		}
		case 16: { // container node lookup: int gcId, int reqId
			int gcId = in.readInt();
			int reqId = in.readInt();
			LobbyData.Node data = connection.server.lobbyData.node(gcId);
			int code = data == null ? 1 : isDown(partitionNode(data)) ? 2 : 0;
			if (code == 2) {
				connection.log("container " + gcId + " not found, partition node " + partitionNode(data) + " is down");
			}
			send(new Wire.Out().u8(17).i32(code).i32(gcId).i32(data == null ? Connection.NODE : partitionNode(data)).i32(reqId));
			break;
		}
		case 193: { // container info: int gcId, int reqId -> a sit-and-go's tournament while it runs (194, state 1), else failed
			int gcId = in.readInt();
			int reqId = in.readInt();
			LobbyData.Node data = connection.server.lobbyData.node(gcId);
			if (data != null && "sng-tour".equals(data.lobby) && data.number(6009, 1) == 2) {
				send(new Wire.Out().u8(194).i32(gcId).blob(new byte[] {1}).i32(reqId));
			} else {
				send(new Wire.Out().u8(195).i32(gcId).i32(1).i32(reqId));
			}
			break;
		}
		case 32: { // join container: int gcId, int joinId
			int gcId = in.readInt();
			int joinId = in.readInt();
			joinContainer(gcId, joinId);
			break;
		}
		case 2: { // container data: int gcId, u16 len, bytes
			int gcId = in.readInt();
			byte[] data = in.blob();
			Container c = (Container) containers.get(Integer.valueOf(gcId));
			if (c == null) {
				connection.log("data for container " + gcId + " that is not joined");
				send(new Wire.Out().u8(56).i32(gcId));
			} else if (!TournamentTable.onTournamentData(containers.values(), gcId, data)) { // rebuy / add-on at a tournament table
				c.onData(data);
			}
			break;
		}
		case 42: { // leave container: int gcId
			int gcId = in.readInt();
			Container c = (Container) containers.remove(Integer.valueOf(gcId));
			if (c != null) {
				c.onLeft();
			}
			sendFrom(nodeOf(gcId), new Wire.Out().u8(56).i32(gcId));
			break;
		}
		case 201: { // joined containers: int reqId
			int reqId = in.readInt();
			Wire.Out out = new Wire.Out().u8(202).i32(1).u16(containers.size());
			for (Iterator i = containers.keySet().iterator(); i.hasNext();) {
				Integer id = (Integer) i.next();
				LobbyData.Node data = connection.server.lobbyData.node(id.intValue());
				out.i32(id.intValue()).utf(data == null ? "" : data.text(1011, data.text(6000, data.text(1000, ""))));
			}
			send(out.i32(reqId));
			break;
		}
		default:
			connection.log("lobby message " + tag + " not handled: " + Wire.hex(payload));
		}
	}

	private void joinContainer(int gcId, int joinId) {
		LobbyData.Node data = connection.server.lobbyData.node(gcId);
		if (data == null) {
			send(new Wire.Out().u8(55).i32(gcId).u8(1).i32(joinId));
			return;
		}
		int node = partitionNode(data);
		if (isDown(node)) {
			connection.log("container " + gcId + " not joined, partition node " + node + " is down");
			sendFrom(node, new Wire.Out().u8(55).i32(gcId).u8(0).i32(joinId));
			return;
		}
		Container c = (Container) containers.get(Integer.valueOf(gcId));
		if (c == null) {
			if ("tour-lobby".equals(data.lobby) || "sng-lobby".equals(data.lobby) || "sng-tour".equals(data.lobby)) {
				c = new TournamentLobby(this, gcId, data);
			} else {
				c = new TableGame(this, gcId, data);
			}
			containers.put(Integer.valueOf(gcId), c);
			scheduleOutage(node, data);
		}
		connection.log("joined container " + gcId + " (" + data.lobby + ")");
		sendFrom(node, new Wire.Out().u8(33).i32(gcId).i32(joinId));
		c.onJoined();
	}

	/** The cluster node that serves the container: the tournament's partition (9002) or the lobby's. */
	private static int partitionNode(LobbyData.Node data) {
		return (int) data.number(9002, Connection.NODE);
	}

	private int nodeOf(int gcId) {
		LobbyData.Node data = connection.server.lobbyData.node(gcId);
		return data == null ? Connection.NODE : partitionNode(data);
	}

	private boolean isDown(int node) {
		long[] outage = (long[]) outages.get(Integer.valueOf(node));
		long now = System.currentTimeMillis();
		return outage != null && now >= outage[0] && now < outage[1];
	}

	/** The first join of a container whose partition goes down (9003 ms later, for 9004 ms) sets its outage. */
	private void scheduleOutage(final int node, LobbyData.Node data) {
		if (data.get(9003) == null || outages.containsKey(Integer.valueOf(node))) {
			return;
		}
		long from = System.currentTimeMillis() + data.number(9003, 0);
		outages.put(Integer.valueOf(node), new long[] {from, from + data.number(9004, 0)});
		connection.schedule(new Runnable() {
			public void run() {
				partitionDown(node);
			}
		}, data.number(9003, 0));
	}

	/** The partition node goes down: its containers close and the client is told the node is lost. */
	private void partitionDown(int node) {
		for (Iterator i = containers.keySet().iterator(); i.hasNext();) {
			Integer id = (Integer) i.next();
			if (nodeOf(id.intValue()) == node) {
				((Container) containers.get(id)).onLeft();
				i.remove();
			}
		}
		connection.log("partition node " + node + " down");
		connection.nodeLost(service, node);
	}

	private static void readKeys(Wire.In in) throws IOException {
		if (in.u8() != 0) {
			int n = in.u16();
			for (int i = 0; i < n; i++) {
				in.readInt();
			}
		}
	}

	private static boolean isLobby(String lobby) {
		for (int i = 0; i < LOBBIES.length; i++) {
			if (LOBBIES[i].equals(lobby)) {
				return true;
			}
		}
		return false;
	}

	/** The container the client joined as gcId, or null (the supervisor stand-in looks its tables up). */
	Container container(int gcId) {
		return (Container) containers.get(Integer.valueOf(gcId));
	}

	/** The table of the tournament with this reference that the client's player sits at, or null (the supervisor stand-in). */
	TournamentTable seatedTournament(String reference) {
		return TournamentTable.seated(containers.values(), reference);
	}

	/** The tournament's state (2000) to the client in its open tournament container gcId, if any. */
	void sendTourState(int gcId) {
		Object c = containers.get(Integer.valueOf(gcId));
		if (c instanceof TournamentLobby) {
			((TournamentLobby) c).sendTourState();
		}
	}

	/** Sends a table / tournament message (u16 id + fields) to the client in container gcId. */
	void sendToContainer(int gcId, byte[] message) {
		sendFrom(nodeOf(gcId), new Wire.Out().u8(2).i32(gcId).blob(message));
	}

	/** Pushes a changed node (order 43 update) to every interest that covers it. */
	void nodeChanged(LobbyData.Node node) {
		sendNode(node, LobbyData.UPDATE);
	}

	/** A sit-and-go's tournament that starts joins the tournament list: order 11 add to every interest in its query. */
	void nodeListed(LobbyData.Node tour) {
		connection.server.lobbyData.list(tour);
		sendNode(tour, LobbyData.ADD);
	}

	private void sendNode(LobbyData.Node node, int order) {
		for (Iterator i = interests.iterator(); i.hasNext();) {
			Interest interest = (Interest) i.next();
			String lobby = (String) lobbies.get(Integer.valueOf(interest.lobbyInst));
			LobbyData.Query query = interest.nodeId < 0 && lobby != null
					? connection.server.lobbyData.query(lobby, interest.interestId) : null;
			boolean covers = interest.nodeId == node.id || (query != null && query.nodes.contains(node));
			if (covers) {
				Wire.Out out = new Wire.Out().u8(22).i32(interest.lobbyInst).i32(interest.reqId).u16(1);
				node.writeBundle(out, order);
				send(out);
			}
		}
	}

	/** A confirmed registration change: the tournament's open lobby and the lobby lists learn it. */
	void onRegistration(LobbyData.Node node, String reference, boolean registered) {
		for (Iterator i = containers.values().iterator(); i.hasNext();) {
			Container c = (Container) i.next();
			if (c instanceof TournamentLobby && ((TournamentLobby) c).reference().equals(reference)) {
				((TournamentLobby) c).onRegistration(registered);
			}
		}
		nodeChanged(node);
		if (registered && "sng-lobby".equals(node.lobby)) {
			TournamentLobby.fillSitAndGo(this, node, reference);
		}
	}

	void send(Wire.Out message) {
		sendFrom(Connection.NODE, message);
	}

	private void sendFrom(int node, Wire.Out message) {
		connection.sendToNode(service, node, message.bytes());
	}

	public void onClosed() {
		for (Iterator i = containers.values().iterator(); i.hasNext();) {
			((Container) i.next()).onLeft();
		}
		containers.clear();
	}
}
