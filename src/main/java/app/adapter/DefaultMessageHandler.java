/*
 * Implements EventListener2 with no members of its own; MessageDispatcher extends it.
 */
package app.adapter;

import messaging.EventListener2;

public class DefaultMessageHandler implements EventListener2
{
}
