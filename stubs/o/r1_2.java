package o;

// Stand-in for AppCompat's DropDownListView: setListSelectionHidden hides or shows its selection.
public class r1_2 {
    private boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
