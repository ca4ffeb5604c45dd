/*
 * Callbacks for resource loading: percentage progress first, then completion.
 */
package net.velrelor;

public interface ResourceLoadListener {

	void onProgress(int percent);

	void onComplete();

}
