/*
 * Cost kinds passed to CostCalculator.getCost, where UNDEFINED throws.
 */
package app.rebuy;

public enum CostType {UNDEFINED, ADDON_COST, REBUY_COST, REBUY_AND_ADDON_COST}
