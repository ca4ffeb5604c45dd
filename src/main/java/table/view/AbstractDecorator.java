package table.view;

import overlay.ViewModel;

/**
 * Base class for decorators; holds the order value reported for the
 * view element, 1 unless given otherwise.
 */
public abstract class AbstractDecorator implements ViewModel {

    /**
     * Order value from getCount; the no-argument constructor uses 1.
     */
    private final Integer order;

    public AbstractDecorator() {
        this(1);
    }

    public AbstractDecorator(Integer order) {
        this.order = order;
    }

    public Integer getCount() {
        return order;
    }
}
