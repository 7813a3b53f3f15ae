/*
 * Drives the combat settings GUI as a player would. It opens the GUI from GuiNpcStats, types into
 * text fields by id, presses toggles and the page button, and reads the results back from the
 * NPC's INpcCombatSettings. The first test walks one path across all three pages and closes with
 * 251. The second visits every page and checks that each listed field and toggle writes its own
 * setting and that none is left out.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.client.gui.SubGuiKingdomCombat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import noppes.npcs.client.gui.mainmenu.GuiNpcStats;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.shared.client.gui.components.GuiBasic;
import noppes.npcs.shared.client.gui.components.GuiTextFieldNop;

import org.junit.jupiter.api.Test;

class SettingsGuiTest {

    /**
     * Button id that moves to the next page. The second test presses it once after handling each
     * of the three pages.
     */
    private static final int PAGE = 250;

    @Test
    void theStatsPageOpensTheSettingsPageWhoseFieldsAndTogglesEditTheNpc() {
        EntityCustomNpc npc = Npcs.npc();
        GuiNpcStats stats = new GuiNpcStats(npc);
        stats.method_25426();
        // Button 260 on the stats page opens the combat settings as the stats page's sub GUI,
        // which getSubGui then returns.
        stats.getButton(260).method_25306();
        GuiBasic page = stats.getSubGui();

        type(page, 202, "0.6");
        page.getButton(200).method_25306();
        page.getButton(PAGE).method_25306();
        type(page, 221, "2.5");
        page.getButton(220).method_25306();
        page.getButton(PAGE).method_25306();
        type(page, 230, "25");
        page.getButton(243).method_25306();
        page.getButton(251).method_25306();

        INpcCombatSettings settings = Npcs.settings(npc);
        // Compared as a float, so 0.6 still matches if the value passed through float precision on
        // its way from the text field.
        assertEquals(0.6F, (float) settings.cnpckingdom$getBlockChance());
        assertFalse(settings.cnpckingdom$isEnabled());
        assertEquals(2.5, settings.cnpckingdom$getCombatSpacing());
        assertFalse(settings.cnpckingdom$isKeepDistance());
        assertEquals(25, settings.cnpckingdom$getReferenceDelay());
        assertFalse(settings.cnpckingdom$isRealRangedFlow());
        // Button 251 closes the page, so the stats page holds no sub GUI afterwards.
        assertNull(stats.getSubGui());
    }

    @Test
    void everyFieldAndToggleOnTheThreePagesWritesItsOwnSetting() {
        // LinkedHashMap keeps the fields in this order, so they are typed in a fixed sequence. The
        // toggles' Map.of order is unspecified, which does not matter because each toggle is read
        // back on its own.
        Map<Integer, ToDoubleFunction<INpcCombatSettings>> fields = new LinkedHashMap<>();
        fields.put(201, s -> s.cnpckingdom$getAiLevel());
        fields.put(202, s -> s.cnpckingdom$getBlockChance());
        fields.put(203, s -> s.cnpckingdom$getPerfectBlockChance());
        fields.put(205, s -> s.cnpckingdom$getAttackDesire());
        fields.put(206, s -> s.cnpckingdom$getComboLevel());
        fields.put(207, s -> s.cnpckingdom$getComboPlanChance());
        fields.put(208, s -> s.cnpckingdom$getFollowUpChance());
        fields.put(221, s -> s.cnpckingdom$getCombatSpacing());
        fields.put(222, s -> s.cnpckingdom$getForwardStepCooldown());
        fields.put(204, s -> s.cnpckingdom$getDodgeChance());
        fields.put(223, s -> s.cnpckingdom$getDirectionChangeChance());
        fields.put(224, s -> s.cnpckingdom$getPostAttackDirectionChangeChance());
        fields.put(209, s -> s.cnpckingdom$getMaxFollowUps());
        fields.put(210, s -> s.cnpckingdom$getToughness());
        fields.put(211, s -> s.cnpckingdom$getStaminaMax());
        fields.put(212, s -> s.cnpckingdom$getStaminaRegen());
        fields.put(213, s -> s.cnpckingdom$getStartupSlowdown());
        fields.put(230, s -> s.cnpckingdom$getReferenceDelay());
        fields.put(231, s -> s.cnpckingdom$getKnockbackPerPoint());
        fields.put(232, s -> s.cnpckingdom$getExtraAttackReach());
        Map<Integer, Predicate<INpcCombatSettings>> toggles = Map.of(
                200, s -> s.cnpckingdom$isEnabled(),
                220, s -> s.cnpckingdom$isKeepDistance(),
                243, s -> s.cnpckingdom$isRealRangedFlow(),
                242, s -> s.cnpckingdom$isProtectEquipment());

        EntityCustomNpc npc = Npcs.npc();
        INpcCombatSettings settings = Npcs.settings(npc);
        SubGuiKingdomCombat page = new SubGuiKingdomCombat(npc.stats);
        page.method_25426();
        int seen = 0;
        for (int p = 0; p < 3; p++) {
            for (Map.Entry<Integer, ToDoubleFunction<INpcCombatSettings>> field : fields.entrySet()) {
                // Only ids found on the current page are exercised; a null lookup means the id is
                // not on this page.
                if (page.getTextField(field.getKey()) != null) {
                    // Typing 2 suits every field, int or double, because each getter is widened to
                    // double and the assertion expects 2 to be stored unchanged.
                    type(page, field.getKey(), "2");
                    // The setting is read only after unfocus; the check expects the typed text to
                    // have reached the setting by then.
                    GuiTextFieldNop.unfocus();
                    assertEquals(2.0, field.getValue().applyAsDouble(settings), "field " + field.getKey());
                    seen++;
                }
            }
            for (Map.Entry<Integer, Predicate<INpcCombatSettings>> toggle : toggles.entrySet()) {
                if (page.getButton(toggle.getKey()) != null) {
                    // Every toggle here starts true by default, so one press must make it false. A
                    // toggle found on two pages would be pressed back to true and fail.
                    page.getButton(toggle.getKey()).method_25306();
                    assertFalse(toggle.getValue().test(settings), "toggle " + toggle.getKey());
                    seen++;
                }
            }
            page.getButton(PAGE).method_25306();
        }
        // Each hit adds one, so seen must reach 20 + 4 = 24. A field that no page shows leaves the
        // count short, unless another field is counted twice.
        assertEquals(fields.size() + toggles.size(), seen);
    }

    private static void type(GuiBasic page, int id, String text) {
        // Focuses the field before setting its text, in the order a player's click and typing
        // would follow.
        GuiTextFieldNop field = page.getTextField(id);
        field.method_25365(true);
        field.method_1852(text);
    }
}
