// Stand-in for CustomNPCs' GuiButtonNop: a button with a label, or one that steps through options when
// pressed; a press tells its GUI's buttonEvent.
package noppes.npcs.shared.client.gui.components;

public class GuiButtonNop {

    public final int id;
    private final GuiBasic gui;
    private final String[] options;
    private int value;

    public GuiButtonNop(GuiBasic gui, int id, int x, int y, int width, int height, String label) {
        // The label is dropped here, while the real button shows it.
        this(gui, id, x, y, width, height, new String[0], 0);
    }

    public GuiButtonNop(GuiBasic gui, int id, int x, int y, int width, int height, String[] options, int value) {
        this.gui = gui;
        this.id = id;
        this.options = options;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** onPress() */
    public void method_25306() {
        if (options.length > 0) {
            value = (value + 1) % options.length;
        }
        gui.buttonEvent(this);
    }
}
