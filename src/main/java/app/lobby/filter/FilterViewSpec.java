/*
 * Carries what FilterViewBuilder produces for one lobby view: the ordered filter selectors, the
 * query status node and the table category. Nothing changes them after construction.
 */
package app.lobby.filter;

import app.lobby5.GameType;
import app.poker.query.QueryNodeData;

import java.util.List;

public class FilterViewSpec {

    private List filters;
    private QueryNodeData status;
    private GameType tableCategory;

    public FilterViewSpec(List filters, QueryNodeData status, GameType tableCategory) {
        this.filters = filters;
        this.status = status;
        this.tableCategory = tableCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with this object.
     */
    public List getFilters() {
        return filters;
    }

    public QueryNodeData getStatus() {
        return status;
    }

    public GameType getTableCategory() {
        return tableCategory;
    }
}
