/*
 * Indexed slider stops: amount by index, index by amount, and count.
 */
package app.payment;

import app.i18n.Credits;

public interface ChipStepModel {
    Credits chipAt(int i);

    int indexOf(Credits credits);

    int size();
}
