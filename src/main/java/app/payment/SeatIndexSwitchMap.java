/*
 * Package-private class with no fields, methods or behavior.
 */
package app.payment;

class SeatIndexSwitchMap {

}
