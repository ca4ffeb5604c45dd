/*
 * Keeps the game container sessions keyed by GameContainerId, caches the cluster node
 * Acknowledgement for each container, and looks up unknown nodes by sending a
 * ReferenceCountMessage. requestNode answers from the cache at once, or attaches the listener to a
 * single pending request per container, guarded by a scheduled timeout. onNodeResponse and
 * onNodeNotFound (also reached from ClusterRequestTimeout) settle a pending request only when its
 * request id matches. They cancel its timeout and notify each listener. createContainer registers
 * a session and requests its node, while onNodeUnreachable, onServiceUnreachable and clear drop
 * cached state and disconnect or dispose sessions.
 */
package gamecontainer.cluster;

import net.ixvatra.ReferenceCountMessage;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;

import network.messages.ErrorCode;

import protocol2.IntValue;

import app.net.messaging.DomainMessageSender;
import app.error3.ExceptionHandler;
import app.executor.TaskExecutor;
import app.session.TaskHandle;
import app.ui.lifecycle.Lifecycle;
import app.ui.table2.TableView;
import client.gamecontainer.GameContainerSession;
import logging4.Logger2;
import session.NotFoundException;
import session.SessionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class GameContainerManager implements SessionListener {

    /**
     * GameContainerId to GameContainerSession for every session created here and not yet removed
     * or cleared.
     */
    private final Map containers;
    /**
     * Cache of GameContainerId to the Acknowledgement of its node, filled by onNodeResponse and
     * emptied per node in onNodeUnreachable or wholesale in clear and onServiceUnreachable.
     */
    private final Map nodes;
    /**
     * At most one PendingClusterRequest per GameContainerId, so repeated requestNode calls for the
     * same container share one sent message and one timeout.
     */
    private final Map pendingRequests;
    private final DomainMessageSender messenger;
    private final ExceptionHandler containerFactory;
    private final Lifecycle sink;
    /**
     * Schedules and cancels request timeouts, and is also handed to every new session.
     */
    private final app.session.SessionListener scheduler;
    /**
     * Package-visible so ClusterRequestCallback can run timeout handling on it.
     */
    final TaskExecutor executor;
    /**
     * One sequence feeds both session ids and request ids. For example, the first createContainer
     * gives its session 0, and the requestNode it triggers uses request id 1.
     */
    private int nextId = 0;

    public GameContainerManager( DomainMessageSender messenger,
                                 ExceptionHandler containerFactory,
                                 Lifecycle sink,
                                 app.session.SessionListener scheduler,
                                 TaskExecutor executor )
    {
        this.messenger = messenger;
        this.containerFactory = containerFactory;
        this.sink = sink;
        this.scheduler = scheduler;
        this.executor = executor;
        containers = new HashMap();
        nodes = new HashMap();
        pendingRequests = new HashMap();
    }

    // implementation of interface SessionListener

    public void onAdded( final Object subject ) {
    }

    /**
     * Removes only the containers entry for the given key. Any cached node and pending request for
     * that container stay in place.
     */
    public void onRemoved( Object container ) {
        getLogger().trace( "Removing gamecontainer: " + container );
        containers.remove( container );
    }

    /**
     * Throws NotFoundException instead of returning null when no session is registered for the id.
     */
    public GameContainerSession getContainer( GameContainerId gameId )
      throws NotFoundException
    {
        GameContainerSession container = ( GameContainerSession )containers.get( gameId );
        if( container == null ) {
            throw new NotFoundException( gameId, "Game container not found." );
        }
        return container;
    }

    /**
     * With a cached node, the listener is called synchronously before this returns. Otherwise the
     * listener joins the pending request, and one is sent if there is none. For example, two calls
     * for the same uncached container send one message, and both listeners hear its single
     * outcome.
     */
    public void requestNode( GameContainerId containerId,
                                     ClusterNodeListener listener )
    {
        Acknowledgement node
          = ( Acknowledgement )nodes.get( containerId );
        if( node != null ) {
            listener.onNodeFound( containerId, node );
        } else {
            PendingClusterRequest request = ( PendingClusterRequest  )pendingRequests.get( containerId );
            if( request == null ) {
                // The request id is sent in the message's count field. onNodeResponse and
                // onNodeNotFound later compare it with the requestId they receive.
                int requestId = nextId++;
                ReferenceCountMessage message = new ReferenceCountMessage();
                message.setSubject( new IntValue( containerId.getId() ) );
                message.setCount( requestId );
                messenger.send( message );
                // If neither onNodeResponse nor onNodeNotFound cancels this after a delay of 10000
                // on the scheduler, ClusterRequestCallback reports TIMED_OUT.
                TaskHandle timeoutHandle
                  = scheduler.schedule( new ClusterRequestCallback( this,
                                                                              containerId,
                                                                              requestId ),
                                    10000 );
                request = new PendingClusterRequest( requestId, timeoutHandle );
                pendingRequests.put( containerId, request );
            }
            // Reached for both a newly created request and an existing one.
            request.addListener( listener );
        }
    }

    /**
     * A second create for an id already registered is refused with PLAYER_ALREADY_JOINED on the
     * view, and the existing session is left untouched.
     */
    public void createContainer( GameContainerId table, TableView view ) {
        if( containers.containsKey( table ) ) {
            view.onJoinFailed( ErrorCode.PLAYER_ALREADY_JOINED );
        } else {
            if( this.getLogger().isEnabled() ) {
                this.getLogger().trace( "Creating new game container with id: " + table );
            }
            GameContainerSession container
              = new GameContainerSession( nextId++,
                                          messenger,
                                          table,
                                          view,
                                          containerFactory,
                                          sink,
                                          executor,
                                          scheduler );
            container.addListener( this ); // removes via callback
            containers.put( table, container );
            // The session is its own ClusterNodeListener, so if a node is cached it gets
            // onNodeFound inside this call.
            requestNode( table, container );
        }
    }

    /**
     * Cancels every pending timeout so none fires later, and drops pending listeners without
     * notifying them. The sessions are copied out and the map emptied before each is detached and
     * disposed with false, so disposal cannot reach onRemoved or change the map being walked.
     */
    public void clear() {
        nodes.clear();
        Iterator iterator = pendingRequests.values().iterator();
        while( iterator.hasNext() ) {
            PendingClusterRequest request = ( PendingClusterRequest )iterator.next();
            scheduler.cancel( request.timeoutHandle );
        }
        pendingRequests.clear();
        iterator = new HashSet( containers.values() ).iterator();
        containers.clear();
        while( iterator.hasNext() ) {
            GameContainerSession container = ( GameContainerSession )iterator.next();
            container.removeListener( this );
            container.dispose( false );
        }
    }

    public boolean hasContainer( GameContainerId id ) {
        Object container = ( GameContainerSession )containers.get( id );
        return container != null;
    }

    /**
     * The node is cached even when no pending request matches, so later requestNode calls for this
     * container are answered from the cache. A matching request is removed before its listeners
     * run, so a listener that calls requestNode again gets the cached node instead of joining a
     * finished request.
     */
    public void onNodeResponse( int requestId,
                                GameContainerId containerId,
                                Acknowledgement node )
    {
        nodes.put( containerId, node );
        PendingClusterRequest request = ( PendingClusterRequest  )pendingRequests.get(containerId);
        // A differing id means the answer belongs to another request. For example, with pending id
        // 5, a response carrying id 3 is only logged.
        if( request == null || request.requestId != requestId ) {
            getLogger().debug( "Got GameContainerClusterNodeResponse" +
                                    " for non existing request" +
                                    ", gamecontainerId " + containerId +
                                    ", requestId " + requestId +
                                    ", nodeId " + node );
        } else {
            pendingRequests.remove( containerId );
            // Cancelled so the timeout does not also report this request; if it still ran, the id
            // check in onNodeNotFound would drop it.
            scheduler.cancel( request.timeoutHandle );
            Iterator iterator = request.listeners.iterator();
            while( iterator.hasNext() ) {
                ClusterNodeListener listener = ( ClusterNodeListener )iterator.next();
                listener.onNodeFound( containerId, node );
            }
        }
    }

    /**
     * Reached from a not-found answer and from ClusterRequestTimeout with TIMED_OUT. Unlike
     * onNodeResponse, it caches nothing, so the next requestNode for the container sends a fresh
     * request.
     */
    public void onNodeNotFound( int requestId,
                                GameContainerId containerId,
                                ErrorCode reason )
    {
        getLogger().debug( "Node for gamecontainer "
                                    + containerId + " not found. Reason: " + reason );
        PendingClusterRequest request = ( PendingClusterRequest )pendingRequests.get( containerId );
        if( request == null || request.requestId != requestId ) {
            getLogger().debug( "Got GameContainerClusterNodeIdNotFound"
                                    + " for non existing request"
                                    + ", gamecontainerId " + containerId
                                    + ", requestId " + requestId
                                    + ", reason " + reason );
        } else {
            pendingRequests.remove( containerId );
            scheduler.cancel( request.timeoutHandle );
            Iterator iterator = request.listeners.iterator();
            while( iterator.hasNext() ) {
                ClusterNodeListener listener = ( ClusterNodeListener )iterator.next();
                listener.onNodeFailed( containerId, reason );
            }
        }
    }

    /**
     * Fetches the logger from DependencySingleton on every call rather than keeping it in a field.
     */
    final Logger2 getLogger() {
        return DependencySingleton.getInstance().getLogger( this );
    }

    /**
     * Forgets every container whose cached node equals the given one and calls onDisconnected on
     * its session, if one is registered. Sessions stay registered and pending requests are
     * untouched. The loop walks a copy of nodes because it removes entries as it goes.
     */
    public void onNodeUnreachable( Acknowledgement node ) {
        if( getLogger().isEnabled() ) {
            getLogger().trace( "Cluster node unreachable: " + node );
        }
        Map.Entry entry;
        for( Iterator iterator = new HashMap( nodes ).entrySet().iterator()
           ; iterator.hasNext()
           ;
           )
        {
            entry = ( Map.Entry )iterator.next();
            if( node.equals( entry.getValue() ) ) {
                nodes.remove( entry.getKey() );
                GameContainerSession container = ( GameContainerSession )containers.get( entry.getKey() );
                if( container != null ) {
                    container.onDisconnected();
                }
            }
        }
    }

    /**
     * Fails every pending request with CONNECTION_FAILED, disconnects every session, then empties
     * containers and nodes. pendingRequests is copied and cleared before any listener runs, so a
     * listener that calls requestNode starts a new request that this loop does not fail.
     */
    public void onServiceUnreachable() {
        if( getLogger().isEnabled() ) {
            getLogger().trace( "Service unreachable" );
        }
        Map.Entry entry;
        Iterator iterator = new HashMap( pendingRequests ).entrySet().iterator();
        pendingRequests.clear();
        while( iterator.hasNext() ) {
            entry = ( Map.Entry )iterator.next();
            scheduler.cancel( ( ( PendingClusterRequest )entry.getValue() ).timeoutHandle );
            ClusterNodeListener listener;
            Iterator listeners = ( ( PendingClusterRequest )entry.getValue() ).listeners.iterator();
            while( listeners.hasNext() ) {
                listener = ( ClusterNodeListener )listeners.next();
                listener.onNodeFailed( ( GameContainerId )entry.getKey(), ErrorCode.CONNECTION_FAILED );
            }
        }
        GameContainerSession container;
        // Sessions are copied to a list so that changes to containers during onDisconnected do not
        // disturb the iteration.
        iterator = new ArrayList( containers.values() ).iterator();
        while( iterator.hasNext() ) {
            container = ( GameContainerSession )iterator.next();
            container.onDisconnected();
        }
        containers.clear();
        nodes.clear();
    }
}
