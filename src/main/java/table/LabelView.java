package table;

import app.base.VisibilityListener;

/*
 * Interface for use by the logic controller (TableController)
 * to keep the visual presentation (TableView) up to date whenever
 * certain data points change
 */
public interface LabelView extends VisibilityListener {

    /**
     * Each setter takes display-ready text. The flag of the rake and pot setters decides whether
     * the label shows.
     */
    void setRakeLabel(String rake, boolean visible);

    void setPotLabel(String pot, boolean visible);

    void setHandRankingLabel(String handRank, boolean isHighLow);

    void setLowHandRankingLabel(String lowHandRank);

}
