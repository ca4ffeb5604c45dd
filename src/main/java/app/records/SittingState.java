/*
 * Lists the states a seat can be in and groups them through predicates. fromSittingState maps the
 * protocol's numeric values onto these constants. The groupings overlap: isOccupied covers taken
 * but non-playing states, isWaiting covers the two pending states, and isActive covers every state
 * a seated player can hold apart from reserving.
 */
package app.records;

public enum SittingState {
    EMPTY,
    RESERVING,
    IDLE,
    WANTS_TO_BE_ACTIVE,
    WAITING_FOR_BIG_BLIND,
    PLAYING,
    LOCKED;

    public boolean isPlaying() {
        return this == PLAYING;
    }

    public boolean isOccupied() {
        // PLAYING, EMPTY and LOCKED give false here.
        return this == RESERVING || this == IDLE || this == WANTS_TO_BE_ACTIVE || this == WAITING_FOR_BIG_BLIND;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isLocked() {
        return this == LOCKED;
    }

    public static SittingState empty() {
        return EMPTY;
    }

    public static SittingState idle() {
        return IDLE;
    }

    public static SittingState playing() {
        return PLAYING;
    }

    public static SittingState locked() {
        return LOCKED;
    }

    public boolean isIdle() {
        return this == IDLE;
    }

    public boolean isWaiting() {
        return this == WANTS_TO_BE_ACTIVE || this == WAITING_FOR_BIG_BLIND;
    }

    public boolean isReserving() {
        return this == RESERVING;
    }

    public boolean isActive() {
        // RESERVING, EMPTY and LOCKED give false here.
        return this == IDLE || this == WANTS_TO_BE_ACTIVE || this == PLAYING || this == WAITING_FOR_BIG_BLIND;
    }

    private static SittingState wantsToBeActive() {
        return WANTS_TO_BE_ACTIVE;
    }

    private static SittingState waitingForBigBlind() {
        return WAITING_FOR_BIG_BLIND;
    }

    public static SittingState reserving() {
        return RESERVING;
    }

    /**
     * Maps by getValue. For example, 2 gives WANTS_TO_BE_ACTIVE, and both 5 and 6 give PLAYING.
     * LOCKED is never produced, and any value outside 0 to 6 throws IllegalArgumentException.
     */
    public static SittingState fromSittingState(poker.protocol.SittingState state) {
        switch (state.getValue()) {
            case 0:
                return reserving();
            case 1:
                return empty();
            case 2:
                return wantsToBeActive();
            case 3:
                return waitingForBigBlind();
            case 4:
                return idle();
            case 5:
                return playing();
            case 6:
                return playing();
            default:
                throw new IllegalArgumentException("Unknown T_SittingState: " + state);
        }
    }
}
