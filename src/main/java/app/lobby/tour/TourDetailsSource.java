package app.lobby.tour;

/**
 * Declares no methods, so implementing it only marks a type.
 */
public interface TourDetailsSource {

}
