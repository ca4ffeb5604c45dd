package app.game;

import messaging.ScopedEvent;

/**
 * Where a PartitionProxy hands the addressed events it sends upward.
 */
interface MessageBuffer {

    void dispatch(ScopedEvent envelope);
}
