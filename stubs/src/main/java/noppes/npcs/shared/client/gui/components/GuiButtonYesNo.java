// Stand-in for CustomNPCs' GuiButtonYesNo: a yes/no button that flips when pressed.
package noppes.npcs.shared.client.gui.components;

public class GuiButtonYesNo extends GuiButtonNop {

    public GuiButtonYesNo(GuiBasic gui, int id, int x, int y, int width, int height, boolean value) {
        super(gui, id, x, y, width, height, new String[]{"gui.no", "gui.yes"}, value ? 1 : 0);
    }

    public boolean getBoolean() {
        return getValue() == 1;
    }
}
