/*
 * Supplies seat views for the table: each createSeat call builds a new HighlightOverlayPanel from
 * the given seat config, images and builders, and getSeatOffset returns a zero point whatever
 * panel it receives.
 */
package app.table;

import java.awt.Point;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.ui.seat.PlayerSeatPane;
import ui.tags.TagGroup;

public class OverlayFactory implements ViewFactory
  {

  public SeatComponent createSeat(PlayerSeatPane player, ImageWidget frameIcon, TagGroup iconSet, ComponentBuilder factory, AnimationFactory builder)
    {
    return new HighlightOverlayPanel(player, frameIcon, iconSet, factory, builder);
    }

  public Point getSeatOffset(DefaultShapeWidget panel)
    {
    return new Point();
    }

  }
