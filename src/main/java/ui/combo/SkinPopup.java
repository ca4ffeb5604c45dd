package ui.combo;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * This class replaces the default Scroller used by the popup window for a JComboBox with one built by the
 * component factory of the owning UI.
 */
class SkinPopup extends BasicComboPopup {

    /**
     * The UI that owns us.
     */
    final ArrowSkinComboUI ui;

    /**
     * Sole constructor.
     */
    SkinPopup(ArrowSkinComboUI ui, JComboBox box) {
        super(box);
        this.ui = ui;
    }

    /**
     * Creates a scroller.
     *
     * @return The scroller.
     */
    @Override
    protected JScrollPane createScroller() {
        // The scroller comes from the owning UI's factory, using its context and passing 20 to the
        // height parameter.
        // Called from the super constructor, before ui is assigned; the combo box has already
        // taken the UI that is being installed, which is the owner.
        ArrowSkinComboUI installing = (ArrowSkinComboUI) comboBox.getUI();
        return installing.factory.createScrollPaneWithHeight(list, installing.context, 20);
    }

}
