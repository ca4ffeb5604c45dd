/*
 * Maps each activity type to the factory that builds its on-table text, so callers fetch a factory
 * by type instead of branching on it. The constructor fills the map once from a shared formatter,
 * and afterwards the map is only read, through getActivity. Several types share one factory
 * instance, so whatever a factory holds is shared by all of its types.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

import app.activity.ActivityType;
import app.display.format.AmountTextFactory;
import app.display.format.NameFieldFactory;
import app.display.format.PercentTextFactory;
import app.display.format.SeatCountTextFactory;
import app.display.format.TypeDescriptionFactory;
import app.display.format.TypeLabelFactory;
import app.display.format.TypeTextFactory;

/**
 * Define and retrieve activity logic pertaining to a table.
 */
public class ActivityRegistry {

    // Implementation object
    private final ActivityTextFormatter context;
    
    // Implementation detail
    private final Map activityMap;
   
    ActivityRegistry ( final ActivityTextFormatter context ) {
        this.context = context;
        // The map must exist before registerActivities runs, since registration writes straight
        // into it.
        this.activityMap = new HashMap ();
        registerActivities ();
    }
    
    /**
     * Register the known in-game and game-related activity types that 
     * the Table Panel will render.
     */
    private void registerActivities () {
        // One instance of each factory is built here, all bound to the same formatter, and reused
        // for every type mapped to it; STAND, CALL, CHECK and NULL all return the same
        // TypeLabelFactory object.
        final NameFieldFactory nameFieldFactory = new NameFieldFactory ( context );
        final AmountTextFactory amountTextFactory = new AmountTextFactory ( context );
        final PercentTextFactory percentTextFactory = new PercentTextFactory ( context );
        final SeatCountTextFactory seatCountFactory = new SeatCountTextFactory ( context );
        final TypeLabelFactory typeLabelFactory = new TypeLabelFactory ( context );
        final TypeTextFactory typeTextFactory = new TypeTextFactory ( context );
        final TypeDescriptionFactory typeDescriptionFactory= new TypeDescriptionFactory ( context);
                
        // A later put for the same type would replace the earlier mapping; each type appears only
        // once here.
        this.activityMap.put ( ActivityType.MUCK_CARDS_ACTIVITY, nameFieldFactory );
        this.activityMap.put ( ActivityType.SHOW_CARDS_ACTIVITY, amountTextFactory );
        this.activityMap.put ( ActivityType.ALL_IN_ACTIVITY, percentTextFactory );
        this.activityMap.put ( ActivityType.SWAP_ACTIVITY, seatCountFactory );
        this.activityMap.put ( ActivityType.STAND_ACTIVITY, typeLabelFactory );
        this.activityMap.put ( ActivityType.CALL_ACTIVITY, typeLabelFactory );        
        this.activityMap.put ( ActivityType.CHECK_ACTIVITY, typeLabelFactory );
        this.activityMap.put ( ActivityType.NULL_ACTIVITY, typeLabelFactory );
        this.activityMap.put ( ActivityType.ANTE_ACTIVITY, typeTextFactory );
        this.activityMap.put ( ActivityType.BLIND_ACTIVITY, typeTextFactory );
        this.activityMap.put ( ActivityType.REFUSE_BLIND_ACTIVITY, typeTextFactory );
        this.activityMap.put ( ActivityType.BRING_IN_ACTIVITY, typeTextFactory );
        this.activityMap.put ( ActivityType.FOLD_ACTIVITY, typeTextFactory );
        this.activityMap.put ( ActivityType.BET_ACTIVITY, typeDescriptionFactory );
        this.activityMap.put ( ActivityType.RAISE_ACTIVITY, typeDescriptionFactory );
    }
    
    public ActivityFactory getActivity ( ActivityType type) {
        // Unregistered types, including a null type, give a null lookup and end in the
        // RuntimeException below rather than a null return.
        ActivityFactory activity = ( ActivityFactory ) this.activityMap.get ( type );
        if ( activity != null ) {
            return activity;
        }
        throw new RuntimeException ( "Not a known activity." );
    }
}
