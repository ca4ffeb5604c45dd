/*
 * Record filter that passes every record except shuffling-cards ones, which pass only when the
 * client's shuffle-text setting is on.
 */
package poker.table;

import app.audit.AuditRecord;
import app.audit.AuditType;
import app.settings2.ClientSettings;
import collections.ObjectPredicate;

class ShuffleVisibilityFilter implements ObjectPredicate {
    /**
     * Read once at construction; later setting changes don't affect this filter.
     */
    private boolean showShuffles;

    public ShuffleVisibilityFilter(ClientSettings clientSettings) {
        showShuffles = clientSettings.isShufflingCardsTextEnabled();
    }

    public boolean isVisible(AuditRecord event) {
        return event.getType() != AuditType.SHUFFLING_CARDS || showShuffles;
    }

    @Override
    public boolean test(Object event) {
        return isVisible((AuditRecord) event);
    }
}
