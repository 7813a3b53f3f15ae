// Stand-in for CustomNPCs' GuiBasic: a screen holding buttons and text fields by id, and an
// optional sub-GUI on top. Nothing draws.
package noppes.npcs.shared.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_437;

public class GuiBasic extends class_437 {

    public int guiLeft;
    public int guiTop;
    public int imageWidth = 200;
    public int imageHeight = 222;
    private final Map<Integer, GuiButtonNop> buttons = new LinkedHashMap<>();
    private final Map<Integer, GuiTextFieldNop> textFields = new LinkedHashMap<>();
    private GuiBasic parent;
    private GuiBasic subgui;

    @Override
    public void method_25426() {
        buttons.clear();
        textFields.clear();
    }

    public void setBackground(String texture) {
        // Nothing draws.
    }

    public void addButton(GuiButtonNop button) {
        buttons.put(button.id, button);
    }

    public GuiButtonNop getButton(int id) {
        return buttons.get(id);
    }

    public void addLabel(GuiLabel label) {
        // Nothing draws, and nothing reads a label back.
    }

    public void addTextField(GuiTextFieldNop field) {
        textFields.put(field.id, field);
    }

    public GuiTextFieldNop getTextField(int id) {
        return textFields.get(id);
    }

    public void setSubGui(GuiBasic gui) {
        subgui = gui;
        gui.parent = this;
        gui.method_25426();
    }

    public GuiBasic getSubGui() {
        return subgui;
    }

    /** Closes a sub-GUI, back to its parent. */
    public void close() {
        // A top-level GUI stays open here, while the real one closes the screen.
        if (parent != null) {
            parent.subgui = null;
        }
    }

    public void buttonEvent(GuiButtonNop button) {
    }
}
