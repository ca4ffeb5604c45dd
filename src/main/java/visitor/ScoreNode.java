/*
 * Visitable node that holds an int score and a PaymentList of details. accept dispatches to
 * visitScore. The score starts at zero and the details at null until their setters run.
 */
package visitor;

import app.client5.ChannelObserver;
import app.transport3.PaymentList;

/**
 * Node holds the score. 
 */
public class ScoreNode implements ScoreLike {  
	private ChannelObserver context;
	/**
	 * the score
	 */
	private int score;
	/**
	 * details  
	 */
	private PaymentList scoreDetail; 

	public ScoreNode(ChannelObserver context) {
		super();
		this.context = context;
	}

	public void accept(NodeVisitor visitor) {
		visitor.visitScore(this);
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public PaymentList getScoreDetail() {
		return scoreDetail;
	}

	public void setScoreDetail(PaymentList scoreDetail) {
		this.scoreDetail = scoreDetail;
	}
}
