/*
 * Receives a finished SolneNo hand; the async file writer and the tournament writer implement it.
 */
package app.solneno;

import bo.SolneNo;

public interface SolneNoSink {

	void write(SolneNo h);

}
