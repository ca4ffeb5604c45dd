package app.state;

/** State entered when the addon buy begins.
 *
 */
public class WaitState extends BaseState {}
