package app.tabs.buttons;

import javax.swing.DefaultListSelectionModel;

public class SingleRowSelectionModel extends DefaultListSelectionModel {

    private int selectedRow = -1;

    public SingleRowSelectionModel() {
        super();
    }

    /**
     * Only index1 of the last setSelectionInterval call counts as selected, while it stays selected; starting at -1,
     * nothing is selected at first.
     */
    public boolean isSelectedIndex(int index) {
        return (index == selectedRow && super.isSelectedIndex(index));
    }

    public void setSelectionInterval(int index1, int index2) {
        super.setSelectionInterval(index1, index2);
        this.selectedRow = index1;
    }

}
