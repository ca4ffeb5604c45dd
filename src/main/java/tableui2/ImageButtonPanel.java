/*
 * Shows a dialog panel with a background image, a message label and one image button, and forwards
 * a click on that button to the ActionHandler as the action "CLICK". The constructor adds no
 * components; setup builds the contents.
 */
package tableui2;

import app.addonlayout.AddonLayout;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.GeometryConverter;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ImageButtonPanel extends BasePanel implements ActionListener
{
    private ActionHandler listener;

    public ImageButtonPanel(ActionHandler listener, ComponentBuilder components)
    {
        super(components, new DefaultButtonFactory());
        this.listener = listener;
    }

    public void setup(AddonLayout layout, Image dialogImage)
    {
        setBackgroundImage(dialogImage);
        // The panel takes the image's size and is placed at the origin (0, 0).
        setBounds(GeometryConverter.imageRectangle(dialogImage, new Point()));
        add(getComponentBuilder().createBoxLabel(layout.message));

        JButton addonButton = getComponentBuilder().createImageButtonFrom(layout.addonButton.button);
        // The button is placed at the layout's absolute position.
        addonButton.setLocation(layout.addonButton.position);
        addonButton.addActionListener(this);
        add(addonButton);
    }

 @Override
    public void actionPerformed(ActionEvent e) { listener.onAction("CLICK"); }
}
