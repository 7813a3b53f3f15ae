package bin.cnpckingdom.combat;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.api.NpcCombatSettings;

import net.minecraft.class_1268;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_9278;
import net.minecraft.class_9334;

import noppes.npcs.api.item.IItemStack;
import noppes.npcs.api.wrapper.ItemStackWrapper;
import noppes.npcs.entity.EntityNPCInterface;

/**
 * Drives a CustomNPCs NPC's vanilla bow/crossbow as a real draw-and-release cycle.
 *
 * <p>While the NPC holds a ranged weapon and has ammo, the main hand is kept "in use" so the item's
 * use duration counts up:
 * <ul>
 *   <li>A <b>bow</b> is simply kept in active use until it fires.</li>
 *   <li>A <b>crossbow</b> is kept in active use until its use duration reaches the vanilla pull
 *       time; then the projectile is stored on the stack as charged and the hand stops.</li>
 * </ul>
 */
public final class NpcRangedFlow {

    /** Bow draw time in ticks (full charge). */
    private static final int BOW_DRAW_TICKS = 20;

    private NpcRangedFlow() {
    }

    /**
     * Per-tick update of the draw state. Only runs server-side for NPCs with the real ranged flow
     * enabled.
     */
    public static void tickDraw(EntityNPCInterface npc) {
        // Client-side worlds, a null NPC, or NPCs whose settings are missing or have either flag
        // off are skipped before the hand is touched.
        if (!isActive(npc)) {
            return;
        }

        class_1799 main = npc.method_6047();
        // Switching away from a ranged weapon releases the hand, so a draw never stays active on
        // some other item.
        if (!isRangedWeapon(main)) {
            stopUsing(npc);
            return;
        }

        // Running out of ammo mid-draw releases the hand, and no new draw starts until a
        // projectile is back.
        if (!hasAmmo(npc)) {
            stopUsing(npc);
            return;
        }

        // The crossbow test comes first because it is also a ranged item; every other ranged item
        // takes the bow path.
        if (main.method_7909() instanceof class_1764) {
            tickCrossbow(npc, main);
        } else {
            tickBow(npc);
        }
    }

    /**
     * Bow draw: keep the item in active use so its use duration counts up.
     */
    private static void tickBow(EntityNPCInterface npc) {
        if (!npc.method_6115()) {
            npc.method_6019(class_1268.field_5808);
        }
    }

    /**
     * Crossbow charge: keep the item in active use until the use duration reaches the pull time,
     * then mark the crossbow as charged and clear the hand.
     */
    private static void tickCrossbow(EntityNPCInterface npc, class_1799 main) {
        // A crossbow that is already loaded is never drawn again; it waits for onFired or reset to
        // clear the load.
        if (class_1764.method_7781(main)) {
            // Already loaded: make sure the hand is clear.
            stopUsing(npc);
            return;
        }

        // Starting use returns at once, so the pull time is measured from a later tick, never from
        // the tick that started it.
        if (!npc.method_6115()) {
            npc.method_6019(class_1268.field_5808);
            return;
        }

        int useDuration = npc.method_6048();
        int pullTime = class_1764.method_7775(main, npc);
        // The projectile is stored before the hand is released, so the stack is already loaded
        // when use ends.
        if (useDuration >= pullTime) {
            setCharged(npc, main, true);
            stopUsing(npc);
        }
    }

    /**
     * Called after the NPC fires. Clears a crossbow's load and the weapon's draw so the next shot must
     * be drawn again.
     */
    public static void onFired(EntityNPCInterface npc) {
        reset(npc);
    }

    /**
     * Resets all draw state so the next ranged attack starts from an un-drawn, un-loaded weapon.
     */
    public static void reset(EntityNPCInterface npc) {
        // Null-safe, so callers may reset without checking; a bow only stops being used, and only
        // a crossbow loses its load.
        if (npc == null) {
            return;
        }
        class_1799 main = npc.method_6047();
        if (main.method_7909() instanceof class_1764) {
            setCharged(npc, main, false);
        }
        stopUsing(npc);
    }

    private static boolean isActive(EntityNPCInterface npc) {
        if (npc == null || npc.method_37908().method_8608()) {
            return false;
        }
        INpcCombatSettings settings = NpcCombatSettings.of(npc);
        return settings != null && settings.cnpckingdom$isEnabled() && settings.cnpckingdom$isRealRangedFlow();
    }

    private static boolean isRangedWeapon(class_1799 stack) {
        return stack != null && stack.method_7909() instanceof class_1811;
    }

    private static void stopUsing(EntityNPCInterface npc) {
        if (npc.method_6115()) {
            npc.method_6021();
        }
    }

    /**
     * A missing inventory or an empty projectile slot both count as no ammo.
     */
    private static boolean hasAmmo(EntityNPCInterface npc) {
        if (npc.inventory == null) {
            return false;
        }
        IItemStack projectile = npc.inventory.getProjectile();
        return projectile != null && !projectile.isEmpty();
    }

    private static void setCharged(EntityNPCInterface npc, class_1799 crossbow, boolean charged) {
        if (charged) {
            crossbow.method_57379(class_9334.field_49649,
                    class_9278.method_57439(resolveProjectile(npc)));
        } else {
            // Uncharging removes the component rather than storing an empty one.
            crossbow.method_57381(class_9334.field_49649);
        }
    }

    private static class_1799 resolveProjectile(EntityNPCInterface npc) {
        if (npc != null && npc.inventory != null) {
            class_1799 projectile = ItemStackWrapper.MCItem(npc.inventory.getProjectile());
            // An empty projectile slot falls back to a fixed default stack, so the charged
            // crossbow always holds a projectile.
            if (!projectile.method_7960()) {
                return projectile;
            }
        }
        return new class_1799(class_1802.field_8107);
    }
}
