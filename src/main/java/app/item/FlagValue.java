/*
 * An event that carries one boolean.
 */
package app.item;

import messaging.BaseEvent;

public class FlagValue extends BaseEvent
	{
/* @static @final @declaration */

/* @static @declaration */

/* @attributes */
		private final boolean flag;

/* @constructors */
/*------------------------------------------------------------------------------------------------*/
		public FlagValue(boolean flag)
/*------------------------------------------------------------------------------------------------*/
			{
				// The field is final, so the value is fixed when the event is built and getFlag
				// only reads it.
				this.flag = flag;
			}

		public boolean getFlag() { return this.flag; }
/* @operations */
	}
