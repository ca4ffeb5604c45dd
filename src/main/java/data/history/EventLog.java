package data.history;

/**
 * Takes the timestamped player and application events to be logged (see app.eventlog2.EventLogger);
 * app.eventlog.EventLogFactory builds the sink, which forwards them or holds them back.
 */
public interface EventLog {

    void append(TimestampedEvent event);
}
