// Stand-in for CustomNPCs' ITextfieldListener: told when a text field's editing ends.
package noppes.npcs.shared.client.gui.listeners;

import noppes.npcs.shared.client.gui.components.GuiTextFieldNop;

public interface ITextfieldListener {

    void unFocused(GuiTextFieldNop textfield);
}
