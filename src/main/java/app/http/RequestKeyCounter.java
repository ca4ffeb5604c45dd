/*
 * Hands out increasing int keys; the counter is static, so every instance shares one sequence.
 */
package app.http;

public class RequestKeyCounter {

	private static int counter;

	public int next ()
	{
		return counter++;
	}
}
