/*
 * Action command names passed between RebuyView and the presenters through name and valueOf.
 */
package app.rebuy;

enum RebuyCommand {
    CANCEL_REBUY,
    CANCEL_ADDON,
    DECLINE_REBUY,
    REQUEST_REBUY,
    REQUEST_ADDON,
    REQUEST_ADDON_AND_REBUY,
    SELECT_REBUY,
    DESELECT_REBUY,
}
