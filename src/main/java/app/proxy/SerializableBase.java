/*
 * Empty serializable base type with no state or methods of its own.
 */
package app.proxy;

import java.io.Serializable;

public class SerializableBase
	implements Serializable
{

}
