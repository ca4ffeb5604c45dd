/*
 * Callback for the outcome of GameContainerManager.requestNode: a node acknowledgement on success,
 * or an error code on failure.
 */
package gamecontainer.cluster;

import com.melvanix.gfp.client.Acknowledgement;

import network.messages.ErrorCode;

public interface ClusterNodeListener {

    void onNodeFound( GameContainerId containerId, Acknowledgement node );

    void onNodeFailed( GameContainerId containerId, ErrorCode reason );
}
