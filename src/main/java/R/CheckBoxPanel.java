/*
 * Wraps one check box in a transparent panel and forwards every click on it to an ActionHandler as
 * the command "CLICK". layoutCheckBox must run before setChecked or isChecked, because checkBox
 * stays null until it has created the box.
 */
package R;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.pic.layout.PicLabelLayout;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class CheckBoxPanel
    extends BasePanel 
    implements ActionListener {
    private ActionHandler clickHandler;
    private JCheckBox checkBox;

    public CheckBoxPanel(ActionHandler clickHandler, ComponentBuilder layout) {
        super(layout, new DefaultButtonFactory());
        this.clickHandler = clickHandler;
    }

    /**
     * The box sits at (0,0) inside the panel. setBounds takes its rectangle from getStateProvider,
     * and the later setLocation replaces only the location, so the panel ends up at
     * picLabelLayout.position.
     */
    public void layoutCheckBox(final PicLabelLayout picLabelLayout) {
        final ComponentBuilder componentBuilder = getComponentBuilder();
        checkBox = componentBuilder.createCheckBox(picLabelLayout);
        checkBox.addActionListener(this);
        checkBox.setLocation(new Point(0, 0));
        add(checkBox);
        final java.awt.Rectangle componentStateProvider = getStateProvider();
        setBounds(componentStateProvider);
        show2();
        setLocation(picLabelLayout.position);
        setOpaque(false);
    }

    public void setChecked(boolean abstentionChecked) {
         checkBox.setSelected(abstentionChecked);
     }

     public boolean isChecked() {
        return checkBox.isSelected();
     }


    /**
     * The event is ignored. Checking and unchecking both send the same "CLICK" command, so a
     * handler reads the new state through isChecked.
     */
    public void actionPerformed(ActionEvent e) {
        clickHandler.onAction("CLICK");
    }
}
