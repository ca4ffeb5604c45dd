package subscription;

/**
 * Empty marker class.
 */
class SubscriptionMarker {
}
