/*
 * Operations a seat component exposes to the table panel, covering text fields, stack, flags,
 * visibility, highlighting, scale, alpha and listener registration. TablePanel calls these by seat
 * index, and SeatComponent joins this interface with JComponent, which already supplies
 * setLocation, setVisible and addMouseListener.
 */
package app.table;

import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

public interface SeatView {

	void setScale ( double s );

    void setTitle ( String title );

    void setSubtitle ( String subtitle );

    void setHighlighted (boolean b );

    void setActive ( boolean b );

    void setSittingOut (boolean b );

    void clear ();

    void setAway ( boolean b );

    void setStack ( long stack, long highCard );

    void setFlag ( int playCount, boolean flag );

    void setButtonVisible ( boolean b );

    void setNickname ( String nickname );

    void setActivityText ( String activityText );

    void reset ();

    void setStatusText ( String statusBarText );

    void setChipText ( String chipText );

    void setPotText ( String potText );

    void hideSeat ();

    void showSeat ();

    void setCardText ( String summary );

    void setAlpha ( float alphaAdjustment );

    void startTimer ();

    void highlight ();

    void unhighlight ();

    void addActionListener ( ActionListener listener );

    void addMouseListener ( MouseListener listener );

    void setLocation ( Point point );

    void setVisible ( boolean b );

    void setPlayerInfo ( String client, String server );
    
}
