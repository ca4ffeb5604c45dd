package visitor;

import app.transport3.PaymentList;

/**
 * Interface for nodes holding a score.
 */
public interface ScoreLike extends Visitable {
	/**
	 * Both values are read by visitors through visitScore.
	 */
	public int getScore();
	public PaymentList getScoreDetail();
}
