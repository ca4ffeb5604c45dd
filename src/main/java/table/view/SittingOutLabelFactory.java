/*
 * Reuses the seat's balance label, recolors it with the balance's secondaryColor property and
 * replaces its text with the translated sitting-out message. The LabelVisibilityDecorator then
 * shows the label only while the referenced item is present and disabled.
 */
package table.view;

import java.awt.Color;

import javax.swing.JLabel;

import app.context.ComponentBuilder;
import lingo.TranslationKey;
import overlay.ItemRefSource;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;
import util.ColorUtil;

public class SittingOutLabelFactory implements ViewFactory {

    private final ComponentBuilder factory;

    public SittingOutLabelFactory(ComponentBuilder factory) {
        this.factory = factory;
    }

    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        JLabel label = factory.createTextLabel(seat.balance);
        String hex = seat.balance.getProperty("secondaryColor");
        label.setForeground(new Color(ColorUtil.parseColor(hex)));
        // Set once here; the decorator changes only visibility, never the text.
        label.setText(factory.getResources().get(TranslationKey.TABLE_DIALOGS_PLAYERSTATES_SITTING_OUT).format());

        return new LabelVisibilityDecorator(label, source);
    }
}
